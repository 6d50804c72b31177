/*
 * Relays the home-page request for a ScholArshipView. getScholArship hands a listener to
 * MainSubscribe. Its success path passes the parsed ScholArshipHomeBean to the view, and its
 * failure path shows the server message as a toast.
 */
package com.dalrivio.bbbang.ui.user.scholarship.prenester;

import android.content.Context;

import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.user.scholarship.bean.ScholArshipHomeBean;
import com.dalrivio.bbbang.ui.user.scholarship.view.ScholArshipView;
import com.dalrivio.bbbang.utils.IToast;

/**
 * Loads the bestie-list home page (bestie/index) for GuiMiBangActivity.
 */
public class ScholArhsipPresenter extends BasePresenter<ScholArshipView> {

    public ScholArhsipPresenter(ScholArshipView mMvpView) {
        super(mMvpView);
    }

    public void getScholArship(Context context) {
        // Takes no page, so each call fetches the whole home page again.
        MainSubscribe.ScholArship(context, new OnSuccessAndFaultListener<ScholArshipHomeBean>() {
            @Override
            public void onSuccess(ScholArshipHomeBean result) {
                // Skips delivery when no view is held, and the result is then dropped.
                if (mMvpView != null) {
                    mMvpView.ScholArshipHomePage(result);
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
