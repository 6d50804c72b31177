/*
 * Butter Knife binding for CoursePackageActivity: it looks up the activity's views by id, stores
 * them in the activity's fields and wires three of them, the back image, the share image and the
 * collect image, to the activity's onClick. Those three clickable views are also kept in fields of
 * this class, so that unbind can detach their listeners after clearing the activity's fields.
 * Every lookup is required, so binding must happen after the content view holding all these ids is
 * set.
 */
package com.dalrivio.bbbang.ui.coursepkg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.view.CircleImageView;
import com.google.android.material.tabs.TabLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CoursePackageActivity_ViewBinding implements Unbinder {
  private CoursePackageActivity target;

  /**
   * Back image view, kept here only so unbind can remove its click listener.
   */
  private View view2131230873;

  /**
   * Share image view, kept so unbind can remove its click listener.
   */
  private View view2131230874;

  /**
   * Collect image view, kept so unbind can remove its click listener.
   */
  private View view2131231236;

  @UiThread
  public CoursePackageActivity_ViewBinding(CoursePackageActivity target) {
    // Binds against the window's decor view, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoursePackageActivity_ViewBinding(final CoursePackageActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is not in the layout or the
    // view has another type; the quoted text names the field in that message.
    target.tvJoinGroup = Utils.findRequiredViewAsType(source, R.id.tv_courselist_joingroup, "field 'tvJoinGroup'", TextView.class);
    target.coordLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_coursepkg, "field 'coordLayout'", CoordinatorLayout.class);
    target.tvPv = Utils.findRequiredViewAsType(source, R.id.video_duoshaoren, "field 'tvPv'", TextView.class);
    target.tvDuoQi = Utils.findRequiredViewAsType(source, R.id.video_duoshaoqi, "field 'tvDuoQi'", TextView.class);
    target.ivCourselistCover = Utils.findRequiredViewAsType(source, R.id.iv_courselist_cover, "field 'ivCourselistCover'", ImageView.class);
    target.videoCourselistTitle = Utils.findRequiredViewAsType(source, R.id.video_courselist_title, "field 'videoCourselistTitle'", TextView.class);
    target.tflCourselist = Utils.findRequiredViewAsType(source, R.id.tfl_courselist, "field 'tflCourselist'", TagFlowLayout.class);
    target.civCourselistTeacherAvatar = Utils.findRequiredViewAsType(source, R.id.civ_courselist_teacher_avatar, "field 'civCourselistTeacherAvatar'", CircleImageView.class);
    target.tvCourselistTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_courselist_teacher_name, "field 'tvCourselistTeacherName'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    target.tvTeacherDesc = Utils.findRequiredViewAsType(source, R.id.tv_teacher_desc, "field 'tvTeacherDesc'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_courselist_free, "field 'tvFree'", TextView.class);
    target.tvBuyOne = Utils.findRequiredViewAsType(source, R.id.tv_courselist_buyone, "field 'tvBuyOne'", TextView.class);
    target.tvCourselistBuy = Utils.findRequiredViewAsType(source, R.id.tv_courselist_buy, "field 'tvCourselistBuy'", TextView.class);
    target.ivTalk = Utils.findRequiredViewAsType(source, R.id.iv_courselist_talk, "field 'ivTalk'", ImageView.class);
    target.yuyueCourseTv = Utils.findRequiredViewAsType(source, R.id.yuyue_course_tv, "field 'yuyueCourseTv'", TextView.class);
    target.priceRelate = Utils.findRequiredViewAsType(source, R.id.price_relate, "field 'priceRelate'", RelativeLayout.class);
    target.binbiTv = Utils.findRequiredViewAsType(source, R.id.binbi_tv, "field 'binbiTv'", TextView.class);
    target.priceYuanjia = Utils.findRequiredViewAsType(source, R.id.price_yuanjia, "field 'priceYuanjia'", TextView.class);
    target.joinGroupTv = Utils.findRequiredViewAsType(source, R.id.tv_train_joingroup, "field 'joinGroupTv'", TextView.class);
    target.trainFullLine = Utils.findRequiredViewAsType(source, R.id.train_full_line, "field 'trainFullLine'", LinearLayout.class);
    // Views with a click handler are found first as a plain View, so the same reference can be
    // cast into the field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.course_package_back_img, "field 'coursePackageBackImg' and method 'onClick'");
    target.coursePackageBackImg = Utils.castView(view, R.id.course_package_back_img, "field 'coursePackageBackImg'", ImageView.class);
    view2131230873 = view;
    // The debouncing listener ignores rapid repeat taps until the main thread has moved on; all
    // three listeners forward to the same onClick, which has to tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_package_share, "field 'coursePackageShare' and method 'onClick'");
    target.coursePackageShare = Utils.castView(view, R.id.course_package_share, "field 'coursePackageShare'", ImageView.class);
    view2131230874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.coursePackageMainTitle = Utils.findRequiredViewAsType(source, R.id.course_package_main_title, "field 'coursePackageMainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.package_collect, "field 'packageCollect' and method 'onClick'");
    target.packageCollect = Utils.castView(view, R.id.package_collect, "field 'packageCollect'", ImageView.class);
    view2131231236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursePackageActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled so it no longer holds the views; this.target is already
    // cleared, which is why the local copy is used.
    target.tvJoinGroup = null;
    target.coordLayout = null;
    target.tvPv = null;
    target.tvDuoQi = null;
    target.ivCourselistCover = null;
    target.videoCourselistTitle = null;
    target.tflCourselist = null;
    target.civCourselistTeacherAvatar = null;
    target.tvCourselistTeacherName = null;
    target.mTabLayout = null;
    target.tvTeacherDesc = null;
    target.mViewPager = null;
    target.tvFree = null;
    target.tvBuyOne = null;
    target.tvCourselistBuy = null;
    target.ivTalk = null;
    target.yuyueCourseTv = null;
    target.priceRelate = null;
    target.binbiTv = null;
    target.priceYuanjia = null;
    target.joinGroupTv = null;
    target.trainFullLine = null;
    target.coursePackageBackImg = null;
    target.coursePackageShare = null;
    target.coursePackageMainTitle = null;
    target.packageCollect = null;

    // Listeners are removed so the views drop their reference to the activity, then the kept views
    // are released too.
    view2131230873.setOnClickListener(null);
    view2131230873 = null;
    view2131230874.setOnClickListener(null);
    view2131230874 = null;
    view2131231236.setOnClickListener(null);
    view2131231236 = null;
  }
}
