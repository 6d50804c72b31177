/*
 * Wires the views of a MyPsyWorkSeniorSearchActivity layout into that activity's fields and sends
 * five clickable views to its single onViewClicked(View) handler. The constructor looks up every
 * view by id under one root view, casts it to the declared widget type and stores it on the
 * target. It also keeps the four clickable views that are fields, plus one view that has only a
 * handler, so unbind can detach their listeners later. unbind may run only once: it clears the
 * target reference first, nulls every bound field, then removes the five listeners. All five views
 * pass the clicked view to the same handler, so the handler has to tell them apart itself.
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

public class MyPsyWorkSeniorSearchActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, and null afterwards marks this binding as spent. The click listeners
   * capture the constructor parameter, not this field.
   */
  private MyPsyWorkSeniorSearchActivity target;

  /**
   * These clickable views are kept only so unbind can clear their listeners. psyClassBakeView is
   * the one with no matching field on the target.
   */
  private View psyWorkCollectionView;

  private View psyWorkDoworkView;

  private View itemClassXianView;

  private View itemWokeView;

  private View psyClassBakeView;

  /**
   * Uses the window's decor view as the search root, so each id is looked up across the whole
   * activity window. The window must already hold the content view, or the required lookups fail.
   */
  public MyPsyWorkSeniorSearchActivity_ViewBinding(MyPsyWorkSeniorSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view. Each required lookup throws IllegalStateException naming the
   * quoted field or method when the id is absent under source. A view of the wrong class also
   * throws. So a layout change that drops or retypes one of these ids fails here rather than
   * later.
   */
  public MyPsyWorkSeniorSearchActivity_ViewBinding(MyPsyWorkSeniorSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.workCourseImg = Utils.findRequiredViewAsType(source, R.id.work_course_img, "field 'workCourseImg'", ImageView.class);
    target.workCourseName = Utils.findRequiredViewAsType(source, R.id.work_course_name, "field 'workCourseName'", TextView.class);
    target.workCoursePeople = Utils.findRequiredViewAsType(source, R.id.work_course_people, "field 'workCoursePeople'", TextView.class);
    target.aboutCourseRealte = Utils.findRequiredViewAsType(source, R.id.about_course_realte, "field 'aboutCourseRealte'", RelativeLayout.class);
    // Clickable views are first fetched untyped, so one View instance can be cast into the field,
    // stored for unbind and given a listener. The same four steps repeat for each clickable view
    // below.
    view = Utils.findRequiredView(source, R.id.psy_work_collection, "field 'psyWorkCollection' and method 'onViewClicked'");
    target.psyWorkCollection = Utils.castView(view, R.id.psy_work_collection, "field 'psyWorkCollection'", ImageView.class);
    psyWorkCollectionView = view;
    // The debouncing listener drops taps that arrive before its reset runs on the main thread,
    // across all such listeners. A burst of taps therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    // The psy_work_img id is cast to WebView, so the layout element with that id must be a WebView
    // or a subclass of it.
    target.psyWoekWebview = Utils.findRequiredViewAsType(source, R.id.psy_work_img, "field 'psyWoekWebview'", WebView.class);
    target.psyWorkTime = Utils.findRequiredViewAsType(source, R.id.psy_work_time, "field 'psyWorkTime'", TextView.class);
    target.psyWorkState = Utils.findRequiredViewAsType(source, R.id.psy_work_state, "field 'psyWorkState'", TextView.class);
    target.psyWorkPoint = Utils.findRequiredViewAsType(source, R.id.psy_work_point, "field 'psyWorkPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.psy_work_dowork, "field 'psyWorkDowork' and method 'onViewClicked'");
    target.psyWorkDowork = Utils.castView(view, R.id.psy_work_dowork, "field 'psyWorkDowork'", TextView.class);
    psyWorkDoworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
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
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    // Bound as a plain View with no type check, so any widget with this id is accepted.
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
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    target.itemClassSha = Utils.findRequiredViewAsType(source, R.id.item_class_sha, "field 'itemClassSha'", LinearLayout.class);
    target.psySeniorLl = Utils.findRequiredViewAsType(source, R.id.psy_senior_ll, "field 'psySeniorLl'", LinearLayout.class);
    target.psyClassName = Utils.findRequiredViewAsType(source, R.id.psy_class_name, "field 'psyClassName'", TextView.class);
    target.psyWorkCollectimg = Utils.findRequiredViewAsType(source, R.id.psy_work_collectimg, "field 'psyWorkCollectimg'", CircleImageView.class);
    target.psyWorkList = Utils.findRequiredViewAsType(source, R.id.psy_work_list, "field 'psyWorkList'", LinearLayout.class);
    target.itemStudentRv = Utils.findRequiredViewAsType(source, R.id.item_student_rv, "field 'itemStudentRv'", RecyclerView.class);
    target.refreshData = Utils.findRequiredViewAsType(source, R.id.refresh_data, "field 'refreshData'", SmartRefreshLayout.class);
    target.itemStudentList = Utils.findRequiredViewAsType(source, R.id.item_student_list, "field 'itemStudentList'", LinearLayout.class);
    target.itemShili = Utils.findRequiredViewAsType(source, R.id.item_shili, "field 'itemShili'", TextView.class);
    target.psySenoirZuoye = Utils.findRequiredViewAsType(source, R.id.psy_senoir_zuoye, "field 'psySenoirZuoye'", LinearLayout.class);
    target.senoirPinyu = Utils.findRequiredViewAsType(source, R.id.senoir_pinyu, "field 'senoirPinyu'", LinearLayout.class);
    target.itemYouxuinum = Utils.findRequiredViewAsType(source, R.id.item_youxuinum, "field 'itemYouxuinum'", TextView.class);
    target.psySousuoItem = Utils.findRequiredViewAsType(source, R.id.psy_sousuo_item, "field 'psySousuoItem'", LinearLayout.class);
    // This view has a handler but no field, so it is reached only through psyClassBakeView. Its
    // description string names just the method in the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.psy_class_bake, "method 'onViewClicked'");
    psyClassBakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies and clears the field before doing anything else, so a second unbind call hits the
    // null check and throws instead of repeating the teardown.
    MyPsyWorkSeniorSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views. Any activity code that
    // touches them after unbind sees null.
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
    target.psyWorkList = null;
    target.itemStudentRv = null;
    target.refreshData = null;
    target.itemStudentList = null;
    target.itemShili = null;
    target.psySenoirZuoye = null;
    target.senoirPinyu = null;
    target.itemYouxuinum = null;
    target.psySousuoItem = null;

    // Listeners are removed from the stored views, because the target fields are already null.
    // Each removal also drops that listener's reference to the activity.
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
