/*
 * Shows new-course cards with a cover and a title. A tap opens either a single course screen or a
 * package detail, depending on the item's type. setList swaps the whole list and redraws it, and
 * the holder's bindData does the per-row work.
 */
package com.dalrivio.bbbang.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.main.Acclass.bean.FinalVipSixBean;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class FinalVipNewCourseAdapter extends RecyclerView.Adapter<FinalVipNewCourseAdapter.FinalVipNewCourseHolder> {

    List<FinalVipSixBean> list = new ArrayList<>();

    public void setList(List<FinalVipSixBean> data) {

        list = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FinalVipNewCourseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        View inflate = from.inflate(R.layout.final_vip_newcourse_item, parent, false);
        FinalVipNewCourseHolder holder = new FinalVipNewCourseHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull FinalVipNewCourseHolder holder, int position) {
        // The holder receives the bean directly, so all view updates and click routing live in
        // bindData.
        holder.bindData(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class FinalVipNewCourseHolder extends RecyclerView.ViewHolder {

        RoundAngleImageView courseCover;
        TextView courseTitle;


        public FinalVipNewCourseHolder(@NonNull View itemView) {
            super(itemView);
            courseCover = itemView.findViewById(R.id.new_course_cover);
            courseTitle = itemView.findViewById(R.id.new_course_title);
            // The cover is sized once per holder in the constructor, not on each bind.
            ScreenSizeChange.change(courseCover, 162, 91);
        }


        public void bindData(FinalVipSixBean finalVipSixBean) {
            Glide.with(itemView.getContext()).load(finalVipSixBean.getCover()).into(courseCover);
            courseTitle.setText(finalVipSixBean.getTitle());

            // The listener is replaced on each bind, so a recycled card routes by the bean it
            // currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Type 1 opens CourseActivity with the id, 0 and an empty string. Any other
                    // type value, such as 0 or 2, goes to Lazy.getPackageDetail with the same id.
                    if (finalVipSixBean.getType() == 1) {
                        CourseActivity.launch(itemView.getContext(), finalVipSixBean.getId(), 0, "");
                    }else {
                        Lazy.getPackageDetail(itemView.getContext(),finalVipSixBean.getId());
                    }

                }
            });
        }


    }


}
