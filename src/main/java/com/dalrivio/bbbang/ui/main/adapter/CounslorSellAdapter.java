/*
 * Shows a list of image URL strings, one image per row, and loads each through Glider.loadInside.
 * setStringList replaces the list and redraws all rows.
 */
package com.dalrivio.bbbang.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.view.RoundAngleImageView;

import java.util.List;

public class CounslorSellAdapter extends RecyclerView.Adapter<CounslorSellAdapter.ImageHolder> {

    List<String> stringList ;

    public void setStringList(List<String> stringList) {
        this.stringList = stringList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the item root's layout_width and layout_height are not
        // turned into layout params at inflation. RecyclerView assigns default params when it adds
        // the view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.counslor_sell_item, null, false);
        return new ImageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        Glider.loadInside(holder.itemView.getContext(), holder.img, stringList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind runs before setStringList.
        return stringList == null ? 0 : stringList.size();
    }



    class ImageHolder extends RecyclerView.ViewHolder {
        RoundAngleImageView img ;

        public ImageHolder(@NonNull View itemView) {
            super(itemView);

            img = itemView.findViewById(R.id.conslor_sell_img);
        }
    }
}
