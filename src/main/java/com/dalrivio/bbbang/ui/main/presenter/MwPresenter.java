/*
 * Fetches three independent pieces of data for MwView: the follow count, a banner and a VIP post
 * count, each forwarded unchanged. Only the follow count depends on login. All three ignore
 * failures, leaving the view with its previous values.
 */
package com.dalrivio.bbbang.ui.main.presenter;

import com.dalrivio.bbbang.bean.mwmd.FollowGuanBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MwmdSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.bean.CommentBannerBean;
import com.dalrivio.bbbang.ui.main.bean.VipPostNumBean;
import com.dalrivio.bbbang.ui.main.view.MwView;
import com.dalrivio.bbbang.utils.sputils.SPManager;

public class MwPresenter extends BasePresenter<MwView> {
    public MwPresenter(MwView mMvpView) {
        super(mMvpView);
    }

    public void getNum() {
        // With no logged-in user the request is skipped entirely and getnum is never called, so
        // the view keeps its earlier count.
        if (!SPManager.isLogin()) {
            return;
        }
        MwmdSubscribe.getGuanInfonum(new OnSuccessAndFaultListener<FollowGuanBean>() {
            @Override
            public void onSuccess(FollowGuanBean data) {
                mMvpView.getnum(data);
            }

            @Override
            public void onFault(int errorCode, String msg) {

            }
        });
    }

    public void getBanner() {
        MwmdSubscribe.getBanner(7, new OnSuccessAndFaultListener<CommentBannerBean>() {
            @Override
            public void onSuccess(CommentBannerBean data) {
                mMvpView.getBanner(data);
            }

            @Override
            public void onFault(int errorCode, String msg) {

            }
        });
    }

    public void getVipPostNum() {
        // Unlike getNum, this runs whether or not a user is logged in.
        MwmdSubscribe.getVipPostNum(new OnSuccessAndFaultListener<VipPostNumBean>() {
            @Override
            public void onSuccess(VipPostNumBean data) {
                mMvpView.getVipPostNum(data);
            }

            @Override
            public void onFault(int errorCode, String msg) {

            }
        });
    }
}
