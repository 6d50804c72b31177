package com.dalrivio.bbbang.ui.main.conslor.presenter;

import android.content.Context;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.ConsultSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultTingThereBean;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsulTheresView;

/**
 * Presenter that queries and submits the form behind MyConsulTheresView for one diagnosis.
 */
public class MyConsulttTheresPresenter extends BasePresenter<MyConsulTheresView> {
    private Context context;

    public MyConsulttTheresPresenter(MyConsulTheresView view, Context context) {
        super(view);
        this.context = context;
    }

    /**
     * Queries by diagnose_id; the result bean goes unchanged to MyConsulTheresQuery.
     */
    public void MyConsultTheresQuery(int diagnose_id) {
        ConsultSubscribe.createConsuTheresQuery(diagnose_id, context, new OnSuccessAndFaultListener<MyConsultTingThereBean>() {
            @Override
            public void onSuccess(MyConsultTingThereBean result) {
                mMvpView.MyConsulTheresQuery(result);
            }

            @Override
            public void onFault(int errorCode, String errorMessage) {

            }
        });
    }

    /**
     * text through text4 are sent to submitTheres in this order; their names say nothing, so
     * callers must match fields by position. id leads, diagnose_id trails.
     */
    public void MyConsultTherestijiao(int id, String text, String text1, String text2, String text3, String text4, int diagnose_id) {
        ConsultSubscribe.submitTheres(id, text, text1, text2, text3, text4, diagnose_id, context, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                mMvpView.MyConsulTheresTijiao(result);
            }

            @Override
            public void onFault(int errorCode, String errorMessage) {

            }
        });
    }
}
