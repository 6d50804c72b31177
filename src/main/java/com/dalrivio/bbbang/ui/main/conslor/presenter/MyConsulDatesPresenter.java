/*
 * Presenter that loads two kinds of data for an id from ConsultSubscribe. Each request hands its
 * parsed bean to the view method of the same name. The Context from the constructor is reused for
 * both, and a failure produces no view callback.
 */
package com.dalrivio.bbbang.ui.main.conslor.presenter;

import android.content.Context;

import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.ConsultSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultScheduleBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyDateTimeListBean;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultDateView;

/**
 * 咨询
 */
public class MyConsulDatesPresenter extends BasePresenter<MyConsultDateView> {
    private Context context;

    public MyConsulDatesPresenter(MyConsultDateView myConsultView, Context context) {
        super(myConsultView);
        this.context = context;
    }

    /**
     * 获取可预约日期
     */
    public void MyConsultdate(int id) {
        // The same id can be passed here and to MyConsultdatetime. The two requests share nothing
        // but the Context, so either may be made first.
        ConsultSubscribe.getConsuDate(id, context, new OnSuccessAndFaultListener<MyConsultScheduleBean>() {
            @Override
            public void onSuccess(MyConsultScheduleBean myConsultScheduleBean) {
                mMvpView.MyConsultdate(myConsultScheduleBean);
            }

            // Left empty, so a failed date load leaves the view without any callback.
            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * 获取可预约时间列表
     */
    public void MyConsultdatetime(int id) {
        // The result goes to MyConsultdatetime, separate from the date callback above.
        ConsultSubscribe.getConsuDatetime(id, context, new OnSuccessAndFaultListener<MyDateTimeListBean>() {
            @Override
            public void onSuccess(MyDateTimeListBean myConsultScheduleBean) {
                mMvpView.MyConsultdatetime(myConsultScheduleBean);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }

}
