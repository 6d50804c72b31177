/*
 * Shows a list of study-report rows, each with a title, a progress line and a nested list of
 * recommended items filled by StudyReportItemAdapter. setStudyList swaps in the backing list and
 * redraws every row. bindData writes the progress text, makes the progress line open the package
 * detail, and gives the inner list a new adapter on each bind.
 */
package com.dalrivio.bbbang.ui.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.user.MineStudyReportBean;
import com.dalrivio.bbbang.utils.Lazy;

import java.util.ArrayList;
import java.util.List;

public class StudyReportAdapter extends RecyclerView.Adapter<StudyReportAdapter.StudyReportHolder> {

    /**
     * Starts empty so getItemCount returns 0 until setStudyList is called; passing null there
     * would make getItemCount throw.
     */
    List<MineStudyReportBean.DataBean> studyList = new ArrayList<>();

    /**
     * Keeps the caller's list reference, so later changes to that list appear only after another
     * notify call.
     */
    public void setStudyList(List<MineStudyReportBean.DataBean> studyList) {
        this.studyList = studyList;
        notifyDataSetChanged();
    }

    @Override
    public StudyReportHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_study_report, parent, false);
        return new StudyReportHolder(view);

    }

    @Override
    public void onBindViewHolder(StudyReportHolder holder, int position) {
        holder.bindData(studyList.get(position));
    }

    @Override
    public int getItemCount() {
        return studyList.size();
    }


    class StudyReportHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView title1;
        TextView progress;
        RecyclerView recyclerView;

        public StudyReportHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.study_report_title);
            title1 = (TextView) view.findViewById(R.id.study_report_title1);
            progress = (TextView) view.findViewById(R.id.study_report_progress);
            recyclerView = (RecyclerView) view.findViewById(R.id.study_report_item_recyc);
        }

        public void bindData(MineStudyReportBean.DataBean bean) {
            title.setText(bean.getTitle());
            // Equal counts show the finished text; otherwise, for example, playNum 3 and
            // totalPeriod 10 show "3/10" and 10 - 3 = 7 lessons left.
            if (bean.getPlayNum() == bean.getTotalPeriod()) {
                progress.setText("学习进度：已学完");
            } else {
                progress.setText("学习进度：" + bean.getPlayNum() + "/" + bean.getTotalPeriod() + "您还有" + (bean.getTotalPeriod() - bean.getPlayNum()) + "节课没有听哦");
            }
            title1.setText(bean.getRecommendTitle());
            // The lambda reads the row's own bean id, so a recycled holder opens the detail for
            // the item it is showing now.
            progress.setOnClickListener(view -> Lazy.getPackageDetail(itemView.getContext(), bean.getId()));

            // Vertical scrolling is turned off so the inner list lays out all its rows inside the
            // outer row, and only the outer list scrolls.
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // Each bind creates a new inner adapter, so a recycled holder never keeps the previous
            // row's recommendations.
            StudyReportItemAdapter adapter = new StudyReportItemAdapter();
            recyclerView.setAdapter(adapter);
            adapter.setRecommendListBeans(bean.getRecommendList());

        }
    }
}
