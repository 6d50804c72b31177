/*
 * Connects MyPsyCreenshotActivity's six views and sends clicks on five of them to its single
 * onClick, then undoes this on unbind. Each clickable view is looked up once, cast to the field's
 * type, stored in one of the view fields, and given a DebouncingOnClickListener that forwards to
 * target.onClick. mEditImageView is only assigned and gets no listener. unbind nulls the activity
 * fields and then uses the stored views to remove the listeners.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class MyPsyCreenshotActivity_ViewBinding implements Unbinder {
    private MyPsyCreenshotActivity target;

    /**
     * These hold the clickable views separately from the activity's fields, so unbind can still
     * reach them to remove listeners after it has nulled those fields.
     */
    private View view7f0a0542;
    private View view7f0a0546;
    private View view7f0a10d1;
    private View view7f0a05de;
    private View view7f0a06cd;

    public MyPsyCreenshotActivity_ViewBinding(MyPsyCreenshotActivity target) {
        // Searches from the decor view, so the content layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public MyPsyCreenshotActivity_ViewBinding(final MyPsyCreenshotActivity target, View source) {
        this.target = target;

        View view;
        // This is only a type-checked lookup; the editing view gets no click listener.
        target.mEditImageView = Utils.findRequiredViewAsType(source, R.id.activity_main_edit_image, "field 'mEditImageView'", EditImageView.class);
        // The view is found once and used for both the field and the listener; the description
        // names both the field and the method so a missing id is reported against each.
        view = Utils.findRequiredView(source, R.id.item_bianji, "field 'itemBianji' and method 'onClick'");
        target.itemBianji = Utils.castView(view, R.id.item_bianji, "field 'itemBianji'", ImageView.class);
        view7f0a0542 = view;
        // ButterKnife's debouncing listener ignores further clicks, on any view that uses it,
        // until a re-enable it posts on the clicked view has run, so a quick double tap runs
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All five listeners call the same method, which tells the views apart by the
                // clicked view's id.
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_chexiao, "field 'itemChexiao' and method 'onClick'");
        target.itemChexiao = Utils.castView(view, R.id.item_chexiao, "field 'itemChexiao'", ImageView.class);
        view7f0a0546 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tltle_xia, "field 'tvTltleXia' and method 'onClick'");
        target.tvTltleXia = Utils.castView(view, R.id.tv_tltle_xia, "field 'tvTltleXia'", TextView.class);
        view7f0a10d1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_radio, "field 'itemRadio' and method 'onClick'");
        target.itemRadio = Utils.castView(view, R.id.item_radio, "field 'itemRadio'", TextView.class);
        view7f0a05de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.jie_tltle_back, "field 'jieTltleBack' and method 'onClick'");
        target.jieTltleBack = Utils.castView(view, R.id.jie_tltle_back, "field 'jieTltleBack'", ImageView.class);
        view7f0a06cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local before clearing the field, so the resets below still apply to
        // the activity.
        MyPsyCreenshotActivity target = this.target;
        // Calling unbind a second time throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditImageView = null;
        target.itemBianji = null;
        target.itemChexiao = null;
        target.tvTltleXia = null;
        target.itemRadio = null;
        target.jieTltleBack = null;

        // Each listener captures target, so removing it stops the views from keeping the activity
        // reachable; the view fields are then nulled.
        view7f0a0542.setOnClickListener(null);
        view7f0a0542 = null;
        view7f0a0546.setOnClickListener(null);
        view7f0a0546 = null;
        view7f0a10d1.setOnClickListener(null);
        view7f0a10d1 = null;
        view7f0a05de.setOnClickListener(null);
        view7f0a05de = null;
        view7f0a06cd.setOnClickListener(null);
        view7f0a06cd = null;
    }
}
