/*
 * Finds a RecyclerView, a SmartRefreshLayout and an ImageView by id in a fragment's inflated view
 * and stores them in that fragment's fields. unbind clears the fields again and may be called only
 * once per binding.
 */
package com.dalrivio.bbbang.ui.main.miwenmida.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewFragment_ViewBinding implements Unbinder {
  private NewFragment target;

  public NewFragment_ViewBinding(NewFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type makes the constructor
    // throw, with the quoted field name in the message.
    target.recyclerData = Utils.findRequiredViewAsType(source, R.id.new_recycler_data, "field 'recyclerData'", RecyclerView.class);
    target.refreshData = Utils.findRequiredViewAsType(source, R.id.refresh_data, "field 'refreshData'", SmartRefreshLayout.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw here instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerData = null;
    target.refreshData = null;
      target.emptyImg = null;
  }
}
