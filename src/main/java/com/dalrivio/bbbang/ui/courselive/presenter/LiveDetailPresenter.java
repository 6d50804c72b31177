/*
 * Serves the live-detail screen: each method sends one LiveSubscribe request keyed by a live id
 * and, on success, forwards the bean to the matching LiveDetailView callback. Calls are
 * asynchronous and independent, sharing only the view and the context used for failure toasts. On
 * every failure the server message is toasted and the view is not called, so the screen changes
 * only on success.
 */
package com.dalrivio.bbbang.ui.courselive.presenter;

import android.content.Context;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.live.LiveDetailBean;
import com.dalrivio.bbbang.bean.live.RankingBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.LiveSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.courselive.view.LiveDetailView;
import com.sobot.chat.utils.ToastUtil;

public class LiveDetailPresenter extends BasePresenter<LiveDetailView> {
    Context context;

    public LiveDetailPresenter(LiveDetailView mMvpView, Context context) {
        super(mMvpView);
        this.context = context;
    }

    public void getLiveDetail(int liveid) {
        LiveSubscribe.liveDetail(liveid, new OnSuccessAndFaultListener<LiveDetailBean>() {
            @Override
            public void onSuccess(LiveDetailBean respone) {
                mMvpView.getLiveDetail(respone);
            }

            @Override
            public void onFault(int errorcode, String msg) {
                ToastUtil.showToast(context, msg);
            }
        });
    }

    public void getRankingList(int liveId) {
        LiveSubscribe.rankingList(liveId, new OnSuccessAndFaultListener<RankingBean>() {
            @Override
            public void onSuccess(RankingBean respone) {
                mMvpView.rankinglist(respone);
            }
            @Override
            public void onFault(int errorcode, String msg) {
                ToastUtil.showToast(context, msg);
            }
        });
    }

    /**
     * The booking result reaches the view as a plain BaseResponse, and the view reads the outcome
     * from it.
     */
    public void liveyuyue(int liveId){
        LiveSubscribe.liveyuyue(liveId, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse respone) {
                mMvpView.liveyuyue(respone);
            }
            @Override
            public void onFault(int errorcode, String msg) {
                ToastUtil.showToast(context, msg);
            }
        });
    }


    /**
     * 直播结束接口
     * @param liveId
     */
    public void liveEnd(int liveId){
        // The view's liveEnd callback runs only after a successful server response; a failure
        // leaves it uncalled.
        LiveSubscribe.liveEnd(liveId, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse respone) {
                mMvpView.liveEnd(respone);
            }
            @Override
            public void onFault(int errorcode, String msg) {
                ToastUtil.showToast(context, msg);
            }
        });
    }

}
