/*
 * Shows a list of drawable resource ids as images: each cell inflates item_consult_emoji and takes
 * its image from the id at that position.
 */
package com.dalrivio.bbbang.ui.main.conslor.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;

import java.util.List;

/**
 * Grid of emoji images, one drawable resource id per cell (-1 leaves the cell empty).
 */
public class NewsAdapter extends RecyclerView.Adapter<MyViewHolder> {
    /**
     * Kept by reference and not copied, so changes made to the caller's list appear only after the
     * adapter is notified.
     */
    private final List<Integer> drawableIds;

    public NewsAdapter(List<Integer> drawableIds) {
        this.drawableIds = drawableIds;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_consult_emoji, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Auto-unboxing of the Integer means a null entry in the list throws here.
        int id = drawableIds.get(position);
        if (id != -1) {
            holder.iv.setImageResource(id);
        } else {
            // Holders are recycled, so a -1 cell must clear its image; without this it would keep
            // the previous cell's emoji.
            holder.iv.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return drawableIds.size();
    }
}
