/*
 * Paged list of course packages with pull-to-refresh and load-more. onCreate takes the title from
 * the intent, wires the adapter and refresh layout, and loads from offset 0. Refresh reloads
 * offset 0, while load-more uses the adapter's current count as the next offset. The success and
 * fault paths both end the refresh and load-more indicators, so neither is left running whichever
 * way a request ends.
 */
package com.dalrivio.bbbang.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.course.CoursePackageListBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.ui.adapter.CourseBannerListAdapter;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.utils.IToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 *    课程专区
 */
@Deprecated
public class CourseBannerListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.recycle_refresh_default)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_refresh_default)
    SmartRefreshLayout refreshUniverPsy;

    CourseBannerListAdapter adaper;

    /**
     * Replaced in onCreate by the intent extra, which is null if the extra was not set; it is
     * handed to the adapter along with the first page.
     */
    String title = "";

    public static void launch(Context context, String title, String source) {
        Intent intent = new Intent(context, CourseBannerListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("source", source);
        // NEW_TASK lets callers start this screen from a non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getIntent().getStringExtra("title");
        setContentWithTitle(title, R.layout.layout_refresh_recycle_default);
        ButterKnife.bind(this);
        miniPlayBindScroll(recyclerView);
        adaper = new CourseBannerListAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CourseBannerListActivity.this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adaper);
        refreshUniverPsy.setEnableLoadMore(true);
        refreshUniverPsy.setEnableRefresh(true);
        refreshUniverPsy.setOnRefreshListener(this);
        refreshUniverPsy.setOnLoadMoreListener(this);
        getPackageList(0);
    }

    private void getPackageList(int offset) {
        // Offset 0 replaces the adapter content with the response's data object. Any other offset
        // appends only a non-empty package list, so an empty or missing later page leaves the list
        // as it was.
        MainSubscribe.getPackList(offset, "4,5", new OnSuccessAndFaultListener<CoursePackageListBean>() {
            @Override
            public void onSuccess(CoursePackageListBean data) {
                showNoNet(false, null);
                if (offset == 0) {
                    adaper.updata(data.getData(), title);
                } else if (data.getData() != null && data.getData().getPackageX() != null && data.getData().getPackageX().size() > 0) {
                    adaper.addFooter(data.getData().getPackageX());
                }
                refreshUniverPsy.finishRefresh();
                refreshUniverPsy.finishLoadMore();
            }

            @Override
            public void onFault(int errCode, String errMsg) {
                IToast.show(errMsg);
                // The retry on the error page restarts from offset 0 rather than from the failed
                // offset, so retrying a failed load-more reloads the first page.
                showNoNet(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPackageList(0);
                    }
                });
                refreshUniverPsy.finishRefresh();
                refreshUniverPsy.finishLoadMore();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getPackageList(0);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Whatever getNowList returns becomes the next offset; a nonzero value makes onSuccess
        // append, but if it returns 0 the list is replaced instead.
        getPackageList(adaper.getNowList());
    }

    @Override
    public String getPage() {
        return "bbjzms_list";
    }
}
