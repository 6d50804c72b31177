/*
 * Fetches course data for a course-type screen and hands each response to a CourseTypeView
 * callback. Each public method starts one MainSubscribe request with an anonymous
 * OnSuccessAndFaultListener. On success the result goes to the view method that matches it; on
 * failure three of the five methods show the error text as a toast. The methods share no state of
 * their own, so nothing here forces an order of calls. getVipCourseList and getVipCourseMajorList
 * both land in the view's getCourseList, and the view can tell them apart only by the id that
 * comes back with the result.
 */
package com.dalrivio.bbbang.ui.members.presenter;

import android.content.Context;

import com.dalrivio.bbbang.bean.LabelInfoBean;
import com.dalrivio.bbbang.bean.NewUserLablesBean;
import com.dalrivio.bbbang.bean.main.MainHomeTabBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.members.bean.CourseTypeLiveBean;
import com.dalrivio.bbbang.ui.members.view.CourseTypeView;
import com.dalrivio.bbbang.utils.IToast;

public class CourseTypePresenter extends BasePresenter<CourseTypeView> {

    /**
     * The view passed here goes to BasePresenter, and every callback below reaches it through the
     * inherited mMvpView.
     */
    public CourseTypePresenter(CourseTypeView mvpView) {
        super(mvpView);
    }

    public void getMainHomeTab() {
        // LoveSharePresenter.getMainHomeTab makes this same call with the same argument 1, but
        // sends the resulting MainHomeTabBean to getCourseTabs rather than getTopTabs.
        MainSubscribe.getmainHomeItem(1, new OnSuccessAndFaultListener<MainHomeTabBean>() {
            @Override
            public void onSuccess(MainHomeTabBean result) {
                mMvpView.getTopTabs(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                // Only the message is shown: errorCode is dropped and the view gets no callback
                // for the failure.
                IToast.show(errorMsg);
            }
        });
    }
    /**
     * The labelId is passed back with the result because this request and getVipCourseMajorList
     * both report through getCourseList.
     */
    public void getVipCourseList(Context context, int labelId) {
        MainSubscribe.getLabelInfo(context, labelId, new OnSuccessAndFaultListener<LabelInfoBean>() {
            @Override
            public void onSuccess(LabelInfoBean result) {
                mMvpView.getCourseList(result,labelId);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }
    /**
     * This shares getCourseList with getVipCourseList, so only the echoed majorRolesId is passed
     * along with the result.
     */
    public void getVipCourseMajorList(Context context, int majorRolesId) {
        MainSubscribe.getVipCourseMajorList(context, majorRolesId, new OnSuccessAndFaultListener<LabelInfoBean>() {
            @Override
            public void onSuccess(LabelInfoBean result) {
                mMvpView.getCourseList(result, majorRolesId);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }
    public void getLiveCourse(Context context, int labelId) {
        // Takes the same labelId parameter as getVipCourseList but calls a different endpoint, and
        // the id is not passed back because the view's getLiveCourse has only this one source.
        MainSubscribe.getLiveCourse(context,labelId,new OnSuccessAndFaultListener<CourseTypeLiveBean>() {
            @Override
            public void onSuccess(CourseTypeLiveBean result) {
                mMvpView.getLiveCourse(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }

    public void getLable() {
        // Unlike the course requests above, this needs no Context or id, and the NewUserLablesBean
        // goes straight to the view's getLable.
        MainSubscribe.NewUserLables(new OnSuccessAndFaultListener<NewUserLablesBean>() {
            @Override
            public void onSuccess(NewUserLablesBean result) {
                mMvpView.getLable(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });

    }

}
