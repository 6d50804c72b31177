/*
 * Shows a list of course items in a RecyclerView, where each item shows a cover and a title and
 * opens the course page when tapped. Data comes in through either overload of setTkxBeans. The
 * first overload replaces the list and also stores the package id and text that clicks later pass
 * on, while the second only appends. getItemViewType picks the course layout or the more layout
 * for each position, onCreateViewHolder inflates the matching holder, and onBindViewHolder chooses
 * the binding by holder class. Both holders are inner classes, so their click handlers read the
 * adapter's package id and text at the moment of the click.
 */
package com.dalrivio.bbbang.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.ui.TKXListActivity;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.main.bean.HomeHelpData;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.utils.eventutils.UmengHelper;
import com.dalrivio.bbbang.view.RoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

public class TKXAllAdapter extends RecyclerView.Adapter {

    private static final int COURSE = 1;
    private static final int MORE = 2;

    //tkx数据
    List<HomeHelpData.DataBean.CourseListBean> tkxBeans = new ArrayList<>();
    /**
     * Package id passed to the course page and the list page; it stays 0 until the three-argument
     * setTkxBeans runs.
     */
    int coursePakacgeId;
    String helpText;


    /**
     * Keeps the caller's list object itself, so later appends through the other overload add into
     * that same list. notifyDataSetChanged rebinds every row, which also refreshes the id and text
     * the click handlers use.
     */
    public void setTkxBeans(List<HomeHelpData.DataBean.CourseListBean> tkxBeans, int coursePakacgeId, String text) {
        this.tkxBeans = tkxBeans;
        this.coursePakacgeId = coursePakacgeId;
        this.helpText = text;
        notifyDataSetChanged();
    }

    /**
     * Appends to whatever list is currently held and keeps the package id and text from the last
     * full set. For example, appending two items to a list of three gives a count of five.
     */
    public void setTkxBeans(List<HomeHelpData.DataBean.CourseListBean> tkxBeans) {
        this.tkxBeans.addAll(tkxBeans);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType only ever returns these two constants, and each one maps to one layout
        // here.
        switch (viewType) {
            case COURSE:
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_help, parent, false);
                return new MainHelpHolder(itemView);

            case MORE:
                View headHolder = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_main_help_more, parent, false);
                return new MainHelpMoreHolder(headHolder);

        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The binding is chosen by holder class rather than view type, which works because each
        // view type creates exactly one holder class.
        if (holder instanceof MainHelpHolder) {
            MainHelpHolder helpHolder = (MainHelpHolder) holder;
            helpHolder.bindData(tkxBeans.get(position), coursePakacgeId);
        } else if (holder instanceof MainHelpMoreHolder) {
            MainHelpMoreHolder moreHolder = (MainHelpMoreHolder) holder;
            moreHolder.bindData();
        }
    }

    @Override
    public int getItemCount() {
        // A null list passed to the three-argument setter gives zero rows instead of a failure
        // here.
        if (tkxBeans == null) {
            return 0;
        }
        return tkxBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions below the list size are course rows. With three items, positions 0 to 2 give
        // COURSE and 3 or higher gives MORE.
        if (position < tkxBeans.size()) {//视频
            return COURSE;
        } else {
            return MORE;//更多
        }
    }

    public class MainHelpHolder extends RecyclerView.ViewHolder {

        private RoundAngleImageView iv;//视频封面
        private TextView tvTitle;//视频标题

        public MainHelpHolder(View itemView) {
            super(itemView);
            iv = (RoundAngleImageView) itemView.findViewById(R.id.iv_item_help_cover);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_item_help_title);
        }

        /**
         * A null item returns before anything is set, so a recycled row keeps the cover, title and
         * click handler from its previous binding.
         */
        public void bindData(HomeHelpData.DataBean.CourseListBean data, int id) {
            if (data == null) {
                return;
            }
            // Appends the fixed query suffix to the cover URL before handing it to the image
            // loader.
            Glider.loadCrop(itemView.getContext(), iv, data.getVideoCover() + "?imageslim");
            tvTitle.setText(data.getTitle());
            ScreenSizeChange.change(iv, 160, 90);
            // A click logs two analytics events and a Umeng event, all with the course id. It then
            // opens the course page with the course id, the package id given here and the host
            // page. The host context must be a BaseActivity, or the cast throws.
            itemView.setOnClickListener(v -> {
                //事件埋点
                BBAnalytics.submitEvent(itemView.getContext(), AnalyticsEvent.builder()
                        .element("home_bztj")
                        .event("click")
                        .addParameter("course_id", "" + data.getCourseId())
                        .addParameter("pkgid", "0")
                        .create());
                BBAnalytics.submitEvent(itemView.getContext(), AnalyticsEvent.builder()
                        .event("click")
                        .element("home_course_click")
                        .addParameter("cpk_id", "0")
                        .addParameter("course_id", "" + data.getCourseId())
                        .create());
                UmengHelper.eventHomeCourseClick(data.getCourseId(), id);
                CourseActivity.launch(itemView.getContext(), data.getCourseId(), id, ((BaseActivity) itemView.getContext()).getPage());
            });
        }
    }

    class MainHelpMoreHolder extends RecyclerView.ViewHolder {
        LinearLayout help_more;

        public MainHelpMoreHolder(View itemView) {
            super(itemView);
            help_more = (LinearLayout) itemView.findViewById(R.id.main_help_more);
        }

        public void bindData() {
            help_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // coursePakacgeId and helpText are read from the adapter when the click
                    // happens, so a later full set changes what an already bound row opens.
                    TKXListActivity.launch(itemView.getContext(), coursePakacgeId, helpText, "");
                }
            });
        }
    }
}
