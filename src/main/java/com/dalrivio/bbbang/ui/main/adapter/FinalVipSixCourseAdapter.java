/*
 * Shows course cards with a cover, a title and a play-count line. A tap opens CourseActivity for
 * type 1 and the package detail for any other type, the same routing FinalVipNewCourseAdapter
 * uses. The holder here is its own inner class with three views, even though it shares its name
 * with the holder in FinalVipFiveImgAdapter.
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

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class FinalVipSixCourseAdapter extends RecyclerView.Adapter<FinalVipSixCourseAdapter.FinalVipFiveImgHolder> {


    List<FinalVipSixBean> list = new ArrayList<>();


    public void setList(List<FinalVipSixBean> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FinalVipFiveImgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        View inflate = from.inflate(R.layout.final_vip_six_course_item, parent, false);
        FinalVipFiveImgHolder holder = new FinalVipFiveImgHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull FinalVipFiveImgHolder holder, int position) {

        // Binding is delegated to the holder, which also sets the click routing for the row.
        FinalVipSixBean finalVipSixBean = list.get(position);
        holder.bindData(finalVipSixBean);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class FinalVipFiveImgHolder extends RecyclerView.ViewHolder {

        RoundAngleImageView cover;
        TextView title;
        TextView num;

        public FinalVipFiveImgHolder(@NonNull View itemView) {
            super(itemView);

            cover = itemView.findViewById(R.id.final_vip_six_cover);
            title = itemView.findViewById(R.id.final_vip_six_title);
            num = itemView.findViewById(R.id.final_vip_six_num);
            // The cover is sized once per holder in the constructor, so rebinding does not resize
            // it.
            ScreenSizeChange.change(cover, 134, 75);
        }

        public void bindData(FinalVipSixBean finalVipSixBean) {
            Glide.with(itemView.getContext()).load(finalVipSixBean.getCover()).into(cover);
            title.setText(finalVipSixBean.getTitle());
            // The pv value goes through Lazy.formatePv, and the result fills the {0} slot of the
            // MessageFormat pattern. MessageFormat treats single quotes in the pattern as quoting
            // characters.
            num.setText(MessageFormat.format("{0}次播放", Lazy.formatePv(finalVipSixBean.getPv())));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Type 1 opens CourseActivity with the id, 0 and an empty string. Every other
                    // type value sends the same id to Lazy.getPackageDetail.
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
