/*
 * Shows AssistantBean entries as cards. Each card has an avatar loaded with Glide, a name, a
 * message, a shortened professional-field label and a booking button whose state depends on
 * getHaveConsult. Clicks lead to three places. The share and booking buttons report to an
 * OnConsultShareClick listener when one is set. Tapping the card itself opens that entry's detail
 * page in WebViewActivity. setListBeans replaces the data and redraws every row.
 */
package com.dalrivio.bbbang.ui.main.conslor.hotline.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.main.conslor.hotline.bean.AssistantBean;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.view.CircleImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class HotLineConsultAdapter extends RecyclerView.Adapter<HotLineConsultAdapter.HotLineConsultHolder> {


    /**
     * Starts empty, so the count is 0 before data arrives. setListBeans stores the given reference
     * as is, and it must not be null because getItemCount calls size on it.
     */
    List<AssistantBean> listBeans = new ArrayList<>();

    public void setListBeans(List<AssistantBean> listBeans) {
        this.listBeans = listBeans;
        notifyDataSetChanged();
    }

    @Override
    public HotLineConsultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.hot_line_consult_item, null, false);
        return new HotLineConsultHolder(inflate);
    }

    @Override
    public void onBindViewHolder(HotLineConsultHolder holder, int position) {
        final AssistantBean bean = listBeans.get(position);
        Glide.with(holder.itemView.getContext()).load(bean.getAvatar()).into(holder.teacherAvatar);
        holder.teacherName.setText(bean.getName());
        holder.teacherMsg.setText(bean.getPlatformMsg());
        // Shows at most two fields. "A,B,C" splits into three parts, so "A,B" is shown. "A,B"
        // splits into two parts, so the original string is shown whole. getProfessionalField must
        // be non-null here.
        final String[] split = bean.getProfessionalField().split(",");
        if (split.length > 2) {
            holder.teacherLable.setText(split[0] + "," + split[1]);
        } else {
            holder.teacherLable.setText(bean.getProfessionalField());
        }
        // A value of 1 shows "in consultation", disables booking and hides share. Any other value
        // shows "available to book". Both branches set text, visibility, enabled state and
        // background, so a recycled holder never keeps the previous row's look.
        if (bean.getHaveConsult() == 1) {
            holder.teacherYu.setText("咨询中");
            holder.consultShare.setVisibility(View.GONE);
            holder.teacherYu.setEnabled(false);
            holder.teacherYu.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.corner12_bg_ffc1d7));
        } else {
            holder.teacherYu.setText("可预约");
            holder.consultShare.setVisibility(View.VISIBLE);
            holder.teacherYu.setEnabled(true);
            holder.teacherYu.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.corner12_bg_pink));
        }
        // Listeners are replaced on every bind and capture this position's bean, so a recycled
        // holder reports the item it currently shows.
        holder.consultShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (consultShareClick != null) {
                    consultShareClick.onConsultClick(bean);
                }
            }
        });
        holder.teacherYu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (consultShareClick != null) {
                    // Only the entry's id goes to the booking callback, while the share callback
                    // receives the whole bean.
                    consultShareClick.onYuYueClick(bean.getId());
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For an id of 42 the relative path becomes "bang/app/healingDetail?id=42", and
                // Lazy.getWebUrl turns it into the URL that is opened.
                String url = Lazy.getWebUrl("bang/app/healingDetail?id=" + bean.getId());
                WebViewActivity.launch(holder.itemView.getContext(), url, "", "");
            }
        });
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    class HotLineConsultHolder extends RecyclerView.ViewHolder {
        TextView consultShare;
        private CircleImageView teacherAvatar;
        private TextView teacherName, teacherYu, teacherMsg, teacherLable;


        public HotLineConsultHolder(View itemView) {
            super(itemView);
            consultShare = itemView.findViewById(R.id.hot_line_consult_share);

            teacherAvatar = itemView.findViewById(R.id.hot_line_consult_avatar);
            teacherName = itemView.findViewById(R.id.hot_line_consult_name);
            teacherYu = itemView.findViewById(R.id.hot_line_consult_yuyue);
            teacherMsg = itemView.findViewById(R.id.hot_line_consult_msg);
            teacherLable = itemView.findViewById(R.id.hot_line_consult_lable);
        }
    }

    /**
     * Optional; while it is null, taps on share and booking do nothing, but the card tap still
     * opens the web page.
     */
    OnConsultShareClick consultShareClick;

    public void setConsultShareClick(OnConsultShareClick consultShareClick) {
        this.consultShareClick = consultShareClick;
    }

    /**
     * onConsultClick carries the full bean for sharing, and onYuYueClick carries just the id
     * needed to book.
     */
    public interface OnConsultShareClick {
        void onConsultClick(AssistantBean data);

        void onYuYueClick(int id);
    }
}
