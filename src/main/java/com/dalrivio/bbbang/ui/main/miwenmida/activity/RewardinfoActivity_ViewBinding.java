/*
 * Binds two checkable views from the activity's layout to its fields and sends clicks on either
 * one to the activity's single `onViewClicked` handler, and `unbind` undoes this. The one-argument
 * constructor searches the window's decor view. Each clicked view is also kept in a private field
 * so that its listener can be removed later. `unbind` may be called only once, and a second call
 * throws.
 */
package com.dalrivio.bbbang.ui.main.miwenmida.activity;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class RewardinfoActivity_ViewBinding implements Unbinder {
  private RewardinfoActivity target;

  private View view7f0a012d;

  private View view7f0a012c;

  public RewardinfoActivity_ViewBinding(RewardinfoActivity target) {
    // The decor view is the root of the whole window, so any id in the activity's content can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public RewardinfoActivity_ViewBinding(final RewardinfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not in the layout; the description string names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.check_push_start, "field 'checkPushStart' and method 'onViewClicked'");
    target.checkPushStart = Utils.castView(view, R.id.check_push_start, "field 'checkPushStart'", CheckedTextView.class);
    // Kept so `unbind` can still reach the view after the activity's field has been cleared.
    view7f0a012d = view;
    // ButterKnife's debouncing listener ignores a click that arrives right after another one, so a
    // rapid double tap toggles only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_push_end, "field 'checkPushEnd' and method 'onViewClicked'");
    target.checkPushEnd = Utils.castView(view, R.id.check_push_end, "field 'checkPushEnd'", CheckedTextView.class);
    view7f0a012c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RewardinfoActivity target = this.target;
    // A non-null target marks the bindings as live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkPushStart = null;
    target.checkPushEnd = null;

    // Removing the listener drops the anonymous class, which holds the activity as its captured
    // `target`.
    view7f0a012d.setOnClickListener(null);
    view7f0a012d = null;
    view7f0a012c.setOnClickListener(null);
    view7f0a012c = null;
  }
}
