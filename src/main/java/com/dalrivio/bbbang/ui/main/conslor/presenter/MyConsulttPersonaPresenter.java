/*
 * Loads and submits a visitor persona record through ConsultSubscribe for MyConsulPersonaView,
 * passing the Context stored at construction on every request. A failed load is ignored. A failed
 * submit calls the view's argument-free error callback, and this class shows neither a toast nor
 * the server message.
 */
package com.dalrivio.bbbang.ui.main.conslor.presenter;

import android.content.Context;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.ConsultSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultPersonaBean;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsulPersonaView;

public class MyConsulttPersonaPresenter extends BasePresenter<MyConsulPersonaView> {
    private Context context;

    public MyConsulttPersonaPresenter(MyConsulPersonaView view, Context context) {
        super(view);
        this.context = context;
    }

    /**
     * Looks up by id rather than roomId. The bean goes unchanged to MyConsulPersonaQuery, and
     * onFault is empty, so failures never reach the view.
     */
    public void MyConsultPersonaQuery(int id) {
        ConsultSubscribe.createConsuPersonaQuery(id, context, new OnSuccessAndFaultListener<MyConsultPersonaBean>() {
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
     * id comes first and roomId last, as in submitPersona; the six text fields share type
     * String, so the compiler does not check their order.
     */
    public void MyConsultPersonaijiao(int id, String currentEmotionalState, String coreAppeal, String personalityTraits, String visitingAdvantage, String defenseMechanism, String pointsToNoteWhenForecasting, int roomId) {
        ConsultSubscribe.submitPersona(id, currentEmotionalState, coreAppeal, personalityTraits, visitingAdvantage, defenseMechanism, pointsToNoteWhenForecasting, roomId, context, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                // The submit's BaseResponse is passed through untouched so the view can act on it.
                mMvpView.MyConsulPersonaTijiao(result);
            }

            @Override
            public void onFault(int errorCode, String errorMessage) {
                // errorCode and errorMessage are both discarded here, so any text shown to the
                // user has to come from the view itself.
                mMvpView.MyConsulPersonaTijiaoError();

            }
        });
    }
}
