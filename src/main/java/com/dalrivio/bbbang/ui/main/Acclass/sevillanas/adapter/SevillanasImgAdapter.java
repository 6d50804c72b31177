/*
 * Shows a list of images, one per URL string, each loaded with Glide into the row's image view;
 * setStringList swaps in a new list and refreshes every row.
 */
package com.dalrivio.bbbang.ui.main.Acclass.sevillanas.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class SevillanasImgAdapter extends RecyclerView.Adapter<SevillanasImgAdapter.SevillanasImgHolder> {
    List<String> stringList = new ArrayList<>();

    /**
     * Keeps the given list reference; until this is called the default empty list gives zero rows.
     */
    public void setStringList(List<String> stringList) {
        this.stringList = stringList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SevillanasImgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.psy_class_bg_item, parent, false);
        return new SevillanasImgHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SevillanasImgHolder holder, int position) {
        // Each bind starts a new Glide load for this position's URL into the recycled image view,
        // so the image follows the row's current data.
        Glide.with(holder.itemView.getContext()).load(stringList.get(position)).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }

    class SevillanasImgHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        public SevillanasImgHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.psy_class_bgitem_img);
        }
    }
}
