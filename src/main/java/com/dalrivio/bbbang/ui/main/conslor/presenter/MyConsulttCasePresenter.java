package com.dalrivio.bbbang.ui.main.conslor.presenter;

import android.content.Context;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.ConsultSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.conslor.bean.ConsultCaseVisitorBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultCaseBean;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsulCaseView;

/**
 * Presenter for the case form: it queries the case, queries visitor info and submits the case, all
 * through ConsultSubscribe.
 */
public class MyConsulttCasePresenter extends BasePresenter<MyConsulCaseView> {
    private Context context;

    public MyConsulttCasePresenter(MyConsulCaseView view, Context context) {
        super(view);
        this.context = context;
    }

    /**
     * The case query needs both diagnose_id and user_id, while the visitor info query below needs
     * only user_id.
     */
    public void MyConsultCaseQuery(int diagnose_id, int user_id) {
        ConsultSubscribe.createConsuCaseQuery(diagnose_id, user_id, context, new OnSuccessAndFaultListener<MyConsultCaseBean>() {
            @Override
            public void onSuccess(MyConsultCaseBean result) {
                mMvpView.MyConsulCaseQuery(result);
            }

            @Override
            public void onFault(int errorCode, String errorMessage) {

            }
        });
    }

    /**
     * user_id alone selects the visitor; the result bean goes to MyConsultInfo.
     */
    public void getConsultInfoQ(int user_id) {
        ConsultSubscribe.ConsuCaseUserInfoQuery(user_id, context, new OnSuccessAndFaultListener<ConsultCaseVisitorBean>() {
            @Override
            public void onSuccess(ConsultCaseVisitorBean result) {
                mMvpView.MyConsultInfo(result);
            }

            @Override
            public void onFault(int errorCode, String errorMessage) {

            }
        });
    }

    /**
     * The three ints lead as id, diagnose_id, user_id; the 22 text fields are all Strings, so keep
     * their order aligned with submitCase. Context goes first in that call, unlike the other
     * ConsultSubscribe calls here.
     */
    public void MyConsultCasejiao(int id, int diagnose_id, int user_id, String number, String abo, String past, String genetic, String allergy, String cardiovascular, String medicalhistory, String medicalhistoryQT, String familymedical, String beauty, String aesthetics, String doctorAesthetics, String aestheticsDate, String weight, String blood, String systolic, String breathing, String aestheticExpectations, String haircolor, String complexion, String redface, String nursing) {
        ConsultSubscribe.submitCase(context, id, diagnose_id, user_id, number, abo, past, genetic, allergy,
                cardiovascular, medicalhistory, medicalhistoryQT, familymedical, beauty, aesthetics,
                doctorAesthetics, aestheticsDate, weight, blood, systolic, breathing, aestheticExpectations,
                haircolor, complexion, redface, nursing,
                new OnSuccessAndFaultListener<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse result) {
                        mMvpView.MyConsulCaseTijiao(result);
                    }

                    @Override
                    public void onFault(int errorCode, String errorMessage) {

                    }
                });
    }
}
