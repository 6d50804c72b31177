/*
 * Binds the views of the PostingCoinActivity layout to that activity's fields, and sends clicks on
 * seven of them to its single onViewClicked handler. The constructor looks each view up by id
 * under a root view. It fails if a view is missing or has the wrong type. It assigns the activity
 * field, keeps each clickable view in a private field and attaches a debouncing listener. unbind
 * reverses all of this once; a second call throws IllegalStateException. After unbind the
 * activity's view fields are null, so activity code must not touch them afterwards.
 */
package com.dalrivio.bbbang.ui.main.miwenmida.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class PostingCoinActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null here marks the bindings as already cleared.
   */
  private PostingCoinActivity target;

  /**
   * Each clickable view is kept in its own field only so that unbind can later detach its
   * listener.
   */
  private View view7f0a1087;

  private View view7f0a1082;

  private View view7f0a1081;

  private View view7f0a1086;

  private View view7f0a1084;

  private View view7f0a0372;

  private View view7f0a07d2;

  /**
   * Uses the whole window as the search root, so the activity's layout must already be set, or the
   * lookups throw.
   */
  public PostingCoinActivity_ViewBinding(PostingCoinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PostingCoinActivity_ViewBinding(final PostingCoinActivity target, View source) {
    this.target = target;

    View view;
    // The tip and rest labels are bound as fields only; they get no click listener.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_postingcoin_tip, "field 'tvTip'", TextView.class);
    target.tvPostingcoinRest = Utils.findRequiredViewAsType(source, R.id.tv_postingcoin_rest, "field 'tvPostingcoinRest'", TextView.class);
    // Lookup and cast are split so the raw View can be stored and given a listener; the
    // description string only feeds the error message.
    view = Utils.findRequiredView(source, R.id.tv_postingcoin_white, "field 'tvPostingcoinWhite' and method 'onViewClicked'");
    target.tvPostingcoinWhite = Utils.castView(view, R.id.tv_postingcoin_white, "field 'tvPostingcoinWhite'", TextView.class);
    view7f0a1087 = view;
    // The debouncing listener filters rapid repeated clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven views share this one handler, which must tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_postingcoin_red, "field 'tvPostingcoinRed' and method 'onViewClicked'");
    target.tvPostingcoinRed = Utils.castView(view, R.id.tv_postingcoin_red, "field 'tvPostingcoinRed'", TextView.class);
    view7f0a1082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_postingcoin_one, "field 'tvPostingcoinOne' and method 'onViewClicked'");
    target.tvPostingcoinOne = Utils.castView(view, R.id.tv_postingcoin_one, "field 'tvPostingcoinOne'", TextView.class);
    view7f0a1081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_postingcoin_two, "field 'tvPostingcoinTwo' and method 'onViewClicked'");
    target.tvPostingcoinTwo = Utils.castView(view, R.id.tv_postingcoin_two, "field 'tvPostingcoinTwo'", TextView.class);
    view7f0a1086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_postingcoin_three, "field 'tvPostingcoinThree' and method 'onViewClicked'");
    target.tvPostingcoinThree = Utils.castView(view, R.id.tv_postingcoin_three, "field 'tvPostingcoinThree'", TextView.class);
    view7f0a1084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The EditText is also clickable, so taps on the input field reach onViewClicked too.
    view = Utils.findRequiredView(source, R.id.et_postingcoin_any, "field 'etPostingcoinAny' and method 'onViewClicked'");
    target.etPostingcoinAny = Utils.castView(view, R.id.et_postingcoin_any, "field 'etPostingcoinAny'", EditText.class);
    view7f0a0372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The container around the input gets the same handler, so a tap on it or on the field arrives
    // with a different id.
    view = Utils.findRequiredView(source, R.id.ll_postingcoin_any, "field 'llPostingcoinAny' and method 'onViewClicked'");
    target.llPostingcoinAny = Utils.castView(view, R.id.ll_postingcoin_any, "field 'llPostingcoinAny'", LinearLayout.class);
    view7f0a07d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PostingCoinActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a repeated call reaches the guard above.
    this.target = null;

    // Nulls the activity's fields so it stops holding references to the views.
    target.tvTip = null;
    target.tvPostingcoinRest = null;
    target.tvPostingcoinWhite = null;
    target.tvPostingcoinRed = null;
    target.tvPostingcoinOne = null;
    target.tvPostingcoinTwo = null;
    target.tvPostingcoinThree = null;
    target.etPostingcoinAny = null;
    target.llPostingcoinAny = null;

    // Each listener references the activity, so it is removed before the stored view is dropped.
    view7f0a1087.setOnClickListener(null);
    view7f0a1087 = null;
    view7f0a1082.setOnClickListener(null);
    view7f0a1082 = null;
    view7f0a1081.setOnClickListener(null);
    view7f0a1081 = null;
    view7f0a1086.setOnClickListener(null);
    view7f0a1086 = null;
    view7f0a1084.setOnClickListener(null);
    view7f0a1084 = null;
    view7f0a0372.setOnClickListener(null);
    view7f0a0372 = null;
    view7f0a07d2.setOnClickListener(null);
    view7f0a07d2 = null;
  }
}
