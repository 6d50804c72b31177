/*
 * Fills the activity's RecyclerView and SmartRefreshLayout fields from views found by id, then
 * clears them on unbind. The one-argument constructor searches the activity window's decor view.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AccClassListActivity_ViewBinding implements Unbinder {
  private AccClassListActivity target;

  public AccClassListActivity_ViewBinding(AccClassListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccClassListActivity_ViewBinding(AccClassListActivity target, View source) {
    this.target = target;

    // A view missing from the tree or of another type makes ButterKnife throw here.
    target.acclistRecyc = Utils.findRequiredViewAsType(source, R.id.acclist_recyc, "field 'acclistRecyc'", RecyclerView.class);
    target.acclistSmart = Utils.findRequiredViewAsType(source, R.id.acclist_smart, "field 'acclistSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AccClassListActivity target = this.target;
    // Because target is nulled just below, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acclistRecyc = null;
    target.acclistSmart = null;
  }
}
