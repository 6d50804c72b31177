/*
 * Shows a list of time-range strings. Each string is split on hyphens into a start and an end. For
 * role 2 outside hotline mode, a third part is shown in an extra text view. The caller owns the
 * list: setdate adopts it by reference and setDelete removes by index, and each refreshes every
 * row. Delete taps are only forwarded by position to the OncleliDelete listener, which can then
 * call setDelete.
 */
package com.dalrivio.bbbang.ui.main.conslor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;

import java.util.ArrayList;

public class MyConsultAddDateTimeAdapter extends RecyclerView.Adapter<MyConsultAddDateTimeAdapter.MyConsultHolder> {
    Context context;
    /**
     * Holds the caller's list after setdate, since the field is assigned rather than copied, so
     * the caller's later edits show after the next refresh.
     */
    private ArrayList<String> listtimr=new ArrayList<>();
    /**
     * Only the value 2 makes onBindViewHolder touch the third-part views; other values leave them
     * as the layout defines them.
     */
    private int roal;
    private boolean whenToHotline;

    public MyConsultAddDateTimeAdapter(Context context,int roal,boolean whenToHotline) {
        this.context = context;
        this.roal = roal;
        this.whenToHotline = whenToHotline;
    }

    public void setdate(ArrayList<String> listtimr){
        this.listtimr=listtimr;
        notifyDataSetChanged();
    }
    /**
     * The index must be inside the current list or ArrayList throws IndexOutOfBoundsException.
     */
    public void setDelete(int index){
        listtimr.remove(index);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyConsultHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_item_dateadd, parent, false);
        return new MyConsultHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyConsultHolder holder, final int position) {
        if (listtimr.size()>0) {
            // Each entry needs two hyphen-separated parts, three when the third part is shown. For
            // example "09:00-10:00-x" gives start "09:00", end "10:00" and third "x".
            String[] split = listtimr.get(position).split("-");
            holder.start.setText(split[0]);
            holder.end.setText(split[1]);
            if(roal == 2){
                // In hotline mode both the third-part text and its divider view are hidden, so
                // split[2] is not read.
                if(whenToHotline){
                    holder.spinner.setVisibility(View.GONE);
                    holder.spinnerView.setVisibility(View.GONE);
                }else{
                    holder.spinner.setVisibility(View.VISIBLE);
                    holder.spinnerView.setVisibility(View.VISIBLE);
                    holder.spinner.setText(split[2]);
                }
            }
        }
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (oncleliDelete!=null){
                    // Passes the position captured at bind time; setDelete refreshes all rows, so
                    // they are rebound with current positions afterwards.
                    oncleliDelete.click(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return listtimr.size();
    }
    OncleliDelete oncleliDelete;
    public void setOncleliDelete(OncleliDelete oncleliDelete) {
        this.oncleliDelete = oncleliDelete;
    }
    public interface OncleliDelete {
        void click(int position);
    }

    public class MyConsultHolder extends RecyclerView.ViewHolder {
        TextView start,end;
        ImageView delete;
        TextView spinner;
        View spinnerView;
        public MyConsultHolder(View itemView) {
            super(itemView);
            start = itemView.findViewById(R.id.item_date_start1);
            end = itemView.findViewById(R.id.item_date_end1);
            delete = itemView.findViewById(R.id.item_date_timeshan);
            spinner = itemView.findViewById(R.id.addtime_spinner);
            spinnerView = itemView.findViewById(R.id.addtime_spinner_view);
        }
    }


}
