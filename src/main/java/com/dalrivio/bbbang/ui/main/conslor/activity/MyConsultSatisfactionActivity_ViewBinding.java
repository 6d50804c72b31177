/*
 * Looks up the satisfaction screen's views in a given root view, assigns them to the activity's
 * fields, and sends clicks on the know button and the back image to the activity's onViewClicked.
 * The one-argument constructor uses the window's decor view as the root, so it must run after the
 * activity's layout is set. unbind reverses this work: it nulls the fields, removes both click
 * listeners, and can run only once.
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

public class MyConsultSatisfactionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private MyConsultSatisfactionActivity target;

  /**
   * Kept only so unbind can detach the listener from the back image.
   */
  private View view7f0900ca;

  /**
   * Kept only so unbind can detach the listener from the know button.
   */
  private View view7f0900c7;

  public MyConsultSatisfactionActivity_ViewBinding(MyConsultSatisfactionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyConsultSatisfactionActivity_ViewBinding(final MyConsultSatisfactionActivity target,
      View source) {
    this.target = target;

    View view;
    target.my_consusatisfaction_recycle = Utils.findRequiredViewAsType(source, R.id.my_consusatisfaction_recycle, "field 'my_consusatisfaction_recycle'", RecyclerView.class);
    // The view is fetched as a plain View first because it is both stored in a field and given a
    // listener; if the id is missing from the layout, the lookup throws with this description.
    view = Utils.findRequiredView(source, R.id.my_conslor_satisfaction_know, "field 'my_conslor_satisfaction_know' and method 'onViewClicked'");
    target.my_conslor_satisfaction_know = Utils.castView(view, R.id.my_conslor_satisfaction_know, "field 'my_conslor_satisfaction_know'", TextView.class);
    view7f0900c7 = view;
    // The debouncing listener drops repeat clicks that arrive before the first one is handled, so
    // one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_conslor_detail_back, "field 'my_conslor_detail_back' and method 'onViewClicked'");
    target.my_conslor_detail_back = Utils.castView(view, R.id.my_conslor_detail_back, "field 'my_conslor_detail_back'", ImageView.class);
    view7f0900ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.my_consult_empty_img = Utils.findRequiredViewAsType(source, R.id.my_consult_empty_img, "field 'my_consult_empty_img'", ImageView.class);
    target.itemTishi = Utils.findRequiredViewAsType(source, R.id.item_tishi, "field 'itemTishi'", TextView.class);
  }

  @Override
  public void unbind() {
    MyConsultSatisfactionActivity target = this.target;
    // A second call fails here instead of running into the already-null listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_consusatisfaction_recycle = null;
    target.my_conslor_satisfaction_know = null;
    target.my_conslor_detail_back = null;
    target.my_consult_empty_img = null;
    target.itemTishi = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view7f0900c7.setOnClickListener(null);
    view7f0900c7 = null;
    view7f0900ca.setOnClickListener(null);
    view7f0900ca = null;
  }
}
