/*
 * Butter Knife binding for MainHomeLiveFragment. The constructor finds the list, the empty-state
 * image and the refresh layout in the inflated view and assigns them, and fails right away if any
 * is missing or has another type. unbind sets those fields back to null.
 */
package com.dalrivio.bbbang.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainHomeLiveFragment_ViewBinding implements Unbinder {
  private MainHomeLiveFragment target;

  public MainHomeLiveFragment_ViewBinding(MainHomeLiveFragment target, View source) {
    this.target = target;

    target.liveRecycle = Utils.findRequiredViewAsType(source, R.id.live_recycle, "field 'liveRecycle'", RecyclerView.class);
    target.empryImg = Utils.findRequiredViewAsType(source, R.id.empry_img, "field 'empryImg'", ImageView.class);
    target.homeLiveRefre = Utils.findRequiredViewAsType(source, R.id.home_live_refre, "field 'homeLiveRefre'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MainHomeLiveFragment target = this.target;
    // The first unbind clears target, so calling it again throws instead of clearing the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveRecycle = null;
    target.empryImg = null;
    target.homeLiveRefre = null;
  }
}
