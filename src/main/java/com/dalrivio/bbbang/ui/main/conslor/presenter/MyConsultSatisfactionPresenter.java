package com.dalrivio.bbbang.ui.main.conslor.presenter;

import android.content.Context;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.ConsultSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.conslor.bean.MySatisfactionBean;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultSatisfactionView;
import com.dalrivio.bbbang.utils.IToast;

/**
 * 满意度
 */
public class MyConsultSatisfactionPresenter extends BasePresenter<MyConsultSatisfactionView> {
  private Context context;

  public MyConsultSatisfactionPresenter(MyConsultSatisfactionView mvpView, Context context) {
    super(mvpView);
    this.context = context;
  }

  /**
   * Loads the satisfaction ratings of a room. roomId is forwarded as given, and the view is
   * called only on success.
   */
  public  void MyConsultSatisfaction(int roomId) {
    ConsultSubscribe.getConsuSatisfaction( roomId, context, new OnSuccessAndFaultListener<MySatisfactionBean>() {
      @Override
      public void onSuccess(MySatisfactionBean bean) {
        mMvpView.MyConsultsatisfactionk(bean);
      }

      @Override
      public void onFault(int errorType, String msg) {

      }
    });
  }


  /**
   * The visit type is sent as given, with no range check here. Success hands the response to the
   * view. Failure shows the server message.
   */
  public  void createConsultSatisfaction(int room_id, int visit_type) {
    ConsultSubscribe.createConsuSatisfaction(room_id, visit_type, context, new OnSuccessAndFaultListener<BaseResponse>() {
      @Override
      public void onSuccess(BaseResponse bean) {
        mMvpView.createConsultsatisfactionk(bean);
      }

      @Override
      public void onFault(int errorType, String msg) {
        IToast.show(msg);
      }
    });
  }
}
