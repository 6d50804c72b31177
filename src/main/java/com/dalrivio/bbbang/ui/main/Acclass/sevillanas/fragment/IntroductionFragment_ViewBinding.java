/*
 * Binds the fragment's psyClassRecycle field for ButterKnife: the constructor finds the required
 * RecyclerView by id and fails if it is absent, and unbind sets the field back to null.
 */
package com.dalrivio.bbbang.ui.main.Acclass.sevillanas.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class IntroductionFragment_ViewBinding implements Unbinder {
  private IntroductionFragment target;

  public IntroductionFragment_ViewBinding(IntroductionFragment target, View source) {
    this.target = target;

    target.psyClassRecycle = Utils.findRequiredViewAsType(source, R.id.psy_class_recycle, "field 'psyClassRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IntroductionFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.psyClassRecycle = null;
  }
}
