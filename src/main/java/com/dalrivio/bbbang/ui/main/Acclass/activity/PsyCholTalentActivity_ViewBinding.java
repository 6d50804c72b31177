/*
 * Binds the activity's views from the layout into its fields and routes clicks on the back, search
 * and VIP images to its single onClick. Binding happens in the constructor. unbind clears the
 * fields and listeners and may run only once.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PsyCholTalentActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private PsyCholTalentActivity target;

    /**
     * Each clickable view is kept so unbind can remove its listener.
     */
    private View view2131362427;
    private View view2131362463;
    private View view2131364132;

    @UiThread
    public PsyCholTalentActivity_ViewBinding(PsyCholTalentActivity target) {
        // Uses the window's decor view as the root that the ids are searched under.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PsyCholTalentActivity_ViewBinding(final PsyCholTalentActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is absent from source or the view has another
        // type, so a layout without these ids breaks construction.
        target.talentItemtypeRecycle = Utils.findRequiredViewAsType(source, R.id.talent_itemtype_recycle, "field 'talentItemtypeRecycle'", RecyclerView.class);
        target.talentItemcourseRecycle = Utils.findRequiredViewAsType(source, R.id.talent_itemcourse_recycle, "field 'talentItemcourseRecycle'", RecyclerView.class);
        target.talentItemcourseRefresh = Utils.findRequiredViewAsType(source, R.id.talent_itemcourse_refresh, "field 'talentItemcourseRefresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.course_back_img, "field 'courseBackImg' and method 'onClick'");
        target.courseBackImg = Utils.castView(view, R.id.course_back_img, "field 'courseBackImg'", ImageView.class);
        view2131362427 = view;
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending, then calls the activity's shared onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.course_search_img, "field 'courseSearchImg' and method 'onClick'");
        target.courseSearchImg = Utils.castView(view, R.id.course_search_img, "field 'courseSearchImg'", ImageView.class);
        view2131362463 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.open_vip_tv, "field 'openVipTv' and method 'onClick'");
        target.openVipTv = Utils.castView(view, R.id.open_vip_tv, "field 'openVipTv'", ImageView.class);
        view2131364132 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PsyCholTalentActivity target = this.target;
        // A second call throws, since the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.talentItemtypeRecycle = null;
        target.talentItemcourseRecycle = null;
        target.talentItemcourseRefresh = null;
        target.courseBackImg = null;
        target.courseSearchImg = null;
        target.openVipTv = null;

        // Removing the listeners drops the anonymous listeners' references to the activity.
        view2131362427.setOnClickListener(null);
        view2131362427 = null;
        view2131362463.setOnClickListener(null);
        view2131362463 = null;
        view2131364132.setOnClickListener(null);
        view2131364132 = null;
    }
}
