/*
 * Presenter with a single request. It sends an id through ConsultSubscribe.createConsueHaling, the
 * same call MyConsulDateRiliPresenter makes, and passes the returned bean to the view. The stored
 * Context is used only for that call.
 */
package com.dalrivio.bbbang.ui.main.conslor.presenter;

import android.content.Context;

import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.ConsultSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultHealingBean;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsulHealingView;

/**
 * 体验
 */
public class MyConsulHealingPresenter extends BasePresenter<MyConsulHealingView> {
    private Context context;

    public MyConsulHealingPresenter(MyConsulHealingView myConsultView, Context context) {
        super(myConsultView);
        this.context = context;
    }

    /**
     * 体验页面我的预约取消等待
     */
    public void createConsueHaling(int id) {
        ConsultSubscribe.createConsueHaling(id, context, new OnSuccessAndFaultListener<MyConsultHealingBean>() {
            @Override
            public void onSuccess(MyConsultHealingBean myConsultHealingBean) {
                mMvpView.createConsueHaling(myConsultHealingBean);
            }

            // Empty, so on failure the view receives nothing and no message is shown.
            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }

}
