/*
 * Shows the user's recharge records in a pull-to-refresh RecyclerView, reusing the fragment_order
 * layout with its empty-state image. initView configures refresh, creates the RechagePresenter,
 * sets the layout manager and divider once, and then requests the records. A pull-down requests
 * them again. Results arrive in the RechargeView callback getrechargeList, which ends the refresh
 * and, for a non-empty list, hides the empty image and sets a new RechageAdapter. ButterKnife
 * binds the view fields in onCreateView and releases them in onDestroyView.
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
import com.dalrivio.bbbang.bean.user.RecordBean;
import com.dalrivio.bbbang.ui.base.BaseFragment;
import com.dalrivio.bbbang.ui.user.order.adapter.RechageAdapter;
import com.dalrivio.bbbang.ui.user.order.presenter.RechagePresenter;
import com.dalrivio.bbbang.ui.user.order.view.RechargeView;
import com.dalrivio.bbbang.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 充值记录
 */

public class RechargeFragment extends BaseFragment<RechargeView, RechagePresenter> implements OnRefreshListener, RechargeView {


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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView(View view) {

        // The empty image stays shown until a non-empty record list arrives.
        emptyImg.setVisibility(View.VISIBLE);
        refreshData.setEnableRefresh(true);
        refreshData.setOnRefreshListener(this);
        // Load-more is off, so only a pull-down reloads the list.
        refreshData.setEnableLoadMore(false);

        mPresenter = new RechagePresenter(this, getContext());
        // The layout manager and divider are set once here, so each result only has to swap the
        // adapter.
        recyclerData.setLayoutManager(new LinearLayoutManager(getContext()));

        // Adds a vertical RecycleViewDivider coloured from color_divider_e.
        recyclerData.addItemDecoration(new RecycleViewDivider(getContext()
                , LinearLayoutManager.VERTICAL
                , 1
                , getContext().getResources().getColor(R.color.color_divider_e)
                , 8));

        // mPresenter is created above, before this first request uses it.
        getNetData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getNetData();
    }

    void getNetData() {
        mPresenter.getRechargeList();
    }


    @Override
    public void getrechargeList(RecordBean recordBean) {
        // This ends the refresh animation whether or not any records came back.
        refreshData.finishRefresh();

        // getData() is assumed non-null. A null or empty records list leaves the current adapter
        // and empty-image state unchanged.
        if (recordBean.getData().getRecords()!=null&&recordBean.getData().getRecords().size() > 0) {

            emptyImg.setVisibility(View.GONE);

            recyclerData
                    .setAdapter(new RechageAdapter(recordBean.getData().getRecords(),getContext()));
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, and calling it a second time throws IllegalStateException.
        unbinder.unbind();
    }

}
