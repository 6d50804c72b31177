/*
 * Binds the tab strip, the pager and the post button of ClassiFicationDetailsActivity, and routes
 * post button clicks to its onViewClicked; unbind reverses this and can run only once.
 */
package com.dalrivio.bbbang.ui.main.miwenmida.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.google.android.material.tabs.TabLayout;

public class ClassiFicationDetailsActivity_ViewBinding implements Unbinder {
    private ClassiFicationDetailsActivity target;

    /**
     * Kept so unbind can remove the click listener set on the post button.
     */
    private View view7f0a0143;

    @UiThread
    public ClassiFicationDetailsActivity_ViewBinding(ClassiFicationDetailsActivity target) {
        // Without an explicit root, views are looked up from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassiFicationDetailsActivity_ViewBinding(final ClassiFicationDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The lookup fails if the id is absent from source, and the typed form also fails on a
        // view of the wrong type; the description string names the field in that error.
        target.classFicationTablayout = Utils.findRequiredViewAsType(source, R.id.class_fication_tablayout, "field 'classFicationTablayout'", TabLayout.class);
        target.classFicationViewpager = Utils.findRequiredViewAsType(source, R.id.class_fication_viewpager, "field 'classFicationViewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.class_fication_img_push, "field 'classFicationImgPush' and method 'onViewClicked'");
        target.classFicationImgPush = Utils.castView(view, R.id.class_fication_img_push, "field 'classFicationImgPush'", ImageView.class);
        view7f0a0143 = view;
        // The debouncing listener drops rapid repeat clicks before forwarding the clicked view to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassiFicationDetailsActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.classFicationTablayout = null;
        target.classFicationViewpager = null;
        target.classFicationImgPush = null;

        view7f0a0143.setOnClickListener(null);
        view7f0a0143 = null;
    }
}
