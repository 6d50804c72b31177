/*
 * Lists content items with a title, cover and play count, and a tap opens the first destination
 * the item has. The order is web URL, then video file, then a single course when both course and
 * package ids are positive, and otherwise the course package screen. Rows come from
 * setSchoolDynamicListBeans, which replaces the list and redraws it.
 */
package com.dalrivio.bbbang.ui.main.Acclass.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.coursepkg.CoursePackageActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.PsyVideoPlayActivity;
import com.dalrivio.bbbang.ui.main.Acclass.bean.EmotionalNewBean;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.bumptech.glide.Glide;

import java.text.MessageFormat;
import java.util.List;

public class EmotionalCoachNewAdapter extends RecyclerView.Adapter<EmotionalCoachNewAdapter.CoachNewHolder> {
    List<EmotionalNewBean> schoolDynamicListBeans;
    public void setSchoolDynamicListBeans(List<EmotionalNewBean> schoolDynamicListBeans) {
        this.schoolDynamicListBeans = schoolDynamicListBeans;
        notifyDataSetChanged();
    }
    @Override
    public CoachNewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.emotional_coach_new_item, parent, false);
        return new CoachNewHolder(inflate);
    }
    @Override
    public void onBindViewHolder(CoachNewHolder holder, int position) {
        EmotionalNewBean bean=schoolDynamicListBeans.get(position);
        holder.title.setText(bean.getTitle());
        Glide.with(holder.itemView.getContext()).load(bean.getImg()).into(holder.cover);
        // pv arrives as a string and must parse as an int, or Integer.parseInt throws
        // NumberFormatException. The number is formatted by Lazy.formatePv and wrapped as {0}次播放.
        holder.num.setText(MessageFormat.format("{0}次播放",Lazy.formatePv(Integer.parseInt(bean.getPv()))));
        holder.itemView.setOnClickListener(v -> {
            // Worked case with no web URL and no file: cpkId 5 with courseId 0 fails the course
            // branch and opens package 5, while courseId 12 opens course 12 inside package 5.
            if(bean.getWebUrl()!=null&&!TextUtils.isEmpty(bean.getWebUrl())){
                WebViewActivity.launch(holder.itemView.getContext(), bean.getWebUrl(), "", "彬彬帮");
            }else if(bean.getFile()!=null&&!TextUtils.isEmpty(bean.getFile())){
                PsyVideoPlayActivity.lunch(holder.itemView.getContext(),"",bean.getFile(),bean.getTitle(),bean.getImg());
            }else if(bean.getCpkId()>0&&bean.getCourseId()>0){
                CourseActivity.launch(holder.itemView.getContext(), bean.getCourseId(), bean.getCpkId(), "");
            }else {
                // This branch runs whenever the earlier checks fail, whatever cpkId holds.
                CoursePackageActivity.launch(holder.itemView.getContext(), bean.getCpkId(), "");

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setter call, gives zero rows.
        return schoolDynamicListBeans == null ? 0 : schoolDynamicListBeans.size();
    }

    class CoachNewHolder extends RecyclerView.ViewHolder {
        TextView title,num;
        RoundAngleImageView cover;
        public CoachNewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.emotional_cocah_new_title);
            num = itemView.findViewById(R.id.emotional_cocah_new_playnum);
            cover = itemView.findViewById(R.id.emotional_cocah_new_cover);
            ScreenSizeChange.change( cover,128,72);
        }
    }
}
