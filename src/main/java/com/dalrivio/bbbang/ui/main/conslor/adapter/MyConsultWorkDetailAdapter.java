/*
 * Shows a list of image URLs as rounded thumbnails loaded with Glide. Each row has a delete button
 * that stays hidden until setDeleteShow is called. Tapping a delete button hands the row's
 * position to the DeleteImg callback, which owns the actual removal. Tapping a thumbnail opens a
 * PsyConsultImageDialog over the whole list, starting at that position. Nothing appears until
 * setList runs, since the item count is zero while the list is null.
 */
package com.dalrivio.bbbang.ui.main.conslor.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.utils.dialog.PsyConsultImageDialog;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.bumptech.glide.Glide;

import java.util.List;

public class MyConsultWorkDetailAdapter extends RecyclerView.Adapter<MyConsultWorkDetailAdapter.MyConsultWorkDetailHolder> {
    /**
     * Stores the caller's list reference rather than a copy, and getList hands back that same
     * object.
     */
    private List<String> list;
    private boolean isshow = false;//是否显示删除按钮
    Activity activity;
    private PsyConsultImageDialog dialog;

    public MyConsultWorkDetailAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setDeleteShow() {
        this.isshow = true;
        notifyDataSetChanged();
    }

    public List getList() {
        return list;
    }

    @Override
    public MyConsultWorkDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.a_consult_workdetail_item, parent, false);
        return new MyConsultWorkDetailHolder(view);
    }

    @Override
    public void onBindViewHolder(MyConsultWorkDetailHolder holder, int position) {
        Log.e("TAG", "onBindViewHolder: " + list.get(position));
        Glide.with(holder.itemView.getContext()).load(list.get(position)).into(holder.imageView);
        // Only ever turns the button on; nothing here hides it again once setDeleteShow has run.
        if (isshow) {
            holder.delete.setVisibility(View.VISIBLE);
        }
        // The position is the one captured when the row was bound, and deleteImg is called without
        // a null check. A callback must therefore be set before the button is usable, and the list
        // must be set again after each removal so positions are rebound.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteImg.delete(position);
            }
        });
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every tap and kept in the field, replacing any earlier
                // one.
                dialog = new PsyConsultImageDialog(activity, list, position);
                dialog.show();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class MyConsultWorkDetailHolder extends RecyclerView.ViewHolder {
        ImageView delete;
        RoundAngleImageView imageView;

        public MyConsultWorkDetailHolder(View itemView) {
            super(itemView);
            delete = itemView.findViewById(R.id.workdetail_delete);
            imageView = itemView.findViewById(R.id.workdetail_img);
        }
    }

    public interface DeleteImg {
        void delete(int position);
    }

    public DeleteImg deleteImg;

    public void setDeleteImg(DeleteImg deleteImg) {
        this.deleteImg = deleteImg;
    }
}
