/*
 * Fills one gift-package card from a GiftPackgeBean. The constructor finds the card's views and
 * sizes the cover once. bindData runs on every bind: it writes the cover, title, struck-through
 * price and period progress, replaces the tap handler and sets badge visibility. A tap opens
 * CoursePackageActivity for the bean's id, then submits a click event.
 */
package com.dalrivio.bbbang.ui.adapter.holder;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.GiftPackgeBean;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.coursepkg.CoursePackageActivity;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.view.RoundAngleImageView;

public class GiftHolder extends RecyclerView.ViewHolder {
    private RoundAngleImageView iv;
    private TextView tvTitle;
    private TextView tvPrice;
    private TextView tvTag;
    private TextView tvNum;
    private TextView tvSubTitle;
    private TextView tvfreshTitle;

    public GiftHolder(View view) {
        super(view);
        iv = view.findViewById(R.id.iv_item_subject_cover);
        tvTitle = view.findViewById(R.id.tv_item_subject_title);
        tvPrice = view.findViewById(R.id.tv_item_subject_price);
        tvTag = view.findViewById(R.id.tv_item_subject_rightTop);
        tvSubTitle = view.findViewById(R.id.tv_item_subject_teacher);
        tvfreshTitle = view.findViewById(R.id.tv_item_subject_teacher_right);
        tvNum = view.findViewById(R.id.tv_item_subject_bottom);
        // The cover is scaled to 110 by 110 through ScreenSizeChange once, before any bind.
        ScreenSizeChange.change(iv, 110, 110);
    }

    public void bindData(GiftPackgeBean bean, int type) {
        bindData(bean, type, 0);
    }

    public void bindData(GiftPackgeBean bean, int type, int subtypeId) {
        Glider.loadCrop(itemView.getContext(), iv, bean.getCover(), R.mipmap.imgload0);
        tvTitle.setText(bean.getTitle());
        tvPrice.setText("￥" + bean.getPrice());
        // ORing the strike-through flag into the existing paint flags keeps the other flags, so
        // repeating it on rebind has no further effect.
        tvPrice.getPaint().setFlags(tvPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Example: total_period 12 and total_course 8, not new, gives "共12期 |" and "已更新8期". With
        // total_course 12 or more the second line reads "更新完毕". The newtips case skips that
        // comparison.
        if (bean.isNewtips()) {
            tvSubTitle.setText("共" + bean.getTotal_period() + "期 |");
            tvfreshTitle.setText("今日更新第(" + bean.getTotal_course() + "期)");
        } else {
            if (bean.getTotal_period() > bean.getTotal_course()) {
                tvSubTitle.setText("共" + bean.getTotal_period() + "期 |");
                tvfreshTitle.setText("已更新" + bean.getTotal_course() + "期");
            } else {
                tvSubTitle.setText("共" + bean.getTotal_period() + "期 |");
                tvfreshTitle.setText("更新完毕");
            }
        }

        // The listener is replaced on each bind, so a recycled card opens its current bean. The id
        // must parse as a decimal int and the context must be a BaseActivity, or the tap throws
        // before the event is sent.
        itemView.setOnClickListener(v -> {
            CoursePackageActivity.launch(itemView.getContext(), Integer.parseInt(bean.getId()), ((BaseActivity) itemView.getContext()).getPage());
            BBAnalytics.submitEvent(itemView.getContext(), AnalyticsEvent.builder().event("click").element("purchase_xinren_pkg").addParameter("pkgid", bean.getId() + "").create());
        });
        // Type 5 uses INVISIBLE, so the count and tag keep their space and the layout does not
        // shift.
        if (type == 5) {
            tvNum.setVisibility(View.INVISIBLE);
            tvTag.setVisibility(View.INVISIBLE);
        } else {
            tvNum.setVisibility(View.VISIBLE);
            tvTag.setVisibility(View.VISIBLE);
        }

    }
}
