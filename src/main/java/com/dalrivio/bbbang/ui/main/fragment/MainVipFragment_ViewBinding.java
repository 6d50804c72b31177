/*
 * Connects the fragment's annotated view fields to views found under a given root and sends clicks
 * on four of them to the fragment's onClick through debouncing listeners. Each required lookup
 * fails with an exception naming the field when the id is missing from the layout. The four
 * clickable views are also held here so that unbind can detach their listeners, after which the
 * fragment's fields are null and a second unbind throws.
 */
package com.dalrivio.bbbang.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainVipFragment_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind so that a repeated call can be detected.
   */
  private MainVipFragment target;

  /**
   * The clickable views are kept only so their listeners can be removed in unbind.
   */
  private View viewMore;

  private View viewKefu;

  private View viewSearch;

  private View viewUnavailable;

  public MainVipFragment_ViewBinding(MainVipFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error message when the view cannot be found.
    view = Utils.findRequiredView(source, R.id.vip_main_more, "field 'vipMainMore' and method 'onClick'");
    target.vipMainMore = Utils.castView(view, R.id.vip_main_more, "field 'vipMainMore'", ImageView.class);
    viewMore = view;
    // The debouncing listener drops a further click until it is re-enabled, so a fast double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_main_kefu, "field 'vipMainKefu' and method 'onClick'");
    target.vipMainKefu = Utils.castView(view, R.id.vip_main_kefu, "field 'vipMainKefu'", ImageView.class);
    viewKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Found and cast only; this view gets no click listener.
    target.searchIcon = Utils.findRequiredViewAsType(source, R.id.search_icon, "field 'searchIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.vip_main_search, "field 'vipMainSearch' and method 'onClick'");
    target.vipMainSearch = Utils.castView(view, R.id.vip_main_search, "field 'vipMainSearch'", RelativeLayout.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vipMainRecycleview = Utils.findRequiredViewAsType(source, R.id.vip_main_recycleview, "field 'vipMainRecycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.vip_unavaiable_layout, "field 'vipUnavaiableLayout' and method 'onClick'");
    target.vipUnavaiableLayout = Utils.castView(view, R.id.vip_unavaiable_layout, "field 'vipUnavaiableLayout'", LinearLayout.class);
    viewUnavailable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vipRefreshview = Utils.findRequiredViewAsType(source, R.id.vip_refreshview, "field 'vipRefreshview'", SmartRefreshLayout.class);
    target.alphaRelate = Utils.findRequiredViewAsType(source, R.id.alphaRelate, "field 'alphaRelate'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MainVipFragment target = this.target;
    // A second unbind throws, since the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipMainMore = null;
    target.vipMainKefu = null;
    target.searchIcon = null;
    target.vipMainSearch = null;
    target.vipMainRecycleview = null;
    target.vipUnavaiableLayout = null;
    target.vipRefreshview = null;
    target.alphaRelate = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous listeners.
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewKefu.setOnClickListener(null);
    viewKefu = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewUnavailable.setOnClickListener(null);
    viewUnavailable = null;
  }
}
