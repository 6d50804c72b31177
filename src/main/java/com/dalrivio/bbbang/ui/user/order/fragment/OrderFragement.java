/*
 * Shows the user's orders in a pull-to-refresh RecyclerView, with an empty-state image when
 * nothing is shown. initView sets up the refresh layout, creates the OrderPresenter and requests
 * the list, and a pull-down requests it again. The list arrives through the OrderView callback
 * getOrderList. That callback stops the refresh animation and, for a non-empty list, hides the
 * empty image and installs a new layout manager and OrderAdapter. ButterKnife binds the view
 * fields in onCreateView, and they are released in onDestroyView.
 */
package com.dalrivio.bbbang.ui.user.order.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.user.OrderBean;
import com.dalrivio.bbbang.ui.base.BaseFragment;
import com.dalrivio.bbbang.ui.user.order.adapter.OrderAdapter;
import com.dalrivio.bbbang.ui.user.order.presenter.OrderPresenter;
import com.dalrivio.bbbang.ui.user.order.view.OrderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 订单列表
 */

public class OrderFragement extends BaseFragment<OrderView, OrderPresenter> implements OnRefreshListener, OrderView {

    Unbinder unbinder;
    @BindView(R.id.recycler_data)
    RecyclerView recyclerData;
    @BindView(R.id.refresh_data)
    SmartRefreshLayout refreshData;
    @BindView(R.id.empty_img)
    ImageView emptyImg;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initView(View view) {

        // Pull-down refresh is on and routed to onRefresh, while load-more is off, so only a
        // pull-down triggers a reload.
        refreshData.setEnableRefresh(true);
        refreshData.setOnRefreshListener(this);
        refreshData.setEnableLoadMore(false);

        // The empty image stays visible until a non-empty list arrives.
        emptyImg.setVisibility(View.VISIBLE);
        // mPresenter must be set before getData(), which calls through it.
        mPresenter = new OrderPresenter(this, getContext());

        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }

    private void getData() {
        mPresenter.getOrderList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void getOrderList(OrderBean orderBean) {
        // This runs first so the refresh spinner ends whatever the result holds.
        refreshData.finishRefresh();

        // getData() must not be null here. A null or empty orders list changes nothing else, so
        // the previous rows and empty-image state stay as they were.
        if (orderBean.getData().getOrders() != null && orderBean.getData().getOrders().size() > 0) {

            emptyImg.setVisibility(View.GONE);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

            OrderAdapter orderAdapter = new OrderAdapter(orderBean.getData().getOrders(), getContext());
            recyclerData.setLayoutManager(linearLayoutManager);
            recyclerData.setAdapter(orderAdapter);

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the bound fields, and a second call throws IllegalStateException.
        unbinder.unbind();
    }

}
