/*
 * Binds PsycholClassFragment's RecyclerView field from the inflated layout by id and clears it
 * again on unbind. Unbind may run only once: a second call throws, because the target reference is
 * already null.
 */
package com.dalrivio.bbbang.ui.main.Acclass.psyclass.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class PsycholClassFragment_ViewBinding implements Unbinder {
  private PsycholClassFragment target;

  public PsycholClassFragment_ViewBinding(PsycholClassFragment target, View source) {
    this.target = target;

    target.psyClassRecycle = Utils.findRequiredViewAsType(source, R.id.psy_class_recycle, "field 'psyClassRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PsycholClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.psyClassRecycle = null;
  }
}
