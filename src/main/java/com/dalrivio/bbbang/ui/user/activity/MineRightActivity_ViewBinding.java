/*
 * Links MineRightActivity's four annotated fields to views found under a root view and routes taps
 * on the buy button to the activity's onClick. The one-argument constructor uses the window's
 * decor view as that root, so the activity's content must already be set. unbind clears every
 * field and the stored button reference, and it may run only once.
 */
package com.dalrivio.bbbang.ui.user.activity;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.view.RoundAngleImageView;

public class MineRightActivity_ViewBinding implements Unbinder {
  private MineRightActivity target;

  private View view2131363899;

  @UiThread
  public MineRightActivity_ViewBinding(MineRightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineRightActivity_ViewBinding(final MineRightActivity target, View source) {
    this.target = target;

    View view;
    target.mineRightRecyc = Utils.findRequiredViewAsType(source, R.id.mine_right_recyc, "field 'mineRightRecyc'", RecyclerView.class);
    target.mineRightEmpty = Utils.findRequiredViewAsType(source, R.id.mine_right_empty, "field 'mineRightEmpty'", RoundAngleImageView.class);
    // The buy button is both a field and a click target, so it is found once, cast to TextView,
    // and also kept in view2131363899 so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.mine_right_buy, "field 'mineRightBuy' and method 'onClick'");
    target.mineRightBuy = Utils.castView(view, R.id.mine_right_buy, "field 'mineRightBuy'", TextView.class);
    view2131363899 = view;
    // DebouncingOnClickListener suppresses taps that arrive in quick succession, so a rapid double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mineRightScrr = Utils.findRequiredViewAsType(source, R.id.mine_right_scrrow, "field 'mineRightScrr'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineRightActivity target = this.target;
    // target is cleared before the fields are, so a second unbind call fails here with
    // IllegalStateException instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineRightRecyc = null;
    target.mineRightEmpty = null;
    target.mineRightBuy = null;
    target.mineRightScrr = null;

    view2131363899.setOnClickListener(null);
    view2131363899 = null;
  }
}
