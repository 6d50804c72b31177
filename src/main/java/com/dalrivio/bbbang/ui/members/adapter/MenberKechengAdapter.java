/*
 * Gives a RecyclerView rows inflated from menterke_item, each holder keeping a reference to its
 * item_title text view. A MemberShipClick listener that takes an integer id can be registered and
 * is held in a field.
 */
package com.dalrivio.bbbang.ui.members.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;

import java.util.List;

public class MenberKechengAdapter extends RecyclerView.Adapter<MenberKechengAdapter.ViewHolder> {

    Context context;
    /**
     * Set only through setMemberShipClick, and null until then.
     */
    MemberShipClick memberShipClick;

    public MenberKechengAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<String> list) {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MenberKechengAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MenberKechengAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.menterke_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MenberKechengAdapter.ViewHolder holder, int position) {


    }

    /**
     * The callback receives a single integer id, unlike the share-tap variants in this package
     * that also pass share text.
     */
    public interface MemberShipClick {
        void itemClick(int id);
    }

    public void setMemberShipClick(MemberShipClick memberShipClick) {
        this.memberShipClick = memberShipClick;
    }

    @Override
    public int getItemCount() {
        return 5;
    }

    /**
     * Each holder finds item_title once, when it is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView item_title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item_title = itemView.findViewById(R.id.item_title);
        }
    }
}
