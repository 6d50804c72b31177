/*
 * Wires a LiveShareDialog to its layout. The constructors look up each required view by resource
 * id inside a root view, cast it to the declared widget type and store it in the dialog's fields.
 * Eleven of those views also get a debouncing click listener that forwards every click to the
 * single target.onClick, so that method has to tell the buttons apart by the view it receives. The
 * clickable views are also kept in this object's own fields so unbind can detach their listeners
 * later. Binding happens once in a constructor, and unbind undoes it exactly once.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.view.CircleImageView;
import com.dalrivio.bbbang.view.RoundAngleImageView;

public class LiveShareDialog_ViewBinding implements Unbinder {
  /**
   * Dialog whose fields get filled; it is set to null by unbind, and that null is how a second
   * unbind is detected.
   */
  private LiveShareDialog target;

  /**
   * Each view7f0a… field holds one clickable view so unbind can remove its listener; the other
   * view7f0a… fields below serve the same purpose for the other clickable views.
   */
  private View view7f0a0767;

  private View view7f0a0769;

  private View view7f0a076a;

  private View view7f0a076b;

  private View view7f0a0778;

  private View view7f0a0cea;

  private View view7f0a0cec;

  private View view7f0a0cdf;

  private View view7f0a077a;

  private View view7f0a0762;

  private View view7f0a077b;

  /**
   * Binds against the dialog window's decor view, so the dialog's content must already be set
   * before this runs; otherwise the required lookups fail.
   */
  public LiveShareDialog_ViewBinding(LiveShareDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id, and target is final because the click listeners call
   * back into it after this constructor returns. A missing id or a mismatched widget type throws
   * with the field named in the message, leaving the dialog only partly bound.
   */
  public LiveShareDialog_ViewBinding(final LiveShareDialog target, View source) {
    this.target = target;

    View view;
    target.liveShareCreateimgRelate = Utils.findRequiredViewAsType(source, R.id.live_share_createimg_relate, "field 'liveShareCreateimgRelate'", RelativeLayout.class);
    // For views that also need a listener, findRequiredView plus castView is used instead of
    // findRequiredViewAsType, so the raw View can be stored for unbind.
    view = Utils.findRequiredView(source, R.id.live_share_close, "field 'liveShareClose' and method 'onClick'");
    target.liveShareClose = Utils.castView(view, R.id.live_share_close, "field 'liveShareClose'", ImageView.class);
    view7f0a0767 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before it re-enables itself, so
    // a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img1, img2 and img4 are clickable, while liveShareSelect1, liveShareSelect2 and
    // liveShareSelect4 bound next to them get no listener.
    view = Utils.findRequiredView(source, R.id.live_share_img1, "field 'liveShareImg1' and method 'onClick'");
    target.liveShareImg1 = Utils.castView(view, R.id.live_share_img1, "field 'liveShareImg1'", RoundAngleImageView.class);
    view7f0a0769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.liveShareSelect1 = Utils.findRequiredViewAsType(source, R.id.live_share_select1, "field 'liveShareSelect1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.live_share_img2, "field 'liveShareImg2' and method 'onClick'");
    target.liveShareImg2 = Utils.castView(view, R.id.live_share_img2, "field 'liveShareImg2'", RoundAngleImageView.class);
    view7f0a076a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.liveShareSelect2 = Utils.findRequiredViewAsType(source, R.id.live_share_select2, "field 'liveShareSelect2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.live_share_img4, "field 'liveShareImg4' and method 'onClick'");
    target.liveShareImg4 = Utils.castView(view, R.id.live_share_img4, "field 'liveShareImg4'", RoundAngleImageView.class);
    view7f0a076b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.liveShareSelect4 = Utils.findRequiredViewAsType(source, R.id.live_share_select4, "field 'liveShareSelect4'", ImageView.class);
    // For the fifth option the pattern flips: liveShareImg5 gets no listener, and the
    // liveShareSelect5 container is the clickable view.
    target.liveShareImg5 = Utils.findRequiredViewAsType(source, R.id.live_share_img5, "field 'liveShareImg5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.live_share_select5, "field 'liveShareSelect5' and method 'onClick'");
    target.liveShareSelect5 = Utils.castView(view, R.id.live_share_select5, "field 'liveShareSelect5'", RelativeLayout.class);
    view7f0a0778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.liveShareLine1 = Utils.findRequiredViewAsType(source, R.id.live_share_line1, "field 'liveShareLine1'", LinearLayout.class);
    // The share rows below report to the same onClick as the image choices, so onClick must branch
    // on the view's id.
    view = Utils.findRequiredView(source, R.id.share_wx_line, "field 'shareWxLine' and method 'onClick'");
    target.shareWxLine = Utils.castView(view, R.id.share_wx_line, "field 'shareWxLine'", LinearLayout.class);
    view7f0a0cea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wxcircle_line, "field 'shareWxcircleLine' and method 'onClick'");
    target.shareWxcircleLine = Utils.castView(view, R.id.share_wxcircle_line, "field 'shareWxcircleLine'", LinearLayout.class);
    view7f0a0cec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_save_line, "field 'shareSaveLine' and method 'onClick'");
    target.shareSaveLine = Utils.castView(view, R.id.share_save_line, "field 'shareSaveLine'", LinearLayout.class);
    view7f0a0cdf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_share_text_close, "field 'liveShareTextClose' and method 'onClick'");
    target.liveShareTextClose = Utils.castView(view, R.id.live_share_text_close, "field 'liveShareTextClose'", ImageView.class);
    view7f0a077a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.liveShareText = Utils.findRequiredViewAsType(source, R.id.live_share_text, "field 'liveShareText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.live_share_change_line, "field 'liveShareChangeLine' and method 'onClick'");
    target.liveShareChangeLine = Utils.castView(view, R.id.live_share_change_line, "field 'liveShareChangeLine'", LinearLayout.class);
    view7f0a0762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_share_text_copy, "field 'liveShareTextCopy' and method 'onClick'");
    target.liveShareTextCopy = Utils.castView(view, R.id.live_share_text_copy, "field 'liveShareTextCopy'", TextView.class);
    view7f0a077b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are bound for display only; none of them receives a listener.
    target.liveShareTextRelate = Utils.findRequiredViewAsType(source, R.id.live_share_text_relate, "field 'liveShareTextRelate'", RelativeLayout.class);
    target.liveShareRelate1 = Utils.findRequiredViewAsType(source, R.id.live_share_relate1, "field 'liveShareRelate1'", RelativeLayout.class);
    target.liveShareRelate2 = Utils.findRequiredViewAsType(source, R.id.live_share_relate2, "field 'liveShareRelate2'", RelativeLayout.class);
    target.liveShareRelate4 = Utils.findRequiredViewAsType(source, R.id.live_share_relate4, "field 'liveShareRelate4'", RelativeLayout.class);
    target.liveShareImgbg = Utils.findRequiredViewAsType(source, R.id.live_share_imgbg, "field 'liveShareImgbg'", RoundAngleImageView.class);
    target.liveShareImgcode = Utils.findRequiredViewAsType(source, R.id.live_share_imgcode, "field 'liveShareImgcode'", ImageView.class);
    target.liveShareWxAvatar = Utils.findRequiredViewAsType(source, R.id.live_share_wx_avatar, "field 'liveShareWxAvatar'", RoundAngleImageView.class);
    target.liveShareWxTitle = Utils.findRequiredViewAsType(source, R.id.live_share_wx_title, "field 'liveShareWxTitle'", TextView.class);
    target.liveShareWxIcon = Utils.findRequiredViewAsType(source, R.id.live_share_wx_icon, "field 'liveShareWxIcon'", ImageView.class);
    target.liveShareWxSubtitle = Utils.findRequiredViewAsType(source, R.id.live_share_wx_subtitle, "field 'liveShareWxSubtitle'", TextView.class);
    target.liveShareCircleAvatar = Utils.findRequiredViewAsType(source, R.id.live_share_circle_avatar, "field 'liveShareCircleAvatar'", RoundAngleImageView.class);
    target.liveShareCircleName = Utils.findRequiredViewAsType(source, R.id.live_share_circle_name, "field 'liveShareCircleName'", TextView.class);
    target.liveShareCircleIcon = Utils.findRequiredViewAsType(source, R.id.live_share_circle_icon, "field 'liveShareCircleIcon'", ImageView.class);
    target.liveShareCircleTitle = Utils.findRequiredViewAsType(source, R.id.live_share_circle_title, "field 'liveShareCircleTitle'", TextView.class);
    target.liveShareOptionRelate = Utils.findRequiredViewAsType(source, R.id.live_share_optipn_relate, "field 'liveShareOptionRelate'", RelativeLayout.class);
    target.shareCover = Utils.findRequiredViewAsType(source, R.id.share_cover, "field 'shareCover'", RoundAngleImageView.class);
    target.shareTitle = Utils.findRequiredViewAsType(source, R.id.share_title, "field 'shareTitle'", TextView.class);
    target.shareAvthor = Utils.findRequiredViewAsType(source, R.id.share_avthor, "field 'shareAvthor'", CircleImageView.class);
    target.shareName = Utils.findRequiredViewAsType(source, R.id.share_name, "field 'shareName'", TextView.class);
    target.shareTeachertitle = Utils.findRequiredViewAsType(source, R.id.share_teachertitle, "field 'shareTeachertitle'", TextView.class);
    target.shareIntrodec = Utils.findRequiredViewAsType(source, R.id.share_introdec, "field 'shareIntrodec'", TextView.class);
    target.shareErcode = Utils.findRequiredViewAsType(source, R.id.share_ercode, "field 'shareErcode'", ImageView.class);
    target.shareView1 = Utils.findRequiredViewAsType(source, R.id.share_view1, "field 'shareView1'", TextView.class);
    // shareView2 is kept as a plain View, so no cast or type check happens for it.
    target.shareView2 = Utils.findRequiredView(source, R.id.share_view2, "field 'shareView2'");
    target.shareImgScrrow = Utils.findRequiredViewAsType(source, R.id.live_share_scrrow, "field 'shareImgScrrow'", ScrollView.class);
  }

  /**
   * Undoes the constructor once; a second call throws IllegalStateException because target is
   * already null.
   */
  @Override
  public void unbind() {
    LiveShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above rejects any later call.
    this.target = null;

    // Nulling the dialog's fields lets the views be released while the dialog object lives on;
    // code in the dialog must not touch them after this.
    target.liveShareCreateimgRelate = null;
    target.liveShareClose = null;
    target.liveShareImg1 = null;
    target.liveShareSelect1 = null;
    target.liveShareImg2 = null;
    target.liveShareSelect2 = null;
    target.liveShareImg4 = null;
    target.liveShareSelect4 = null;
    target.liveShareImg5 = null;
    target.liveShareSelect5 = null;
    target.liveShareLine1 = null;
    target.shareWxLine = null;
    target.shareWxcircleLine = null;
    target.shareSaveLine = null;
    target.liveShareTextClose = null;
    target.liveShareText = null;
    target.liveShareChangeLine = null;
    target.liveShareTextCopy = null;
    target.liveShareTextRelate = null;
    target.liveShareRelate1 = null;
    target.liveShareRelate2 = null;
    target.liveShareRelate4 = null;
    target.liveShareImgbg = null;
    target.liveShareImgcode = null;
    target.liveShareWxAvatar = null;
    target.liveShareWxTitle = null;
    target.liveShareWxIcon = null;
    target.liveShareWxSubtitle = null;
    target.liveShareCircleAvatar = null;
    target.liveShareCircleName = null;
    target.liveShareCircleIcon = null;
    target.liveShareCircleTitle = null;
    target.liveShareOptionRelate = null;
    target.shareCover = null;
    target.shareTitle = null;
    target.shareAvthor = null;
    target.shareName = null;
    target.shareTeachertitle = null;
    target.shareIntrodec = null;
    target.shareErcode = null;
    target.shareView1 = null;
    target.shareView2 = null;
    target.shareImgScrrow = null;

    // Removing each listener breaks the link from the view back to the dialog, which the anonymous
    // listener holds. The stored view reference is dropped after that.
    view7f0a0767.setOnClickListener(null);
    view7f0a0767 = null;
    view7f0a0769.setOnClickListener(null);
    view7f0a0769 = null;
    view7f0a076a.setOnClickListener(null);
    view7f0a076a = null;
    view7f0a076b.setOnClickListener(null);
    view7f0a076b = null;
    view7f0a0778.setOnClickListener(null);
    view7f0a0778 = null;
    view7f0a0cea.setOnClickListener(null);
    view7f0a0cea = null;
    view7f0a0cec.setOnClickListener(null);
    view7f0a0cec = null;
    view7f0a0cdf.setOnClickListener(null);
    view7f0a0cdf = null;
    view7f0a077a.setOnClickListener(null);
    view7f0a077a = null;
    view7f0a0762.setOnClickListener(null);
    view7f0a0762 = null;
    view7f0a077b.setOnClickListener(null);
    view7f0a077b = null;
  }
}
