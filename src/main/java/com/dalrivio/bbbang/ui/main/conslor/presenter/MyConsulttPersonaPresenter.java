package com.dalrivio.bbbang.ui.main.conslor.presenter;

import android.content.Context;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.ConsultSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultPersonaBean;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsulPersonaView;

/**
 * Presenter that queries and submits the persona form for one diagnosis.
 */
public class MyConsulttPersonaPresenter extends BasePresenter<MyConsulPersonaView> {
    private Context context;

    public MyConsulttPersonaPresenter(MyConsulPersonaView view, Context context) {
        super(view);
        this.context = context;
    }

    /**
     * The result bean is passed unchanged to MyConsulPersonaQuery.
     */
    public void MyConsultPersonaQuery(int diagnose_id) {
        ConsultSubscribe.createConsuPersonaQuery(diagnose_id, context, new OnSuccessAndFaultListener<MyConsultPersonaBean>() {
            @Override
            public void onSuccess(MyConsultPersonaBean result) {
                mMvpView.MyConsulPersonaQuery(result);
            }

            @Override
            public void onFault(int errorCode, String errorMessage) {

            }
        });
    }

    /**
     * id comes first and diagnose_id last, as in submitPersona; the six text fields share type
     * String, so the compiler does not check their order.
     */
    public void MyConsultPersonaijiao(int id, String analysis, String characteristic, String treatmentgoal, String suggestions, String program, String project, int diagnose_id) {
        ConsultSubscribe.submitPersona(id, analysis, characteristic, treatmentgoal, suggestions, program, project, diagnose_id, context, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                mMvpView.MyConsulPersonaTijiao(result);
            }

            @Override
            public void onFault(int errorCode, String errorMessage) {

            }
        });
    }
}
