/*
 * Binds InvitationActivity's three view fields to views found under a root view, and clears them
 * again in unbind(). No click listeners are set, so unbinding only nulls fields. The one-argument
 * constructor looks views up in the window's decor view, and a second unbind() throws
 * IllegalStateException.
 */
package com.dalrivio.bbbang.ui.user.scholarship.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InvitationActivity_ViewBinding implements Unbinder {
    private InvitationActivity target;

    public InvitationActivity_ViewBinding(InvitationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InvitationActivity_ViewBinding(InvitationActivity target, View source) {
        // The target is kept only so that unbind() can null its fields; once it is null, the next
        // unbind() call fails.
        this.target = target;

        // Each lookup throws if the id is missing from the layout or names a view of a different
        // type.
        target.emptyLine = Utils.findRequiredViewAsType(source, R.id.empty_line, "field 'emptyLine'", LinearLayout.class);
        target.invitaionRecycle = Utils.findRequiredViewAsType(source, R.id.invitaion_recycle, "field 'invitaionRecycle'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        InvitationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyLine = null;
        target.invitaionRecycle = null;
        target.refreshLayout = null;
    }
}
