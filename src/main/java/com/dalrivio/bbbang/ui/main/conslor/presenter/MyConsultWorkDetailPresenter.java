/*
 * Fetches the detail of one consult work record by id through ConsultSubscribe and passes the bean
 * to the view's MyConsulWorktDetail callback. The Context kept from the constructor goes with each
 * request.
 */
package com.dalrivio.bbbang.ui.main.conslor.presenter;

import android.content.Context;

import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.ConsultSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultWorkDetailBean;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultWorkDetailView;

public class MyConsultWorkDetailPresenter extends BasePresenter<MyConsultWorkDetailView> {
    private Context context;

    public MyConsultWorkDetailPresenter(MyConsultWorkDetailView view, Context context) {
        super(view);
        this.context = context;
    }

    public void getConsultWorkDetail(int id) {
        ConsultSubscribe.getConsultWorkDetail(id, context, new OnSuccessAndFaultListener<MyConsultWorkDetailBean>() {
            @Override
            public void onSuccess(MyConsultWorkDetailBean result) {
                mMvpView.MyConsulWorktDetail(result);
            }

            // A failed detail request is dropped here: onFault is empty, so the view gets no call
            // and no message is shown.
            @Override
            public void onFault(int errorCode, String errorMessage) {

            }
        });
    }
}
