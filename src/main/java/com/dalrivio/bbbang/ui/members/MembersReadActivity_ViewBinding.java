/*
 * Finds a tab strip and a pager by id under a root view and assigns them to an activity's fields.
 * unbind nulls both and throws if called twice.
 */
package com.dalrivio.bbbang.ui.members;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MembersReadActivity_ViewBinding implements Unbinder {
  private MembersReadActivity target;

  public MembersReadActivity_ViewBinding(MembersReadActivity target) {
    // Searches the activity's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public MembersReadActivity_ViewBinding(MembersReadActivity target, View source) {
    this.target = target;

    target.consultMagic = Utils.findRequiredViewAsType(source, R.id.consult_detail_magic, "field 'consultMagic'", MagicIndicator.class);
    target.consultViewpager = Utils.findRequiredViewAsType(source, R.id.consult_detail_pager, "field 'consultViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MembersReadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw.
    this.target = null;

    target.consultMagic = null;
    target.consultViewpager = null;
  }
}
