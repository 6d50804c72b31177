/*
 * Connects MyConsultPlayAudiActivity's annotated fields and its click method to the inflated
 * views. The constructor finds each required view by id under the source view, casts it to the
 * field's type and assigns it. play_img and file_back_img also get debouncing click listeners that
 * forward to target.onClick. unbind reverses this by nulling the fields and listeners, and it may
 * run only once.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class MyConsultPlayAudiActivity_ViewBinding implements Unbinder {
  private MyConsultPlayAudiActivity target;

  /**
   * Kept so that unbind can detach the click listener from the play image.
   */
  private View view7f0a0979;

  private View view7f0a03b7;

  /**
   * Uses the activity's window decor view as the root, so the layout must already be set, as
   * onCreate does before ButterKnife.bind.
   */
  public MyConsultPlayAudiActivity_ViewBinding(MyConsultPlayAudiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyConsultPlayAudiActivity_ViewBinding(final MyConsultPlayAudiActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout, and the description names the
    // field and the method in the message.
    view = Utils.findRequiredView(source, R.id.play_img, "field 'playImg' and method 'onClick'");
    target.playImg = Utils.castView(view, R.id.play_img, "field 'playImg'", ImageView.class);
    view7f0a0979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fileAudioPlayed = Utils.findRequiredViewAsType(source, R.id.file_audio_played, "field 'fileAudioPlayed'", TextView.class);
    target.fileAudioSeekbar = Utils.findRequiredViewAsType(source, R.id.file_audio_seekbar, "field 'fileAudioSeekbar'", SeekBar.class);
    target.fileAudioTotal = Utils.findRequiredViewAsType(source, R.id.file_audio_total, "field 'fileAudioTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.file_back_img, "field 'fileBackImg' and method 'onClick'");
    target.fileBackImg = Utils.castView(view, R.id.file_back_img, "field 'fileBackImg'", ImageView.class);
    view7f0a03b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fileName = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'fileName'", TextView.class);
  }

  @Override
  public void unbind() {
    MyConsultPlayAudiActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playImg = null;
    target.fileAudioPlayed = null;
    target.fileAudioSeekbar = null;
    target.fileAudioTotal = null;
    target.fileBackImg = null;
    target.fileName = null;

    view7f0a0979.setOnClickListener(null);
    view7f0a0979 = null;
    view7f0a03b7.setOnClickListener(null);
    view7f0a03b7 = null;
  }
}
