/*
 * Binds GuiMiBangActivity's view fields to views found under a root view and sends clicks from
 * seven views to the activity's one onViewClicked(View) handler, which has to tell them apart by
 * view id. The one-argument constructor looks views up in the window's decor view, so it can only
 * work once the activity's content view is set. Each clickable view is kept in its own field so
 * that unbind() can detach its listener later. unbind() clears the activity's bound fields and
 * those listeners, and calling it a second time throws IllegalStateException.
 */
package com.dalrivio.bbbang.ui.user.scholarship.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.view.CircleImageView;

public class GuiMiBangActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in here; unbind() sets it to null and uses that null as its
     * sign that bindings are already cleared.
     */
    private GuiMiBangActivity target;

    /**
     * This field and the six View fields below are kept only so that unbind() can remove each
     * click listener; the activity never reads them.
     */
    private View view7f0a044a;

    private View view7f0a0fa1;

    private View view7f0a0453;

    private View view7f0a044e;

    private View view7f0a0451;

    private View view7f0a0449;

    private View view7f0a1058;

    public GuiMiBangActivity_ViewBinding(GuiMiBangActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredViewAsType throws if the root has no view with the id, or if the view has the
     * wrong type, and puts the quoted description into that error, so the layout must contain
     * every id used here.
     */
    public GuiMiBangActivity_ViewBinding(final GuiMiBangActivity target, View source) {
        this.target = target;

        View view;
        target.guimiYaoqingNum = Utils.findRequiredViewAsType(source, R.id.guimi_yaoqing_num, "field 'guimiYaoqingNum'", TextView.class);
        target.guimiMoneyNum = Utils.findRequiredViewAsType(source, R.id.guimi_money_num, "field 'guimiMoneyNum'", TextView.class);
        target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", CircleImageView.class);
        target.guimiHelpTv = Utils.findRequiredViewAsType(source, R.id.guimi_help_tv, "field 'guimiHelpTv'", TextView.class);
        target.guimiSubRecycleview = Utils.findRequiredViewAsType(source, R.id.guimi_sub_recycleview, "field 'guimiSubRecycleview'", RecyclerView.class);
        // guimiHelpRelate is both a field and a click target, so it is found once as a plain View,
        // cast to LinearLayout for the field, and then given a listener.
        view = Utils.findRequiredView(source, R.id.guimi_help_relate, "field 'guimiHelpRelate' and method 'onViewClicked'");
        target.guimiHelpRelate = Utils.castView(view, R.id.guimi_help_relate, "field 'guimiHelpRelate'", LinearLayout.class);
        view7f0a044a = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until it re-enables
        // itself on a later main-thread message, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining six views only take clicks; no activity field points at them, and every
        // one routes to the same onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_guimi_back, "method 'onViewClicked'");
        view7f0a0fa1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.guimi_yaoqing_relate, "method 'onViewClicked'");
        view7f0a0453 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.guimi_money_relate, "method 'onViewClicked'");
        view7f0a044e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.guimi_wechat_invitation, "method 'onViewClicked'");
        view7f0a0451 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.guimi_face_invitation, "method 'onViewClicked'");
        view7f0a0449 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_money, "method 'onViewClicked'");
        view7f0a1058 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local before this.target is cleared, so its fields can still
        // be nulled after the guard is set.
        GuiMiBangActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.guimiYaoqingNum = null;
        target.guimiMoneyNum = null;
        target.headImg = null;
        target.guimiHelpTv = null;
        target.guimiSubRecycleview = null;
        target.guimiHelpRelate = null;

        // Removing each listener drops the anonymous listener's captured reference to the
        // activity, so a view that outlives the activity no longer keeps it reachable.
        view7f0a044a.setOnClickListener(null);
        view7f0a044a = null;
        view7f0a0fa1.setOnClickListener(null);
        view7f0a0fa1 = null;
        view7f0a0453.setOnClickListener(null);
        view7f0a0453 = null;
        view7f0a044e.setOnClickListener(null);
        view7f0a044e = null;
        view7f0a0451.setOnClickListener(null);
        view7f0a0451 = null;
        view7f0a0449.setOnClickListener(null);
        view7f0a0449 = null;
        view7f0a1058.setOnClickListener(null);
        view7f0a1058 = null;
    }
}
