package com.dalrivio.bbbang.ui.main.conslor.presenter;

import android.content.Context;

import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.ConsultSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultDateAllBean;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultDateAllView;

public class MyConsulDateAllPresenter extends BasePresenter<MyConsultDateAllView> {
    private Context context;

    public MyConsulDateAllPresenter(MyConsultDateAllView mView, Context context) {
        super(mView);
        this.context = context;
    }

    /**
     * role 1 selects the request that sends only page. Any other value, for example 0 or 2,
     * uses the healer request, which also sends type. Both paths call the same view method, and a
     * failure on either calls nothing.
     */
    public void getConsuDateAllTime(int page, int role, int type) {
        if (role == 1) {
            ConsultSubscribe.getConsuDateAllTime(page, context, new OnSuccessAndFaultListener<MyConsultDateAllBean>() {
                @Override
                public void onSuccess(MyConsultDateAllBean myConsultDateAllBean) {
                    mMvpView.getConsuDateAllTime(myConsultDateAllBean);
                }

                @Override
                public void onFault(int errorCode, String errorMsg) {

                }
            });
        }else {
            ConsultSubscribe.getConsuDatehealerAllTime(page, type,context, new OnSuccessAndFaultListener<MyConsultDateAllBean>() {
                @Override
                public void onSuccess(MyConsultDateAllBean myConsultDateAllBean) {
                    mMvpView.getConsuDateAllTime(myConsultDateAllBean);
                }

                @Override
                public void onFault(int errorCode, String errorMsg) {

                }
            });
        }
    }

}
