/*
 * Binds PatternLockActivity's annotated fields to views found by id under a source view, and wires
 * the three clickable views to the activity's onClick. Each required lookup fails with the quoted
 * field description when the id is missing or the view has the wrong type. unbind reverses this by
 * nulling the activity's fields and detaching the listeners; a second call throws because target
 * is already null.
 */
package com.dalrivio.bbbang.ui.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andrognito.patternlockview.PatternLockView;
import com.dalrivio.bbbang.R;

public class PatternLockActivity_ViewBinding implements Unbinder {
  private PatternLockActivity target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners after the
   * activity's fields have been nulled.
   */
  private View patternForgetTvView;
  private View patternDeleteTvView;
  private View patternLockBackView;

  /**
   * Uses the window's decor view as the root, so the layout must already be set;
   * PatternLockActivity calls setView before ButterKnife.bind.
   */
  public PatternLockActivity_ViewBinding(PatternLockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PatternLockActivity_ViewBinding(final PatternLockActivity target, View source) {
    this.target = target;

    View view;
    target.patternTipTv = Utils.findRequiredViewAsType(source, R.id.pattern_tip_tv, "field 'patternTipTv'", TextView.class);
    target.mPatternLockView = Utils.findRequiredViewAsType(source, R.id.patter_lock_view, "field 'mPatternLockView'", PatternLockView.class);
    view = Utils.findRequiredView(source, R.id.pattern_forget_tv, "field 'patternForgetTv' and method 'onClick'");
    target.patternForgetTv = Utils.castView(view, R.id.pattern_forget_tv, "field 'patternForgetTv'", TextView.class);
    patternForgetTvView = view;
    // Clicks pass through ButterKnife's debouncing listener and then reach the shared onClick,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pattern_delete_tv, "field 'patternDeleteTv' and method 'onClick'");
    target.patternDeleteTv = Utils.castView(view, R.id.pattern_delete_tv, "field 'patternDeleteTv'", TextView.class);
    patternDeleteTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pattern_lock_back, "field 'patternLockBack' and method 'onClick'");
    target.patternLockBack = Utils.castView(view, R.id.pattern_lock_back, "field 'patternLockBack'", ImageView.class);
    patternLockBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PatternLockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above instead of nulling
    // everything twice.
    this.target = null;

    target.patternTipTv = null;
    target.mPatternLockView = null;
    target.patternForgetTv = null;
    target.patternDeleteTv = null;
    target.patternLockBack = null;

    patternForgetTvView.setOnClickListener(null);
    patternForgetTvView = null;
    patternDeleteTvView.setOnClickListener(null);
    patternDeleteTvView = null;
    patternLockBackView.setOnClickListener(null);
    patternLockBackView = null;
  }
}
