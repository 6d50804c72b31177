/*
 * Loads one visit record into MyConsultRecordView and submits a new or edited one. Context is
 * passed per call and no state is kept, so the load and the submit are independent.
 */
package com.dalrivio.bbbang.ui.main.conslor.presenter;

import android.content.Context;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.ConsultSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultRecordBean;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultRecordView;
import com.dalrivio.bbbang.utils.IToast;

/**
 * 拜访记录
 *
 */
public class MyConsultRecordPresenter extends BasePresenter<MyConsultRecordView> {

  public MyConsultRecordPresenter(MyConsultRecordView mvpView) {
    super(mvpView);
  }

  /**
   * Loads the visit record with the given id. The bean goes to the view unchanged.
   */
  public  void queryConsultRecord(int id, Context context) {
   // id is forwarded unchanged; on failure the view is not called.
   ConsultSubscribe.quaryConsultRecord(id, context, new OnSuccessAndFaultListener<MyConsultRecordBean>() {
      @Override
      public void onSuccess(MyConsultRecordBean bean) {
        mMvpView.queryConsultRecord(bean);
      }

      @Override
      public void onFault(int errorType, String msg) {
        IToast.show( msg);

      }
    });

  }


  /**
   * isEdit is forwarded as given, and ConsultSubscribe.submitConsultRecord decides from it whether
   * to create or edit. next_consult_time is passed as a plain String with no format check here.
   * With nine adjacent Strings, argument order must match the callee exactly.
   */
  public  void submitConsultRecord( boolean isEdit, int id, int channelId, String title, String content, String summary,
                                    String goal, String problem, String solution, String feedback,
                                    String next_consult_time, String remark, Context context ) {
    ConsultSubscribe.submitConsultRecord(isEdit, id, channelId, title, content, summary, goal,
            problem, solution, feedback, next_consult_time, remark, context,
            new OnSuccessAndFaultListener<BaseResponse>() {
      @Override
      public void onSuccess(BaseResponse bean) {
        // Unlike the growth submit, the view receives the response bean.
        mMvpView.submitConsultRecord(bean);
      }

      @Override
      public void onFault(int errorType, String msg) {
        IToast.show( msg);
        // The toast comes first, then the view is told, so it can restore its submit state.
        mMvpView.submitConsultRecordError();

      }
    });

  }



}
