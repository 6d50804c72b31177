/*
 * MVP view callbacks for an earnings-record screen. Each of the four record kinds (member,
 * counselor, psychol, course) arrives as its own bean through a matching method, so an
 * implementing view must handle all four even if it shows only one.
 */
package com.dalrivio.bbbang.ui.members.view;

import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.members.bean.RecordConslorBean;
import com.dalrivio.bbbang.ui.members.bean.RecordCourseBean;
import com.dalrivio.bbbang.ui.members.bean.RecordPsyBean;
import com.dalrivio.bbbang.ui.members.bean.RecordVipBean;

public interface EarningsRecordView extends BaseMvpView{
    //查看会员记录
    void getMemberList(RecordVipBean recordVipBean);
    //查看咨询记录
    void getCounselorList(RecordConslorBean recordConslorBean);
    //查看解忧记录
    void getPsycholList(RecordPsyBean recordPsyBean);
    //查看课程记录
    void getCourseList(RecordCourseBean recordCourseBean);
}
