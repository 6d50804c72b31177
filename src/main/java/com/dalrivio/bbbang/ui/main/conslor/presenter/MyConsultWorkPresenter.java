/*
 * Loads the consult work list for one room through ConsultSubscribe.getConsultWork and delivers it
 * to the view. The stored Context goes along on every call.
 */
package com.dalrivio.bbbang.ui.main.conslor.presenter;

import android.content.Context;

import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.ConsultSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultWorkBean;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultWorkView;

public class MyConsultWorkPresenter extends BasePresenter<MyConsultWorkView> {
    private Context context;

    public MyConsultWorkPresenter(MyConsultWorkView view, Context context) {
        super(view);
        this.context = context;
    }

    /**
     * The list is requested by roomId, not by a record id; on success the whole bean goes to
     * MyConsulWorktList.
     */
    public void getConsultWorkList(int roomId) {
        ConsultSubscribe.getConsultWork(roomId, context, new OnSuccessAndFaultListener<MyConsultWorkBean>() {
            @Override
            public void onSuccess(MyConsultWorkBean result) {
                mMvpView.MyConsulWorktList(result);
            }

            // A failed list request is dropped here: neither an error callback nor a toast fires,
            // so the view gets no call at all when loading fails.
            @Override
            public void onFault(int errorCode, String errorMessage) {

            }
        });
    }
}
