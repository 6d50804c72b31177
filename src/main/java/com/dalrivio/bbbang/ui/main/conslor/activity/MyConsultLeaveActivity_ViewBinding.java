/*
 * Looks up each view of the consult leave screen in a given root view, stores them in the target
 * activity's fields, and routes clicks on five of them to the activity's single
 * onViewClicked(View) handler. The constructor must run after the activity's layout is set,
 * because every lookup is required and throws when an id is absent or the view has another type.
 * The five clickable views are also kept here, so unbind can clear both the activity's fields and
 * their listeners. unbind may be called only once.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class MyConsultLeaveActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which nulls it; a null here marks the bindings as already cleared.
   */
  private MyConsultLeaveActivity target;

  /**
   * Clickable views are kept apart from the activity's fields so unbind can still detach their
   * listeners after those fields are nulled.
   */
  private View consultTimeTvNewView;

  private View leaveCancelImgView;

  private View consultLeaveSubmitView;

  private View consultTimeTvNewEndView;

  private View leaveCancelImgEndView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be set
   * or the required lookups throw.
   */
  public MyConsultLeaveActivity_ViewBinding(MyConsultLeaveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyConsultLeaveActivity_ViewBinding(final MyConsultLeaveActivity target, View source) {
    this.target = target;

    View view;
    target.consultTimeTv = Utils.findRequiredViewAsType(source, R.id.consult_time_tv, "field 'consultTimeTv'", TextView.class);
    // A view that is both a field and a click target is found once untyped and then cast, so a
    // failure message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.consult_time_tv_new, "field 'consultTimeTvNew' and method 'onViewClicked'");
    target.consultTimeTvNew = Utils.castView(view, R.id.consult_time_tv_new, "field 'consultTimeTvNew'", TextView.class);
    consultTimeTvNewView = view;
    // The debouncing listener drops a further click that arrives before the previous one has been
    // dispatched, so a fast double tap reaches onViewClicked once. The activity tells the five
    // sources apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leave_cancel_img, "field 'leaveCancelImg' and method 'onViewClicked'");
    target.leaveCancelImg = Utils.castView(view, R.id.leave_cancel_img, "field 'leaveCancelImg'", ImageView.class);
    leaveCancelImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.leaveEditReason = Utils.findRequiredViewAsType(source, R.id.leave_edit_reason, "field 'leaveEditReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.consult_leave_submit, "field 'consultLeaveSubmit' and method 'onViewClicked'");
    target.consultLeaveSubmit = Utils.castView(view, R.id.consult_leave_submit, "field 'consultLeaveSubmit'", TextView.class);
    consultLeaveSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.consultLeaveImg = Utils.findRequiredViewAsType(source, R.id.consult_leave_img, "field 'consultLeaveImg'", ImageView.class);
    target.leaveSubmitLine = Utils.findRequiredViewAsType(source, R.id.leave_submit_line, "field 'leaveSubmitLine'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.consult_time_tv_new_end, "field 'consultTimeTvNewEnd' and method 'onViewClicked'");
    target.consultTimeTvNewEnd = Utils.castView(view, R.id.consult_time_tv_new_end, "field 'consultTimeTvNewEnd'", TextView.class);
    consultTimeTvNewEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.consultLeaveImgEnd = Utils.findRequiredViewAsType(source, R.id.consult_leave_img_end, "field 'consultLeaveImgEnd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.leave_cancel_img_end, "field 'leaveCancelImgEnd' and method 'onViewClicked'");
    target.leaveCancelImgEnd = Utils.castView(view, R.id.leave_cancel_img_end, "field 'leaveCancelImgEnd'", ImageView.class);
    leaveCancelImgEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.consultTimeTvNewEndRelate = Utils.findRequiredViewAsType(source, R.id.consult_time_tv_new_end_relate, "field 'consultTimeTvNewEndRelate'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field first makes a second call hit the exception instead
    // of clearing twice.
    MyConsultLeaveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.consultTimeTv = null;
    target.consultTimeTvNew = null;
    target.leaveCancelImg = null;
    target.leaveEditReason = null;
    target.consultLeaveSubmit = null;
    target.consultLeaveImg = null;
    target.leaveSubmitLine = null;
    target.consultTimeTvNewEnd = null;
    target.consultLeaveImgEnd = null;
    target.leaveCancelImgEnd = null;
    target.consultTimeTvNewEndRelate = null;

    // Removing the listeners stops the views from referencing the anonymous listeners, which hold
    // the activity.
    consultTimeTvNewView.setOnClickListener(null);
    consultTimeTvNewView = null;
    leaveCancelImgView.setOnClickListener(null);
    leaveCancelImgView = null;
    consultLeaveSubmitView.setOnClickListener(null);
    consultLeaveSubmitView = null;
    consultTimeTvNewEndView.setOnClickListener(null);
    consultTimeTvNewEndView = null;
    leaveCancelImgEndView.setOnClickListener(null);
    leaveCancelImgEndView = null;
  }
}
