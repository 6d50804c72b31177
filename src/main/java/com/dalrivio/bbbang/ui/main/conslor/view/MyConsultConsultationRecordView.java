/*
 * Adds one callback to BaseMvpView, which delivers a MyConsultConsultationRecordListBean.
 */
package com.dalrivio.bbbang.ui.main.conslor.view;

import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultConsultationRecordListBean;

public interface MyConsultConsultationRecordView  extends BaseMvpView {
    void queryConsultationRecord(MyConsultConsultationRecordListBean myConsultConsultationRecordListBean);
}
