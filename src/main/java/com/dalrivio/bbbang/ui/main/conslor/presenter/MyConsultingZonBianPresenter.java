package com.dalrivio.bbbang.ui.main.conslor.presenter;

import android.content.Context;
import android.widget.Toast;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.ConsultSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultTingZongQueryBean;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultingZongBianView;

/**
 * Presenter that both queries and submits for one diagnosis, sharing the Context given at
 * construction.
 */
public class MyConsultingZonBianPresenter extends BasePresenter<MyConsultingZongBianView> {
    private Context context;

    public MyConsultingZonBianPresenter(MyConsultingZongBianView view, Context context) {
        super(view);
        this.context = context;
    }
    /**
     * Queries by diagnose_id; the result bean goes unchanged to MyConsultingZongQuery.
     */
    public void MyConsultQuery(int diagnose_id) {
        ConsultSubscribe.createConsuZongQuery(diagnose_id,context, new OnSuccessAndFaultListener<MyConsultTingZongQueryBean>() {
            @Override
            public void onSuccess(MyConsultTingZongQueryBean result) {
                mMvpView.MyConsultingZongQuery(result);
            }

            @Override
            public void onFault(int errorCode, String errorMessage) {

            }
        });
    }
    /**
     * id comes first and diagnose_id last; the five text fields are all Strings, so their order
     * must match submitZong by position.
     */
    public void MyConsultZongtijiao(int id, String summary, String situation, String zhenduan, String problem, String difficulties, int diagnose_id) {
        ConsultSubscribe.submitZong(id, summary, situation, zhenduan, problem, difficulties, diagnose_id, context, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                mMvpView.MyConsultingZongTijiao(result);
            }

            @Override
            public void onFault(int errorCode, String errorMessage) {
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
