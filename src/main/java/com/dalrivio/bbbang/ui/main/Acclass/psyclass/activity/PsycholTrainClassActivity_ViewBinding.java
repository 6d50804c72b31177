/*
 * Connects PsycholTrainClassActivity's view fields to views found under a root view, and routes
 * four of them to the activity's onClick. The constructor looks up each id and casts the view to
 * its field type. For the clickable views, it also stores the view and installs a debouncing
 * listener that forwards the tap to target.onClick. unbind reverses this by clearing the target,
 * the fields and the listeners, and it can run only once before throwing IllegalStateException.
 */
package com.dalrivio.bbbang.ui.main.Acclass.psyclass.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.view.MyNestedScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PsycholTrainClassActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null here marks the bindings as already cleared.
     */
    private PsycholTrainClassActivity target;

    /**
     * The four clickable views are kept here so unbind can detach their listeners after the
     * activity's fields have been nulled.
     */
    private View view7f0a09b3;
    private View view7f0a09b7;
    private View view7f0a09cd;
    private View view7f0a09b8;

    /**
     * Binds against the decor view of the activity's window, so any id inside the content layout
     * can be found; the layout must already be set.
     */
    public PsycholTrainClassActivity_ViewBinding(PsycholTrainClassActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws with the quoted field description when a view is missing or has
     * the wrong type, so layout and field types must stay in step.
     */
    public PsycholTrainClassActivity_ViewBinding(final PsycholTrainClassActivity target, View source) {
        this.target = target;

        View view;
        target.psyclassRefresh = Utils.findRequiredViewAsType(source, R.id.psyclass_refresh, "field 'psyclassRefresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.psy_class_back_img, "field 'psyClassBackImg' and method 'onClick'");
        target.psyClassBackImg = Utils.castView(view, R.id.psy_class_back_img, "field 'psyClassBackImg'", ImageView.class);
        view7f0a09b3 = view;
        // The debouncing listener filters rapid repeat taps before forwarding the click to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The share id is assigned to the field psyClassSearchImg, matching the activity's
        // declaration.
        view = Utils.findRequiredView(source, R.id.psy_class_share, "field 'psyClassSearchImg' and method 'onClick'");
        target.psyClassSearchImg = Utils.castView(view, R.id.psy_class_share, "field 'psyClassSearchImg'", ImageView.class);
        view7f0a09cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without click handling are only looked up and type-checked; no reference is kept
        // here.
        target.psyClassNestedview = Utils.findRequiredViewAsType(source, R.id.psy_class_nestedview, "field 'psyClassNestedview'", MyNestedScrollView.class);
        target.psyClassViewpager = Utils.findRequiredViewAsType(source, R.id.psy_class_viewpager, "field 'psyClassViewpager'", ViewPager.class);
        target.psyClassMagic = Utils.findRequiredViewAsType(source, R.id.psy_class_magic, "field 'psyClassMagic'", RecyclerView.class);
        target.psyClassHeadfigure = Utils.findRequiredViewAsType(source, R.id.psy_class_headfigure, "field 'psyClassHeadfigure'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.psy_class_buy_line1, "field 'psyClassBuyLine1' and method 'onClick'");
        target.psyClassBuyLine1 = Utils.castView(view, R.id.psy_class_buy_line1, "field 'psyClassBuyLine1'", TextView.class);
        view7f0a09b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.psy_class_buy_line, "field 'psyClassBuyLine' and method 'onClick'");
        target.psyClassBuyLine = Utils.castView(view, R.id.psy_class_buy_line, "field 'psyClassBuyLine'", TextView.class);
        view7f0a09b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PsycholTrainClassActivity target = this.target;
        // A second unbind hits this guard because the target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to views from the bound layout.
        target.psyclassRefresh = null;
        target.psyClassBackImg = null;
        target.psyClassSearchImg = null;
        target.psyClassNestedview = null;
        target.psyClassViewpager = null;
        target.psyClassMagic = null;
        target.psyClassHeadfigure = null;
        target.psyClassBuyLine1 = null;
        target.psyClassBuyLine = null;

        // Listeners are removed so the views no longer hold callbacks into the activity.
        view7f0a09b3.setOnClickListener(null);
        view7f0a09b3 = null;
        view7f0a09cd.setOnClickListener(null);
        view7f0a09cd = null;
        view7f0a09b8.setOnClickListener(null);
        view7f0a09b8 = null;
        view7f0a09b7.setOnClickListener(null);
        view7f0a09b7 = null;
    }
}
