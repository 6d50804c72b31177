/*
 * Fills WelfareListActivity's two bound view fields and clears them again. The one-argument
 * constructor searches the activity's decor view, and findRequiredViewAsType fails if a view is
 * missing or has the wrong type. unbind nulls both fields and throws on a second call.
 */
package com.dalrivio.bbbang.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WelfareListActivity_ViewBinding implements Unbinder {
  private WelfareListActivity target;

  public WelfareListActivity_ViewBinding(WelfareListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelfareListActivity_ViewBinding(WelfareListActivity target, View source) {
    this.target = target;

    target.recycleRefreshDefault = Utils.findRequiredViewAsType(source, R.id.recycle_refresh_default, "field 'recycleRefreshDefault'", RecyclerView.class);
    target.refreshRefreshDefault = Utils.findRequiredViewAsType(source, R.id.refresh_refresh_default, "field 'refreshRefreshDefault'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WelfareListActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws IllegalStateException
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleRefreshDefault = null;
    target.refreshRefreshDefault = null;
  }
}
