/*
 * Binds every @BindView field of LiveBackInfoFragment from the inflated view and wires clicks on
 * the open line to the fragment's onClick. Each lookup fails with an exception naming the field if
 * the layout lacks the id or holds another type. unbind nulls all fields, removes the click
 * listener and may be called only once.
 */
package com.dalrivio.bbbang.ui.courselive.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.view.CircleImageView;

public class LiveBackInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it is null after unbind, which is how a repeated unbind is detected.
   */
  private LiveBackInfoFragment target;

  /**
   * The clickable open line, kept so unbind can remove its listener.
   */
  private View liveDetailOpenLineView;

  @UiThread
  public LiveBackInfoFragment_ViewBinding(final LiveBackInfoFragment target, View source) {
    this.target = target;

    View view;
    target.videoFrame = Utils.findRequiredViewAsType(source, R.id.video_frame, "field 'videoFrame'", WebView.class);
    target.liveDetailName = Utils.findRequiredViewAsType(source, R.id.live_detail_name, "field 'liveDetailName'", TextView.class);
    target.liveDetailTime = Utils.findRequiredViewAsType(source, R.id.live_detail_time, "field 'liveDetailTime'", TextView.class);
    target.liveDetailIntrol = Utils.findRequiredViewAsType(source, R.id.live_detail_introl, "field 'liveDetailIntrol'", TextView.class);
    target.liveDetailOpenTv = Utils.findRequiredViewAsType(source, R.id.live_detail_open_tv, "field 'liveDetailOpenTv'", TextView.class);
    target.liveDetailOpenImg = Utils.findRequiredViewAsType(source, R.id.live_detail_open_img, "field 'liveDetailOpenImg'", ImageView.class);
    // The open line is fetched untyped first because the same view both fills the field and takes
    // the click listener; castView then checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.live_detail_open_line, "field 'liveDetailOpenLine' and method 'onClick'");
    target.liveDetailOpenLine = Utils.castView(view, R.id.live_detail_open_line, "field 'liveDetailOpenLine'", LinearLayout.class);
    liveDetailOpenLineView = view;
    // DebouncingOnClickListener ignores clicks until the re-enable it posts to the main thread has
    // run, so rapid repeat taps do not each toggle the intro.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // liveDetailView and liveDetailView1 are plain View fields, so no type check is needed.
    target.liveDetailView = Utils.findRequiredView(source, R.id.live_detail_view, "field 'liveDetailView'");
    target.liveDetailTv = Utils.findRequiredViewAsType(source, R.id.live_detail_tv, "field 'liveDetailTv'", TextView.class);
    target.liveDetailAuthor = Utils.findRequiredViewAsType(source, R.id.live_detail_author, "field 'liveDetailAuthor'", CircleImageView.class);
    target.liveDetailAuthorName = Utils.findRequiredViewAsType(source, R.id.live_detail_author_name, "field 'liveDetailAuthorName'", TextView.class);
    target.liveDetailAuthorTitle = Utils.findRequiredViewAsType(source, R.id.live_detail_author_title, "field 'liveDetailAuthorTitle'", TextView.class);
    target.liveDetailView1 = Utils.findRequiredView(source, R.id.live_detail_view1, "field 'liveDetailView1'");
    target.liveDetailTv1 = Utils.findRequiredViewAsType(source, R.id.live_detail_tv1, "field 'liveDetailTv1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveBackInfoFragment target = this.target;
    // Throws on a second call, since target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoFrame = null;
    target.liveDetailName = null;
    target.liveDetailTime = null;
    target.liveDetailIntrol = null;
    target.liveDetailOpenTv = null;
    target.liveDetailOpenImg = null;
    target.liveDetailOpenLine = null;
    target.liveDetailView = null;
    target.liveDetailTv = null;
    target.liveDetailAuthor = null;
    target.liveDetailAuthorName = null;
    target.liveDetailAuthorTitle = null;
    target.liveDetailView1 = null;
    target.liveDetailTv1 = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    liveDetailOpenLineView.setOnClickListener(null);
    liveDetailOpenLineView = null;
  }
}
