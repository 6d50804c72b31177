/*
 * Shows a member "must see" course list. Each row has a title, teacher line, play count, cover, a
 * price area chosen from membership and purchase state, and an optional rank badge. The from
 * string set in the constructor decides whether rank badges appear. setData replaces the list, and
 * addData appends to it for paging. A tap opens either the course screen or the package screen and
 * always sends a click analytics event.
 */
package com.dalrivio.bbbang.ui.members.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.coursepkg.CoursePackageActivity;
import com.dalrivio.bbbang.ui.members.bean.VipCourseMustListBean;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.bumptech.glide.Glide;

import java.util.List;

public class MenberReadAdapter extends RecyclerView.Adapter<MenberReadAdapter.ViewHolder> {

    Context context;
    private List<VipCourseMustListBean.DataBean> list;
    MemberShipClick memberShipClick;
    /**
     * When this equals "course", the first three rows get rank numbers. Any other value, including
     * null, hides the badges.
     */
    String from;

    public MenberReadAdapter(Context context, String from) {
        this.context = context;
        this.from = from;
    }

    /**
     * Stores the given list itself, and later addData calls append to it.
     */
    public void setData(List<VipCourseMustListBean.DataBean> dataBeans) {
        this.list = dataBeans;
        notifyDataSetChanged();
    }

    /**
     * Needs setData to have stored a non-null list that allows adding. A null list throws
     * NullPointerException, and an unmodifiable one throws UnsupportedOperationException.
     */
    public void addData(List<VipCourseMustListBean.DataBean> dataBeans) {
        list.addAll(dataBeans);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MenberReadAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MenberReadAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.vip_course_read_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MenberReadAdapter.ViewHolder holder, int position) {
        holder.name.setText(list.get(position).getTitle());
        holder.title.setText(list.get(position).getTeacher_name() + " | " + list.get(position).getTeacher_title());
        Glide.with(holder.itemView.getContext()).load(list.get(position).getCover()).into(holder.cover);
        holder.playnum.setText(list.get(position).getPv() + "次播放");
        // Clears strike-through before choosing a case, because a recycled holder may still carry
        // it from an earlier discounted row. Only the last branch sets it again.
        holder.price.setPaintFlags(holder.price.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        // The branches are checked in order. For a non-member, sell type 6 shows the pink "会员免费"
        // label even if the item was bought. For example, a member viewing sell type 6 with
        // has_buy 1 falls to the next branch, where both prices are hidden.
        if (list.get(position).getSell_type() == 6 && !SPManager.isMember()) {
            holder.price.setVisibility(View.VISIBLE);
            holder.price.setText("会员免费");
            holder.price.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.pink0));
            holder.price1.setVisibility(View.GONE);
        } else if (list.get(position).getHas_buy() == 1) {
            holder.price.setVisibility(View.GONE);
            holder.price1.setVisibility(View.GONE);
        } else if (list.get(position).getOriginalPrice() == list.get(position).getPrice()) {
            holder.price.setVisibility(View.INVISIBLE);
            holder.price1.setVisibility(View.VISIBLE);
            holder.price1.setText(Lazy.getStringPrice(list.get(position).getPrice()) + "彬币");
        } else {
            holder.price.setVisibility(View.VISIBLE);
            holder.price1.setVisibility(View.VISIBLE);
            holder.price.setText(Lazy.getStringPrice(list.get(position).getOriginalPrice()) + "彬币");
            holder.price.setPaintFlags(holder.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.price.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.grey2));
            holder.price1.setText(Lazy.getStringPrice(list.get(position).getPrice()) + "彬币");
        }
        // Checking for null first keeps a null from out of the equals call.
        if (from != null && from.equals("course")) {
            if (position == 0) {
                holder.index.setVisibility(View.VISIBLE);
                holder.index.setText("1");
            } else if (position == 1) {
                holder.index.setVisibility(View.VISIBLE);
                holder.index.setText("2");
            } else if (position == 2) {
                holder.index.setVisibility(View.VISIBLE);
                holder.index.setText("3");
            } else {
                // Rows from the fourth on are set to GONE explicitly, so a recycled holder that
                // showed a badge at position 0 to 2 loses it.
                holder.index.setVisibility(View.GONE);
            }
        } else {
            holder.index.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(view -> {
            // If both ids are positive, or only the course id is, CourseActivity opens with both
            // ids. A row with only a positive package id opens CoursePackageActivity. A row with
            // neither id opens nothing.
            if (list.get(position).getCourseId() > 0 && list.get(position).getCoursePackageId() > 0) {
                CourseActivity.launch(holder.itemView.getContext(), list.get(position).getCourseId(), list.get(position).getCoursePackageId(), "vip");
            } else if (list.get(position).getCourseId() > 0) {
                CourseActivity.launch(holder.itemView.getContext(), list.get(position).getCourseId(), list.get(position).getCoursePackageId(), "vip");
            } else if (list.get(position).getCoursePackageId() > 0) {
                CoursePackageActivity.launch(holder.itemView.getContext(), list.get(position).getCoursePackageId(), "vip");
            }
            // Sent on every tap, even when neither id is positive and no screen opens.
            courseSubMit(holder.itemView.getContext(), list.get(position).getCourseId(), list.get(position).getCoursePackageId());
        });
    }

    /**
     * Uses its own element and page names. Both ids are sent as strings, zeros included.
     */
    private void courseSubMit(Context context, int courseId, int cpkId) {
        BBAnalytics.submitEvent(context, AnalyticsEvent.builder()
                .event("click")
                .element("member_must_see_course")
                .page("member_must_see")
                .addParameter("courseId", courseId + "")
                .addParameter("cpkId", cpkId + "")
                .create());
    }

    public interface MemberShipClick {
        void itemClick(int id);
    }

    public void setMemberShipClick(MemberShipClick memberShipClick) {
        this.memberShipClick = memberShipClick;
    }

    @Override
    public int getItemCount() {
        // Treats a null list as empty, so addData stays the only method here that needs the list
        // to exist.
        return list == null ? 0 : list.size();
    }

    /**
     * Fields are package-private and found once per holder. The cover is passed 125 and 70 through
     * ScreenSizeChange.change when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, title, playnum, price, index, price1;
        RoundAngleImageView cover;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.course_lable_item_name);
            title = itemView.findViewById(R.id.course_lable_item_title);
            playnum = itemView.findViewById(R.id.course_lable_item_playnum);
            price = itemView.findViewById(R.id.course_lable_item_price);
            cover = itemView.findViewById(R.id.course_lable_item_cover);
            index = itemView.findViewById(R.id.course_lable_item_index);
            price1 = itemView.findViewById(R.id.course_lable_item_price1);
            ScreenSizeChange.change(cover, 125, 70);
        }
    }
}
