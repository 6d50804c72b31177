/*
 * Loads the consultation summary for one room via ConsultSubscribe.createConsuZong and passes the
 * bean to the view's MyConsultingZong callback.
 */
package com.dalrivio.bbbang.ui.main.conslor.presenter;

import android.content.Context;

import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.ConsultSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultTingZongBean;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultingZongView;

public class MyConsultingZongPresenter extends BasePresenter<MyConsultingZongView> {
    private Context context;

    public MyConsultingZongPresenter(MyConsultingZongView view, Context context) {
        super(view);
        this.context = context;
    }

    /**
     * roomId goes to ConsultSubscribe unchanged along with the stored Context. Only success
     * reaches the view; onFault below is empty, so a failed load leaves the view uncalled.
     */
    public void MyConsultZong(int roomId) {
        ConsultSubscribe.createConsuZong(roomId, context, new OnSuccessAndFaultListener<MyConsultTingZongBean>() {
            @Override
            public void onSuccess(MyConsultTingZongBean result) {
                mMvpView.MyConsultingZong(result);
            }

            @Override
            public void onFault(int errorCode, String errorMessage) {

            }
        });
    }
}
