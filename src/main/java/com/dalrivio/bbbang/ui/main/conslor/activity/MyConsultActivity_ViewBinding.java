/*
 * Connects MyConsultActivity's fields to the views of its layout and routes clicks on four of them
 * to onViewClicked. The constructor finds each view by id under the given root, casts it to the
 * field's type and, for clickable views, keeps a reference and attaches a
 * DebouncingOnClickListener. unbind reverses this and may run only once per binding.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyConsultActivity_ViewBinding implements Unbinder {
    private MyConsultActivity target;

    /**
     * These four views are kept only so that unbind can remove their click listeners.
     */
    private View myConslorBackView;
    private View myConslorMessageView;
    private View itemDatetimeView;
    private View myConsultEmptyCreateView;

    /**
     * Uses the window's decor view as the root, so every id in the activity's layout can be found.
     */
    public MyConsultActivity_ViewBinding(MyConsultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyConsultActivity_ViewBinding(final MyConsultActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given field and method description when the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.my_conslor_back, "field 'myConslorBack' and method 'onViewClicked'");
        target.myConslorBack = Utils.castView(view, R.id.my_conslor_back, "field 'myConslorBack'", ImageView.class);
        myConslorBackView = view;
        // The debouncing listener drops rapid repeat taps before forwarding the click to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_conslor_message, "field 'myConslorMessage' and method 'onViewClicked'");
        target.myConslorMessage = Utils.castView(view, R.id.my_conslor_message, "field 'myConslorMessage'", ImageView.class);
        myConslorMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handlers are found and cast in a single step, so no reference to
        // them is kept here.
        target.myConslorRecycle = Utils.findRequiredViewAsType(source, R.id.my_conslor_recycle, "field 'myConslorRecycle'", RecyclerView.class);
        target.myComsultRefresh = Utils.findRequiredViewAsType(source, R.id.my_comsult_refresh, "field 'myComsultRefresh'", SmartRefreshLayout.class);
        target.myConsultEmptyImg = Utils.findRequiredViewAsType(source, R.id.my_consult_empty_img, "field 'myConsultEmptyImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.item_datetime, "field 'itemDatetime' and method 'onViewClicked'");
        target.itemDatetime = Utils.castView(view, R.id.item_datetime, "field 'itemDatetime'", TextView.class);
        itemDatetimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_consult_empty_create, "field 'myConsultEmptyCreate' and method 'onViewClicked'");
        target.myConsultEmptyCreate = Utils.castView(view, R.id.my_consult_empty_create, "field 'myConsultEmptyCreate'", TextView.class);
        myConsultEmptyCreateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyConsultActivity target = this.target;
        // Clearing target first makes a second unbind call throw instead of running on null
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myConslorBack = null;
        target.myConslorMessage = null;
        target.myConslorRecycle = null;
        target.myComsultRefresh = null;
        target.myConsultEmptyImg = null;
        target.itemDatetime = null;
        target.myConsultEmptyCreate = null;

        // Detaching the listeners releases their references to the activity.
        myConslorBackView.setOnClickListener(null);
        myConslorBackView = null;
        myConslorMessageView.setOnClickListener(null);
        myConslorMessageView = null;
        itemDatetimeView.setOnClickListener(null);
        itemDatetimeView = null;
        myConsultEmptyCreateView.setOnClickListener(null);
        myConsultEmptyCreateView = null;
    }
}
