package com.dalrivio.bbbang.ui.main.Acclass.view;

import com.dalrivio.bbbang.bean.MiniAudiosBean;
import com.dalrivio.bbbang.bean.course.CourseVideoSizeBean;
import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyCourseDetailCourseBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyCreditsListBean;

public interface MyPsyCourseView extends BaseMvpView {
    void getMyPsyCourseDtail(MyPsyCourseDetailCourseBean myPsyCourseDetailCourseBean);

    /**
     * Receives only a collection id, while cancelCourseCollect takes no arguments.
     */
    void addCourseCollect(int collectionId);

    void cancelCourseCollect();

    void getCreditDetail(MyPsyCreditsListBean myPsyCreditsListBean);

    /**
     * coursePackageId and courseId arrive as separate ints next to the audio data.
     */
    void getMiniData(MiniAudiosBean data,int coursePackageId, int courseId);

    void getCourseFileSize(CourseVideoSizeBean courseVideoSizeBean);

    /**
     * No-argument counterpart of getCourseFileSize that carries no size data.
     */
    void getCourseFileSizeFiled();
}
