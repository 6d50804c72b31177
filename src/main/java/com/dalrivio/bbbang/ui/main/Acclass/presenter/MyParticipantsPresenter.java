/*
 * Serves the my-participants screen with two independent requests: the participants list through
 * PsySubscribe's typed listener, and the VIP dialog settings as a raw response parsed here with
 * Gson. The list result goes to the view unchanged, and a list failure is silent. The dialog
 * request reports both read errors and network failures as toasts of the exception message.
 */
package com.dalrivio.bbbang.ui.main.Acclass.presenter;

import android.content.Context;

import com.dalrivio.bbbang.bean.main.VipDialogData;
import com.dalrivio.bbbang.net.observer.OnNetListener;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.net.subscribe.PsySubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyParticipabListBean;
import com.dalrivio.bbbang.ui.main.Acclass.view.MyParticipantsView;
import com.dalrivio.bbbang.utils.IToast;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 我的全等陪跑员
 *
 */
public class MyParticipantsPresenter extends BasePresenter<MyParticipantsView> {
    /**
     * Used only by getMyParticipants; the VIP dialog request takes no Context.
     */
    Context context;

    public MyParticipantsPresenter(MyParticipantsView mvpView, Context context) {
        super(mvpView);
        this.context=context;
    }

    public void getMyParticipants() {
        PsySubscribe.getParticipantsList(context, new OnSuccessAndFaultListener<MyPsyParticipabListBean>() {
            @Override
            public void onSuccess(MyPsyParticipabListBean result) {
                mMvpView.getParticipants(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }

    public void getVipDialogData() {
        MainSubscribe.getVipDialogData(new OnNetListener() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                try {
                    String json = response.body().string();
                    Gson gson = new Gson();
                    // The JSON is mapped straight onto VipDialogData by its class; no TypeToken is
                    // needed because the target is a single non-generic object.
                    VipDialogData data = gson.fromJson(json, VipDialogData.class);
                    mMvpView.getConfigData(data);
                } catch (IOException e) {
                    // A read error is logged and shown as a toast, and the view gets no data.
                    e.printStackTrace();
                    IToast.show(e.getMessage());
                }
            }

            @Override
            public void onFault(Call<ResponseBody> call, Throwable throwable) {
                // A network failure shows the throwable's message and, like a read error, leaves
                // the view without data.
                IToast.show(throwable.getMessage());
            }
        });
    }

}
