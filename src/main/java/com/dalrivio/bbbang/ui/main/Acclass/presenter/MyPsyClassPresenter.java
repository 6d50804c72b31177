/*
 * Loads three independent pieces of a psychology class for MyPsyClassView: its catalog, its newly
 * added courses and the course last studied. Each request takes an id first and then the Context
 * saved at construction, and forwards the parsed bean unchanged. All three swallow failures, so
 * the view receives nothing when a request fails.
 */
package com.dalrivio.bbbang.ui.main.Acclass.presenter;

import android.content.Context;

import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.PsySubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyCatalogBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyClassHasUpBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyLastStudyBean;
import com.dalrivio.bbbang.ui.main.Acclass.view.MyPsyClassView;

/**
 * 我的心理课
 */
public class MyPsyClassPresenter extends BasePresenter<MyPsyClassView> {

    Context context;

    public MyPsyClassPresenter(MyPsyClassView mvpView, Context context) {
        super(mvpView);
        this.context = context;
    }

    /**
     * classId selects the class whose catalog is fetched; nothing is cached, so each call sends a
     * new request.
     */
    public void getClassCatalog(int classId) {
        PsySubscribe.getClassCatalog(classId, context, new OnSuccessAndFaultListener<MyPsyCatalogBean>() {
            @Override
            public void onSuccess(MyPsyCatalogBean result) {
                mMvpView.getClassCatalog(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }

    public void getNewCourse(int id) {
        PsySubscribe.getNewCourse(id, context, new OnSuccessAndFaultListener<MyPsyClassHasUpBean>() {
            @Override
            public void onSuccess(MyPsyClassHasUpBean result) {
                mMvpView.getNewCourse(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
            }
        });
    }

    /**
     * The result reaches the view through its own callback, independent of the catalog and
     * new-course replies.
     */
    public void getLastStudyCourse(int id){
        PsySubscribe.getLastStudyCourse(id, context, new OnSuccessAndFaultListener<MyPsyLastStudyBean>() {
            @Override
            public void onSuccess(MyPsyLastStudyBean result) {
                mMvpView.getLastStudyCourse(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
            }
        });
    }

}
