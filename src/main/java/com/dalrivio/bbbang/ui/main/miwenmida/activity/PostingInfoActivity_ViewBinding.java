/*
 * Binds PostingInfoActivity's views by id and routes clicks on its three buttons to onViewClicked,
 * then undoes all of it in unbind. The constructor looks up each required view under source, casts
 * it to the field's type, and keeps the three clickable views so unbind can detach their
 * listeners.
 */
package com.dalrivio.bbbang.ui.main.miwenmida.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.view.CircleImageView;

public class PostingInfoActivity_ViewBinding implements Unbinder {
    private PostingInfoActivity target;

    /**
     * Kept only so unbind can clear the listeners set on these views.
     */
    private View viewChangehead;
    private View viewChangenike;
    private View viewSubmit;

    /**
     * Uses the window's decor view as the root, so ids are searched across the whole activity
     * layout.
     */
    public PostingInfoActivity_ViewBinding(PostingInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PostingInfoActivity_ViewBinding(final PostingInfoActivity target, View source) {
        this.target = target;

        View view;
        // Throws with this description if the id is missing from the layout or has the wrong type,
        // naming the field or method that needed it.
        target.civPostinginfoHead = Utils.findRequiredViewAsType(source, R.id.civ_postinginfo_head, "field 'civPostinginfoHead'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_postinginfo_changehead, "field 'tvPostinginfoChangehead' and method 'onViewClicked'");
        target.tvPostinginfoChangehead = Utils.castView(view, R.id.tv_postinginfo_changehead, "field 'tvPostinginfoChangehead'", TextView.class);
        viewChangehead = view;
        // Butter Knife's debouncing listener drops a click that arrives again before the first is
        // handled, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etPostinginfoNike = Utils.findRequiredViewAsType(source, R.id.et_postinginfo_nike, "field 'etPostinginfoNike'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_postinginfo_changenike, "field 'tvPostinginfoChangenike' and method 'onViewClicked'");
        target.tvPostinginfoChangenike = Utils.castView(view, R.id.tv_postinginfo_changenike, "field 'tvPostinginfoChangenike'", TextView.class);
        viewChangenike = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_postinginfo_submit, "field 'tvPostinginfoSubmit' and method 'onViewClicked'");
        target.tvPostinginfoSubmit = Utils.castView(view, R.id.tv_postinginfo_submit, "field 'tvPostinginfoSubmit'", TextView.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PostingInfoActivity target = this.target;
        // A second unbind throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the target's fields and the stored views releases the layout, so the activity's
        // views are no longer held through these references.
        target.civPostinginfoHead = null;
        target.tvPostinginfoChangehead = null;
        target.etPostinginfoNike = null;
        target.tvPostinginfoChangenike = null;
        target.tvPostinginfoSubmit = null;

        viewChangehead.setOnClickListener(null);
        viewChangehead = null;
        viewChangenike.setOnClickListener(null);
        viewChangenike = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
