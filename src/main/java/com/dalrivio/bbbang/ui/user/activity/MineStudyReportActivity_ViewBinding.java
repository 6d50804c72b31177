/*
 * Assigns MineStudyReportActivity's list and empty-image fields from a root view, which is the
 * activity window's decor view by default. unbind nulls both fields and can run only once: target
 * is cleared first, so a second call throws IllegalStateException.
 */
package com.dalrivio.bbbang.ui.user.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class MineStudyReportActivity_ViewBinding implements Unbinder {
  private MineStudyReportActivity target;

  @UiThread
  public MineStudyReportActivity_ViewBinding(MineStudyReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineStudyReportActivity_ViewBinding(MineStudyReportActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under the root view or the view is not of
    // the given class, so a mismatched layout fails at bind time rather than later.
    target.studyRecyc = Utils.findRequiredViewAsType(source, R.id.study_report_recyc, "field 'studyRecyc'", RecyclerView.class);
    target.studyReportEmpty = Utils.findRequiredViewAsType(source, R.id.study_report_empty, "field 'studyReportEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineStudyReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.studyRecyc = null;
    target.studyReportEmpty = null;
  }
}
