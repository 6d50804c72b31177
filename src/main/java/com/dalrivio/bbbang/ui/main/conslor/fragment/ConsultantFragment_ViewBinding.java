/*
 * Wires ConsultantFragment's seven view fields to views found by ID in the root. It routes clicks
 * on the ask, floating-image and my-consultation views to onViewClicked. Every lookup is required,
 * so a layout lacking any of these IDs fails during construction. unbind nulls all fields and
 * removes the three click listeners, and may only run once.
 */
package com.dalrivio.bbbang.ui.main.conslor.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConsultantFragment_ViewBinding implements Unbinder {
  private ConsultantFragment target;

  /**
   * These fields keep the clickable views so unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View view7f0a017c;

  private View view7f0a01a0;

  private View view7f0a0195;

  public ConsultantFragment_ViewBinding(final ConsultantFragment target, View source) {
    this.target = target;

    View view;
    target.emptyLinePurchased = Utils.findRequiredViewAsType(source, R.id.empty_line_purchased, "field 'emptyLinePurchased'", LinearLayout.class);
    target.recycleMarks = Utils.findRequiredViewAsType(source, R.id.recycle_marks, "field 'recycleMarks'", RecyclerView.class);
    target.recycleRefreshDefault = Utils.findRequiredViewAsType(source, R.id.recycle_refresh_default, "field 'recycleRefreshDefault'", RecyclerView.class);
    // The lookup and the type check are separate here because the untyped view is also kept for
    // the click listener below.
    view = Utils.findRequiredView(source, R.id.conslor_ask, "field 'conslorAsk' and method 'onViewClicked'");
    target.conslorAsk = Utils.castView(view, R.id.conslor_ask, "field 'conslorAsk'", ImageView.class);
    view7f0a017c = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick passes the view to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.conslor_ufo_img, "field 'conslorUfoImg' and method 'onViewClicked'");
    target.conslorUfoImg = Utils.castView(view, R.id.conslor_ufo_img, "field 'conslorUfoImg'", ImageView.class);
    view7f0a01a0 = view;
    // The fragment may later replace this listener on the floating image with its own from
    // getUfoImage.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.refreshData = Utils.findRequiredViewAsType(source, R.id.refresh_data, "field 'refreshData'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.conslor_my_consultation, "field 'conslorMyConsultation' and method 'onViewClicked'");
    target.conslorMyConsultation = Utils.castView(view, R.id.conslor_my_consultation, "field 'conslorMyConsultation'", ImageView.class);
    view7f0a0195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ConsultantFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLinePurchased = null;
    target.recycleMarks = null;
    target.recycleRefreshDefault = null;
    target.conslorAsk = null;
    target.conslorUfoImg = null;
    target.refreshData = null;
    target.conslorMyConsultation = null;

    // Listeners are removed so the released views no longer call back into the fragment.
    view7f0a017c.setOnClickListener(null);
    view7f0a017c = null;
    view7f0a01a0.setOnClickListener(null);
    view7f0a01a0 = null;
    view7f0a0195.setOnClickListener(null);
    view7f0a0195 = null;
  }
}
