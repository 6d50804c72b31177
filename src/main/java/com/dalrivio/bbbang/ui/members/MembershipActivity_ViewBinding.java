/*
 * Wires the activity's views and click handlers at runtime and detaches them again. The
 * constructor looks up the back button, the rules link and the list by id, stores them in the
 * activity's fields, and routes both clicks to MembershipActivity.onClick. unbind reverses this
 * and may be called only once.
 */
package com.dalrivio.bbbang.ui.members;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class MembershipActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind sees null and throws.
   */
  private MembershipActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back button.
   */
  private View view7f0a081e;

  private View view7f0a081f;

  @UiThread
  public MembershipActivity_ViewBinding(MembershipActivity target) {
    // Uses the window's decor view as the root, so the layout must already be inflated when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MembershipActivity_ViewBinding(final MembershipActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.member_vip_back, "field 'member_vip_back' and method 'onClick'");
    target.member_vip_back = Utils.castView(view, R.id.member_vip_back, "field 'member_vip_back'", ImageView.class);
    view7f0a081e = view;
    // Debouncing drops rapid repeated taps, so a double tap on back doesn't call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_vip_rules, "field 'member_vip_rules' and method 'onClick'");
    target.member_vip_rules = Utils.castView(view, R.id.member_vip_rules, "field 'member_vip_rules'", TextView.class);
    view7f0a081f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rv_menbership = Utils.findRequiredViewAsType(source, R.id.rv_menbership, "field 'rv_menbership'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MembershipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.member_vip_back = null;
    target.member_vip_rules = null;
    target.rv_menbership = null;

    view7f0a081e.setOnClickListener(null);
    view7f0a081e = null;
    view7f0a081f.setOnClickListener(null);
    view7f0a081f = null;
  }
}
