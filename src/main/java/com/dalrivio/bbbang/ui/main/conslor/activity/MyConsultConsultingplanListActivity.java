/*
 * Shows one of three titled record lists for the current room, picked by the "type" extra ("1",
 * "2" or "3") passed to launch. initPage reads that extra and sets up pull-to-refresh and the
 * adapter. switchPage then sets the title, asks PlanListPresenter for the matching list keyed by
 * SPManager.getRoomid(), and shows the add button for one role per type. The presenter answers
 * through the PlanListView callbacks, which stop the refresh spinner, fill the adapter and record
 * size and payNum. onClick compares those two values before opening the matching editor screen.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.adapter.PlanListAdapter;
import com.dalrivio.bbbang.ui.main.conslor.bean.CaseListBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.ConslorListBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.GrowListBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.PlanListAdapterBean;
import com.dalrivio.bbbang.ui.main.conslor.presenter.PlanListPresenter;
import com.dalrivio.bbbang.ui.main.conslor.view.PlanListView;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyConsultConsultingplanListActivity extends BaseActivity<PlanListView, PlanListPresenter> implements OnRefreshListener, PlanListView {
    @BindView(R.id.plan_list_back)
    ImageView planListBack;
    @BindView(R.id.plan_list_add)
    ImageView planListAdd;
    @BindView(R.id.plan_list_pagename)
    TextView planListName;
    @BindView(R.id.plan_list_recyc)
    RecyclerView planListRecyc;
    @BindView(R.id.plan_list_smart)
    SmartRefreshLayout planListSmart;
    /**
     * The list kind from the launch intent, also copied into each row bean so rows carry which
     * kind they belong to.
     */
    private String type;
    private PlanListAdapter planListAdapter;
    /**
     * payNum and size come from the last non-empty response and gate the add button. Both start at
     * 0, so until such a response arrives the payNum > size check fails and add only shows the
     * toast.
     */
    private int payNum;
    private int size;

    @Override
    public String getPage() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_my_consult_consultingplan_list);
        // Binding must follow the layout call and precede initPage, which uses the bound views
        // straight away.
        ButterKnife.bind(this);
        initPage();
    }

    /**
     * Any type other than "1", "2" or "3" leaves the title unset and requests nothing.
     */
    public static void launch(Context context, String source, String type) {
        Intent intent = new Intent(context, MyConsultConsultingplanListActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    private void initPage() {
        type = getIntent().getStringExtra("type");
        // The presenter is created before switchPage, which calls it on the first load.
        mPresenter = new PlanListPresenter(this);
        planListSmart.setEnableRefresh(true);
        // Only pull-to-refresh reloads; there is no paging, and each response is passed to the
        // adapter as a full list.
        planListSmart.setEnableLoadMore(false);
        planListSmart.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        planListRecyc.setLayoutManager(linearLayoutManager);
        planListAdapter = new PlanListAdapter();
        planListRecyc.setAdapter(planListAdapter);
        // Without a type no request is made and the add button keeps whatever visibility the
        // layout gives it.
        if (type != null && !TextUtils.isEmpty(type)) {
            switchPage();
        }
    }

    /**
     * Runs once on open: sets the title and add-button visibility besides requesting. Refresh uses
     * switchPageNet, which only re-requests.
     */
    private void switchPage() {
        switch (type) {
            case "1":
                planListName.setText("咨询计划");
                mPresenter.getConslorList(SPManager.getRoomid());
                // The add button is shown when the stored role is 2 for types 1 and 2, or 4 for
                // type 3. It is never hidden here.
                if (SPManager.getRoal() == 2) {
                    planListAdd.setVisibility(View.VISIBLE);
                }
                break;
            case "2":
                planListName.setText("成长报告");
                mPresenter.getGrowList(SPManager.getRoomid());
                if (SPManager.getRoal() == 2) {
                    planListAdd.setVisibility(View.VISIBLE);
                }
                break;
            case "3":
                planListName.setText("个案概念化");
                mPresenter.getCaseList(SPManager.getRoomid());
                if (SPManager.getRoal() == 4) {
                    planListAdd.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    private void switchPageNet() {
        // With no type no callback will arrive, so the spinner must be stopped here or it would
        // keep spinning.
        if (TextUtils.isEmpty(type)) {
            planListSmart.finishRefresh();
            return;
        }
        switch (type) {
            case "1":
                mPresenter.getConslorList(SPManager.getRoomid());
                break;
            case "2":
                mPresenter.getGrowList(SPManager.getRoomid());
                break;
            case "3":
                mPresenter.getCaseList(SPManager.getRoomid());
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        switchPageNet();
    }

    @Override
    public void getConslorList(ConslorListBean conslorListBean) {
        // Stopped first so the spinner ends even for a null or empty response.
        planListSmart.finishRefresh();
        // A null or empty response leaves the rows on screen, size and payNum as they were.
        if (conslorListBean != null && conslorListBean.getData() != null && conslorListBean.getData().getList() != null && conslorListBean.getData().getList().size() > 0) {
            size = conslorListBean.getData().getList().size();
            payNum = conslorListBean.getData().getPayNum();
            List<PlanListAdapterBean> list = new ArrayList<>();
            List<ConslorListBean.DataBean.ListBean> listBeans = conslorListBean.getData().getList();
            for (int i = 0; i < listBeans.size(); i++) {
                // Each row keeps only the item's id and title plus the current type.
                list.add(new PlanListAdapterBean(listBeans.get(i).getId(), listBeans.get(i).getTitle(), type));
            }
            planListAdapter.setDatalist(list);
        }
    }

    @Override
    public void getGrowList(GrowListBean growListBean) {
        // Same flow as getConslorList, reading getGrowthReportList instead of getList.
        planListSmart.finishRefresh();
        if (growListBean != null && growListBean.getData() != null && growListBean.getData().getGrowthReportList() != null && growListBean.getData().getGrowthReportList().size() > 0) {
            size = growListBean.getData().getGrowthReportList().size();
            payNum = growListBean.getData().getPayNum();
            List<PlanListAdapterBean> list = new ArrayList<>();
            List<GrowListBean.DataBean.GrowthReportListBean> listBeans = growListBean.getData().getGrowthReportList();
            for (int i = 0; i < listBeans.size(); i++) {
                list.add(new PlanListAdapterBean(listBeans.get(i).getId(), listBeans.get(i).getTitle(), type));
            }
            planListAdapter.setDatalist(list);
        }

    }

    @Override
    public void getCaseList(CaseListBean caseListBean) {
        // Same flow as getConslorList, using CaseListBean's list.
        planListSmart.finishRefresh();
        if (caseListBean != null && caseListBean.getData() != null && caseListBean.getData().getList() != null && caseListBean.getData().getList().size() > 0) {
            size = caseListBean.getData().getList().size();
            payNum = caseListBean.getData().getPayNum();
            List<PlanListAdapterBean> list = new ArrayList<>();
            List<CaseListBean.DataBean.ListBean> listBeans = caseListBean.getData().getList();
            for (int i = 0; i < listBeans.size(); i++) {
                list.add(new PlanListAdapterBean(listBeans.get(i).getId(), listBeans.get(i).getTitle(), type));
            }
            planListAdapter.setDatalist(list);
        }
    }

    @OnClick({R.id.plan_list_add, R.id.plan_list_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.plan_list_back:
                finish();
                break;
            case R.id.plan_list_add:
                // Adding is allowed only while payNum exceeds the number of listed items. For
                // example, payNum 3 with 2 items opens the editor, while payNum 2 with 2 items
                // shows the toast.
                if (payNum > size) {
                    switch (type) {
                        case "1":
                            MyConsultConsultingplanActivity.launch(getContext(), getSource());
                            break;
                        case "2":
                            MyConsultGrowthActivity.launch(getContext(), getSource());
                            break;
                        case "3":
                            MyConsultPersonalCaseActivity.launch(getContext(), getSource());
                            break;
                    }
                    // The list closes after any add press that passes the check, including one
                    // whose type matched no case.
                    finish();
                } else {
                    IToast.show(getContext(), getContext(), "亲爱的，来访未再次复购,不可重复添加");
                }

                break;
        }
    }
}
