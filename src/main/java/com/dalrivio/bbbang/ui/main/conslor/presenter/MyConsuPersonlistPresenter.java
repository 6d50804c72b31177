/*
 * Loads the personal list for one room and passes the parsed bean to the view's queryPersonalist
 * callback. The Context is captured once in the constructor and reused for every request, so the
 * presenter keeps a reference to it for its whole lifetime.
 */
package com.dalrivio.bbbang.ui.main.conslor.presenter;

import android.content.Context;

import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.ConsultSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultPerdonlistBean;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultPersonalistView;

public class MyConsuPersonlistPresenter extends BasePresenter<MyConsultPersonalistView>{

    private Context context;

    public MyConsuPersonlistPresenter(MyConsultPersonalistView mView, Context context) {
        super(mView);
        this.context=context;
    }
    public void MyConsultPersonalist(int roomId){
       // roomId comes before context in this call. A failed request is dropped without a toast or
       // a view call.
       ConsultSubscribe.createPersonalist(roomId,context,new OnSuccessAndFaultListener<MyConsultPerdonlistBean>() {
            @Override
            public void onSuccess(MyConsultPerdonlistBean myConsultPerdonlistBean) {
            mMvpView.queryPersonalist(myConsultPerdonlistBean);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }

}
