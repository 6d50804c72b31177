/*
 * Assigns MyConsultTimeActivity's five annotated view fields from views found by id under a root
 * view. unbind nulls them again, and a second unbind throws. No click listeners are set.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class MyConsultTimeActivity_ViewBinding implements Unbinder {
    private MyConsultTimeActivity target;

    public MyConsultTimeActivity_ViewBinding(MyConsultTimeActivity target) {
        // Uses the decor view as the root; onCreate sets the layout with setContentWithTitle
        // before calling ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public MyConsultTimeActivity_ViewBinding(MyConsultTimeActivity target, View source) {
        this.target = target;

        // A missing id or a wrong view type throws, so the layout must contain all five views.
        target.myConsultTimeProgress = Utils.findRequiredViewAsType(source, R.id.my_consult_time_progress, "field 'myConsultTimeProgress'", ProgressBar.class);
        target.myConsultTimeProgressTv = Utils.findRequiredViewAsType(source, R.id.my_consult_time_progress_tv, "field 'myConsultTimeProgressTv'", TextView.class);
        target.myConsultTimeRecycle = Utils.findRequiredViewAsType(source, R.id.my_consult_time_recycle, "field 'myConsultTimeRecycle'", RecyclerView.class);
        target.myConsultEmptyImg = Utils.findRequiredViewAsType(source, R.id.my_consult_empty_img, "field 'myConsultEmptyImg'", ImageView.class);
        target.progress_line = Utils.findRequiredViewAsType(source, R.id.progress_line, "field 'progress_line'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyConsultTimeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeated unbind hits the exception above.
        this.target = null;

        target.myConsultTimeProgress = null;
        target.myConsultTimeProgressTv = null;
        target.myConsultTimeRecycle = null;
        target.myConsultEmptyImg = null;
        target.progress_line = null;
    }
}
