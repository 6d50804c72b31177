/*
 * Connects CommentActivity's cancel and OK buttons, photo grid and text field to the layout views
 * and routes the two button clicks to onCancel and onCommit. unbind clears the fields and click
 * listeners and can run only once.
 */
package com.dalrivio.bbbang.ui.comment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class CommentActivity_ViewBinding implements Unbinder {
    private CommentActivity target;

    private View dialogBtnCancelView;
    private View dialogBtnOkView;

    @UiThread
    public CommentActivity_ViewBinding(CommentActivity target) {
        // Uses the window's decor view as the root for the view lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentActivity_ViewBinding(final CommentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing; the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.dialog_btn_cancel, "field 'mTvCancel' and method 'onCancel'");
        target.mTvCancel= Utils.castView(view, R.id.dialog_btn_cancel, "field 'mTvCancel'", TextView.class);
        dialogBtnCancelView = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous click's
        // handling has finished; onCommit still applies its own two-second gate.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_btn_ok, "field 'mTvOk' and method 'onCommit'");
        target.mTvOk= Utils.castView(view, R.id.dialog_btn_ok, "field 'mTvOk'", TextView.class);
        dialogBtnOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCommit();
            }
        });
        target.recyclerImagesView = Utils.findRequiredViewAsType(source, R.id.recycler_comment_images, "field 'recyclerImagesView'", RecyclerView.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.et_comment_text, "field 'editText'", EditText.class);

    }

    @Override
    public void unbind() {
        CommentActivity target = this.target;
        // target is set to null on the first unbind, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvCancel = null;
        target.mTvOk = null;
        target.recyclerImagesView = null;
        target.editText = null;

        // Removing the listeners drops their references to the activity held by the views.
        dialogBtnCancelView.setOnClickListener(null);
        dialogBtnCancelView = null;
        dialogBtnOkView.setOnClickListener(null);
        dialogBtnOkView = null;
    }
}
