/*
 * Shows label filters, starting with a synthetic entry of id 0 placed before the given labels. The
 * selected label, matched by id, is drawn pink at 17sp with its background view shown; every other
 * label is grey at 14sp. Tapping a label selects it, reports its id to the registered callback and
 * redraws the list.
 */
package com.dalrivio.bbbang.ui.main.conslor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.user.ConsultantLableBean;

import java.util.ArrayList;
import java.util.List;

public class ConsultMarksAdapter extends RecyclerView.Adapter<ConsultMarksAdapter.MarksHolder> {
    /**
     * Starts empty rather than null, so the count is 0 before bind.
     */
    private List<ConsultantLableBean.DataBean.LabelListBean> marklist = new ArrayList<> ();
    private Context context;
    /**
     * Only its id is compared when drawing, so bind can preselect by id without holding the real
     * bean.
     */
    ConsultantLableBean.DataBean.LabelListBean selected= new ConsultantLableBean.DataBean.LabelListBean();

    ItemClick itemClick;

    public ConsultMarksAdapter(Context context) {
        this.context = context;
    }

    /**
     * The synthetic entry gets id 0, so passing id 0 selects it. For labels A (id 5) and B (id 9)
     * with id 9, the rows are the synthetic entry, A and B, with B highlighted.
     */
    public void bind(List<ConsultantLableBean.DataBean.LabelListBean> list,int id){

        ConsultantLableBean.DataBean.LabelListBean labelListBean = new ConsultantLableBean.DataBean.LabelListBean();
        labelListBean.setTitle("不限");
        labelListBean.setId(0);
        marklist.add(labelListBean);
        marklist.addAll(list);
        selected.setId(id);
        notifyDataSetChanged();
    }

    @Override
    public MarksHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.counselor_mark_item, viewGroup, false);
        return new MarksHolder(v);
    }

    @Override
    public void onBindViewHolder(MarksHolder marksHolder, int i) {
        marksHolder.markname.setText(marklist.get(i).getTitle());
        // Every branch sets color, size and background visibility because holders are recycled and
        // would keep the last row's styling.
        if (marklist.get(i).getId() == selected.getId()){
            marksHolder.markname.setTextColor(ContextCompat.getColor(context,R.color.pink0));
            marksHolder.markname.setTextSize(17f);
            marksHolder.namebg.setVisibility(View.VISIBLE);
        }else {
            marksHolder.markname.setTextColor(ContextCompat.getColor(context,R.color.grey0));
            marksHolder.markname.setTextSize(14f);
            marksHolder.namebg.setVisibility(View.GONE);
        }

        // The clicked bean becomes the selection and the callback gets its id before the full
        // redraw moves the highlight.
        marksHolder.itemView.setOnClickListener(v -> {
            selected=marklist.get(i);
            if (itemClick!=null){
                itemClick.itemclick(marklist.get(i).getId());
            }
            notifyDataSetChanged();
        });

    }

    @Override
    public int getItemCount() {
        return marklist == null ? 0 : marklist.size();
    }

    class MarksHolder extends RecyclerView.ViewHolder {
        TextView markname,namebg;

        public MarksHolder(View itemView) {
            super(itemView);
            markname = itemView.findViewById(R.id.mark_name);
            namebg = itemView.findViewById(R.id.mark_name_bg);
        }
    }

    /**
     * May be left unset; taps then only change the highlight.
     */
    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public interface ItemClick{
        void itemclick(int id);
    }
}
