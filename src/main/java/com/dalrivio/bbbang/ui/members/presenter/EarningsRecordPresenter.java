/*
 * Loads four kinds of earnings record, each through its own MainSubscribe request that takes no
 * parameters, and passes each bean to the EarningsRecordView method of the same name. The four
 * methods share nothing but the view, so they can be called alone or together in any order. Every
 * failure shows only errorMsg as a toast: errorCode is ignored and the view is not called.
 */
package com.dalrivio.bbbang.ui.members.presenter;

import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.members.bean.RecordConslorBean;
import com.dalrivio.bbbang.ui.members.bean.RecordCourseBean;
import com.dalrivio.bbbang.ui.members.bean.RecordPsyBean;
import com.dalrivio.bbbang.ui.members.bean.RecordVipBean;
import com.dalrivio.bbbang.ui.members.view.EarningsRecordView;
import com.dalrivio.bbbang.utils.IToast;

public class EarningsRecordPresenter extends BasePresenter<EarningsRecordView> {
    public EarningsRecordPresenter(EarningsRecordView mvpView) {
        super(mvpView);
    }

    public void getMemberList() {
        // These four methods mirror LoveSharePresenter's list methods by name, but they call the
        // getEarningsRecord endpoints and return Record beans, so a change to one presenter does
        // not carry over to the other.
        MainSubscribe.getEarningsRecordMember(new OnSuccessAndFaultListener<RecordVipBean>() {
            @Override
            public void onSuccess(RecordVipBean result) {
                mMvpView.getMemberList(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }

    public void getCourseList() {
        // Unlike LoveSharePresenter.getCourseList, this course request takes no id from the
        // caller, so every call sends the same request.
        MainSubscribe.getEarningsRecordCourse(new OnSuccessAndFaultListener<RecordCourseBean>() {
            @Override
            public void onSuccess(RecordCourseBean result) {
                mMvpView.getCourseList(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }

    public void getCounselorList() {
        MainSubscribe.getEarningsRecordConslor(new OnSuccessAndFaultListener<RecordConslorBean>() {
            @Override
            public void onSuccess(RecordConslorBean result) {
                mMvpView.getCounselorList(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }

    public void getPsycholList() {
        // Like the other three methods, this one only forwards the bean, so an empty list reaches
        // the view unchanged.
        MainSubscribe.getEarningsRecordPsy(new OnSuccessAndFaultListener<RecordPsyBean>() {
            @Override
            public void onSuccess(RecordPsyBean result) {
                mMvpView.getPsycholList(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }
}
