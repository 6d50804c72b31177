/*
 * Fetches the user's problem list with the Context saved at construction and passes the result
 * unchanged to MyProblemView through getProblem. The request has no arguments and no paging. A
 * failure ends silently, with no toast and no view call.
 */
package com.dalrivio.bbbang.ui.main.Acclass.presenter;

import android.content.Context;

import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.PsySubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyProblemListBean;
import com.dalrivio.bbbang.ui.main.Acclass.view.MyProblemView;

/**
 * 我的问题
 *
 */
public class MyProblemPresenter extends BasePresenter<MyProblemView> {

    Context context;

    public MyProblemPresenter(MyProblemView mvpView, Context context) {
        super(mvpView);
        this.context=context;
    }

    public void getMyProblem() {
        PsySubscribe.getMyProblem(context, new OnSuccessAndFaultListener<MyPsyProblemListBean>() {
            @Override
            public void onSuccess(MyPsyProblemListBean result) {
                mMvpView.getProblem(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
            }
        });
    }
}
