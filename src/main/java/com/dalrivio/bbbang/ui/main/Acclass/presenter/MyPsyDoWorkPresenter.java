/*
 * Sends one request to PsySubscribe carrying a task id, a student id, a list of strings and a text
 * content, and passes the MyPsyHomeWorkBean reply to the view. The context field is the only state
 * and goes first in the call.
 */
package com.dalrivio.bbbang.ui.main.Acclass.presenter;

import android.content.Context;

import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.PsySubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyHomeWorkBean;
import com.dalrivio.bbbang.ui.main.Acclass.view.MyPsyDoWorkView;

import java.util.List;

public class MyPsyDoWorkPresenter extends BasePresenter<MyPsyDoWorkView> {
    Context context;

    public MyPsyDoWorkPresenter(MyPsyDoWorkView mvpView, Context context) {
        super(mvpView);
        this.context = context;
    }
    public void  getMyPsyDoWork(int taskId,int studentId ,List<String> list,String content){
        // list and content go into the request as given, with taskId and studentId. Only a
        // successful reply reaches getMyPsyWork.
        PsySubscribe.getMyPsyDoWork(context,taskId,studentId,list,content, new OnSuccessAndFaultListener<MyPsyHomeWorkBean>() {
            @Override
            public void onSuccess(MyPsyHomeWorkBean result) {
                // The names differ between layers: the presenter method getMyPsyDoWork lands in
                // the view's getMyPsyWork.
                mMvpView.getMyPsyWork(result);

            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }
}
