/*
 * Fetches the tabs for the top of the main home screen with one request and passes the
 * MainHomeTabBean to MainHomeView.getTopTabs. A failure only shows the error message as a toast,
 * and the view gets no callback.
 */
package com.dalrivio.bbbang.ui.main.presenter;

import android.content.Context;

import com.dalrivio.bbbang.bean.main.MainHomeTabBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.view.MainHomeView;
import com.dalrivio.bbbang.utils.IToast;

public class MainHomePresenter extends BasePresenter<MainHomeView> {

    Context context;

    public MainHomePresenter(MainHomeView homeView, Context context) {
        super(homeView);
        this.context = context;
    }

    public void getMainHomeTab() {
        // The argument 1 is passed straight through to getmainHomeItem; the stored context is not
        // part of this request.
        MainSubscribe.getmainHomeItem(1, new OnSuccessAndFaultListener<MainHomeTabBean>() {
            @Override
            public void onSuccess(MainHomeTabBean mainHomeTabBean) {
                mMvpView.getTopTabs(mainHomeTabBean);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }
}
