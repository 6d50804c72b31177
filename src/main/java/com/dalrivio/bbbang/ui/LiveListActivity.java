/*
 * Shows a paged list of live replays inside a pull-to-refresh layout. The first load and every
 * pull-down request offset 0 and replace the adapter's data. Load-more instead requests from the
 * current item count and appends. Every response ends both the refresh and load-more indicators. A
 * success shows or hides the base class's empty view by item count, while a failure shows the
 * no-network view, whose tap reloads from offset 0. Tapping a row opens LiveInfoActivity for that
 * entry.
 */
package com.dalrivio.bbbang.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.LiveBackListBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class LiveListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.refresh_refresh_default)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_main_item)
    LinearLayout llItem;
    @BindView(R.id.recycle_main_default)
    RecyclerView recycleMainDefault;
    VipListAdaper listAdaper;

    /**
     * A null context returns without doing anything. The new-task flag lets callers start this
     * from a non-activity context, and the caller's label travels as the "source" extra.
     */
    public static void launch(Context context, String source) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, LiveListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle("直播内容", R.layout.a_recycle_default);
        ButterKnife.bind(this);
        miniPlayBindScroll(recycleMainDefault);
        llItem.setVisibility(View.GONE);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleMainDefault.setLayoutManager(layoutManager);
        listAdaper = new VipListAdaper();
        recycleMainDefault.setAdapter(listAdaper);
        // Loads the first page. The layout, listeners and adapter are set above, so the callback
        // has everything it touches.
        getData(0);
    }

    /**
     * The offset picks the merge mode: 0 replaces the list, and any other value appends. For
     * example, with 20 rows shown, load-more calls getData(20) and the new rows follow row 20.
     */
    public void getData(final int offset) {
        MainSubscribe.getLiveList(offset,
                new OnSuccessAndFaultListener<LiveBackListBean>() {
                    @Override
                    public void onSuccess(LiveBackListBean result) {
                        showNoNet(false, null);
                        if (offset == 0) {
                            listAdaper.initData(result.getData().getList());
                        } else {
                            listAdaper.addData(result.getData().getList());
                        }
                        // Both indicators are finished whichever gesture started the request,
                        // since this callback cannot tell them apart.
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        // Checked after the data change, so a refresh that returns an empty list
                        // shows the empty view.
                        if (listAdaper.getItemCount() == 0) {
                            rlNull.setVisibility(View.VISIBLE);
                        } else {
                            rlNull.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFault(int errCode, String errMsg) {
                        IToast.show(errMsg);
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        showNoNet(true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Retry restarts from offset 0 and so replaces whatever was shown.
                                getData(0);
                            }
                        });
                    }
                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Uses the number of rows already held as the next offset. After 40 rows, the request asks
        // for offset 40.
        getData(listAdaper.getItemCount());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData(0);
    }

    /**
     * Keeps its own list. initData clears it and then copies the new entries, addData appends
     * them, and both redraw the whole list with notifyDataSetChanged.
     */
    class VipListAdaper extends RecyclerView.Adapter<SubjectHolder> {
        List<LiveBackListBean.ListBean> packageBeans = new ArrayList<>();

        public void addData(List<LiveBackListBean.ListBean> list) {
            packageBeans.addAll(list);
            notifyDataSetChanged();
        }

        public void initData(List<LiveBackListBean.ListBean> list) {
            packageBeans.clear();
            packageBeans.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public SubjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SubjectHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live, parent, false));
        }

        @Override
        public void onBindViewHolder(SubjectHolder holder, int position) {
            // Each row is filled from the entry at the same position in packageBeans.
            holder.bindData(packageBeans.get(position));
        }

        @Override
        public int getItemCount() {
            return packageBeans == null ? 0 : packageBeans.size();
        }
    }

    class SubjectHolder extends RecyclerView.ViewHolder {
        private RoundAngleImageView iv;
        private TextView tvTitle;
        private TextView tvTag;
        private TextView tvSubTitle;
        private TextView tvNum;

        public SubjectHolder(View itemView) {
            super(itemView);
            iv = (RoundAngleImageView) itemView.findViewById(R.id.iv_item_live_cover);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_item_live_title);
            tvTag = (TextView) itemView.findViewById(R.id.tv_item_live_rightTop);
            tvSubTitle = (TextView) itemView.findViewById(R.id.tv_item_live_teacher);
            tvNum = (TextView) itemView.findViewById(R.id.tv_item_live_num);

            ScreenSizeChange.change(iv, 131, 89);
        }

        /**
         * The subtitle view shows the start time. The count view shows the pv value with a fixed
         * suffix. Every row gets the same fixed replay tag.
         */
        public void bindData(LiveBackListBean.ListBean info) {
            Glider.loadCrop(itemView.getContext(), iv, info.getCover());
            tvTitle.setText(info.getTitle());
            tvSubTitle.setText(info.getStarttime());
            tvNum.setText(info.getPv() + "人观看");
            tvTag.setText("回放");
            // The click opens LiveInfoActivity with this entry's id and this screen's page name
            // ("live_list") as its source.
            itemView.setOnClickListener(v -> LiveInfoActivity.launch(itemView.getContext(), info.getId(), getPage()));
        }
    }

    /**
     * Page name passed as the source when this screen opens LiveInfoActivity.
     */
    @Override
    public String getPage() {
        return "live_list";
    }
}
