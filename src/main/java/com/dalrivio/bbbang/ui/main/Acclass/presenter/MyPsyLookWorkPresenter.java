/*
 * Wraps three PsySubscribe requests around a screen's work data. The first loads work by task and
 * student id; the other two each take a single Work_id. Two of them pass their bean to the view
 * method of the same name. The third, getQuXiaoyou, delivers nothing to the view. Every call
 * passes the shared context first.
 */
package com.dalrivio.bbbang.ui.main.Acclass.presenter;

import android.content.Context;

import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.PsySubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyLookWrokBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyQuxiaoBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsySeniorHuiListBean;
import com.dalrivio.bbbang.ui.main.Acclass.view.MyPsyLookWorkView;

public class MyPsyLookWorkPresenter extends BasePresenter<MyPsyLookWorkView> {
    Context context;

    public MyPsyLookWorkPresenter(MyPsyLookWorkView mvpView, Context context) {
        super(mvpView);
        this.context = context;
    }
    /**
     * Loads one task's work for a student. A failed load is not reported, so the view gets no
     * reply for it.
     */
    public void  getMyPsyLookWork(int taskId,int studentId){
        PsySubscribe.getMyPsyLookWork(context,taskId,studentId, new OnSuccessAndFaultListener<MyPsyLookWrokBean>() {
            @Override
            public void onSuccess(MyPsyLookWrokBean result) {
                mMvpView.getMyPsyLookWork(result);

            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }
    public void getMyPsyHuiFu(int Work_id){
        // Work_id alone selects the MyPsySeniorHuiListBean reply. On success the reply goes to
        // getMyPsyHuiFu; on failure nothing is called.
        PsySubscribe.getMyPsyHuiFu(context,Work_id, new OnSuccessAndFaultListener<MyPsySeniorHuiListBean>() {
            @Override
            public void onSuccess(MyPsySeniorHuiListBean result) {
                mMvpView.getMyPsyHuiFu(result);

            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }

    public void getQuXiaoyou(int Work_id){
        // Both callbacks are empty. The MyPsyQuxiaoBean reply is dropped and the view gets no call
        // on success or failure, so any screen update after this request has to be done by the
        // caller itself.
        PsySubscribe.getCancelWork(context,Work_id, new OnSuccessAndFaultListener<MyPsyQuxiaoBean>() {
            @Override
            public void onSuccess(MyPsyQuxiaoBean result) {

            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }
}
