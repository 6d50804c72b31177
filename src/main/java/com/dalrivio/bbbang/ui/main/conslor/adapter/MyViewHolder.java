/*
 * Holds the square image view with id emoji_item_iv from an item layout; being package-private, it
 * is usable only within this package.
 */
package com.dalrivio.bbbang.ui.main.conslor.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.view.SquareImageView;

class MyViewHolder extends RecyclerView.ViewHolder {
    public SquareImageView iv;

    public MyViewHolder(View itemView) {
        super(itemView);
        iv = itemView.findViewById(R.id.emoji_item_iv);
    }
}
