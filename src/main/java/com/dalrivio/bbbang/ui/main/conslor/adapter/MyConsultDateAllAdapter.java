/*
 * Displays visits, each as a time string and a labelled customer name. setData appends the new
 * batch after the rows already shown, and setListBeans removes all rows, so a fresh load needs
 * setListBeans first.
 */
package com.dalrivio.bbbang.ui.main.conslor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultDateAllBean;

import java.util.ArrayList;
import java.util.List;

public class MyConsultDateAllAdapter extends RecyclerView.Adapter<MyConsultDateAllAdapter.MyConsultHolder> {
    Context context;
    /**
     * Owned by the adapter and never replaced; items are copied in by setData and removed only by
     * setListBeans.
     */
    List<MyConsultDateAllBean.DataBean> data=new ArrayList<>();

    public MyConsultDateAllAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<MyConsultDateAllBean.DataBean> data) {
        // Appends rather than replaces: calling it twice with the same two items shows four rows.
        this.data.addAll(data);
        notifyDataSetChanged();
    }
    public void setListBeans(){
        this.data.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyConsultHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_item_dateall, parent, false);
        return new MyConsultHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyConsultHolder holder, int position) {
        MyConsultDateAllBean.DataBean dataBean = data.get(position);
        holder.date.setText(dataBean.getTimeStr());
        // The customer name follows a fixed label prefix.
        holder.name.setText("来访："+dataBean.getCustomerName());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class MyConsultHolder extends RecyclerView.ViewHolder {
        TextView name,date;
        public MyConsultHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_date_name);
            date = itemView.findViewById(R.id.item_date_time);
        }
    }
}
