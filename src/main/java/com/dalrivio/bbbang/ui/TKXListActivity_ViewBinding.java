/*
 * Binds TKXListActivity's three view fields by ID and clears them again. The one-argument
 * constructor searches the window's decor view. findRequiredViewAsType fails when a view is
 * missing or has another type, and its message names the field. unbind nulls the stored target and
 * each field.
 */
package com.dalrivio.bbbang.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TKXListActivity_ViewBinding implements Unbinder {
  private TKXListActivity target;

  @UiThread
  public TKXListActivity_ViewBinding(TKXListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TKXListActivity_ViewBinding(TKXListActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_refresh_default, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_main_item, "field 'llItem'", LinearLayout.class);
    target.recycleMainDefault = Utils.findRequiredViewAsType(source, R.id.recycle_main_default, "field 'recycleMainDefault'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TKXListActivity target = this.target;
    // The target is nulled before the fields, so a second unbind call fails here rather than
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.llItem = null;
    target.recycleMainDefault = null;
  }
}
