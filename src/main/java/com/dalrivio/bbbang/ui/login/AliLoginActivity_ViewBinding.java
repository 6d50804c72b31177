/*
 * Binds and clears AliLoginActivity.loginView from the activity's decor view or a given root view.
 */
package com.dalrivio.bbbang.ui.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class AliLoginActivity_ViewBinding implements Unbinder {
    private AliLoginActivity target;

    public AliLoginActivity_ViewBinding(AliLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AliLoginActivity_ViewBinding(AliLoginActivity target, View source) {
        this.target = target;

        // Fails at once if the layout has no R.id.login_view or if that view is not a TextView.
        target.loginView = Utils.findRequiredViewAsType(source, R.id.login_view, "field 'loginView'", TextView.class);
    }

    @Override
    public void unbind() {
        AliLoginActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loginView = null;
    }
}
