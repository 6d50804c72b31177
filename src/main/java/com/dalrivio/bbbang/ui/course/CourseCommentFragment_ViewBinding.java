package com.dalrivio.bbbang.ui.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Assigns CourseCommentFragment's recycler and refresh layout fields from the given root view.
 * unbind nulls both fields and may run only once per binding.
 */
public class CourseCommentFragment_ViewBinding implements Unbinder {
  private CourseCommentFragment target;

  @UiThread
  public CourseCommentFragment_ViewBinding(CourseCommentFragment target, View source) {
    this.target = target;

    // Both lookups are required, so a missing id or a wrong view type fails with an exception.
    target.recyclerMessagBoard = Utils.findRequiredViewAsType(source, R.id.recycler_message_board, "field 'recyclerMessagBoard'", RecyclerView.class);
    target.refreshMessageBoard = Utils.findRequiredViewAsType(source, R.id.refresh_message_board, "field 'refreshMessageBoard'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCommentFragment target = this.target;
    // A second call throws, because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerMessagBoard = null;
    target.refreshMessageBoard = null;
  }
}
