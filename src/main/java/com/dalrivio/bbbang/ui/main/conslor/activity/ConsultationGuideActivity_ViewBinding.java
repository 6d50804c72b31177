/*
 * Wires five image buttons from the consultation guide screen into a ConsultationGuideActivity.
 * The constructor looks up each view under a root view, stores it in the activity's field, and
 * routes its clicks to the one onViewClicked method, which must tell the buttons apart by view id.
 * Each looked-up view is also kept in a private field so unbind can later detach its listener. The
 * order is: construct, then unbind at most once, since a second unbind throws.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class ConsultationGuideActivity_ViewBinding implements Unbinder {
  private ConsultationGuideActivity target;

  /**
   * Held only so unbind can clear this view's click listener; the other four view fields below do
   * the same for their buttons.
   */
  private View view7f0a018d;

  private View view7f0a050e;

  private View view7f0a050f;

  private View view7f0a0510;

  private View view7f0a0511;

  /**
   * Uses the activity window's decor view as the search root, so every bound id must exist
   * somewhere in the activity's inflated layout when this runs.
   */
  public ConsultationGuideActivity_ViewBinding(ConsultationGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConsultationGuideActivity_ViewBinding(final ConsultationGuideActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and castView throws if the view is
    // not an ImageView, so dropping or retyping a button in the layout fails here instead of
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.conslor_guide_back, "field 'conslorGuideBack' and method 'onViewClicked'");
    target.conslorGuideBack = Utils.castView(view, R.id.conslor_guide_back, "field 'conslorGuideBack'", ImageView.class);
    view7f0a018d = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_web_button1, "field 'imageWebButton1' and method 'onViewClicked'");
    target.imageWebButton1 = Utils.castView(view, R.id.image_web_button1, "field 'imageWebButton1'", ImageView.class);
    view7f0a050e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_web_button2, "field 'imageWebButton2' and method 'onViewClicked'");
    target.imageWebButton2 = Utils.castView(view, R.id.image_web_button2, "field 'imageWebButton2'", ImageView.class);
    view7f0a050f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_web_button3, "field 'imageWebButton3' and method 'onViewClicked'");
    target.imageWebButton3 = Utils.castView(view, R.id.image_web_button3, "field 'imageWebButton3'", ImageView.class);
    view7f0a0510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_web_button4, "field 'imageWebButton4' and method 'onViewClicked'");
    target.imageWebButton4 = Utils.castView(view, R.id.image_web_button4, "field 'imageWebButton4'", ImageView.class);
    view7f0a0511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConsultationGuideActivity target = this.target;
    // Clearing target first makes a second unbind fail loudly instead of touching view fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.conslorGuideBack = null;
    target.imageWebButton1 = null;
    target.imageWebButton2 = null;
    target.imageWebButton3 = null;
    target.imageWebButton4 = null;

    // Listeners are removed as well as fields nulled, so a view that outlives the activity no
    // longer reaches it through the anonymous listener.
    view7f0a018d.setOnClickListener(null);
    view7f0a018d = null;
    view7f0a050e.setOnClickListener(null);
    view7f0a050e = null;
    view7f0a050f.setOnClickListener(null);
    view7f0a050f = null;
    view7f0a0510.setOnClickListener(null);
    view7f0a0510 = null;
    view7f0a0511.setOnClickListener(null);
    view7f0a0511 = null;
  }
}
