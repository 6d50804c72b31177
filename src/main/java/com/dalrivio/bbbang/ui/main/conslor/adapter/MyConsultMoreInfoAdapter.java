/*
 * Renders question/answer rows whose answer is either plain text or a JSON object holding text
 * plus images. setData replaces the list, and each bound map entry writes its key as the question.
 * JSON answers are parsed into MyConsultMoreInfoDateBean, and their image URLs feed a nested grid
 * backed by a new MyConsultMoreInfoImageAdapter, which receives the Activity given to this
 * adapter.
 */
package com.dalrivio.bbbang.ui.main.conslor.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultMoreInfoDateBean;
import com.dalrivio.bbbang.utils.ILog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyConsultMoreInfoAdapter extends RecyclerView.Adapter<MyConsultMoreInfoAdapter.MyConsultMoreInfoHolder> {


    private List<HashMap<String,String>> data;
    private Activity activity;

    public MyConsultMoreInfoAdapter(Activity activity) {
        this.activity=activity;
    }


    public void setData(List<HashMap<String, String>> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public MyConsultMoreInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_consult_moreinfo_item,parent,false);
        return new MyConsultMoreInfoHolder(view);
    }

    @Override
    public void onBindViewHolder(MyConsultMoreInfoHolder holder, int position) {
        HashMap<String, String> map = data.get(position);

        // Logs the whole row map as JSON on every bind.
        ILog.d("MyConsultMoreInfoAdapter---"+new Gson().toJson(map));
        // As in the plain info adapter, each entry overwrites the question and answer, so the
        // entry iterated last stays visible.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            holder.infoquestion.setText(entry.getKey());
            // Only a value starting with "{" is treated as JSON; null, empty or other text goes
            // straight into the answer view with the grid hidden.
            if (entry.getValue()==null||TextUtils.isEmpty(entry.getValue())||!entry.getValue().startsWith("{")){
                holder.infoRcyc.setVisibility(View.GONE);
                holder.infoanswer.setText(entry.getValue());
            }else {
                // The grid is hidden first so that a recycled holder never keeps a previous row's
                // images when this answer has none.
                holder.infoRcyc.setVisibility(View.GONE);
                MyConsultMoreInfoDateBean dateBean=new Gson().fromJson(entry.getValue(), MyConsultMoreInfoDateBean.class);
                holder.infoanswer.setText(dateBean.getText());
                if (dateBean.getImgs()!=null&&dateBean.getImgs().size()>0){
                    holder.infoRcyc.setVisibility(View.VISIBLE);
                    // The column count is the image count capped at three: 2 images give 2 columns
                    // in one row, and 5 images give 3 columns over two rows.
                    GridLayoutManager manager=dateBean.getImgs().size()<3?new GridLayoutManager(holder.itemView.getContext(),dateBean.getImgs().size()):new GridLayoutManager(holder.itemView.getContext(),3);
                    manager.setOrientation(RecyclerView.VERTICAL);
                    holder.infoRcyc.setLayoutManager(manager);
                    // A new layout manager and image adapter are attached on every bind, and the
                    // adapter gets only each image's URL, in JSON order.
                    MyConsultMoreInfoImageAdapter adapter=new MyConsultMoreInfoImageAdapter(activity);
                    holder.infoRcyc.setAdapter(adapter);
                    List<MyConsultMoreInfoDateBean.ImgsBean> bean=dateBean.getImgs();
                    List<String> stringList=new ArrayList<>();
                    for (int i = 0; i < bean.size(); i++) {
                        stringList.add(bean.get(i).getUrl());
                    }
                    adapter.setList(stringList);
                }
            }


        }
    }

    @Override
    public int getItemCount() {
        return data==null?0:data.size();
    }

    public class MyConsultMoreInfoHolder extends RecyclerView.ViewHolder {
        TextView infoquestion;
        TextView infoanswer;
        RecyclerView infoRcyc;
        public MyConsultMoreInfoHolder(View itemView) {
            super(itemView);
            infoquestion=itemView.findViewById(R.id.consult_moreinfo_question);
            infoanswer=itemView.findViewById(R.id.consult_moreinfo_answer);
            infoRcyc=itemView.findViewById(R.id.consult_moreinfo_image_rc);
        }
    }
}
