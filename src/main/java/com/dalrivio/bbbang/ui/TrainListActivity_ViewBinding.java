/*
 * Binds TrainListActivity's llBg, list and refresh layout by view ID, then clears them again. The
 * one-argument constructor searches the window's decor view. findRequiredViewAsType fails with the
 * field's name when a view is missing or has another type. unbind nulls the stored target and each
 * field.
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

public class TrainListActivity_ViewBinding implements Unbinder {
  private TrainListActivity target;

  @UiThread
  public TrainListActivity_ViewBinding(TrainListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainListActivity_ViewBinding(TrainListActivity target, View source) {
    this.target = target;

    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.recycleMainDefault = Utils.findRequiredViewAsType(source, R.id.recycle_refresh_default, "field 'recycleMainDefault'", RecyclerView.class);
    target.refreshRefreshDefault = Utils.findRequiredViewAsType(source, R.id.refresh_refresh_default, "field 'refreshRefreshDefault'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainListActivity target = this.target;
    // The target is cleared before the fields, so a repeat call throws IllegalStateException here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBg = null;
    target.recycleMainDefault = null;
    target.refreshRefreshDefault = null;
  }
}
