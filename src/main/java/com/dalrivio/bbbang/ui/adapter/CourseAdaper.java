/*
 * Shows member courses in a RecyclerView, one item_main_home_course row per entry, and sends an
 * analytics click event when a row's callback fires. initData sets the list, the type and the id
 * together, then redraws every row. The click callback reads type and id when it runs, not when
 * the row is bound, so a later initData changes what an already bound row reports. Type 4 reports
 * "master_vip" with the course id and the stored id as masterid. Type 3 reports
 * "purchase_vip_course" on the "vip" page, and any other type reports nothing.
 */
package com.dalrivio.bbbang.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.MemberCourseBean;
import com.dalrivio.bbbang.ui.adapter.holder.CourseHolder;
import com.dalrivio.bbbang.ui.interfaces.OnClickCallBack;

import java.util.List;

public class CourseAdaper extends RecyclerView.Adapter<CourseHolder> {

    /**
     * The caller's list is held by reference, and null means the adapter has no rows.
     */
    List<MemberCourseBean> response;
    int type;
    int id;

    public void initData(List<MemberCourseBean> response, int type, int id) {
        this.response = response;
        this.type = type;
        this.id = id;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public CourseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_home_course, parent, false);
        return new CourseHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull CourseHolder holder, int position) {
        // This matches getItemCount, which reports zero rows while response is null.
        if (response == null) {
            return;
        }
        holder.bindData(response.get(position), new OnClickCallBack() {
            @Override
            public void click() {
                // The two type checks exclude each other, so one tap sends at most one event.
                if (type == 4) {
                    BBAnalytics.submitEvent(holder.itemView.getContext(), AnalyticsEvent.builder()
                            .event("click")
                            .element("master_vip")
                            .addParameter("courseid", response.get(position).getId() + "")
                            .addParameter("masterid", id + "").create());
                }

                if (type == 3) {
                    BBAnalytics.submitEvent(holder.itemView.getContext(), AnalyticsEvent.builder()
                            .event("click")
                            .element("purchase_vip_course")
                            .page("vip")
                            .addParameter("courseid", response.get(position).getId() + "").create());
                }


            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero until initData supplies a non-null list.
        return response == null ? 0 : response.size();
    }
}
