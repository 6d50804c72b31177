/*
 * Shows images from a list of URL strings, loading each with Glide, center-cropped, into a rounded
 * image view. Tapping an image opens PsyConsultImageDialog with the whole list and the tapped
 * index; the dialog closes on back or on a touch outside it.
 */
package com.dalrivio.bbbang.ui.main.conslor.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.utils.dialog.PsyConsultImageDialog;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.bumptech.glide.Glide;

import java.util.List;

public class MyConsultPictureAdapter extends RecyclerView.Adapter<MyConsultPictureAdapter.MyConsultPictureHolder> {
    Activity activity;
    /**
     * Stays null until setList runs; getItemCount treats null as empty, so the view can lay out
     * before data arrives.
     */
    private List<String> list;
    private PsyConsultImageDialog dialog;

    public MyConsultPictureAdapter(Activity context) {
        this.activity = context;
    }

    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public MyConsultPictureAdapter.MyConsultPictureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.a_consult_priture_item, parent, false);
        return new MyConsultPictureAdapter.MyConsultPictureHolder(view);
    }

    @Override
    public void onBindViewHolder(MyConsultPictureAdapter.MyConsultPictureHolder holder, int position) {
        // Glide is bound to the activity, so its loads follow that activity's lifecycle.
        Glide.with(activity).load(list.get(position)).centerCrop().into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new dialog and stores it in the field, replacing the previous
                // reference; position is the index captured at bind time.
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

    public class MyConsultPictureHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up from a_consult_priture_item once per holder.
         */
        RoundAngleImageView imageView;

        public MyConsultPictureHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.workdetail_img);
        }
    }
}
