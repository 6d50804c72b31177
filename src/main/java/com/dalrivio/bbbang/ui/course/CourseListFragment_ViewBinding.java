/*
 * Links CourseListFragment's four bound view fields to views found by id under the given root, and
 * clears them on unbind. The constructor throws if a required view is missing or has the wrong
 * type.
 */
package com.dalrivio.bbbang.ui.course;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseListFragment_ViewBinding implements Unbinder {
  private CourseListFragment target;

  @UiThread
  public CourseListFragment_ViewBinding(CourseListFragment target, View source) {
    this.target = target;

    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_message_empty, "field 'ivEmpty'", ImageView.class);
    target.mRecyHor = Utils.findRequiredViewAsType(source, R.id.recy_courselist_hor, "field 'mRecyHor'", RecyclerView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycler_activities, "field 'mRecycleView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.course_smartRefre, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseListFragment target = this.target;
    // The first unbind nulls target, so a second call throws; the fields are then nulled so the
    // fragment keeps no views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEmpty = null;
    target.mRecyHor = null;
    target.mRecycleView = null;
    target.smartRefreshLayout = null;
  }
}
