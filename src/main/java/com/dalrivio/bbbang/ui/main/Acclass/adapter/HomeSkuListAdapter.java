/*
 * Shows at most three home-page SKU entries, using the same row layout as the school news list
 * plus a live_review_icon view. Each entry's type string controls both that icon and what a tap
 * does. The types counselor, praise, live and h5 each open a different screen, and praise and live
 * also log an event through UmengHelper. A tap on any other type does nothing. setList replaces
 * the list reference and rebinds all rows.
 */
package com.dalrivio.bbbang.ui.main.Acclass.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.courselive.activity.LivePlayBackActivity;
import com.dalrivio.bbbang.ui.main.activity.ConslorSellActivity;
import com.dalrivio.bbbang.ui.main.activity.CounselorPraiseActivity;
import com.dalrivio.bbbang.ui.main.bean.HomeSkuBean;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.utils.eventutils.UmengHelper;
import com.dalrivio.bbbang.view.RoundAngleImageView;

import java.util.List;

/**
 * 首页SKU列表类
 */
public class HomeSkuListAdapter extends RecyclerView.Adapter<HomeSkuListAdapter.PsyScholListHolder> {

    private List<HomeSkuBean.DataBean.ListBean> list;

    public void setList(List<HomeSkuBean.DataBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public PsyScholListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.psychol_list_item, parent, false);
        return new PsyScholListHolder(view);
    }

    @Override
    public void onBindViewHolder(PsyScholListHolder holder, int position) {

        // The text comes straight from the entry's text field, not from a formatted count.
        holder.contentTitle.setText(list.get(position).getTitle());
        holder.contentNum.setText(list.get(position).getText());
        // The type must not be null because equals is called on it. The visibility is set in both
        // branches because holders are recycled, and an icon left visible by a previous live entry
        // would otherwise stay on screen.
        if (list.get(position).getType().equals("live")){
            holder.live_review.setVisibility(View.VISIBLE);
        }else {
            holder.live_review.setVisibility(View.GONE);

        }
        // The cover is resized on every bind to the same 128 by 72 used by the school news list.
        ScreenSizeChange.change(holder.psyImg, 128, 72);
        Glider.loadCrop(holder.itemView.getContext(), holder.psyImg, list.get(position).getImg());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A switch on a String throws NullPointerException when the type is null. A type
                // with no matching case leaves the tap with no effect.
                switch (list.get(position).getType()) {
                    case "counselor":
                        // Opens the counselor screen for this entry's content id, tagged with the
                        // source "source_list".
                        ConslorSellActivity.launch(holder.itemView.getContext(), "source_list", list.get(position).getContentId());
                        break;
                    case "praise":
                        // Logs the praise event before opening the praise screen, which receives
                        // the entry title.
                        UmengHelper.event100111(1);
                        CounselorPraiseActivity.launch(holder.itemView.getContext(), "", list.get(position).getTitle());
                        break;
                    case "live":
                        // Logs the live event with the content id before opening playback for the
                        // same content id.
                        UmengHelper.event100110(list.get(position).getContentId(),3);
                        LivePlayBackActivity.lunch(holder.itemView.getContext(), "", list.get(position).getContentId());
                        break;
                    case "h5":
                        WebViewActivity.launch(holder.itemView.getContext(), list.get(position).getImg(), "","");
                        break;
                }


            }
        });
    }


    private void submit(Context context, String element, String value) {
        BBAnalytics.submitEvent(context, AnalyticsEvent.builder().event("click").element(element).
                page("Psy").addParameter("news_id", value).
                create());
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        // Caps the row count at three: a list of five shows three rows, and an empty list shows
        // none.
        return list.size() > 3 ? 3 : list.size();
    }

    /**
     * Holds the same views as the school news holder plus live_review_icon, whose visibility
     * depends on the entry type.
     */
    class PsyScholListHolder extends RecyclerView.ViewHolder {
        TextView contentTitle;
        TextView contentNum;
        RoundAngleImageView psyImg;
        TextView live_review;

        public PsyScholListHolder(View view) {
            super(view);
            contentTitle = view.findViewById(R.id.psy_schol_item_tv);
            contentNum = view.findViewById(R.id.psy_schol_item_num);
            psyImg = view.findViewById(R.id.psy_schol_item_img);
            live_review = view.findViewById(R.id.live_review_icon);
        }
    }
}
