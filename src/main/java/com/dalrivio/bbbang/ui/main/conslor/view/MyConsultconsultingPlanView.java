/*
 * Delivers a consulting-plan bean. The submission outcome arrives through a success callback or an
 * error callback, neither of which takes arguments.
 */
package com.dalrivio.bbbang.ui.main.conslor.view;

import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultconsultingPlanBean;

public interface MyConsultconsultingPlanView  extends BaseMvpView {
    void queryconsultingPlan(MyConsultconsultingPlanBean data);

    void submitconsultingPlan();

    void submitconsultingPlanError();
}
