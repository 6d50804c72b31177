/*
 * Shows the user's viewing history grouped by day, with pull-to-refresh and no load-more. launch
 * refuses to open the screen for a logged-out user. getData fetches the history, builds a new
 * HistoryAdapter on each load, and switches the empty-state view. Each day row holds its own
 * nested vertical list of entries, drawn by TtemHistoryAdapter. Tapping an entry opens
 * CourseActivity with that entry's course and cpk ids.
 */
package com.dalrivio.bbbang.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.user.UserHistoryBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.UserInfoSubscribe;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class HistoryListActivity extends BaseActivity implements OnRefreshListener {

    SmartRefreshLayout refreshUniverPsy;
    RecyclerView recyclerView;

    HistoryAdapter adaper;


    public static void launch(Context context,String source) {

        // A logged-out caller gets a toast and no activity is started.
        if (!SPManager.isLogin()) {
            IToast.show("请登录");
            return;
        }

        Intent intent = new Intent(context, HistoryListActivity.class);
        intent.putExtra("source",source);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle("历史记录", R.layout.layout_refresh_recycle_default);
        recyclerView = (RecyclerView) findViewById(R.id.recycle_refresh_default);
        refreshUniverPsy = (SmartRefreshLayout) findViewById(R.id.refresh_refresh_default);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        miniPlayBindScroll(recyclerView);
        // Only pull-down refresh is on, and each refresh reloads everything through getData.
        refreshUniverPsy.setEnableLoadMore(false);
        refreshUniverPsy.setEnableRefresh(true);
        refreshUniverPsy.setOnRefreshListener(this);
        getData();
    }

    public void getData() {
        UserInfoSubscribe.usercoursepv(new OnSuccessAndFaultListener<UserHistoryBean>() {
            @Override
            public void onSuccess(UserHistoryBean result) {
                // Clears any no-network state left by an earlier failed load before showing data.
                showNoNet(false, null);

                // result.getData() must be non-null, and the returned list must accept add.
                List<UserHistoryBean.DataBean.ListBean> list = result.getData().getList();
                // A non-empty list gets one blank ListBean appended: for example, 3 days become 4
                // rows, the last holding a fresh bean's day and nodes. An empty or null list is
                // left alone, so the empty-state view appears.
                if (list != null && list.size() != 0) {
                    UserHistoryBean.DataBean.ListBean listBean = new UserHistoryBean.DataBean.ListBean();
                    list.add(listBean);
                }
                // The adapter is replaced on every load instead of being notified, so the list
                // redraws from the top.
                adaper = new HistoryAdapter(list);
                recyclerView.setAdapter(adaper);
                if (adaper.getItemCount() == 0) {
                    rlNull.setVisibility(View.VISIBLE);
                } else {
                    rlNull.setVisibility(View.GONE);
                }
                // Stops the refresh spinner in both the success and failure paths.
                refreshUniverPsy.finishRefresh();
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                refreshUniverPsy.finishRefresh();
                IToast.show(errorMsg);
                // The retry click just calls getData again.
                showNoNet(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });

            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public String getPage() {
        return "history";
    }

    class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {


        List<UserHistoryBean.DataBean.ListBean> listBeans;

        public HistoryAdapter(List<UserHistoryBean.DataBean.ListBean> listBeans) {
            this.listBeans = listBeans;
        }

        @Override
        public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_top, parent, false);
            return new HistoryViewHolder(view);
        }

        @Override
        public void onBindViewHolder(HistoryViewHolder holder, int position) {

            // Sets the day header, then hands that day's nodes to the row's nested list.
            holder.tvTime.setText(listBeans.get(position).getDay());
            holder.bindData(listBeans.get(position).getNodes());
        }

        @Override
        public int getItemCount() {
            return listBeans == null ? 0 : listBeans.size();
        }

        class HistoryViewHolder extends RecyclerView.ViewHolder {

            RecyclerView recyclerView;
            TtemHistoryAdapter adaper;
            TextView tvTime;

            /**
             * Each day row gets its own vertical layout manager once. bindData only swaps the
             * adapter when a recycled row is bound again.
             */
            public HistoryViewHolder(View itemView) {
                super(itemView);
                recyclerView = (RecyclerView) itemView.findViewById(R.id.recycle_history);
                tvTime = (TextView) itemView.findViewById(R.id.tv_time);

                LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(layoutManager);

            }

            /**
             * Null or empty nodes clear the inner list and return false. Otherwise a new
             * inner adapter is set and true is returned.
             */
            public boolean bindData(List<UserHistoryBean.DataBean.ListBean.NodesBean> nodesBeans) {
                // The return value is not read by onBindViewHolder.
                if (nodesBeans == null || nodesBeans.size() == 0) {
                    adaper = null;
                    recyclerView.setAdapter(null);
                    return false;
                }
                adaper = new TtemHistoryAdapter(nodesBeans);
                recyclerView.setAdapter(adaper);
                return true;
            }

            class ItemHistoryViewholder extends RecyclerView.ViewHolder {
                TextView tvTime;
                TextView tvContent;

                public ItemHistoryViewholder(View itemView) {
                    super(itemView);
                    tvTime = (TextView) itemView.findViewById(R.id.tv_item_h_time);
                    tvContent = (TextView) itemView.findViewById(R.id.tv_item_h_content);
                }
            }

            class TtemHistoryAdapter extends RecyclerView.Adapter<ItemHistoryViewholder> {

                List<UserHistoryBean.DataBean.ListBean.NodesBean> nodesBeans;

                public TtemHistoryAdapter(List<UserHistoryBean.DataBean.ListBean.NodesBean> nodesBeans) {
                    this.nodesBeans = nodesBeans;
                }

                @Override
                public ItemHistoryViewholder onCreateViewHolder(ViewGroup parent, int viewType) {

                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_middle, parent, false);
                    return new ItemHistoryViewholder(view);
                }

                @Override
                public void onBindViewHolder(ItemHistoryViewholder holder, final int position) {

                    holder.tvContent.setText(nodesBeans.get(position).getTitle());
                    holder.tvTime.setText(nodesBeans.get(position).getTime());

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // itemView here is the enclosing day row's view, reachable because
                            // this adapter is an inner class of HistoryViewHolder. An empty string
                            // is passed as the third argument.
                            CourseActivity.launch(itemView.getContext(), nodesBeans.get(position).getCourse_id(),
                                    nodesBeans.get(position).getCpkId(),"");
                        }
                    });

                }

                @Override
                public int getItemCount() {
                    // A null node list counts as zero entries.
                    return nodesBeans == null ? 0 : nodesBeans.size();
                }
            }


        }
    }

}
