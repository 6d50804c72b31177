/*
 * Drives the live-list screen: it loads the category list, pages of lives per category, the role
 * for a live, bookings and the VIP dialog config. Each request is asynchronous and reports to
 * LiveView through a callback named after it. Where it applies, the callback also gets back the
 * typeId, id or wxcode the request was made with, along with the result. Failures are toasted;
 * only the list load also calls the view on failure.
 */
package com.dalrivio.bbbang.ui.courselive.presenter;

import android.content.Context;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.live.LiveNewListBean;
import com.dalrivio.bbbang.bean.live.LiveRoalBean;
import com.dalrivio.bbbang.bean.live.LiveTypeBean;
import com.dalrivio.bbbang.bean.main.VipDialogData;
import com.dalrivio.bbbang.net.observer.OnNetListener;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.LiveSubscribe;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.courselive.view.LiveView;
import com.dalrivio.bbbang.utils.IToast;
import com.google.gson.Gson;
import com.sobot.chat.utils.ToastUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class LivePresenter extends BasePresenter<LiveView> {
    Context context;

    public LivePresenter(LiveView mMvpView, Context context) {
        super(mMvpView);
        this.context = context;
    }

    public void getLiveTypeList() {
        LiveSubscribe.liveTypeList(new OnSuccessAndFaultListener<LiveTypeBean>() {
            @Override
            public void onSuccess(LiveTypeBean respone) {
                mMvpView.getLiveTypeList(respone);
            }

            @Override
            public void onFault(int errorcode, String msg) {
                ToastUtil.showToast(context, msg);
            }
        });
    }

    /**
     * The context parameter shadows the field, so this request and its failure toast use the
     * caller's context, not the one given at construction.
     */
    public void getLiveNewList(Context context, int page, int typeId) {
        LiveSubscribe.liveList(context, page, typeId, new OnSuccessAndFaultListener<LiveNewListBean>() {
            @Override
            public void onSuccess(LiveNewListBean respone) {
                // typeId is passed back so the view receives the category this page was requested
                // for.
                mMvpView.getLiveList(respone,typeId);
            }

            @Override
            public void onFault(int errorcode, String msg) {
                // The no-argument overload tells the view the page failed, before the toast is
                // shown.
                mMvpView.getLiveList();
                ToastUtil.showToast(context, msg);
            }
        });
    }


    public void getLiveRoal(int id) {
        LiveSubscribe.getLiveRoal(id, new OnSuccessAndFaultListener<LiveRoalBean>() {
            @Override
            public void onSuccess(LiveRoalBean respone) {
                // id is returned with the role so the view receives the live the result belongs
                // to.
                mMvpView.getLiveRoal(respone,id);
            }

            @Override
            public void onFault(int errorcode, String msg) {
                ToastUtil.showToast(context, msg);
            }
        });
    }

    /**
     * Only failures are shown; a successful booking does not call the view.
     */
    public void liveSubscribe(int id){
        LiveSubscribe.liveyuyue(id, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onFault(int errorcode, String msg) {
                IToast.show(msg);
            }

            @Override
            public void onSuccess(BaseResponse respone) {

            }
        });
    }

    public void getVipDialogData(String wxcode){
        // wxcode is not part of the request; it is only handed to the view together with the
        // parsed config.
        MainSubscribe.getVipDialogData(new OnNetListener() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                try {
                    // The raw body is read once as a string and mapped to VipDialogData with Gson.
                    String result = response.body().string();
                    VipDialogData data = new Gson().fromJson(result, VipDialogData.class);
                    mMvpView.getConfigData(data,wxcode);
                } catch (IOException e) {
                    // A read failure is logged and shown as a toast; the view gets no config in that case.
                    e.printStackTrace();
                    IToast.show(e.getMessage());
                }
            }

            @Override
            public void onFault(Call<ResponseBody> call, Throwable e) {
                // A network failure shows the throwable's message and also leaves the view
                // uncalled.
                IToast.show(e.getMessage());
            }
        });
    }

}
