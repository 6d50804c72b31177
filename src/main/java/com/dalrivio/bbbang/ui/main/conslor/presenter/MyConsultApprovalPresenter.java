/*
 * Presenter for a leave-application screen. One request sends a status and a reason for a leave
 * apply id. The other loads the detail for an id. Each hands its result to its own view method,
 * both use the Context given at construction, and failures produce no callback.
 */
package com.dalrivio.bbbang.ui.main.conslor.presenter;

import android.content.Context;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.ConsultSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultLeaveDetailBean;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultApprovalView;

/**
 * 咨询审批
 */
public class MyConsultApprovalPresenter extends BasePresenter<MyConsultApprovalView> {
    private Context context;

    public MyConsultApprovalPresenter(MyConsultApprovalView myConsultView, Context context) {
        super(myConsultView);
        this.context = context;
    }

    /**
     * 撤销申请
     */
    public void ConsultLeaveSure(int leaveApplyId, int status, String cancelReason) {
        // Arguments go in the order id, status, reason, context. The response is a plain
        // BaseResponse handed unchanged to MyConsultApproval.
        ConsultSubscribe.ConsultLeaveSure(leaveApplyId,status,cancelReason,context, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse bean) {
                mMvpView.MyConsultApproval(bean);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     *审批详情
     */
    public void getConsultLeaveDetail(int id) {
        // The detail bean goes to MyConsultLeaveDetail, separate from the callback used by
        // ConsultLeaveSure.
        ConsultSubscribe.getConsultLeaveDetail(id,context, new OnSuccessAndFaultListener<MyConsultLeaveDetailBean>() {
            @Override
            public void onSuccess(MyConsultLeaveDetailBean bean) {
                mMvpView.MyConsultLeaveDetail(bean);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }

}
