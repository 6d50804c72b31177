/*
 * Links the view fields of AccountNumberActivity to their layout ids and routes taps on the
 * cancel-account row to onViewClicked; unbind reverses this. The constructors must run after the
 * activity has set its layout, because each required lookup throws when an id is missing or has
 * the wrong type. Clicks go through DebouncingOnClickListener, which ignores rapid repeat taps.
 * unbind may run only once, since target is nulled and a second call throws IllegalStateException.
 */
package com.dalrivio.bbbang.ui.user.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class AccountNumberActivity_ViewBinding implements Unbinder {
  private AccountNumberActivity target;

  private View rlAccountZhuxiaoView;

  @UiThread
  public AccountNumberActivity_ViewBinding(AccountNumberActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountNumberActivity_ViewBinding(final AccountNumberActivity target, View source) {
    this.target = target;

    View view;
    target.tvAccountMobile = Utils.findRequiredViewAsType(source, R.id.tv_account_mobile, "field 'tvAccountMobile'", TextView.class);
    target.tvAccountMobilebinding = Utils.findRequiredViewAsType(source, R.id.tv_account_mobilebinding, "field 'tvAccountMobilebinding'", TextView.class);
    target.tvAccountWxstate = Utils.findRequiredViewAsType(source, R.id.tv_account_wxstate, "field 'tvAccountWxstate'", TextView.class);
    target.rlAccountWx = Utils.findRequiredViewAsType(source, R.id.rl_account_wx, "field 'rlAccountWx'", RelativeLayout.class);
    target.tvAccountWxname = Utils.findRequiredViewAsType(source, R.id.tv_account_wxname, "field 'tvAccountWxname'", TextView.class);
    // The cancel-account row is looked up as a plain View first, so it can both fill the field and
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.rl_account_zhuxiao, "field 'rlAccountZhuxiao' and method 'onViewClicked'");
    target.rlAccountZhuxiao = Utils.castView(view, R.id.rl_account_zhuxiao, "field 'rlAccountZhuxiao'", RelativeLayout.class);
    // The row is kept in this object so unbind can detach its listener after the activity's field
    // has been cleared.
    rlAccountZhuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccountMobile = null;
    target.tvAccountMobilebinding = null;
    target.tvAccountWxstate = null;
    target.rlAccountWx = null;
    target.tvAccountWxname = null;
    target.rlAccountZhuxiao = null;

    // Detaching the listener stops a late tap from reaching the activity, whose fields have just
    // been set to null.
    rlAccountZhuxiaoView.setOnClickListener(null);
    rlAccountZhuxiaoView = null;
  }
}
