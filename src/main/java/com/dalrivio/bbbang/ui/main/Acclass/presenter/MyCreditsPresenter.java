/*
 * Loads the data behind the my-credits screen: a paged credits list, the class list, and, for a
 * chosen class, its work titles and paged work list. Each method issues one PsySubscribe request
 * with the Context saved at construction and forwards the parsed bean unchanged to the matching
 * MyCreditsView method. None of the requests reports a failure, because every onFault is empty, so
 * on error the view simply hears nothing.
 */
package com.dalrivio.bbbang.ui.main.Acclass.presenter;

import android.content.Context;

import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.PsySubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyClassListBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyCreditsListBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyjobKeListBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyjobtitBean;
import com.dalrivio.bbbang.ui.main.Acclass.view.MyCreditsView;

/**
 * 我的学分(我的成绩)
 */
public class MyCreditsPresenter extends BasePresenter<MyCreditsView> {
    /**
     * Set once in the constructor and shared by all four requests.
     */
    Context context;

    public MyCreditsPresenter(MyCreditsView mvpView, Context context) {
        super(mvpView);
        this.context=context;
    }

    /**
     * pageNum and pageSize go straight to the request; the presenter keeps no page state, so the
     * caller tracks which page comes next.
     */
    public void getCreditsList(int pageNum, int pageSize){
        PsySubscribe.getCreditsList(context, pageNum, pageSize, new OnSuccessAndFaultListener<MyPsyCreditsListBean>() {
            @Override
            public void onSuccess(MyPsyCreditsListBean result) {
                mMvpView.getCreditsList(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
            }
        });
    }
    /**
     * classId is passed through unchanged to the class list request.
     */
    public void getClassList(int classId){
        PsySubscribe.getClassList(context, classId,  new OnSuccessAndFaultListener<MyPsyClassListBean>() {
            @Override
            public void onSuccess(MyPsyClassListBean result) {
                mMvpView.getClassList(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }

    //我的作品列表
    public void getMyPsyWork(int classId,int page){
        // Loads one page of the class's work list. Failures are not reported to the view.
        PsySubscribe.getMyPsyWorklist(context, classId,page,new OnSuccessAndFaultListener<MyPsyjobKeListBean>() {
            @Override
            public void onSuccess(MyPsyjobKeListBean result) {
                mMvpView.getMyPsyWork(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Fetches the work titles for one class id and passes the whole bean on.
     */
    public void getMyPsyWorkTitle(int classId){
        PsySubscribe.getMyPsyWorkTitle(context, classId,new OnSuccessAndFaultListener<MyPsyjobtitBean>() {
            @Override
            public void onSuccess(MyPsyjobtitBean result) {
                mMvpView.getMyPsyWorkTitle(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }
}
