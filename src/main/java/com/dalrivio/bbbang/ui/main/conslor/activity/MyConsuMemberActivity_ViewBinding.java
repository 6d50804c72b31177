/*
 * Binds the MyConsuMemberActivity layout: the member list goes into its field, and the back view
 * goes into its field. The back view also gets a debounced click listener that calls onViewClicked
 * with the tapped view. unbind clears both fields and the listener, and a second call throws.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class MyConsuMemberActivity_ViewBinding implements Unbinder {
  private MyConsuMemberActivity target;

  private View backView;

  @UiThread
  public MyConsuMemberActivity_ViewBinding(MyConsuMemberActivity target) {
    // Falls back to the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyConsuMemberActivity_ViewBinding(final MyConsuMemberActivity target, View source) {
    this.target = target;

    View view;
    // A missing id here makes Butter Knife throw, naming the field from this description.
    target.my_member_recycle = Utils.findRequiredViewAsType(source, R.id.my_member_recycle, "field 'my_member_recycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.my_conslor_detail_back, "field 'my_conslor_detail_back' and method 'onViewClicked'");
    target.my_conslor_detail_back = Utils.castView(view, R.id.my_conslor_detail_back, "field 'my_conslor_detail_back'", TextView.class);
    backView = view;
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
    MyConsuMemberActivity target = this.target;
    // target is nulled on the first unbind, so a repeat call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_member_recycle = null;
    target.my_conslor_detail_back = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
