/*
 * Butter Knife binding for CoursePkgCommentFragment: the constructor puts the comment recycler and
 * its refresh layout into the fragment's fields, and unbind sets them back to null, which is why
 * the fragment's response handlers check the refresh layout for null.
 */
package com.dalrivio.bbbang.ui.coursepkg;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CoursePkgCommentFragment_ViewBinding implements Unbinder {
  private CoursePkgCommentFragment target;

  /**
   * Both lookups throw when the id is absent from the layout or the view has another type.
   */
  @UiThread
  public CoursePkgCommentFragment_ViewBinding(CoursePkgCommentFragment target, View source) {
    this.target = target;

    target.recyclerMessagBoard = Utils.findRequiredViewAsType(source, R.id.recycler_message_board, "field 'recyclerMessagBoard'", RecyclerView.class);
    target.refreshMessageBoard = Utils.findRequiredViewAsType(source, R.id.refresh_message_board, "field 'refreshMessageBoard'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursePkgCommentFragment target = this.target;
    // Unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerMessagBoard = null;
    target.refreshMessageBoard = null;
  }
}
