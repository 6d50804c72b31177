/*
 * Presenter for a course's homework. It loads work entries, submits new work and deletes work
 * through CourseDetailSubscribe, and signals CourseWorkView through mMvpView when a request
 * succeeds. The Context given at construction is stored and reused for the list and submit
 * requests, while deletion sends only the id. Each call is independent and asynchronous, so the
 * view learns of results only through its callbacks.
 */
package com.dalrivio.bbbang.ui.course.presenter;

import android.content.Context;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.course.CourseWorkBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.CourseDetailSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.course.view.CourseWorkView;

public class CourseWorkPresenter extends BasePresenter<CourseWorkView> {

    Context context;

    public CourseWorkPresenter(CourseWorkView mvpView, Context context) {
        super(mvpView);
        this.context = context;
    }

    /**
     * Fetches work from offset for the package and course. The values go out as given.
     */
    public void getworklist(int offset, int coursePackageId, int courseId) {
        // The loaded CourseWorkBean is passed to the view's getCourseWorkList as it is.
        CourseDetailSubscribe.getWorkList(context, offset, coursePackageId, courseId, new OnSuccessAndFaultListener<CourseWorkBean>() {
            @Override
            public void onSuccess(CourseWorkBean response) {
                mMvpView.getCourseWorkList(response);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Submits content for camp_work_id. The course, package and assistant class ids are Strings
     * here, though getworklist takes its ids as ints. The correct and hidden values are forwarded
     * unchanged. On success sendDiscuss is called without the response body.
     */
    public void TrainPushWork(int camp_work_id, String content, String course_id, String course_package_id, String assistant_class_id, int correct, int hidden) {
        CourseDetailSubscribe.trainPushWork(context, camp_work_id, content, course_id, course_package_id, assistant_class_id, correct, hidden, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                mMvpView.sendDiscuss();
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Success triggers the view's deleteWork without the id, so the view itself has to know which
     * item was removed.
     */
    public void deleteWork(int id) {
        CourseDetailSubscribe.deleteWork( id, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                mMvpView.deleteWork();
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }

}
