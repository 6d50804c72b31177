/*
 * Fills the three views the activity marks with BindView. Each view is looked up by id under a
 * root view and cast to its field's type, and unbind clears all three again.
 */
package com.dalrivio.bbbang.ui.course;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class CourseRecmondActivity_ViewBinding implements Unbinder {
  private CourseRecmondActivity target;

  public CourseRecmondActivity_ViewBinding(CourseRecmondActivity target) {
    // When no root is given, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CourseRecmondActivity_ViewBinding(CourseRecmondActivity target, View source) {
    this.target = target;

    target.courseRecmondRecyc = Utils.findRequiredViewAsType(source, R.id.course_recmond_recyc, "field 'courseRecmondRecyc'", RecyclerView.class);
    target.Name = Utils.findRequiredViewAsType(source, R.id.course_recmond_course, "field 'Name'", TextView.class);
    target.recmondActRelate = Utils.findRequiredViewAsType(source, R.id.recmond_act_relate, "field 'recmondActRelate'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CourseRecmondActivity target = this.target;
    // A second unbind throws, because target is set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseRecmondRecyc = null;
    target.Name = null;
    target.recmondActRelate = null;
  }
}
