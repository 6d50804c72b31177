/*
 * Presenter that runs one material query per call through ConsultSubscribe and hands a successful
 * result to its view. The context given to the constructor goes along with each request.
 */
package com.dalrivio.bbbang.ui.main.conslor.presenter;

import android.content.Context;

import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.ConsultSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultTingMateriaBean;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultMateriaView;

/**
 * 心理素材
 */
public class MyConsultMateriaPresenter extends BasePresenter<MyConsultMateriaView> {
    private Context context;

    public MyConsultMateriaPresenter(MyConsultMateriaView view, Context context) {
        super(view);
        this.context = context;
    }

    /**
     * Queries the material of one visitor; the result bean goes unchanged to MyConsulMateriaQuery.
     */
    public void MyConsultMateriaQuery(int visitingUid) {
        ConsultSubscribe.createConsuMateriaQuery(visitingUid, context, new OnSuccessAndFaultListener<MyConsultTingMateriaBean>() {
            @Override
            public void onSuccess(MyConsultTingMateriaBean result) {
                // mMvpView is inherited from BasePresenter; only the success path reaches the
                // view.
                mMvpView.MyConsulMateriaQuery(result);
            }

            @Override
            public void onFault(int errorCode, String errorMessage) {

            }
        });
    }
}
