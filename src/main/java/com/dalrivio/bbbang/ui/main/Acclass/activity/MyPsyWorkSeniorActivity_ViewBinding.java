/*
 * Wires a MyPsyWorkSeniorActivity to its layout. The two-argument constructor looks up each
 * required view by id in the given root, casts it to the field's declared type and stores it on
 * the activity. For five clickable views it also attaches a debouncing click listener that
 * forwards to the activity's onViewClicked. unbind reverses this: it nulls every view field on the
 * activity, detaches the five listeners, and may run only once per binding. The one-argument
 * constructor searches the window's decor view, so the activity's content view must already be set
 * when it is called.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.view.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the activity only between construction and unbind, so the same instance cannot bind two
 * activities or be unbound twice.
 */
public class MyPsyWorkSeniorActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, and a second unbind detects that
   * and throws.
   */
  private MyPsyWorkSeniorActivity target;

  /**
   * The five View fields keep the clickable views themselves, so unbind can remove their listeners
   * after the activity's own fields have been cleared.
   */
  private View psyWorkCollectionView;

  private View psyWorkDoworkView;

  private View itemWokeView;

  private View itemClassXianView;

  private View psyClassBakeView;

  public MyPsyWorkSeniorActivity_ViewBinding(MyPsyWorkSeniorActivity target) {
    // The decor view is the root of the whole window, so an id anywhere in the window hierarchy
    // can match.
    this(target, target.getWindow().getDecorView());
  }

  public MyPsyWorkSeniorActivity_ViewBinding(final MyPsyWorkSeniorActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, or the view found has another type, findRequiredViewAsType throws an
    // exception naming the quoted field. A layout change that drops or retypes one of these ids
    // therefore fails at bind time rather than later with a null.
    target.workCourseImg = Utils.findRequiredViewAsType(source, R.id.work_course_img, "field 'workCourseImg'", ImageView.class);
    target.workCourseName = Utils.findRequiredViewAsType(source, R.id.work_course_name, "field 'workCourseName'", TextView.class);
    target.workCoursePeople = Utils.findRequiredViewAsType(source, R.id.work_course_people, "field 'workCoursePeople'", TextView.class);
    target.aboutCourseRealte = Utils.findRequiredViewAsType(source, R.id.about_course_realte, "field 'aboutCourseRealte'", RelativeLayout.class);
    // Clickable views are first fetched untyped, so the same instance can be cast for the field
    // and also kept for listener removal. The description names both the field and the method, so
    // a missing id reports both.
    view = Utils.findRequiredView(source, R.id.psy_work_collection, "field 'psyWorkCollection' and method 'onViewClicked'");
    target.psyWorkCollection = Utils.castView(view, R.id.psy_work_collection, "field 'psyWorkCollection'", ImageView.class);
    psyWorkCollectionView = view;
    // DebouncingOnClickListener drops further clicks that come in before the current one has been
    // dispatched, so a rapid double tap reaches onViewClicked once. All five listeners call the
    // same method, and it tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The WebView field is filled from the psy_work_img id, not from an id matching the field's
    // name.
    target.psyWoekWebview = Utils.findRequiredViewAsType(source, R.id.psy_work_img, "field 'psyWoekWebview'", WebView.class);
    target.psyWorkTime = Utils.findRequiredViewAsType(source, R.id.psy_work_time, "field 'psyWorkTime'", TextView.class);
    target.psyWorkState = Utils.findRequiredViewAsType(source, R.id.psy_work_state, "field 'psyWorkState'", TextView.class);
    target.psyWorkPoint = Utils.findRequiredViewAsType(source, R.id.psy_work_point, "field 'psyWorkPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.psy_work_dowork, "field 'psyWorkDowork' and method 'onViewClicked'");
    target.psyWorkDowork = Utils.castView(view, R.id.psy_work_dowork, "field 'psyWorkDowork'", TextView.class);
    psyWorkDoworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textview1 = Utils.findRequiredViewAsType(source, R.id.textview1, "field 'textview1'", TextView.class);
    target.imgRealte = Utils.findRequiredViewAsType(source, R.id.img_realte, "field 'imgRealte'", RelativeLayout.class);
    target.textview2 = Utils.findRequiredViewAsType(source, R.id.textview2, "field 'textview2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_class_xian, "field 'itemClassXian' and method 'onViewClicked'");
    target.itemClassXian = Utils.castView(view, R.id.item_class_xian, "field 'itemClassXian'", RelativeLayout.class);
    itemClassXianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This view is bound as a plain View, so no type check or cast is applied.
    target.psycholSchoolView1 = Utils.findRequiredView(source, R.id.psychol_school_view1, "field 'psycholSchoolView1'");
    target.psyClas = Utils.findRequiredViewAsType(source, R.id.psy_clas, "field 'psyClas'", TextView.class);
    target.psySeniorSh = Utils.findRequiredViewAsType(source, R.id.psy_senior_sh, "field 'psySeniorSh'", LinearLayout.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_woke, "field 'itemWoke' and method 'onViewClicked'");
    target.itemWoke = Utils.castView(view, R.id.item_woke, "field 'itemWoke'", RelativeLayout.class);
    itemWokeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.itemClassSha = Utils.findRequiredViewAsType(source, R.id.item_class_sha, "field 'itemClassSha'", LinearLayout.class);
    target.psySeniorLl = Utils.findRequiredViewAsType(source, R.id.psy_senior_ll, "field 'psySeniorLl'", LinearLayout.class);
    target.psyClassName = Utils.findRequiredViewAsType(source, R.id.psy_class_name, "field 'psyClassName'", TextView.class);
    target.psyWorkCollectimg = Utils.findRequiredViewAsType(source, R.id.psy_work_collectimg, "field 'psyWorkCollectimg'", CircleImageView.class);
    target.workTv = Utils.findRequiredViewAsType(source, R.id.work_tv, "field 'workTv'", TextView.class);
    target.workImgRecycle = Utils.findRequiredViewAsType(source, R.id.work_img_recycle, "field 'workImgRecycle'", RecyclerView.class);
    target.psyWorkList = Utils.findRequiredViewAsType(source, R.id.psy_work_list, "field 'psyWorkList'", LinearLayout.class);
    target.itemStudentRv = Utils.findRequiredViewAsType(source, R.id.item_student_rv, "field 'itemStudentRv'", RecyclerView.class);
    target.refreshData = Utils.findRequiredViewAsType(source, R.id.refresh_data, "field 'refreshData'", SmartRefreshLayout.class);
    target.itemStudentList = Utils.findRequiredViewAsType(source, R.id.item_student_list, "field 'itemStudentList'", LinearLayout.class);
    target.itemViewstar = Utils.findRequiredViewAsType(source, R.id.item_viewstar, "field 'itemViewstar'", LinearLayout.class);
    target.senoirPinyu = Utils.findRequiredViewAsType(source, R.id.senoir_pinyu, "field 'senoirPinyu'", LinearLayout.class);
    target.itemSenoirHuifu = Utils.findRequiredViewAsType(source, R.id.item_senoir_huifu, "field 'itemSenoirHuifu'", RecyclerView.class);
    target.itemShili = Utils.findRequiredViewAsType(source, R.id.item_shili, "field 'itemShili'", TextView.class);
    target.psySenoirZuoye = Utils.findRequiredViewAsType(source, R.id.psy_senoir_zuoye, "field 'psySenoirZuoye'", LinearLayout.class);
    // psy_class_bake has no field on the activity. It is looked up only to receive the click
    // listener and is kept here only so that listener can be removed.
    view = Utils.findRequiredView(source, R.id.psy_class_bake, "method 'onViewClicked'");
    psyClassBakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field before any clearing makes a repeated call
    // throw instead of running twice.
    MyPsyWorkSeniorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each view reference means the activity no longer points into its layout once
    // unbound.
    target.workCourseImg = null;
    target.workCourseName = null;
    target.workCoursePeople = null;
    target.aboutCourseRealte = null;
    target.psyWorkCollection = null;
    target.psyWoekWebview = null;
    target.psyWorkTime = null;
    target.psyWorkState = null;
    target.psyWorkPoint = null;
    target.psyWorkDowork = null;
    target.textview1 = null;
    target.imgRealte = null;
    target.textview2 = null;
    target.itemClassXian = null;
    target.psycholSchoolView1 = null;
    target.psyClas = null;
    target.psySeniorSh = null;
    target.imgClose = null;
    target.tvClose = null;
    target.itemWoke = null;
    target.itemClassSha = null;
    target.psySeniorLl = null;
    target.psyClassName = null;
    target.psyWorkCollectimg = null;
    target.workTv = null;
    target.workImgRecycle = null;
    target.psyWorkList = null;
    target.itemStudentRv = null;
    target.refreshData = null;
    target.itemStudentList = null;
    target.itemViewstar = null;
    target.senoirPinyu = null;
    target.itemSenoirHuifu = null;
    target.itemShili = null;
    target.psySenoirZuoye = null;

    // The listeners capture the activity through target, so removing them breaks the link from the
    // views back to the activity.
    psyWorkCollectionView.setOnClickListener(null);
    psyWorkCollectionView = null;
    psyWorkDoworkView.setOnClickListener(null);
    psyWorkDoworkView = null;
    itemClassXianView.setOnClickListener(null);
    itemClassXianView = null;
    itemWokeView.setOnClickListener(null);
    itemWokeView = null;
    psyClassBakeView.setOnClickListener(null);
    psyClassBakeView = null;
  }
}
