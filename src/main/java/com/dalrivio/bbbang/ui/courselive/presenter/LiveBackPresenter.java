/*
 * Fetches one page of live-replay chat for a live id through LiveSubscribe and passes the bean to
 * LiveBackView. A failure only shows the server message with IToast.
 */
package com.dalrivio.bbbang.ui.courselive.presenter;

import com.dalrivio.bbbang.bean.live.LiveBackChatBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.LiveSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.courselive.view.LiveBackView;
import com.dalrivio.bbbang.utils.IToast;

/**
 * @desction:直播回看
 */
public class LiveBackPresenter extends BasePresenter<LiveBackView> {
    public LiveBackPresenter(LiveBackView mMvpView) {
        super(mMvpView);
    }

    /**
     * page is forwarded untouched, and each call delivers only that page's bean to the view.
     */
    public void getLiveBackList(int id,int page){
        LiveSubscribe.getLiveBackList(id, page, new OnSuccessAndFaultListener<LiveBackChatBean>() {
            @Override
            public void onSuccess(LiveBackChatBean respone) {
                mMvpView.getLiveBackList(respone);
            }

            @Override
            public void onFault(int errorcode, String msg) {
                IToast.show(msg);
            }
        });
    }
}
