package com.dalrivio.bbbang.ui.main.conslor.presenter;

import android.content.Context;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.ConsultSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultconsultingPlanBean;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultconsultingPlanView;
import com.dalrivio.bbbang.utils.IToast;

/**
 * Unlike the sibling presenters this one stores no Context; each call takes the Context to use.
 */
public class MyConsultconsultingPlanPresenter extends BasePresenter<MyConsultconsultingPlanView> {
    public MyConsultconsultingPlanPresenter(MyConsultconsultingPlanView view) {
        super(view);
    }

    /**
     * id and type are sent together to select the plan; a failure shows the server message as a
     * toast.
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
     * fields are all Strings, so a swapped pair still compiles. diagnose_id and id come last,
     * before context.
     */
    public void submitconsultingPlan(String summary, String situation, String safety, String plan,
                                     String effect, String zhujing, String zhenliao, String biaobiao,
                                     String quanyi, String zhiliao, String frequency, String anticipated,
                                     String matters, String Special, String Objective, String Quantitative,
                                     String Allergic, String Precautions, int diagnose_id, int id, Context context) {
        ConsultSubscribe.submitconsultingPlan(summary, situation, safety, plan, effect, zhujing, zhenliao, biaobiao,
                quanyi, zhiliao, frequency, anticipated, matters, Special, Objective, Quantitative, Allergic,
                Precautions, diagnose_id, id, context, new OnSuccessAndFaultListener<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse result) {
                        // The view is only told that the submit succeeded; the response body is
                        // not passed on.
                        mMvpView.submitconsultingPlan();
                    }

                    @Override
                    public void onFault(int errorCode, String errorMessage) {
                        IToast.show(errorMessage);
                    }
                });

    }
}
