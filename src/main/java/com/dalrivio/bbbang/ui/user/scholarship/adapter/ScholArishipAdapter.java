/*
 * Shows a list of label entries, each with a title and a subtitle, and opens ScholLableActivity
 * for the tapped entry. A caller hands in the list through setListBeans, which stores it and
 * redraws every row. Until then getItemCount reports zero, so no row is bound against a null list.
 * onBindViewHolder fills each recycled ScholArishipHolder and attaches two click listeners that
 * submit the same analytics click event and then launch the activity with the entry's title and
 * id.
 */
package com.dalrivio.bbbang.ui.user.scholarship.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.ui.user.scholarship.activity.ScholLableActivity;
import com.dalrivio.bbbang.ui.user.scholarship.bean.ScholArshipHomeBean;

import java.util.List;

public class ScholArishipAdapter extends RecyclerView.Adapter<ScholArishipAdapter.ScholArishipHolder> {

    private List<ScholArshipHomeBean.DataBean.BestieLabelListBean> listBeans;

    public void setListBeans(List<ScholArshipHomeBean.DataBean.BestieLabelListBean> listBeans) {

        // The list is stored as given, without a copy, so the adapter and the caller share the
        // same list object.
        this.listBeans = listBeans;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ScholArishipHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.a_scholariship_item, parent, false);

        return new ScholArishipHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ScholArishipHolder holder, final int position) {

        holder.title.setText(listBeans.get(position).getTitle());
        holder.title_title.setText(listBeans.get(position).getSubtitle());
        // The row and the sendtv view run the same event and launch, so a tap on either behaves
        // the same. The listener keeps the position captured at bind time and reads listBeans with
        // it only when the click happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                BBAnalytics.submitEvent(holder.itemView.getContext(),
                        AnalyticsEvent.builder()
                                .element("hg_friend_category")
                                .event("click")
                                .page("hg_friend")
                                .addParameter("label_id",listBeans.get(position).getId()+"")
                                .create());
                ScholLableActivity.launch(holder.itemView.getContext(), "", listBeans.get(position).getTitle()
                        , listBeans.get(position).getId());
            }
        });

        holder.sendtv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                BBAnalytics.submitEvent(holder.itemView.getContext(),
                        AnalyticsEvent.builder()
                                .element("hg_friend_category")
                                .event("click")
                                .page("hg_friend")
                                .addParameter("label_id",listBeans.get(position).getId()+"")
                                .create());
                ScholLableActivity.launch(holder.itemView.getContext(), "", listBeans.get(position).getTitle()
                        , listBeans.get(position).getId());
            }
        });

    }

    @Override
    public int getItemCount() {

        // A null list counts as empty, so RecyclerView asks for no rows before setListBeans has
        // run.
        return listBeans == null ? 0 : listBeans.size();
    }


    /**
     * Looks up the three TextViews once per inflated row, so binding a recycled row needs no
     * further findViewById calls.
     */
    class ScholArishipHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView title_title;
        TextView sendtv;

        public ScholArishipHolder(@NonNull View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.scholarship_title);
            title_title = itemView.findViewById(R.id.scholarship_title_title);
            sendtv = itemView.findViewById(R.id.scholarship_send);
        }
    }
}
