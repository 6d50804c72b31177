/*
 * Requests the data behind a sharing screen, four lists and a row of course tabs, and forwards
 * each response to the LoveShareView. Each method fires one MainSubscribe call. Its listener
 * passes the bean straight to the matching view method on success and toasts errorMsg on failure.
 * Only getCourseList takes an argument. Nothing in this class ties the tabs from getMainHomeTab to
 * that id, so the id always comes from the caller.
 */
package com.dalrivio.bbbang.ui.members.presenter;

import com.dalrivio.bbbang.bean.main.MainHomeTabBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.members.bean.LoveShareConslorBean;
import com.dalrivio.bbbang.ui.members.bean.LoveShareCourseBean;
import com.dalrivio.bbbang.ui.members.bean.LoveShareMemberBean;
import com.dalrivio.bbbang.ui.members.bean.LoveSharePsyBean;
import com.dalrivio.bbbang.ui.members.view.LoveShareView;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;

public class LoveSharePresenter extends BasePresenter<LoveShareView> {
    public LoveSharePresenter(LoveShareView mvpView) {
        super(mvpView);
    }

    public void getMemberList() {
        MainSubscribe.getMemberList(new OnSuccessAndFaultListener<LoveShareMemberBean>() {
            @Override
            public void onSuccess(LoveShareMemberBean result) {
                mMvpView.getMemberList(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }

    /**
     * The id is forwarded unchanged and is not passed back with the result, unlike
     * CourseTypePresenter's getVipCourseList, so the view has only the bean to tell which list it
     * received.
     */
    public void getCourseList(int id) {
        MainSubscribe.getCourseList(id,new OnSuccessAndFaultListener<LoveShareCourseBean>() {
            @Override
            public void onSuccess(LoveShareCourseBean result) {
                mMvpView.getCourseList(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                // The extra log line makes course failures, alone among this class's requests,
                // show up in the log as well as in a toast.
                ILog.d("LoveSharePresenter---" + errorMsg);
                IToast.show(errorMsg);
            }
        });
    }

    public void getCounselorList() {
        MainSubscribe.getCounselorList(new OnSuccessAndFaultListener<LoveShareConslorBean>() {
            @Override
            public void onSuccess(LoveShareConslorBean result) {
                mMvpView.getCounselorList(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }

    public void getPsycholList() {
        MainSubscribe.getPsycholList(new OnSuccessAndFaultListener<LoveSharePsyBean>() {
            @Override
            public void onSuccess(LoveSharePsyBean result) {
                mMvpView.getPsycholList(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }

    public void getMainHomeTab() {
        // Same request and argument as CourseTypePresenter.getMainHomeTab; here the result goes to
        // the view's getCourseTabs.
        MainSubscribe.getmainHomeItem(1, new OnSuccessAndFaultListener<MainHomeTabBean>() {
            @Override
            public void onSuccess(MainHomeTabBean result) {
                mMvpView.getCourseTabs(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }

}
