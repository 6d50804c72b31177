/*
 * MVP view callbacks for a course-type screen, each delivering one loaded bean: top tabs, labels,
 * live courses, and the courses under a label.
 */
package com.dalrivio.bbbang.ui.members.view;

import com.dalrivio.bbbang.bean.LabelInfoBean;
import com.dalrivio.bbbang.bean.NewUserLablesBean;
import com.dalrivio.bbbang.bean.main.MainHomeTabBean;
import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.members.bean.CourseTypeLiveBean;

public interface CourseTypeView extends BaseMvpView {
    void getTopTabs(MainHomeTabBean topTab);
    /**
     * labelId comes back with the list, so the view can tell which label the result belongs to.
     */
    void getCourseList(LabelInfoBean labelInfoBeans, int labelId);
    void getLable(NewUserLablesBean labelInfoBeans);

    void getLiveCourse(CourseTypeLiveBean courseTypeLiveBean);

}
