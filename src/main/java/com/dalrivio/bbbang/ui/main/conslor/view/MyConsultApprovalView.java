/*
 * Delivers a leave detail as a MyConsultLeaveDetailBean and an approval result as a plain
 * BaseResponse, each through its own callback.
 */
package com.dalrivio.bbbang.ui.main.conslor.view;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultLeaveDetailBean;

public interface MyConsultApprovalView  extends BaseMvpView {
    void MyConsultLeaveDetail(MyConsultLeaveDetailBean myConsultLeaveDetailBean);
    void MyConsultApproval(BaseResponse baseResponse);
}
