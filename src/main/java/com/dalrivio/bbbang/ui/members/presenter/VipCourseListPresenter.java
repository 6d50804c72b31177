/*
 * Pages through a VIP course list for one tab using three request variants. All three report to
 * the same view method, getVipCourseList, so the view cannot tell which variant produced a result.
 * Each variant forwards tabId and page unchanged, and the two that take isNewUser forward that
 * flag as well.
 */
package com.dalrivio.bbbang.ui.members.presenter;

import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.members.bean.VipCourseMustListBean;
import com.dalrivio.bbbang.ui.members.view.VipCourseListView;

public class VipCourseListPresenter extends BasePresenter<VipCourseListView> {

    public VipCourseListPresenter(VipCourseListView mvpView) {
        super(mvpView);
    }


    /**
     * This two-argument form calls the MainSubscribe overload without isNewUser. The page is
     * passed as given, so its starting number is set by the caller and MainSubscribe.
     */
    public void getVipCourseList(int tabId,int page) {
        MainSubscribe.getVipCourseMustList(tabId, page, new OnSuccessAndFaultListener<VipCourseMustListBean>() {
            @Override
            public void onSuccess(VipCourseMustListBean result) {
                mMvpView.getVipCourseList(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Differs from the three-argument getVipCourseList only in calling getVipCourseMustList1
     * instead of the getVipCourseMustList overload. The parameters and the view callback are the
     * same.
     */
    public void getVipCourseList1(int tabId,int page,boolean isNewUser) {
        MainSubscribe.getVipCourseMustList1(tabId, page, isNewUser,new OnSuccessAndFaultListener<VipCourseMustListBean>() {
            @Override
            public void onSuccess(VipCourseMustListBean result) {
                mMvpView.getVipCourseList(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Overloads the two-argument form with isNewUser. Java picks the overload by argument count,
     * so dropping the flag at a call site quietly switches to the other endpoint call.
     */
    public void getVipCourseList(int tabId,int page,boolean isNewUser) {
        MainSubscribe.getVipCourseMustList(tabId, page, isNewUser,new OnSuccessAndFaultListener<VipCourseMustListBean>() {
            @Override
            public void onSuccess(VipCourseMustListBean result) {
                mMvpView.getVipCourseList(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }

}
