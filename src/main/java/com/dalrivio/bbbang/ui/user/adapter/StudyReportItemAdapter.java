/*
 * Fills the nested recommendation list inside a study-report row, one row per recommended item
 * with a cover image, a title and a play count. setRecommendListBeans swaps in the list and
 * redraws. Each holder resizes its cover once when it is created. bindData loads the image and
 * makes the whole row open that item's package detail.
 */
package com.dalrivio.bbbang.ui.user.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.user.MineStudyReportBean;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.bumptech.glide.Glide;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class StudyReportItemAdapter extends RecyclerView.Adapter<StudyReportItemAdapter.StudyReportHolder> {
    /**
     * Empty by default so the inner list shows nothing until its parent row sets the data.
     */
    List<MineStudyReportBean.DataBean.RecommendListBean> recommendListBeans = new ArrayList<>();

    /**
     * Stores the given reference as is; a null list would make getItemCount throw.
     */
    public void setRecommendListBeans(List<MineStudyReportBean.DataBean.RecommendListBean> recommendListBeans) {
        this.recommendListBeans = recommendListBeans;
        notifyDataSetChanged();
    }

    @Override
    public StudyReportHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_study_report_item, parent, false);
        return new StudyReportHolder(view);
    }

    @Override
    public void onBindViewHolder(StudyReportHolder holder, int position) {
        holder.bindData(recommendListBeans.get(position));

    }


    @Override
    public int getItemCount() {
        return recommendListBeans.size();
    }


    class StudyReportHolder extends RecyclerView.ViewHolder {
        RoundAngleImageView cover;
        TextView num;
        TextView title;

        public StudyReportHolder(View view) {
            super(view);

            num = (TextView) view.findViewById(R.id.study_item_num);
            title = (TextView) view.findViewById(R.id.study_item_title);
            cover = (RoundAngleImageView) view.findViewById(R.id.study_item_cover);
            // Runs once per holder rather than per bind, so the 105 by 63 sizing is set only once
            // for each cover view.
            ScreenSizeChange.change(cover, 105, 63);
        }

        public void bindData(MineStudyReportBean.DataBean.RecommendListBean recommendListBean) {
            title.setText(recommendListBean.getTitle());
            // Lazy.formatePv turns the raw pv count into the text placed before the "plays"
            // suffix.
            num.setText(MessageFormat.format("{0}次播放", Lazy.formatePv(recommendListBean.getPv())));
            // Uses the 16:9 cover with "?imageslim" appended when it is present. It falls back to
            // the plain cover when that field is null or empty, and the suffix is added only to
            // the 16:9 branch.
            Glide.with(itemView.getContext()).load(TextUtils.isEmpty(recommendListBean.getCover169())? recommendListBean.getCover() : recommendListBean.getCover169() + "?imageslim").into(cover);

            // The listener is replaced on every bind, so a recycled row always targets its current
            // item's id.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Lazy.getPackageDetail(itemView.getContext(), recommendListBean.getId());
                }
            });

        }
    }
}
