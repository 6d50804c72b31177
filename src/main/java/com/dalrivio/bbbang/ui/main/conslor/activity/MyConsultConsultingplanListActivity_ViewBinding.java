/*
 * Connects MyConsultConsultingplanListActivity's annotated fields and its onClick handler to views
 * found under a root view. The constructor looks up each required view by id, casts it and stores
 * it in the activity. It also attaches debouncing listeners to the back and add buttons, both
 * routed to onClick. unbind clears those fields and listeners and may run only once.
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

public class MyConsultConsultingplanListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private MyConsultConsultingplanListActivity target;

  /**
   * Kept so unbind can remove the back button's click listener; view7f0a096c does the same for the
   * add button.
   */
  private View view7f0a096d;

  private View view7f0a096c;

  public MyConsultConsultingplanListActivity_ViewBinding(
      MyConsultConsultingplanListActivity target) {
    // Given only the activity, its window's decor view is the root searched.
    this(target, target.getWindow().getDecorView());
  }

  public MyConsultConsultingplanListActivity_ViewBinding(
      final MyConsultConsultingplanListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in its message, when the id is absent,
    // so a layout lacking any of these views fails at bind time.
    view = Utils.findRequiredView(source, R.id.plan_list_back, "field 'planListBack' and method 'onClick'");
    target.planListBack = Utils.castView(view, R.id.plan_list_back, "field 'planListBack'", ImageView.class);
    view7f0a096d = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the click to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.plan_list_add, "field 'planListAdd' and method 'onClick'");
    target.planListAdd = Utils.castView(view, R.id.plan_list_add, "field 'planListAdd'", ImageView.class);
    view7f0a096c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.planListName = Utils.findRequiredViewAsType(source, R.id.plan_list_pagename, "field 'planListName'", TextView.class);
    target.planListRecyc = Utils.findRequiredViewAsType(source, R.id.plan_list_recyc, "field 'planListRecyc'", RecyclerView.class);
    target.planListSmart = Utils.findRequiredViewAsType(source, R.id.plan_list_smart, "field 'planListSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyConsultConsultingplanListActivity target = this.target;
    // A second unbind throws instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.planListBack = null;
    target.planListAdd = null;
    target.planListName = null;
    target.planListRecyc = null;
    target.planListSmart = null;

    // Listeners are removed so the views no longer hold a path back to the activity.
    view7f0a096d.setOnClickListener(null);
    view7f0a096d = null;
    view7f0a096c.setOnClickListener(null);
    view7f0a096c = null;
  }
}
