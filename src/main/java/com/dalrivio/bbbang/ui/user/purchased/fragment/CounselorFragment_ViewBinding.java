package com.dalrivio.bbbang.ui.user.purchased.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Finds the fragment's views by id. findRequiredViewAsType throws if an id is missing or has the
 * wrong type.
 */
public class CounselorFragment_ViewBinding implements Unbinder {
  private CounselorFragment target;

  @UiThread
  public CounselorFragment_ViewBinding(CounselorFragment target, View source) {
    this.target = target;

    target.mypurchasedRecycleview = Utils.findRequiredViewAsType(source, R.id.mypurchased_recycleview, "field 'mypurchasedRecycleview'", RecyclerView.class);
    target.refreshData = Utils.findRequiredViewAsType(source, R.id.refresh_data, "field 'refreshData'", SmartRefreshLayout.class);
    target.emptyLinePurchased = Utils.findRequiredViewAsType(source, R.id.empty_line_purchased, "field 'emptyLinePurchased'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CounselorFragment target = this.target;
    // Unbinding twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment keeps no views after unbind.
    target.mypurchasedRecycleview = null;
    target.refreshData = null;
    target.emptyLinePurchased = null;
  }
}
