package com.dalrivio.bbbang.ui.main.Acclass.presenter;

import android.content.Context;

import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.PsySubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.Acclass.bean.EmotionalMoreNewBean;
import com.dalrivio.bbbang.ui.main.Acclass.view.EmotionalMoreNewView;
import com.dalrivio.bbbang.utils.IToast;

/**
 * 更多上新
 */
public class EmotionalMoreNewPresenter extends BasePresenter<EmotionalMoreNewView> {
    public EmotionalMoreNewPresenter(EmotionalMoreNewView mvpView) {
        super(mvpView);
    }

    /**
     * Fetches the newly added emotional courses in a single request and passes the whole bean to
     * EmotionalMoreNewView through getAllEmotionalNew. The request takes no argument beyond the
     * Context and has no paging. On failure the server message is shown as a toast and the view is
     * not called.
     */
    public void getEmotionalMoreNew(Context context) {
        PsySubscribe.getEmotionalMoreNew(context, new OnSuccessAndFaultListener<EmotionalMoreNewBean>() {
            @Override
            public void onSuccess(EmotionalMoreNewBean result) {
                mMvpView.getAllEmotionalNew(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }
}
