/*
 * Connects MyPictsdtuActivity's back icon and video view to its layout and sends back-icon clicks
 * to onViewClicked through a debouncing listener that drops rapid repeats. The one-argument
 * constructor uses the decor view as root. unbind clears both fields and the listener, and fails
 * if called twice.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class MyPictsdtuActivity_ViewBinding implements Unbinder {
  private MyPictsdtuActivity target;

  /**
   * Kept only so unbind can detach the back icon's click listener.
   */
  private View view7f0a0874;

  public MyPictsdtuActivity_ViewBinding(MyPictsdtuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPictsdtuActivity_ViewBinding(final MyPictsdtuActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.my_conslor_back, "field 'my_conslor_back' and method 'onViewClicked'");
    target.my_conslor_back = Utils.castView(view, R.id.my_conslor_back, "field 'my_conslor_back'", ImageView.class);
    view7f0a0874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoView'", VideoView.class);
  }

  @Override
  public void unbind() {
    MyPictsdtuActivity target = this.target;
    // A second unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_conslor_back = null;
    target.videoView = null;

    view7f0a0874.setOnClickListener(null);
    view7f0a0874 = null;
  }
}
