/*
 * Connects BalanceActivity's annotated view fields and its click handler to views looked up under
 * a root view, which is the window's decor view when only the activity is given. Required lookups
 * throw if a view id is missing or has the wrong type. The wx row, zfb row, submit and share views
 * each get a debouncing listener that forwards to onViewClicked. The view7f0a… fields keep those
 * four views so unbind can detach the listeners. unbind works once, and a second call throws.
 */
package com.dalrivio.bbbang.ui.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class BalanceActivity_ViewBinding implements Unbinder {
  private BalanceActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View view7f0a07b4;

  private View view7f0a07b5;

  private View view7f0a0f2b;

  private View view7f0a0f2a;

  public BalanceActivity_ViewBinding(BalanceActivity target) {
    // Uses the activity's decor view as the root, so every bound id must be inside the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
    this.target = target;

    View view;
    target.tvBalanceBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance_balance, "field 'tvBalanceBalance'", TextView.class);
    target.recycleBalance = Utils.findRequiredViewAsType(source, R.id.recycle_balance, "field 'recycleBalance'", RecyclerView.class);
    target.ivBalanceWx = Utils.findRequiredViewAsType(source, R.id.iv_balance_wx, "field 'ivBalanceWx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_balance_wx, "field 'llBalanceWx' and method 'onViewClicked'");
    target.llBalanceWx = Utils.castView(view, R.id.ll_balance_wx, "field 'llBalanceWx'", LinearLayout.class);
    view7f0a07b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBalanceZfb = Utils.findRequiredViewAsType(source, R.id.iv_balance_zfb, "field 'ivBalanceZfb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_balance_zfb, "field 'llBalanceZfb' and method 'onViewClicked'");
    target.llBalanceZfb = Utils.castView(view, R.id.ll_balance_zfb, "field 'llBalanceZfb'", LinearLayout.class);
    view7f0a07b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_balance_submit, "field 'tvBalanceSubmit' and method 'onViewClicked'");
    target.tvBalanceSubmit = Utils.castView(view, R.id.tv_balance_submit, "field 'tvBalanceSubmit'", TextView.class);
    view7f0a0f2b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTltleBack = Utils.findRequiredViewAsType(source, R.id.iv_balance_back, "field 'ivTltleBack'", ImageView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    // The share view gets only a click listener; no field on the target is assigned for it.
    view = Utils.findRequiredView(source, R.id.tv_balance_share, "method 'onViewClicked'");
    view7f0a0f2a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BalanceActivity target = this.target;
    // target becomes null after the first unbind, so a repeated call ends here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so that it no longer refers to the bound views.
    target.tvBalanceBalance = null;
    target.recycleBalance = null;
    target.ivBalanceWx = null;
    target.llBalanceWx = null;
    target.ivBalanceZfb = null;
    target.llBalanceZfb = null;
    target.tvBalanceSubmit = null;
    target.ivTltleBack = null;
    target.tvTitleContent = null;

    // Removes each forwarding listener so that a later tap cannot call onViewClicked on the
    // unbound activity.
    view7f0a07b4.setOnClickListener(null);
    view7f0a07b4 = null;
    view7f0a07b5.setOnClickListener(null);
    view7f0a07b5 = null;
    view7f0a0f2b.setOnClickListener(null);
    view7f0a0f2b = null;
    view7f0a0f2a.setOnClickListener(null);
    view7f0a0f2a = null;
  }
}
