/*
 * Delivers leave time slots and leave detail as typed beans, and the leave submission result as a
 * plain BaseResponse.
 */
package com.dalrivio.bbbang.ui.main.conslor.view;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultLeaveDetailBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.TeacherTimeBean;

public interface MyConsultLeaveView  extends BaseMvpView {
    void MyConsultleaveTime(TeacherTimeBean teacherTimeBean);
    void MyConsultleave(MyConsultLeaveDetailBean myConsultLeaveDetailBean);
    /**
     * Only this submit callback receives the untyped BaseResponse.
     */
    void MyConsultleaveSubmit(BaseResponse baseResponse);
}
