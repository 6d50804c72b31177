/*
 * Lists student work entries with avatar, nickname and content, and marks entries flagged
 * excellent with a tappable badge. Tapping the badge opens a confirm dialog. Confirming hides the
 * badge and the indicator image in that row at once, then sends the cancel request through
 * getcancelzouye, whose failure path rebinds every row from its bean. Tapping the row stores the
 * task id, user task id and user id through SPManager before it opens the senior work screen. The
 * launch call passes none of these ids, so the writes must come first.
 */
package com.dalrivio.bbbang.ui.main.Acclass.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.PsySubscribe;
import com.dalrivio.bbbang.ui.main.Acclass.activity.MyPsyWorkSeniorActivity;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyQuxiaoBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyYouXuiWorkBean;
import com.dalrivio.bbbang.utils.dialog.CousreLeaveSenoirDialog;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.CircleImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class MyStndentItemAdapter extends RecyclerView.Adapter<MyStndentItemAdapter.Holder>{
    Activity context;
    List<MyPsyYouXuiWorkBean.DataBean.ListBean> dataBeans=new ArrayList<>();

    public MyStndentItemAdapter(Activity context) {
        this.context = context;
    }
    /**
     * Appends rather than replaces, so each call adds its items to the end. Call setData first to
     * start over from an empty list.
     */
    public void setDataBeans(List<MyPsyYouXuiWorkBean.DataBean.ListBean> beans){
        this.dataBeans.addAll(beans);
        notifyDataSetChanged();
    }
    /**
     * Clears and notifies, so the view shows no rows until the next setDataBeans call.
     */
    public void setData(){
        this.dataBeans.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.activity_my_stndent,parent,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Read at bind time. The click listeners below capture this bean and this holder, so they
        // act on this row's ids.
        final MyPsyYouXuiWorkBean.DataBean.ListBean listBean=dataBeans.get(position);
        Glide.with(context)
                .load(listBean.getAvatar())
                .into(holder.img);
        holder.item_name.setText(listBean.getNickname());
        holder.item_desc.setText(listBean.getContent());
        // The badge shows only when isExcellent is exactly 1. Both branches set visibility because
        // a recycled holder keeps the previous row's state.
        if (listBean.getIsExcellent()==1) {
            holder.tit.setVisibility(View.VISIBLE);
        }else {
            holder.tit.setVisibility(View.GONE);
        }
        listBean.getSisterContent();
        // The indicator image shows when sisterContent is empty and hides otherwise. Calling
        // size() means sisterContent must not be null.
        if (listBean.getSisterContent().size()==0){
            holder.views.setVisibility(View.VISIBLE);
        }else {
            holder.views.setVisibility(View.GONE);
        }
        holder.tit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CousreLeaveSenoirDialog cousreLeaveSenoirDialog = new CousreLeaveSenoirDialog(context);
                cousreLeaveSenoirDialog.show();
                // Confirm button: sends the cancel request, closes the dialog, then hides this
                // row's badge and indicator without waiting for the server's reply.
                cousreLeaveSenoirDialog.getDialog_couser_tiao().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getcancelzouye(listBean.getUserTaskId());
                        cousreLeaveSenoirDialog.cancel();
                        // Only view visibility changes here. The bean still has isExcellent 1, so
                        // any later rebind of this position, such as after scrolling or after the
                        // failure path's notifyDataSetChanged, shows the badge again from the
                        // bean.
                        holder.views.setVisibility(View.GONE);
                        holder.tit.setVisibility(View.GONE);
                    }
                });
                // The other dialog button only closes the dialog, so the row and the server are
                // left as they were.
                cousreLeaveSenoirDialog.getLeave_dialog_qu().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cousreLeaveSenoirDialog.cancel();
                    }
                });
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // These three values are written before the launch because the launch call itself
                // carries only a fixed argument, not this row's ids.
                SPManager.saveTaskId(listBean.getTaskId());
                SPManager.saveUserTaskId(listBean.getUserTaskId());
                SPManager.saveSeniorUserId(listBean.getUserId());
                MyPsyWorkSeniorActivity.lunch(context,"",1);
            }
        });
    }
    /**
     * Success is ignored here, because the row's views were already updated when the dialog was
     * confirmed. On failure the rows are rebound from their beans.
     */
    public void getcancelzouye(int userTaskId){
        PsySubscribe.getCancelWork(context, userTaskId, new OnSuccessAndFaultListener<MyPsyQuxiaoBean>() {
            @Override
            public void onSuccess(MyPsyQuxiaoBean result) {

            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                // Rebinding every row restores the badge and indicator visibility from the
                // unchanged beans, which undoes the hiding done on confirm.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }
    class Holder extends RecyclerView.ViewHolder{
        RelativeLayout tit;
        CircleImageView img;
        ImageView views;
        TextView item_name,item_desc;
        public Holder(@NonNull View itemView) {
            super(itemView);
            tit=itemView.findViewById(R.id.item_title);
            img=itemView.findViewById(R.id.item_img);
            views=itemView.findViewById(R.id.view_mine_table_pointdown);
            item_name=itemView.findViewById(R.id.item_name);
            item_desc=itemView.findViewById(R.id.item_desc);
        }
    }
}
