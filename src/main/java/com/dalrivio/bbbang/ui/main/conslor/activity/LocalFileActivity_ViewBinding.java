/*
 * Connects LocalFileActivity's four annotated fields to their views under a root view, and sends
 * clicks on the back image and the SD text to the activity's shared onClick, which branches on
 * view id. The indicator and pager are only looked up and get no listener. The two clickable views
 * are kept here so unbind can remove their listeners, and unbind may run only once.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LocalFileActivity_ViewBinding implements Unbinder {
  private LocalFileActivity target;

  private View view7f0a03b7;

  private View view7f0a03b9;

  public LocalFileActivity_ViewBinding(LocalFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocalFileActivity_ViewBinding(final LocalFileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails immediately if the id is missing or the view has another type,
    // so these fields are non-null once construction finishes.
    target.localFileMagic = Utils.findRequiredViewAsType(source, R.id.local_file_magic, "field 'localFileMagic'", MagicIndicator.class);
    target.localFileViewpager = Utils.findRequiredViewAsType(source, R.id.local_file_viewpager, "field 'localFileViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.file_back_img, "field 'fileBackImg' and method 'onClick'");
    target.fileBackImg = Utils.castView(view, R.id.file_back_img, "field 'fileBackImg'", ImageView.class);
    view7f0a03b7 = view;
    // Repeat taps that arrive before the debouncer re-enables are dropped, so one quick double tap
    // finishes the activity or opens the file manager only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.file_sd_tv, "field 'fileSdTv' and method 'onClick'");
    target.fileSdTv = Utils.castView(view, R.id.file_sd_tv, "field 'fileSdTv'", TextView.class);
    view7f0a03b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocalFileActivity target = this.target;
    // A second call throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.localFileMagic = null;
    target.localFileViewpager = null;
    target.fileBackImg = null;
    target.fileSdTv = null;

    view7f0a03b7.setOnClickListener(null);
    view7f0a03b7 = null;
    view7f0a03b9.setOnClickListener(null);
    view7f0a03b9 = null;
  }
}
