/*
 * Binds a DiscussionFragment's list, refresh layout and empty image from its root view, and clears
 * those fields again on unbind. The constructor is marked for the UI thread and must run before
 * the fragment touches these fields; unbind may run only once.
 */
package com.dalrivio.bbbang.ui.main.miwenmida.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DiscussionFragment_ViewBinding implements Unbinder {
  private DiscussionFragment target;

  @UiThread
  public DiscussionFragment_ViewBinding(DiscussionFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // has another type.
    target.recyclerData = Utils.findRequiredViewAsType(source, R.id.recycler_data, "field 'recyclerData'", RecyclerView.class);
    target.refreshData = Utils.findRequiredViewAsType(source, R.id.refresh_data, "field 'refreshData'", SmartRefreshLayout.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscussionFragment target = this.target;
    // target was nulled by the first unbind, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerData = null;
    target.refreshData = null;
    target.emptyImg = null;
  }
}
