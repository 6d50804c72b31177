/*
 * Binds VIP course-package cards showing a cover, title, an "updated" tag, the number of periods,
 * the play count and a struck-through price. setList replaces the whole list and redraws it. A tap
 * logs a click event under "vip_exclusive_course" with the package id, then opens
 * CoursePackageActivity for that id along with the hosting activity's page. Cover sizing is
 * applied once per holder when it is created, and everything else is set on each bind.
 */
package com.dalrivio.bbbang.ui.main.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.coursepkg.CoursePackageActivity;
import com.dalrivio.bbbang.ui.main.bean.HomeVipSubjectBean;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.view.RoundAngleImageView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class MainHomeSubjectAdapter extends RecyclerView.Adapter<MainHomeSubjectAdapter.SubjiectHolder> {
    List<HomeVipSubjectBean.DataBean> list = new ArrayList<>();

    public void setList(List<HomeVipSubjectBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public SubjiectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_vip_subject, parent, false);
        SubjiectHolder holder = new SubjiectHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull SubjiectHolder holder, final int position) {

        // Uses the 16:9 cover with "?imageslim" appended when present. If getCover169 is null or
        // empty (TextUtils.isEmpty treats both alike), it falls back to getCover without a suffix.
        Glider.loadCrop(holder
                .itemView.getContext(),
                holder.iv, TextUtils.isEmpty(list.get(position).getCover169()) ? list.get(position).getCover() : list.get(position).getCover169() + "?imageslim", R.color.bg_f7
        );
        holder.tvTitle.setText(list.get(position).getTitle());


        // Both branches set visibility so a recycled card does not keep another item's tag.
        if (list.get(position).isNewtips()) {
            holder.tvUptoday.setVisibility(View.VISIBLE);
        } else {
            holder.tvUptoday.setVisibility(View.GONE);
        }

        // Shows the total period count, for example a total of 12 gives "共12期".
        holder.tvPeriod.setText("共" + list.get(position).getTotal_period() + "期");

        holder.itemView.setOnClickListener(view -> {
            // The course id is sent as an empty string because the card stands for a whole
            // package.
            eventSubmit(holder.itemView.getContext(), "vip_exclusive_course", "" + list.get(position).getId(), "");

            // The cast requires the item's context to be a BaseActivity; any other context throws
            // ClassCastException on tap.
            CoursePackageActivity.launch(holder.itemView.getContext(), list.get(position).getId(), ((BaseActivity) holder.itemView.getContext()).getPage());

        });

        // Lazy.formatePv formats the raw play count before it is placed into the "{0}次播放" pattern.
        holder.tvNum.setText(MessageFormat.format("{0}次播放", Lazy.formatePv(list.get(position).getPv())));
        holder.subjectprice.setText(list.get(position).getPrice() + "彬币");

        // Strike-through is OR'ed into the existing paint flags, so other flags survive and
        // repeating it on every bind changes nothing further.
        TextPaint tp_1 = holder.subjectprice.getPaint();
        tp_1.setAntiAlias(true);
        tp_1.setFlags(tp_1.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    private void eventSubmit(Context context, String element, String pkgId, String courseId) {
        BBAnalytics.submitEvent(
                context,
                AnalyticsEvent.builder().event("click")
                        .addParameter("course_id", courseId)
                        .addParameter("pkgid", pkgId)
                        .element(element)
                        .create());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class SubjiectHolder extends RecyclerView.ViewHolder {
        private RoundAngleImageView iv;
        private TextView tvTitle, tvTag, tvUptoday, tvPeriod, tvPriceGrey, tvNum,subjectprice;
        private ImageView ivCu;
        private TextView tvPrice;

        public SubjiectHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv_item_subject_cover);
            subjectprice = itemView.findViewById(R.id.home_vip_subject_price);
            tvTitle = itemView.findViewById(R.id.tv_item_subject_title);
            tvPrice = itemView.findViewById(R.id.tv_item_subject_price);
            ivCu = itemView.findViewById(R.id.iv_item_subject_price_cu);
            tvTag = itemView.findViewById(R.id.tv_item_subject_tag);
            tvUptoday = itemView.findViewById(R.id.tv_item_subject_uptoday);
            tvPeriod = itemView.findViewById(R.id.tv_item_subject_period);
            tvPriceGrey = itemView.findViewById(R.id.tv_item_subject_price_grey);
            tvNum = itemView.findViewById(R.id.tv_item_subject_bottom);
            // Applied once at holder creation, so each recycled holder keeps the cover size set
            // here.
            ScreenSizeChange.change(iv, 125, 70);
        }
    }


}
