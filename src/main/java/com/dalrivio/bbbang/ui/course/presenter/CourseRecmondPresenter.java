/*
 * Presenter for the course recommendation screen. Each public method starts one asynchronous
 * request through MainSubscribe or UserInfoSubscribe and, when it succeeds, hands the parsed bean
 * straight to the matching CourseRecmondView callback through mMvpView. No request state is kept
 * between calls, so the methods can run in any order, and results reach the view only through
 * these callbacks, never as return values. A failure of the recommendation list request is
 * forwarded as getRecmondListFild.
 */
package com.dalrivio.bbbang.ui.course.presenter;

import android.content.Context;

import com.dalrivio.bbbang.bean.BigBossBean;
import com.dalrivio.bbbang.bean.SearchBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.net.subscribe.UserInfoSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.base.CourseRecommendBean;
import com.dalrivio.bbbang.ui.course.view.CourseRecmondView;

public class CourseRecmondPresenter extends BasePresenter<CourseRecmondView> {

    Context context;

    public CourseRecmondPresenter(CourseRecmondView mvpView, Context context) {
        super(mvpView);
        this.context = context;
    }

    /**
     * Loads recommendation data for id through getBigBossInfo. The view gets either the
     * BigBossBean or, on any fault, the no-argument getRecmondListFild callback, which carries
     * neither the error code nor the message.
     */
    public void getRecmondList(int id) {
        MainSubscribe.getBigBossInfo(id, new OnSuccessAndFaultListener<BigBossBean>() {
            @Override
            public void onSuccess(BigBossBean response) {
                mMvpView.getRecmondList(response);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                mMvpView.getRecmondListFild();
            }
        });
    }

    /**
     * Searches by the label keyword and passes the SearchBean result to getRecmondLable.
     */
    public void getRecmondLable(String keyword) {
        UserInfoSubscribe.coursesearch(keyword, new OnSuccessAndFaultListener<SearchBean>() {
            @Override
            public void onSuccess(SearchBean response) {
                mMvpView.getRecmondLable(response);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
            }
        });
    }


    /**
     * Uses the context argument, not the field, for this request. The id and type values are
     * passed through unchanged.
     */
    public void getRecommendCourseData(Context context,int id, String type) {
        // The CourseRecommendBean from this request goes to the view's getRecommendCourseData as
        // it arrives.
        MainSubscribe.getRecommendCourseData(context, id, type, new OnSuccessAndFaultListener<CourseRecommendBean>() {
            @Override
            public void onSuccess(CourseRecommendBean response) {
                mMvpView.getRecommendCourseData(response);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }
}
