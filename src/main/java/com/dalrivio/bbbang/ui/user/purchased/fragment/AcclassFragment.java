/*
 * Shows one tab of purchased items as a pull-to-refresh list. initView sets up the refresh layout,
 * creates a CurricuPresenter and asks it for data with argument 4. The presenter answers through
 * getCurricuView, which ends the refresh animation. Only when the psychol list is non-empty does
 * it hide the empty placeholder and install a fresh AcclassAdapter. onCreateView binds the
 * annotated views with ButterKnife and keeps the unbinder.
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
import com.dalrivio.bbbang.ui.user.purchased.adapter.AcclassAdapter;
import com.dalrivio.bbbang.ui.user.purchased.presenter.CurricuPresenter;
import com.dalrivio.bbbang.ui.user.purchased.view.CurricuView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class AcclassFragment extends BaseFragment<CurricuView, CurricuPresenter> implements OnRefreshListener, CurricuView {
    @BindView(R.id.mypurchased_recycleview)
    RecyclerView mypurchasedRecycleview;
    @BindView(R.id.refresh_data)
    SmartRefreshLayout refreshData;

    @BindView(R.id.empty_line_purchased)
    LinearLayout emptyLinePurchased;
    /**
     * Replaced by a new instance on each non-empty result instead of being updated in place.
     */
    AcclassAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_purchased;
    }

    @Override
    protected void initView(View view) {
        // Only pull-down refresh is on; paging through load-more is off, so each request loads the
        // full list.
        refreshData.setEnableRefresh(true);
        refreshData.setEnableLoadMore(false);
        refreshData.setOnRefreshListener(this);
        // The placeholder stays visible until a result with at least one psychol entry hides it.
        emptyLinePurchased.setVisibility(View.VISIBLE);
        mPresenter = new CurricuPresenter(this, getContext());
        getData();
        mypurchasedRecycleview.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click")
                .element("my_bought_tab_psy")
                .create());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    public void getData() {
        // Does nothing until initView has created the presenter.
        if (mPresenter == null) {
            return;
        }
        mPresenter.getCurricu(4);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh repeats the same request with argument 4; the result comes back through
        // getCurricuView.
        mPresenter.getCurricu(4);
    }

    @Override
    public void getCurricuView(PurchasedBean purchasedBean) {
        refreshData.finishRefresh();
        // A null or empty list returns after stopping the refresh and changes nothing else. After
        // a refresh comes back empty, the earlier adapter and placeholder state stay as they were.
        if (purchasedBean.getData().getPsychol_list()==null||purchasedBean.getData().getPsychol_list().size()<=0){
            return;
        }else {
        emptyLinePurchased.setVisibility(View.GONE);
        // getActivity supplies the host activity as the adapter's context.
        adapter = new AcclassAdapter(getActivity(), purchasedBean);
        mypurchasedRecycleview.setAdapter(adapter);
        }
    }
}
