/*
 * Connects PsyVideoPlayActivity's videoPlayer field to the view with id psy_video_player. Binding
 * throws if that view is missing or is not a SampleCoverVideo. unbind nulls the field and can run
 * only once.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.player.gsyvideo.SampleCoverVideo;

/**
 * Binds the player of PsyVideoPlayActivity.
 */
public class PsyVideoPlayActivity_ViewBinding implements Unbinder {
  private PsyVideoPlayActivity target;

  /**
   * Searches the decor view, so the layout must already be set.
   */
  public PsyVideoPlayActivity_ViewBinding(PsyVideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PsyVideoPlayActivity_ViewBinding(PsyVideoPlayActivity target, View source) {
    this.target = target;

    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.psy_video_player, "field 'videoPlayer'", SampleCoverVideo.class);
  }

  @Override
  public void unbind() {
    PsyVideoPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
  }
}
