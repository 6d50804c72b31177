/*
 * Binds and releases the one RecyclerView field of PsycholCourseFragment: the constructor finds
 * psy_class_recycle in the source view and stores it on the target, and unbind() sets the field
 * back to null.
 */
package com.dalrivio.bbbang.ui.main.Acclass.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

/**
 * @desc：心理课程
 */
public class PsycholCourseFragment_ViewBinding implements Unbinder {
    private PsycholCourseFragment target;

    public PsycholCourseFragment_ViewBinding(PsycholCourseFragment target, View source) {
        this.target = target;

        target.psyClassRecycle = Utils.findRequiredViewAsType(source, R.id.psy_class_recycle, "field 'psyClassRecycle'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PsycholCourseFragment target = this.target;
        // Clearing target before the field is nulled means a second unbind() call throws instead
        // of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.psyClassRecycle = null;
    }
}
