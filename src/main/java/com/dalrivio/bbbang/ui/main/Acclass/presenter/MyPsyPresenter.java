/*
 * Feeds a screen from four PsySubscribe requests: a list, live info, a check keyed by clss_id, and
 * a guide reply. Each success goes to one view method. getMyPsy and getMyPsyLiveInfo both report
 * failure through the same getMyPsyFiled, while the other two calls drop failures. The context
 * field is passed to every request.
 */
package com.dalrivio.bbbang.ui.main.Acclass.presenter;

import android.content.Context;

import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.PsySubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyGuideBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyHaveNewBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyListBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyliveInfoBean;
import com.dalrivio.bbbang.ui.main.Acclass.view.MyPsyView;

public class MyPsyPresenter extends BasePresenter<MyPsyView> {
    Context context;

    public MyPsyPresenter(MyPsyView mvpView, Context context) {
        super(mvpView);
        this.context = context;
    }

    /*
     *获取数据
     */
    public void getMyPsy() {
        // Only context is sent. The MyPsyListBean reply goes to getMyPsy.
        PsySubscribe.getPsyList(context, new OnSuccessAndFaultListener<MyPsyListBean>() {
            @Override
            public void onSuccess(MyPsyListBean result) {
                mMvpView.getMyPsy(result);

            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                // This is the same failure callback that getMyPsyLiveInfo uses, so the view cannot
                // tell which of the two requests failed.
                mMvpView.getMyPsyFiled();

            }
        });
    }

    /*
     *直播信息
     */
    public void getMyPsyLiveInfo() {
        PsySubscribe.getPsyLiveInfo(context, new OnSuccessAndFaultListener<MyPsyliveInfoBean>() {
            @Override
            public void onSuccess(MyPsyliveInfoBean result) {
                mMvpView.getMyPsyLiveInfo(result);

            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                // This shares getMyPsyFiled with getMyPsy. A failed live-info request looks the
                // same to the view as a failed list request.
                mMvpView.getMyPsyFiled();

            }
        });
    }

    /*
     *检测当日心理课是否上课
     */
    public void getPsyHaveNew(int clss_id) {
        // Makes the same request, with the same view call, as MyPsyDetailPresenter.getPsyHaveNew.
        // Failures produce no view call.
        PsySubscribe.getPsyHaveNew(clss_id, context, new OnSuccessAndFaultListener<MyPsyHaveNewBean>() {
            @Override
            public void onSuccess(MyPsyHaveNewBean result) {
                mMvpView.getHaveNew(result);

            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }

    /*
     *引导页
     *
     * */
    public void getPsyGuide() {
        PsySubscribe.getPsyGuide(context, new OnSuccessAndFaultListener<MyPsyGuideBean>() {
            @Override
            public void onSuccess(MyPsyGuideBean result) {
                mMvpView.getPsyGuide(result);

            }

            // Unlike getMyPsy and getMyPsyLiveInfo, a failure here does not call getMyPsyFiled.
            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }
}
