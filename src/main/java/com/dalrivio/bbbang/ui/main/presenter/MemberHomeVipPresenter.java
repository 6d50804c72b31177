/*
 * Loads the membership data for the member home screen. getTopTabs and getVipShip each send one
 * UserInfoSubscribe request, pass the result to the MemberHomeView and ignore failures.
 */
package com.dalrivio.bbbang.ui.main.presenter;

import android.content.Context;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.UserInfoSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.view.MemberHomeView;
import com.dalrivio.bbbang.ui.members.bean.MembershipBean;

public class MemberHomeVipPresenter extends BasePresenter<MemberHomeView> {
    Context context;
    public MemberHomeVipPresenter(com.dalrivio.bbbang.ui.main.view.MemberHomeView mMvpView, Context context) {
        super(mMvpView);
        this.context = context;

    }

    public void getTopTabs() {
        UserInfoSubscribe.getVipShips(new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                // The tabs arrive as an untyped BaseResponse, so the view has to read the payload
                // itself.
                mMvpView.getTopTabs(data);
            }

            @Override
            public void onFault(int errorCode, String msg) {

            }
        });
    }
    public void getVipShip() {
        UserInfoSubscribe.getVipShip(new OnSuccessAndFaultListener<MembershipBean>() {
            @Override
            public void onSuccess(MembershipBean data) {
                // The decoded MembershipBean is forwarded unchanged; on a fault the view receives
                // nothing.
                mMvpView.getVipShip(data);
            }

            @Override
            public void onFault(int errorCode, String msg) {

            }
        });
    }

}
