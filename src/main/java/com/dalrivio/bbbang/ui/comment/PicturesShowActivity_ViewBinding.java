/*
 * Binds PicturesShowActivity's fields to views by id and sends clicks on the save text and the
 * back layout to onViewClicked, which tells them apart by id. The activity has no field for the
 * back layout, so only this binding keeps a reference to it. unbind nulls the fields, detaches
 * both listeners, and throws if called a second time.
 */
package com.dalrivio.bbbang.ui.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class PicturesShowActivity_ViewBinding implements Unbinder {
  private PicturesShowActivity target;

  private View tvSaveView;

  private View llPicturesBackView;

  /**
   * Searches the window decor view, so the activity's content view must already be set.
   */
  public PicturesShowActivity_ViewBinding(PicturesShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PicturesShowActivity_ViewBinding(final PicturesShowActivity target, View source) {
    this.target = target;

    View view;
    target.tvPicturesNums = Utils.findRequiredViewAsType(source, R.id.tv_pictures_nums, "field 'tvPicturesNums'", TextView.class);
    // The delete icon is bound as a field only; it gets no click listener, matching the activity's
    // @OnClick ids.
    target.tvPicturesDelete = Utils.findRequiredViewAsType(source, R.id.tv_pictures_delete, "field 'tvPicturesDelete'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_pictures_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_pictures_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // The debounced listener drops rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vpPictures = Utils.findRequiredViewAsType(source, R.id.vp_pictures, "field 'vpPictures'", ViewPager.class);
    // Looked up only to attach the click listener; a missing id still fails the bind.
    view = Utils.findRequiredView(source, R.id.ll_pictures_back, "method 'onViewClicked'");
    llPicturesBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PicturesShowActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPicturesNums = null;
    target.tvPicturesDelete = null;
    target.tvSave = null;
    target.vpPictures = null;

    // Both listeners come off the views kept in this binding, since the activity holds no field
    // for the back layout.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    llPicturesBackView.setOnClickListener(null);
    llPicturesBackView = null;
  }
}
