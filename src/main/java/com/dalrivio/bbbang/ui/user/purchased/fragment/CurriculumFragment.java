/*
 * Shows the package tab of purchased items as a pull-to-refresh list. initView sets up the refresh
 * layout and layout manager, creates a CurricuPresenter and requests data with argument 1. The
 * presenter answers through getCurricuView. Unlike the sibling tabs, that method installs a
 * CurricuAdapter for every result, and CurricuAdapter shows its own empty row when the bean has no
 * subject packages.
 */
package com.dalrivio.bbbang.ui.user.purchased.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.PurchasedBean;
import com.dalrivio.bbbang.ui.base.BaseFragment;
import com.dalrivio.bbbang.ui.user.purchased.adapter.CurricuAdapter;
import com.dalrivio.bbbang.ui.user.purchased.presenter.CurricuPresenter;
import com.dalrivio.bbbang.ui.user.purchased.view.CurricuView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class CurriculumFragment extends BaseFragment<CurricuView, CurricuPresenter> implements CurricuView, OnRefreshListener {
    @BindView(R.id.mypurchased_recycleview)
    RecyclerView mypurchasedRecycleview;
    @BindView(R.id.refresh_data)
    SmartRefreshLayout refreshData;
    @BindView(R.id.empty_line_purchased)
    LinearLayout emptyLinePurchased;
    /**
     * A new instance is built for every result, since CurricuAdapter fixes its rows when it is
     * constructed.
     */
    CurricuAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_purchased;
    }

    @Override
    protected void initView(View view) {
        refreshData.setEnableRefresh(true);
        // Only pull-down refresh is on; load-more is off.
        refreshData.setEnableLoadMore(false);
        refreshData.setOnRefreshListener(this);
        mypurchasedRecycleview.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mPresenter = new CurricuPresenter(this, getContext());
        // Sent directly on the presenter just created, so this tab has no null guard like getData
        // in the sibling fragments.
        mPresenter.getCurricu(1);
        emptyLinePurchased.setVisibility(View.VISIBLE);
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click")
                .element("my_bought_tab_pkg")
                .create());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh repeats the request with argument 1; the presenter must already exist, because
        // initView created it.
        mPresenter.getCurricu(1);
    }

    @Override
    public void getCurricuView(PurchasedBean purchasedBean) {
        // The placeholder is hidden for any result, empty or not, because the adapter supplies its
        // own empty-state row.
        emptyLinePurchased.setVisibility(View.GONE);
        refreshData.finishRefresh();
        adapter = new CurricuAdapter(getContext(), purchasedBean);
        mypurchasedRecycleview.setAdapter(adapter);
    }
}
