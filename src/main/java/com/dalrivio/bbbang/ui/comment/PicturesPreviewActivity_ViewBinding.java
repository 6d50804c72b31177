/*
 * Connects PicturesPreviewActivity's four bound fields to views found by id. Clicks on both the
 * back layout and the delete icon go to the same onViewClicked, which switches on the view id. The
 * two clickable views are kept so unbind can remove their listeners after nulling the activity's
 * fields.
 */
package com.dalrivio.bbbang.ui.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class PicturesPreviewActivity_ViewBinding implements Unbinder {
  private PicturesPreviewActivity target;

  private View llPicturesBackView;

  private View tvPicturesDeleteView;

  /**
   * Uses the window decor view as the search root, so the content view must already be set.
   */
  public PicturesPreviewActivity_ViewBinding(PicturesPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PicturesPreviewActivity_ViewBinding(final PicturesPreviewActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: a missing id fails with this field and method description.
    view = Utils.findRequiredView(source, R.id.ll_pictures_back, "field 'llPicturesBack' and method 'onViewClicked'");
    target.llPicturesBack = Utils.castView(view, R.id.ll_pictures_back, "field 'llPicturesBack'", LinearLayout.class);
    llPicturesBackView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPicturesNums = Utils.findRequiredViewAsType(source, R.id.tv_pictures_nums, "field 'tvPicturesNums'", TextView.class);
    // The delete icon gets its own debounced listener that calls the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_pictures_delete, "field 'tvPicturesDelete' and method 'onViewClicked'");
    target.tvPicturesDelete = Utils.castView(view, R.id.tv_pictures_delete, "field 'tvPicturesDelete'", ImageView.class);
    tvPicturesDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vpPictures = Utils.findRequiredViewAsType(source, R.id.vp_pictures, "field 'vpPictures'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PicturesPreviewActivity target = this.target;
    // Clearing the bindings twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPicturesBack = null;
    target.tvPicturesNums = null;
    target.tvPicturesDelete = null;
    target.vpPictures = null;

    // Listeners are removed through the views kept here, since the activity's fields were already
    // nulled above.
    llPicturesBackView.setOnClickListener(null);
    llPicturesBackView = null;
    tvPicturesDeleteView.setOnClickListener(null);
    tvPicturesDeleteView = null;
  }
}
