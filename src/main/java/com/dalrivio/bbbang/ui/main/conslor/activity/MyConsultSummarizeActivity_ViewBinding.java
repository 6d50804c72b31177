/*
 * Binds the summary list screen's views from a root view into the activity's fields and sends
 * clicks on the create view and the back view to onViewClicked. Passing only the activity makes
 * its window decor view the root, so binding must come after the layout is set. unbind nulls the
 * fields, removes both listeners, and throws if called again.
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

public class MyConsultSummarizeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeat unbind is detected.
   */
  private MyConsultSummarizeActivity target;

  /**
   * Held so unbind can remove the create view's listener.
   */
  private View view7f0902ed;

  /**
   * Held so unbind can remove the back view's listener; this view has no field in the activity.
   */
  private View view7f0900ca;

  public MyConsultSummarizeActivity_ViewBinding(MyConsultSummarizeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyConsultSummarizeActivity_ViewBinding(final MyConsultSummarizeActivity target,
      View source) {
    this.target = target;

    View view;
    target.itemTishi = Utils.findRequiredViewAsType(source, R.id.item_tishi, "field 'itemTishi'", TextView.class);
    target.myConsultDetailTitle = Utils.findRequiredViewAsType(source, R.id.my_consult_detail_title, "field 'myConsultDetailTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_conslor_create, "field 'myConslorCreate' and method 'onViewClicked'");
    target.myConslorCreate = Utils.castView(view, R.id.my_conslor_create, "field 'myConslorCreate'", TextView.class);
    view7f0902ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.summaryRecyler = Utils.findRequiredViewAsType(source, R.id.summary_recyler, "field 'summaryRecyler'", RecyclerView.class);
    target.myConsultEmptyImg = Utils.findRequiredViewAsType(source, R.id.my_consult_empty_img, "field 'myConsultEmptyImg'", ImageView.class);
    // The back view is looked up only to attach its click listener; nothing is stored in the
    // activity, but a missing id still throws.
    view = Utils.findRequiredView(source, R.id.my_conslor_detail_back, "method 'onViewClicked'");
    view7f0900ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyConsultSummarizeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTishi = null;
    target.myConsultDetailTitle = null;
    target.myConslorCreate = null;
    target.summaryRecyler = null;
    target.myConsultEmptyImg = null;

    // Detaching the listeners drops their references to the activity.
    view7f0902ed.setOnClickListener(null);
    view7f0902ed = null;
    view7f0900ca.setOnClickListener(null);
    view7f0900ca = null;
  }
}
