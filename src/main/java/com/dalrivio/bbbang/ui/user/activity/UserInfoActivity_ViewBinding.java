/*
 * Binds the views of a user profile screen to fields of UserInfoActivity and sends clicks on six
 * of them to one handler. The constructor looks up each id under a root view and casts it to the
 * field's type. For each clickable view it keeps a reference and attaches a debouncing listener
 * that calls the activity's onViewClicked. unbind reverses all of this and may run only once per
 * binding.
 */
package com.dalrivio.bbbang.ui.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.view.CircleImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as already cleared, which unbind checks
     * before doing anything.
     */
    private UserInfoActivity target;

    /**
     * Each of these six fields keeps a clickable view only so unbind can detach its listener
     * later. The save view stored in view7f0a10d7 has no activity field, so this is its only
     * reference.
     */
    private View view7f0a10d9;
    private View view7f0a0141;
    private View view7f0a037a;
    private View view7f0a0379;
    private View view7f0a037b;
    private View view7f0a10d7;

    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        // Uses the window's decor view as the lookup root, so every required id must already be in
        // the content view when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        View view;
        // The view is fetched once and reused as both the typed field and the click target. The
        // description string names the field and method for the error raised if the id is absent.
        view = Utils.findRequiredView(source, R.id.tv_userinfo_vip, "field 'tvUserinfoVip' and method 'onViewClicked'");
        target.tvUserinfoVip = Utils.castView(view, R.id.tv_userinfo_vip, "field 'tvUserinfoVip'", TextView.class);
        view7f0a10d9 = view;
        // A debouncing listener filters rapid repeated clicks before doClick runs, so one tap does
        // not start the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six listeners forward the clicked view to the same onViewClicked, so the
                // activity has to tell them apart by that view.
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are found and cast in one call, and no extra reference is
        // kept for them.
        target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_userinfo_id, "field 'tvUserId'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_userinfo, "field 'scrollView'", ScrollView.class);
        target.tvUserinfoTip = Utils.findRequiredViewAsType(source, R.id.tv_userinfo_tip, "field 'tvUserinfoTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.civ_userinfo_head, "field 'civUserinfoHead' and method 'onViewClicked'");
        target.civUserinfoHead = Utils.castView(view, R.id.civ_userinfo_head, "field 'civUserinfoHead'", CircleImageView.class);
        view7f0a0141 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvUserinfoName = Utils.findRequiredViewAsType(source, R.id.tv_userinfo_name, "field 'tvUserinfoName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.et_userinfo_nikename, "field 'etUserinfoNikename' and method 'onViewClicked'");
        target.etUserinfoNikename = Utils.castView(view, R.id.et_userinfo_nikename, "field 'etUserinfoNikename'", EditText.class);
        view7f0a037a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_userinfo_sign, "field 'etUserinfoSign' and method 'onViewClicked'");
        target.etUserinfoSign = Utils.castView(view, R.id.et_userinfo_sign, "field 'etUserinfoSign'", EditText.class);
        view7f0a037b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_userinfo_address, "field 'etUserinfoAddress' and method 'onViewClicked'");
        target.etUserinfoAddress = Utils.castView(view, R.id.et_userinfo_address, "field 'etUserinfoAddress'", EditText.class);
        view7f0a0379 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The save view is bound only for its click; nothing on the activity stores it.
        view = Utils.findRequiredView(source, R.id.tv_userinfo_save, "method 'onViewClicked'");
        view7f0a10d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local first so the activity's fields can still be cleared after this.target
        // is set to null.
        UserInfoActivity target = this.target;
        // A second unbind finds a null target and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields stops the activity from holding views after unbinding.
        target.tvUserinfoVip = null;
        target.tvUserId = null;
        target.scrollView = null;
        target.tvUserinfoTip = null;
        target.civUserinfoHead = null;
        target.tvUserinfoName = null;
        target.etUserinfoNikename = null;
        target.etUserinfoSign = null;
        target.etUserinfoAddress = null;

        // Each listener captures the activity, so it is removed before the stored view reference
        // is dropped.
        view7f0a10d9.setOnClickListener(null);
        view7f0a10d9 = null;
        view7f0a0141.setOnClickListener(null);
        view7f0a0141 = null;
        view7f0a037a.setOnClickListener(null);
        view7f0a037a = null;
        view7f0a037b.setOnClickListener(null);
        view7f0a037b = null;
        view7f0a0379.setOnClickListener(null);
        view7f0a0379 = null;
        view7f0a10d7.setOnClickListener(null);
        view7f0a10d7 = null;
    }
}
