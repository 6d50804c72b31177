/*
 * Connects PostingLabelActivity's annotated fields to views in its layout and sends taps on the
 * submit text through a debouncing listener to onViewClicked. unbind reverses this by clearing the
 * fields and the listener.
 */
package com.dalrivio.bbbang.ui.main.miwenmida.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class PostingLabelActivity_ViewBinding implements Unbinder {

    private PostingLabelActivity target;
    private View view7f0a108c;

    @UiThread
    public PostingLabelActivity_ViewBinding(PostingLabelActivity target) {
        // The one-argument form searches the activity's whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PostingLabelActivity_ViewBinding(final PostingLabelActivity target, View source) {
        this.target = target;

        target.recyPostinglabelOne = Utils.findRequiredViewAsType(source, R.id.recy_postinglabel_one, "field 'recyPostinglabelOne'", RecyclerView.class);
        target.recyPostinglabelTwo = Utils.findRequiredViewAsType(source, R.id.recy_postinglabel_two, "field 'recyPostinglabelTwo'", RecyclerView.class);
        // A single lookup serves both the field and the click handler; the message names both for
        // a missing-view error.
        View view = Utils.findRequiredView(source, R.id.tv_postinglabel_submit, "field 'tvPostinglabelSubmit' and method 'onViewClicked'");
        target.tvPostinglabelSubmit = Utils.castView(view, R.id.tv_postinglabel_submit, "field 'tvPostinglabelSubmit'", TextView.class);
        view7f0a108c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PostingLabelActivity target = this.target;
        // A second unbind fails loudly instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyPostinglabelOne = null;
        target.recyPostinglabelTwo = null;
        target.tvPostinglabelSubmit = null;

        // Dropping the listener stops the view from keeping a reference to the activity after
        // unbinding.
        view7f0a108c.setOnClickListener(null);
        view7f0a108c = null;
    }
}
