/*
 * Binds CoursePkgIndexFragment's refreshLayout and recyclerView by id from the given root view,
 * throwing if either view is missing or has the wrong type. unbind sets both fields back to null
 * and clears the stored target.
 */
package com.dalrivio.bbbang.ui.coursepkg;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CoursePkgIndexFragment_ViewBinding implements Unbinder {
  private CoursePkgIndexFragment target;

  @UiThread
  public CoursePkgIndexFragment_ViewBinding(CoursePkgIndexFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_coursepackage_index, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_coursepackage_index, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CoursePkgIndexFragment target = this.target;
    // A cleared target marks an earlier unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
