/*
 * Fetches the consult time for one room through ConsultSubscribe and hands the returned bean to
 * the view. The Context from the constructor is stored and sent with each request. A failed
 * request lands in an empty onFault, so the view is never told.
 */
package com.dalrivio.bbbang.ui.main.conslor.presenter;

import android.content.Context;

import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.ConsultSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultTimeBean;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultTimeView;

public class MyConsultTimePresenter extends BasePresenter<MyConsultTimeView> {
    /**
     * Package-private rather than private as in the other presenters here; assigned once, in the
     * constructor.
     */
    Context context;

    public MyConsultTimePresenter(MyConsultTimeView view, Context context) {
        super(view);
        this.context = context;
    }

    /**
     * roomId is passed to ConsultSubscribe unchanged; MyConsultTime on the view is called
     * only from onSuccess.
     */
    public void getConsultTime(int roomId) {
        ConsultSubscribe.getConsultTime(roomId, context, new OnSuccessAndFaultListener<MyConsultTimeBean>() {
            @Override
            public void onSuccess(MyConsultTimeBean result) {
                mMvpView.MyConsultTime(result);
            }

            @Override
            public void onFault(int errorCode, String errorMessage) {

            }
        });
    }
}
