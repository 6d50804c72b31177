/*
 * Connects NewUserLablesActivity to its layout. The constructor looks up the skip and submit text
 * views and the three grids in the given root view and assigns them to the activity's fields. It
 * also routes clicks on the two text views to the activity's onClick through debouncing listeners.
 * unbind clears those fields and removes both listeners, and it may run only once.
 */
package com.dalrivio.bbbang.ui.login;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class NewUserLablesActivity_ViewBinding implements Unbinder {
  private NewUserLablesActivity target;

  private View view7f0a08fa;

  private View view7f0a08fb;

  public NewUserLablesActivity_ViewBinding(NewUserLablesActivity target) {
    // With no root view given, lookups run against the activity window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NewUserLablesActivity_ViewBinding(NewUserLablesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found, so each bound view must exist in the
    // layout.
    view = Utils.findRequiredView(source, R.id.newuse_lable_skip, "field 'newuseLableSkip' and method 'onClick'");
    target.newuseLableSkip = Utils.castView(view, R.id.newuse_lable_skip, "field 'newuseLableSkip'", TextView.class);
    // The view is kept in a field so that unbind can detach its click listener later.
    view7f0a08fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.newuseLableRoalrc = Utils.findRequiredViewAsType(source, R.id.newuse_lable_roalrc, "field 'newuseLableRoalrc'", RecyclerView.class);
    target.newuseLableInterestrc = Utils.findRequiredViewAsType(source, R.id.newuse_lable_interestrc, "field 'newuseLableInterestrc'", RecyclerView.class);
    target.newuseLableFeeltrc = Utils.findRequiredViewAsType(source, R.id.newuse_lable_feeltrc, "field 'newuseLableFeeltrc'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.newuse_lable_submit, "field 'newuseLableSubmit' and method 'onClick'");
    target.newuseLableSubmit = Utils.castView(view, R.id.newuse_lable_submit, "field 'newuseLableSubmit'", TextView.class);
    view7f0a08fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewUserLablesActivity target = this.target;
    // Because target is set to null on the first call, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newuseLableSkip = null;
    target.newuseLableRoalrc = null;
    target.newuseLableInterestrc = null;
    target.newuseLableFeeltrc = null;
    target.newuseLableSubmit = null;

    view7f0a08fa.setOnClickListener(null);
    view7f0a08fa = null;
    view7f0a08fb.setOnClickListener(null);
    view7f0a08fb = null;
  }
}
