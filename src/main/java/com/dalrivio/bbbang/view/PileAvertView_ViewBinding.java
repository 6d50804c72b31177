/*
 * Binds a PileAvertView's pileView field to the PileView with id pile_view, and clears that field
 * again in unbind.
 */
package com.dalrivio.bbbang.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class PileAvertView_ViewBinding implements Unbinder {
  private PileAvertView target;

  @UiThread
  public PileAvertView_ViewBinding(PileAvertView target) {
    // With no separate source, the target view itself is searched, so pile_view must be one of its
    // own descendants.
    this(target, target);
  }

  @UiThread
  public PileAvertView_ViewBinding(PileAvertView target, View source) {
    this.target = target;

    target.pileView = Utils.findRequiredViewAsType(source, R.id.pile_view, "field 'pileView'", PileView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PileAvertView target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pileView = null;
  }
}
