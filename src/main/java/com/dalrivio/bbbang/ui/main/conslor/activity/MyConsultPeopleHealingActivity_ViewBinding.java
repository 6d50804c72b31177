/*
 * Binds MyConsultPeopleHealingActivity's fields to views in its layout and sends back-image taps
 * to onViewClicked. The constructor resolves each view by id under a root view, failing with the
 * quoted field description when one is missing. unbind clears the fields and the click listener,
 * and it throws if it has already been called.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.view.CircleImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MyConsultPeopleHealingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind nulls it, which marks the binding as cleared.
   */
  private MyConsultPeopleHealingActivity target;

  /**
   * Back image view kept so unbind can remove its listener.
   */
  private View viewBask;

  public MyConsultPeopleHealingActivity_ViewBinding(MyConsultPeopleHealingActivity target) {
    // Searches the window's decor view, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyConsultPeopleHealingActivity_ViewBinding(final MyConsultPeopleHealingActivity target,
      View source) {
    this.target = target;

    View view;
    // Looked up once for both the field and its click listener, so the description names both.
    view = Utils.findRequiredView(source, R.id.item_bask, "field 'itemBask' and method 'onViewClicked'");
    target.itemBask = Utils.castView(view, R.id.item_bask, "field 'itemBask'", ImageView.class);
    viewBask = view;
    // Debouncing drops repeat taps that arrive before it re-enables, so a quick double tap reaches
    // finish through onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemVisingImg = Utils.findRequiredViewAsType(source, R.id.item_vising_img, "field 'itemVisingImg'", CircleImageView.class);
    target.itemTitleName = Utils.findRequiredViewAsType(source, R.id.item_title_name, "field 'itemTitleName'", TextView.class);
    target.itemTitleNames = Utils.findRequiredViewAsType(source, R.id.item_title_names, "field 'itemTitleNames'", TextView.class);
    target.itemToubu = Utils.findRequiredViewAsType(source, R.id.item_toubu, "field 'itemToubu'", RelativeLayout.class);
    target.itemRecyShan = Utils.findRequiredViewAsType(source, R.id.item_recy_shan, "field 'itemRecyShan'", TagFlowLayout.class);
    target.itemFenggeTv = Utils.findRequiredViewAsType(source, R.id.item_fengge_tv, "field 'itemFenggeTv'", TextView.class);
    target.itemJinyuTv = Utils.findRequiredViewAsType(source, R.id.item_jinyu_tv, "field 'itemJinyuTv'", TextView.class);
    target.itemShanchangLl = Utils.findRequiredViewAsType(source, R.id.item_shanchang_ll, "field 'itemShanchangLl'", LinearLayout.class);
    target.itemJiyuLl = Utils.findRequiredViewAsType(source, R.id.item_jiyu_ll, "field 'itemJiyuLl'", LinearLayout.class);
    target.itemAihaoTv = Utils.findRequiredViewAsType(source, R.id.item_aihao_tv, "field 'itemAihaoTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MyConsultPeopleHealingActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemBask = null;
    target.itemVisingImg = null;
    target.itemTitleName = null;
    target.itemTitleNames = null;
    target.itemToubu = null;
    target.itemRecyShan = null;
    target.itemFenggeTv = null;
    target.itemJinyuTv = null;
    target.itemShanchangLl = null;
    target.itemJiyuLl = null;
    target.itemAihaoTv = null;

    // Detaching the listener releases its reference to the activity.
    viewBask.setOnClickListener(null);
    viewBask = null;
  }
}
