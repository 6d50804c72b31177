/*
 * Shows the courses attached to a live session, each row with cover, title, description, a sale
 * tag and a price, and opens a detail screen by content type when a row is tapped. setDatalist
 * replaces the list and redraws it. For each row, Lazy.setCoursePackageTag sets the tag first and
 * hands its callback result to Lazy.setPrice, which fills the price views and the ivCu image.
 */
package com.dalrivio.bbbang.ui.courselive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.courselive.bean.LiveCourseBean;
import com.dalrivio.bbbang.ui.coursepkg.CoursePackageActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.AccDetailActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.ConslorDetailActivity;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.bumptech.glide.Glide;

import java.util.List;

public class LiveCourseAdapter extends RecyclerView.Adapter<LiveCourseAdapter.VipPsyHolder> {

    private List<LiveCourseBean.DataBean> datalist;

    public void setDatalist(List<LiveCourseBean.DataBean> datalist) {
        this.datalist = datalist;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VipPsyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The row is inflated with no parent, so its root view gets no layout params from the
        // RecyclerView at this point.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_course_item, null);

        return new VipPsyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VipPsyHolder holder, int position) {

        LiveCourseBean.DataBean bean = datalist.get(position);

        Glide.with(holder.itemView.getContext()).load(bean.getContentIconUrl()).into(holder.cover);
        holder.title.setText(bean.getContentTitle());
        holder.name.setText(bean.getDesc());


        // 先设置标签，回调结果再用于设置价格
        Lazy.setCoursePackageTag(bean.getContentSellType(), SPManager.isMember() ? 1 : 0, bean.getHasBuy(), 0, holder.tvTag, result ->
                Lazy.setPrice(bean.getHasBuy(), bean.getContentSellType(), bean.getId(), bean.getPriceInfo(), holder.tvPrice, holder.tvPriceGrey, holder.ivCu, result));


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // getContent() is parsed as an int when the row is tapped, so a non-numeric value
                // throws NumberFormatException there. The bean's id is passed as the column id.
                switchJump(
                        holder.itemView.getContext(),
                        datalist.get(position).getContentType(),
                        Integer.parseInt(datalist.get(position).getContent()),
                        datalist.get(position).getId()
                );
            }
        });
    }

    private void switchJump(Context context, int contentType, int content, int columnId) {
        // Each case passes the string "live_ufo" to the screen it opens, and any contentType
        // outside 2, 3, 6 and 7 does nothing.
        switch (contentType) {
            /**
             * contentType = 2 课程包 点击进入课程包详情页
             * contentType = 3 讲座 点击进入讲座详情页
             * contentType = 6 咨询师 点击进入咨询师主页
             * contentType = 7 打点课 点击进入课程详情页
             */
            case 6:
                //咨询师
                ConslorDetailActivity.launch(context, "live_ufo", content, "isUserCoupon", columnId);
                break;
            case 3:
                //讲座
                AccDetailActivity.lunch(context, "live_ufo", content, columnId);

                break;
            case 2:
                //课程包

                CoursePackageActivity.launch(context, content, "live_ufo", columnId);

                break;
            case 7:
                //打点课
                CourseActivity.launch(context, content, 0, "live_ufo", columnId);
                break;
            default:
                break;

        }
    }


    @Override
    public int getItemCount() {

        // A list that has not been set yet counts as empty.
        return datalist == null ? 0 : datalist.size();
    }

    class VipPsyHolder extends RecyclerView.ViewHolder {
        RoundAngleImageView cover;
        TextView title, name;
        TextView tvTag, tvPrice, tvPriceGrey;
        ImageView ivCu;

        public VipPsyHolder(View view) {
            super(view);
            cover = view.findViewById(R.id.livecourse_item_cover);
            title = view.findViewById(R.id.livecourse_item_title);
            name = view.findViewById(R.id.livecourse_item_name);
            tvPrice = view.findViewById(R.id.tv_item_subject_price);
            ivCu = view.findViewById(R.id.iv_item_subject_price_cu);
            tvPriceGrey = view.findViewById(R.id.tv_item_subject_price_grey);
            tvTag = view.findViewById(R.id.tv_item_subject_tag);
            // Runs once per holder when it is created, not on each bind.
            ScreenSizeChange.change(cover, 125, 70);
        }
    }
}
