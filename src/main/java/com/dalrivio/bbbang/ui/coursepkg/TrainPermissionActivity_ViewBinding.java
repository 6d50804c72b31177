/*
 * Binds a TrainPermissionActivity's two check images and two row layouts from a view tree and
 * routes clicks on both rows to the activity's onViewClicked. The constructor looks up each view
 * by id, and the Utils lookups fail if an id is missing or its view has the wrong type. It also
 * keeps the two clickable rows, so unbind can later detach their listeners and clear every bound
 * field on the activity.
 */
package com.dalrivio.bbbang.ui.coursepkg;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class TrainPermissionActivity_ViewBinding implements Unbinder {
  private TrainPermissionActivity target;

  /**
   * Kept only so unbind can remove this row's click listener, because the matching activity field
   * is nulled first.
   */
  private View publicRealteView;

  private View privateRealteView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public TrainPermissionActivity_ViewBinding(TrainPermissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrainPermissionActivity_ViewBinding(final TrainPermissionActivity target, View source) {
    this.target = target;

    View view;
    target.checkImgPublic = Utils.findRequiredViewAsType(source, R.id.check_img_public, "field 'checkImgPublic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.public_realte, "field 'publicRealte' and method 'onViewClicked'");
    target.publicRealte = Utils.castView(view, R.id.public_realte, "field 'publicRealte'", RelativeLayout.class);
    publicRealteView = view;
    // A debouncing listener filters rapid repeat clicks; both rows call the same onViewClicked,
    // which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkImgPrivate = Utils.findRequiredViewAsType(source, R.id.check_img_private, "field 'checkImgPrivate'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.private_realte, "field 'privateRealte' and method 'onViewClicked'");
    target.privateRealte = Utils.castView(view, R.id.private_realte, "field 'privateRealte'", RelativeLayout.class);
    privateRealteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TrainPermissionActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkImgPublic = null;
    target.publicRealte = null;
    target.checkImgPrivate = null;
    target.privateRealte = null;

    publicRealteView.setOnClickListener(null);
    publicRealteView = null;
    privateRealteView.setOnClickListener(null);
    privateRealteView = null;
  }
}
