/*
 * Finds the nine views of the leave approval screen inside a root view and stores them in the
 * activity's annotated fields. The agree and disagree buttons are wired to the activity's
 * onViewClicked(View). Every lookup is required, so a missing id or a view of another type throws
 * during construction. unbind reverses this once: it nulls the fields, detaches the two click
 * listeners and refuses a second call.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class MyConsultLeaveApprovalActivity_ViewBinding implements Unbinder {
  private MyConsultLeaveApprovalActivity target;

  /**
   * Kept only so unbind can remove the listener after the activity's field has been nulled.
   */
  private View leaveApprovalSubmitView;

  private View leaveApprovalCancelView;

  public MyConsultLeaveApprovalActivity_ViewBinding(MyConsultLeaveApprovalActivity target) {
    // The activity's content view must be set before this runs, because the decor view is the root
    // that is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MyConsultLeaveApprovalActivity_ViewBinding(final MyConsultLeaveApprovalActivity target,
      View source) {
    this.target = target;

    View view;
    target.approvalReasonTime = Utils.findRequiredViewAsType(source, R.id.approval_reason_time, "field 'approvalReasonTime'", TextView.class);
    target.approvalReasonNewtime = Utils.findRequiredViewAsType(source, R.id.approval_reason_newtime, "field 'approvalReasonNewtime'", TextView.class);
    target.approvalReason = Utils.findRequiredViewAsType(source, R.id.approval_reason, "field 'approvalReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.leave_approval_submit, "field 'leaveApprovalSubmit' and method 'onViewClicked'");
    target.leaveApprovalSubmit = Utils.castView(view, R.id.leave_approval_submit, "field 'leaveApprovalSubmit'", TextView.class);
    leaveApprovalSubmitView = view;
    // Both buttons share one handler, and onViewClicked switches on the view id, so agree and
    // disagree differ only by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leave_approval_cancel, "field 'leaveApprovalCancel' and method 'onViewClicked'");
    target.leaveApprovalCancel = Utils.castView(view, R.id.leave_approval_cancel, "field 'leaveApprovalCancel'", TextView.class);
    leaveApprovalCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.approvalReasonUser = Utils.findRequiredViewAsType(source, R.id.approval_reason_user, "field 'approvalReasonUser'", TextView.class);
    target.leaveSubmitToastTv = Utils.findRequiredViewAsType(source, R.id.leave_submit_toast_tv, "field 'leaveSubmitToastTv'", TextView.class);
    target.leaveSubmitToastTv1 = Utils.findRequiredViewAsType(source, R.id.leave_submit_toast_tv1, "field 'leaveSubmitToastTv1'", TextView.class);
    target.leaveSubmitLine = Utils.findRequiredViewAsType(source, R.id.leave_submit_line, "field 'leaveSubmitLine'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyConsultLeaveApprovalActivity target = this.target;
    // A null target means unbind already ran. The field is nulled before clearing, so a repeated
    // call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.approvalReasonTime = null;
    target.approvalReasonNewtime = null;
    target.approvalReason = null;
    target.leaveApprovalSubmit = null;
    target.leaveApprovalCancel = null;
    target.approvalReasonUser = null;
    target.leaveSubmitToastTv = null;
    target.leaveSubmitToastTv1 = null;
    target.leaveSubmitLine = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, which
    // capture the activity.
    leaveApprovalSubmitView.setOnClickListener(null);
    leaveApprovalSubmitView = null;
    leaveApprovalCancelView.setOnClickListener(null);
    leaveApprovalCancelView = null;
  }
}
