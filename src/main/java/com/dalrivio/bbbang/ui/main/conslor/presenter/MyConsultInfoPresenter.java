/*
 * Builds the personal-info edit screen from two chained requests. getConsultInfoQ reads the raw
 * response body and parses it with Gson into MyConsultInfoBean, then getgetConsultInfoA fetches
 * MyConsultInfoAnsowBean. The view gets both beans together in one call, and only when both
 * requests succeed. A failure in either step stops the chain without a toast or a view call. The
 * Context stored at construction is used for the second request.
 */
package com.dalrivio.bbbang.ui.main.conslor.presenter;

import android.content.Context;

import com.dalrivio.bbbang.net.observer.OnNetListener;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.ConsultSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultInfoAnsowBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultInfoBean;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultInfoView;
import com.dalrivio.bbbang.utils.ILog;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 个人信息编辑
 *
 */
public class MyConsultInfoPresenter extends BasePresenter<MyConsultInfoView> {
  private Context context;


  public MyConsultInfoPresenter(MyConsultInfoView mvpView, Context context) {
    super(mvpView);
    this.context = context;
  }

  /**
   * id and userId are not sent with the first request; they are only carried into the second.
   */
  public  void getConsultInfoQ(int id,int userId) {
    ConsultSubscribe.getConsultInfoQ(new OnNetListener() {
      @Override
      public void onSuccess(Response<ResponseBody> response) {
        try {
          // A failure while reading the body lands in the IOException catch, which logs it, so the
          // second request never starts.
          String result = response.body().string();
          MyConsultInfoBean myConsultInfoBean = new Gson().fromJson(result, MyConsultInfoBean.class);
          ILog.d("MyConsultInfoBean===" + new Gson().toJson(myConsultInfoBean));
          // The parsed first bean is passed along so that the second callback can deliver both
          // results at once.
          getgetConsultInfoA(id,userId, context,myConsultInfoBean);
        } catch (IOException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onFault(Call<ResponseBody> call, Throwable throwable) {

      }

    });
  }

  private  void getgetConsultInfoA(int id,int userId, Context context,MyConsultInfoBean myConsultInfoBean) {
    ConsultSubscribe.getMyConslorInfoA(id, userId, context, new OnSuccessAndFaultListener<MyConsultInfoAnsowBean>() {
      @Override
      public void onSuccess(MyConsultInfoAnsowBean bean) {
        mMvpView.MyConsultInfo(myConsultInfoBean,bean);
      }

      @Override
      public void onFault(int errorType, String msg) {

      }
    });

  }
}
