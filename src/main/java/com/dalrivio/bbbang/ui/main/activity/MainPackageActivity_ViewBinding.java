/*
 * Looks up MainPackageActivity's grid and empty-state image under a root view, casts each to its
 * field type and assigns it. There are no click bindings, so unbind only clears the two fields
 * after checking target. The one-argument constructor uses the activity's decor view, so
 * setContentWithTitle must have run first. A second unbind throws because the first one nulls
 * target.
 */
package com.dalrivio.bbbang.ui.main.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class MainPackageActivity_ViewBinding implements Unbinder {
  private MainPackageActivity target;

  public MainPackageActivity_ViewBinding(MainPackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainPackageActivity_ViewBinding(MainPackageActivity target, View source) {
    this.target = target;

    target.mainPackageRecyc = Utils.findRequiredViewAsType(source, R.id.main_package_recyc, "field 'mainPackageRecyc'", RecyclerView.class);
    target.mainPackageEmpty = Utils.findRequiredViewAsType(source, R.id.main_package_empty, "field 'mainPackageEmpty'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainPackageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainPackageRecyc = null;
    target.mainPackageEmpty = null;
  }
}
