/*
 * Looks up a tab strip, a pager and a linear layout by id under a root view and stores them in an
 * activity's fields. unbind nulls them again and throws if called a second time.
 */
package com.dalrivio.bbbang.ui.members;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MemberOriginalActivity_ViewBinding implements Unbinder {
  private MemberOriginalActivity target;

  public MemberOriginalActivity_ViewBinding(MemberOriginalActivity target) {
    // The single-argument form searches the activity's decor view, so it only works after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public MemberOriginalActivity_ViewBinding(MemberOriginalActivity target, View source) {
    this.target = target;

    target.consultMagic = Utils.findRequiredViewAsType(source, R.id.consult_detail_magic, "field 'consultMagic'", MagicIndicator.class);
    target.consultViewpager = Utils.findRequiredViewAsType(source, R.id.consult_detail_pager, "field 'consultViewpager'", ViewPager.class);
    target.consultConsultantLine = Utils.findRequiredViewAsType(source, R.id.consult_consultant_line, "field 'consultConsultantLine'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MemberOriginalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind throw.
    this.target = null;

    target.consultMagic = null;
    target.consultViewpager = null;
    target.consultConsultantLine = null;
  }
}
