/*
 * Binds the views of StartLiveActivity's inflated layout to 35 fields of the activity, and sends
 * clicks on 14 of them to the activity's single onViewClicked handler. The constructor walks the
 * ids in a fixed order. A plain view gets one typed lookup. A clickable view is found, cast, kept
 * in a private field of this binding, and given a debouncing listener. Every lookup is required,
 * so the first missing id or wrong type stops binding with IllegalStateException. unbind then
 * nulls all 35 activity fields and detaches the 14 listeners. It may be called only once per
 * binding instance.
 */
package com.dalrivio.bbbang.ui.courselive.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.dalrivio.bbbang.view.SlideButton;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class StartLiveActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. The null check in unbind relies on it to reject
   * repeated calls.
   */
  private StartLiveActivity target;

  /**
   * This field and the 13 View fields after it hold clickable views only so that unbind can clear
   * their listeners. The activity gets its own typed references separately.
   */
  private View startLiveBack;

  private View openLianmai;

  private View startLive;

  private View livePushImg;

  private View lianmaiRelateClose;

  private View refrshLianmaiNum;

  private View jingyinAllImg;

  private View videoCloseCamer;

  private View switchCamer;

  private View liveMoreOption;

  private View optionCloseImg;

  private View optionVideoManage;

  private View optionAudienceManage;

  private View liveVideoClose;

  public StartLiveActivity_ViewBinding(StartLiveActivity target) {
    // Looks up views under the window's decor view, so setContentView must already have run, or
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public StartLiveActivity_ViewBinding(final StartLiveActivity target, View source) {
    this.target = target;

    View view;
    // The description string becomes part of the exception message when R.id.start_live_back is
    // absent, so a failure names both the field and the handler.
    view = Utils.findRequiredView(source, R.id.start_live_back, "field 'startLiveBack' and method 'onViewClicked'");
    // castView checks the view found under R.id.start_live_back against ImageView. A mismatch
    // throws instead of leaving a wrongly typed field.
    target.startLiveBack = Utils.castView(view, R.id.start_live_back, "field 'startLiveBack'", ImageView.class);
    startLiveBack = view;
    // Every clickable view gets its own anonymous listener, but they share the debounce state, so
    // a click on one view briefly blocks clicks on the others until the posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All 14 listeners call the same onViewClicked with the clicked view. That view is the
        // only input the method has to tell the sources apart.
        target.onViewClicked(v);
      }
    });
    // A plain lookup with no listener. findRequiredViewAsType combines the find and the cast, and
    // throws on either failure.
    target.previewImg = Utils.findRequiredViewAsType(source, R.id.preview_img, "field 'previewImg'", RoundAngleImageView.class);
    view = Utils.findRequiredView(source, R.id.open_lianmai, "field 'openLianmai' and method 'onViewClicked'");
    target.openLianmai = Utils.castView(view, R.id.open_lianmai, "field 'openLianmai'", ImageView.class);
    openLianmai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_live, "field 'startLive' and method 'onViewClicked'");
    target.startLive = Utils.castView(view, R.id.start_live, "field 'startLive'", ImageView.class);
    startLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.timedownTv = Utils.findRequiredViewAsType(source, R.id.timedown_tv, "field 'timedownTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.live_push_img, "field 'livePushImg' and method 'onViewClicked'");
    target.livePushImg = Utils.castView(view, R.id.live_push_img, "field 'livePushImg'", ImageView.class);
    livePushImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.liveingLine = Utils.findRequiredViewAsType(source, R.id.liveing_line, "field 'liveingLine'", LinearLayout.class);
    // Three TXCloudVideoView fields are bound one after another. Each one needs its own id, and a
    // missing id throws before any later views are bound.
    target.txLiveVodeoPervie = Utils.findRequiredViewAsType(source, R.id.tx_live_vodeo_pervie, "field 'txLiveVodeoPervie'", TXCloudVideoView.class);
    target.txLiveVodeoSmallPervie = Utils.findRequiredViewAsType(source, R.id.tx_live_vodeo_small_pervie, "field 'txLiveVodeoSmallPervie'", TXCloudVideoView.class);
    target.txLiveScreenPervie = Utils.findRequiredViewAsType(source, R.id.tx_live_screen_pervie, "field 'txLiveScreenPervie'", TXCloudVideoView.class);
    view = Utils.findRequiredView(source, R.id.lianmai_relate_close, "field 'lianmaiRelateClose' and method 'onViewClicked'");
    target.lianmaiRelateClose = Utils.castView(view, R.id.lianmai_relate_close, "field 'lianmaiRelateClose'", ImageView.class);
    lianmaiRelateClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SlideButton.class);
    target.lianmaiRelate = Utils.findRequiredViewAsType(source, R.id.lianmai_relate, "field 'lianmaiRelate'", RelativeLayout.class);
    target.lianmaiPeopleNum = Utils.findRequiredViewAsType(source, R.id.lianmai_people_num, "field 'lianmaiPeopleNum'", TextView.class);
    target.previewRelat = Utils.findRequiredViewAsType(source, R.id.preview_relat, "field 'previewRelat'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.refrsh_lianmai_num, "field 'refrshLianmaiNum' and method 'onViewClicked'");
    // This clickable view is cast to TextView, not ImageView. If the layout puts an ImageView
    // under R.id.refrsh_lianmai_num, binding stops here with IllegalStateException.
    target.refrshLianmaiNum = Utils.castView(view, R.id.refrsh_lianmai_num, "field 'refrshLianmaiNum'", TextView.class);
    refrshLianmaiNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refrshLianmaiLine = Utils.findRequiredViewAsType(source, R.id.refrsh_lianmai_line, "field 'refrshLianmaiLine'", LinearLayout.class);
    target.lianmaiRoomRecy = Utils.findRequiredViewAsType(source, R.id.lianmai_room_recy, "field 'lianmaiRoomRecy'", RecyclerView.class);
    target.lianmaiTv = Utils.findRequiredViewAsType(source, R.id.lianmai_tv, "field 'lianmaiTv'", TextView.class);
    target.lianmaiPeopleRecy = Utils.findRequiredViewAsType(source, R.id.lianmai_people_recy, "field 'lianmaiPeopleRecy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.jingyin_all_img, "field 'jingyinAllImg' and method 'onViewClicked'");
    target.jingyinAllImg = Utils.castView(view, R.id.jingyin_all_img, "field 'jingyinAllImg'", ImageView.class);
    jingyinAllImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_close_camer, "field 'videoCloseCamer' and method 'onViewClicked'");
    target.videoCloseCamer = Utils.castView(view, R.id.video_close_camer, "field 'videoCloseCamer'", ImageView.class);
    videoCloseCamer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_camer, "field 'switchCamer' and method 'onViewClicked'");
    target.switchCamer = Utils.castView(view, R.id.switch_camer, "field 'switchCamer'", ImageView.class);
    switchCamer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bottomRelate = Utils.findRequiredViewAsType(source, R.id.bottom_relate, "field 'bottomRelate'", LinearLayout.class);
    target.previewLine = Utils.findRequiredViewAsType(source, R.id.preview_line, "field 'previewLine'", LinearLayout.class);
    target.anchorTimeText = Utils.findRequiredViewAsType(source, R.id.anchor_time_text, "field 'anchorTimeText'", TextView.class);
    // The layout must provide a framework VideoView under this id. A subclass passes the cast, and
    // an unrelated view type throws.
    target.liveVideoview = Utils.findRequiredViewAsType(source, R.id.live_videoview, "field 'liveVideoview'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.live_more_option, "field 'liveMoreOption' and method 'onViewClicked'");
    target.liveMoreOption = Utils.castView(view, R.id.live_more_option, "field 'liveMoreOption'", ImageView.class);
    liveMoreOption = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.option_close_img, "field 'optionCloseImg' and method 'onViewClicked'");
    target.optionCloseImg = Utils.castView(view, R.id.option_close_img, "field 'optionCloseImg'", ImageView.class);
    optionCloseImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.option_video_manage, "field 'optionVideoManage' and method 'onViewClicked'");
    // Cast to TextView, as is optionAudienceManage below. Both feed the same onViewClicked as the
    // image views.
    target.optionVideoManage = Utils.castView(view, R.id.option_video_manage, "field 'optionVideoManage'", TextView.class);
    optionVideoManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.option_audience_manage, "field 'optionAudienceManage' and method 'onViewClicked'");
    target.optionAudienceManage = Utils.castView(view, R.id.option_audience_manage, "field 'optionAudienceManage'", TextView.class);
    optionAudienceManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.optionVideoRecycleview = Utils.findRequiredViewAsType(source, R.id.option_video_recycleview, "field 'optionVideoRecycleview'", RecyclerView.class);
    target.optionAudienceRecycleview = Utils.findRequiredViewAsType(source, R.id.option_audience_recycleview, "field 'optionAudienceRecycleview'", RecyclerView.class);
    target.optionRelate = Utils.findRequiredViewAsType(source, R.id.option_relate, "field 'optionRelate'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.live_video_close, "field 'liveVideoClose' and method 'onViewClicked'");
    // This is the last required lookup. When it succeeds, all 35 fields and 14 listeners are in
    // place, and unbind may then clear them.
    target.liveVideoClose = Utils.castView(view, R.id.live_video_close, "field 'liveVideoClose'", ImageView.class);
    liveVideoClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    StartLiveActivity target = this.target;
    // Called a second time, unbind throws here before touching anything, because the first call
    // set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that even a failure later in this method leaves the
    // binding marked as already unbound.
    this.target = null;

    // After this block, any read of these activity fields returns null, so code that runs after
    // unbind must not use them.
    target.startLiveBack = null;
    target.previewImg = null;
    target.openLianmai = null;
    target.startLive = null;
    target.timedownTv = null;
    target.livePushImg = null;
    target.liveingLine = null;
    target.txLiveVodeoPervie = null;
    target.txLiveVodeoSmallPervie = null;
    target.txLiveScreenPervie = null;
    target.lianmaiRelateClose = null;
    target.switchButton = null;
    target.lianmaiRelate = null;
    target.lianmaiPeopleNum = null;
    target.previewRelat = null;
    target.refrshLianmaiNum = null;
    target.refrshLianmaiLine = null;
    target.lianmaiRoomRecy = null;
    target.lianmaiTv = null;
    target.lianmaiPeopleRecy = null;
    target.jingyinAllImg = null;
    target.videoCloseCamer = null;
    target.switchCamer = null;
    target.bottomRelate = null;
    target.previewLine = null;
    target.anchorTimeText = null;
    target.liveVideoview = null;
    target.liveMoreOption = null;
    target.optionCloseImg = null;
    target.optionVideoManage = null;
    target.optionAudienceManage = null;
    target.optionVideoRecycleview = null;
    target.optionAudienceRecycleview = null;
    target.optionRelate = null;
    target.liveVideoClose = null;

    // Each listener is removed before its reference is dropped. Removal frees the anonymous
    // listener that captured the activity, and nulling the field frees the view from this binding.
    startLiveBack.setOnClickListener(null);
    startLiveBack = null;
    openLianmai.setOnClickListener(null);
    openLianmai = null;
    startLive.setOnClickListener(null);
    startLive = null;
    livePushImg.setOnClickListener(null);
    livePushImg = null;
    lianmaiRelateClose.setOnClickListener(null);
    lianmaiRelateClose = null;
    refrshLianmaiNum.setOnClickListener(null);
    refrshLianmaiNum = null;
    jingyinAllImg.setOnClickListener(null);
    jingyinAllImg = null;
    videoCloseCamer.setOnClickListener(null);
    videoCloseCamer = null;
    switchCamer.setOnClickListener(null);
    switchCamer = null;
    liveMoreOption.setOnClickListener(null);
    liveMoreOption = null;
    optionCloseImg.setOnClickListener(null);
    optionCloseImg = null;
    optionVideoManage.setOnClickListener(null);
    optionVideoManage = null;
    optionAudienceManage.setOnClickListener(null);
    optionAudienceManage = null;
    liveVideoClose.setOnClickListener(null);
    liveVideoClose = null;
  }
}
