/*
 * Binds the RecyclerView with id recmond_recycle from the inflated layout into the fragment's
 * recmondRecycle field, and clears that field again on unbind.
 */
package com.dalrivio.bbbang.ui.course;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class CourseRecmondFragment_ViewBinding implements Unbinder {
  private CourseRecmondFragment target;

  public CourseRecmondFragment_ViewBinding(CourseRecmondFragment target, View source) {
    this.target = target;

    target.recmondRecycle = Utils.findRequiredViewAsType(source, R.id.recmond_recycle, "field 'recmondRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseRecmondFragment target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recmondRecycle = null;
  }
}
