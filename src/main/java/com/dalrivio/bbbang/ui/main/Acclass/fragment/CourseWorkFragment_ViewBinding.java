/*
 * Binds the views of CourseWorkFragment and routes clicks on the action button to onViewClicked.
 * The constructor looks up the required views by id. For the button it also keeps the view and
 * attaches a debouncing listener. unbind clears the fragment's fields, detaches that listener and
 * drops the stored view.
 */
package com.dalrivio.bbbang.ui.main.Acclass.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class CourseWorkFragment_ViewBinding implements Unbinder {

    private CourseWorkFragment target;

    private View psyWorkDoworkView;

    public CourseWorkFragment_ViewBinding(CourseWorkFragment target, View source) {
        this.target = target;
        target.workName = Utils.findRequiredViewAsType(source, R.id.work_name, "field 'workName'", TextView.class);
        target.psyWorkWeb = Utils.findRequiredViewAsType(source, R.id.psy_work_webview, "field 'psyWorkWeb'", WebView.class);
        target.psyWorkTime = Utils.findRequiredViewAsType(source, R.id.psy_work_time, "field 'psyWorkTime'", TextView.class);
        target.psyWorkState = Utils.findRequiredViewAsType(source, R.id.psy_work_state, "field 'psyWorkState'", TextView.class);
        target.psyWorkPoint = Utils.findRequiredViewAsType(source, R.id.psy_work_point, "field 'psyWorkPoint'", TextView.class);
        View view;
        // Found as a plain View first so the same object can be cast into the field and also kept
        // for removing its listener in unbind.
        view = Utils.findRequiredView(source, R.id.psy_work_dowork, "field 'psyWorkDowork' and method 'onViewClicked'");
        target.psyWorkDowork = Utils.castView(view, R.id.psy_work_dowork, "field 'psyWorkDowork'", TextView.class);
        psyWorkDoworkView = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before passing each click to
        // the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.psyCourseWorkSc = Utils.findRequiredViewAsType(source, R.id.psy_course_work_sc, "field 'psyCourseWorkSc'", RelativeLayout.class);
        target.psyCourseWorkEmpty = Utils.findRequiredViewAsType(source, R.id.psy_course_work_empty, "field 'psyCourseWorkEmpty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CourseWorkFragment target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.workName = null;
        target.psyWorkWeb = null;
        target.psyWorkTime = null;
        target.psyWorkState = null;
        target.psyWorkPoint = null;
        target.psyWorkDowork = null;
        target.psyCourseWorkSc = null;
        target.psyCourseWorkEmpty = null;

        // Removing the listener stops the view from holding the listener object, which refers to
        // the fragment through target.
        psyWorkDoworkView.setOnClickListener(null);
        psyWorkDoworkView = null;
    }
}
