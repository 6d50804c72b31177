/*
 * Requests two kinds of data through MainSubscribe and passes each result to the PsyHomeView held
 * by BasePresenter. Each method registers its own listener, and that listener forwards the outcome
 * to the view, so the two requests do not depend on each other and can be made in either order.
 */
package com.dalrivio.bbbang.ui.main.Acclass.presenter;

import android.content.Context;

import com.dalrivio.bbbang.bean.UfoBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.Acclass.bean.PsyHomeBean;
import com.dalrivio.bbbang.ui.main.Acclass.view.PsyHomeView;

public class PsyHomePresenter extends BasePresenter<PsyHomeView> {
    public PsyHomePresenter(PsyHomeView mMvpView) {
        super(mMvpView);
    }

    /**
     * 获取移动心理详情
     */
    public void getPsyHomeData(Context context) {
        // On success the PsyHomeBean goes straight to the view. On failure the error code is
        // dropped and only the message reaches getPsyHomeDataFil.
        MainSubscribe.getAcclassHome(context, new OnSuccessAndFaultListener<PsyHomeBean>() {
            @Override
            public void onSuccess(PsyHomeBean result) {
                mMvpView.getPsyHomeDataSuc(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                mMvpView.getPsyHomeDataFil(errorMsg);
            }
        });
    }
    /**
     * 获取移动心理  ufo 图片
     */
    public void getPsyHomeUfo() {
        // The argument 3 is passed to getHomeUfoImage unchanged. Only success reaches the view,
        // since onFault below has an empty body, so a failed request never calls getPsyHomeUfo.
        MainSubscribe.getHomeUfoImage(3, new OnSuccessAndFaultListener<UfoBean>() {

            @Override
            public void onSuccess(UfoBean result) {
                mMvpView.getPsyHomeUfo(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }
}
