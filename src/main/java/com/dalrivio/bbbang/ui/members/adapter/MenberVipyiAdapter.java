/*
 * Fills a list with five rows of the mentershouyivip_item layout, each holding one title text
 * view. Binding writes nothing into the row, so each row shows what the layout itself declares,
 * and setData only asks the RecyclerView to redraw. A callback that takes a count can be stored
 * through setMemberShipClick.
 */
package com.dalrivio.bbbang.ui.members.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;

import java.util.List;

public class MenberVipyiAdapter extends RecyclerView.Adapter<MenberVipyiAdapter.ViewHolder> {


    Context context;
    MemberShipClick memberShipClick;

    public MenberVipyiAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<String> dataBeans) {
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(context).inflate(R.layout.mentershouyivip_item, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {


    }

    public void setMemberShipClick(MemberShipClick memberShipClick) {
        this.memberShipClick = memberShipClick;
    }
    public interface MemberShipClick {
        void itemClick(int count);
    }


    @Override
    public int getItemCount() {
        // The row count is fixed and does not depend on anything passed to setData.
        return 5;
    }





    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView item_title;//标题

        public ViewHolder(View view) {
            super(view);
            item_title = view.findViewById(R.id.item_title);
        }
    }
}
