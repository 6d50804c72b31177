/*
 * Binds RecordsActivity's list field from the given root view, which is the window decor view by
 * default, and clears the field on unbind; a second unbind throws.
 */
package com.dalrivio.bbbang.ui.user.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class RecordsActivity_ViewBinding implements Unbinder {
  private RecordsActivity target;

  public RecordsActivity_ViewBinding(RecordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecordsActivity_ViewBinding(RecordsActivity target, View source) {
    this.target = target;

    target.recycleRecords = Utils.findRequiredViewAsType(source, R.id.recycle_records, "field 'recycleRecords'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecordsActivity target = this.target;
    // target serves as the bound flag: null means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleRecords = null;
  }
}
