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
   * Loads one page of satisfaction ratings. pageNumber is forwarded as given, and the view is
   * called only on success.
   */
  public  void MyConsultSatisfaction(int pageNumber) {
    ConsultSubscribe.getConsuSatisfaction( pageNumber, context, new OnSuccessAndFaultListener<MySatisfactionBean>() {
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
   * The score is sent as given, with no range check here. Success hands the response to the view.
   * Failure shows the server message.
   */
  public  void createConsultSatisfaction(int consult_teacher_id, int evaluate_score) {
    ConsultSubscribe.createConsuSatisfaction(consult_teacher_id, evaluate_score, context, new OnSuccessAndFaultListener<BaseResponse>() {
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
