package com.dalrivio.bbbang.ui.main.conslor.presenter;

import android.content.Context;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.ConsultSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultNewWorkView;
import com.dalrivio.bbbang.utils.IToast;

import java.util.List;

/**
 * 接口提交作业
 */
public class MyConsultNewWorkPresenter extends BasePresenter<MyConsultNewWorkView> {
  private Context context;

  public MyConsultNewWorkPresenter(MyConsultNewWorkView mvpView, Context context) {
    super(mvpView);
    this.context = context;
  }

  /**
   * Submits work for a consult. The title, content and image list are sent as given. The view
   * receives the server response, and it is called only on success; a failure shows its message.
   */
  public  void MyConsultNewWork( int consultId,String title, String content,List<String> imgs) {
    ConsultSubscribe.ConsultPushWork(consultId, context,title,content,imgs, new OnSuccessAndFaultListener<BaseResponse>() {
      @Override
      public void onSuccess(BaseResponse bean) {
        mMvpView.MyConsultNewWork(bean);
      }

      @Override
      public void onFault(int errorType, String msg) {
        IToast.show(msg);
      }
    });
  }

}
