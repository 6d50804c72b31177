/*
 * Serves a work-detail screen with six PsySubscribe requests, each keyed by work, class or user
 * ids and a page. There are two overload pairs: getMyPsyWorkDetail and getMyPsyYouXuiWorkDetail.
 * Both forms of each pair report to the same view method, so the view handles replies identically
 * whichever form was used. Every request passes the shared context first. Every onFault is empty,
 * so no failure reaches the view.
 */
package com.dalrivio.bbbang.ui.main.Acclass.presenter;

import android.content.Context;

import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.PsySubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyLookWrokBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsySeniorPinyuBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyYouXuiWorkBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyYouxuiListBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyjobBean;
import com.dalrivio.bbbang.ui.main.Acclass.view.MyPsyWorkDetailView;

public class MyPsyWorkDetailPresenter extends BasePresenter<MyPsyWorkDetailView> {
    Context context;

    public MyPsyWorkDetailPresenter(MyPsyWorkDetailView mvpView, Context context) {
        super(mvpView);
        this.context = context;
    }
    /*
     *作业详情
     */
    public void getMyPsyWorkDetail(int work_id){
        // The one-argument form sends no user id. The two-argument form below adds user_id to the
        // same PsySubscribe name.
        PsySubscribe.getMyPsyWorkDetail(context,work_id,  new OnSuccessAndFaultListener<MyPsyjobBean>() {
            @Override
            public void onSuccess(MyPsyjobBean result) {
                mMvpView.getMyPsyWorkDetail(result);

            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }
    /*
     *作业详情
     */
    public void getMyPsyWorkDetail(int work_id,int user_id){
        // Both overloads answer through getMyPsyWorkDetail, so the view cannot tell whether
        // user_id was sent.
        PsySubscribe.getMyPsyWorkDetail(context,work_id,user_id,  new OnSuccessAndFaultListener<MyPsyjobBean>() {
            @Override
            public void onSuccess(MyPsyjobBean result) {
                // The view receives this as getMyPsyWorkDetail, just like a reply from the
                // one-argument overload.
                mMvpView.getMyPsyWorkDetail(result);

            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }
    /*
    优秀作业详情
     */
    public void getMyPsyYouXuiWorkDetail(int class_id,int work_id,int page){
        // This overload and the two-argument one both deliver to getMyPsyYouXuiWorkDetail. A reply
        // does not show whether work_id was part of the request.
        PsySubscribe.getMyPsyYouXuiWorkDetail(context,class_id,work_id,page,  new OnSuccessAndFaultListener<MyPsyYouXuiWorkBean>() {
            @Override
            public void onSuccess(MyPsyYouXuiWorkBean result) {
                // class_id, work_id and page go out in this order after context.
                mMvpView.getMyPsyYouXuiWorkDetail(result);

            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }
    /*
    优秀作业详情
     */
    public void getMyPsyYouXuiWorkDetail(int class_id,int page){
        // Without work_id the subscriber gets (context, class_id, page). Java selects an overload
        // by argument count, so dropping work_id switches to a different PsySubscribe overload.
        PsySubscribe.getMyPsyYouXuiWorkDetail(context,class_id,page  ,   new OnSuccessAndFaultListener<MyPsyYouXuiWorkBean>() {
            @Override
            public void onSuccess(MyPsyYouXuiWorkBean result) {
                mMvpView.getMyPsyYouXuiWorkDetail(result);

            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }

    /*
     *作业获取师兄，师姐评语
     */
    public void getMyPsySeniorPingYu(int work_id){
        // work_id is the only key. The MyPsySeniorPinyuBean reply goes to getMyPsySeniorPingYu.
        PsySubscribe.getMyPsySeniorPingYu(context,work_id, new OnSuccessAndFaultListener<MyPsySeniorPinyuBean>() {
            @Override
            public void onSuccess(MyPsySeniorPinyuBean result) {
                mMvpView.getMyPsySeniorPingYu(result);

            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }
    public void getMyPsyLookWork(int work_id){
        // Takes a single work id and feeds getMyPsyLookWork. The method of the same name in
        // MyPsyLookWorkPresenter takes a task id and a student id instead.
        PsySubscribe.getMyPsyLookWork(context,work_id, new OnSuccessAndFaultListener<MyPsyLookWrokBean>() {
            @Override
            public void onSuccess(MyPsyLookWrokBean result) {
                // The view receives the MyPsyLookWrokBean through getMyPsyLookWork.
                mMvpView.getMyPsyLookWork(result);

            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }


     /*
     *优秀作业列表
     */
    public void getMyPsyYouxuiWork(int work_id){
        // The list is requested by work id, and a failed request leaves getMyPsyYouxuiWork
        // uncalled.
        PsySubscribe.getMyPsyYouxuiWork(context,work_id,  new OnSuccessAndFaultListener<MyPsyYouxuiListBean>() {
            @Override
            public void onSuccess(MyPsyYouxuiListBean result) {
                mMvpView.getMyPsyYouxuiWork(result);

            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }
}
