/*
 * Loads a room's activity plan into MyConsultProgramView and submits an edited plan back. Context
 * is taken per call rather than stored, and the presenter keeps no state between the two calls, so
 * a submit does not depend on a prior load.
 */
package com.dalrivio.bbbang.ui.main.conslor.presenter;

import android.content.Context;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.ConsultSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultProgramBean;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultProgramView;
import com.dalrivio.bbbang.utils.IToast;

/**
 * 活动方案
 */
public class MyConsultProgramPresenter extends BasePresenter<MyConsultProgramView> {

  public MyConsultProgramPresenter(MyConsultProgramView mvpView) {
    super(mvpView);
  }


  /**
   * Loads the activity plan for a room. Failures only show the server message.
   */
  public  void queryProgram(int roomId, Context context) {
    ConsultSubscribe.queryProgram(roomId, context, new OnSuccessAndFaultListener<MyConsultProgramBean>() {
      @Override
      public void onSuccess(MyConsultProgramBean bean) {
        mMvpView.queryConsultProgram(bean);
      }

      @Override
      public void onFault(int errorType, String msg) {
        IToast.show( msg);

      }
    });
  }


  /**
   * The eight texts and roomId are forwarded unchanged. The view is told of success without the
   * response.
   */
  public  void submitProgram(String aims, String basicDiagnosis, String emergency, String happening, String means, String meddle, String problems, String stage, int roomId, Context context) {
    // All eight texts are Strings, so the compiler cannot catch swapped arguments; this order must
    // match submitProgram's parameter order exactly.
    ConsultSubscribe.submitProgram(aims, basicDiagnosis, emergency, happening, means, meddle, problems, stage, roomId, context, new OnSuccessAndFaultListener<BaseResponse>() {
      @Override
      public void onSuccess(BaseResponse bean) {
        mMvpView.submitConsultProgram();
      }

      @Override
      public void onFault(int errorType, String msg) {
        // Unlike the growth and visit-record submits, this failure does not reach the view, which
        // is told nothing.
        IToast.show( msg);

      }
    });

  }
}
