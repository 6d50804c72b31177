/*
 * Shows image URLs as Glide-loaded thumbnails; tapping any thumbnail opens PsyConsultImageDialog
 * over the whole list, starting at that image.
 */
package com.dalrivio.bbbang.ui.main.conslor.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.utils.dialog.PsyConsultImageDialog;
import com.bumptech.glide.Glide;

import java.util.List;

public class MyConsultMoreInfoImageAdapter extends RecyclerView.Adapter<MyConsultMoreInfoImageAdapter.MyConsulMoreInfoHolder> {

    /**
     * Holds the most recently opened dialog, since each tap creates a new one.
     */
    private PsyConsultImageDialog dialog;
    private List<String> imageList;
    private Activity activity;

    public MyConsultMoreInfoImageAdapter(Activity activity) {
        this.activity=activity;
    }


    /**
     * Keeps the caller's list by reference; getItemCount reports zero until this is called.
     */
    public void setList(List<String> imageList) {
        this.imageList = imageList;
        notifyDataSetChanged();
    }

    @Override
    public MyConsulMoreInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.consult_moreinfo_img_item,parent,false);
        return new MyConsulMoreInfoHolder(view);
    }

    @Override
    public void onBindViewHolder(MyConsulMoreInfoHolder holder, int position) {
        Glide.with(holder.itemView.getContext()).load(imageList.get(position)).into(holder.imageView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog receives the full list and the position captured when this row was
                // bound, and it can be closed with back or a touch outside.
                dialog=new PsyConsultImageDialog(activity,imageList,position);
                dialog.show();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imageList==null?0:imageList.size();
    }

    public class MyConsulMoreInfoHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public MyConsulMoreInfoHolder(View itemView) {
            super(itemView);
            imageView=itemView.findViewById(R.id.moreinfo_image_item);
        }
    }
}
