/*
 * ButterKnife binding for AssistantSelectTypeDialog: the constructor assigns the dialog's two
 * annotated text views from a source view, and unbind clears them again, once per binding.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class AssistantSelectTypeDialog_ViewBinding implements Unbinder {
  private AssistantSelectTypeDialog target;

  public AssistantSelectTypeDialog_ViewBinding(AssistantSelectTypeDialog target) {
    // With no explicit source, views are searched under the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AssistantSelectTypeDialog_ViewBinding(AssistantSelectTypeDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, so a layout
    // change shows up here at bind time.
    target.editRoomTime = Utils.findRequiredViewAsType(source, R.id.edit_room_time, "field 'editRoomTime'", TextView.class);
    target.editHotlineTime = Utils.findRequiredViewAsType(source, R.id.edit_hotline_time, "field 'editHotlineTime'", TextView.class);
  }

  @Override
  public void unbind() {
    AssistantSelectTypeDialog target = this.target;
    // A second unbind finds target already null and fails instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editRoomTime = null;
    target.editHotlineTime = null;
  }
}
