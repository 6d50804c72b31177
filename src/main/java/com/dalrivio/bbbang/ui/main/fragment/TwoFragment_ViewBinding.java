/*
 * Binds TwoFragment's tab, pager, banner and other views by id, and routes clicks on three views
 * to its onViewClicked. The three clickable views are kept in private fields so unbind can remove
 * their listeners. unbind clears target first, so a second call throws IllegalStateException. It
 * then nulls the fragment's fields, detaches the listeners and drops its own view references.
 */
package com.dalrivio.bbbang.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

public class TwoFragment_ViewBinding implements Unbinder {
  private TwoFragment target;

  /**
   * Held only so unbind can detach the click listener; the same holds for the two view fields
   * below.
   */
  private View tvMyAnsowerView;

  private View vipMwKefuView;

  private View discussImgPushView;

  public TwoFragment_ViewBinding(final TwoFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view is reported against
    // both.
    view = Utils.findRequiredView(source, R.id.tv_my_ansower, "field 'tvMyAnsower' and method 'onViewClicked'");
    target.tvMyAnsower = Utils.castView(view, R.id.tv_my_ansower, "field 'tvMyAnsower'", TextView.class);
    tvMyAnsowerView = view;
    // ButterKnife's debouncing listener merges rapid repeated taps into one doClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onViewClicked and pass it the clicked view.
        target.onViewClicked(p0);
      }
    });
    target.twoTablayout = Utils.findRequiredViewAsType(source, R.id.two_tablayout, "field 'twoTablayout'", TabLayout.class);
    target.twoViewpager = Utils.findRequiredViewAsType(source, R.id.two_viewpager, "field 'twoViewpager'", ViewPager.class);
    target.hugImg = Utils.findRequiredViewAsType(source, R.id.hug_img, "field 'hugImg'", ImageView.class);
    // bottomBg is fetched as a plain View, so no type cast is checked for it.
    target.bottomBg = Utils.findRequiredView(source, R.id.bottom_bg, "field 'bottomBg'");
    target.mwSendInvateTitle = Utils.findRequiredViewAsType(source, R.id.mw_send_invate_title, "field 'mwSendInvateTitle'", TextView.class);
    target.mwSendInvate = Utils.findRequiredViewAsType(source, R.id.mw_send_invate, "field 'mwSendInvate'", TextView.class);
    target.bannerMwTop = Utils.findRequiredViewAsType(source, R.id.banner_mw_top, "field 'bannerMwTop'", Banner.class);
    target.mwTopIcon = Utils.findRequiredViewAsType(source, R.id.mw_top_icon, "field 'mwTopIcon'", ImageView.class);
    target.mwTopRelate = Utils.findRequiredViewAsType(source, R.id.mw_top_relate, "field 'mwTopRelate'", RelativeLayout.class);
    target.mwBannerWatchmore = Utils.findRequiredViewAsType(source, R.id.mw_banner_watchmore, "field 'mwBannerWatchmore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.vip_mw_kefu, "field 'vipMwKefu' and method 'onViewClicked'");
    target.vipMwKefu = Utils.castView(view, R.id.vip_mw_kefu, "field 'vipMwKefu'", ImageView.class);
    vipMwKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // discuss_img_push has no field on TwoFragment; only its click handler is bound, and the view
    // is kept just for unbind.
    view = Utils.findRequiredView(source, R.id.discuss_img_push, "method 'onViewClicked'");
    discussImgPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment no longer references these views.
    target.tvMyAnsower = null;
    target.twoTablayout = null;
    target.twoViewpager = null;
    target.hugImg = null;
    target.bottomBg = null;
    target.mwSendInvateTitle = null;
    target.mwSendInvate = null;
    target.bannerMwTop = null;
    target.mwTopIcon = null;
    target.mwTopRelate = null;
    target.mwBannerWatchmore = null;
    target.vipMwKefu = null;

    // Removes the listeners so the views stop holding the anonymous listeners, which reference
    // target.
    tvMyAnsowerView.setOnClickListener(null);
    tvMyAnsowerView = null;
    vipMwKefuView.setOnClickListener(null);
    vipMwKefuView = null;
    discussImgPushView.setOnClickListener(null);
    discussImgPushView = null;
  }
}
