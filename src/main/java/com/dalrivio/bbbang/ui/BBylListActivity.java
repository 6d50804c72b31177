/*
 * Shows a paged, pull-to-refresh list of member courses filtered by the teacher and label ids
 * passed in through launch. onCreate reads those ids, binds views, sets up the member promotion
 * link and the RecyclerView, then requests the first page with getData(0). Every request goes
 * through MainSubscribe.getBBylList: offset 0 replaces the adapter's list and any other offset
 * appends to it, and each reply ends both SmartRefreshLayout animations. VipListAdaper holds the
 * rows, and VipListHolder fills one row and opens CourseActivity when it is tapped.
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
import com.dalrivio.bbbang.bean.BBylListBean;
import com.dalrivio.bbbang.event.GoMainEvent;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *  会员课列表
 */
public class BBylListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.refresh_refresh_default)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_main_item_title)
    TextView tvMainItemTitle;
    @BindView(R.id.tv_main_item_subtitle)
    TextView tvMainItemSubtitle;
    @BindView(R.id.ll_main_item)
    LinearLayout ll;
    @BindView(R.id.tv_main_item_more)
    TextView tvMainItemMore;
    @BindView(R.id.recycle_main_default)
    RecyclerView recycleMainDefault;
    VipListAdaper listAdaper;
    int teacherId , labelId;

    /**
     * Does nothing for a null context. The NEW_TASK flag lets the activity start from a context
     * that is not an Activity, and the ids travel as int extras that onCreate reads back.
     */
    public static void launch(Context context,int id , int labelId, String source) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, BBylListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("teacherid", id);
        intent.putExtra("labelid", labelId);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras fall back to 0, and both ids are sent unchanged with every page request.
        teacherId = getIntent().getIntExtra("teacherid", 0);
        labelId = getIntent().getIntExtra("labelid", 0);
        setContentWithTitle("会员课", R.layout.a_recycle_default);
        // Must run after setContentWithTitle, because binding looks up each @BindView id in the
        // inflated content and fails for any id that is absent.
        ButterKnife.bind(this);
        // Members (getIsMember() == 1) get no promotion link; anyone else sees it, and tapping it
        // launches MainActivity with this page as source and then posts a GoMainEvent.
        if (SPManager.getUserInfo().getIsMember() == 1) {
            tvMainItemMore.setVisibility(View.GONE);
        } else {
            tvMainItemMore.setVisibility(View.VISIBLE);
            tvMainItemMore.setText("开通会员全部免费");
            tvMainItemMore.setOnClickListener(v -> {
                MainActivity.launch("", getContext(), getPage());
                EventBus.getDefault().post(new GoMainEvent(6));
            });
        }
        ll.setVisibility(View.GONE);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recycleMainDefault.setLayoutManager(manager);
        listAdaper = new VipListAdaper();
        recycleMainDefault.setAdapter(listAdaper);
        miniPlayBindScroll(recycleMainDefault);
        getData(0);
    }

    /**
     * offset is the number of rows already held: 0 for the first page, a refresh or a retry, and
     * otherwise the adapter's item count.
     */
    public void getData(final int offset) {
        MainSubscribe.getBBylList(offset, teacherId, labelId, new OnSuccessAndFaultListener<BBylListBean>() {
            @Override
            public void onSuccess(BBylListBean couserslistBean) {
                tvMainItemTitle.setText(couserslistBean.getData().getTitle());
                showNoNet(false, null);
                // An empty or null page flags the footer as having no more data only when rows are
                // already shown; on an empty first load the empty view below is shown instead.
                if (couserslistBean.getData().getList()==null||couserslistBean.getData().getList().size() == 0) {
                    if (listAdaper.getItemCount() != 0) {
                        refreshLayout.getRefreshFooter().setNoMoreData(true);
                    }
                }
                // Example: after two pages of 10 rows, load-more calls getData(20) and the third
                // page is appended, while a refresh calls getData(0) and the fresh first page
                // replaces the list.
                if (offset == 0) {
                    listAdaper.initData(couserslistBean.getData().getList());
                } else {
                    listAdaper.addData(couserslistBean.getData().getList());
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // rlNull, inherited from BaseActivity, is visible only while the list holds no
                // rows after this page is applied.
                if (listAdaper.getItemCount() == 0) {
                    rlNull.setVisibility(View.VISIBLE);
                } else {
                    rlNull.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFault(int code, String errorMsg) {
                IToast.show(errorMsg);
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // The retry view reloads from offset 0, so paging restarts at the first page.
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
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The current row count is the offset, so the next page starts right after the last row
        // shown.
        getData(listAdaper.getItemCount());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears the no-more-data flag set by an earlier empty page, so load-more works again
        // after the list is reloaded.
        refreshLayout.getRefreshFooter().setNoMoreData(false);
        getData(0);
    }

    @Override
    public String getPage() {
        return "morevipcourse";
    }


    /**
     * Keeps the rows in one list that initData replaces and addData extends; both accept null and
     * still redraw the whole list through notifyDataSetChanged.
     */
    class VipListAdaper extends RecyclerView.Adapter<VipListHolder> {
        List<BBylListBean.DataBean.ListBean> packageBeans = new ArrayList<>();

        public void addData(List<BBylListBean.DataBean.ListBean> packageBeans) {
            if (packageBeans != null) {
                this.packageBeans.addAll(packageBeans);
            }
            this.notifyDataSetChanged();
        }

        public void initData(List<BBylListBean.DataBean.ListBean> packageBeans) {
            this.packageBeans.clear();
            if (packageBeans != null) {
                this.packageBeans.addAll(packageBeans);
            }
            this.notifyDataSetChanged();
        }

        @Override
        public VipListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_vip, parent, false);
            return new VipListHolder(inflate);
        }

        @Override
        public void onBindViewHolder(VipListHolder holder, int position) {
            holder.bindData(packageBeans.get(position));
        }

        @Override
        public int getItemCount() {
            return packageBeans == null ? 0 : packageBeans.size();
        }
    }

    /**
     * Looks up the row's child views once, when the holder is created, so that bindData only sets
     * values.
     */
    class VipListHolder extends RecyclerView.ViewHolder {

        private RoundAngleImageView iv;
        private TextView tvTitle;
        private TextView tvSubTitle;
        private TextView tvNum;
        private TextView tvPrice;
        private TextView tvTag;
        TagFlowLayout tagFlowLayout;


        public VipListHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv_item_vip_cover);
            tvTitle = itemView.findViewById(R.id.tv_item_vip_title);
            tvPrice = itemView.findViewById(R.id.tv_item_vip_price);
            tvTag = itemView.findViewById(R.id.tv_item_vip_rightTop);
            tagFlowLayout = itemView.findViewById(R.id.tfl_item_vip);
            tvSubTitle = itemView.findViewById(R.id.tv_item_vip_teacher);
            tvNum = itemView.findViewById(R.id.tv_item_vip_bottom);
            ScreenSizeChange.change(iv, 164, 110);
        }

        /**
         * Example subtitle: teacher name "A" with title "B" gives "A / B". The price view is
         * always hidden, while the corner tag and the label flow are filled by Lazy helpers from
         * the sell type, the membership and purchase flags and the labels.
         */
        public void bindData(BBylListBean.DataBean.ListBean packageBean) {
            Glider.loadCrop(itemView.getContext(), iv, packageBean.getCover());
            tvTitle.setText(packageBean.getTitle());
            tvSubTitle.setText(MessageFormat.format("{0} / {1}", packageBean.getTeacher_name(), packageBean.getTeacher_title()));
            tvNum.setText(MessageFormat.format("{0}次 播放", Lazy.formatePv(packageBean.getPv())));
            tvPrice.setVisibility(View.GONE);
            Lazy.setCourseTag(packageBean.getSell_type(), packageBean.getIs_member(), packageBean.getHas_buy(), packageBean.getHas_try_link(), tvTag);
            // The listener is set again on every bind because holders are recycled. It takes the
            // source page from the hosting BaseActivity, so the cast fails if the row is hosted
            // elsewhere.
            itemView.setOnClickListener(v -> CourseActivity.launch(itemView.getContext(), packageBean.getId(), 0, ((BaseActivity) itemView.getContext()).getPage()));
            Lazy.setLables(packageBean.getLabel(),tagFlowLayout);
        }
    }

}
