/*
 * Fills its inflated PileView with one CircleImageView per avatar url and loads each with Glide.
 * PileView itself does the overlapping layout.
 */
package com.dalrivio.bbbang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.dalrivio.bbbang.R;

import java.util.List;

import butterknife.ButterKnife;

/** A pile of up to five round avatars (e.g. learners of a course), the first on the bottom. */
public class PileAvertView extends LinearLayout {

    private static final int MAX_AVATARS = 5;
    private static final int AVATAR_DP = 20;

    PileView pileView;

    public PileAvertView(Context context) {
        this(context, null);
    }

    public PileAvertView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_pile_avert, this);
        ButterKnife.bind(this);
    }

    /**
     * Clears the old avatars first, so repeated calls replace rather than add. Urls after the
     * fifth are ignored, and an empty list leaves the pile empty.
     */
    public void setAvertImages(List<String> urls) {
        pileView.removeAllViews();
        // 20 dp converted to pixels and truncated. At density 2.75 this gives a 55 px square.
        int size = (int) (AVATAR_DP * getResources().getDisplayMetrics().density);
        for (int i = 0; i < urls.size() && i < MAX_AVATARS; i++) {
            CircleImageView avatar = new CircleImageView(getContext());
            // Children added later draw over earlier ones, which puts the first avatar at the
            // bottom of the pile.
            pileView.addView(avatar, new ViewGroup.LayoutParams(size, size));
            Glide.with(getContext()).load(urls.get(i)).into(avatar);
        }
    }
}
