/*
 * Shows a single member row inflated from activity_item_list. The count is fixed at one and
 * binding sets nothing, so the row shows whatever the layout itself contains.
 */
package com.dalrivio.bbbang.ui.main.conslor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;

public class MyItemMemberlistAdapter extends RecyclerView.Adapter<MyItemMemberlistAdapter.Holder>{
    Context context;

    public MyItemMemberlistAdapter(Context context) {
        this.context = context;

    }
    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_item_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Fixed at one regardless of any data, since the adapter holds none.
        return 1;
    }

    class Holder extends RecyclerView.ViewHolder {
        ImageView item_img;
        TextView item_name;

        public Holder(View itemView) {
            super(itemView);
            item_img = itemView.findViewById(R.id.item_img);
            item_name = itemView.findViewById(R.id.item_name);

        }

    }
}
