/*
 * Relays the scholarship record request for a ScholMoneyView. ScholMoneyViewList hands the page to
 * MainSubscribe with a listener. Its success path passes the parsed ScholMoneyBean to the view,
 * and its failure path shows the server message as a toast.
 */
package com.dalrivio.bbbang.ui.user.scholarship.prenester;

import android.content.Context;

import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.user.scholarship.bean.ScholMoneyBean;
import com.dalrivio.bbbang.ui.user.scholarship.view.ScholMoneyView;
import com.dalrivio.bbbang.utils.IToast;

/**
 * Loads one page of scholarship records (bestie/scholarship) for ScholarShipActivity.
 */
public class ScholMoneyPresenter extends BasePresenter<ScholMoneyView> {

    public ScholMoneyPresenter(ScholMoneyView mMvpView) {
        super(mMvpView);
    }

    public void ScholMoneyViewList(Context context, int page) {
        // The page number goes to MainSubscribe unchanged.
        MainSubscribe.ScholMoneyViewList(context, page, new OnSuccessAndFaultListener<ScholMoneyBean>() {
            @Override
            public void onSuccess(ScholMoneyBean result) {
                // Skips delivery when no view is held, and the result is then dropped.
                if (mMvpView != null) {
                    mMvpView.ScholMoneyViewList(result);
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
