/*
 * Shows member search results, one row per MembersListBean, with name, avatar and a formatted date
 * plus either a text snippet or an image marker. On text rows, the first occurrence of the current
 * search keyword is coloured pink via findSearch. Tapping a row submits a click analytics event
 * with the snippet and opens MyConsultIMActivity at the row's date, using room and IM ids from
 * SPManager. setData appends results and updates the keyword, setDatalist replaces results but
 * keeps the keyword, and updateData empties the list.
 */
package com.dalrivio.bbbang.ui.main.conslor.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultIMActivity;
import com.dalrivio.bbbang.ui.main.conslor.bean.MembersListBean;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.RoundAngleImageView;

import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class MyMemberItemAdapter extends RecyclerView.Adapter<MyMemberItemAdapter.Holder> {
    Context context;
    List<Message> messages = new ArrayList<>();
    List<MembersListBean> membersListBeans = new ArrayList<>();
    /**
     * Keyword used for highlighting at bind time; it is null until setData runs, which leaves
     * snippets uncoloured.
     */
    String edstr;

    public MyMemberItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * Adds to existing rows instead of replacing them, so results accumulate until updateData or
     * setDatalist clears them.
     */
    public void setData(List<MembersListBean> membersListBean, String keyword) {
        membersListBeans.addAll(membersListBean);
        edstr = keyword;
        notifyDataSetChanged();
    }

    /**
     * 清空数据
     */
    public void updateData() {
        membersListBeans.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces all rows but leaves edstr as it was, so rows are highlighted with the last keyword
     * given to setData.
     */
    public void setDatalist(List<MembersListBean> membersListBean) {
        membersListBeans.clear();
        membersListBeans.addAll(membersListBean);
        notifyDataSetChanged();
    }

    @Override
    public MyMemberItemAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_memberitem_list, parent, false);
        return new MyMemberItemAdapter.Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MembersListBean membersListBean = membersListBeans.get(position);
        holder.item_name.setText(membersListBean.getName());
        Glider.loadCrop(context, holder.item_img, membersListBean.getUrl());
        String desc = membersListBean.getDesc();
        long date = membersListBean.getDate();
        int tupian = membersListBean.getTupian();
        String timeStr = TimeUtils.stampToDate4(date);
        holder.my_item_title.setText(timeStr);
        // A tupian value of 2 swaps the text snippet for the item_imgs view, and any other value
        // shows the highlighted desc. Both branches set both visibilities, so recycled rows never
        // keep the other state.
        if (tupian == 2) {
            holder.item_imgs.setVisibility(View.VISIBLE);
            holder.item_desc.setVisibility(View.GONE);
        } else {
            //关键字高亮显示
            int color = context.getResources().getColor(R.color.pink);
            SpannableString spannableString = findSearch(color, desc, edstr);
            holder.item_desc.setText(spannableString);
            holder.item_imgs.setVisibility(View.GONE);
            holder.item_desc.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long date = membersListBean.getDate();
                // Records page query_dtl, element query_dtl_news and the snippet as news_content
                // before opening the conversation at the message date.
                MyMemberItemAdapter.this.submit("query_dtl_news", membersListBean.getDesc());

                MyConsultIMActivity.launch(context, "", date, SPManager.getRoomid(), SPManager.getImid());
            }
        });
    }

    private void submit(String date_list_opt_photograph, String toString) {
        BBAnalytics.submitEvent(context, AnalyticsEvent.builder()
                .event("click")
                .element(date_list_opt_photograph)
                .page("query_dtl")
                .addParameter("news_content", toString)
                .create());

    }

    /**
     * Colours only the first match of searches in print, and the match is case-sensitive through
     * String.indexOf. For print "hello world" and searches "wor", start is 6 and end 9, so "wor"
     * is coloured. A null print yields an empty string, and a null or unmatched keyword returns
     * the text uncoloured.
     */
    public static SpannableString findSearch(int color, String print, String searches) {
        if (print == null) {
            return new SpannableString("");
        }
        SpannableString spannableString = new SpannableString(print);
        if (searches == null) {
            return spannableString;
        }
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        int start = print.indexOf(searches);
        if (start < 0) {
            return spannableString;
        }
        int end = start + searches.length();
        spannableString.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    @Override
    public int getItemCount() {
        return membersListBeans.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView my_item_title, item_name, item_desc, item_imgs;
        RoundAngleImageView item_img;
        RelativeLayout item_member;

        public Holder(View view) {
            super(view);
            my_item_title = view.findViewById(R.id.item_title);
            item_name = view.findViewById(R.id.item_name);
            item_desc = view.findViewById(R.id.item_desc);
            item_img = view.findViewById(R.id.item_img);
            item_imgs = view.findViewById(R.id.item_imgs);
            item_member = view.findViewById(R.id.item_member);
        }
    }
}
