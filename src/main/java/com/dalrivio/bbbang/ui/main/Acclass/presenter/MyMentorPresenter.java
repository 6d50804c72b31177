/*
 * Fetches the user's mentor list with the Context saved at construction and hands the whole bean
 * to MyMentorView through getMentor. It takes no arguments, so each call repeats the same request.
 * A failure leaves the view untouched and shows nothing.
 */
package com.dalrivio.bbbang.ui.main.Acclass.presenter;

import android.content.Context;

import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.PsySubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyMentorListBean;
import com.dalrivio.bbbang.ui.main.Acclass.view.MyMentorView;

/**
 * 我的导师
 */
public class MyMentorPresenter extends BasePresenter<MyMentorView> {

    Context context;


    public MyMentorPresenter(MyMentorView mvpView, Context context) {
        super(mvpView);
        this.context = context;
    }

    public void getMyMentor(){
        PsySubscribe.getMentorList(context, new OnSuccessAndFaultListener<MyPsyMentorListBean>() {
            @Override
            public void onSuccess(MyPsyMentorListBean result) {
                mMvpView.getMentor(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }
}
