/*
 * Links a course screen's view to network requests. Each public method passes its arguments to a
 * static call on PsySubscribe or CourseDetailSubscribe, together with an anonymous
 * OnSuccessAndFaultListener. That listener hands the reply to one matching method on mMvpView, the
 * MyPsyCourseView given to BasePresenter. The only state the methods share is the context field.
 * No method depends on another having run first, so callers may use them in any order, and each
 * reply comes back through its own view method.
 */
package com.dalrivio.bbbang.ui.main.Acclass.presenter;

import android.content.Context;

import com.dalrivio.bbbang.bean.DoCollectBean;
import com.dalrivio.bbbang.bean.MiniAudiosBean;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.course.CourseVideoSizeBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.CourseDetailSubscribe;
import com.dalrivio.bbbang.net.subscribe.PsySubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyCourseDetailCourseBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyCreditsListBean;
import com.dalrivio.bbbang.ui.main.Acclass.view.MyPsyCourseView;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;

/**
 * 新版心理课程列表
 */
public class MyPsyCoursePresenter extends BasePresenter<MyPsyCourseView> {
    /**
     * Set once in the constructor and passed to both PsySubscribe calls here. The
     * CourseDetailSubscribe calls never receive it.
     */
    Context context;

    public MyPsyCoursePresenter(MyPsyCourseView mvpView, Context context) {
        super(mvpView);
        this.context = context;
    }

    /**
     * 心理课详情
     */
    public void getMyPsyCourseDetail(int coursePackageId, int courseId, int classId) {
        // The ids go first and context last, the reverse of getCreditsList below. onFault is
        // empty, so a failed request calls no view method at all.
        PsySubscribe.getMyPsyCourseDetail(coursePackageId, courseId, classId, context, new OnSuccessAndFaultListener<MyPsyCourseDetailCourseBean>() {
            @Override
            public void onSuccess(MyPsyCourseDetailCourseBean result) {
                mMvpView.getMyPsyCourseDtail(result);

            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * 收藏课程
     */
    public void doCollectCourse(int coursePackageId, int id) {
        // The subscriber takes the id first and the package id second, the reverse of this
        // method's parameter order.
        CourseDetailSubscribe.doCollectCourse(id, coursePackageId, 1,
                new OnSuccessAndFaultListener<DoCollectBean>() {

                    @Override
                    public void onSuccess(DoCollectBean result) {
                        // Only collect_id, read from the reply's data object, reaches the view,
                        // not the whole DoCollectBean.
                        mMvpView.addCourseCollect(result.getData().getCollect_id());
                    }

                    @Override
                    public void onFault(int errorCode, String errorMsg) {
                        // The "" prefix makes string concatenation turn a null errorMsg into the
                        // text "null", so IToast.show gets a String instead of null.
                        IToast.show("" + errorMsg);
                    }
                });
    }

    /**
     * 取消收藏
     *
     * @param id 收藏Item ID
     */
    public void cancelCollectCourse(int id) {
        // Only this one id is sent. The success call to cancelCourseCollect carries no data, so
        // the view cannot learn from it which item was removed.
        CourseDetailSubscribe.delCollectCourse(id, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                mMvpView.cancelCourseCollect();
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show("" + errorMsg);
            }
        });
    }

    /**
     * 请求迷你播放器数据
     */
    public void getMiniData(int coursePackageId, int courseId) {
        // Ids go out as (courseId, coursePackageId), swapped from this method's order. The view
        // gets them back in the caller's order with the data.
        CourseDetailSubscribe.miniPlayer(courseId, coursePackageId,
                new OnSuccessAndFaultListener<MiniAudiosBean>() {

                    @Override
                    public void onSuccess(MiniAudiosBean result) {
                        mMvpView.getMiniData(result, coursePackageId, courseId);
                    }

                    @Override
                    public void onFault(int errorCode, String errorMsg) {
                        // A failure is only logged through ILog.e. The view gets no call, unlike
                        // the collect methods, which show a toast.
                        ILog.e("getMiniData onFault(), " + errorMsg);
                    }
                });
    }

    /**
     * 获取当前课程的下载视频大小
     */
    public void getCourseFileSize(int itemId) {
        // Unlike most requests in this class, a failure here is passed to the view through
        // getCourseFileSizeFiled, so the view hears back either way.
        CourseDetailSubscribe.getCourseSize(itemId, new OnSuccessAndFaultListener<CourseVideoSizeBean>() {
            @Override
            public void onSuccess(CourseVideoSizeBean result) {
                mMvpView.getCourseFileSize(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                mMvpView.getCourseFileSizeFiled();
            }
        });
    }

    /**
     * 上报学习进度
     *
     * @param courseId    course id
     * @param total       course length, sent as total
     * @param currentTime 已学习时长 精确到秒
     */
    public void learningProgress(int courseId, int total, int currentTime) {
        // The three values are forwarded in the same order they arrive. Both callbacks are empty,
        // so this method never tells the view whether the report was accepted.
        CourseDetailSubscribe.learningProgress(courseId, total, currentTime, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * 新课获奖列表
     */
    public void getCreditsDetail(int page, int size) {
        // Context comes first here, then page and size. No check is made on page or size, so zero
        // or negative values reach the request unchanged.
        PsySubscribe.getCreditsList(context, page, size, new OnSuccessAndFaultListener<MyPsyCreditsListBean>() {
            @Override
            public void onSuccess(MyPsyCreditsListBean result) {
                mMvpView.getCreditDetail(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }
}
