/*
 * Assigns FeedbackActivity's back image, character counter and OK button from ids found in a
 * source view. The one-argument constructor searches the window's decor view. unbind nulls the
 * same three fields and throws if called a second time.
 */
package com.dalrivio.bbbang.ui.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    // Throws with the quoted field name if my_conslor_detail_back is absent or is not an
    // ImageView.
    target.dialogBtnCancel = Utils.findRequiredViewAsType(source, R.id.my_conslor_detail_back, "field 'dialogBtnCancel'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_feedback_textnum, "field 'tvNum'", TextView.class);
    target.dialogBtnOk = Utils.findRequiredViewAsType(source, R.id.dialog_btn_ok, "field 'dialogBtnOk'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogBtnCancel = null;
    target.tvNum = null;
    target.dialogBtnOk = null;
  }
}
