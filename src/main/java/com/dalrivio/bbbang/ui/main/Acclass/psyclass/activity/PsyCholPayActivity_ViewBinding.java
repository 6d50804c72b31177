/*
 * Connects the three annotated fields of PsyCholPayActivity to views in its window, and sends each
 * view's clicks to the activity's onClick through a DebouncingOnClickListener. Every lookup uses
 * findRequiredView, so construction fails if the layout lacks an id. unbind reverses the wiring
 * exactly once: it nulls the activity's fields, detaches the listeners and drops its own view
 * references. A second call throws.
 */
package com.dalrivio.bbbang.ui.main.Acclass.psyclass.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class PsyCholPayActivity_ViewBinding implements Unbinder {
    private PsyCholPayActivity target;

    /**
     * These view references are kept apart from the activity's fields so that unbind can still
     * remove the click listeners after those fields are nulled.
     */
    private View payView;
    private View wxRelateView;
    private View aliRelateView;

    public PsyCholPayActivity_ViewBinding(PsyCholPayActivity target) {
        // Uses the window's decor view as the root, so all three ids are searched across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public PsyCholPayActivity_ViewBinding(final PsyCholPayActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.psychol_class_pay_pay, "field 'psycholClassPayPay' and method 'onClick'");
        // The same view serves as both the bound field and a click source. castView checks that it
        // really is a TextView before the field is assigned.
        target.psycholClassPayPay = Utils.castView(view, R.id.psychol_class_pay_pay, "field 'psycholClassPayPay'", TextView.class);
        payView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.psychol_class_pay_wx_relate, "field 'psycholClassPayWxRelate' and method 'onClick'");
        target.psycholClassPayWxRelate = Utils.castView(view, R.id.psychol_class_pay_wx_relate, "field 'psycholClassPayWxRelate'", RelativeLayout.class);
        wxRelateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.psychol_class_pay_ali_relate, "field 'psycholClassPayAliRelate' and method 'onClick'");
        target.psycholClassPayAliRelate = Utils.castView(view, R.id.psychol_class_pay_ali_relate, "field 'psycholClassPayAliRelate'", RelativeLayout.class);
        aliRelateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied to a local and the field is nulled first. Any later unbind therefore
        // fails the check above and throws, instead of clearing views that were already released.
        PsyCholPayActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.psycholClassPayPay = null;
        target.psycholClassPayWxRelate = null;
        target.psycholClassPayAliRelate = null;

        payView.setOnClickListener(null);
        payView = null;
        wxRelateView.setOnClickListener(null);
        wxRelateView = null;
        aliRelateView.setOnClickListener(null);
        aliRelateView = null;
    }
}
