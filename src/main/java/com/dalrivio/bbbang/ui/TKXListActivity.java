/*
 * Shows a paged, pull-to-refresh list of courses for one package id passed in the launching
 * Intent. onCreate wires the SmartRefreshLayout and RecyclerView, then getData(0) asks
 * CourseDetailSubscribe for the first batch. Refresh calls getData(0) again, and load-more calls
 * it with the number of items the adapter already holds. Results go into VipListAdaper, which
 * replaces its list when the argument is 0 and appends otherwise. HelperHolder draws each course
 * and opens CourseActivity on tap, and the footer's no-more-data flag is set on an empty batch and
 * cleared on refresh.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.course.CourseListIndexBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.CourseDetailSubscribe;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class TKXListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.refresh_refresh_default)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_main_item)
    LinearLayout llItem;
    @BindView(R.id.recycle_main_default)
    RecyclerView recycleMainDefault;

    private int packageId;
    VipListAdaper listAdaper;

    /**
     * Does nothing for a null context. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as
     * an application context, start the screen. The title extra becomes the screen title, and id
     * becomes packageId.
     */
    public static void launch(Context context, int id, String title,String source) {
        if (context == null)
            return;
        Intent intent = new Intent(context, TKXListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", id);
        intent.putExtra("source", source);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        // The layout must be set before ButterKnife.bind, since binding looks up the three fields
        // by view ID and fails on a view it cannot find.
        setContentWithTitle(title, R.layout.a_recycle_default);
        ButterKnife.bind(this);
        miniPlayBindScroll(recycleMainDefault);
        // This screen hides llItem and shows only the refreshable list.
        llItem.setVisibility(View.GONE);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleMainDefault.setLayoutManager(manager);
        listAdaper = new VipListAdaper();
        recycleMainDefault.setAdapter(listAdaper);
        // packageId must be read before getData(0), because each request sends it; a missing extra
        // gives 0.
        packageId = getIntent().getIntExtra("id", 0);
        getData(0);
    }

    /**
     * A page of 0 means a full reload that replaces the list; any other value appends the result.
     * Load-more passes the current item count, so with 20 courses shown it calls getData(20) and
     * the new batch is added after them. On failure the error text is toasted, and the no-network
     * view offers a retry that always reloads from 0.
     */
    public void getData(int page) {
        CourseDetailSubscribe.getCourseListIndex(getContext(), page, packageId, new OnSuccessAndFaultListener<CourseListIndexBean>() {
            @Override
            public void onSuccess(CourseListIndexBean result) {
                showNoNet(false, null);
                if (page == 0) {
                    listAdaper.initData(result.getData() == null ? null : result.getData().getCourse_list());
                } else {
                    listAdaper.addData(result.getData().getCourse_list());
                }
                // An empty or null batch marks the footer as having no more data, but only when
                // some items are already listed. An empty first load leaves the footer alone, and
                // the empty-state view rlNull is shown below instead.
                if (result.getData() == null || result.getData().getCourse_list() == null || result.getData().getCourse_list().size() == 0) {
                    if (listAdaper.getItemCount() != 0)
                        refreshLayout.getRefreshFooter().setNoMoreData(true);
                }
                // Both finish calls run for either kind of request, so whichever indicator is
                // active stops.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // rlNull follows the adapter's total count, not the size of this batch.
                if (listAdaper.getItemCount() == 0) {
                    rlNull.setVisibility(View.VISIBLE);
                }else {
                    rlNull.setVisibility(View.GONE);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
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
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getData(listAdaper.getItemCount());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The no-more-data flag is cleared first so load-more works again after a reload that may
        // bring new items.
        refreshLayout.getRefreshFooter().setNoMoreData(false);
        getData(0);
    }

    /**
     * This page name is passed to CourseActivity.launch when a row is tapped.
     */
    @Override
    public String getPage() {
        return "bangyibang";
    }


    /**
     * Keeps courses in its own list. initData clears it and copies the argument in, so the
     * caller's list is never kept, and a null argument leaves it empty. addData ignores null. Both
     * redraw the whole list.
     */
    class VipListAdaper extends RecyclerView.Adapter<HelperHolder> {
        List<CourseListIndexBean.DataBean.CourseListBean> packageBeans = new ArrayList<>();

        public void addData(List<CourseListIndexBean.DataBean.CourseListBean> package_list) {
            if (package_list == null) return;
            this.packageBeans.addAll(package_list);
            notifyDataSetChanged();
        }

        public void initData(List<CourseListIndexBean.DataBean.CourseListBean> package_list) {
            this.packageBeans.clear();
            if (package_list != null) this.packageBeans.addAll(package_list);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public HelperHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_helper, parent, false);
            return new HelperHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull HelperHolder holder, int position) {
            holder.bindData(packageBeans.get(position));
        }

        @Override
        public int getItemCount() {
            return packageBeans == null ? 0 : packageBeans.size();
        }
    }


    /**
     * Looks up its views once in the constructor; bindData then runs for each position the holder
     * is reused for.
     */
    class HelperHolder extends RecyclerView.ViewHolder {
        private RoundAngleImageView iv;
        private TextView tvTitle;
        private TextView tvPeriod;
        private TextView tvPv;
        TagFlowLayout tagFlowLayout;

        public HelperHolder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv_helplist_cover);
            tvTitle = itemView.findViewById(R.id.tv_helplist_title);
            tvPeriod = itemView.findViewById(R.id.tv_helplist_period);
            tvPv = itemView.findViewById(R.id.tv_helplist_pv);
            tagFlowLayout = itemView.findViewById(R.id.tfl_helplist);
            // Runs once per holder, so the cover is sized when the row view is created rather than
            // on every bind.
            ScreenSizeChange.change(iv, 134, 75);
        }

        public void bindData(CourseListIndexBean.DataBean.CourseListBean courseListBean) {
            Glider.loadCrop(itemView.getContext(), iv, courseListBean.getCover());
            tvTitle.setText(courseListBean.getTitle());
            tvPv.setText(String.format("%s次 播放", Lazy.formatePv(courseListBean.getPv())));
            tvPeriod.setText(courseListBean.getFormat_length());
            // A new listener replaces the old one on each bind, so a reused row opens the course
            // it currently shows, using that course's id, its package id and this screen's page
            // name.
            itemView.setOnClickListener(view -> {
                CourseActivity.launch(itemView.getContext(), courseListBean.getId(), courseListBean.getCourse_package_id(), getPage());
            });
            Lazy.setLables(courseListBean.getLabel(), tagFlowLayout);
        }
    }
}
