/*
 * Binds ChangeMobileActivity's text, input field, resend and confirm views from a root view.
 * Clicks on the last three go to onViewClicked through debouncing listeners. Each clickable view
 * is also held in its own field so unbind can detach its listener; unbind may run once and throws
 * on a second call.
 */
package com.dalrivio.bbbang.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class ChangeMobileActivity_ViewBinding implements Unbinder {
    private ChangeMobileActivity target;
    private View view2131820752;
    private View view2131820751;
    private View view2131820753;

    public ChangeMobileActivity_ViewBinding(ChangeMobileActivity target) {
        // Searches the decor view, so the content layout must already be in place;
        // ChangeMobileActivity calls setContentWithTitle first.
        this(target, target.getWindow().getDecorView());
    }

    public ChangeMobileActivity_ViewBinding(final ChangeMobileActivity target, View source) {
        this.target = target;

        View view;
        target.tvChangemobileShow = Utils.findRequiredViewAsType(source, R.id.tv_changemobile_show, "field 'tvChangemobileShow'", TextView.class);
        // The input field gets a click listener too, which is how tapping it produces the
        // change_mob_input_mob event.
        view = Utils.findRequiredView(source, R.id.et_change_mobile, "field 'etChangeMobile' and method 'onViewClicked'");
        target.etChangeMobile = Utils.castView(view, R.id.et_change_mobile, "field 'etChangeMobile'", EditText.class);
        view2131820752 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change_vcode, "field 'tvChangeVcode' and method 'onViewClicked'");
        target.tvChangeVcode = Utils.castView(view, R.id.tv_change_vcode, "field 'tvChangeVcode'", TextView.class);
        view2131820751 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // A missing id raises an error whose message names this field and method.
        view = Utils.findRequiredView(source, R.id.tv_change_ok, "field 'tvChangeOk' and method 'onViewClicked'");
        target.tvChangeOk = Utils.castView(view, R.id.tv_change_ok, "field 'tvChangeOk'", TextView.class);
        view2131820753 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ChangeMobileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before nulling the fields means any later unbind fails the null check.
        this.target = null;

        target.tvChangemobileShow = null;
        target.etChangeMobile = null;
        target.tvChangeVcode = null;
        target.tvChangeOk = null;

        // Removing the listeners releases the references they hold to the activity.
        view2131820752.setOnClickListener(null);
        view2131820752 = null;
        view2131820751.setOnClickListener(null);
        view2131820751 = null;
        view2131820753.setOnClickListener(null);
        view2131820753 = null;
    }
}
