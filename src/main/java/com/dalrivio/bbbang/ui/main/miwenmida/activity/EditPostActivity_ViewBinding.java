/*
 * Binds EditPostActivity's submit button and text field. Taps on the submit button call
 * onViewClicked with no arguments. unbind clears both fields and the listener, and throws if run
 * twice.
 */
package com.dalrivio.bbbang.ui.main.miwenmida.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class EditPostActivity_ViewBinding implements Unbinder {
    private EditPostActivity target;

    /**
     * Holds the submit button so unbind can detach its listener.
     */
    private View view7f0a098f;

    @UiThread
    public EditPostActivity_ViewBinding(EditPostActivity target) {
        // Looks views up from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditPostActivity_ViewBinding(final EditPostActivity target, View source) {
        this.target = target;

        View view;
        // The submit view is looked up once and serves both as the postSubmit field and as the
        // click source; the description names both in the error raised if it is missing.
        view = Utils.findRequiredView(source, R.id.post_submit, "field 'postSubmit' and method 'onViewClicked'");
        target.postSubmit = Utils.castView(view, R.id.post_submit, "field 'postSubmit'", TextView.class);
        view7f0a098f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.postContent = Utils.findRequiredViewAsType(source, R.id.post_content, "field 'postContent'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditPostActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.postSubmit = null;
        target.postContent = null;

        view7f0a098f.setOnClickListener(null);
        view7f0a098f = null;
    }
}
