package com.dalrivio.bbbang.ui.main.Acclass.presenter;

import android.content.Context;

import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.PsySubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.Acclass.bean.EmotionalItemTypeBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.EmotionalTypeCourseBean;
import com.dalrivio.bbbang.ui.main.Acclass.view.TalentMoreCourseView;
import com.dalrivio.bbbang.utils.IToast;

public class TalentMoreCoursePresenter extends BasePresenter<TalentMoreCourseView> {
    public TalentMoreCoursePresenter(TalentMoreCourseView mMvpView) {
        super(mMvpView);
    }


    /**
     * 获取进入更多课程的 头数据
     */
    public void getItemCpkType(Context context) {
        // Header data for the more-courses page. On failure the message is toasted and the view is
        // not called.
        PsySubscribe.getTalentType(context, new OnSuccessAndFaultListener<EmotionalItemTypeBean>() {
            @Override
            public void onSuccess(EmotionalItemTypeBean result) {
                mMvpView.getItemCpkType(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }
    /***
     * 获取人才课程学习
     */
    public void getListByCpk(Context context, int cpkTypeId, int page) {
        // cpkTypeId and page are passed through unchanged. Both paths end in a view callback,
        // with the bean on success or with no argument after the toast, so the view hears back
        // after every request.
        PsySubscribe.getTalentList(context, cpkTypeId, page, new OnSuccessAndFaultListener<EmotionalTypeCourseBean>() {
            @Override
            public void onSuccess(EmotionalTypeCourseBean result) {
                mMvpView.getListByCpk(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
                mMvpView.getListByCpk();
            }
        });
    }
}
