/*
 * Connects MyConsultConsultationRecordActivity's five view fields to its layout and sends taps on
 * the back view to onViewClicked. The constructor stores each view on the activity; unbind nulls
 * those fields, removes the back view's listener and can run only once.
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

/**
 * Binds the record list screen (the summary list layout). The back icon has no field and is bound
 * only for its click.
 */
public class MyConsultConsultationRecordActivity_ViewBinding implements Unbinder {
  private MyConsultConsultationRecordActivity target;

  /**
   * The only view kept here, because only it gets a listener that unbind must remove.
   */
  private View viewBack;

  /**
   * Searches the whole window from the decor view; calling this before the layout is set makes the
   * required lookups throw.
   */
  public MyConsultConsultationRecordActivity_ViewBinding(MyConsultConsultationRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyConsultConsultationRecordActivity_ViewBinding(final MyConsultConsultationRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.itemTishi = Utils.findRequiredViewAsType(source, R.id.item_tishi, "field 'itemTishi'", TextView.class);
    target.myConsultDetailTitle = Utils.findRequiredViewAsType(source, R.id.my_consult_detail_title, "field 'myConsultDetailTitle'", TextView.class);
    target.summaryRecyler = Utils.findRequiredViewAsType(source, R.id.summary_recyler, "field 'summaryRecyler'", RecyclerView.class);
    target.myConsultEmptyImg = Utils.findRequiredViewAsType(source, R.id.my_consult_empty_img, "field 'myConsultEmptyImg'", ImageView.class);
    target.myConslorCreate = Utils.findRequiredViewAsType(source, R.id.my_conslor_create, "field 'myConslorCreate'", TextView.class);
    // Found as a plain View with no cast, since no typed field receives it.
    view = Utils.findRequiredView(source, R.id.my_conslor_detail_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyConsultConsultationRecordActivity target = this.target;
    // A second call throws rather than doing nothing, since the first call has already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTishi = null;
    target.myConsultDetailTitle = null;
    target.summaryRecyler = null;
    target.myConsultEmptyImg = null;
    target.myConslorCreate = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
