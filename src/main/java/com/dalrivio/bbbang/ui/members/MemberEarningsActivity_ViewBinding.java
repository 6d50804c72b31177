/*
 * Assigns the three annotated views of MemberEarningsActivity by looking up each id under a root
 * view, which defaults to the window's decor view. A missing view or one of the wrong type fails
 * the binding. unbind clears the fields again.
 */
package com.dalrivio.bbbang.ui.members;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MemberEarningsActivity_ViewBinding implements Unbinder {
  private MemberEarningsActivity target;

  @UiThread
  public MemberEarningsActivity_ViewBinding(MemberEarningsActivity target) {
    // Uses the whole window as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberEarningsActivity_ViewBinding(MemberEarningsActivity target, View source) {
    this.target = target;

    target.consultMagic = Utils.findRequiredViewAsType(source, R.id.consult_detail_magic, "field 'consultMagic'", MagicIndicator.class);
    target.consultViewpager = Utils.findRequiredViewAsType(source, R.id.consult_detail_pager, "field 'consultViewpager'", ViewPager.class);
    target.consultConsultantLine = Utils.findRequiredViewAsType(source, R.id.consult_consultant_line, "field 'consultConsultantLine'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberEarningsActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.consultMagic = null;
    target.consultViewpager = null;
    target.consultConsultantLine = null;
  }
}
