/*
 * Shows the training camp list with pull-to-refresh and load-more, fetched through
 * MainSubscribe.getTrainList. onCreate sets up the views, requests the first batch with
 * getData(0), and submits a "show" analytics event under this screen's page name. getData replaces
 * the adapter's list on 0 and appends otherwise; load-more passes the number of items already
 * held. TrainCampHolder draws each row from the item_main_home_train layout.
 */
package com.dalrivio.bbbang.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.CampPackageBean;
import com.dalrivio.bbbang.bean.TrainListBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.ui.adapter.holder.TrainCampHolder;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.utils.IToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TrainListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.refresh_refresh_default)
    SmartRefreshLayout refreshRefreshDefault;
    @BindView(R.id.recycle_refresh_default)
    RecyclerView recycleMainDefault;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    TrainMainAdaper adaper;

    /**
     * Does nothing for a null context; FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start
     * the screen. The title is fixed in onCreate, so only source is passed.
     */
    public static void launch(Context context, String source) {
        if (context == null)
            return;
        Intent intent = new Intent(context, TrainListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the bound views exist when they are
        // looked up.
        setContentWithTitle("训练营", R.layout.layout_refresh_recycle_default);
        ButterKnife.bind(this);
        miniPlayBindScroll(recycleMainDefault);
        // 0xffffffff is opaque white in ARGB form.
        llBg.setBackgroundColor(0xffffffff);
        recycleMainDefault.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        refreshRefreshDefault.setEnableRefresh(true);
        refreshRefreshDefault.setEnableLoadMore(true);
        refreshRefreshDefault.setOnRefreshListener(this);
        refreshRefreshDefault.setOnLoadMoreListener(this);
        adaper = new TrainMainAdaper();
        recycleMainDefault.setAdapter(adaper);
        this.getData(0);
        // Sent once per creation, right after the first request starts, and tagged with getPage().
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().page(getPage()).event("show").create());
    }

    /**
     * A page of 0 reloads and replaces the list. Any other value is the count of items already
     * held, and the result is appended; for example, 15 camps shown gives getData(15). On failure
     * the error is toasted, and the no-network view offers a retry from 0.
     */
    public void getData(int page) {
        MainSubscribe.getTrainList(page, new OnSuccessAndFaultListener<TrainListBean>() {
            @Override
            public void onSuccess(TrainListBean trainListBean) {
                showNoNet(false, null);
                if (page == 0) {
                    adaper.initData(trainListBean.getData().getList());
                } else {
                    adaper.addData(trainListBean.getData().getList());
                }
                // An empty or null batch sets no-more-data only when items are already listed. An
                // empty first load shows rlNull below instead.
                if (trainListBean.getData().getList() == null || trainListBean.getData().getList().size() == 0) {
                    if (adaper.getItemCount() != 0) {
                        refreshRefreshDefault.getRefreshFooter().setNoMoreData(true);
                    }
                }
                // Both indicators are stopped, whichever request this was.
                refreshRefreshDefault.finishRefresh();
                refreshRefreshDefault.finishLoadMore();
                if (adaper.getItemCount() == 0) {
                    rlNull.setVisibility(View.VISIBLE);
                }else {
                    rlNull.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                refreshRefreshDefault.finishRefresh();
                refreshRefreshDefault.finishLoadMore();
                IToast.show(errorMsg);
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
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clearing the flag first lets load-more work again after the reload.
        refreshLayout.getRefreshFooter().setNoMoreData(false);
        getData(0);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // getListSize gives the same count as getItemCount.
        getData(adaper.getListSize());
    }

    /**
     * Used as the page name of the analytics event sent in onCreate.
     */
    @Override
    public String getPage() {
        return "trainings";
    }

    /**
     * initData keeps the given list itself rather than copying it, so later appends go into that
     * same list; a null list gives a count of 0. addData skips null. Both redraw the whole list.
     */
    class TrainMainAdaper extends RecyclerView.Adapter<TrainCampHolder> {
        private List<CampPackageBean> courseBeans = new ArrayList<>();

        public void initData(List<CampPackageBean> courseBeans) {
            this.courseBeans = courseBeans;
            notifyDataSetChanged();
        }

        public void addData(List<CampPackageBean> courseBeans) {
            if (courseBeans != null) {
                this.courseBeans.addAll(courseBeans);
            }
            notifyDataSetChanged();
        }

        public int getListSize() {
            return courseBeans == null ? 0 : courseBeans.size();
        }

        @NonNull
        @Override
        public TrainCampHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_home_train, parent, false);
            return new TrainCampHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull TrainCampHolder holder, int position) {
            // The second argument is null for every row.
            holder.bindData(this.courseBeans.get(position), null);
        }

        @Override
        public int getItemCount() {
            return courseBeans == null ? 0 : courseBeans.size();
        }
    }
}
