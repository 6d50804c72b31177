/*
 * Requests the images that can be chosen for a room and hands them to MyConsultPictureView. The
 * presenter holds only the Context given to its constructor and keeps no other state.
 */
package com.dalrivio.bbbang.ui.main.conslor.presenter;

import android.content.Context;

import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.ConsultSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultSelectImageBean;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultPictureView;

/**
 * 头像设置
 */
public class MyConsultPicturePresenter extends BasePresenter<MyConsultPictureView> {
  private Context context;

  public MyConsultPicturePresenter(MyConsultPictureView mvpView, Context context) {
    super(mvpView);
    this.context = context;
  }

  /**
   * Requests the selectable images of a room. roomId is passed through unchanged. The view is
   * called only on success.
   */
  public  void MyConsultpictre(int roomId) {
    // Unlike most requests in these presenters, this call takes no Context.
    ConsultSubscribe.getConsuPicture(roomId, new OnSuccessAndFaultListener<MyConsultSelectImageBean>() {
      @Override
      public void onSuccess(MyConsultSelectImageBean bean) {
        mMvpView.MyConsultpictre(bean);
      }

      // No toast is shown here, so a failed load is invisible to the user.
      @Override
      public void onFault(int errorType, String msg) {

      }
    });
  }


}
