/*
 * Connects MyParticipantsActivity's fields and its onClick handler to views found under a root
 * view. The back view is both assigned to a field and given a click listener. The share view only
 * gets a listener. Each listener forwards a debounced click to target.onClick. unbind clears the
 * fields and listeners and may run only once.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class MyParticipantsActivity_ViewBinding implements Unbinder {
  private MyParticipantsActivity target;

  private View view7f0800c1;

  private View view7f0800ee;

  public MyParticipantsActivity_ViewBinding(MyParticipantsActivity target) {
    // Without an explicit root, lookups use the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyParticipantsActivity_ViewBinding(final MyParticipantsActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, findRequiredView throws here instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.my_conslor_detail_back, "field 'myConslorDetailBack' and method 'onClick'");
    target.myConslorDetailBack = Utils.castView(view, R.id.my_conslor_detail_back, "field 'myConslorDetailBack'", ImageView.class);
    view7f0800c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.participantsContentImg = Utils.findRequiredViewAsType(source, R.id.participants_content_img, "field 'participantsContentImg'", ImageView.class);
    // No field holds the share view, so view7f0800ee is the only reference unbind can use to
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.my_consult_detail_share, "method 'onClick'");
    view7f0800ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyParticipantsActivity target = this.target;
    // A repeated unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myConslorDetailBack = null;
    target.participantsContentImg = null;

    // Removing the listeners releases the views' references to the activity.
    view7f0800c1.setOnClickListener(null);
    view7f0800c1 = null;
    view7f0800ee.setOnClickListener(null);
    view7f0800ee = null;
  }
}
