/*
 * Binds MyConsultWorkActivity's back icon, new-create text, list and empty-state image to its
 * fields, and sends clicks on the first two to the activity's onViewClicked. The constructor does
 * all the lookups and wiring at once. unbind undoes it, and it can run only once per binding.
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

public class MyConsultWorkActivity_ViewBinding implements Unbinder {
    private MyConsultWorkActivity target;

    /**
     * These views are kept only so unbind can detach their click listeners after the target's
     * fields have been cleared.
     */
    private View myConslorWorkBackView;
    private View myConslorWorkNewcreateView;

    public MyConsultWorkActivity_ViewBinding(MyConsultWorkActivity target) {
        // The views are looked up in the window's decor view, so the activity must set its content
        // before this binding is built.
        this(target, target.getWindow().getDecorView());
    }

    public MyConsultWorkActivity_ViewBinding(final MyConsultWorkActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.my_conslor_work_back, "field 'myConslorWorkBack' and method 'onViewClicked'");
        target.myConslorWorkBack = Utils.castView(view, R.id.my_conslor_work_back, "field 'myConslorWorkBack'", ImageView.class);
        myConslorWorkBackView = view;
        // A debouncing listener drops rapid repeat taps, so one burst of taps gives one
        // onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Both clickable views share this handler, and the activity tells them apart by
                // the clicked view's id.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_conslor_work_newcreate, "field 'myConslorWorkNewcreate' and method 'onViewClicked'");
        target.myConslorWorkNewcreate = Utils.castView(view, R.id.my_conslor_work_newcreate, "field 'myConslorWorkNewcreate'", TextView.class);
        myConslorWorkNewcreateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views without a click handler are found and cast in a single step, and nothing else is
        // kept for them.
        target.consultWorkRecycleview = Utils.findRequiredViewAsType(source, R.id.consult_work_recycleview, "field 'consultWorkRecycleview'", RecyclerView.class);
        target.myConsultEmptyImg = Utils.findRequiredViewAsType(source, R.id.my_consult_empty_img, "field 'myConsultEmptyImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        MyConsultWorkActivity target = this.target;
        // A second unbind throws. The target is cleared before its fields so that any later call
        // fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myConslorWorkBack = null;
        target.myConslorWorkNewcreate = null;
        target.consultWorkRecycleview = null;
        target.myConsultEmptyImg = null;

        // The listeners hold the activity, so they are removed to release it along with the views.
        myConslorWorkBackView.setOnClickListener(null);
        myConslorWorkBackView = null;
        myConslorWorkNewcreateView.setOnClickListener(null);
        myConslorWorkNewcreateView = null;
    }
}
