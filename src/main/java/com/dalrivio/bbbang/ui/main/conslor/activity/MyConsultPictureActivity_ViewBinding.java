/*
 * Wires the activity's PhotoView field and its click handler to the inflated layout, and undoes
 * both in unbind. The one-argument constructor searches from the window's decor view. The
 * two-argument constructor finds the required view, casts it, and routes debounced clicks to
 * onViewClicked.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Binds the full-screen picture; the picture is also the close target.
 */
public class MyConsultPictureActivity_ViewBinding implements Unbinder {
  private MyConsultPictureActivity target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View viewPhoto;

  public MyConsultPictureActivity_ViewBinding(MyConsultPictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyConsultPictureActivity_ViewBinding(final MyConsultPictureActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.consult_picture_photo, "field 'consultPicturePhoto' and method 'onViewClicked'");
    target.consultPicturePhoto = Utils.castView(view, R.id.consult_picture_photo, "field 'consultPicturePhoto'", PhotoView.class);
    viewPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyConsultPictureActivity target = this.target;
    // target is cleared before anything else, so a second unbind fails here instead of clearing
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.consultPicturePhoto = null;

    // Dropping the listener breaks the view's reference to the activity captured by the anonymous
    // listener.
    viewPhoto.setOnClickListener(null);
    viewPhoto = null;
  }
}
