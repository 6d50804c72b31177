/*
 * Shows the purchased tab: a pull-to-refresh list for a logged-in user, or a login prompt
 * otherwise. freshData switches between the login panel and the list based on SPManager.isLogin().
 * It only toggles visibility and does not fill the adapter itself. It runs at setup, on
 * pull-to-refresh, and on login, user-update and successful-payment events delivered through
 * EventBus. Registration with EventBus happens in initView and is undone in onDestroyView, so
 * those two calls must stay paired.
 */
package com.dalrivio.bbbang.ui.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.event.LoginEvent;
import com.dalrivio.bbbang.event.PaySucessEvent;
import com.dalrivio.bbbang.event.UpdataUserEvent;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.ui.adapter.PurchasedAdapter;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.base.BaseFragment;
import com.dalrivio.bbbang.ui.login.LoginTypeActivity;
import com.dalrivio.bbbang.utils.MobelBindingUtil;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 已购
 */
public class PurchasedFragment extends BaseFragment implements OnRefreshListener {

    /**
     * These fields are assigned by PurchasedFragment_ViewBinding, which fails if any of these ids
     * is missing from the bound view.
     */
    @BindView(R.id.tv_purchased_login)
    TextView tvLogin;
    @BindView(R.id.refresh_purchased)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_purchased_login)
    LinearLayout llPurchased;
    @BindView(R.id.tv_default_null)
    TextView tvNull;
    @BindView(R.id.recycle_refresh_default)
    RecyclerView recycleRefreshDefault;


    @Override
    protected int getLayoutId() {
        return R.layout.f_purchased;
    }

    PurchasedAdapter adapter;

    @Override
    protected void initView(View view) {
        adapter = new PurchasedAdapter(getActivity());
        // Clears the list's padding so rows reach the edges.
        recycleRefreshDefault.setPadding(0, 0, 0, 0);
        recycleRefreshDefault.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recycleRefreshDefault.setAdapter(adapter);
        ((BaseActivity) getContext()).miniPlayBindScroll(recycleRefreshDefault);
        refreshLayout.setEnableRefresh(true);
        // Only pull-down refresh is enabled, because the list does no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        freshData();
        // This must be matched by the unregister in onDestroyView, because EventBus throws if the
        // same subscriber registers twice.
        EventBus.getDefault().register(this);
        // Passes "purchase" as the login source so the login screen knows where it was opened
        // from.
        tvLogin.setOnClickListener(v -> {
            LoginTypeActivity.launch(getContext(), "purchase");
        });
        // Sends an analytics click event each time the view is initialised.
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                .event("click")
                .element("purchase_pur")
                .page("purchase")
                .create());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Both branches finish the refresh so the spinner always stops. freshData runs
        // synchronously before finishRefresh, and a logged-out user gets no other change.
        if (SPManager.isLogin()) {
            freshData();
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * MAIN_ORDERED queues delivery on the main thread, so views can be changed safely here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onLoginSuccess(LoginEvent event) {
        freshData();
        // Passes the event's login type to the binding dialog helper after the views have switched
        // to the logged-in state.
        MobelBindingUtil.showBuindDialog(event.getType(),getActivity(),getActivity(),"");
    }


    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onChange(UpdataUserEvent event) {
        freshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onPaySuccess(PaySucessEvent event) {
        // Failed payments leave the screen as it is.
        if (event.isSuccese()) {
            freshData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delegates to MainSubscribe; nothing in this class calls it.
     */
    public void closePurchase() {
        MainSubscribe.closePurchaseTip();
    }

    public void freshData() {
        // tvNull is hidden in both states, so only the login panel or the list is ever shown.
        if (!SPManager.isLogin()) {
            llPurchased.setVisibility(View.VISIBLE);
            tvNull.setVisibility(View.GONE);
            recycleRefreshDefault.setVisibility(View.GONE);
        } else {
            llPurchased.setVisibility(View.GONE);
            tvNull.setVisibility(View.GONE);
            recycleRefreshDefault.setVisibility(View.VISIBLE);
        }
    }
}
