package com.dalrivio.bbbang.ui.coursepkg.presenter;

import android.content.Context;

import com.dalrivio.bbbang.bean.course.CourseListIndexBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.CourseDetailSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.coursepkg.view.TrainCourseView;

public class TrainCoursePresenter extends BasePresenter<TrainCourseView> {
      Context context;
    public TrainCoursePresenter(TrainCourseView baseView, Context context) {
        super(baseView);
        this.context=context;
    }
    /**
     * Fetches the package's course list from offset, passing both through unchanged. Only a
     * successful result reaches the view; on a fault the view hears nothing.
     */
    public void getTrainList(int offset, int coursePackageId) {
        CourseDetailSubscribe.getCourseListIndex(context,offset,coursePackageId, new OnSuccessAndFaultListener<CourseListIndexBean>() {
            @Override
            public void onSuccess(CourseListIndexBean result) {
                mMvpView.getTrainList(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
            }
        });
    }
}
