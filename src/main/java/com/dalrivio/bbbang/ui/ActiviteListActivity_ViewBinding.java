/*
 * Assigns the activity's list and refresh-layout fields by id, throwing if either view is missing
 * or has the wrong type. The one-argument constructor searches the window's decor view. unbind
 * clears target first, so a second call throws, and then nulls both fields.
 */
package com.dalrivio.bbbang.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActiviteListActivity_ViewBinding implements Unbinder {
  private ActiviteListActivity target;

  public ActiviteListActivity_ViewBinding(ActiviteListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActiviteListActivity_ViewBinding(ActiviteListActivity target, View source) {
    this.target = target;

    target.recycleRefreshDefault = Utils.findRequiredViewAsType(source, R.id.recycle_refresh_default, "field 'recycleRefreshDefault'", RecyclerView.class);
    target.refreshRefreshDefault = Utils.findRequiredViewAsType(source, R.id.refresh_refresh_default, "field 'refreshRefreshDefault'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ActiviteListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleRefreshDefault = null;
    target.refreshRefreshDefault = null;
  }
}
