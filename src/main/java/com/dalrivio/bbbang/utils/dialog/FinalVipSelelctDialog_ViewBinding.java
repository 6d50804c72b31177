/*
 * Fills the four annotated view fields of the role-selection dialog by id and clears them again on
 * unbind, in the form ButterKnife loads by class name when bind is called on the dialog. Each
 * lookup goes through findRequiredViewAsType, which throws if the layout lacks the id or the view
 * has another type.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class FinalVipSelelctDialog_ViewBinding implements Unbinder {
    private FinalVipSelelctDialog target;

    @UiThread
    public FinalVipSelelctDialog_ViewBinding(FinalVipSelelctDialog target) {
        // Without an explicit root, views are searched in the dialog window's decor view, so the
        // window must already hold its content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FinalVipSelelctDialog_ViewBinding(FinalVipSelelctDialog target, View source) {
        this.target = target;

        target.finalVipSelectTitle = Utils.findRequiredViewAsType(source, R.id.final_vip_select_title, "field 'finalVipSelectTitle'", TextView.class);
        target.finalVipSelectTitle1 = Utils.findRequiredViewAsType(source, R.id.final_vip_select_title1, "field 'finalVipSelectTitle1'", TextView.class);
        target.finalVipSelectQr = Utils.findRequiredViewAsType(source, R.id.final_vip_select_qr, "field 'finalVipSelectQr'", TextView.class);
        target.finalVipSelectRecyc = Utils.findRequiredViewAsType(source, R.id.final_vip_select_recyc, "field 'finalVipSelectRecyc'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FinalVipSelelctDialog target = this.target;
        // The target reference is cleared before the fields, so a second unbind fails at once
        // instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.finalVipSelectTitle = null;
        target.finalVipSelectTitle1 = null;
        target.finalVipSelectQr = null;
        target.finalVipSelectRecyc = null;
    }
}
