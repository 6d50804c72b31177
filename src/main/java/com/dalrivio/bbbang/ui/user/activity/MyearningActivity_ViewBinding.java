/*
 * Assigns MyearningActivity's four summary TextViews and its ListView from a root view, which is
 * the decor view by default. Taps on the two summary rows are routed to onViewClicked, which
 * receives the tapped view and tells the rows apart by id. Both row views are held here so unbind
 * can detach their listeners. unbind nulls every reference and may run only once; a second call
 * throws IllegalStateException.
 */
package com.dalrivio.bbbang.ui.user.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class MyearningActivity_ViewBinding implements Unbinder {
  private MyearningActivity target;

  private View view2131363777;

  private View view2131363776;

  @UiThread
  public MyearningActivity_ViewBinding(MyearningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyearningActivity_ViewBinding(final MyearningActivity target, View source) {
    this.target = target;

    View view;
    target.tvTeamEarning = Utils.findRequiredViewAsType(source, R.id.tv_earning_teamearning, "field 'tvTeamEarning'", TextView.class);
    target.tvEarningXianxia = Utils.findRequiredViewAsType(source, R.id.tv_earning_xianxia, "field 'tvEarningXianxia'", TextView.class);
    target.tvEarningTodayearn = Utils.findRequiredViewAsType(source, R.id.tv_earning_todayearn, "field 'tvEarningTodayearn'", TextView.class);
    target.tvEarningAllearn = Utils.findRequiredViewAsType(source, R.id.tv_earning_allearn, "field 'tvEarningAllearn'", TextView.class);
    target.listEarning = Utils.findRequiredViewAsType(source, R.id.list_earning, "field 'listEarning'", ListView.class);
    // The rows are not fields of the activity. They are found only to attach the click method and
    // are held in these fields so their listeners can be removed later.
    view = Utils.findRequiredView(source, R.id.ll_earning_xianxia, "method 'onViewClicked'");
    view2131363777 = view;
    // Debouncing suppresses taps in quick succession, so a fast double tap opens
    // EarningListActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped row; onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_earning_steam, "method 'onViewClicked'");
    view2131363776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyearningActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTeamEarning = null;
    target.tvEarningXianxia = null;
    target.tvEarningTodayearn = null;
    target.tvEarningAllearn = null;
    target.listEarning = null;

    // Listeners are removed before the references are dropped, so the rows can no longer call into
    // the activity after unbind.
    view2131363777.setOnClickListener(null);
    view2131363777 = null;
    view2131363776.setOnClickListener(null);
    view2131363776 = null;
  }
}
