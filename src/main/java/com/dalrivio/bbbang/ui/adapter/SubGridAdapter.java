/*
 * Shows a grid of image URLs, loading each with Glide behind a placeholder and a fade-in, and
 * opens PicturesShowActivity on the tapped image. The list passed to the constructor is kept as
 * given, and its empty strings are left out when the viewer's list is built.
 */
package com.dalrivio.bbbang.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.comment.PicturesShowActivity;
import com.dalrivio.bbbang.view.SquareImageView;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SubGridAdapter extends RecyclerView.Adapter {

    List<String> imgs;

    public SubGridAdapter(List<String> imgs){
        this.imgs = imgs;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cell is inflated without a parent, so the layout parameters of its root are not
        // applied.
        return new SubGridHolder(View.inflate(parent.getContext(), R.layout.item_search_image,null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,  int position) {
        SubGridHolder holder1 = (SubGridHolder) holder;
        RequestOptions options = new RequestOptions().placeholder(R.drawable.empty_drawable);
        Glide.with(holder.itemView.getContext()).load(imgs.get(position)).apply(options).transition(GenericTransitionOptions.with(R.anim.glide_fadein)).into(holder1.iv);
        holder1.iv.setOnClickListener(v -> {
            // The viewer gets only the real images: empty grid entries (the four-image layout's
            // blank) are left out of the list and of the tapped image's index.
            ArrayList<String> shown = new ArrayList<>(imgs);
            shown.removeAll(Collections.singleton(""));
            // The index skips the empty entries before the tapped cell. For [a, b, "", c], tapping
            // position 3 counts one empty entry among the first three, giving index 2, which is c
            // in [a, b, c].
            PicturesShowActivity.launch(holder.itemView.getContext(), shown, position - Collections.frequency(imgs.subList(0, position), ""));

        });
    }

    @Override
    public int getItemCount() {
        return imgs == null ? 0 : imgs.size();
    }


    class SubGridHolder extends RecyclerView.ViewHolder{

        SquareImageView iv;
        public SubGridHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv_item_search_photo);
        }
    }
}
