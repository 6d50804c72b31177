/*
 * Drives the more-courses screen: it loads the course package types, the item types for one
 * package, a paged course list and a tools list, and forwards each to EmotionalMoreCourseView. The
 * first three use PsySubscribe's typed listener, which hands over a parsed bean. The tools request
 * returns a raw body that this class parses itself with Gson. Failures of the typed requests show
 * the server message as a toast.
 */
package com.dalrivio.bbbang.ui.main.Acclass.presenter;

import android.content.Context;

import com.dalrivio.bbbang.net.observer.OnNetListener;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.PsySubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.Acclass.bean.EmotionalItemTypeBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.EmotionalTypeBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.EmotionalTypeCourseBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.ToolsBean;
import com.dalrivio.bbbang.ui.main.Acclass.view.EmotionalMoreCourseView;
import com.dalrivio.bbbang.utils.IToast;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 更多心理课
 */
public class EmotionalMoreCoursePresenter extends BasePresenter<EmotionalMoreCourseView> {
    public EmotionalMoreCoursePresenter(EmotionalMoreCourseView mvpView) {
        super(mvpView);
    }

    public void getEmotionalCpkType(Context context) {
        PsySubscribe.getEmotionalCpkType(context, new OnSuccessAndFaultListener<EmotionalTypeBean>() {
            @Override
            public void onSuccess(EmotionalTypeBean result) {
                mMvpView.getEmotionalCpkType(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }
    public void getItemCpkType(Context context, int cpkId) {
        PsySubscribe.getItemCpkType(context, cpkId, new OnSuccessAndFaultListener<EmotionalItemTypeBean>() {
            @Override
            public void onSuccess(EmotionalItemTypeBean result) {
                mMvpView.getItemCpkType(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }

    /**
     * itemTypeId and page pass straight through to the request unchanged.
     */
    public void getListByCpk(Context context, int cpkTypeId, int itemTypeId, int page) {
        PsySubscribe.getListByCpk(context, cpkTypeId, itemTypeId, page, new OnSuccessAndFaultListener<EmotionalTypeCourseBean>() {
            @Override
            public void onSuccess(EmotionalTypeCourseBean result) {
                mMvpView.getListByCpk(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
                // After the toast the view also gets the no-argument getListByCpk call, so it
                // hears about a failed page and not only about successful ones.
                mMvpView.getListByCpk();
            }
        });
    }

    public void getToolsData(){
        PsySubscribe.getToolsData(new OnNetListener() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                try {
                    // string() reads the whole body into memory and can throw IOException, which
                    // the catch below logs without calling the view.
                    String json = response.body().string();
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the List<ToolsBean> element type that
                    // erasure would otherwise drop, so Gson builds ToolsBean objects rather than
                    // generic maps.
                    Type type = new TypeToken<List<ToolsBean>>() {}.getType();
                    List<ToolsBean> bean = gson.fromJson(json,type);
                    // Only this callback checks the view for null before calling it; the typed
                    // callbacks call the view directly.
                    if(mMvpView!=null)
                    mMvpView.getToolsData(bean);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // A transport failure of the tools request is ignored, and the view gets no call.
            @Override
            public void onFault(Call<ResponseBody> call, Throwable throwable) {

            }
        });
    }

}
