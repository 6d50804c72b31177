/*
 * Connects MyMentorActivity's annotated fields and its onClick handler to views. The constructor
 * finds each required view under a root view, casts it to the field's type and assigns it to the
 * target. Clicks on the back and share views go to target.onClick through debouncing listeners.
 * unbind undoes all of this and may be called only once per binding object.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class MyMentorActivity_ViewBinding implements Unbinder {
  private MyMentorActivity target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners.
   */
  private View view7f0800c1;

  private View view7f0800f1;

  public MyMentorActivity_ViewBinding(MyMentorActivity target) {
    // With no root given, the activity's window decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MyMentorActivity_ViewBinding(final MyMentorActivity target, View source) {
    this.target = target;

    View view;
    target.psyRecycleview = Utils.findRequiredViewAsType(source, R.id.psy_recycleview, "field 'psyRecycleview'", RecyclerView.class);
    target.psyEmptyImg = Utils.findRequiredViewAsType(source, R.id.psy_empty_img, "field 'psyEmptyImg'", ImageView.class);
    // findRequiredView throws if the id is not found, so a missing view fails at bind time instead
    // of leaving a null field.
    view = Utils.findRequiredView(source, R.id.my_conslor_detail_back, "field 'myConslorDetailBack' and method 'onClick'");
    target.myConslorDetailBack = Utils.castView(view, R.id.my_conslor_detail_back, "field 'myConslorDetailBack'", ImageView.class);
    view7f0800c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myConsultDetailTitle = Utils.findRequiredViewAsType(source, R.id.my_consult_detail_title, "field 'myConsultDetailTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_share, "field 'myShare' and method 'onClick'");
    target.myShare = Utils.castView(view, R.id.my_share, "field 'myShare'", ImageView.class);
    view7f0800f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyMentorActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.psyRecycleview = null;
    target.psyEmptyImg = null;
    target.myConslorDetailBack = null;
    target.myConsultDetailTitle = null;
    target.myShare = null;

    // Detaching the listeners stops these views from holding references back to the activity.
    view7f0800c1.setOnClickListener(null);
    view7f0800c1 = null;
    view7f0800f1.setOnClickListener(null);
    view7f0800f1 = null;
  }
}
