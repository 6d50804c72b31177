/*
 * Connects CourseActivity's fields to the views in its layout and sends the clicks of five views
 * to the activity's single onViewClicked handler. The constructor looks each view up by resource
 * id under a root view and stores it, cast to the declared type, in the matching activity field.
 * The five clickable views are also kept here, because unbind later needs them to detach their
 * listeners. unbind clears every activity field and listener, and may run only once per binding.
 */
package com.dalrivio.bbbang.ui.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.player.gsyvideo.CustomGSYVideoPlayer;
import com.superluo.textbannerlibrary.TextBannerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CourseActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, and a later unbind call uses that
   * null to detect a repeated call.
   */
  private CourseActivity target;

  /**
   * Each of these holds a view that was given a click listener, so unbind can remove that listener
   * after the activity fields are cleared.
   */
  private View courseDownView;

  private View courseCollectView;

  private View newShareView;

  private View helpVideoEndView;

  private View courseShareView;

  /**
   * Uses the window's decor view as the root, so any view in the activity's window can be found by
   * id.
   */
  @UiThread
  public CourseActivity_ViewBinding(CourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseActivity_ViewBinding(final CourseActivity target, View source) {
    this.target = target;

    // Reused for every view that needs both a field and a click listener, or only a listener.
    View view;
    // Required lookups fail with an exception when the id is missing from the layout or the view
    // has another type, so the layout and these field types must stay in step.
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.ad_player, "field 'detailPlayer'", CustomGSYVideoPlayer.class);
    target.vpMessage = Utils.findRequiredViewAsType(source, R.id.vp_message, "field 'vpMessage'", ViewPager.class);
    target.tvCourseText = Utils.findRequiredViewAsType(source, R.id.tv_course_showtext, "field 'tvCourseText'", TextView.class);
    target.rlCourseShowbg = Utils.findRequiredViewAsType(source, R.id.rl_course_showbg, "field 'rlCourseShowbg'", RelativeLayout.class);
    target.tvVideoBuyOne = Utils.findRequiredViewAsType(source, R.id.tv_video_buyone, "field 'tvVideoBuyOne'", TextView.class);
    target.tvVideoBuyvip = Utils.findRequiredViewAsType(source, R.id.tv_video_buyvip, "field 'tvVideoBuyvip'", TextView.class);
    // The lookup and the cast are separate here because the same uncast view also gets the click
    // listener and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.iv_course_down, "field 'tvCourseDown' and method 'onViewClicked'");
    target.tvCourseDown = Utils.castView(view, R.id.iv_course_down, "field 'tvCourseDown'", ImageView.class);
    courseDownView = view;
    // The debouncing listener drops a click that comes right after another handled click, so a
    // quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_course_collect, "field 'tvCourseCollect' and method 'onViewClicked'");
    target.tvCourseCollect = Utils.castView(view, R.id.iv_course_collect, "field 'tvCourseCollect'", ImageView.class);
    courseCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCoureseWelfareBanner = Utils.findRequiredViewAsType(source, R.id.tv_courese_welfare_banner, "field 'tvCoureseWelfareBanner'", TextBannerView.class);
    target.freeTimeTv = Utils.findRequiredViewAsType(source, R.id.free_time_tv, "field 'freeTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.new_share_tv, "field 'newShareTv' and method 'onViewClicked'");
    target.newShareTv = Utils.castView(view, R.id.new_share_tv, "field 'newShareTv'", TextView.class);
    newShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shareLine = Utils.findRequiredViewAsType(source, R.id.share_line, "field 'shareLine'", LinearLayout.class);
    target.newShareImg = Utils.findRequiredViewAsType(source, R.id.new_share_img, "field 'newShareImg'", ImageView.class);
    target.priceRelate = Utils.findRequiredViewAsType(source, R.id.price_relate, "field 'priceRelate'", RelativeLayout.class);
    target.priceYuanjia = Utils.findRequiredViewAsType(source, R.id.price_yuanjia, "field 'priceYuanjia'", TextView.class);
    target.courseDetailMagcin = Utils.findRequiredViewAsType(source, R.id.course_detail_magcin, "field 'courseDetailMagcin'", MagicIndicator.class);
    target.buyCourseRelate = Utils.findRequiredViewAsType(source, R.id.buy_course_relate, "field 'buyCourseRelate'", RelativeLayout.class);
    target.buyCourseTv = Utils.findRequiredViewAsType(source, R.id.tv_video_buypkg, "field 'buyCourseTv'", TextView.class);
    target.noVipTobuy = Utils.findRequiredViewAsType(source, R.id.no_vip_tobuy, "field 'noVipTobuy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.help_video_end_tv, "field 'helpVideoEndTv' and method 'onViewClicked'");
    target.helpVideoEndTv = Utils.castView(view, R.id.help_video_end_tv, "field 'helpVideoEndTv'", TextView.class);
    helpVideoEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.helpVideoEndRelate = Utils.findRequiredViewAsType(source, R.id.help_video_end_relate, "field 'helpVideoEndRelate'", RelativeLayout.class);
    // The share icon only gets a listener and has no activity field, so nothing is cast or
    // assigned to the target.
    view = Utils.findRequiredView(source, R.id.iv_course_share, "method 'onViewClicked'");
    courseShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseActivity target = this.target;
    // Fails fast on a second call, because the stored views below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailPlayer = null;
    target.vpMessage = null;
    target.tvCourseText = null;
    target.rlCourseShowbg = null;
    target.tvVideoBuyOne = null;
    target.tvVideoBuyvip = null;
    target.tvCourseDown = null;
    target.tvCourseCollect = null;
    target.tvCoureseWelfareBanner = null;
    target.freeTimeTv = null;
    target.newShareTv = null;
    target.shareLine = null;
    target.newShareImg = null;
    target.priceRelate = null;
    target.priceYuanjia = null;
    target.courseDetailMagcin = null;
    target.buyCourseRelate = null;
    target.buyCourseTv = null;
    target.noVipTobuy = null;
    target.helpVideoEndTv = null;
    target.helpVideoEndRelate = null;

    // Listeners are removed as well, so views that outlive the binding no longer call back into
    // the activity.
    courseDownView.setOnClickListener(null);
    courseDownView = null;
    courseCollectView.setOnClickListener(null);
    courseCollectView = null;
    newShareView.setOnClickListener(null);
    newShareView = null;
    helpVideoEndView.setOnClickListener(null);
    helpVideoEndView = null;
    courseShareView.setOnClickListener(null);
    courseShareView = null;
  }
}
