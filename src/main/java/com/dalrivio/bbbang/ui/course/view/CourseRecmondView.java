/*
 * These are the callbacks the course recommendation presenter invokes with its results: the
 * recommendation list or its failure, label search results, and recommended course data.
 */
package com.dalrivio.bbbang.ui.course.view;

import com.dalrivio.bbbang.bean.BigBossBean;
import com.dalrivio.bbbang.bean.SearchBean;
import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.base.CourseRecommendBean;

public interface CourseRecmondView extends BaseMvpView {
    void getRecmondList(BigBossBean searchBean);

    void getRecmondLable(SearchBean searchBean);

    void getRecmondListFild();

    void getRecommendCourseData(CourseRecommendBean response);
}
