/*
 * Connects ConsultMoreInfoFragment's list and empty-state image fields to views found by ID in the
 * given root. It fails if either view is missing or of the wrong type, and clears both fields
 * again on unbind.
 */
package com.dalrivio.bbbang.ui.main.conslor.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class ConsultMoreInfoFragment_ViewBinding implements Unbinder {
  private ConsultMoreInfoFragment target;

  public ConsultMoreInfoFragment_ViewBinding(ConsultMoreInfoFragment target, View source) {
    this.target = target;

    target.consultPeopleinfoRecycle = Utils.findRequiredViewAsType(source, R.id.consult_peopleinfo_recycle, "field 'consultPeopleinfoRecycle'", RecyclerView.class);
    target.consultInfoEmpty = Utils.findRequiredViewAsType(source, R.id.consult_info_empty, "field 'consultInfoEmpty'", ImageView.class);
  }

  @Override
  public void unbind() {
    ConsultMoreInfoFragment target = this.target;
    // target is nulled on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.consultPeopleinfoRecycle = null;
    target.consultInfoEmpty = null;
  }
}
