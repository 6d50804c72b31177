/*
 * Connects MyConsultDeleteDateActivity's annotated fields and its onClick handler to views found
 * under a root view. The constructor looks up each required view by id, casts it and stores it in
 * the activity. It attaches debouncing listeners to the back, select-all and delete buttons, all
 * three routed to the same onClick, which tells them apart by view id. unbind clears the fields
 * and listeners and may run only once.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyConsultDeleteDateActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private MyConsultDeleteDateActivity target;

  /**
   * view7f0a02bd, view7f0a02c1 and view7f0a02be keep the back, select-all and delete views so
   * unbind can remove their listeners.
   */
  private View view7f0a02bd;

  private View view7f0a02c1;

  private View view7f0a02be;

  public MyConsultDeleteDateActivity_ViewBinding(MyConsultDeleteDateActivity target) {
    // Given only the activity, its window's decor view is the root searched.
    this(target, target.getWindow().getDecorView());
  }

  public MyConsultDeleteDateActivity_ViewBinding(final MyConsultDeleteDateActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in its message, when the id is absent,
    // so a layout without these views fails at bind time.
    view = Utils.findRequiredView(source, R.id.delete_date_back, "field 'deleteDateBack' and method 'onClick'");
    target.deleteDateBack = Utils.castView(view, R.id.delete_date_back, "field 'deleteDateBack'", ImageView.class);
    view7f0a02bd = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_date_share, "field 'deleteDateShare' and method 'onClick'");
    target.deleteDateShare = Utils.castView(view, R.id.delete_date_share, "field 'deleteDateShare'", TextView.class);
    view7f0a02c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_date_delete, "field 'deleteDateDelete' and method 'onClick'");
    target.deleteDateDelete = Utils.castView(view, R.id.delete_date_delete, "field 'deleteDateDelete'", TextView.class);
    view7f0a02be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The list and refresh views get no listener here; the activity wires them itself in initPage.
    target.deleteDateRecycle = Utils.findRequiredViewAsType(source, R.id.delete_date_recycle, "field 'deleteDateRecycle'", RecyclerView.class);
    target.deleteDateRefresh = Utils.findRequiredViewAsType(source, R.id.delete_date_refresh, "field 'deleteDateRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyConsultDeleteDateActivity target = this.target;
    // A second unbind throws instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deleteDateBack = null;
    target.deleteDateShare = null;
    target.deleteDateDelete = null;
    target.deleteDateRecycle = null;
    target.deleteDateRefresh = null;

    // Listeners are removed so the three views no longer reach back to the activity.
    view7f0a02bd.setOnClickListener(null);
    view7f0a02bd = null;
    view7f0a02c1.setOnClickListener(null);
    view7f0a02c1 = null;
    view7f0a02be.setOnClickListener(null);
    view7f0a02be = null;
  }
}
