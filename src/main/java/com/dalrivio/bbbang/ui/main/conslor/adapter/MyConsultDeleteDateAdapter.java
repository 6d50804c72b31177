/*
 * Shows a list of months, each with its own nested list of time slots, and lets the user tick
 * months and slots for deletion. A month's check flag and its slots' flags live on the shared bean
 * objects. Ticking a month or calling setAllSelect copies that flag down to every slot, while each
 * row's nested adapter still lets slots be toggled one by one. getSelelctDate then walks all
 * months and slots and returns the ids of the ticked slots.
 */
package com.dalrivio.bbbang.ui.main.conslor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultDateBean;

import java.util.ArrayList;
import java.util.List;

public class MyConsultDeleteDateAdapter extends RecyclerView.Adapter<MyConsultDeleteDateAdapter.DeleteHolder> {
    /**
     * Starts empty so getItemCount works before any data arrives; setMonList then swaps in the
     * caller's list object itself.
     */
    private List<MyConsultDateBean.DataBean> monList = new ArrayList<>();

    public void setMonList(List<MyConsultDateBean.DataBean> monList) {
        this.monList = monList;
        notifyDataSetChanged();
    }

    /**
     * Appends into whatever list is current, so after setMonList this also grows the list the
     * caller passed in.
     */
    public void addMonList(List<MyConsultDateBean.DataBean> monList) {
        this.monList.addAll(monList);
        notifyDataSetChanged();
    }
    @Override
    public DeleteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_delete_item,null);
        return new DeleteHolder(view);
    }

    @Override
    public void onBindViewHolder(DeleteHolder holder, int position) {
        holder.monthTv.setText(monList.get(position).getMoon());
        if(monList.get(position).isCheck())
            holder.monthImg.setImageResource(R.mipmap.consult_selectcall_check);
        else
            holder.monthImg.setImageResource(R.mipmap.consult_selectcall_uncheck);
        holder.monthImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling the month copies the new month flag onto every slot below it, then
                // refreshing everything rebinds this row.
                monList.get(position).setCheck(!monList.get(position).isCheck());
                setTimesCheck(monList.get(position), monList.get(position).isCheck());
                notifyDataSetChanged();
            }
        });

        // Every bind hands the slots to the nested list and keeps each slot's own check flag, so
        // slot choices made in the nested list survive later binds.
        holder.setList(monList.get(position).getTimes(),monList.get(position).isCheck());
    }

    /**
     * Applies one flag to every month and every slot beneath it, then redraws once; a null or
     * empty list is left alone with no refresh.
     */
    public void setAllSelect(boolean type){
        if(monList!=null&& monList.size()>0){
            for(int i=0;i<monList.size();i++){
                monList.get(i).setCheck(type);
                setTimesCheck(monList.get(i), type);
            }
            notifyDataSetChanged();
        }
    }

    private void setTimesCheck(MyConsultDateBean.DataBean bean, boolean check){
        List<MyConsultDateBean.DataBean.TimesBean> times=bean.getTimes();
        if(times!=null){
            for(int j=0;j<times.size();j++){
                times.get(j).setCheck(check);
            }
        }
    }

    /**
     * Ids come out in month order, then slot order within each month. Only slot flags are read,
     * not month flags. With nothing loaded the result is an empty list.
     */
    public List<Integer> getSelelctDate(){
        List<Integer> list=new ArrayList<>();
        if(monList!=null&& monList.size()>0){
            for(int i=0;i<monList.size();i++){
                List<MyConsultDateBean.DataBean.TimesBean> times=monList.get(i).getTimes();
                for(int j=0;j<times.size();j++){
                    if(times.get(j).isCheck())
                        list.add(times.get(j).getId());
                }
            }
        }
        return list;
    }
    @Override
    public int getItemCount() {
        return monList.size() == 0 ?0: monList.size();
    }

    /**
     * Each row owns one nested list and adapter, built once here and reused for every month this
     * row is bound to.
     */
    class DeleteHolder extends RecyclerView.ViewHolder {

        ImageView monthImg;
        TextView monthTv;
        RecyclerView monthRecycle;
        MyConsultDeleteDateItemAdapter adapter;

        public  DeleteHolder(View view){
            super(view);
            monthImg=(ImageView)view.findViewById(R.id.delete_month_img);
            monthTv=(TextView)view.findViewById(R.id.delete_month_tv);
            monthRecycle=(RecyclerView)view.findViewById(R.id.delete_month_recycle);
            LinearLayoutManager manager=new LinearLayoutManager(view.getContext());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            monthRecycle.setLayoutManager(manager);
            adapter=new MyConsultDeleteDateItemAdapter();
            monthRecycle.setAdapter(adapter);
        }

        /**
         * setItemList overwrites every slot flag with the month flag, so the flags are saved first
         * and written back afterwards. For example, with the month unticked, slots [true, false]
         * become [false, false] inside setItemList and are then restored to [true, false]. The
         * second refresh redraws those restored values.
         */
        private void setList(List<MyConsultDateBean.DataBean.TimesBean> list,boolean type){
            boolean[] checks=new boolean[list==null?0:list.size()];
            for(int i=0;i<checks.length;i++)
                checks[i]=list.get(i).isCheck();
            adapter.setItemList(list,type);
            for(int i=0;i<checks.length;i++)
                list.get(i).setCheck(checks[i]);
            adapter.notifyDataSetChanged();
        }
    }
}
