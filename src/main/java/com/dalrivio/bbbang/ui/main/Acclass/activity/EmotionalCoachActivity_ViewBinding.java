/*
 * Finds each view by id in a root view and stores it in the matching field of
 * EmotionalCoachActivity. A required view that is missing, or has the wrong type, throws with the
 * field name in the message. The back, search and VIP views also get listeners that forward to
 * target.onClick. Those views are kept here so unbind can detach the listeners. unbind clears
 * every field, and calling it a second time throws.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EmotionalCoachActivity_ViewBinding implements Unbinder {
  private EmotionalCoachActivity target;

  private View courseBackImgView;
  private View courseSearchImgView;
  private View openVipTvView;

  public EmotionalCoachActivity_ViewBinding(EmotionalCoachActivity target) {
    // With no root given, the window's decor view is used, so setView must already have inflated
    // the layout.
    this(target, target.getWindow().getDecorView());
  }

  public EmotionalCoachActivity_ViewBinding(final EmotionalCoachActivity target, View source) {
    this.target = target;

    View view;
    target.typeRecycle = Utils.findRequiredViewAsType(source, R.id.type_recycle, "field 'typeRecycle'", RecyclerView.class);
    target.itemtypeRecycle = Utils.findRequiredViewAsType(source, R.id.itemtype_recycle, "field 'itemtypeRecycle'", RecyclerView.class);
    target.itemcourseRecycle = Utils.findRequiredViewAsType(source, R.id.itemcourse_recycle, "field 'itemcourseRecycle'", RecyclerView.class);
    // The description names the field and onClick, so a missing view's error message shows both.
    view = Utils.findRequiredView(source, R.id.course_back_img, "field 'courseBackImg' and method 'onClick'");
    target.courseBackImg = Utils.castView(view, R.id.course_back_img, "field 'courseBackImg'", ImageView.class);
    courseBackImgView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so one tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_search_img, "field 'courseSearchImg' and method 'onClick'");
    target.courseSearchImg = Utils.castView(view, R.id.course_search_img, "field 'courseSearchImg'", ImageView.class);
    courseSearchImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_vip_tv, "field 'openVipTv' and method 'onClick'");
    target.openVipTv = Utils.castView(view, R.id.open_vip_tv, "field 'openVipTv'", ImageView.class);
    openVipTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.itemcourseRefresh = Utils.findRequiredViewAsType(source, R.id.itemcourse_refresh, "field 'itemcourseRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EmotionalCoachActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeRecycle = null;
    target.itemtypeRecycle = null;
    target.itemcourseRecycle = null;
    target.courseBackImg = null;
    target.courseSearchImg = null;
    target.openVipTv = null;
    target.itemcourseRefresh = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which capture
    // target.
    courseBackImgView.setOnClickListener(null);
    courseBackImgView = null;
    courseSearchImgView.setOnClickListener(null);
    courseSearchImgView = null;
    openVipTvView.setOnClickListener(null);
    openVipTvView = null;
  }
}
