/*
 * Looks up the TabLayout and ViewPager of MyConsultInfoActivity by id under a root view and stores
 * them in its fields; unbind nulls both. Neither view gets a listener here.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.google.android.material.tabs.TabLayout;

public class MyConsultInfoActivity_ViewBinding implements Unbinder {
  private MyConsultInfoActivity target;

  public MyConsultInfoActivity_ViewBinding(MyConsultInfoActivity target) {
    // Searches from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public MyConsultInfoActivity_ViewBinding(MyConsultInfoActivity target, View source) {
    this.target = target;

    target.tablayoutConsultMoreinfo = Utils.findRequiredViewAsType(source, R.id.tablayout_consult_moreinfo, "field 'tablayoutConsultMoreinfo'", TabLayout.class);
    target.viewpagerConsultMoreinfo = Utils.findRequiredViewAsType(source, R.id.viewpager_consult_moreinfo, "field 'viewpagerConsultMoreinfo'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyConsultInfoActivity target = this.target;
    // Throws on a second call, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayoutConsultMoreinfo = null;
    target.viewpagerConsultMoreinfo = null;
  }
}
