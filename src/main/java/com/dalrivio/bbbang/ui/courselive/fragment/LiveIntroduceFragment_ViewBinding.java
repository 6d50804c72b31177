/*
 * Connects LiveIntroduceFragment's annotated fields and click handler to the views of its layout.
 * The constructor looks up each required view by id in source, casts it to the field's type and
 * assigns it into the fragment. The expand row and the QR area also get debouncing click listeners
 * that forward to the fragment's onClick. unbind nulls every field and detaches both listeners,
 * and it may run only once.
 */
package com.dalrivio.bbbang.ui.courselive.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.view.CircleImageView;

public class LiveIntroduceFragment_ViewBinding implements Unbinder {
    private LiveIntroduceFragment target;

    /**
     * Kept so that unbind can detach the click listeners from the two clickable views.
     */
    private View view7f0a0739;
    private View view7f0a0734;

    public LiveIntroduceFragment_ViewBinding(final LiveIntroduceFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with the given description if the view is missing or is not
        // of the stated type.
        target.liveDetailName = Utils.findRequiredViewAsType(source, R.id.live_detail_name, "field 'liveDetailName'", TextView.class);
        target.liveDetailTime = Utils.findRequiredViewAsType(source, R.id.live_detail_time, "field 'liveDetailTime'", TextView.class);
        target.liveDetailIntrol = Utils.findRequiredViewAsType(source, R.id.live_detail_introl, "field 'liveDetailIntrol'", TextView.class);
        target.liveDetailOpenTv = Utils.findRequiredViewAsType(source, R.id.live_detail_open_tv, "field 'liveDetailOpenTv'", TextView.class);
        target.liveDetailOpenImg = Utils.findRequiredViewAsType(source, R.id.live_detail_open_img, "field 'liveDetailOpenImg'", ImageView.class);
        // The expand row is both a bound field and a click target, so the view is found once,
        // cast, stored and given a listener.
        view = Utils.findRequiredView(source, R.id.live_detail_open_line, "field 'liveDetailOpenLine' and method 'onClick'");
        target.liveDetailOpenLine = Utils.castView(view, R.id.live_detail_open_line, "field 'liveDetailOpenLine'", LinearLayout.class);
        view7f0a0739 = view;
        // Butter Knife's debouncing listener, which drops rapid repeat clicks before forwarding to
        // the fragment's onClick.
        view7f0a0739.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.liveDetailAuthor = Utils.findRequiredViewAsType(source, R.id.live_detail_author, "field 'liveDetailAuthor'", CircleImageView.class);
        target.liveDetailAuthorName = Utils.findRequiredViewAsType(source, R.id.live_detail_author_name, "field 'liveDetailAuthorName'", TextView.class);
        target.liveDetailAuthorTitle = Utils.findRequiredViewAsType(source, R.id.live_detail_author_title, "field 'liveDetailAuthorTitle'", TextView.class);
        target.liveDetailErcode = Utils.findRequiredViewAsType(source, R.id.live_detail_ercode, "field 'liveDetailErcode'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.live_detail_ercode_relate, "field 'liveDetailErcodeRelate' and method 'onClick'");
        target.liveDetailErcodeRelate = Utils.castView(view, R.id.live_detail_ercode_relate, "field 'liveDetailErcodeRelate'", RelativeLayout.class);
        view7f0a0734 = view;
        view7f0a0734.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.liveDetailErcodetv = Utils.findRequiredViewAsType(source, R.id.live_detail_ercodetv, "field 'liveDetailErcodetv'", TextView.class);
        target.liveDetailSavecode = Utils.findRequiredViewAsType(source, R.id.live_detail_savecode, "field 'liveDetailSavecode'", ImageView.class);
    }

    @Override
    public void unbind() {
        LiveIntroduceFragment target = this.target;
        // The target is cleared before the views are, so a second unbind throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.liveDetailName = null;
        target.liveDetailTime = null;
        target.liveDetailIntrol = null;
        target.liveDetailOpenTv = null;
        target.liveDetailOpenImg = null;
        target.liveDetailOpenLine = null;
        target.liveDetailAuthor = null;
        target.liveDetailAuthorName = null;
        target.liveDetailAuthorTitle = null;
        target.liveDetailErcode = null;
        target.liveDetailErcodeRelate = null;
        target.liveDetailErcodetv = null;
        target.liveDetailSavecode = null;

        // Removing the listeners drops their references back to the fragment.
        view7f0a0739.setOnClickListener(null);
        view7f0a0739 = null;
        view7f0a0734.setOnClickListener(null);
        view7f0a0734 = null;
    }
}
