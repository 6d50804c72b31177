/*
 * Binds views of a course-type screen to fields of CourseTypeActivity and routes their clicks to
 * its onClick. The constructor looks up each view by id in a source view, casts it to the field's
 * type and stores it on the activity. Seven clickable views also get a debouncing listener and are
 * kept here. unbind may be called only once; afterwards the activity's view fields are null and
 * those listeners are removed.
 */
package com.dalrivio.bbbang.ui.members;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class CourseTypeActivity_ViewBinding implements Unbinder {
  private CourseTypeActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, so unbind can detach their
   * listeners; the pager, magic and empty views get no listener and are not kept.
   */
  private View courseBackImgView;

  private View courseSearchImgView;

  private View openVipTvView;

  private View courseTypeTitle1View;

  private View courseTypeTitle2View;

  private View courseTypeTitle3View;

  private View courseTypeTitle4View;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or each required lookup fails.
   */
  public CourseTypeActivity_ViewBinding(CourseTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseTypeActivity_ViewBinding(final CourseTypeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, using this description to name the
    // field and method; castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.course_back_img, "field 'courseBackImg' and method 'onClick'");
    target.courseBackImg = Utils.castView(view, R.id.course_back_img, "field 'courseBackImg'", ImageView.class);
    courseBackImgView = view;
    // The debouncing listener lets rapid repeated taps reach onClick once, passing the tapped view
    // so one handler can serve all seven views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_search_img, "field 'courseSearchImg' and method 'onClick'");
    target.courseSearchImg = Utils.castView(view, R.id.course_search_img, "field 'courseSearchImg'", ImageView.class);
    courseSearchImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both lists are looked up and cast in one step, with no click handling.
    target.courseTypePager = Utils.findRequiredViewAsType(source, R.id.course_type_pager, "field 'courseTypePager'", RecyclerView.class);
    target.courseTypeMagic = Utils.findRequiredViewAsType(source, R.id.course_type_magic, "field 'courseTypeMagic'", RecyclerView.class);
    // The cast requires an ImageView or a subclass at this id.
    view = Utils.findRequiredView(source, R.id.open_vip_tv, "field 'openVipTv' and method 'onClick'");
    target.openVipTv = Utils.castView(view, R.id.open_vip_tv, "field 'openVipTv'", ImageView.class);
    openVipTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.courseTypeEmpty = Utils.findRequiredViewAsType(source, R.id.course_type_empty, "field 'courseTypeEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.course_type_title1, "field 'courseTypeTitle1' and method 'onClick'");
    target.courseTypeTitle1 = Utils.castView(view, R.id.course_type_title1, "field 'courseTypeTitle1'", TextView.class);
    courseTypeTitle1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_type_title2, "field 'courseTypeTitle2' and method 'onClick'");
    target.courseTypeTitle2 = Utils.castView(view, R.id.course_type_title2, "field 'courseTypeTitle2'", TextView.class);
    courseTypeTitle2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_type_title3, "field 'courseTypeTitle3' and method 'onClick'");
    target.courseTypeTitle3 = Utils.castView(view, R.id.course_type_title3, "field 'courseTypeTitle3'", TextView.class);
    courseTypeTitle3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_type_title4, "field 'courseTypeTitle4' and method 'onClick'");
    target.courseTypeTitle4 = Utils.castView(view, R.id.course_type_title4, "field 'courseTypeTitle4'", TextView.class);
    courseTypeTitle4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the activity's references first and then detaches each listener, so the views no longer
   * hold the anonymous listeners that capture the activity.
   */
  @Override
  public void unbind() {
    CourseTypeActivity target = this.target;
    // A second call finds target already null and throws, so unbind works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseBackImg = null;
    target.courseSearchImg = null;
    target.courseTypePager = null;
    target.courseTypeMagic = null;
    target.openVipTv = null;
    target.courseTypeEmpty = null;
    target.courseTypeTitle1 = null;
    target.courseTypeTitle2 = null;
    target.courseTypeTitle3 = null;
    target.courseTypeTitle4 = null;

    // Listener removal uses the saved view references, which stay non-null until this point
    // because only the constructor sets them.
    courseBackImgView.setOnClickListener(null);
    courseBackImgView = null;
    courseSearchImgView.setOnClickListener(null);
    courseSearchImgView = null;
    openVipTvView.setOnClickListener(null);
    openVipTvView = null;
    courseTypeTitle1View.setOnClickListener(null);
    courseTypeTitle1View = null;
    courseTypeTitle2View.setOnClickListener(null);
    courseTypeTitle2View = null;
    courseTypeTitle3View.setOnClickListener(null);
    courseTypeTitle3View = null;
    courseTypeTitle4View.setOnClickListener(null);
    courseTypeTitle4View = null;
  }
}
