/*
 * Backs the case form behind MyConsulCaseView with three ConsultSubscribe requests: load an
 * existing case, load the visitor's info for the room, and submit the filled-in case. All three
 * share the Context given at construction. The two queries ignore failures. Submission reports
 * failure only through the view's error callback, with no toast in this class, so the view must
 * show any message itself.
 */
package com.dalrivio.bbbang.ui.main.conslor.presenter;

import android.content.Context;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.ConsultSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.conslor.bean.ConsultCaseVisitorBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultCaseBean;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsulCaseView;

public class MyConsulttCasePresenter extends BasePresenter<MyConsulCaseView> {
    private Context context;

    public MyConsulttCasePresenter(MyConsulCaseView view, Context context) {
        super(view);
        this.context = context;
    }

    /**
     * The case query needs both roomId and planId, while the visitor info query below needs
     * only roomId.
     */
    public void MyConsultCaseQuery(int roomId, int planId) {
        ConsultSubscribe.createConsuCaseQuery(roomId, planId, context, new OnSuccessAndFaultListener<MyConsultCaseBean>() {
            @Override
            public void onSuccess(MyConsultCaseBean result) {
                mMvpView.MyConsulCaseQuery(result);
            }

            // A failed case query is dropped silently and the view is not called.
            @Override
            public void onFault(int errorCode, String errorMessage) {

            }
        });
    }

    /**
     * roomId alone selects the visitor; the result bean goes to MyConsultInfo.
     */
    public void getConsultInfoQ(int roomId) {
        ConsultSubscribe.ConsuCaseUserInfoQuery(roomId, context, new OnSuccessAndFaultListener<ConsultCaseVisitorBean>() {
            @Override
            public void onSuccess(ConsultCaseVisitorBean result) {
                mMvpView.MyConsultInfo(result);
            }

            // The visitor query behaves the same way: no callback fires on failure, so the view
            // cannot tell a failure from a reply that has not yet arrived.
            @Override
            public void onFault(int errorCode, String errorMessage) {

            }
        });
    }

    /**
     * The three ints lead as id, uid, roomId; the 22 text fields are all Strings, so keep
     * their order aligned with submitCase. Context goes first in that call, unlike the other
     * ConsultSubscribe calls here.
     */
    public void MyConsultCasejiao(int id, int uid, int roomId, String visitingName, String weChatName, String counselorNickname, String age, String education, String profession, String city, String urgentMobile, String startTime, String endTime, String emotionalState, String teacherName, String recorder, String target, String basicInfo, String selfFunc, String societyFunc, String reality, String life, String familyCondition, String conceptual, String teacherProgram) {
        // Every value is passed straight through with no trimming or null checks, so empty or null
        // texts reach ConsultSubscribe exactly as the caller gave them.
        ConsultSubscribe.submitCase(context, id, uid, roomId, visitingName, weChatName, counselorNickname, age, education,
                profession, city, urgentMobile, startTime, endTime, emotionalState, teacherName, recorder,
                target, basicInfo, selfFunc, societyFunc, reality, life, familyCondition, conceptual,
                teacherProgram,
                new OnSuccessAndFaultListener<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse result) {
                        // The view receives the BaseResponse as is and decides what a success
                        // means for the form.
                        mMvpView.MyConsulCaseTijiao(result);
                    }

                    @Override
                    public void onFault(int errorCode, String errorMessage) {
                        // Error code and message are both dropped; the view's error callback takes
                        // no arguments, so it cannot show the server's reason.
                        mMvpView.MyConsulCaseTijiaoError();

                    }
                });
    }
}
