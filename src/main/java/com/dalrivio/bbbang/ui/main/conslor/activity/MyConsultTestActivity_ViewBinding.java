/*
 * Looks up the test screen's single recycler view in a root view and stores it in the activity;
 * unbind clears that field and fails on a second call. When only the activity is given, its window
 * decor view is the root.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class MyConsultTestActivity_ViewBinding implements Unbinder {
  private MyConsultTestActivity target;

  public MyConsultTestActivity_ViewBinding(MyConsultTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyConsultTestActivity_ViewBinding(MyConsultTestActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if that view is not a RecyclerView.
    target.consultTestRecycleview = Utils.findRequiredViewAsType(source, R.id.consult_test_recycleview, "field 'consultTestRecycleview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyConsultTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.consultTestRecycleview = null;
  }
}
