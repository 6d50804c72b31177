/*
 * Fills the featured course list inside the VIP page's featured card, which creates one instance
 * of this adapter and replaces its rows through setList. Each row shows a cover, title, teacher
 * name and title, and a play count. A tap logs a "vip_hot_course" click with the course id and
 * then opens CourseActivity.
 */
package com.dalrivio.bbbang.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.main.bean.HomeVipBigShotBean;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.view.RoundAngleImageView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class MainHomeVipBigShotAdapter extends RecyclerView.Adapter<MainHomeVipBigShotAdapter.BigShotHolder> {
    /**
     * setList stores the caller's list itself. The list starts empty, so no rows show before the
     * first setList call.
     */
    List<HomeVipBigShotBean.DataBean> list = new ArrayList<>();

    public void setList(List<HomeVipBigShotBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BigShotHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_home_vip_bigshotcourse, parent, false);
        return new BigShotHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BigShotHolder holder, int position) {
        Glider.loadCrop(holder.itemView.getContext(), holder.iv, list.get(position).getCover());
        holder.tvTitle.setText(list.get(position).getTitle());
        // The teacher name gets a trailing "/" so that it reads as "name/title" next to
        // tvTeachtitle.
        holder.tvTeacher.setText(list.get(position).getTeacher_name()+"/");
        holder.tvTeachtitle.setText(list.get(position).getTeacher_title());
        // Lazy.formatePv formats pv, and MessageFormat places the result before "次播放".
        holder.tvPlayNum.setText(MessageFormat.format("{0}次播放", Lazy.formatePv(list.get(position).getPv())));
        holder.itemView.setOnClickListener(v -> {
            eventSubmit(holder.itemView.getContext(), "vip_hot_course", "", list.get(position).getId()+"");
            // Casts the item's context to BaseActivity to pass its getPage() value as the source.
            // The list must therefore be hosted in a BaseActivity, or the click throws
            // ClassCastException.
            CourseActivity.launch(holder.itemView.getContext(), list.get(position).getId(), 0, ((BaseActivity) holder.itemView.getContext()).getPage());
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row's view lookups. The cover is resized once, at construction, so each bind only
     * sets its content.
     */
    class BigShotHolder extends RecyclerView.ViewHolder {

        private RoundAngleImageView iv;
        private TextView tvTitle, tvTag;

        private TextView tvTeacher;

        private TextView tvTeachtitle;

        private TextView tvPlayNum;

        public BigShotHolder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv_item_course_cover);
            tvTitle = itemView.findViewById(R.id.tv_item_course_title);
            tvTag = itemView.findViewById(R.id.tv_item_course_tag);
            tvTeacher = itemView.findViewById(R.id.tv_item_course_teacher);
            tvTeachtitle = itemView.findViewById(R.id.tv_item_course_teachtitle);
            tvPlayNum = itemView.findViewById(R.id.tv_item_course_bottom);
            //切割图片比例
            ScreenSizeChange.change(iv, 125, 70);
        }
    }

    //track事件
    private void eventSubmit(Context context, String elementType, String pkgId, String courseId) {
        // Has the same shape as the four-argument overload in the VIP adapter. onBindViewHolder
        // always sends pkgid empty.
        AnalyticsEvent analyticsEvent = AnalyticsEvent.builder()
                .event("click")
                .addParameter("course_id", courseId)
                .addParameter("pkgid", pkgId)
                .element(elementType)
                .create();
        BBAnalytics.submitEvent(context, analyticsEvent);
    }
}
