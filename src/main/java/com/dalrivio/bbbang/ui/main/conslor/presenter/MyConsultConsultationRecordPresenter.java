/*
 * Presenter that requests the record list for an id through
 * ConsultSubscribe.queryconsultationRecord and passes the bean to the view's
 * queryConsultationRecord. The Context is supplied per call rather than stored. A failure is shown
 * as a toast carrying the error message.
 */
package com.dalrivio.bbbang.ui.main.conslor.presenter;

import android.content.Context;

import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.ConsultSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultConsultationRecordListBean;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultConsultationRecordView;
import com.dalrivio.bbbang.utils.IToast;

/**
 * 服务记录
 */
public class MyConsultConsultationRecordPresenter extends BasePresenter<MyConsultConsultationRecordView> {

    public MyConsultConsultationRecordPresenter(MyConsultConsultationRecordView myswidcefanView) {
        super(myswidcefanView);
    }

    /**
     *咨询师历史聊天记录
     */
    public void queryConsultationRecord(int id, Context context) {
        ConsultSubscribe.queryconsultationRecord(id,context, new OnSuccessAndFaultListener<MyConsultConsultationRecordListBean>() {
            @Override
            public void onSuccess(MyConsultConsultationRecordListBean bean) {
                // The list bean is forwarded unchanged; the view does any further handling.
                mMvpView.queryConsultationRecord(bean );
            }
            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }
}
