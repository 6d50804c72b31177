/*
 * Shows a photo list from DateList beans as image tiles loaded through Glider. A tap records a
 * click analytics event and opens ConsultShowPhotoActivity at the tapped position. Each bean's URL
 * is kept twice, as a Uri for loading and as a String for the viewer. The two lists stay
 * index-aligned because setDataBeanList appends to both in the same loop.
 */
package com.dalrivio.bbbang.ui.main.conslor.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.ui.comment.ConsultShowPhotoActivity;
import com.dalrivio.bbbang.ui.main.conslor.bean.DateList;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.ILog;

import java.util.ArrayList;
import java.util.List;

public class MyItemPictrueListAdapter extends RecyclerView.Adapter<MyItemPictrueListAdapter.Holder> {
    Context context;
    List<Uri> dataBean = new ArrayList<>();
    ArrayList<String> dataBeans = new ArrayList<>();

    public MyItemPictrueListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends rather than replaces, so calling it twice with the same beans shows every photo
     * twice. The list passed in must not be null.
     */
    public void setDataBeanList(List<DateList.DataBean> beanList) {
        for (int i = 0; i < beanList.size(); i++) {
            dataBean.add(beanList.get(i).getUrl());
            dataBeans.add(beanList.get(i).getUrl().toString());
            ILog.d("dataBean"+beanList.get(i).getUrl());
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_item_prictrue, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Hides my_item_bofa on every bound row, so recycled views never show it.
        holder.my_item_bofa.setVisibility(View.GONE);
        Glider.loadInside(holder.itemView.getContext(), holder.my_item_img, dataBean.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries element date_list_opt_photograph, page photograph_list and the
                // tapped URL as parameter url. It is submitted before the viewer is launched.
                MyItemPictrueListAdapter.this.submit("date_list_opt_photograph",dataBean.get(position).toString());
                // Passes the whole String list with the tapped index, relying on it matching
                // dataBean index for index.
                ConsultShowPhotoActivity.launch(context, dataBeans, position);
            }
        });
    }

    private void submit(String date_list_opt_photograph, String toString) {
        BBAnalytics.submitEvent(context, AnalyticsEvent.builder()
                .event("click")
                .element(date_list_opt_photograph)
                .page("photograph_list")
                .addParameter("url", toString)
                .create());

    }

    @Override
    public int getItemCount() {
        return dataBean == null ? 0 : dataBean.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        ImageView my_item_img, my_item_bofa;

        public Holder(View itemView) {
            super(itemView);
            my_item_img = itemView.findViewById(R.id.my_item_img);
            my_item_bofa = itemView.findViewById(R.id.my_item_bofa);

        }
    }
}
