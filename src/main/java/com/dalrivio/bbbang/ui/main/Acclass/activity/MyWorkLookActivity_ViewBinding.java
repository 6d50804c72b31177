/*
 * Binds MyWorkLookActivity's annotated view fields to views found by id under a root view. It
 * routes clicks on img_close and tv_close to onViewClicked through debounced listeners. The
 * one-argument constructor uses the activity window's decor view as the root. unbind nulls every
 * bound field, detaches both listeners and drops the activity reference.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class MyWorkLookActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private MyWorkLookActivity target;

    /**
     * The two clickable views are kept so unbind can remove their listeners after the target's
     * fields are nulled.
     */
    private View imgCloseView;
    private View tvCloseView;

    public MyWorkLookActivity_ViewBinding(MyWorkLookActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyWorkLookActivity_ViewBinding(final MyWorkLookActivity target, View source) {
        this.target = target;

        View view;
        // A missing view, or one of the wrong type, throws, with the quoted description naming the
        // field in the message.
        target.workImgRecycle = Utils.findRequiredViewAsType(source, R.id.work_img_recycle, "field 'workImgRecycle'", RecyclerView.class);
        target.workTv = Utils.findRequiredViewAsType(source, R.id.work_tv, "field 'workTv'", TextView.class);
        // One lookup serves both the field and the click method, so the description names both.
        view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
        target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
        imgCloseView = view;
        // DebouncingOnClickListener ignores a click that follows another too closely, so fast
        // double taps do not flip isopen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
        target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
        tvCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.discussRecycle = Utils.findRequiredViewAsType(source, R.id.discuss_recycle, "field 'discussRecycle'", RecyclerView.class);
        target.pinglunLine = Utils.findRequiredViewAsType(source, R.id.pinglun_line, "field 'pinglunLine'", LinearLayout.class);
        target.itemWoke = Utils.findRequiredViewAsType(source, R.id.item_woke, "field 'itemWoke'", RelativeLayout.class);
        target.psyWorkXian = Utils.findRequiredViewAsType(source, R.id.psy_work_xian, "field 'psyWorkXian'", TextView.class);
        target.worktime = Utils.findRequiredViewAsType(source, R.id.worktime, "field 'worktime'", TextView.class);
    }

    @Override
    public void unbind() {
        MyWorkLookActivity target = this.target;
        // A second unbind throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.workImgRecycle = null;
        target.workTv = null;
        target.imgClose = null;
        target.tvClose = null;
        target.discussRecycle = null;
        target.pinglunLine = null;
        target.itemWoke = null;
        target.psyWorkXian = null;
        target.worktime = null;

        // Removing the listeners stops these views from holding the activity through the anonymous
        // listener classes.
        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
        tvCloseView.setOnClickListener(null);
        tvCloseView = null;
    }
}
