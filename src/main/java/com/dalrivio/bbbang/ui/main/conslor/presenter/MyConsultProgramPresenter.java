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
   * Loads the activity plan for a channel. Failures only show the server message.
   */
  public  void queryProgram(int channelId, Context context) {
    ConsultSubscribe.queryProgram(channelId, context, new OnSuccessAndFaultListener<MyConsultProgramBean>() {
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
   * The ids are strings here, unlike the int ids elsewhere, and are sent as given. isDraft and the
   * time strings are forwarded unchanged. The view is told of success without the response.
   */
  public  void submitProgram(String id, String channelId, String title, String start_time, String end_time, String address, String images, String content, int isDraft, Context context) {
    ConsultSubscribe.submitProgram(id, channelId, title, start_time, end_time, address, images, content, isDraft, context, new OnSuccessAndFaultListener<BaseResponse>() {
      @Override
      public void onSuccess(BaseResponse bean) {
        mMvpView.submitConsultProgram();
      }

      @Override
      public void onFault(int errorType, String msg) {
        IToast.show( msg);

      }
    });

  }
}
