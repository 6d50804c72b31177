/*
 * Binds an activity's views by id into its fields and routes clicks on three views to the
 * activity's one onClick method. The constructor looks up each view under the given root and casts
 * it to the field's declared type, so a missing id or wrong type stops binding with an exception.
 * It keeps the three clickable views so unbind can detach their listeners, and unbind then nulls
 * every field it set. Construct once and unbind once, since a second unbind throws.
 */
package com.dalrivio.bbbang.ui.members;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.view.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MemberLoveShareActivity_ViewBinding implements Unbinder {
  private MemberLoveShareActivity target;

  private View coinNumHaveView;

  private View coinNumHaveTitleView;

  private View coinHaveView;

  /**
   * With no root given, the activity window's decor view is searched, so the content view must
   * already be set.
   */
  public MemberLoveShareActivity_ViewBinding(MemberLoveShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberLoveShareActivity_ViewBinding(final MemberLoveShareActivity target, View source) {
    this.target = target;

    View view;
    target.consultMagic = Utils.findRequiredViewAsType(source, R.id.consult_detail_magic, "field 'consultMagic'", MagicIndicator.class);
    target.consultViewpager = Utils.findRequiredViewAsType(source, R.id.consult_detail_pager, "field 'consultViewpager'", ViewPager.class);
    target.homeVipHeadBg = Utils.findRequiredViewAsType(source, R.id.home_vip_head_bg, "field 'homeVipHeadBg'", ImageView.class);
    target.vipAvatar = Utils.findRequiredViewAsType(source, R.id.vip_avatar, "field 'vipAvatar'", CircleImageView.class);
    target.vipName = Utils.findRequiredViewAsType(source, R.id.vip_name, "field 'vipName'", TextView.class);
    target.vipEnddata = Utils.findRequiredViewAsType(source, R.id.vip_enddata, "field 'vipEnddata'", TextView.class);
    target.coinNum = Utils.findRequiredViewAsType(source, R.id.coin_num, "field 'coinNum'", TextView.class);
    // This view both fills a field and takes a listener, so it is found untyped first and then
    // cast. The raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.coin_num_have, "field 'coinNumHave' and method 'onClick'");
    target.coinNumHave = Utils.castView(view, R.id.coin_num_have, "field 'coinNumHave'", TextView.class);
    coinNumHaveView = view;
    // ButterKnife's debouncing listener ignores a click that follows another too closely. All
    // three listeners call the same target.onClick, which must tell the sources apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coin_num_have_title, "field 'coinNumHaveTitle' and method 'onClick'");
    target.coinNumHaveTitle = Utils.castView(view, R.id.coin_num_have_title, "field 'coinNumHaveTitle'", TextView.class);
    coinNumHaveTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is attached here, because this view has no matching field on the activity.
    view = Utils.findRequiredView(source, R.id.coin_have, "method 'onClick'");
    coinHaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberLoveShareActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind fail at once instead of touching
    // the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.consultMagic = null;
    target.consultViewpager = null;
    target.homeVipHeadBg = null;
    target.vipAvatar = null;
    target.vipName = null;
    target.vipEnddata = null;
    target.coinNum = null;
    target.coinNumHave = null;
    target.coinNumHaveTitle = null;

    // Removing the listeners drops their references to the activity, so these views no longer keep
    // it reachable.
    coinNumHaveView.setOnClickListener(null);
    coinNumHaveView = null;
    coinNumHaveTitleView.setOnClickListener(null);
    coinNumHaveTitleView = null;
    coinHaveView.setOnClickListener(null);
    coinHaveView = null;
  }
}
