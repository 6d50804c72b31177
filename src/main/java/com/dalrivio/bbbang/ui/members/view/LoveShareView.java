/*
 * MVP view callbacks for a sharing screen: four record lists, one per kind and each with its own
 * bean, plus course tab data in a MainHomeTabBean, the same type CourseTypeView receives through
 * getTopTabs. An implementer must provide all five methods even when only one kind is on screen.
 */
package com.dalrivio.bbbang.ui.members.view;

import com.dalrivio.bbbang.bean.main.MainHomeTabBean;
import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.members.bean.LoveShareConslorBean;
import com.dalrivio.bbbang.ui.members.bean.LoveShareCourseBean;
import com.dalrivio.bbbang.ui.members.bean.LoveShareMemberBean;
import com.dalrivio.bbbang.ui.members.bean.LoveSharePsyBean;

public interface LoveShareView extends BaseMvpView{
    //查看会员课程记录
    void getMemberList(LoveShareMemberBean loveShareMemberBean);
    //查看咨询课程记录
    void getCounselorList(LoveShareConslorBean loveShareCounselorBean);
    //查看解忧课程记录
    void getPsycholList(LoveSharePsyBean loveSharePsychoBean);
    //查看其他课程记录
    void getCourseList(LoveShareCourseBean loveShareCourseBean);
    /**获取课程分类下面的列表数据*/
    void getCourseTabs(MainHomeTabBean topTab);
}
