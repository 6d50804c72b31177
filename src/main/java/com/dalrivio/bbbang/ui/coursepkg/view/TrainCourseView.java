/*
 * Declares the MVP view callback that receives a CourseListIndexBean of training courses.
 */
package com.dalrivio.bbbang.ui.coursepkg.view;

import com.dalrivio.bbbang.bean.course.CourseListIndexBean;
import com.dalrivio.bbbang.ui.base.BaseMvpView;

public interface TrainCourseView extends BaseMvpView {


    void getTrainList(CourseListIndexBean courseListIndexBean);
}
