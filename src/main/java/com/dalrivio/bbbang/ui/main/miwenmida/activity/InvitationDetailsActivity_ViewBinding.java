/*
 * Binds twelve views of InvitationDetailsActivity into its fields, found under the given root or
 * the window's decor view. Four of them, ivTltleBack, tvMyInvitation, inputBgView and
 * bottomSendTv, get debounced click listeners that all call the same onViewClicked(View), which
 * must tell them apart by the view passed in. Those four views are also kept in fields here, so
 * unbind can detach their listeners after nulling every bound field. unbind works only once.
 */
package com.dalrivio.bbbang.ui.main.miwenmida.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InvitationDetailsActivity_ViewBinding implements Unbinder {
    private InvitationDetailsActivity target;

    /**
     * One field per clickable view, kept only so unbind can remove its listener.
     */
    private View view7f0a0fa7;
    private View view7f0a1057;
    private View view7f0a052c;
    private View view7f0a00e7;

    @UiThread
    public InvitationDetailsActivity_ViewBinding(InvitationDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvitationDetailsActivity_ViewBinding(final InvitationDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The field ivTltleBack is bound to the tv_info_back id and must be an ImageView there;
        // each lookup fails with its description string if the id is missing.
        view = Utils.findRequiredView(source, R.id.tv_info_back, "field 'ivTltleBack' and method 'onViewClicked'");
        target.ivTltleBack = Utils.castView(view, R.id.tv_info_back, "field 'ivTltleBack'", ImageView.class);
        view7f0a0fa7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_invitation, "field 'tvMyInvitation' and method 'onViewClicked'");
        target.tvMyInvitation = Utils.castView(view, R.id.tv_my_invitation, "field 'tvMyInvitation'", TextView.class);
        view7f0a1057 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.invitationRecycler = Utils.findRequiredViewAsType(source, R.id.invitation_recycler, "field 'invitationRecycler'", RecyclerView.class);
        target.refreshData = Utils.findRequiredViewAsType(source, R.id.refresh_data, "field 'refreshData'", SmartRefreshLayout.class);
        // inputBgView and, further down, bottomBg are kept as plain View, so no cast or type check
        // is made for them.
        view = Utils.findRequiredView(source, R.id.input_bg_view, "field 'inputBgView' and method 'onViewClicked'");
        target.inputBgView = view;
        view7f0a052c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bottomRelateTv = Utils.findRequiredViewAsType(source, R.id.bottom_relate_tv, "field 'bottomRelateTv'", TextView.class);
        target.bottomEdit = Utils.findRequiredViewAsType(source, R.id.bottom_edit, "field 'bottomEdit'", EditText.class);
        // The send text is the fourth clickable view and, like the others, passes itself to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.bottom_send_tv, "field 'bottomSendTv' and method 'onViewClicked'");
        target.bottomSendTv = Utils.castView(view, R.id.bottom_send_tv, "field 'bottomSendTv'", TextView.class);
        view7f0a00e7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.hugImg = Utils.findRequiredViewAsType(source, R.id.hug_img, "field 'hugImg'", ImageView.class);
        target.bottomBg = Utils.findRequiredView(source, R.id.bottom_bg, "field 'bottomBg'");
        target.invitateDeleteLine = Utils.findRequiredViewAsType(source, R.id.invitate_delete_line, "field 'invitateDeleteLine'", LinearLayout.class);
        target.bottomRelate = Utils.findRequiredViewAsType(source, R.id.bottom_relate, "field 'bottomRelate'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InvitationDetailsActivity target = this.target;
        // target is cleared first, so a second unbind call throws instead of nulling the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTltleBack = null;
        target.tvMyInvitation = null;
        target.invitationRecycler = null;
        target.refreshData = null;
        target.inputBgView = null;
        target.bottomRelateTv = null;
        target.bottomEdit = null;
        target.bottomSendTv = null;
        target.hugImg = null;
        target.bottomBg = null;
        target.invitateDeleteLine = null;
        target.bottomRelate = null;

        // Listeners are detached after the fields are nulled; the stored click views still hold
        // the views for this step and are then released.
        view7f0a0fa7.setOnClickListener(null);
        view7f0a0fa7 = null;
        view7f0a1057.setOnClickListener(null);
        view7f0a1057 = null;
        view7f0a052c.setOnClickListener(null);
        view7f0a052c = null;
        view7f0a00e7.setOnClickListener(null);
        view7f0a00e7 = null;
    }
}
