/*
 * Binds NewestListActivity's empty image and list to views under a root view, and clears both in
 * unbind. The one-argument constructor searches the window's decor view, so the content view must
 * already be set. Each lookup throws if the id is absent or the view has the wrong type.
 */
package com.dalrivio.bbbang.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class NewestListActivity_ViewBinding implements Unbinder {
  private NewestListActivity target;

  public NewestListActivity_ViewBinding(NewestListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewestListActivity_ViewBinding(NewestListActivity target, View source) {
    this.target = target;

    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_message_empty, "field 'ivEmpty'", ImageView.class);
    target.recycleMainDefault = Utils.findRequiredViewAsType(source, R.id.recycle_refresh_default, "field 'recycleMainDefault'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewestListActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEmpty = null;
    target.recycleMainDefault = null;
  }
}
