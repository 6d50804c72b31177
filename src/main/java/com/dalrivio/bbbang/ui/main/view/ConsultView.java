/*
 * Declares the callbacks a consult page view implements, one per content section. The sections are
 * index data, banner, course package, tests, discussion posts, share data and the course package
 * list, and each arrives as its own bean type.
 */
package com.dalrivio.bbbang.ui.main.view;

import com.dalrivio.bbbang.bean.course.CourseListIndexBean;
import com.dalrivio.bbbang.bean.mwmd.DiscussBean;
import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.bean.CommentBannerBean;
import com.dalrivio.bbbang.ui.main.bean.CommentShareData;
import com.dalrivio.bbbang.ui.main.bean.ConsultIndexBean;
import com.dalrivio.bbbang.ui.main.bean.HomePackageBean;
import com.dalrivio.bbbang.ui.main.bean.VipTestListBean;

public interface ConsultView extends BaseMvpView {
    void getConsultData(ConsultIndexBean bean);
    void getConsultBanner(CommentBannerBean bean);
    void getConsultCourse(HomePackageBean bean);
    void getConsultTest(VipTestListBean bean);
    void getConsultMwmd(DiscussBean bean);
    void getShareData(CommentShareData bean);
    /**
     * Receives a CourseListIndexBean, a different type from the HomePackageBean that
     * getConsultCourse receives.
     */
    void getCoursePackageList(CourseListIndexBean bean);
}
