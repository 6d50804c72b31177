/*
 * Shows course packages with cover, title, a new-update marker, period count, tag, price and play
 * count. setPachageList replaces the list and addPachageList appends to it, so setPachageList must
 * first give a non-null list. The price views are filled through a callback:
 * Lazy.setCoursePackageTag sets the tag and reports a type, which the callback passes to
 * Lazy.setPrice together with the package's buy, sell and price fields. Tapping a row calls
 * Lazy.getPackageDetail with the package id.
 */
package com.dalrivio.bbbang.ui.main.Acclass.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.interfaces.PriceTypeCallBack;
import com.dalrivio.bbbang.ui.main.Acclass.bean.EmoCoachPackageBean;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.view.RoundAngleImageView;

import java.text.MessageFormat;
import java.util.List;

public class PsyCholMoreCourseAdapter extends RecyclerView.Adapter<PsyCholMoreCourseAdapter.CoachBasicHolder> {

    /**
     * Null until setPachageList runs. getItemCount treats null as zero rows, but addPachageList
     * needs a list to be set first.
     */
    private List<EmoCoachPackageBean> pachageList;
    private int theoryTypeId;

    public void setPachageList(List<EmoCoachPackageBean> pachageList) {
        this.pachageList = pachageList;
        this.theoryTypeId = theoryTypeId;
        notifyDataSetChanged();
    }

    public void addPachageList(List<EmoCoachPackageBean> pachageList) {
        // Appends into whatever list setPachageList stored, which is the caller's own list object,
        // and then rebinds all rows.
        this.pachageList.addAll(pachageList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CoachBasicHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_psychol_more_course, parent, false);
        return new CoachBasicHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CoachBasicHolder coachBasicHolder, int position) {

        EmoCoachPackageBean packageBean = pachageList.get(position);

        // When cover169 is not empty, it is loaded with "?imageslim" appended. Otherwise the plain
        // cover is loaded with no suffix. Example: an empty cover169 loads getCover() as it is.
        // bg_f7 is passed as the placeholder color.
        Glider.loadCrop(coachBasicHolder.itemView.getContext(), coachBasicHolder.iv,
                TextUtils.isEmpty(packageBean.getCover169()) ? packageBean.getCover() : packageBean.getCover169() + "?imageslim", R.color.bg_f7);
        coachBasicHolder.tvTitle.setText(packageBean.getTitle());
        if (packageBean.isNewtips()) {
            coachBasicHolder.tvUptoday.setVisibility(View.VISIBLE);
        } else {
            coachBasicHolder.tvUptoday.setVisibility(View.GONE);
        }
        //totalPeriod无值时取total_period字段
        if (packageBean.getTotalPeriod() > 0) {
            coachBasicHolder.tvPeriod.setText("共" + packageBean.getTotalPeriod() + "期");
        } else {
            // Reached when totalPeriod is 0 or below. Example: totalPeriod 0 and total_period 12
            // show 共12期.
            coachBasicHolder.tvPeriod.setText("共" + packageBean.getTotal_period() + "期");
        }

        coachBasicHolder.itemView.setOnClickListener(view -> Lazy.getPackageDetail(coachBasicHolder.itemView.getContext(), packageBean.getId()));

        // The tag is set first. The price views are filled only when Lazy calls showType, using
        // the type that setCoursePackageTag picked from these four package fields.
        Lazy.setCoursePackageTag(packageBean.getSell_type(), packageBean.getIs_member(), packageBean.getHas_buy(), packageBean.getHas_free_course(),
                coachBasicHolder.tvTag, new PriceTypeCallBack() {
                    @Override
                    public void showType(int type) {
                        Lazy.setPrice(packageBean.getHas_buy(), packageBean.getSell_type(),
                                packageBean.getId(),
                                packageBean.getCourse_package_price(),
                                coachBasicHolder.tvPrice,
                                coachBasicHolder.tvPriceGrey,
                                coachBasicHolder.ivCu,
                                type);
                    }
                });

        // The play count is hidden for pv 0 or below. Otherwise Lazy.formatePv formats it into the
        // {0} slot of the MessageFormat pattern.
        if (packageBean.getPv() > 0) {
            coachBasicHolder.tvNum.setVisibility(View.VISIBLE);
            coachBasicHolder.tvNum.setText(MessageFormat.format("{0}次播放", Lazy.formatePv(packageBean.getPv())));
        } else {
            coachBasicHolder.tvNum.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return pachageList == null ? 0 : pachageList.size();
    }

    class CoachBasicHolder extends RecyclerView.ViewHolder {

        private RoundAngleImageView iv;
        private TextView tvTitle;
        private TextView tvPrice;
        private ImageView ivCu;
        private TextView tvTag;
        private TextView tvUptoday;
        private TextView tvPeriod;
        private TextView tvPriceGrey;
        private TextView tvNum;


        public CoachBasicHolder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv_item_subject_cover);
            tvTitle = itemView.findViewById(R.id.tv_item_subject_title);
            tvPrice = itemView.findViewById(R.id.tv_item_subject_price);
            ivCu = itemView.findViewById(R.id.iv_item_subject_price_cu);
            tvTag = itemView.findViewById(R.id.tv_item_subject_tag);
            tvUptoday = itemView.findViewById(R.id.tv_item_subject_uptoday);
            tvPeriod = itemView.findViewById(R.id.tv_item_subject_period);
            tvPriceGrey = itemView.findViewById(R.id.tv_item_subject_price_grey);
            tvNum = itemView.findViewById(R.id.tv_item_subject_bottom);
            // The cover is resized once per holder when it is created, not on each bind.
            ScreenSizeChange.change(iv, 105, 59);
        }
    }
}
