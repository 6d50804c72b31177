/*
 * MVP view contract with three callbacks, getConslorList, getGrowList and getCaseList, each taking
 * its own list response bean.
 */
package com.dalrivio.bbbang.ui.main.conslor.view;

import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.conslor.bean.CaseListBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.ConslorListBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.GrowListBean;

public interface PlanListView extends BaseMvpView {
    void getConslorList(ConslorListBean conslorListBean);

    void getGrowList(GrowListBean growListBean);

    void getCaseList(CaseListBean caseListBean);
}
