/*
 * Fetches four pieces of data for the hot-line index screen and hands each result to the matching
 * HotLineIndexView callback. Three requests go through ConsultSubscribe with typed listeners that
 * already deliver a parsed bean; if one of them fails, the view is not called. The VIP dialog
 * request goes through MainSubscribe with a raw-response listener, so this presenter parses the
 * JSON body itself with Gson and shows read or network errors as a toast. The presenter keeps no
 * state between calls, so the four requests are independent and can be started in any order.
 */
package com.dalrivio.bbbang.ui.main.conslor.hotline.presenter;

import android.content.Context;

import com.dalrivio.bbbang.bean.main.VipDialogData;
import com.dalrivio.bbbang.net.observer.OnNetListener;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.ConsultSubscribe;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.bean.CommentBannerBean;
import com.dalrivio.bbbang.ui.main.conslor.hotline.bean.HotLineTeacherBean;
import com.dalrivio.bbbang.ui.main.conslor.hotline.bean.HotlineDiffBean;
import com.dalrivio.bbbang.ui.main.conslor.hotline.view.HotLineIndexView;
import com.dalrivio.bbbang.utils.IToast;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class HotLineIndexpresenter extends BasePresenter<HotLineIndexView> {


    public HotLineIndexpresenter(HotLineIndexView mView) {
        super(mView);
    }

    /**
     * Requests the banner with the fixed argument 12 and passes the resulting bean to the view
     * unchanged.
     */
    public void getHotLineBanner(Context context) {
        ConsultSubscribe.getHotLineBanner(context,12, new OnSuccessAndFaultListener<CommentBannerBean>() {
            @Override
            public void onSuccess(CommentBannerBean companyBannerListBean) {
                mMvpView.getHotLineBanner(companyBannerListBean);

            }

            // Failures are dropped here: neither the error code nor the message reaches the view
            // or the user.
            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Loads the diff data; as with the banner, only a successful result is forwarded.
     */
    public void getHotLineDiffData(Context context) {
        ConsultSubscribe.getHotLineDiffData(context, new OnSuccessAndFaultListener<HotlineDiffBean>() {
            @Override
            public void onSuccess(HotlineDiffBean hotlineDiffBean) {
                mMvpView.getHotLineDiffData(hotlineDiffBean);

            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * The request used is getHotLineTeacher, and its bean is delivered through the view's
     * getHotLineConsultData callback.
     */
    public void getHotLineConsultData(Context context) {
        ConsultSubscribe.getHotLineTeacher(context, new OnSuccessAndFaultListener<HotLineTeacherBean>() {
            @Override
            public void onSuccess(HotLineTeacherBean hotLineTeacherBean) {
                mMvpView.getHotLineConsultData(hotLineTeacherBean);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Unlike the other three methods, this takes no Context and receives the raw Retrofit
     * response, so the parsing happens in this presenter.
     */
    public void getVipDialogData() {
        MainSubscribe.getVipDialogData(new OnNetListener() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                try {
                    // The body is read fully into a string before parsing. An IOException while
                    // reading is printed and shown as a toast, and the view is not called.
                    String string = response.body().string();
                    // fromJson throws Gson's unchecked JsonSyntaxException on malformed JSON; only
                    // IOException is caught by this block.
                    Gson gson = new Gson();
                    VipDialogData vipDialogData = gson.fromJson(string, VipDialogData.class);
                    // The view reference is checked here before the parsed bean is handed over;
                    // with a null view the parsed result is discarded.
                    if (mMvpView != null) {
                        mMvpView.getConfigData(vipDialogData);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    IToast.show(e.getMessage());
                }


            }

            @Override
            public void onFault(Call<ResponseBody> call, Throwable t) {
                // Transport failures show the throwable's message as a toast and do not call the
                // view.
                IToast.show(t.getMessage());
            }
        });

    }

}
