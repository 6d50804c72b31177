/*
 * Finds a RecyclerView, a SmartRefreshLayout and a LinearLayout by id in ProfitFragment's inflated
 * view and stores them in its bound fields. unbind nulls them again, which is why ProfitFragment's
 * failure callback checks refreshData for null. Each binding can be unbound only once.
 */
package com.dalrivio.bbbang.ui.main.miwenmida.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProfitFragment_ViewBinding implements Unbinder {
  private ProfitFragment target;

  public ProfitFragment_ViewBinding(ProfitFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a wrong view type throws right away and names
    // the field in the message.
    target.profitRecyclerData = Utils.findRequiredViewAsType(source, R.id.profit_recycler_data, "field 'profitRecyclerData'", RecyclerView.class);
    target.refreshData = Utils.findRequiredViewAsType(source, R.id.refresh_data, "field 'refreshData'", SmartRefreshLayout.class);
    target.emptyLine = Utils.findRequiredViewAsType(source, R.id.empty_line, "field 'emptyLine'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProfitFragment target = this.target;
    // target is cleared first, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profitRecyclerData = null;
    target.refreshData = null;
    target.emptyLine = null;
  }
}
