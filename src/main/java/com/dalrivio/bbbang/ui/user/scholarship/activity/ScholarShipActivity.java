/*
 * Shows scholarship records in a paged list with pull-to-refresh and load-more, plus the total and
 * used amounts. init reads the "wxnum" extra, builds the list and requests page 0 through the
 * presenter, which replies via ScholMoneyViewList. That method replaces or appends rows according
 * to the shared page field. Tapping schol_duihuan_tv opens a dialog, created once and reused,
 * whose open button copies the account from "wxnum" and then calls Lazy.openWx.
 */
package com.dalrivio.bbbang.ui.user.scholarship.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.user.scholarship.adapter.ScholMoneyAdapter;
import com.dalrivio.bbbang.ui.user.scholarship.bean.ScholMoneyBean;
import com.dalrivio.bbbang.ui.user.scholarship.prenester.ScholMoneyPresenter;
import com.dalrivio.bbbang.ui.user.scholarship.view.ScholMoneyView;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.dialog.ScholarshipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ScholarShipActivity extends BaseActivity<ScholMoneyView, ScholMoneyPresenter> implements ScholMoneyView, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.schol_money_num)
    TextView scholMoneyNum;
    @BindView(R.id.usered_money_num)
    TextView useredMoneyNum;
    @BindView(R.id.schol_empty_realte)
    LinearLayout scholEmptyRealte;
    @BindView(R.id.schol_arship_recycleview)
    RecyclerView scholArshipRecycleview;
    private ScholMoneyAdapter adapter;

    @BindView(R.id.schol_refresh)
    SmartRefreshLayout refreshLayout;
    /**
     * Zero-based index of the last page requested. ScholMoneyViewList reads it to decide between
     * replacing and appending.
     */
    int page = 0;
    /**
     * Created on the first click and reused on later ones.
     */
    private ScholarshipDialog scholarshipDialog;
    /**
     * Taken from the "wxnum" extra in init and copied when the dialog's open button is tapped.
     */
    private String weChatAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle("奖学金记录", R.layout.activity_scholar_ship);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        // The account is read before any click can happen, so it is already set when the dialog
        // uses it.
        weChatAccount = getIntent().getStringExtra("wxnum");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        scholArshipRecycleview.setLayoutManager(linearLayoutManager);
        adapter = new ScholMoneyAdapter(getContext());
        scholArshipRecycleview.setAdapter(adapter);
        mPresenter = new ScholMoneyPresenter(this);
        mPresenter.ScholMoneyViewList(getContext(), page);
    }
    /**
     * Puts WxNum under "wxnum", which init reads, and from under "source".
     */
    public static void launch(Context context, String from, String WxNum) {
        Intent intent = new Intent(context, ScholarShipActivity.class);
        intent.putExtra("source", from);
        intent.putExtra("wxnum", WxNum);
        context.startActivity(intent);
    }

    @Override
    public void ScholMoneyViewList(ScholMoneyBean scholMoneyBean) {
        // Both finish calls run on every reply because this callback serves both refresh and
        // load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // An empty page 0 shows the empty view and clears the rows but leaves both totals as they
        // were. An empty later page sets no-more-data.
        if (scholMoneyBean.getData().getScholarshipList() == null || scholMoneyBean.getData().getScholarshipList().size() <= 0) {
            if (page != 0) {
                refreshLayout.setNoMoreData(true);
            } else {
                scholEmptyRealte.setVisibility(View.VISIBLE);
                adapter.setListBeans(new ArrayList<>());
            }

        } else {
            if (page == 0){
                scholEmptyRealte.setVisibility(View.GONE);
                adapter.setListBeans(scholMoneyBean.getData().getScholarshipList());
                // The totals are written only when page 0 has rows, so load-more pages never
                // change them. Prefixing "" makes the value into a String for setText.
                scholMoneyNum.setText("" + scholMoneyBean.getData().getTotalScholarship());
                useredMoneyNum.setText("" + scholMoneyBean.getData().getUsedScholarship());
            }else {
                adapter.addListBeans(scholMoneyBean.getData().getScholarshipList());
            }

        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is raised before the request, so the reply is appended. For example, after one
        // load-more the page is 1.
        page++;
        mPresenter.ScholMoneyViewList(getContext(), page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 0 makes the reply replace the rows and update both totals.
        page = 0;
        mPresenter.ScholMoneyViewList(getContext(), page);
    }

    @OnClick(R.id.schol_duihuan_tv)
    public void onViewClicked(View view) {
        // Only schol_duihuan_tv is bound to this handler. The switch on the view's id leaves room
        // for further ids.
        switch (view.getId()) {
            case R.id.schol_duihuan_tv:
                initScholDialog();
                break;
        }
    }


    private void initScholDialog() {
        if (scholarshipDialog == null) {
            scholarshipDialog = new ScholarshipDialog(getContext());
        }
        // Both button listeners are set again on every show. setOnClickListener replaces the old
        // listener, so handlers do not pile up across repeated opens.
        scholarshipDialog.show();
        scholarshipDialog.getClose().setOnClickListener(v -> scholarshipDialog.cancel());
        // The dialog is closed first, then weChatAccount is copied, and then Lazy.openWx is
        // called.
        scholarshipDialog.getOpenwx().setOnClickListener(v -> {
            scholarshipDialog.cancel();
            Lazy.copyText(getContext(), weChatAccount);
            Lazy.openWx(getContext());
        });
    }

    @Override
    public String getPage() {
        // Returns the fixed page key for this screen.
        return "helpcoin";
    }
}
