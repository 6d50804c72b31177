/*
 * Shows example work items, each with its comment text, an ordinal label and a three-column grid
 * of images filled by a nested MyConsultWorkDetailAdapter. The type field sets the row count. With
 * type 1 only the first item is shown, and any other value shows every item, so setType switches
 * between a one-item preview and the full list.
 */
package com.dalrivio.bbbang.ui.main.Acclass.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyYouxuiListBean;
import com.dalrivio.bbbang.ui.main.conslor.adapter.MyConsultWorkDetailAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyYouxuiItemAdapter extends  RecyclerView.Adapter<MyYouxuiItemAdapter.Holder>{
    Activity context;
    /**
     * Starts at 1, so a new adapter shows at most one row until setType gives another value.
     */
    int type=1;
    List<MyPsyYouxuiListBean.DataBean> data=new ArrayList<>();
    private MyConsultWorkDetailAdapter adapter;

    public MyYouxuiItemAdapter(Activity context) {
        this.context = context;
    }
    public void setData(List<MyPsyYouxuiListBean.DataBean> datas){
        this.data.clear();
        this.data.addAll(datas);
        notifyDataSetChanged();
    }
    public void setType(int typeID){
        this.type=typeID;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_my_work_looks, parent,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        // Needed because getItemCount returns 1 when type is 1 even if no data has been set;
        // without this check get(0) would throw on an empty list.
        if (data.size()>0){
            final MyPsyYouxuiListBean.DataBean dataBean=data.get(position);
            holder.item_name.setText(dataBean.getComment());
            holder.shili.setVisibility(View.VISIBLE);
            // Each bind builds a new inner adapter and a new grid layout manager for this row, so
            // the grid shows this bean's images. The field holds only the adapter made last.
            adapter = new MyConsultWorkDetailAdapter(context);
            GridLayoutManager manager = new GridLayoutManager(context, 3);
            holder.rv.setLayoutManager(manager);
            holder.rv.setAdapter(adapter);
            adapter.setList( dataBean.getImages());
            // Only positions 0 to 2 get a label. Later positions get an empty label.
            if (position==0){
                holder.shili.setText("示例一：");
            }else if (position==1){
                holder.shili.setText("示例二：");
            }else if (position==2){
                holder.shili.setText("示例三：");
            }else {
                holder.shili.setText("");
            }
        }
    }

    @Override
    public int getItemCount() {
        // Example: five items with type 1 give one row, and the same five with type 2 give five
        // rows labelled by position.
        if (type==1){
            return 1;
        }else {
            return data.size();
        }

    }
    class Holder extends RecyclerView.ViewHolder{
        RecyclerView rv;
        TextView shili,item_name;
        public Holder(@NonNull View itemView) {
            super(itemView);
            rv=itemView.findViewById(R.id.work_img_recycle);
            shili=itemView.findViewById(R.id.item_shili);
            item_name=itemView.findViewById(R.id.work_tv);

        }
    }

}
