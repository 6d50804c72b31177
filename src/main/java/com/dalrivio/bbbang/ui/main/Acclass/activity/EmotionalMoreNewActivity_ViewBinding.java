/*
 * Finds the news RecyclerView by id in the root view and assigns it to the activity, throwing if
 * it is missing or of the wrong type; unbind clears it and throws if called twice.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class EmotionalMoreNewActivity_ViewBinding implements Unbinder {
  private EmotionalMoreNewActivity target;

  public EmotionalMoreNewActivity_ViewBinding(EmotionalMoreNewActivity target) {
    // Uses the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EmotionalMoreNewActivity_ViewBinding(EmotionalMoreNewActivity target, View source) {
    this.target = target;

    target.recycleNewMore = Utils.findRequiredViewAsType(source, R.id.recycle_new_more, "field 'recycleNewMore'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EmotionalMoreNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleNewMore = null;
  }
}
