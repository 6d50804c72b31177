/*
 * Connects `TipOffsActivity`'s fields to its layout. Nine checkable items and the submit button
 * are each looked up, cast, stored in the activity and given a debouncing click listener that
 * forwards to `onViewClicked`. The two edit fields are only looked up and stored, with no
 * listener. Each clickable view is also held in a private field so `unbind` can remove its
 * listener after clearing the activity's fields. `unbind` may run once; a second call throws
 * `IllegalStateException`.
 */
package com.dalrivio.bbbang.ui.main.miwenmida.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class TipOffsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by `unbind`; while it is non-null the bindings are live.
   */
  private TipOffsActivity target;

  /**
   * There are ten such holders, one per clickable view: the nine items and the submit button. The
   * edit fields get none because they have no listener to remove.
   */
  private View view7f0a10c3;

  private View view7f0a10c4;

  private View view7f0a10c5;

  private View view7f0a10c6;

  private View view7f0a10c7;

  private View view7f0a10c8;

  private View view7f0a10c9;

  private View view7f0a10ca;

  private View view7f0a10cb;

  private View view7f0a10cc;

  public TipOffsActivity_ViewBinding(TipOffsActivity target) {
    // Searching from the decor view covers every view the activity's content layout placed in the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public TipOffsActivity_ViewBinding(final TipOffsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the description string is used only in that error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_tipoffs_0, "field 'tvTipoffs0' and method 'onViewClicked'");
    // Throws if the found view is not a `CheckedTextView`, naming the field in the message.
    target.tvTipoffs0 = Utils.castView(view, R.id.tv_tipoffs_0, "field 'tvTipoffs0'", CheckedTextView.class);
    view7f0a10c3 = view;
    // ButterKnife's debouncing listener drops a click that arrives right after another, so one
    // fast double tap cannot toggle an item twice or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tipoffs_1, "field 'tvTipoffs1' and method 'onViewClicked'");
    target.tvTipoffs1 = Utils.castView(view, R.id.tv_tipoffs_1, "field 'tvTipoffs1'", CheckedTextView.class);
    view7f0a10c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tipoffs_2, "field 'tvTipoffs2' and method 'onViewClicked'");
    target.tvTipoffs2 = Utils.castView(view, R.id.tv_tipoffs_2, "field 'tvTipoffs2'", CheckedTextView.class);
    view7f0a10c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tipoffs_3, "field 'tvTipoffs3' and method 'onViewClicked'");
    target.tvTipoffs3 = Utils.castView(view, R.id.tv_tipoffs_3, "field 'tvTipoffs3'", CheckedTextView.class);
    view7f0a10c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tipoffs_4, "field 'tvTipoffs4' and method 'onViewClicked'");
    target.tvTipoffs4 = Utils.castView(view, R.id.tv_tipoffs_4, "field 'tvTipoffs4'", CheckedTextView.class);
    view7f0a10c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tipoffs_5, "field 'tvTipoffs5' and method 'onViewClicked'");
    target.tvTipoffs5 = Utils.castView(view, R.id.tv_tipoffs_5, "field 'tvTipoffs5'", CheckedTextView.class);
    view7f0a10c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tipoffs_6, "field 'tvTipoffs6' and method 'onViewClicked'");
    target.tvTipoffs6 = Utils.castView(view, R.id.tv_tipoffs_6, "field 'tvTipoffs6'", CheckedTextView.class);
    view7f0a10c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tipoffs_7, "field 'tvTipoffs7' and method 'onViewClicked'");
    target.tvTipoffs7 = Utils.castView(view, R.id.tv_tipoffs_7, "field 'tvTipoffs7'", CheckedTextView.class);
    view7f0a10ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Finds the view and casts it in one step; no holder or listener is needed because the
    // activity reacts only to the checkbox, not to the field.
    target.etTipoffs7 = Utils.findRequiredViewAsType(source, R.id.et_tipoffs_7, "field 'etTipoffs7'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_tipoffs_8, "field 'tvTipoffs8' and method 'onViewClicked'");
    target.tvTipoffs8 = Utils.castView(view, R.id.tv_tipoffs_8, "field 'tvTipoffs8'", CheckedTextView.class);
    view7f0a10cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etTipoffs8 = Utils.findRequiredViewAsType(source, R.id.et_tipoffs_8, "field 'etTipoffs8'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_tipoffs_submit, "field 'tvTipoffsSubmit' and method 'onViewClicked'");
    // The submit button is bound as a plain `TextView`, unlike the nine items; the activity's
    // switch never casts it.
    target.tvTipoffsSubmit = Utils.castView(view, R.id.tv_tipoffs_submit, "field 'tvTipoffsSubmit'", TextView.class);
    view7f0a10cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TipOffsActivity target = this.target;
    // Guards against a second `unbind`, which would otherwise fail on the already-nulled holders
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the views be collected once the activity is gone.
    target.tvTipoffs0 = null;
    target.tvTipoffs1 = null;
    target.tvTipoffs2 = null;
    target.tvTipoffs3 = null;
    target.tvTipoffs4 = null;
    target.tvTipoffs5 = null;
    target.tvTipoffs6 = null;
    target.tvTipoffs7 = null;
    target.etTipoffs7 = null;
    target.tvTipoffs8 = null;
    target.etTipoffs8 = null;
    target.tvTipoffsSubmit = null;

    // Each listener captured the activity as `target`, so detaching them releases that reference
    // from the views.
    view7f0a10c3.setOnClickListener(null);
    view7f0a10c3 = null;
    view7f0a10c4.setOnClickListener(null);
    view7f0a10c4 = null;
    view7f0a10c5.setOnClickListener(null);
    view7f0a10c5 = null;
    view7f0a10c6.setOnClickListener(null);
    view7f0a10c6 = null;
    view7f0a10c7.setOnClickListener(null);
    view7f0a10c7 = null;
    view7f0a10c8.setOnClickListener(null);
    view7f0a10c8 = null;
    view7f0a10c9.setOnClickListener(null);
    view7f0a10c9 = null;
    view7f0a10ca.setOnClickListener(null);
    view7f0a10ca = null;
    view7f0a10cb.setOnClickListener(null);
    view7f0a10cb = null;
    view7f0a10cc.setOnClickListener(null);
    view7f0a10cc = null;
  }
}
