/*
 * Connects ImageShareActivity's view fields to the views with matching ids, and routes taps on
 * five of them to target.onClick. The constructor does every lookup at once, so each id must
 * already exist in the layout. The five clickable views are also kept here so unbind can detach
 * their listeners after the target's fields are cleared. unbind may run only once per instance.
 */
package com.dalrivio.bbbang.ui.main;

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

public class ImageShareActivity_ViewBinding implements Unbinder {
  private ImageShareActivity target;

  private View shareWxLineView;
  private View shareCircleLineView;
  private View shareCancelView;
  private View imageShareBackView;
  private View imageShareShareView;

  /**
   * Uses the window's decor view as the lookup root, which holds the layout only after
   * setContentView has run.
   */
  public ImageShareActivity_ViewBinding(ImageShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can call target.onClick.
   */
  public ImageShareActivity_ViewBinding(final ImageShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted description names the field in that error.
    target.shareCover = Utils.findRequiredViewAsType(source, R.id.share_cover, "field 'shareCover'", RoundAngleImageView.class);
    target.shareTitle = Utils.findRequiredViewAsType(source, R.id.share_title, "field 'shareTitle'", TextView.class);
    target.shareAvthor = Utils.findRequiredViewAsType(source, R.id.share_avthor, "field 'shareAvthor'", CircleImageView.class);
    target.shareName = Utils.findRequiredViewAsType(source, R.id.share_name, "field 'shareName'", TextView.class);
    target.shareTeachertitle = Utils.findRequiredViewAsType(source, R.id.share_teachertitle, "field 'shareTeachertitle'", TextView.class);
    target.shareIntrodec = Utils.findRequiredViewAsType(source, R.id.share_introdec, "field 'shareIntrodec'", TextView.class);
    target.shareErcode = Utils.findRequiredViewAsType(source, R.id.share_ercode, "field 'shareErcode'", ImageView.class);
    target.shareView1 = Utils.findRequiredViewAsType(source, R.id.share_view1, "field 'shareView1'", TextView.class);
    // shareView2 is declared as a plain View, so no type check is needed.
    target.shareView2 = Utils.findRequiredView(source, R.id.share_view2, "field 'shareView2'");
    target.shareImgScrrow = Utils.findRequiredViewAsType(source, R.id.share_img_scrrow, "field 'shareImgScrrow'", ScrollView.class);
    // One lookup serves both the field, cast to LinearLayout, and the click listener. The
    // description names both, so a missing id points at each.
    view = Utils.findRequiredView(source, R.id.share_wx_line, "field 'shareWxLine' and method 'onClick'");
    target.shareWxLine = Utils.castView(view, R.id.share_wx_line, "field 'shareWxLine'", LinearLayout.class);
    shareWxLineView = view;
    // DebouncingOnClickListener ignores further taps on any debounced view until a task it posts
    // to the view's queue runs, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_circle_line, "field 'shareCircleLine' and method 'onClick'");
    target.shareCircleLine = Utils.castView(view, R.id.share_circle_line, "field 'shareCircleLine'", LinearLayout.class);
    shareCircleLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_cancel, "field 'shareCancel' and method 'onClick'");
    target.shareCancel = Utils.castView(view, R.id.share_cancel, "field 'shareCancel'", TextView.class);
    shareCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_share_back, "field 'imageShareBack' and method 'onClick'");
    target.imageShareBack = Utils.castView(view, R.id.image_share_back, "field 'imageShareBack'", ImageView.class);
    imageShareBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_share_share, "field 'imageShareShare' and method 'onClick'");
    target.imageShareShare = Utils.castView(view, R.id.image_share_share, "field 'imageShareShare'", ImageView.class);
    imageShareShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imageShareRelate is the view initPage snapshots; it is bound last, but still before the
    // constructor returns.
    target.imageShareRelate = Utils.findRequiredViewAsType(source, R.id.share_img_relate, "field 'imageShareRelate'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ImageShareActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.shareWxLine = null;
    target.shareCircleLine = null;
    target.shareCancel = null;
    target.imageShareBack = null;
    target.imageShareShare = null;
    target.imageShareRelate = null;

    // Listeners are removed through the saved references because the target's fields were nulled
    // just above.
    shareWxLineView.setOnClickListener(null);
    shareWxLineView = null;
    shareCircleLineView.setOnClickListener(null);
    shareCircleLineView = null;
    shareCancelView.setOnClickListener(null);
    shareCancelView = null;
    imageShareBackView.setOnClickListener(null);
    imageShareBackView = null;
    imageShareShareView.setOnClickListener(null);
    imageShareShareView = null;
  }
}
