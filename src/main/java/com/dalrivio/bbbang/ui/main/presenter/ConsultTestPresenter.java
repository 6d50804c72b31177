/*
 * Fetches the VIP test list and the share data for a consult test screen and forwards each to
 * ConsultTestView; both methods repeat the matching ConsultPresenter requests with the same error
 * handling, a toast of the failure message.
 */
package com.dalrivio.bbbang.ui.main.presenter;

import com.dalrivio.bbbang.net.observer.OnNetListener;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.bean.CommentShareData;
import com.dalrivio.bbbang.ui.main.bean.VipTestListBean;
import com.dalrivio.bbbang.ui.main.view.ConsultTestView;
import com.dalrivio.bbbang.utils.IToast;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class ConsultTestPresenter extends BasePresenter<ConsultTestView> {

    public ConsultTestPresenter(ConsultTestView mMvpView) {
        super(mMvpView);
    }


    /**
     * Starts the request and returns at once; getConsultTest on the view runs later, and only on
     * success.
     */
    public void getConsultTest() {
        MainSubscribe.getVipTestList(new OnSuccessAndFaultListener<VipTestListBean>() {
            @Override
            public void onSuccess(VipTestListBean result) {
                mMvpView.getConsultTest(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }

    public void getShareData() {
        MainSubscribe.getShareData(new OnNetListener() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                try {
                    // The raw body is read once as a string and mapped to CommentShareData with a
                    // new Gson; an IOException while reading is printed and toasted instead of
                    // reaching the view.
                    String responStr = response.body().string();
                    CommentShareData commentShareData = new Gson().fromJson(responStr, CommentShareData.class);
                    mMvpView.getShareData(commentShareData);
                } catch (IOException e) {
                    e.printStackTrace();
                    IToast.show(e.getMessage());
                }
            }

            @Override
            public void onFault(Call<ResponseBody> call, Throwable t) {
                IToast.show(t.getMessage());
            }
        });
    }

}
