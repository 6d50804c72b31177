/*
 * Binds the views of SmallAnchorLiveActivity's inflated layout to the activity's fields, and sends
 * clicks on three image views to its single onViewClicked handler. The constructor looks up each
 * id under a root view and fails fast if one is missing or has another type. It keeps the three
 * clickable views so that unbind can later detach their listeners. unbind clears every bound field
 * and listener, and it may run only once per binding.
 */
package com.dalrivio.bbbang.ui.courselive.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class SmallAnchorLiveActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there, which is how a second unbind call is detected.
   */
  private SmallAnchorLiveActivity target;

  /**
   * This view, like the two fields below, is kept only so that unbind can remove its click
   * listener.
   */
  private View closeVoice;

  private View closeSmallLive;

  private View smallChangeCamer;

  public SmallAnchorLiveActivity_ViewBinding(SmallAnchorLiveActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set, or the first required lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  public SmallAnchorLiveActivity_ViewBinding(final SmallAnchorLiveActivity target, View source) {
    this.target = target;

    View view;
    // Bound without a click listener on this screen, unlike the three views that follow.
    target.startLiveBack = Utils.findRequiredViewAsType(source, R.id.start_live_back, "field 'startLiveBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.close_voice, "field 'closeVoice' and method 'onViewClicked'");
    // castView throws IllegalStateException naming field 'closeVoice' if the view under
    // R.id.close_voice is not an ImageView, for example a TextView.
    target.closeVoice = Utils.castView(view, R.id.close_voice, "field 'closeVoice'", ImageView.class);
    closeVoice = view;
    // The debouncing listener ignores further clicks on any debounced view until a runnable it
    // posts re-enables them, so a fast double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners forward to the same onViewClicked with the clicked view, and that
        // view is all the method gets to tell them apart.
        target.onViewClicked(v);
      }
    });
    target.txLiveVodeoPervie = Utils.findRequiredViewAsType(source, R.id.tx_live_vodeo_pervie, "field 'txLiveVodeoPervie'", TXCloudVideoView.class);
    target.txLiveVodeoAncholPervie = Utils.findRequiredViewAsType(source, R.id.tx_live_vodeo_anchol_pervie, "field 'txLiveVodeoAncholPervie'", TXCloudVideoView.class);
    target.txLiveScreenPervie = Utils.findRequiredViewAsType(source, R.id.tx_live_screen_pervie, "field 'txLiveScreenPervie'", TXCloudVideoView.class);
    view = Utils.findRequiredView(source, R.id.close_small_live, "field 'closeSmallLive' and method 'onViewClicked'");
    target.closeSmallLive = Utils.castView(view, R.id.close_small_live, "field 'closeSmallLive'", ImageView.class);
    closeSmallLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.small_change_camer, "field 'smallChangeCamer' and method 'onViewClicked'");
    target.smallChangeCamer = Utils.castView(view, R.id.small_change_camer, "field 'smallChangeCamer'", ImageView.class);
    smallChangeCamer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bottomRelate = Utils.findRequiredViewAsType(source, R.id.bottom_relate, "field 'bottomRelate'", LinearLayout.class);
    target.previewRelat = Utils.findRequiredViewAsType(source, R.id.preview_relat, "field 'previewRelat'", RelativeLayout.class);
    target.videoviewLine = Utils.findRequiredViewAsType(source, R.id.videoview_line, "field 'videoviewLine'", LinearLayout.class);
    target.smallAnchorTimeText = Utils.findRequiredViewAsType(source, R.id.small_anchor_time_text, "field 'smallAnchorTimeText'", TextView.class);
  }

  @Override
  public void unbind() {
    SmallAnchorLiveActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startLiveBack = null;
    target.closeVoice = null;
    target.txLiveVodeoPervie = null;
    target.txLiveVodeoAncholPervie = null;
    target.txLiveScreenPervie = null;
    target.closeSmallLive = null;
    target.smallChangeCamer = null;
    target.bottomRelate = null;
    target.previewRelat = null;
    target.videoviewLine = null;
    target.smallAnchorTimeText = null;

    // Removing the listeners drops the anonymous classes that captured the activity, so these
    // views no longer reference it after unbind.
    closeVoice.setOnClickListener(null);
    closeVoice = null;
    closeSmallLive.setOnClickListener(null);
    closeSmallLive = null;
    smallChangeCamer.setOnClickListener(null);
    smallChangeCamer = null;
  }
}
