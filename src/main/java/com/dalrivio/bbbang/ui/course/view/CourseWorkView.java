/*
 * These are the callbacks CourseWorkPresenter invokes after the work list loads, new work is
 * submitted or work is deleted.
 */
package com.dalrivio.bbbang.ui.course.view;

import com.dalrivio.bbbang.bean.course.CourseWorkBean;
import com.dalrivio.bbbang.ui.base.BaseMvpView;

public interface CourseWorkView extends BaseMvpView {
    void getCourseWorkList(CourseWorkBean response);

    void sendDiscuss();

    void deleteWork();
}
