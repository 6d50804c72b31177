/*
 * Wires a RewardFragment's list, refresh layout and empty-state image to views found by id under a
 * root view, and clears them on unbind, which can succeed only once.
 */
package com.dalrivio.bbbang.ui.main.miwenmida.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RewardFragment_ViewBinding implements Unbinder {
  private RewardFragment target;

  public RewardFragment_ViewBinding(RewardFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view has another class; the
    // quoted text names the field in that error.
    target.rewardRecyclerData = Utils.findRequiredViewAsType(source, R.id.reward_recycler_data, "field 'rewardRecyclerData'", RecyclerView.class);
    target.refreshData = Utils.findRequiredViewAsType(source, R.id.refresh_data, "field 'refreshData'", SmartRefreshLayout.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    RewardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rewardRecyclerData = null;
    target.refreshData = null;
    target.emptyImg = null;
  }
}
