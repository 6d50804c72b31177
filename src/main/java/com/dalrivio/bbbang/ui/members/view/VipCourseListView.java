/*
 * Single MVP view callback through which a screen receives one VipCourseMustListBean holding its
 * list data.
 */
package com.dalrivio.bbbang.ui.members.view;

import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.members.bean.VipCourseMustListBean;

/**获取课程内容下的列表数据*/
public interface VipCourseListView extends BaseMvpView{
    void getVipCourseList(VipCourseMustListBean vipCourseMustListBean);
}
