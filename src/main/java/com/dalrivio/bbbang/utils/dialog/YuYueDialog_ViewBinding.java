/*
 * Connects YuYueDialog to its layout. The constructor looks up each bound view by id in the dialog
 * window's decor view and stores it in the dialog's field. For the five clickable ids it also
 * installs a listener that forwards to the dialog's onClick, and keeps those views here so unbind
 * can detach their listeners. unbind clears every field and listener once and fails if called
 * again.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class YuYueDialog_ViewBinding implements Unbinder {
    private YuYueDialog target;

    private View viewMorning;
    private View viewAfter;
    private View viewEvein;
    private View viewYuyue;
    private View viewClose;

    /**
     * Uses the window's decor view as the root, so the dialog's content must already be set when
     * this runs.
     */
    public YuYueDialog_ViewBinding(YuYueDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView and findRequiredViewAsType throw if an id is missing or, for the typed
     * form, has the wrong class. A layout lacking any of these ten ids therefore fails here rather
     * than later.
     */
    public YuYueDialog_ViewBinding(final YuYueDialog target, View source) {
        this.target = target;

        target.yuyueMonth = Utils.findRequiredViewAsType(source, R.id.yuyue_month, "field 'yuyueMonth'", TextView.class);
        target.yuyueRecyc = Utils.findRequiredViewAsType(source, R.id.yuyue_recyc, "field 'yuyueRecyc'", RecyclerView.class);
        target.yuyueTv = Utils.findRequiredViewAsType(source, R.id.yuyue_tv, "field 'yuyueTv'", TextView.class);
        // For clickable ids the view is fetched once, cast into the field and also kept locally so
        // its listener can be removed in unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.yuyue_morning, "field 'yuyueMorning' and method 'onClick'");
        target.yuyueMorning = Utils.castView(view, R.id.yuyue_morning, "field 'yuyueMorning'", TextView.class);
        viewMorning = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick. doClick
        // hands the view to onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yuyue_after, "field 'yuyueAfter' and method 'onClick'");
        target.yuyueAfter = Utils.castView(view, R.id.yuyue_after, "field 'yuyueAfter'", TextView.class);
        viewAfter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yuyue_evein, "field 'yuyueEvein' and method 'onClick'");
        target.yuyueEvein = Utils.castView(view, R.id.yuyue_evein, "field 'yuyueEvein'", TextView.class);
        viewEvein = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Not clickable, so only the field is set.
        target.yuyueLine = Utils.findRequiredViewAsType(source, R.id.yuyue_line, "field 'yuyueLine'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.yuyue_yuyue, "field 'yuyueYuyue' and method 'onClick'");
        target.yuyueYuyue = Utils.castView(view, R.id.yuyue_yuyue, "field 'yuyueYuyue'", TextView.class);
        viewYuyue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.yuyueTimeRecyc = Utils.findRequiredViewAsType(source, R.id.yuyue_time_recyc, "field 'yuyueTimeRecyc'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.yuyue_close, "field 'yuyueClose' and method 'onClick'");
        target.yuyueClose = Utils.castView(view, R.id.yuyue_close, "field 'yuyueClose'", ImageView.class);
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read and cleared first, so a second call finds null and throws instead of
        // running on detached views.
        YuYueDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the dialog's fields drops its references to the views; any dialog method that
        // touches them afterwards gets null.
        target.yuyueMonth = null;
        target.yuyueRecyc = null;
        target.yuyueTv = null;
        target.yuyueMorning = null;
        target.yuyueAfter = null;
        target.yuyueEvein = null;
        target.yuyueLine = null;
        target.yuyueYuyue = null;
        target.yuyueTimeRecyc = null;
        target.yuyueClose = null;

        // Removing each listener stops clicks from reaching the dialog after unbinding.
        viewMorning.setOnClickListener(null);
        viewMorning = null;
        viewAfter.setOnClickListener(null);
        viewAfter = null;
        viewEvein.setOnClickListener(null);
        viewEvein = null;
        viewYuyue.setOnClickListener(null);
        viewYuyue = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
