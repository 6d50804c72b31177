/*
 * Shows a pull-to-refresh list of the user's classes: the layout is bound, a vertical RecyclerView
 * gets an AccListAdapter, and a MyPsySeniorPresenter built with this activity as its view issues
 * the first fetch. Each pull-down refresh repeats the same getMyPsySenior request, and the result
 * arrives through the view callback getMyPsySenior(MyPsySeniorsBean), which stops the spinner and
 * hands any non-empty list to the adapter.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.Acclass.adapter.AccListAdapter;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsySeniorsBean;
import com.dalrivio.bbbang.ui.main.Acclass.presenter.MyPsySeniorPresenter;
import com.dalrivio.bbbang.ui.main.Acclass.view.MyPsySeniorView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class AccClassListActivity extends BaseActivity<MyPsySeniorView, MyPsySeniorPresenter> implements MyPsySeniorView, OnRefreshListener {

    @BindView(R.id.acclist_recyc)
    RecyclerView acclistRecyc;
    @BindView(R.id.acclist_smart)
    SmartRefreshLayout acclistSmart;

    private AccListAdapter vipPsyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle("我的班级", R.layout.activity_acc_class_list);
        // Binding must follow setContentWithTitle so the layout's views exist, and must precede
        // initpage, which uses the bound fields.
        ButterKnife.bind(this);
        initpage();
    }

    /**
     * Starts this screen, passing the caller's source string as the "source" extra.
     */
    public static void lunch(Context context, String source) {
        Intent intent = new Intent(context, AccClassListActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    private void initpage() {
        acclistSmart.setEnableRefresh(true);
        // Load-more is off, so every reload re-fetches the whole list through onRefresh.
        acclistSmart.setEnableLoadMore(false);
        acclistSmart.setOnRefreshListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        acclistRecyc.setLayoutManager(manager);
        vipPsyAdapter = new AccListAdapter();
        acclistRecyc.setAdapter(vipPsyAdapter);
        // The presenter must be assigned here, before any refresh callback can reach onRefresh.
        mPresenter = new MyPsySeniorPresenter(this, getContext());
        mPresenter.getMyPsySenior();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getMyPsySenior();
    }

    @Override
    public void getMyPsySenior(MyPsySeniorsBean myPsySeniorsBean) {
        // The spinner is stopped first so it ends even when the response is null or empty.
        acclistSmart.finishRefresh();
        // A null bean, null data or empty list leaves the adapter's current rows on screen instead
        // of clearing them.
        if (myPsySeniorsBean != null && myPsySeniorsBean.getData() != null && myPsySeniorsBean.getData().size() > 0) {
            vipPsyAdapter.setDatalist(myPsySeniorsBean.getData());
        }
    }

    @Override
    public String getPage() {
        return null;
    }
}
