/*
 * Lists members by name, each row holding its own nested RecyclerView. setData appends rows and
 * stores a keyword, setDatalist replaces all rows, and updateData empties them. Each of these
 * calls redraws the whole list.
 */
package com.dalrivio.bbbang.ui.main.Acclass.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.conslor.bean.MembersListBean;

import java.util.ArrayList;
import java.util.List;

public class MySearchItemAdapter extends RecyclerView.Adapter<MySearchItemAdapter.Holder> {
    /**
     * Never null, because the three setters only clear it or add to it.
     */
    List<MembersListBean> membersListBeans = new ArrayList<>();
    String keyword;
    Context context;
    public MySearchItemAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<MembersListBean> membersListBeans,String keyword){
        // Appends, so repeated setData calls pile up rows. Call updateData or setDatalist to reset
        // them.
        this.membersListBeans.addAll(membersListBeans);
        this.keyword = keyword;
        notifyDataSetChanged();
    }
    public void updateData(){
        this.membersListBeans.clear();
        notifyDataSetChanged();
    }
    public void setDatalist(List<MembersListBean> membersListBeans){
        this.membersListBeans.clear();
        this.membersListBeans.addAll(membersListBeans);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_search_item_list,parent,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MembersListBean membersListBean = membersListBeans.get(position);
        holder.item_name.setText(membersListBean.getName());
        // On every bind the nested list gets a new LinearLayoutManager and a new
        // MySearchListAdapter built only from the context.
        holder.rv.setLayoutManager(new LinearLayoutManager(context));
        MySearchListAdapter searchListAdapter = new MySearchListAdapter(context);
        holder.rv.setAdapter(searchListAdapter);
    }

    @Override
    public int getItemCount() {
        return membersListBeans.size();
    }

    class Holder extends RecyclerView.ViewHolder{
        TextView item_name;
        RecyclerView rv;
        public Holder(@NonNull View itemView) {
            super(itemView);
            rv = itemView.findViewById(R.id.item_search_rv);
            // Both views are looked up once per holder, and binds reuse them.
            item_name = itemView.findViewById(R.id.item_name);
        }
    }
}
