/*
 * Binds a list of course package beans into rows that show a title, optional pick text, course
 * count, cover, certificate badge, tag and prices, and a tap on a row opens the package detail.
 * The owner supplies rows through setPachageList and can append more with addPachageList, and both
 * redraw the whole list. Each bind resets the visibility of every optional view, so a recycled row
 * never keeps an earlier package's state. Pricing is split: Lazy helpers draw the tag and main
 * price, and local logic decides the VIP price line.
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
import com.dalrivio.bbbang.ui.main.Acclass.bean.EmoCoachPackageBean;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.view.RoundAngleImageView;

import java.util.List;

public class EmotionalCoachBasicAdapter extends RecyclerView.Adapter<EmotionalCoachBasicAdapter.CoachBasicHolder> {
    /**
     * Rows are read straight from this list, and getItemCount treats null as zero rows.
     */
    private List<EmoCoachPackageBean> pachageList;
    private int theoryTypeId;

    public void setPachageList(List<EmoCoachPackageBean> pachageList) {
        this.pachageList = pachageList;
        this.theoryTypeId =theoryTypeId;
        notifyDataSetChanged();

    }
    /**
     * Appends into the list stored by setPachageList, so that setter must already have been given
     * a non-null, modifiable list; the whole list is then redrawn.
     */
    public void addPachageList(List<EmoCoachPackageBean> list) {
        this.pachageList.addAll(list);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public CoachBasicHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emotional_coach_basic, parent, false);
        return new CoachBasicHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull CoachBasicHolder holder, int position) {
        EmoCoachPackageBean bean=pachageList.get(position);
        holder.tvTitle.setText(bean.getTitle());
        // The icon and subtitle show together only when the pick text is non-empty, and both are
        // hidden otherwise so a reused row doesn't keep an old label.
        if(bean.getPickText()!=null&&!TextUtils.isEmpty(bean.getPickText())){
            holder.icon.setVisibility(View.VISIBLE);
            holder.subTitle.setVisibility(View.VISIBLE);
            holder.subTitle.setText(bean.getPickText());
        }else {
            holder.icon.setVisibility(View.GONE);
            holder.subTitle.setVisibility(View.GONE);
        }

        // The course count prefers getTotal_course and falls back to getTotalCourse. For example,
        // values 0 and 8 give 共8节, while both at zero hide the label.
        if (bean.getTotal_course()>0){
            holder.courseNum.setVisibility(View.VISIBLE);
            holder.courseNum.setText("共"+(bean.getTotal_course())+"节");
        }else if (bean.getTotalCourse()>0){
            holder.courseNum.setVisibility(View.VISIBLE);
            holder.courseNum.setText("共"+bean.getTotalCourse()+"节");
        }else {
            holder.courseNum.setVisibility(View.GONE);
        }



        // Only the 16:9 cover gets the ?imageslim suffix, because the conditional picks between
        // getCover() and the whole concatenation. An empty 16:9 cover falls back to the plain
        // cover unchanged.
        Glider.loadCrop(holder.itemView.getContext(), holder.iv, TextUtils.isEmpty(bean.getCover169())?bean.getCover():bean.getCover169()+"?imageslim", R.color.bg_f7);
        // Only Boolean.TRUE shows the badge; a null flag hides it like false.
        if (bean.getShowCertificate()!=null&&bean.getShowCertificate()){
            holder.certificateIcon.setVisibility(View.VISIBLE);
        }else {
            holder.certificateIcon.setVisibility(View.GONE);
        }
        // The listener is set again on every bind because holders are recycled, and the lambda
        // captures this row's bean id.
        holder.itemView.setOnClickListener(v -> {
            Lazy.getPackageDetail(holder.itemView.getContext(), bean.getId());
        });
        // The tag helper reports an integer through the callback, and that integer is forwarded as
        // the last argument of Lazy.setPrice, so how the main price is drawn depends on what the
        // tag step reports.
        Lazy.setCoursePackageTag(bean.getSell_type(), bean.getIs_member(), bean.getHas_buy(), bean.getHas_free_course(),holder.tvTag, integer -> Lazy.setPrice(bean.getHas_buy(), bean.getSell_type(), bean.getId(), bean.getCourse_package_price(), holder.tvPrice, null,holder.ivCu, integer));
        // The VIP price line appears only for an unbought package that has a price object whose
        // price exceeds the VIP price. For example, price 199 against VIP 99 shows it, and price
        // 99 against VIP 99 hides it.
        if(bean.getHas_buy()==1){
            holder.vipPrice.setVisibility(View.GONE);
            holder.priceTv.setVisibility(View.GONE);
        }else if(bean.getCourse_package_price()==null){
            holder.vipPrice.setVisibility(View.GONE);
            holder.priceTv.setVisibility(View.GONE);
        }else if(bean.getCourse_package_price().getPrice()<=bean.getVipPrice()){
            holder.vipPrice.setVisibility(View.GONE);
            holder.priceTv.setVisibility(View.GONE);
        }else {
            holder.vipPrice.setVisibility(View.VISIBLE);
            holder.priceTv.setVisibility(View.VISIBLE);
            // The VIP amount is formatted by Lazy.getStringPrice and suffixed with 彬币.
            holder.vipPrice.setText(Lazy.getStringPrice(bean.getVipPrice())+"彬币");
        }



    }

    @Override
    public int getItemCount() {
        return pachageList == null ? 0 : pachageList.size();
    }

    /**
     * Looks up each child view once per inflated row, so binds don't search the view tree again.
     */
    class CoachBasicHolder extends RecyclerView.ViewHolder {
        private RoundAngleImageView iv;
        private TextView tvTitle;
        private TextView tvPrice;
        private ImageView ivCu;
        private TextView tvTag;
        private TextView vipPrice,priceTv;
        private TextView courseNum,certificateIcon;
        private TextView subTitle;
        private ImageView icon;

        public CoachBasicHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv_item_subject_cover);
            tvTitle = itemView.findViewById(R.id.tv_item_subject_title);
            tvPrice = itemView.findViewById(R.id.tv_item_subject_price);
            ivCu = itemView.findViewById(R.id.iv_item_subject_price_cu);
            tvTag = itemView.findViewById(R.id.tv_item_subject_tag);
            vipPrice = itemView.findViewById(R.id.tv_item_subject_vip_price);
            priceTv = itemView.findViewById(R.id.tv_item_subject_vip_tv);
            courseNum = itemView.findViewById(R.id.tv_item_subject_course_num);
            certificateIcon = itemView.findViewById(R.id.tv_item_subject_icon);
            subTitle = itemView.findViewById(R.id.tv_item_subject_subtitle);
            icon = itemView.findViewById(R.id.tv_item_subject_icon1);
            ScreenSizeChange.change(iv,105,59);
        }
    }
}
