/*
 * Connects TrainingFragment's three view fields to their views by id and clears them again on
 * unbind. The constructor looks up each id in the source view as a required view of the stated
 * type, so a missing id or a wrong type fails at bind time rather than later.
 */
package com.dalrivio.bbbang.ui.user.purchased.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TrainingFragment_ViewBinding implements Unbinder {
  private TrainingFragment target;

  public TrainingFragment_ViewBinding(TrainingFragment target, View source) {
    this.target = target;

    target.mypurchasedRecycleview = Utils.findRequiredViewAsType(source, R.id.mypurchased_recycleview, "field 'mypurchasedRecycleview'", RecyclerView.class);
    target.refreshData = Utils.findRequiredViewAsType(source, R.id.refresh_data, "field 'refreshData'", SmartRefreshLayout.class);
    target.emptyLinePurchased = Utils.findRequiredViewAsType(source, R.id.empty_line_purchased, "field 'emptyLinePurchased'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TrainingFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mypurchasedRecycleview = null;
    target.refreshData = null;
    target.emptyLinePurchased = null;
  }
}
