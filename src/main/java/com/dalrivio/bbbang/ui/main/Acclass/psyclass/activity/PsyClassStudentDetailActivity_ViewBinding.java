/*
 * Binds four view fields of PsyClassStudentDetailActivity from its window, and routes clicks on
 * the back and share ids to the activity's onClick via DebouncingOnClickListener. The back and
 * share views are held only here, so unbind can detach their listeners. unbind works once: it
 * nulls the four fields and removes both listeners, and a second call throws
 * IllegalStateException.
 */
package com.dalrivio.bbbang.ui.main.Acclass.psyclass.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class PsyClassStudentDetailActivity_ViewBinding implements Unbinder {
    private PsyClassStudentDetailActivity target;

    private View backView;
    private View shareView;

    public PsyClassStudentDetailActivity_ViewBinding(PsyClassStudentDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PsyClassStudentDetailActivity_ViewBinding(final PsyClassStudentDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not the declared type,
        // so the activity must have set its content before binding.
        target.studentDetailTitle = Utils.findRequiredViewAsType(source, R.id.student_detail_title, "field 'studentDetailTitle'", TextView.class);
        target.studentDetailRecycle = Utils.findRequiredViewAsType(source, R.id.student_detail_recycle, "field 'studentDetailRecycle'", RecyclerView.class);
        target.studentDetailLine = Utils.findRequiredViewAsType(source, R.id.student_detail_line, "field 'studentDetailLine'", LinearLayout.class);
        target.studentDetailMenu1 = Utils.findRequiredViewAsType(source, R.id.student_detail_menu1, "field 'studentDetailMenu1'", TextView.class);
        // This view is looked up only to wire the click, which is why the description names just
        // the method and no field receives it.
        view = Utils.findRequiredView(source, R.id.student_detail_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.student_detail_share, "method 'onClick'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is cleared before the fields are, so a repeated unbind fails the null check
        // instead of touching stale references.
        PsyClassStudentDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.studentDetailTitle = null;
        target.studentDetailRecycle = null;
        target.studentDetailLine = null;
        target.studentDetailMenu1 = null;

        backView.setOnClickListener(null);
        backView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
