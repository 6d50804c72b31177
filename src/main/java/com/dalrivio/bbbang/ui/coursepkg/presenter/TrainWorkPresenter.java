/*
 * Sends a homework submission through CourseDetailSubscribe and tells the view only when it
 * succeeds. A fault is dropped, so the view never learns of a failure.
 */
package com.dalrivio.bbbang.ui.coursepkg.presenter;

import android.content.Context;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.CourseDetailSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.coursepkg.view.TrainWorkView;

public class TrainWorkPresenter extends BasePresenter<TrainWorkView> {
    Context context;

    public TrainWorkPresenter(TrainWorkView baseView, Context context) {
        super(baseView);
        this.context = context;
    }

    public void TrainPushWork(String content, String course_id,String course_package_id,String assistant_class_id, int correct,int hidden) {
        // Passes a fixed 0 ahead of the content and forwards the other arguments unchanged and in
        // order, using the context given to the constructor.
        CourseDetailSubscribe.trainPushWork(context, 0,content,  course_id,  course_package_id,assistant_class_id, correct,hidden, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                mMvpView.pushWorkSuccess();
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
            }
        });
    }
}
