/*
 * Links CoursePkgInfoFragment's webviewAcclass field to the web_View view and clears it on unbind;
 * findRequiredViewAsType fails if that view is missing or of another type.
 */
package com.dalrivio.bbbang.ui.coursepkg;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.view.CustomWebView;

public class CoursePkgInfoFragment_ViewBinding implements Unbinder {
    private CoursePkgInfoFragment target;

    public CoursePkgInfoFragment_ViewBinding(CoursePkgInfoFragment target, View source) {
        this.target = target;

        target.webviewAcclass = Utils.findRequiredViewAsType(source, R.id.web_View, "field 'webviewAcclass'", CustomWebView.class);
    }

    @Override
    public void unbind() {
        CoursePkgInfoFragment target = this.target;
        // A second unbind throws, since target is cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webviewAcclass = null;
    }
}
