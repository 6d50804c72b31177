/*
 * Relays two requests from a screen to PsySubscribe. The first looks up a MyPsyCourseWrokBean by
 * four ids; the second fetches a MyPsyIdentityBean using only the context. Each success goes to
 * the view method of the same name, and a failure produces no view call. The context field set in
 * the constructor is the only state.
 */
package com.dalrivio.bbbang.ui.main.Acclass.presenter;

import android.content.Context;

import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.PsySubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyCourseWrokBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyIdentityBean;
import com.dalrivio.bbbang.ui.main.Acclass.view.MyPsyCourseWorkView;

public class MyPsyCourseWorkPresenter extends BasePresenter<MyPsyCourseWorkView> {
    Context context;

    public MyPsyCourseWorkPresenter(MyPsyCourseWorkView mvpView, Context context) {
        super(mvpView);
        this.context = context;
    }
    /**
     * The ids go first and context last, unlike most PsySubscribe calls in this package.
     */
    public void getMyPsyCourseTask(int course_package_id,int course_id,int class_id,int student_id){
        // The four ids are forwarded unchanged. Only a successful reply reaches getMyPsyCourseTask.
        PsySubscribe.getMyPsyCourseTask(course_package_id,course_id,class_id,student_id,context, new OnSuccessAndFaultListener<MyPsyCourseWrokBean>() {
            @Override
            public void onSuccess(MyPsyCourseWrokBean result) {
                mMvpView.getMyPsyCourseTask(result);

            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Takes no arguments, so context is the only input given to PsySubscribe.getPsyidentity.
     */
    public void getPsyidentity(){
        PsySubscribe.getPsyidentity(context, new OnSuccessAndFaultListener<MyPsyIdentityBean>() {
            @Override
            public void onSuccess(MyPsyIdentityBean result) {
                mMvpView.getPsyidentity(result);

            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }

}
