/*
 * Shows a list of course-type labels in which one row, held by index, is selected, and styles that
 * row and the rows just above and below it differently from the rest. setBeanList replaces the
 * data, the selected index and the source page, then redraws every row. A tap reports the row's
 * navContent as an int to the optional listener, moves the selection to that row and redraws
 * everything. The first row shows a recommend badge only when no source page was given.
 */
package com.dalrivio.bbbang.ui.members.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.main.MainHomeTabTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @功能描述： 课程类别选择-适配器
 */
public class CourseTypeAdapter extends RecyclerView.Adapter<CourseTypeAdapter.CourseTypeHolder> {
    /**
     * setBeanList swaps in the caller's list rather than copying into this one; starting empty
     * keeps getItemCount at 0 before any data arrives.
     */
    List<MainHomeTabTypeBean> beanList = new ArrayList<>();

    /**
     * Not checked against the list size, so an index past the end leaves every row unselected.
     */
    private int selectPosition = 0;
    private String sourcePage;

    public void setBeanList(List<MainHomeTabTypeBean> beanList, int position, String sourcePage) {
        this.beanList = beanList;
        this.selectPosition = position;
        this.sourcePage = sourcePage;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CourseTypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so layout params on the item layout's root are not resolved
        // against the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.course_type_fragment, null);
        return new CourseTypeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CourseTypeHolder holder, int position) {
        holder.itemTv.setText(beanList.get(position).name);
        if (position == selectPosition) {
            holder.selectImg.setVisibility(View.VISIBLE);
            holder.itemTv.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.pink0));
            holder.itemTv.getPaint().setFakeBoldText(true);
            //根据不同的index和和最后一条的位置设置不同的背景
            if (selectPosition == 0 || selectPosition == beanList.size() - 1) {
                holder.bg.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.corner10_bg_rightbottom_white));
            } else {
                holder.bg.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.white));
            }
        } else {
            holder.selectImg.setVisibility(View.GONE);
            holder.itemTv.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.grey1));
            holder.itemTv.getPaint().setFakeBoldText(false);
            // Only the two neighbours of the selection get drawables: with selection 3, row 2
            // takes the first one and row 4 the second. With selection 0, position -1 never
            // occurs, so only row 1 is styled.
            if (position == selectPosition - 1) {
                holder.bg.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.corner10_bg_rightbottom_f7));
            } else if (position == selectPosition + 1) {
                holder.bg.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.corner10_bg_righttop_white));
            } else {
                holder.bg.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.bg_f7));
            }
        }
        // TextUtils.isEmpty is true for null as well as "", so the badge also shows before
        // setBeanList has ever been called.
        if (position == 0 && TextUtils.isEmpty(sourcePage)) {
            holder.recmondImg.setVisibility(View.VISIBLE);
        } else {
            holder.recmondImg.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // navContent must parse as an integer, or parseInt throws before the selection
                // moves.
                if (onCourseTypeClickListen != null) {
                    onCourseTypeClickListen.onCourseTypeClickListen(Integer.parseInt(beanList.get(position).navContent));
                }
                // position is the value captured at bind time; the full redraw below rebinds every
                // row, so it stays current.
                selectPosition = position;
                // A full redraw is needed because the old and new selected rows and both sets of
                // neighbours all change style.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    /**
     * Optional; when it is null a tap still moves the selection.
     */
    OnCourseTypeClickListen onCourseTypeClickListen;

    public interface OnCourseTypeClickListen {
        void onCourseTypeClickListen(int navId);
    }

    public void setOnCourseTypeClickListen(OnCourseTypeClickListen onCourseTypeClickListen) {
        this.onCourseTypeClickListen = onCourseTypeClickListen;
    }

    class CourseTypeHolder extends RecyclerView.ViewHolder {
        TextView itemTv;
        ImageView selectImg;
        ImageView recmondImg;
        RelativeLayout bg;

        public CourseTypeHolder(@NonNull View itemView) {
            super(itemView);
            itemTv = itemView.findViewById(R.id.course_lable_name);
            selectImg = itemView.findViewById(R.id.course_lable_icon);
            recmondImg = itemView.findViewById(R.id.course_lable_recmond);
            bg = itemView.findViewById(R.id.course_lable_bg);
        }
    }

}
