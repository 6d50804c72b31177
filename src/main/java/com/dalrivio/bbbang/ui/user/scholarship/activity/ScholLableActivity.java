/*
 * Shows a paged list of courses for one label, with the title and label id taken from the Intent
 * extras that launch writes. onCreate sets the layout and title, reads labelId, then init builds
 * the list, registers the refresh and load-more listeners, creates the presenter and requests page
 * 0. Every request sends labelId and the shared page index. The presenter replies through
 * ScholLableList, which replaces the list on page 0 and appends on later pages.
 */
package com.dalrivio.bbbang.ui.user.scholarship.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.user.scholarship.adapter.ScholLableAdapter;
import com.dalrivio.bbbang.ui.user.scholarship.bean.ScholLableBean;
import com.dalrivio.bbbang.ui.user.scholarship.prenester.ScholLablePresenter;
import com.dalrivio.bbbang.ui.user.scholarship.view.ScholLableView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ScholLableActivity extends BaseActivity<ScholLableView, ScholLablePresenter> implements ScholLableView, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.lable_recycleview)
    RecyclerView lableRecycleview;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.lablelist_fresh)
    SmartRefreshLayout lablelistFresh;
    private ScholLableAdapter adapter;
    /**
     * Zero-based index of the last page requested. ScholLableList reads it to decide between
     * replacing and appending.
     */
    int page = 0;
    /**
     * Label whose courses are listed. It is 0 when the "labelId" extra is missing, and it is sent
     * with every request.
     */
    private int labelId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title starts empty and is filled in from the "title" extra just below.
        setContentWithTitle("", R.layout.activity_schol_lable);
        ButterKnife.bind(this);
        tvTitle.setText(getIntent().getStringExtra("title") + "");
        labelId = getIntent().getIntExtra("labelId", 0);
        init();
    }

    private void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lableRecycleview.setLayoutManager(linearLayoutManager);
        adapter = new ScholLableAdapter();
        lableRecycleview.setAdapter(adapter);
        lablelistFresh.setOnLoadMoreListener(this);
        lablelistFresh.setOnRefreshListener(this);
        lablelistFresh.setEnableLoadMore(true);
        lablelistFresh.setEnableRefresh(true);
        // The presenter is created after the listeners are registered and just before the first
        // request, which needs it.
        mPresenter = new ScholLablePresenter(this);
        mPresenter.ScholLableList(labelId, getContext(), page);

    }

    /**
     * Puts the title and labelId extras that onCreate reads, plus from under "source".
     */
    public static void launch(Context context, String from, String titleName, int labelId) {
        Intent intent = new Intent(context, ScholLableActivity.class);
        intent.putExtra("source", from);
        intent.putExtra("title", titleName);
        intent.putExtra("labelId", labelId);
        context.startActivity(intent);
    }

    @Override
    public void ScholLableList(ScholLableBean scholLableBean) {
        lablelistFresh.finishRefresh();
        lablelistFresh.finishLoadMore();

        // A null or empty course list on page 0 clears the list and shows emptyImg. On later pages
        // it sets no-more-data.
        if (scholLableBean.getData().getCourseList() == null || scholLableBean.getData().getCourseList().size() <= 0) {
            if (page != 0) {
                lablelistFresh.setNoMoreData(true);
            } else {
                emptyImg.setVisibility(View.VISIBLE);
                // The replace path passes labelId along with the list. The append path below
                // passes only the list.
                adapter.setListBeans(new ArrayList<>(), labelId);
            }

        } else {
            if (page == 0) {
                emptyImg.setVisibility(View.GONE);
                adapter.setListBeans(scholLableBean.getData().getCourseList(), labelId);
            } else {
                // For pages after the first, courses are added after the rows already shown.
                adapter.addListBeans(scholLableBean.getData().getCourseList());
            }
        }

    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is raised before the request, so the matching reply is appended. For example, the
        // first load-more asks for page 1.
        page++;
        mPresenter.ScholLableList(labelId, getContext(), page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Going back to 0 makes the reply replace the list and decide again whether emptyImg is
        // shown.
        page = 0;
        mPresenter.ScholLableList(labelId, getContext(), page);
    }

    @Override
    public String getPage() {
        // Returns the fixed page key for this screen.
        return "category_list";
    }
}
