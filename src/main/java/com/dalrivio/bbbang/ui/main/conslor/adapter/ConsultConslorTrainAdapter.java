/*
 * Lists training experience entries, each row showing the entry's text and date. The last row
 * hides one extra TextView that every other row shows.
 */
package com.dalrivio.bbbang.ui.main.conslor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConslorTrainExperienceBean;

import java.util.List;

public class ConsultConslorTrainAdapter extends RecyclerView.Adapter<ConsultConslorTrainAdapter.ConsultTrainHolder> {

    /**
     * A null list gives zero rows.
     */
    private List<MyConslorTrainExperienceBean> listBeans;

    public void bind(List<MyConslorTrainExperienceBean> list) {
        this.listBeans = list;
        notifyDataSetChanged();
    }

    @Override
    public ConsultTrainHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.a_consult_conslor_train_item, viewGroup, false);
        return new ConsultTrainHolder(v);
    }

    @Override
    public void onBindViewHolder(ConsultTrainHolder holder, int i) {
        // With 4 entries, position 3 hides the view and positions 0 to 2 show it. The else branch
        // must reset VISIBLE because a recycled holder may last have held the final row.
        if (i == listBeans.size() - 1) {
            holder.itemview.setVisibility(View.GONE);
        } else {
            holder.itemview.setVisibility(View.VISIBLE);
        }
        holder.content.setText(listBeans.get(i).getText());
        holder.time.setText(listBeans.get(i).getDate());
    }

    @Override
    public int getItemCount() {
        return listBeans == null ? 0 : listBeans.size();
    }

    class ConsultTrainHolder extends RecyclerView.ViewHolder {

        /**
         * itemview is a child TextView looked up by id, separate from the holder's own itemView.
         */
        TextView content, time, itemview;

        public ConsultTrainHolder(View itemView) {
            super(itemView);
            time = (TextView) itemView.findViewById(R.id.conslor_item_time);
            content = (TextView) itemView.findViewById(R.id.conslor_item_content);
            itemview = (TextView) itemView.findViewById(R.id.conslor_item_tv);
        }
    }
}
