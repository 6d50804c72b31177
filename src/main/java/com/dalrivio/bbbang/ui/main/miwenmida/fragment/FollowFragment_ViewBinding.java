/*
 * Binds FollowFragment's list, refresh layout, login text, login row and empty row from its root
 * view, and routes the login text's click to onViewClicked. The clicked view is kept so unbind can
 * remove its listener after nulling the fields; unbind may run only once.
 */
package com.dalrivio.bbbang.ui.main.miwenmida.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FollowFragment_ViewBinding implements Unbinder {
  private FollowFragment target;

  /**
   * Held only so unbind can detach its click listener.
   */
  private View newLoginTvView;

  @UiThread
  public FollowFragment_ViewBinding(final FollowFragment target, View source) {
    this.target = target;

    View view;
    target.followRecyclerData = Utils.findRequiredViewAsType(source, R.id.follow_recycler_data, "field 'followRecyclerData'", RecyclerView.class);
    target.refreshData = Utils.findRequiredViewAsType(source, R.id.refresh_data, "field 'refreshData'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.new_login_tv, "field 'newLoginTv' and method 'onViewClicked'");
    target.newLoginTv = Utils.castView(view, R.id.new_login_tv, "field 'newLoginTv'", TextView.class);
    newLoginTvView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, then forwards to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newLoginLine = Utils.findRequiredViewAsType(source, R.id.new_login_line, "field 'newLoginLine'", LinearLayout.class);
    target.newEmptyLine = Utils.findRequiredViewAsType(source, R.id.new_empty_line, "field 'newEmptyLine'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowFragment target = this.target;
    // target was nulled by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.followRecyclerData = null;
    target.refreshData = null;
    target.newLoginTv = null;
    target.newLoginLine = null;
    target.newEmptyLine = null;

    // After this the view no longer calls back into the released fragment.
    newLoginTvView.setOnClickListener(null);
    newLoginTvView = null;
  }
}
