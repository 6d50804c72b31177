/*
 * Connects VerifyCodeActivity's annotated fields and click handler to its layout, in the form
 * ButterKnife binding classes take. The constructor looks up each view by id, assigns the fields,
 * and gives both buttons debounced listeners that forward to onViewClicked. unbind reverses this
 * and may run only once.
 */
package com.dalrivio.bbbang.ui.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.view.VerifyCodeView;

public class VerifyCodeActivity_ViewBinding implements Unbinder {
  private VerifyCodeActivity target;

  private View getVcodeView;

  private View goView;

  public VerifyCodeActivity_ViewBinding(VerifyCodeActivity target) {
    // Searches the activity's decor view, so the layout must already be set; onCreate binds right
    // after setContentWithTitle.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyCodeActivity_ViewBinding(VerifyCodeActivity target, View source) {
    this.target = target;

    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_login_mobile_mob, "field 'tvMobile'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_login_mobile_getvcode, "field 'tvLoginMobileGetvcode' and method 'onViewClicked'");
    target.tvLoginMobileGetvcode = Utils.castView(view, R.id.tv_login_mobile_getvcode, "field 'tvLoginMobileGetvcode'", TextView.class);
    getVcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etLoginMobileVcode = Utils.findRequiredViewAsType(source, R.id.et_login_mobile_vcode, "field 'etLoginMobileVcode'", VerifyCodeView.class);
    // The go button has no field on the activity, so only its view is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_login_mobile_go, "method 'onViewClicked'");
    goView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyCodeActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMobile = null;
    target.tvLoginMobileGetvcode = null;
    target.etLoginMobileVcode = null;

    // Removing the listeners stops the views from calling back into the activity.
    getVcodeView.setOnClickListener(null);
    getVcodeView = null;
    goView.setOnClickListener(null);
    goView = null;
  }
}
