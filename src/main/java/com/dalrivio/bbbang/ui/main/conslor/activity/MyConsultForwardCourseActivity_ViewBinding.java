/*
 * Binds the three views of MyConsultForwardCourseActivity and sends the back icon's taps to its
 * onViewClicked. unbind clears those fields and the listener, and may run only once.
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

/**
 * Binds the room picker of the course forward screen. The back icon has no field and is bound
 * only for its click.
 */
public class MyConsultForwardCourseActivity_ViewBinding implements Unbinder {
  private MyConsultForwardCourseActivity target;

  /**
   * The only reference to the back icon, held so unbind can detach its listener.
   */
  private View viewBack;

  public MyConsultForwardCourseActivity_ViewBinding(MyConsultForwardCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing from source or the view has a different type.
   */
  public MyConsultForwardCourseActivity_ViewBinding(final MyConsultForwardCourseActivity target,
      View source) {
    this.target = target;

    View view;
    target.myConsultDetailTitle = Utils.findRequiredViewAsType(source, R.id.my_consult_detail_title, "field 'myConsultDetailTitle'", TextView.class);
    target.forwardCourseRecycle = Utils.findRequiredViewAsType(source, R.id.forward_course_recycle, "field 'forwardCourseRecycle'", RecyclerView.class);
    target.myConsultEmptyImg = Utils.findRequiredViewAsType(source, R.id.my_consult_empty_img, "field 'myConsultEmptyImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_conslor_detail_back, "method 'onViewClicked'");
    viewBack = view;
    // Debounced, so rapid repeat taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyConsultForwardCourseActivity target = this.target;
    // target also serves as the already-unbound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myConsultDetailTitle = null;
    target.forwardCourseRecycle = null;
    target.myConsultEmptyImg = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
