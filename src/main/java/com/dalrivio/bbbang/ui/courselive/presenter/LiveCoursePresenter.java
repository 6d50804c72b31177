/*
 * Loads the course list for one live id through LiveSubscribe and hands the LiveCourseBean to
 * LiveCourseView. Failures are shown with IToast.
 */
package com.dalrivio.bbbang.ui.courselive.presenter;

import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.LiveSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.courselive.bean.LiveCourseBean;
import com.dalrivio.bbbang.ui.courselive.view.LiveCourseView;
import com.dalrivio.bbbang.utils.IToast;

public class LiveCoursePresenter extends BasePresenter<LiveCourseView> {
    public LiveCoursePresenter(LiveCourseView mMvpView) {
        super(mMvpView);
    }

    /**
     * liveId is sent as given. The view receives the whole bean and any filtering is left to it.
     */
    public void getLiveCourseList(int liveId) {
        LiveSubscribe.getLiveCourseList(liveId, new OnSuccessAndFaultListener<LiveCourseBean>() {
            @Override
            public void onSuccess(LiveCourseBean respone) {
                mMvpView.getLiveCourse(respone);
            }

            // On failure the view is not called; only the message is shown.
            @Override
            public void onFault(int errorcode, String msg) {
                IToast.show(msg);
            }
        });
    }
}
