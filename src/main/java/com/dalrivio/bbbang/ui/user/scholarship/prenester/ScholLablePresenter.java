/*
 * Relays the label course request for a ScholLableView. ScholLableList hands the label and page to
 * MainSubscribe with a listener. Its success path passes the parsed ScholLableBean to the view,
 * and its failure path shows the server message as a toast.
 */
package com.dalrivio.bbbang.ui.user.scholarship.prenester;

import android.content.Context;

import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.user.scholarship.bean.ScholLableBean;
import com.dalrivio.bbbang.ui.user.scholarship.view.ScholLableView;
import com.dalrivio.bbbang.utils.IToast;

/**
 * Loads one page of the courses of a bestie label (bestie/course) for ScholLableActivity.
 */
public class ScholLablePresenter extends BasePresenter<ScholLableView> {

    public ScholLablePresenter(ScholLableView mMvpView) {
        super(mMvpView);
    }

    public void ScholLableList(int labelId, Context context, int page) {
        // labelId and page go to MainSubscribe unchanged, with labelId placed before the context.
        MainSubscribe.ScholLableList(labelId, context, page, new OnSuccessAndFaultListener<ScholLableBean>() {
            @Override
            public void onSuccess(ScholLableBean result) {
                // Skips delivery when no view is held, and the result is then dropped.
                if (mMvpView != null) {
                    mMvpView.ScholLableList(result);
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
