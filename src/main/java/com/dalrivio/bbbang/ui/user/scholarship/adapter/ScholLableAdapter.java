/*
 * Lists the courses under one label. Each row shows a cover image, a title, an optional package
 * title, a play count and a price area that depends on purchase state, sell type and membership.
 * setListBeans replaces the list and records the label id, addListBeans appends another batch to
 * the same list, and both redraw every row. onBindViewHolder resolves one sell type per course and
 * then takes one of four display branches. A tap on the row or on its play area logs a click
 * through submit, tagged with the stored label id, and opens CourseActivity with the course and
 * package ids.
 */
package com.dalrivio.bbbang.ui.user.scholarship.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.user.scholarship.bean.ScholLableBean;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.RoundAngleImageView;

import java.util.List;

public class ScholLableAdapter extends RecyclerView.Adapter<ScholLableAdapter.ScholLableHolder> {

    private List<ScholLableBean.DataBean.CourseListBean> listBeans;

    /**
     * Label id attached to every click event. It stays 0 until setListBeans has run.
     */
    private int lableId;

    public void setListBeans(List<ScholLableBean.DataBean.CourseListBean> listBeans, int lableId) {

        this.listBeans = listBeans;
        this.lableId = lableId;
        notifyDataSetChanged();
    }

    /**
     * Appends to the list kept from setListBeans, so setListBeans must first have stored a
     * non-null list that supports addAll, or this call throws.
     */
    public void addListBeans(List<ScholLableBean.DataBean.CourseListBean> listBeans) {

        this.listBeans.addAll(listBeans);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ScholLableHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.a_schollable_item, parent, false);

        return new ScholLableHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ScholLableHolder holder, final int position) {

        Glider.loadInside(holder.itemView.getContext(), holder.coverimg, listBeans.get(position).getCover());
        holder.title.setText(listBeans.get(position).getTitle());
        // The subtitle is shown only when cpTitle is non-empty. Otherwise it is set to GONE, so
        // the row drops that line instead of leaving a blank gap.
        if (listBeans.get(position).getCpTitle() != null && !TextUtils.isEmpty(listBeans.get(position).getCpTitle())) {

            holder.subtitle.setVisibility(View.VISIBLE);
            holder.subtitle.setText(listBeans.get(position).getCpTitle());
        } else {

            holder.subtitle.setVisibility(View.GONE);
        }
        // The count is joined with a text suffix, so for example 120 plays show as "120" followed
        // by the suffix.
        holder.playnum.setText(listBeans.get(position).getStudyCourseNum() + "次播放");

        int sellType;//售卖类型

        // A package sell type of 0 falls back to the course's own sell type. For example,
        // cpSellType 0 with courseSellType 8 gives 8, while cpSellType 6 gives 6 whatever the
        // course type is.
        if (listBeans.get(position).getCpSellType() == 0) {

            sellType = listBeans.get(position).getCourseSellType();
        } else {

            sellType = listBeans.get(position).getCpSellType();
        }

        // Clears strike-through before branching because rows are recycled. A view struck through
        // for one course would otherwise stay struck through when it is rebound to a course whose
        // branch shows a plain price.
        holder.linepriec.setPaintFlags(holder.linepriec.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        // Purchase is checked before sell type, so a bought course shows the bought tag and a
        // struck-through list price even when its sell type is 6 or 8.
        if (listBeans.get(position).getHasBuy() == 1) {//如果已购买显示已购

            holder.lablestate.setVisibility(View.VISIBLE);
            holder.lablestate.setText("已购");
            holder.lablestate.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.corner1_bg_ff1a1a1a));
            holder.pinkprice.setVisibility(View.GONE);
            holder.linepriec.setVisibility(View.VISIBLE);
            holder.linepriec.setText("￥"+listBeans.get(position).getPrice());
            // This replaces the whole paint flag set with strike-through alone, which drops
            // anti-aliasing. The next line turns anti-aliasing back on.
            holder.linepriec.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.linepriec.getPaint().setAntiAlias(true);//抗锯齿

        } else if (sellType == 6) {

            // Sell type 6 shows only the tag and hides every price view.
            holder.lablestate.setVisibility(View.VISIBLE);
            holder.lablestate.setText("会员免费");
            holder.lablestate.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.corner1_bg_ffe05d68));
            holder.pinkprice.setVisibility(View.GONE);
            holder.linepriec.setVisibility(View.GONE);
            holder.viewmark.setVisibility(View.GONE);
        } else if (sellType == 8) {

            // Sell type 8 shows the same tag and background as type 6, but it also shows a price.
            // Which price appears depends on the membership flag from SPManager.
            holder.lablestate.setVisibility(View.VISIBLE);
            holder.lablestate.setText("会员免费");
            holder.lablestate.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.corner1_bg_ffe05d68));
            if (SPManager.isMember()) {//如果是会员显示会员价

                // For members the VIP price wins. For example, vipPrice 9 with promotionPrice 5
                // shows ￥9 in pink over the struck list price. The promotion price is used only
                // when vipPrice is 0 or less.
                if (listBeans.get(position).getVipPrice() > 0) {//如果会员价大于0，显示会员价

                    holder.pinkprice.setVisibility(View.VISIBLE);
                    holder.linepriec.setVisibility(View.VISIBLE);
                    holder.pinkprice.setText("￥"+listBeans.get(position).getVipPrice());
                    holder.linepriec.setText("￥"+listBeans.get(position).getPrice());
                    holder.linepriec.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.linepriec.getPaint().setAntiAlias(true);//抗锯齿
                    holder.viewmark.setVisibility(View.VISIBLE);
                } else if (listBeans.get(position).getPromotionPrice() > 0) {//如果会员价不大于0，显示活动价

                    holder.pinkprice.setVisibility(View.VISIBLE);
                    holder.linepriec.setVisibility(View.VISIBLE);
                    holder.pinkprice.setText("￥"+listBeans.get(position).getPromotionPrice());
                    holder.linepriec.setText("￥"+listBeans.get(position).getPrice());
                    holder.linepriec.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.linepriec.getPaint().setAntiAlias(true);//抗锯齿
                    holder.viewmark.setVisibility(View.VISIBLE);
                } else {//活动价不大于0，显示课程价

                    // With no positive VIP or promotion price, only the list price shows. It is
                    // not struck through because the flag was cleared before branching.
                    holder.pinkprice.setVisibility(View.GONE);
                    holder.linepriec.setVisibility(View.VISIBLE);
                    holder.linepriec.setText("￥"+listBeans.get(position).getPrice());
                    holder.viewmark.setVisibility(View.VISIBLE);
                }
            } else {//如果不是会员，显示活动价

                // Non-members never see the VIP price. A positive promotion price goes in pink
                // over the struck list price.
                if (listBeans.get(position).getPromotionPrice() > 0) {//如果活动价大于0，显示活动价

                    holder.pinkprice.setVisibility(View.VISIBLE);
                    holder.linepriec.setVisibility(View.VISIBLE);
                    holder.pinkprice.setText("￥"+listBeans.get(position).getPromotionPrice());
                    holder.linepriec.setText("￥"+listBeans.get(position).getPrice());
                    holder.linepriec.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.linepriec.getPaint().setAntiAlias(true);//抗锯齿
                    holder.viewmark.setVisibility(View.VISIBLE);
                } else {//活动价不大于0，显示课程价

                    holder.pinkprice.setVisibility(View.GONE);
                    holder.linepriec.setVisibility(View.VISIBLE);
                    holder.linepriec.setText("￥"+listBeans.get(position).getPrice());
                    holder.viewmark.setVisibility(View.VISIBLE);
                }

            }


        } else {//其他类型不显示

            // Any other sell type hides the tag, both prices and viewmark.
            holder.lablestate.setVisibility(View.GONE);
            holder.pinkprice.setVisibility(View.GONE);
            holder.linepriec.setVisibility(View.GONE);
            holder.viewmark.setVisibility(View.GONE);
        }

        // The play area and the whole row share one behaviour: log the click, then open the
        // course. The position captured at bind time is read against listBeans only when the tap
        // happens.
        holder.lableplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ScholLableAdapter.this.submit(holder, position);
                CourseActivity.launch(holder.itemView.getContext(), listBeans.get(position).getCourseId()
                        , listBeans.get(position).getCpId(), "");
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ScholLableAdapter.this.submit(holder, position);
                CourseActivity.launch(holder.itemView.getContext(), listBeans.get(position).getCourseId()
                        , listBeans.get(position).getCpId(), "");
            }
        });
    }

    /**
     * Builds one click event per tap. It carries the label id from setListBeans plus the course
     * and package ids of the tapped row, each turned into a string by appending "".
     */
    private void submit(ScholLableHolder holder, int position) {

        BBAnalytics.submitEvent(holder.itemView.getContext(),
                AnalyticsEvent.builder()
                        .element("category_course")
                        .event("click")
                        .page("category_list")
                        .addParameter("label_id",lableId+"")
                        .addParameter("course_id",listBeans.get(position).getCourseId()+"")
                        .addParameter("pkgid",listBeans.get(position).getCpId()+"")
                        .create());
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty, so no row is bound before setListBeans has run.
        return listBeans == null ? 0 : listBeans.size();
    }


    /**
     * Caches every view a row binds, so that binding a recycled row only updates views and does no
     * lookups.
     */
    class ScholLableHolder extends RecyclerView.ViewHolder {

        RoundAngleImageView coverimg;
        TextView title;
        TextView subtitle;
        TextView pinkprice;
        TextView linepriec;
        TextView playnum;
        TextView lablestate;
        LinearLayout lableplay;
        View viewmark;

        public ScholLableHolder(@NonNull View itemView) {
            super(itemView);

            coverimg = itemView.findViewById(R.id.cover_img);
            title = itemView.findViewById(R.id.lable_title);
            subtitle = itemView.findViewById(R.id.lable_subtitle);
            pinkprice = itemView.findViewById(R.id.pink_price);
            linepriec = itemView.findViewById(R.id.line_price);
            playnum = itemView.findViewById(R.id.play_num);
            lablestate = itemView.findViewById(R.id.lable_state);
            lableplay = itemView.findViewById(R.id.lable_play);
            viewmark = itemView.findViewById(R.id.view_mark);
        }
    }
}
