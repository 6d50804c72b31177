/*
 * Binds MyPsyCLassFragment's list and empty image to the views with matching ids, and throws if
 * either view is missing or has another type. unbind nulls both fields and works only once; a
 * second call throws IllegalStateException.
 */
package com.dalrivio.bbbang.ui.main.Acclass.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class MyPsyCLassFragment_ViewBinding implements Unbinder {
    private MyPsyCLassFragment target;

    public MyPsyCLassFragment_ViewBinding(MyPsyCLassFragment target, View source) {
        this.target = target;

        target.psyClassFragmentRc = Utils.findRequiredViewAsType(source, R.id.psy_class_fragment_rc, "field 'psyClassFragmentRc'", RecyclerView.class);
        target.psyClassEmpty = Utils.findRequiredViewAsType(source, R.id.class_list_empty, "field 'psyClassEmpty'", ImageView.class);
    }

    @Override
    public void unbind() {
        MyPsyCLassFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated call fails at the check.
        this.target = null;

        target.psyClassFragmentRc = null;
        target.psyClassEmpty = null;
    }
}
