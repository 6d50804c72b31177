/*
 * Paged list of subject packages with pull-to-refresh and load-more. onCreate binds the views,
 * sets up the list and its adapter, then requests offset 0. Later pages use the current item count
 * as the offset, and a refresh clears the no-more-data flag and reloads from 0. On success getData
 * replaces or appends to the adapter's list by offset, closes both refresh animations and shows
 * rlNull when nothing is listed. On failure it shows a no-network view whose retry reloads from
 * the start.
 */
package com.dalrivio.bbbang.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.SubjectPackageBean;
import com.dalrivio.bbbang.bean.course.SubjectListBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.ui.adapter.holder.SubjectHolder;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.interfaces.OnClickCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题课列表
 */
public class SubjectListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @Override
    public String getPage() {
        return "morezhuanti";
    }

    public static void launch(Context context, String from) {
        // Returns quietly for a null context. FLAG_ACTIVITY_NEW_TASK lets the activity start from
        // a non-activity context, and the caller's from value goes into the source extra.
        if (context == null) return;
        Intent intent = new Intent(context, SubjectListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("source", from);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle("专题课", R.layout.layout_refresh_recycle_default);
        // Must follow setContentWithTitle, since the bound ids live in the inflated layout; the
        // fields below stay null until this runs.
        ButterKnife.bind(this);
        miniPlayBindScroll(recycleMainDefault);
        recycleMainDefault.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        refreshRefreshDefault.setEnableRefresh(true);
        refreshRefreshDefault.setEnableLoadMore(true);
        refreshRefreshDefault.setOnLoadMoreListener(this);
        refreshRefreshDefault.setOnRefreshListener(this);
        // The adapter must exist before the first request, because the success callback writes
        // into it.
        adaper = new SubjectAdaper();
        recycleMainDefault.setAdapter(adaper);
        getData(0);

    }

    @BindView(R.id.refresh_refresh_default)
    SmartRefreshLayout refreshRefreshDefault;
    @BindView(R.id.recycle_refresh_default)
    RecyclerView recycleMainDefault;
    SubjectAdaper adaper;

    public void getData(int offset) {
        // offset is the number of items already loaded: 0 replaces the list and any other value
        // appends. Example: with 20 items shown, load-more calls getData(20) and the returned list
        // is added after them.
        MainSubscribe.getSubjectList(offset, new OnSuccessAndFaultListener<SubjectListBean>() {
            @Override
            public void onSuccess(SubjectListBean result) {
                showNoNet(false, null);
                if (offset == 0) {
                    adaper.initData(result.getData().getList());
                } else {
                    adaper.addData(result.getData().getList());
                }
                // An empty page while items are already shown marks the footer as having no more
                // data. An empty first page leaves that flag alone and shows rlNull instead.
                if ((result.getData().getList() == null || result.getData().getList().size() == 0) && adaper.getItemCount() != 0) {
                    refreshRefreshDefault.getRefreshFooter().setNoMoreData(true);
                }
                // Both finish calls run on every result, because the request may answer either a
                // refresh or a load-more.
                refreshRefreshDefault.finishRefresh();
                refreshRefreshDefault.finishLoadMore();
                if (adaper.getItemCount() == 0) {
                    rlNull.setVisibility(View.VISIBLE);

                } else {
                    rlNull.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                refreshRefreshDefault.finishRefresh();
                refreshRefreshDefault.finishLoadMore();
                // Retry always restarts from offset 0.
                showNoNet(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData(0);
                    }
                });

            }
        });
    }


    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        getData(adaper.getItemCount());
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Clears the no-more-data state set by an earlier empty page, so load-more works again
        // after the refresh.
        refreshlayout.getRefreshFooter().setNoMoreData(false);
        getData(0);
    }


    class SubjectAdaper extends RecyclerView.Adapter<SubjectHolder> {
        /**
         * Starts empty. initData may replace it with the server list, even null, which
         * getItemCount counts as zero items.
         */
        List<SubjectPackageBean> packageBeans = new ArrayList<>();

        public void initData(List<SubjectPackageBean> data) {
            // Keeps the given list object itself, so later addData calls append to that same list.
            this.packageBeans = data;
            notifyDataSetChanged();
        }

        public void addData(List<SubjectPackageBean> data) {
            // A null page adds nothing, but the view is still refreshed.
            if (data != null) {
                packageBeans.addAll(data);
            }
            notifyDataSetChanged();
        }

        @Override
        public SubjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_home_subject, parent, false);
            return new SubjectHolder(inflate);
        }

        @Override
        public void onBindViewHolder(SubjectHolder holder, int position) {
            // The click callback given to each holder does nothing here.
            holder.bindData(packageBeans.get(position), new OnClickCallBack() {
                @Override
                public void click() {

                }
            });
        }

        @Override
        public int getItemCount() {
            return packageBeans == null ? 0 : packageBeans.size();
        }

    }
}
