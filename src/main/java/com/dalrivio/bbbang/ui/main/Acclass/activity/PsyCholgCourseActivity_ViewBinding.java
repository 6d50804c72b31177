/*
 * Connects PsyCholgCourseActivity's fields to the views of its course layout and sends taps on six
 * of them to the activity's onClick. The constructor looks up each view by id, casts it to the
 * field's type and stores it in the activity. For the back image, share, collect, kefu, buy line
 * and open-VIP views it also keeps its own reference and sets a debouncing listener. unbind undoes
 * this once: it nulls each activity field, then removes the six listeners and drops its own
 * references, so no bound view can call the activity afterwards.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.view.MyNestedScrollView;

/**
 * Binds the course head, tabs, pager and buy bar of PsyCholgCourseActivity, and routes the back,
 * buy, VIP, service, collect and share clicks to onClick.
 */
public class PsyCholgCourseActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind clears it, and unbind treats a
   * null value as a sign that it has already run.
   */
  private PsyCholgCourseActivity target;

  /**
   * The clickable views are kept here, apart from the activity's fields, because unbind nulls
   * those fields first and still needs these views to detach their listeners.
   */
  private View psycholCourseBackImgView;
  private View psycholCourseShareView;
  private View psycholCourseCollectView;
  private View psycholCourseKefuView;
  private View psycholCourseBuyLineView;
  private View psycholCourseOpenVipView;

  public PsyCholgCourseActivity_ViewBinding(PsyCholgCourseActivity target) {
    // Looks in the decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. If an id is missing from source, the ButterKnife Utils call throws
   * an IllegalStateException whose message names the field. A layout that drops one of these ids
   * therefore fails at bind time, not later through a null field.
   */
  public PsyCholgCourseActivity_ViewBinding(final PsyCholgCourseActivity target, View source) {
    this.target = target;

    View view;
    // For a clickable view, the view is fetched once as a plain View, cast for the field, and the
    // same instance is kept for unbind. The description names both the field and onClick, so an
    // error for a missing id points at both.
    view = Utils.findRequiredView(source, R.id.psychol_course_back_img, "field 'psycholCourseBackImg' and method 'onClick'");
    target.psycholCourseBackImg = Utils.castView(view, R.id.psychol_course_back_img, "field 'psycholCourseBackImg'", ImageView.class);
    psycholCourseBackImgView = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap reaches onClick once. onClick receives the tapped view and can tell
    // the sources apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one step; it is used for the views that take no
    // listener.
    target.psycholCourseMagic = Utils.findRequiredViewAsType(source, R.id.psychol_course_magic, "field 'psycholCourseMagic'", RecyclerView.class);
    target.psycholCourseViewpager = Utils.findRequiredViewAsType(source, R.id.psychol_course_viewpager, "field 'psycholCourseViewpager'", ViewPager.class);
    // This field is bound to psychol_main_title, while the other ids here start with
    // psychol_course or bottom.
    target.psycholCourseTitle = Utils.findRequiredViewAsType(source, R.id.psychol_main_title, "field 'psycholCourseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.psychol_course_share, "field 'psycholCourseShare' and method 'onClick'");
    target.psycholCourseShare = Utils.castView(view, R.id.psychol_course_share, "field 'psycholCourseShare'", ImageView.class);
    psycholCourseShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.psychol_course_collect, "field 'psycholCourseCollect' and method 'onClick'");
    target.psycholCourseCollect = Utils.castView(view, R.id.psychol_course_collect, "field 'psycholCourseCollect'", ImageView.class);
    psycholCourseCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.psycholCourseHeadfigure = Utils.findRequiredViewAsType(source, R.id.psychol_course_headfigure, "field 'psycholCourseHeadfigure'", ImageView.class);
    target.psycholCoursePeopleNum = Utils.findRequiredViewAsType(source, R.id.psychol_course_people_num, "field 'psycholCoursePeopleNum'", TextView.class);
    target.psycholCourseFitPeople = Utils.findRequiredViewAsType(source, R.id.psychol_course_fit_people, "field 'psycholCourseFitPeople'", TextView.class);
    target.psycholCourseVipPrice = Utils.findRequiredViewAsType(source, R.id.psychol_course_vip_price, "field 'psycholCourseVipPrice'", TextView.class);
    target.psycholCourseFreeTv = Utils.findRequiredViewAsType(source, R.id.psychol_course_free_tv, "field 'psycholCourseFreeTv'", TextView.class);
    target.psycholCourseNestedview = Utils.findRequiredViewAsType(source, R.id.psychol_course_nestedview, "field 'psycholCourseNestedview'", MyNestedScrollView.class);
    target.bottomPriceRelate = Utils.findRequiredViewAsType(source, R.id.bottom_price_relate, "field 'bottomPriceRelate'", RelativeLayout.class);
    // This text view is bound only as a field and gets no listener; buy taps come through the buy
    // line view bound further down.
    target.psycholCourseBuy = Utils.findRequiredViewAsType(source, R.id.psychol_course_buy, "field 'psycholCourseBuy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.psychol_course_kefu, "field 'psycholCourseKefu' and method 'onClick'");
    target.psycholCourseKefu = Utils.castView(view, R.id.psychol_course_kefu, "field 'psycholCourseKefu'", LinearLayout.class);
    psycholCourseKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.psycholCourseBuyPrice = Utils.findRequiredViewAsType(source, R.id.psychol_course_buy_price, "field 'psycholCourseBuyPrice'", TextView.class);
    target.psycholCoursePriceGrey = Utils.findRequiredViewAsType(source, R.id.psychol_course_price_grey, "field 'psycholCoursePriceGrey'", TextView.class);
    // As with the other plain fields, a view of the wrong class makes binding throw at once rather
    // than at first use.
    target.psycholCourseCu = Utils.findRequiredViewAsType(source, R.id.psychol_course_cu, "field 'psycholCourseCu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.psychol_course_buy_line, "field 'psycholCourseBuyLine' and method 'onClick'");
    target.psycholCourseBuyLine = Utils.castView(view, R.id.psychol_course_buy_line, "field 'psycholCourseBuyLine'", LinearLayout.class);
    psycholCourseBuyLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.psychol_course_open_vip, "field 'psycholCourseOpenVip' and method 'onClick'");
    target.psycholCourseOpenVip = Utils.castView(view, R.id.psychol_course_open_vip, "field 'psycholCourseOpenVip'", TextView.class);
    psycholCourseOpenVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.psycholCourseTotalCourseNum = Utils.findRequiredViewAsType(source, R.id.psychol_course_total_course_num, "field 'psycholCourseTotalCourseNum'", TextView.class);
    target.psycholCourseTotalCourseStart = Utils.findRequiredViewAsType(source, R.id.psychol_course_total_course_start, "field 'psycholCourseTotalCourseStart'", TextView.class);
  }

  /**
   * Call this once at most. Afterwards every bound field of the activity is null, and code that
   * still uses one of them will throw a NullPointerException.
   */
  @Override
  public void unbind() {
    PsyCholgCourseActivity target = this.target;
    // A second unbind throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated call stop at the check above.
    this.target = null;

    target.psycholCourseBackImg = null;
    target.psycholCourseMagic = null;
    target.psycholCourseViewpager = null;
    target.psycholCourseTitle = null;
    target.psycholCourseShare = null;
    target.psycholCourseCollect = null;
    target.psycholCourseHeadfigure = null;
    target.psycholCoursePeopleNum = null;
    target.psycholCourseFitPeople = null;
    target.psycholCourseVipPrice = null;
    target.psycholCourseFreeTv = null;
    target.psycholCourseNestedview = null;
    target.bottomPriceRelate = null;
    target.psycholCourseBuy = null;
    target.psycholCourseKefu = null;
    target.psycholCourseBuyPrice = null;
    target.psycholCoursePriceGrey = null;
    target.psycholCourseCu = null;
    target.psycholCourseBuyLine = null;
    target.psycholCourseOpenVip = null;
    target.psycholCourseTotalCourseNum = null;
    target.psycholCourseTotalCourseStart = null;

    // Dropping the listeners stops the views from calling back into the cleared target.
    psycholCourseBackImgView.setOnClickListener(null);
    // Each listener is removed before its reference is dropped, and the six views go through the
    // same two steps in the order they were bound.
    psycholCourseBackImgView = null;
    psycholCourseShareView.setOnClickListener(null);
    psycholCourseShareView = null;
    psycholCourseCollectView.setOnClickListener(null);
    psycholCourseCollectView = null;
    psycholCourseKefuView.setOnClickListener(null);
    psycholCourseKefuView = null;
    psycholCourseBuyLineView.setOnClickListener(null);
    psycholCourseBuyLineView = null;
    psycholCourseOpenVipView.setOnClickListener(null);
    psycholCourseOpenVipView = null;
  }
}
