/*
 * Asks PsySubscribe for a MyPsySeniorBean by student id, passing the stored context first, and
 * gives the reply to the view's getSenior.
 */
package com.dalrivio.bbbang.ui.main.Acclass.presenter;

import android.content.Context;

import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.PsySubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsySeniorBean;
import com.dalrivio.bbbang.ui.main.Acclass.view.MySeniorView;

public class MySeniorPresenter extends BasePresenter<MySeniorView> {
    Context context;

    public MySeniorPresenter(MySeniorView mvpView, Context context) {
        super(mvpView);
        this.context = context;
    }
    public void getMySenior(int studentId){
        // studentId is sent as given. Only successful replies reach getSenior, and a failure produces
        // no view call.
        PsySubscribe.getSeniorList(context,studentId, new OnSuccessAndFaultListener<MyPsySeniorBean>() {
            @Override
            public void onSuccess(MyPsySeniorBean result) {
                // Note the names. The view method is getSenior, and the bean is MyPsySeniorBean,
                // not the MyPsySeniorsBean that MyPsySeniorPresenter receives.
                mMvpView.getSenior(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }
}
