/*
 * Extends BaseMvpView with one method receiving a LiveCourseBean result.
 */
package com.dalrivio.bbbang.ui.courselive.view;

import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.courselive.bean.LiveCourseBean;

public interface LiveCourseView extends BaseMvpView {
    void getLiveCourse(LiveCourseBean bean);
}
