/*
 * Fills LiveSetActivity's two annotated view fields by looking up their ids under a root view, and
 * clears them again on unbind.
 */
package com.dalrivio.bbbang.ui.courselive;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveSetActivity_ViewBinding implements Unbinder {
  private LiveSetActivity target;

  /**
   * Uses the activity window's decor view as the root, so the content layout must already be set.
   */
  public LiveSetActivity_ViewBinding(LiveSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveSetActivity_ViewBinding(LiveSetActivity target, View source) {
    this.target = target;

    // A missing view or one of another type makes the lookup fail here, naming the field in the
    // message.
    target.liveCourseRecyc = Utils.findRequiredViewAsType(source, R.id.live_course_recyc, "field 'liveCourseRecyc'", RecyclerView.class);
    target.liveCourseSmart = Utils.findRequiredViewAsType(source, R.id.live_course_smart, "field 'liveCourseSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LiveSetActivity target = this.target;
    // Because target is nulled below, a second unbind reaches this check and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveCourseRecyc = null;
    target.liveCourseSmart = null;
  }
}
