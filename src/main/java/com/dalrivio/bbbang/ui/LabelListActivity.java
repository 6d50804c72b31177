/*
 * Shows every label category as a vertical list. A network call fetches label groups and jump
 * entries, and one adapter lays out the groups first, each with a nested four-column grid of
 * labels, followed by image rows for the jump entries. Tapping a grid label or an image row logs
 * an analytics click and opens another screen chosen by that item's type. A failed fetch shows the
 * no-network view, whose retry repeats the same fetch. The holders and adapters are inner classes,
 * so their getPage() calls resolve to this activity's page name.
 */
package com.dalrivio.bbbang.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.AllLablesBean;
import com.dalrivio.bbbang.bean.AllLablesBean.DataBean.LabelsBean;
import com.dalrivio.bbbang.bean.AllLablesBean.DataBean.LabelsBean.ItemsBean;
import com.dalrivio.bbbang.bean.AllLablesBean.DataBean.SkipBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.view.RoundAngleImageView;

import java.util.List;

/**
 * @des 标签列表
 */
@Deprecated
public class LabelListActivity extends BaseActivity {

    private RecyclerView recyclerView;

    /**
     * Returns silently on a null context. CLEAR_TOP closes any screens above an existing instance
     * of this activity in the task instead of stacking another copy. The source extra records the
     * caller's page.
     */
    public static void launch(Context context, String source) {
        if (context == null) return;
        Intent intent = new Intent(context, LabelListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle("全部分类", R.layout.a_alllables);
        recyclerView = findViewById(R.id.recycle_refresh_default);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        miniPlayBindScroll(recyclerView);
        // The fetch starts only after the layout manager is set, so the adapter installed on
        // success has a manager to lay out against.
        getData();
    }

    public void getData() {
        MainSubscribe.getAllLables(new OnSuccessAndFaultListener<AllLablesBean>() {
            @Override
            public void onSuccess(AllLablesBean bean) {
                // Each success installs a new adapter, including after a retry. Groups and jump
                // entries come from the same response, and bean.getData() is expected to be
                // non-null here.
                recyclerView.setAdapter(new AllLablesAdapter(bean.getData().getLabels(), bean.getData().getSkip()));
                LabelListActivity.this.showNoNet(false, null);
            }

            @Override
            public void onFault(int errcode, String errmsg) {
                IToast.show(errmsg);
                // The retry listener calls getData again, so each retry makes one more request
                // that either fills the list or shows this view again.
                LabelListActivity.this.showNoNet(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
            }
        });
    }

    @Override
    public String getPage() {
        return "tags ";
    }

    /**
     * Flattens two lists into one. Positions below the group count are group rows and the rest are
     * image rows. With 3 groups and 2 jump entries the count is 5: positions 0 to 2 are groups,
     * and 3 and 4 map to jump entries 0 and 1. A null list counts as empty.
     */
    class AllLablesAdapter extends RecyclerView.Adapter {
        List<LabelsBean> labelsBeans;
        List<SkipBean> skipBeans;


        public AllLablesAdapter(List<LabelsBean> labelsBeans, List<SkipBean> skipBeans) {
            this.labelsBeans = labelsBeans;
            this.skipBeans = skipBeans;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // View type 0 is a titled group with its own grid; every other type uses the image
            // layout.
            if (viewType == 0) {
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lable_item, parent, false);
                return new AllLablesHolder(inflate);
            } else {
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lable_img, parent, false);
                return new AllLablesImgHolder(inflate);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof AllLablesHolder) {
                ((AllLablesHolder) holder).bindData(labelsBeans.get(position));
            } else {
                // Jump entries are indexed after the groups, so position 4 with 3 groups gives
                // index 1. With a null group list the offset is 0 and the position is used as is.
                int realpos = position - (labelsBeans == null ? 0 : labelsBeans.size());
                ((AllLablesImgHolder) holder).bindData(skipBeans.get(realpos));
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (labelsBeans != null && position < labelsBeans.size()) {
                return 0;
            } else {
                return 1;
            }
        }

        @Override
        public int getItemCount() {
            return (labelsBeans == null ? 0 : labelsBeans.size()) + (skipBeans == null ? 0 : skipBeans.size());
        }
    }

    public class AllLablesImgHolder extends RecyclerView.ViewHolder {
        RoundAngleImageView iv;
        private TextView textView;

        public AllLablesImgHolder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv_main_item_img);
            textView = itemView.findViewById(R.id.tv_main_item_title);
        }

        /**
         * Only types 1, 2 and 3 lead anywhere; for any other type the tap does nothing. Type 1
         * also logs the click and passes the entry's title to the course list.
         */
        public void bindData(SkipBean skipBean) {
            Glider.loadInside(itemView.getContext(), iv, skipBean.getImg());
            textView.setText(skipBean.getTitle());
            itemView.setOnClickListener(v -> {
                switch (skipBean.getType()) {
                    case 1:
                        BBAnalytics.submitEvent(LabelListActivity.this, AnalyticsEvent.builder().event("click")
                                .element("tags_bbjzms")
                                .page(getPage())
                                .create());
                        CourseBannerListActivity.launch(itemView.getContext(), skipBean.getTitle(), getPage());
                        break;
                    case 2:
                        CounselorActivity.launch(itemView.getContext(), getPage());
                        break;
                    case 3:
                        PsychListActivity.launch(itemView.getContext(), LabelListActivity.this.getPage());
                        break;
                }
            });
        }
    }

    public class AllLablesHolder extends RecyclerView.ViewHolder {
        private RecyclerView recycleMainRecommend;
        private TextView textView;

        public AllLablesHolder(@NonNull View itemView) {
            super(itemView);
            recycleMainRecommend = itemView.findViewById(R.id.recycle_main_default);
            textView = itemView.findViewById(R.id.tv_main_item_title);

            // The grid manager is set once per holder and bindData only swaps the adapter, so
            // recycled holders keep the four-column layout.
            recycleMainRecommend.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
        }

        public void bindData(LabelsBean labelsBean) {
            // A fresh grid adapter is built on every bind, so after recycling the inner grid
            // always shows this group's labels.
            recycleMainRecommend.setAdapter(new GridLableAdapter(labelsBean.getItem_labels()));
            textView.setText(labelsBean.getName());
        }
    }

    public class GridLableAdapter extends RecyclerView.Adapter<GridLableHolder> {
        List<ItemsBean> labelsBeans;


        public GridLableAdapter(List<ItemsBean> labelsBeans) {
            this.labelsBeans = labelsBeans;
        }

        @NonNull
        @Override
        public GridLableHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_item_lables, null);
            return new GridLableHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull GridLableHolder holder, @SuppressLint("RecyclerView") int position) {
            holder.tv.setText(labelsBeans.get(position).getName());
            holder.itemView.setOnClickListener(v -> {
                // Every tap first logs tags_tag with the label id. Types 2 and 3 then log their
                // own element and open the welfare or live list; any other type opens the label's
                // detail screen with its id.
                BBAnalytics.submitEvent(LabelListActivity.this, AnalyticsEvent.builder().event("click")
                        .element("tags_tag")
                        .page(getPage())
                        .addParameter("tagid", labelsBeans.get(position).getId() + "")
                        .create());
                if (labelsBeans.get(position).getType() == 2) {
                    BBAnalytics.submitEvent(LabelListActivity.this, AnalyticsEvent.builder().event("click")
                            .element("tags_activity")
                            .create());
                    // The item's context is cast to BaseActivity to get the source page. The grid
                    // must therefore be inflated from an activity of that type, or the cast
                    // throws.
                    WelfareListActivity.launch(holder.itemView.getContext(), ((BaseActivity) holder.itemView.getContext()).getPage());
                } else if (labelsBeans.get(position).getType() == 3) {
                    BBAnalytics.submitEvent(LabelListActivity.this, AnalyticsEvent.builder().event("click")
                            .element("tags_live")
                            .create());
                    LiveListActivity.launch(holder.itemView.getContext(), ((BaseActivity) holder.itemView.getContext()).getPage());
                } else {
                    LabelInfoActivity.launch(holder.itemView.getContext(), labelsBeans.get(position).getId(), getPage());
                }
            });
        }

        @Override
        public int getItemCount() {
            return labelsBeans == null ? 0 : labelsBeans.size();
        }
    }

    class GridLableHolder extends RecyclerView.ViewHolder {
        TextView tv;

        public GridLableHolder(@NonNull View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv_item_item_lables);
        }
    }
}
