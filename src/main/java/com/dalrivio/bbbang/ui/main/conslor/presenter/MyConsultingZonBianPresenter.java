/*
 * Loads and submits a consultation summary through ConsultSubscribe for MyConsultingZongBianView.
 * The Context stored at construction is used both for the requests and for error toasts. Loading
 * ignores failures. Submission reports a failure twice: once as a toast built from that Context
 * and once through the view's error callback.
 */
package com.dalrivio.bbbang.ui.main.conslor.presenter;

import android.content.Context;
import android.widget.Toast;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.ConsultSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultTingZongQueryBean;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultingZongBianView;

public class MyConsultingZonBianPresenter extends BasePresenter<MyConsultingZongBianView> {
    private Context context;

    public MyConsultingZonBianPresenter(MyConsultingZongBianView view, Context context) {
        super(view);
        this.context = context;
    }
    /**
     * Queries by summary id; the result bean goes unchanged to MyConsultingZongQuery.
     */
    public void MyConsultQuery(int id) {
        ConsultSubscribe.createConsuZongQuery(id,context, new OnSuccessAndFaultListener<MyConsultTingZongQueryBean>() {
            @Override
            public void onSuccess(MyConsultTingZongQueryBean result) {
                mMvpView.MyConsultingZongQuery(result);
            }

            // A failed query is swallowed, so the view receives neither data nor an error call.
            @Override
            public void onFault(int errorCode, String errorMessage) {

            }
        });
    }
    /**
     * id comes first and roomId last; the five text fields are all Strings, so their order
     * must match submitZong by position.
     */
    public void MyConsultZongtijiao(int id, String situation, String technology, String gain, String insufficient, String other, int roomId) {
        ConsultSubscribe.submitZong(id, situation, technology, gain, insufficient, other, roomId, context, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                // The BaseResponse is handed to the view as is, so any message or status it holds
                // is left for the view to read.
                mMvpView.MyConsultingZongTijiao(result);
            }

            @Override
            public void onFault(int errorCode, String errorMessage) {
                // Uses Android's Toast with the stored Context instead of the IToast helper that
                // the plan presenter uses.
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
                mMvpView.MyConsultingZongTijiaoError();
            }
        });
    }
}
