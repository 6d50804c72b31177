/*
 * Shows a list of articles with pull-to-refresh and load-more through SmartRefreshLayout. initPage
 * sets up the list and loads offset 0. Each load-more raises offfect and requests that offset, and
 * refresh resets offfect to 0. The shared callback in getArticleListData ends both spinners, then
 * either replaces or appends the data, or marks that no more data is left. On failure it rolls
 * offfect back so the same offset can be retried.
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
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.adapter.HomeArticleAdapter;
import com.dalrivio.bbbang.ui.main.bean.HomeArticleBean;
import com.dalrivio.bbbang.utils.IToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class HomeArticleActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.home_article_recyc)
    RecyclerView articleRecyc;
    @BindView(R.id.home_article_smart)
    SmartRefreshLayout articleSmart;
    private HomeArticleAdapter articleAdapter;
    /**
     * Offset for load-more. It starts at 0, goes back by one when a later page fails, and
     * onRefresh resets it to 0.
     */
    int offfect = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle("原创文章", R.layout.activity_home_article);
        ButterKnife.bind(this);
        // Views must be bound before initPage touches them.
        initPage();
    }

    public static void lunch(Context context,String source) {
        Intent intent = new Intent(context, HomeArticleActivity.class);
        intent.putExtra("source",source);
        context.startActivity(intent);
    }

    private void initPage() {
        articleSmart.setEnableRefresh(true);
        articleSmart.setEnableLoadMore(true);
        articleSmart.setOnRefreshListener(this);
        articleSmart.setOnLoadMoreListener(this);
        // The adapter is made once here; later results only replace or add its data.
        articleRecyc.setLayoutManager(new LinearLayoutManager(this.getContext(), RecyclerView.VERTICAL, false));
        articleAdapter = new HomeArticleAdapter();
        articleRecyc.setAdapter(articleAdapter);
        getArticleListData(0);
    }

    @Override
    public String getPage() {
        return "home_article_activity";
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        offfect++;
        getArticleListData(offfect);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        offfect = 0;
        // Clears a no-more-data state set by an earlier empty page, so load-more works again after
        // refresh.
        articleSmart.setNoMoreData(false);
        getArticleListData(0);
    }


    private void getArticleListData(final int offect) {
        MainSubscribe.getArticleListData(this.getContext(), offect, new OnSuccessAndFaultListener<HomeArticleBean>() {
            @Override
            public void onSuccess(HomeArticleBean result) {
                // Both spinners are ended, since this one callback serves refresh and load-more.
                articleSmart.finishLoadMore();
                articleSmart.finishRefresh();
                // Offset 0 always replaces the list, even with no items, and never sets the
                // no-more flag.
                if (offect == 0) {
                    articleAdapter.setArticleData(result.getData());

                } else if (result != null && result.getData() != null && result.getData().size() > 0) {
                    articleAdapter.addArticleData(result.getData());

                } else {
                    // An empty later page stops further load-more until a refresh clears the flag.
                    articleSmart.setNoMoreData(true);
                }

            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                articleSmart.finishLoadMore();
                articleSmart.finishRefresh();
                // The rollback is done only if the failed offset is still the latest: with offfect
                // 3, a failure for 3 makes it 2, so the next load-more retries 3; if a refresh
                // reset offfect to 0 first, the old failure for 3 changes nothing.
                if (offect > 0 && offect == offfect) {
                    offfect--;
                }
                IToast.show(errorMsg);
            }
        });
    }

}
