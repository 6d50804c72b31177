/*
 * Loads a page of MyPsyjobListBean for a classId through PsySubscribe and passes it to the view.
 * On failure it passes the message text to geterrorMsg, so every request gets one view call back.
 */
package com.dalrivio.bbbang.ui.main.Acclass.presenter;

import android.content.Context;

import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.PsySubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyjobListBean;
import com.dalrivio.bbbang.ui.main.Acclass.view.MyPsyWorkView;

public class MyPsyWorkPresenter extends BasePresenter<MyPsyWorkView> {
    Context context;

    public MyPsyWorkPresenter(MyPsyWorkView mvpView, Context context) {
        super(mvpView);
        this.context = context;
    }
    public void getMyPsyWork(int classId,int page ){
        // classId and page are forwarded without range checks, so a zero or negative page reaches
        // the request as given.
        PsySubscribe.getMyPsyWork(context,classId,page, new OnSuccessAndFaultListener<MyPsyjobListBean>() {
            @Override
            public void onSuccess(MyPsyjobListBean result) {
                mMvpView.getMyPsyWork(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                // errorCode is dropped here. The view sees only the message.
                mMvpView.geterrorMsg(errorMsg);

            }
        });
    }
}
