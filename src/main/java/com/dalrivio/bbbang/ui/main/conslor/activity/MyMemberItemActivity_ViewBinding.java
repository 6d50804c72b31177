/*
 * Connects MyMemberItemActivity's annotated fields to views in its layout and sends clicks on the
 * back icon and the sync text to onViewClicked, which branches on the view id. The one-argument
 * constructor uses the window's decor view as the lookup root. Each lookup requires its view to
 * exist. unbind clears every field and both click listeners, and it may run only once.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyMemberItemActivity_ViewBinding implements Unbinder {
  private MyMemberItemActivity target;

  /**
   * Kept only so unbind can detach the back icon's listener.
   */
  private View view7f0a0878;

  /**
   * Kept only so unbind can detach the sync text's listener.
   */
  private View view7f0a0248;

  public MyMemberItemActivity_ViewBinding(MyMemberItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyMemberItemActivity_ViewBinding(final MyMemberItemActivity target, View source) {
    this.target = target;

    View view;
    target.my_memberitem_recycle = Utils.findRequiredViewAsType(source, R.id.my_memberitem_recycle, "field 'my_memberitem_recycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.my_conslor_detail_back, "field 'my_conslor_detail_back' and method 'onViewClicked'");
    target.my_conslor_detail_back = Utils.castView(view, R.id.my_conslor_detail_back, "field 'my_conslor_detail_back'", ImageView.class);
    view7f0a0878 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.my_consult_empty_img = Utils.findRequiredViewAsType(source, R.id.my_consult_empty_img, "field 'my_consult_empty_img'", ImageView.class);
    target.refreshData = Utils.findRequiredViewAsType(source, R.id.refresh_data, "field 'refreshData'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.consult_sycn_msg, "field 'consultSycnMsg' and method 'onViewClicked'");
    target.consultSycnMsg = Utils.castView(view, R.id.consult_sycn_msg, "field 'consultSycnMsg'", TextView.class);
    view7f0a0248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyMemberItemActivity target = this.target;
    // A second unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_memberitem_recycle = null;
    target.my_conslor_detail_back = null;
    target.my_consult_empty_img = null;
    target.refreshData = null;
    target.consultSycnMsg = null;

    view7f0a0878.setOnClickListener(null);
    view7f0a0878 = null;
    view7f0a0248.setOnClickListener(null);
    view7f0a0248 = null;
  }
}
