/*
 * Connects SettingActivity's annotated fields and click handler to its layout. The constructor
 * finds each view by id, casts it to the field's type and stores it in the activity. For every
 * clickable id it installs a debouncing listener that forwards the tapped view to
 * onViewClicked(View). Each clickable view is also kept in a private View field, so unbind() can
 * detach its listener; rows with a handler but no activity field are held only there. unbind()
 * nulls the activity fields and removes all twelve listeners, and it may run only once.
 */
package com.dalrivio.bbbang.ui.user.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Nulled on the first unbind(); a null value marks the bindings as already released.
     */
    private SettingActivity target;

    /**
     * Click targets are kept only so unbind() can remove their listeners; each is set once in the
     * constructor.
     */
    private View view7f0a012b;

    private View view7f0a00f5;

    private View view7f0a0135;

    private View view7f0a0152;

    private View view7f0a00d5;

    private View view7f0a0156;

    private View view7f0a0155;

    private View view7f0a0154;

    private View view7f0a0153;

    private View view7f0a01c2;

    private View view7f0a0125;

    private View view7f0a00f4;

    /**
     * Searches the activity's window decor view, so the content view must already be set.
     */
    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous listeners capture it, which keeps the activity
     * reachable from its views until unbind() clears those listeners.
     */
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, quoting this description, when the id is
        // absent under source. castView throws when the view is not of the requested type.
        view = Utils.findRequiredView(source, R.id.rl_setting_userinfo, "field 'mGrouCardInfo' and method 'onViewClicked'");
        target.mGrouCardInfo = Utils.castView(view, R.id.rl_setting_userinfo, "field 'mGrouCardInfo'", ViewGroup.class);
        view7f0a0125 = view;
        // DebouncingOnClickListener ignores a click that arrives after an earlier click from any
        // such listener and before the main thread next runs its queue, so a quick double tap
        // reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same sequence for each clickable row: find, cast into the field, remember the view,
        // attach a listener. The description names both field and method, so a missing id reports
        // both.
        view = Utils.findRequiredView(source, R.id.rl_setting_account, "field 'mGroupAccount' and method 'onViewClicked'");
        target.mGroupAccount = Utils.castView(view, R.id.rl_setting_account, "field 'mGroupAccount'", ViewGroup.class);
        view7f0a00f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_setting_tags, "field 'mGroupTags' and method 'onViewClicked'");
        target.mGroupTags = Utils.castView(view, R.id.rl_setting_tags, "field 'mGroupTags'", ViewGroup.class);
        view7f0a012b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_about, "field 'mGrouAbout' and method 'onViewClicked'");
        target.mGrouAbout = Utils.castView(view, R.id.layout_about, "field 'mGrouAbout'", ViewGroup.class);
        view7f0a00d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_setting_cache, "field 'mGrouCache' and method 'onViewClicked'");
        target.mGrouCache = Utils.castView(view, R.id.rl_setting_cache, "field 'mGrouCache'", ViewGroup.class);
        view7f0a0135 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views get no listener, so unbind() only nulls their fields.
        target.mTvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_mine_setting_cache, "field 'mTvCacheSize'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_logout, "field 'mBtnLogout' and method 'onViewClicked'");
        target.mBtnLogout = Utils.castView(view, R.id.btn_logout, "field 'mBtnLogout'", Button.class);
        view7f0a00f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.personAreaText = Utils.findRequiredViewAsType(source, R.id.person_area_text, "field 'personAreaText'", AppCompatTextView.class);
        target.rlMineSettingPrivacy = Utils.findRequiredViewAsType(source, R.id.rl_mine_setting_privacy, "field 'rlMineSettingPrivacy'", RelativeLayout.class);
        target.tv_setting_version_name = Utils.findRequiredViewAsType(source, R.id.tv_setting_version_name, "field 'tv_setting_version_name'", AppCompatTextView.class);
        target.personAddressImage = Utils.findRequiredViewAsType(source, R.id.person_address_image, "field 'personAddressImage'", AppCompatImageView.class);
        target.personAddressText = Utils.findRequiredViewAsType(source, R.id.person_address_text, "field 'personAddressText'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_setting_update, "field 'tvSettingUpdate', method 'onViewClicked', and method 'onViewClicked'");
        target.tvSettingUpdate = Utils.castView(view, R.id.tv_setting_update, "field 'tvSettingUpdate'", TextView.class);
        view7f0a01c2 = view;
        // A tap here runs both handlers in order: first the id switch, then the no-argument
        // onViewClicked().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
                target.onViewClicked();
            }
        });
        // No activity field receives this view; it is held only so its listener can be removed.
        view = Utils.findRequiredView(source, R.id.layout_zan, "method 'onViewClicked'");
        view7f0a0153 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_setting_xieyi, "method 'onViewClicked'");
        view7f0a0155 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_setting_xieyi_pri, "method 'onViewClicked'");
        view7f0a0156 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_setting_feedback, "method 'onViewClicked'");
        view7f0a0154 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_setting_password, "method 'onViewClicked'");
        view7f0a0152 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Throws on a second call because the first call nulled target.
     */
    @Override
    public void unbind() {
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its references to the view tree.
        target.mGrouCardInfo = null;
        target.mGroupAccount = null;
        target.mGroupTags = null;
        target.mGrouAbout = null;
        target.mGrouCache = null;
        target.mTvCacheSize = null;
        target.mBtnLogout = null;
        target.personAreaText = null;
        target.rlMineSettingPrivacy = null;
        target.tv_setting_version_name = null;
        target.personAddressImage = null;
        target.personAddressText = null;
        target.tvSettingUpdate = null;

        // Clearing each listener removes the link from the view back to target that the anonymous
        // listener holds. The held View field is then nulled.
        view7f0a0125.setOnClickListener(null);
        view7f0a0125 = null;
        view7f0a00f5.setOnClickListener(null);
        view7f0a00f5 = null;
        view7f0a012b.setOnClickListener(null);
        view7f0a012b = null;
        view7f0a00d5.setOnClickListener(null);
        view7f0a00d5 = null;
        view7f0a0135.setOnClickListener(null);
        view7f0a0135 = null;
        view7f0a00f4.setOnClickListener(null);
        view7f0a00f4 = null;
        view7f0a01c2.setOnClickListener(null);
        view7f0a01c2 = null;
        view7f0a0153.setOnClickListener(null);
        view7f0a0153 = null;
        view7f0a0155.setOnClickListener(null);
        view7f0a0155 = null;
        view7f0a0156.setOnClickListener(null);
        view7f0a0156 = null;
        view7f0a0154.setOnClickListener(null);
        view7f0a0154 = null;
        view7f0a0152.setOnClickListener(null);
        view7f0a0152 = null;
    }
}
