/*
 * Relays the invitation request for an InvitationView. InvatationList hands the page to
 * MainSubscribe with a listener. Its success path passes the parsed ScholInvitationBean to the
 * view, and its failure path shows the server message as a toast.
 */
package com.dalrivio.bbbang.ui.user.scholarship.prenester;

import android.content.Context;

import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.user.scholarship.bean.ScholInvitationBean;
import com.dalrivio.bbbang.ui.user.scholarship.view.InvitationView;
import com.dalrivio.bbbang.utils.IToast;

/**
 * Loads one page of invitation records (bestie/shareData) for InvitationActivity.
 */
public class InvitationPresenter extends BasePresenter<InvitationView> {

    public InvitationPresenter(InvitationView mMvpView) {
        super(mMvpView);
    }

    public void InvatationList(Context context, int page) {
        // The page number goes to MainSubscribe unchanged.
        MainSubscribe.InvitationList(context, page, new OnSuccessAndFaultListener<ScholInvitationBean>() {
            @Override
            public void onSuccess(ScholInvitationBean result) {
                // Skips delivery when no view is held, and the result is then dropped.
                if (mMvpView != null) {
                    mMvpView.InvitationList(result);
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                // Shown whether or not a view is still held; errorCode is not used.
                IToast.show(errorMsg);
            }
        });
    }
}
