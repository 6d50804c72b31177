package com.dalrivio.bbbang.ui.course.presenter;

import android.content.Context;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.course.CourseWorkBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.CourseDetailSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.course.view.CourseWorkView;

/**
 * Presenter for course work. It lists, posts and deletes work, and reports each success to
 * CourseWorkView.
 */
public class CourseWorkPresenter extends BasePresenter<CourseWorkView> {

    Context context;

    public CourseWorkPresenter(CourseWorkView mvpView, Context context) {
        super(mvpView);
        this.context = context;
    }

    /**
     * Fetches one page of work for the course id. The page and pageSize values go out as given.
     */
    public void getworklist(int id, int page, int pageSize) {
        CourseDetailSubscribe.getWorkList(context, id, page, pageSize, new OnSuccessAndFaultListener<CourseWorkBean>() {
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
     * Posts a work entry. sendDiscuss runs only after the server reports success.
     */
    public void TrainPushWork(int course_id, String title, String content, String ossResourceUploadUrl, String ossVideoUrl, int orginal_discuss_id, int coursesection_id) {
        CourseDetailSubscribe.trainPushWork(context, course_id, title, content, ossResourceUploadUrl, ossVideoUrl, orginal_discuss_id, coursesection_id, new OnSuccessAndFaultListener<BaseResponse>() {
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
     * Deletes by id without a context, unlike the other two calls. The view hears of it only on
     * success.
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
