/*
 * Wires MyPsyCourseActivity's five views from the layout and routes clicks on the
 * psy_course_collection and psy_course_down images to onViewClicked. The constructor looks up each
 * id in source, which is the window decor view when only the activity is given; a missing id or a
 * wrong type throws. unbind nulls every field and removes both click listeners, and throws if
 * called a second time.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.player.gsyvideo.CustomGSYVideoPlayer;
import com.google.android.material.tabs.TabLayout;

public class MyPsyCourseActivity_ViewBinding implements Unbinder {
  private MyPsyCourseActivity target;

  /**
   * The two clickable views are kept here so unbind can still remove their listeners after the
   * target's fields are nulled.
   */
  private View psyCourseCollectionView;

  private View psyCourseDownView;

  @UiThread
  public MyPsyCourseActivity_ViewBinding(MyPsyCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPsyCourseActivity_ViewBinding(final MyPsyCourseActivity target, View source) {
    this.target = target;

    View view;
    target.psyCoursePlayer = Utils.findRequiredViewAsType(source, R.id.psy_course_player, "field 'psyCoursePlayer'", CustomGSYVideoPlayer.class);
    view = Utils.findRequiredView(source, R.id.psy_course_collection, "field 'psyCourseCollection' and method 'onViewClicked'");
    target.psyCourseCollection = Utils.castView(view, R.id.psy_course_collection, "field 'psyCourseCollection'", ImageView.class);
    psyCourseCollectionView = view;
    // DebouncingOnClickListener drops a click that follows another before the next frame, so a
    // rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.psy_course_down, "field 'psyCourseDown' and method 'onViewClicked'");
    target.psyCourseDown = Utils.castView(view, R.id.psy_course_down, "field 'psyCourseDown'", ImageView.class);
    psyCourseDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.psyCourseTab = Utils.findRequiredViewAsType(source, R.id.psy_course_tab, "field 'psyCourseTab'", TabLayout.class);
    target.psyCourseViewpager = Utils.findRequiredViewAsType(source, R.id.psy_course_viewpager, "field 'psyCourseViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPsyCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind sees null and throws.
    this.target = null;

    target.psyCoursePlayer = null;
    target.psyCourseCollection = null;
    target.psyCourseDown = null;
    target.psyCourseTab = null;
    target.psyCourseViewpager = null;

    psyCourseCollectionView.setOnClickListener(null);
    psyCourseCollectionView = null;
    psyCourseDownView.setOnClickListener(null);
    psyCourseDownView = null;
  }
}
