/*
 * Shows the user's invitation records in a paged list with pull-to-refresh and load-more. onCreate
 * sets the titled layout and binds the views, then initData builds the list, creates the presenter
 * and asks for page 0. The presenter replies through InvitationList, which replaces or appends the
 * adapter's contents depending on the shared page field. onRefresh resets page to 0 and onLoadMore
 * raises it before each request, so page always holds the page most recently asked for.
 */
package com.dalrivio.bbbang.ui.user.scholarship.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.user.scholarship.adapter.ScholnvitationAdapter;
import com.dalrivio.bbbang.ui.user.scholarship.bean.ScholInvitationBean;
import com.dalrivio.bbbang.ui.user.scholarship.prenester.InvitationPresenter;
import com.dalrivio.bbbang.ui.user.scholarship.view.InvitationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class InvitationActivity extends BaseActivity<InvitationView, InvitationPresenter> implements InvitationView, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.empty_line)
    LinearLayout emptyLine;
    @BindView(R.id.invitaion_recycle)
    RecyclerView invitaionRecycle;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private ScholnvitationAdapter adapter;
    /**
     * Zero-based index of the most recently requested page. InvitationList reads it to choose
     * between replacing and appending: after two load-mores it is 2, so that reply is appended.
     */
    int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle("邀请记录", R.layout.activity_invitation);
        // Binding has to come after setContentWithTitle, so that the views exist, and before
        // initData, which uses them.
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Starts this screen from any Context, putting from into the "source" extra.
     */
    public static void launch(Context context, String from) {
        Intent intent = new Intent(context, InvitationActivity.class);
        intent.putExtra("source", from);
        context.startActivity(intent);
    }

    private void initData() {
        // The presenter is created here, before the first request at the end of this block depends
        // on it.
        mPresenter = new InvitationPresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        invitaionRecycle.setLayoutManager(linearLayoutManager);
        adapter = new ScholnvitationAdapter();
        invitaionRecycle.setAdapter(adapter);
        // Requests page 0 straight away. Later requests come only from the refresh and load-more
        // callbacks registered next.
        mPresenter.InvatationList(getContext(), page);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is raised before the request, so the reply handled by InvitationList is read as a
        // later page and appended.
        page++;
        mPresenter.InvatationList(getContext(), page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Going back to 0 makes the next reply replace the list instead of appending to it.
        page = 0;
        mPresenter.InvatationList(getContext(), page);
    }

    @Override
    public void InvitationList(ScholInvitationBean scholInvitationBean) {
        // Both finish calls run on every reply because this one callback serves both refresh and
        // load-more, whichever of the two started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // An empty first page clears the adapter and shows emptyLine. An empty later
        // page sets no-more-data, which stops further load-more.
        if (scholInvitationBean.getData() != null && scholInvitationBean.getData().size() > 0) {
            if (page == 0) {
                // The empty placeholder is hidden here and shown again when a first page is
                // empty.
                emptyLine.setVisibility(View.GONE);
                adapter.setListBeans(scholInvitationBean.getData());
            } else {
                // Pages after the first are added after the rows already shown.
                adapter.addListBeans(scholInvitationBean.getData());
            }
        } else {
            if (page != 0) {
                refreshLayout.setNoMoreData(true);
            } else {
                emptyLine.setVisibility(View.VISIBLE);
                adapter.setListBeans(new ArrayList<>());
            }
        }


    }

    /**
     * Returns the fixed page key for this screen, overriding BaseActivity's getPage.
     */
    @Override
    public String getPage() {
        return "helpgirl";
    }
}
