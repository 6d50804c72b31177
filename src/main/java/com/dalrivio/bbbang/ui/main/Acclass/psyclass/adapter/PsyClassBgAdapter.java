/*
 * Shows the branded advantage entries, one row each with a two-digit index, a title, a description
 * and an image banner. The caller sets the entries with setImageList, which keeps the list as
 * given and redraws every row. Each row reads the entry at its own position directly from that
 * list.
 */
package com.dalrivio.bbbang.ui.main.Acclass.psyclass.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.Acclass.bean.PsyClassBean;
import com.dalrivio.bbbang.utils.BannerUtils;
import com.youth.banner.Banner;

import java.util.List;

public class PsyClassBgAdapter extends RecyclerView.Adapter<PsyClassBgAdapter.PsyClassBgHolder> {

    /**
     * It is null until setImageList is called, which counts as no rows.
     */
    List<PsyClassBean.BrandedAdvantagesListBean> imageList;

    public void setImageList(List<PsyClassBean.BrandedAdvantagesListBean> imageList) {
        this.imageList = imageList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PsyClassBgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.psy_class_brande_item,parent,false);
        return new PsyClassBgHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PsyClassBgHolder holder, int position) {
        // The label is padded to two digits: position 0 shows "01" and position 8 shows "09",
        // and position 9 shows "10".
        holder.brandeIndex.setText((position+1 < 10 ? "0" : "")+(position+1));
        holder.brandeTitle.setText(imageList.get(position).getTitle());
        holder.brandeDesc.setText(imageList.get(position).getContent());
        // The banner is set only when the entry has at least one image. Otherwise the banner is
        // hidden so it does not show the images a recycled row last gave it.
        if(imageList.get(position).getImgs() != null && imageList.get(position).getImgs().size()>0) {
            holder.brandeBanner.setVisibility(View.VISIBLE);
            // The two numbers and the "psy_class" tag are passed as they stand to
            // BannerUtils.setBanner together with the entry's images, and null is passed as the
            // fourth argument.
            BannerUtils.setBanner(holder.brandeBanner,247 , 144, imageList.get(position).getImgs(), null, "psy_class");
        } else {
            holder.brandeBanner.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return imageList == null ? 0 : imageList.size();
    }

    class PsyClassBgHolder extends RecyclerView.ViewHolder{
        TextView brandeIndex,brandeTitle,brandeDesc;
        /**
         * Banner view that shows the entry's images.
         */
        Banner brandeBanner;
        public PsyClassBgHolder(@NonNull View itemView) {
            super(itemView);
            brandeIndex = itemView.findViewById(R.id.psyclass_brande_index);
            brandeTitle = itemView.findViewById(R.id.psyclass_brande_title);
            brandeDesc = itemView.findViewById(R.id.psyclass_brande_desc);
            brandeBanner = itemView.findViewById(R.id.psyclass_brande_banner);
        }
    }
}
