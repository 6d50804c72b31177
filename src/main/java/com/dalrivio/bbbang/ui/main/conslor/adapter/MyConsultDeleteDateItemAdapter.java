/*
 * Shows the time slots of one month with a tick icon each, and flips a slot's check flag when its
 * icon is tapped. The adapter keeps the very list object it is given, so each toggle lands on the
 * same slot objects that the outer month adapter later reads when it collects the selected ids.
 */
package com.dalrivio.bbbang.ui.main.conslor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultDateBean;

import java.util.ArrayList;
import java.util.List;

public class MyConsultDeleteDateItemAdapter extends RecyclerView.Adapter<MyConsultDeleteDateItemAdapter.DeleteHolder> {

    private List<MyConsultDateBean.DataBean.TimesBean> itemList=new ArrayList<>();
    /**
     * Resets every slot in the list to the given flag before the refresh, so callers that want to
     * keep per-slot choices must save and restore them around this call.
     */
    public void setItemList(List<MyConsultDateBean.DataBean.TimesBean> list,boolean type){
        this.itemList=list;
        for(int i=0;i<list.size();i++){
            list.get(i).setCheck(type);
        }
        notifyDataSetChanged();
    }
    @Override
    public DeleteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_delete_item_item,null);
        return new DeleteHolder(view);
    }

    @Override
    public void onBindViewHolder(DeleteHolder holder, int position) {
        holder.monthTv.setText(itemList.get(position).getServerTimeRange());
        if (itemList.get(position).isCheck())
            holder.monthImg.setImageResource(R.mipmap.consult_selectcall_check);
        else
            holder.monthImg.setImageResource(R.mipmap.consult_selectcall_uncheck);
        holder.monthImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this slot's flag changes; the parent month's flag stays as it was.
                itemList.get(position).setCheck(!itemList.get(position).isCheck());
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Evaluates to the list size in both branches.
        return itemList.size() == 0 ? 0 : itemList.size();
    }



    class DeleteHolder extends RecyclerView.ViewHolder {

        ImageView monthImg;
        TextView monthTv;


        public DeleteHolder(View view) {
            super(view);
            monthImg = (ImageView) view.findViewById(R.id.delete_item_img);
            monthTv = (TextView) view.findViewById(R.id.delete_item_tv);

        }
    }
}
