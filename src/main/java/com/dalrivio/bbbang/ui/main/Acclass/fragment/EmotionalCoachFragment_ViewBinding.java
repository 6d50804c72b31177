/*
 * Connects EmotionalCoachFragment's three view fields to the views in its layout. It also makes
 * the unavailable layout call the fragment's onClick through a debouncing listener. unbind undoes
 * both steps once, nulling the fields and the listener; a second call throws
 * IllegalStateException.
 */
package com.dalrivio.bbbang.ui.main.Acclass.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EmotionalCoachFragment_ViewBinding implements Unbinder {
    private EmotionalCoachFragment target;

    /**
     * Kept so that unbind can remove the click listener from the same view.
     */
    private View llUnnetView;

    public EmotionalCoachFragment_ViewBinding(final EmotionalCoachFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, and the description
        // names the field and the method for the error message.
        view = Utils.findRequiredView(source, R.id.unavaiable_layout, "field 'llUnnet' and method 'onClick'");
        target.llUnnet = Utils.castView(view, R.id.unavaiable_layout, "field 'llUnnet'", LinearLayout.class);
        llUnnetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.recycleMainAcclass = Utils.findRequiredViewAsType(source, R.id.recycle_main_acclass, "field 'recycleMainAcclass'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_main_acclass, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        EmotionalCoachFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so a repeated unbind fails at the check above.
        this.target = null;

        target.llUnnet = null;
        target.recycleMainAcclass = null;
        target.refreshLayout = null;

        llUnnetView.setOnClickListener(null);
        llUnnetView = null;
    }
}
