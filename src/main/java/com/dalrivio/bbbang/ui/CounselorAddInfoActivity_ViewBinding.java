/*
 * Connects CounselorAddInfoActivity's fields and click handler to views found under a given root
 * view, and later detaches them. The constructor looks up the two text inputs and the get-code
 * label. It stores the label and the submit view in the two view fields and gives each a
 * debouncing listener that forwards to onViewClicked. unbind reverses this by clearing the
 * target's fields and both listeners.
 */
package com.dalrivio.bbbang.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class CounselorAddInfoActivity_ViewBinding implements Unbinder {
    private CounselorAddInfoActivity target;

    private View view7f090445;
    private View view7f090490;

    /**
     * Uses the activity's window decor view as the search root, so the content view must already
     * be set, or the required lookups throw.
     */
    public CounselorAddInfoActivity_ViewBinding(CounselorAddInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CounselorAddInfoActivity_ViewBinding(final CounselorAddInfoActivity target, View source) {
        this.target = target;

        View view;
        target.etAddinfoMoblenum = Utils.findRequiredViewAsType(source, R.id.et_addinfo_moblenum, "field 'etAddinfoMoblenum'", EditText.class);
        target.etAddinfoVcode = Utils.findRequiredViewAsType(source, R.id.et_addinfo_vcode, "field 'etAddinfoVcode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_addinfo_getvcode, "field 'tvAddinfoGetvcode' and method 'onViewClicked'");
        target.tvAddinfoGetvcode = Utils.castView(view, R.id.tv_addinfo_getvcode, "field 'tvAddinfoGetvcode'", TextView.class);
        // Kept so that unbind can remove the listener from this same view.
        view7f090445 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The submit view has only a click method and no field, so it is looked up without a cast
        // and is reachable only through view7f090490.
        view = Utils.findRequiredView(source, R.id.tv_addinfo_submit, "method 'onViewClicked'");
        view7f090490 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CounselorAddInfoActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etAddinfoMoblenum = null;
        target.etAddinfoVcode = null;
        target.tvAddinfoGetvcode = null;

        view7f090445.setOnClickListener(null);
        view7f090445 = null;
        view7f090490.setOnClickListener(null);
        view7f090490 = null;
    }
}
