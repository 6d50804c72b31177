/*
 * Queries and submits a consulting plan through ConsultSubscribe for MyConsultconsultingPlanView.
 * Unlike its sibling presenters it stores no Context: each method takes one as its last parameter
 * and forwards it. Both paths toast the server's error message on failure. Only submission also
 * calls the view's error callback, so only after a submit can the view tell a failed request from
 * a successful one.
 */
package com.dalrivio.bbbang.ui.main.conslor.presenter;

import android.content.Context;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.ConsultSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultconsultingPlanBean;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultconsultingPlanView;
import com.dalrivio.bbbang.utils.IToast;

public class MyConsultconsultingPlanPresenter extends BasePresenter<MyConsultconsultingPlanView> {
    /**
     * Only the view is needed here; the Context is supplied per call instead.
     */
    public MyConsultconsultingPlanPresenter(MyConsultconsultingPlanView view) {
        super(view);
    }

    /**
     * id and type are forwarded as given; what they select is decided inside ConsultSubscribe.
     * Success hands the whole bean to the view, while failure only shows a toast and leaves the
     * view uncalled.
     */
    public void queryconsultingPlan(int id, int type, Context context) {
        ConsultSubscribe.queryconsultingPlan(id, type, context, new OnSuccessAndFaultListener<MyConsultconsultingPlanBean>() {
            @Override
            public void onSuccess(MyConsultconsultingPlanBean result) {
                mMvpView.queryconsultingPlan(result);
            }

            @Override
            public void onFault(int errorCode, String errorMessage) {
                IToast.show(errorMessage);
            }
        });
    }

    /**
     * Argument order must match ConsultSubscribe.submitconsultingPlan exactly: the eighteen text
     * fields are all Strings, so a swapped pair still compiles. roomId and id come last,
     * before context.
     */
    public void submitconsultingPlan(String happening, String stressAbilityExp, String stressAbilityScore, String cognitiveAbilityScore,
                                     String cognitiveAbilityExp, String communicationSkillsExp, String communicationSkillsScore, String selfDevelopmentExp,
                                     String selfDevelopmentScore, String imageManagementAbilityExp, String imageManagementAbilityScore, String emotionalManagementAbilityExp,
                                     String emotionalManagementAbilityScore, String emotionalControlExp, String emotionalControlScore, String mentalGrowthExp,
                                     String mentalGrowthScore, String consultingPlan, int roomId, int id, Context context) {
        ConsultSubscribe.submitconsultingPlan(happening, stressAbilityExp, stressAbilityScore, cognitiveAbilityScore, cognitiveAbilityExp, communicationSkillsExp, communicationSkillsScore, selfDevelopmentExp,
                selfDevelopmentScore, imageManagementAbilityExp, imageManagementAbilityScore, emotionalManagementAbilityExp, emotionalManagementAbilityScore, emotionalControlExp, emotionalControlScore, mentalGrowthExp, mentalGrowthScore,
                consultingPlan, roomId, id, context, new OnSuccessAndFaultListener<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse result) {
                        // The BaseResponse is not passed on; the view only learns that the save
                        // worked.
                        mMvpView.submitconsultingPlan();
                    }

                    @Override
                    public void onFault(int errorCode, String errorMessage) {
                        IToast.show(errorMessage);
                        // The toast is shown before the view's error callback, so the user sees
                        // the server message whatever the view does in its handler.
                        mMvpView.submitconsultingPlanError();
                    }
                });

    }
}
