/*
 * Delivers a record query bean. A submission ends in a success callback with a BaseResponse or an
 * error callback with no arguments.
 */
package com.dalrivio.bbbang.ui.main.conslor.view;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultRecordBean;

public interface MyConsultRecordView  extends BaseMvpView {
    void queryConsultRecord(MyConsultRecordBean data);

    void submitConsultRecord(BaseResponse data);

    void submitConsultRecordError();
}
