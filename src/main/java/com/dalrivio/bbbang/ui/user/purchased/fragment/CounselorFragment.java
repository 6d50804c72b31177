/*
 * Shows the counselor tab of purchased items as a pull-to-refresh list driven by a
 * CurricuPresenter. initView sets up the refresh layout and layout manager, creates the presenter
 * and requests data with argument 3. The presenter answers through getCurricuView, which ends the
 * refresh and, only for a non-empty counselor list, hides the placeholder and attaches a new
 * CounselorAdaper. onCreateView binds the annotated views with ButterKnife and keeps the unbinder.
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
import com.dalrivio.bbbang.ui.user.purchased.adapter.CounselorAdaper;
import com.dalrivio.bbbang.ui.user.purchased.presenter.CurricuPresenter;
import com.dalrivio.bbbang.ui.user.purchased.view.CurricuView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class CounselorFragment extends BaseFragment<CurricuView, CurricuPresenter> implements OnRefreshListener, CurricuView {
    @BindView(R.id.mypurchased_recycleview)
    RecyclerView mypurchasedRecycleview;
    @BindView(R.id.refresh_data)
    SmartRefreshLayout refreshData;

    @BindView(R.id.empty_line_purchased)
    LinearLayout emptyLinePurchased;
    /**
     * Replaced by a new instance on each non-empty result.
     */
    CounselorAdaper adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_purchased;
    }

    @Override
    protected void initView(View view) {
        refreshData.setEnableRefresh(true);
        // Only pull-down refresh is on; load-more is off, so one request covers the whole list.
        refreshData.setEnableLoadMore(false);
        refreshData.setOnRefreshListener(this);
        mypurchasedRecycleview.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        mPresenter = new CurricuPresenter(this,getContext());
        getData();
        // The placeholder is shown after the request is sent and stays until a non-empty result
        // hides it.
        emptyLinePurchased.setVisibility(View.VISIBLE);
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click")
                .element("my_bought_tab_sj")
                .create());
    }

    public void getData() {
        // Does nothing if initView has not yet created the presenter.
        if (mPresenter==null) {
            return;
        }
        mPresenter.getCurricu(3);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh sends the same request with argument 3.
        mPresenter.getCurricu(3);
    }

    @Override
    public void getCurricuView(PurchasedBean purchasedBean) {
        refreshData.finishRefresh();
        // A null or empty list returns after stopping the refresh, leaving the current adapter and
        // placeholder as they are.
        if (purchasedBean.getData().getCounselor_list()==null||purchasedBean.getData().getCounselor_list().size()<=0){
            return;
        }else {
            emptyLinePurchased.setVisibility(View.GONE);
            adapter = new CounselorAdaper();
            // The adapter is attached empty and gets its data through initData afterwards, along
            // with the value 5 and the host activity.
            mypurchasedRecycleview.setAdapter(adapter);
            adapter.initData(purchasedBean.getData().getCounselor_list(),5,getActivity());
        }
    }
}
