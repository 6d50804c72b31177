/*
 * Connects PostingSucActivity's annotated fields to views in its layout. Each of the three text
 * buttons gets a debouncing listener that passes the clicked view to the shared onViewClicked,
 * which tells them apart by id. The ad image is only bound as a field; its click handler is set
 * later by the activity once an ad loads. unbind clears every field and removes the three
 * listeners.
 */
package com.dalrivio.bbbang.ui.main.miwenmida.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.view.RoundAngleImageView;

public class PostingSucActivity_ViewBinding implements Unbinder {

    private PostingSucActivity target;
    /**
     * One reference per clickable view is kept so unbind can remove its listener.
     */
    private View view7f0a108d;
    private View view7f0a108e;
    private View view7f0a108f;

    @UiThread
    public PostingSucActivity_ViewBinding(PostingSucActivity target) {
        // The one-argument form searches the activity's whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PostingSucActivity_ViewBinding(final PostingSucActivity target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.tv_postingsuc_home, "field 'tvPostingsucHome' and method 'onViewClicked'");
        target.tvPostingsucHome = Utils.castView(view, R.id.tv_postingsuc_home, "field 'tvPostingsucHome'", TextView.class);
        view7f0a108d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view itself is passed on, so the single handler can switch on its
                // id.
                target.onViewClicked(p0);
            }
        });
        // The local view variable is reused for each button in turn, and its reference is saved
        // before it is reassigned.
        view = Utils.findRequiredView(source, R.id.tv_postingsuc_myaq, "field 'tvPostingsucMyaq' and method 'onViewClicked'");
        target.tvPostingsucMyaq = Utils.castView(view, R.id.tv_postingsuc_myaq, "field 'tvPostingsucMyaq'", TextView.class);
        view7f0a108e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_postingsuc_share, "field 'tvPostingsucShare' and method 'onViewClicked'");
        target.tvPostingsucShare = Utils.castView(view, R.id.tv_postingsuc_share, "field 'tvPostingsucShare'", TextView.class);
        view7f0a108f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Looked up by type only, with no listener attached here.
        target.ivPostingsucAdv = Utils.findRequiredViewAsType(source, R.id.iv_postingsuc_adv, "field 'ivPostingsucAdv'", RoundAngleImageView.class);
    }

    @Override
    public void unbind() {
        PostingSucActivity target = this.target;
        // A second unbind fails loudly instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPostingsucHome = null;
        target.tvPostingsucMyaq = null;
        target.tvPostingsucShare = null;
        target.ivPostingsucAdv = null;

        // Removing each listener stops the views from keeping a reference to the activity after
        // unbinding.
        view7f0a108d.setOnClickListener(null);
        view7f0a108d = null;
        view7f0a108e.setOnClickListener(null);
        view7f0a108e = null;
        view7f0a108f.setOnClickListener(null);
        view7f0a108f = null;
    }
}
