/*
 * Shows the home "featured" block: a five-column grid of labels and an ad image. bindBean hands
 * the label list from the bean's layout content to the inner LablesAdapter, and the ad to the base
 * class's setAdv. Each label cell shows its name and icon. On tap, a cell routes by navigation
 * type to a label page, the live list, the training list or the SobotUtils consultation screen,
 * logging an analytics event first for three of the four types.
 */
package com.dalrivio.bbbang.ui.adapter.mainholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.MainItemBean;
import com.dalrivio.bbbang.bean.main.LabelsBean;
import com.dalrivio.bbbang.ui.LabelInfoActivity;
import com.dalrivio.bbbang.ui.TrainListActivity;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.courselive.activity.LiveRecycleActivity;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.SobotUtils;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.bumptech.glide.Glide;

import java.util.List;

//首页精选
public class MainSelectHolder  extends MainBaseHolder {

    private RecyclerView recycleMainRecommend;
    private LablesAdapter adaper;
    private RoundAngleImageView ivAdv;

    public MainSelectHolder(@NonNull View itemView) {
        super(itemView);
        recycleMainRecommend = (RecyclerView) itemView.findViewById(R.id.recycle_main_lables);
        ivAdv = (RoundAngleImageView) itemView.findViewById(R.id.iv_main_item_adv);
        adaper = new LablesAdapter();
        // Five cells per row; the grid manager and adapter are created once and reused across
        // binds.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(),5);
        recycleMainRecommend.setLayoutManager(gridLayoutManager);
        recycleMainRecommend.setAdapter(adaper);
    }

    @Override
    public void bindBean(MainItemBean content) {
        // Null layout content returns before any update, leaving the grid and ad as they were last
        // bound.
        if (content.getLayoutContent()==null){
            return;
        }
        bindData(content.getLayoutContent().getLabel());
        setAdv(content.getLayoutContent().getAdv(),ivAdv,1,POSITION_LABEL);
    }

    public void bindData(List<LabelsBean> list) {
        adaper.bind(list);
    }
    /**
     * Holds the label list by reference. getItemCount treats a null list as empty, so the grid
     * shows nothing until bind is called.
     */
    class LablesAdapter extends RecyclerView.Adapter<LablesHolder> {

        List<LabelsBean> labelsBeans;

        public void bind(List<LabelsBean> labelsBeans) {
            this.labelsBeans = labelsBeans;
            // The whole list is replaced at once, so every cell is redrawn.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public LablesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LablesHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_lables, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull LablesHolder holder, int position) {
            // Each cell reads its bean from the current list by position, so the list must not
            // shrink without another bind call.
            holder.bindData(labelsBeans.get(position));
        }

        @Override
        public int getItemCount() {
            return labelsBeans == null ? 0 : labelsBeans.size();
        }
    }

    class LablesHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;
        private ImageView iv;

        public LablesHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_home_item_color);
            iv = (ImageView) itemView.findViewById(R.id.iv_home_item_color);

        }

        public void bindData(LabelsBean bean) {
            // The listener is set on each bind so it captures this cell's bean. A nav type other
            // than 1 to 4 makes the tap do nothing.
            itemView.setOnClickListener(v -> {
                // 1文章分类,2直播,3培训大赛 ，4在线咨询
                if (bean.getNavType() == 1) {
                    BBAnalytics.submitEvent(itemView.getContext(), AnalyticsEvent.builder()
                            .element("home_tag")
                            .event("click")
                            .addParameter("tagid", "" + bean.getNavContent())
                            .create());
                    // The nav content is turned into an integer label id for the launch, while the
                    // analytics event sends it as text.
                    LabelInfoActivity.launch(itemView.getContext(), Integer.valueOf(bean.getNavContent()), ((BaseActivity) itemView.getContext()).getPage());
                } else if (bean.getNavType() == 2) {
                    LiveRecycleActivity.lunch(itemView.getContext(), ((BaseActivity) itemView.getContext()).getPage());
                } else if (bean.getNavType() == 3) {
                    BBAnalytics.submitEvent(itemView.getContext(), AnalyticsEvent.builder()
                            .element("home_trainning")
                            .event("click")
                            .create());
                    TrainListActivity.launch(itemView.getContext(), ((BaseActivity) itemView.getContext()).getPage());
                } else if (bean.getNavType() == 4) {
                    BBAnalytics.submitEvent(itemView.getContext(), AnalyticsEvent.builder()
                            .event("click")
                            .element("global_zixun")
                            .addParameter("user_channel", "2")
                            .page("global")
                            .create());
                    SobotUtils.launchSobot(itemView.getContext(), SobotUtils.SobotLocation.PRIVATE_TEACHER);
                }
            });

            tvTitle.setText(bean.getName());
            // An empty icon skips loading, cancels any pending load and clears the image view.
            if (!TextUtils.isEmpty(bean.getIcon())) {
                Glider.loadCrop(iv.getContext(), iv, bean.getIcon(), R.color.transparent);
            } else {
                // Without this step, a recycled cell could keep, or later receive, the icon of the
                // label it showed before.
                Glide.with(iv.getContext()).clear(iv);
                iv.setImageResource(R.color.transparent);
            }

        }
    }



}
