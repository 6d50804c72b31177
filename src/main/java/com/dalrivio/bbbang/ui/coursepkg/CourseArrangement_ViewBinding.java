/*
 * Butter Knife binding for CourseArrangement: the constructor finds the recycler, the refresh
 * layout and the empty image in the inflated view and writes them into the fragment's fields, and
 * unbind clears them again.
 */
package com.dalrivio.bbbang.ui.coursepkg;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseArrangement_ViewBinding implements Unbinder {
  private CourseArrangement target;

  /**
   * Each lookup throws when the id is missing or the view has another type; the quoted text names
   * the field in that error.
   */
  @UiThread
  public CourseArrangement_ViewBinding(CourseArrangement target, View source) {
    this.target = target;

    target.courseRecycle = Utils.findRequiredViewAsType(source, R.id.course_recycle, "field 'courseRecycle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyTrain = Utils.findRequiredViewAsType(source, R.id.empty_train, "field 'emptyTrain'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseArrangement target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseRecycle = null;
    target.refreshLayout = null;
    target.emptyTrain = null;
  }
}
