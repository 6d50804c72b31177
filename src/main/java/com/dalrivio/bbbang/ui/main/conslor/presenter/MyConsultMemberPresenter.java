/*
 * Fetches a member's time information by id through getConsumember, using the Context stored at
 * construction, and passes MyConsultTimeBean to the view. A failure shows nothing and leaves the
 * view as it was.
 */
package com.dalrivio.bbbang.ui.main.conslor.presenter;

import android.content.Context;

import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.ConsultSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultTimeBean;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultMemberView;

/**
 * id查看到会员的时间
 */
public class MyConsultMemberPresenter extends BasePresenter<MyConsultMemberView> {
  private Context context;


  public MyConsultMemberPresenter(MyConsultMemberView mvpView, Context context) {
    super(mvpView);
    this.context = context;
  }

  /**
   * id is forwarded unchanged; the view hears back only on success.
   */
  public  void MyConsultMember(int id) {
    ConsultSubscribe.getConsumember(id, context, new OnSuccessAndFaultListener<MyConsultTimeBean>() {
      @Override
      public void onSuccess(MyConsultTimeBean bean) {
        mMvpView.MyConsultmember(bean);
      }

      @Override
      public void onFault(int errorType, String msg) {

      }
    });
  }


}
