/*
 * Sends a classId and keyword to PsySubscribe and passes the MyPsySearchBean reply to the view. On
 * failure it passes the error text to getMymerrorMsg instead, so the view hears back either way.
 */
package com.dalrivio.bbbang.ui.main.Acclass.presenter;

import android.content.Context;

import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.PsySubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsySearchBean;
import com.dalrivio.bbbang.ui.main.Acclass.view.MyPsySearchView;

public class MyPsySearchPresenter extends BasePresenter<MyPsySearchView> {
    Context context;

    public MyPsySearchPresenter(MyPsySearchView mvpView, Context context) {
        super(mvpView);
        this.context = context;
    }
    public void getMyPsySearch(int classId,String keyword){
        // The keyword goes out unchanged, so an empty or null keyword reaches the request as
        // given.
        PsySubscribe.getMyPsySearch(context,classId,keyword, new OnSuccessAndFaultListener<MyPsySearchBean>() {
            @Override
            public void onSuccess(MyPsySearchBean result) {
                mMvpView.getMyPsySearch(result);

            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                // errorCode is dropped. The view gets only the text, so it cannot branch on the
                // code.
                mMvpView.getMymerrorMsg(errorMsg);

            }
        });
    }
}
