/*
 * Assigns MyConsultConsultingZongActivity's view fields from views looked up by id under a root
 * view. Clicks on the back and create views are sent to the activity's onViewClicked through
 * DebouncingOnClickListener. The one-argument constructor uses the activity window's decor view as
 * that root. unbind clears every field and detaches both listeners. It works once; a second call
 * throws IllegalStateException.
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

public class MyConsultConsultingZongActivity_ViewBinding implements Unbinder {
  private MyConsultConsultingZongActivity target;

  /**
   * Keeps the back view so unbind can remove its click listener after the activity field is
   * cleared.
   */
  private View view7f0a0878;

  private View view7f0a0875;

  public MyConsultConsultingZongActivity_ViewBinding(MyConsultConsultingZongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyConsultConsultingZongActivity_ViewBinding(final MyConsultConsultingZongActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and the message names the field and the method
    // that need the view.
    view = Utils.findRequiredView(source, R.id.my_conslor_detail_back, "field 'myConslorDetailBack' and method 'onViewClicked'");
    target.myConslorDetailBack = Utils.castView(view, R.id.my_conslor_detail_back, "field 'myConslorDetailBack'", ImageView.class);
    view7f0a0878 = view;
    // DebouncingOnClickListener drops clicks that come in rapid succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myConsultDetailTitle = Utils.findRequiredViewAsType(source, R.id.my_consult_detail_title, "field 'myConsultDetailTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_conslor_create, "field 'myConslorCreate' and method 'onViewClicked'");
    target.myConslorCreate = Utils.castView(view, R.id.my_conslor_create, "field 'myConslorCreate'", TextView.class);
    view7f0a0875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.summaryRecyler = Utils.findRequiredViewAsType(source, R.id.summary_recyler, "field 'summaryRecyler'", RecyclerView.class);
    target.myConsultEmptyImg = Utils.findRequiredViewAsType(source, R.id.my_consult_empty_img, "field 'myConsultEmptyImg'", ImageView.class);
    target.itemTishi = Utils.findRequiredViewAsType(source, R.id.item_tishi, "field 'itemTishi'", TextView.class);
  }

  @Override
  public void unbind() {
    MyConsultConsultingZongActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the guard above.
    this.target = null;

    target.myConslorDetailBack = null;
    target.myConsultDetailTitle = null;
    target.myConslorCreate = null;
    target.summaryRecyler = null;
    target.myConsultEmptyImg = null;
    target.itemTishi = null;

    // Detaching the listeners ends their hold on the activity, since each anonymous listener
    // captures target.
    view7f0a0878.setOnClickListener(null);
    view7f0a0878 = null;
    view7f0a0875.setOnClickListener(null);
    view7f0a0875 = null;
  }
}
