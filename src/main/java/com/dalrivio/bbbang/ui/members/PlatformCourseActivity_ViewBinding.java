/*
 * Connects PlatformCourseActivity's fields to views under a root view, sends clicks on its back
 * and send views to the activity's onClick, and undoes all of it in unbind. The one-argument
 * constructor uses the window's decor view as the root. The two-argument constructor looks up each
 * view by id and fails if any view is absent or of the wrong type. The two clickable views are
 * kept in their own fields so unbind can detach their listeners, and unbind may run only once per
 * binding.
 */
package com.dalrivio.bbbang.ui.members;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PlatformCourseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private PlatformCourseActivity target;

  /**
   * Back view, kept only so unbind can remove its click listener.
   */
  private View view7f0a0973;

  private View view7f0a0974;

  @UiThread
  public PlatformCourseActivity_ViewBinding(PlatformCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlatformCourseActivity_ViewBinding(final PlatformCourseActivity target, View source) {
    this.target = target;

    View view;
    target.platformMagic = Utils.findRequiredViewAsType(source, R.id.platform_magic, "field 'platformMagic'", MagicIndicator.class);
    target.platformPager = Utils.findRequiredViewAsType(source, R.id.platform_pager, "field 'platformPager'", ViewPager.class);
    // The description text appears only in the error raised when the id is not found or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.platform_course_back, "field 'platformCourseBack' and method 'onClick'");
    target.platformCourseBack = Utils.castView(view, R.id.platform_course_back, "field 'platformCourseBack'", ImageView.class);
    view7f0a0973 = view;
    // Butterknife's debouncing listener drops a click that arrives right after another, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.platform_course_send, "field 'platformCourseSend' and method 'onClick'");
    target.platformCourseSend = Utils.castView(view, R.id.platform_course_send, "field 'platformCourseSend'", TextView.class);
    // Send view, kept for the same reason as the back view.
    view7f0a0974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.forwardCourseEdit = Utils.findRequiredViewAsType(source, R.id.forward_course_edit, "field 'forwardCourseEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing target before touching the fields makes a repeated call throw instead
    // of clearing twice.
    PlatformCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.platformMagic = null;
    target.platformPager = null;
    target.platformCourseBack = null;
    target.platformCourseSend = null;
    target.forwardCourseEdit = null;

    view7f0a0973.setOnClickListener(null);
    view7f0a0973 = null;
    view7f0a0974.setOnClickListener(null);
    view7f0a0974 = null;
  }
}
