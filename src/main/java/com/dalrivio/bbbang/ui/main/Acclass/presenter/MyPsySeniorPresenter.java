/*
 * Requests a MyPsySeniorsBean from PsySubscribe, using only the stored context, and passes it to
 * the view's getMyPsySenior.
 */
package com.dalrivio.bbbang.ui.main.Acclass.presenter;

import android.content.Context;

import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.PsySubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsySeniorsBean;
import com.dalrivio.bbbang.ui.main.Acclass.view.MyPsySeniorView;

public class MyPsySeniorPresenter extends BasePresenter<MyPsySeniorView> {
    Context context;

    public MyPsySeniorPresenter(MyPsySeniorView mvpView, Context context) {
        super(mvpView);
        this.context = context;
    }
    public void getMyPsySenior(){
        // Nothing is sent apart from context. A failed request calls no view method.
        PsySubscribe.getMyPsySenior(context, new OnSuccessAndFaultListener<MyPsySeniorsBean>() {
            @Override
            public void onSuccess(MyPsySeniorsBean result) {
                mMvpView.getMyPsySenior(result);

            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }
}
