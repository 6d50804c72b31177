/*
 * Binds LiveInfoActivity's player, empty image, title, teacher views and web view to views found
 * under a root view, and routes clicks on the share view to the activity's onViewClicked. The
 * one-argument constructor uses the window's decor view as that root, so it can only find views
 * after the activity's content has been set. Each lookup throws if the id is missing or the view
 * has the wrong type. unbind clears every field and detaches the click listener.
 */
package com.dalrivio.bbbang.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.player.gsyvideo.CustomGSYVideoPlayer;
import com.dalrivio.bbbang.view.CircleImageView;

public class LiveInfoActivity_ViewBinding implements Unbinder {
  private LiveInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener from the share view later.
   */
  private View view7f0a0f61;

  public LiveInfoActivity_ViewBinding(LiveInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveInfoActivity_ViewBinding(final LiveInfoActivity target, View source) {
    this.target = target;

    View view;
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.ad_player, "field 'detailPlayer'", CustomGSYVideoPlayer.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.mVideoCourseTitle = Utils.findRequiredViewAsType(source, R.id.video_course_title, "field 'mVideoCourseTitle'", TextView.class);
    target.imgTeacherAvatar = Utils.findRequiredViewAsType(source, R.id.img_teacher_avatar, "field 'imgTeacherAvatar'", CircleImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvTeacherDesc = Utils.findRequiredViewAsType(source, R.id.tv_teacher_desc, "field 'tvTeacherDesc'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_course_share, "method 'onViewClicked'");
    view7f0a0f61 = view;
    // The debouncing listener suppresses rapid repeat clicks before calling onViewClicked with the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveInfoActivity target = this.target;
    // unbind works once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailPlayer = null;
    target.ivEmpty = null;
    target.mVideoCourseTitle = null;
    target.imgTeacherAvatar = null;
    target.tvTeacherName = null;
    target.tvTeacherDesc = null;
    target.webView = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    view7f0a0f61.setOnClickListener(null);
    view7f0a0f61 = null;
  }
}
