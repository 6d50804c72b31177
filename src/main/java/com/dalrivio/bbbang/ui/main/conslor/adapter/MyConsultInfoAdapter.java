/*
 * Shows label/value rows: setData swaps in a list of maps and refreshes all rows, and binding
 * copies each map's key into the key view and its value into the value view.
 */
package com.dalrivio.bbbang.ui.main.conslor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyConsultInfoAdapter extends RecyclerView.Adapter<MyConsultInfoAdapter.MyConsultInfoHolder> {

    /**
     * The caller's list is held by reference; it stays null until setData, and getItemCount then
     * reports zero rows.
     */
    private List<HashMap<String,String>> data;

    public void setData(List<HashMap<String, String>> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public MyConsultInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_consult_info_item,parent,false);
        return new MyConsultInfoHolder(view);
    }

    @Override
    public void onBindViewHolder(MyConsultInfoHolder holder, int position) {
        HashMap<String, String> map = data.get(position);
        // Each entry overwrites both texts, so with several entries the one HashMap iterates last
        // stays shown, and an empty map leaves a recycled holder's old text.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            holder.infokey.setText(entry.getKey());
            holder.infovalue.setText(entry.getValue());
        }
    }

    @Override
    public int getItemCount() {
        return data==null?0:data.size();
    }

    public class MyConsultInfoHolder extends RecyclerView.ViewHolder {
        TextView infokey;
        TextView infovalue;
        public MyConsultInfoHolder(View itemView) {
            super(itemView);
            infokey=itemView.findViewById(R.id.consult_info_key);
            infovalue=itemView.findViewById(R.id.consult_info_value);

        }
    }
}
