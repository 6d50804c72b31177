package com.dalrivio.bbbang.ui.main.Acclass.presenter;

import android.content.Context;

import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.PsySubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyHomeTeacherListBean;
import com.dalrivio.bbbang.ui.main.Acclass.view.MyHomeTeacherView;

/**
 * 我的辅导老师
 *
 */
public class MyHomeTeacherPresenter extends BasePresenter<MyHomeTeacherView> {

    /**
     * Context kept from construction and used for the teacher request.
     */
    Context context;
    public MyHomeTeacherPresenter(MyHomeTeacherView mvpView, Context context) {
        super(mvpView);
        this.context=context;
    }
    //我的辅导老师
    public void getMyHomeTeacher(int teacherId){
        // The teacher is looked up by one teacher id. The full bean reaches the view, and a failure
        // produces neither a message nor a view call.
        PsySubscribe.getHomeTeacher(context, teacherId, new OnSuccessAndFaultListener<MyPsyHomeTeacherListBean>() {
            @Override
            public void onSuccess(MyPsyHomeTeacherListBean result) {
                mMvpView.getTeacherList(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }
}
