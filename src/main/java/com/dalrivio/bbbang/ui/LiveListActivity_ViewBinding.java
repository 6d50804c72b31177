/*
 * Binds LiveListActivity's refresh layout, hidden item container and list to views under a root
 * view, and nulls them again in unbind. The one-argument constructor searches the window's decor
 * view, so content must be set first. Each lookup throws on a missing id or a wrong type.
 */
package com.dalrivio.bbbang.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveListActivity_ViewBinding implements Unbinder {
  private LiveListActivity target;

  public LiveListActivity_ViewBinding(LiveListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveListActivity_ViewBinding(LiveListActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_refresh_default, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_main_item, "field 'llItem'", LinearLayout.class);
    target.recycleMainDefault = Utils.findRequiredViewAsType(source, R.id.recycle_main_default, "field 'recycleMainDefault'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveListActivity target = this.target;
    // unbind works once, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.llItem = null;
    target.recycleMainDefault = null;
  }
}
