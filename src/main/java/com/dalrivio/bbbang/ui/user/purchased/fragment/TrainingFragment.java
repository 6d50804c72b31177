/*
 * Shows the user's purchased training packages in a pull-to-refresh list, with CurricuPresenter
 * doing the loading. initView turns on pull-to-refresh only, shows the empty placeholder and asks
 * the presenter for type 2 data, and every pull repeats that request. The presenter calls back
 * into getCurricuView, which stops the refresh animation. If either package list has entries, it
 * also hides the placeholder and installs a new TrainAdapter built over the whole bean.
 */
package com.dalrivio.bbbang.ui.user.purchased.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.PurchasedBean;
import com.dalrivio.bbbang.ui.base.BaseFragment;
import com.dalrivio.bbbang.ui.user.purchased.adapter.TrainAdapter;
import com.dalrivio.bbbang.ui.user.purchased.presenter.CurricuPresenter;
import com.dalrivio.bbbang.ui.user.purchased.view.CurricuView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class TrainingFragment extends BaseFragment<CurricuView, CurricuPresenter> implements OnRefreshListener, CurricuView {


    @BindView(R.id.mypurchased_recycleview)
    RecyclerView mypurchasedRecycleview;
    @BindView(R.id.refresh_data)
    SmartRefreshLayout refreshData;
    @BindView(R.id.empty_line_purchased)
    LinearLayout emptyLinePurchased;
    /**
     * Replaced by a new instance on every non-empty result rather than updated in place.
     */
    TrainAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_purchased;
    }

    @Override
    protected void initView(View view) {
        refreshData.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshData.setEnableLoadMore(false);//是否启用上拉加载功能
        refreshData.setOnRefreshListener(this);
        mypurchasedRecycleview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false));
        mPresenter = new CurricuPresenter(this, getContext());
        mPresenter.getCurricu(2);
        // The placeholder is shown before any data arrives; only a non-empty result hides it, so
        // an empty result or a failed request leaves it visible.
        emptyLinePurchased.setVisibility(View.VISIBLE);
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element(" my_bought_tab_trainning").create());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view inflated by super; the returned Unbinder is kept
        // in the inherited unbinder field.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getCurricu(2);
    }


    @Override
    public void getCurricuView(PurchasedBean bean) {
        refreshData.finishRefresh();
        // Returns early only when both camp_package and small_camp_package are null or empty, so
        // one non-empty list is enough to build the adapter. On an early return, whatever adapter
        // an earlier load installed stays in place.
        if ((bean.getData().getCamp_package() == null || bean.getData().getCamp_package().size()<=0)&&
                (bean.getData().getSmall_camp_package()==null||bean.getData().getSmall_camp_package().size()<=0)) {
            return;
        }else {
            emptyLinePurchased.setVisibility(View.GONE);
            adapter = new TrainAdapter(bean,getContext());
            mypurchasedRecycleview.setAdapter(adapter);

        }

    }

}
