/*
 * Binds MyClassActivity's RecyclerView from the inflated layout and clears it again on unbind. The
 * one-argument constructor searches the activity's window decor view, and unbind may run only
 * once.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class MyClassActivity_ViewBinding implements Unbinder {
  private MyClassActivity target;

  @UiThread
  public MyClassActivity_ViewBinding(MyClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyClassActivity_ViewBinding(MyClassActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if psy_class_recycleview is absent or is not a RecyclerView,
    // so the layout must contain it.
    target.psyClassRecycleview = Utils.findRequiredViewAsType(source, R.id.psy_class_recycleview, "field 'psyClassRecycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClassActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.psyClassRecycleview = null;
  }
}
