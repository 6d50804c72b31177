/*
 * Connects MyConsultPeopleActivity's annotated fields to views in its layout and sends taps on the
 * more-info text to onViewClicked. The constructor looks up each view by id under a root view,
 * failing with the given field description when an id is missing. unbind later clears every field
 * and the click listener, and it may run only once per binding.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.view.JsInterFaceWebview;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MyConsultPeopleActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, and that null is how a second unbind
   * is detected.
   */
  private MyConsultPeopleActivity target;

  /**
   * Kept so unbind can detach the listener after the activity reference has been cleared.
   */
  private View viewMoreInfo;

  public MyConsultPeopleActivity_ViewBinding(MyConsultPeopleActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyConsultPeopleActivity_ViewBinding(final MyConsultPeopleActivity target, View source) {
    this.target = target;

    View view;
    target.consultPeopleImgBig = Utils.findRequiredViewAsType(source, R.id.consult_people_img_big, "field 'consultPeopleImgBig'", ImageView.class);
    target.consultPeopleImg = Utils.findRequiredViewAsType(source, R.id.consult_people_img, "field 'consultPeopleImg'", RoundAngleImageView.class);
    target.consultPeopleName = Utils.findRequiredViewAsType(source, R.id.consult_people_name, "field 'consultPeopleName'", TextView.class);
    target.tagConsultTag = Utils.findRequiredViewAsType(source, R.id.tag_consult_tag, "field 'tagConsultTag'", TagFlowLayout.class);
    target.shanchangLine = Utils.findRequiredViewAsType(source, R.id.shanchang_line, "field 'shanchangLine'", LinearLayout.class);
    target.consultPopleInfo = Utils.findRequiredViewAsType(source, R.id.consult_pople_info, "field 'consultPopleInfo'", JsInterFaceWebview.class);
    target.popleInfoLine = Utils.findRequiredViewAsType(source, R.id.pople_info_line, "field 'popleInfoLine'", LinearLayout.class);
    target.consultPeopleAgeTv = Utils.findRequiredViewAsType(source, R.id.consult_people_age_tv, "field 'consultPeopleAgeTv'", TextView.class);
    target.consultPeopleMarraryTv = Utils.findRequiredViewAsType(source, R.id.consult_people_marrary_tv, "field 'consultPeopleMarraryTv'", TextView.class);
    target.consultVisitLine = Utils.findRequiredViewAsType(source, R.id.consult_visit_line, "field 'consultVisitLine'", LinearLayout.class);
    // One lookup serves both the field and the click listener, so its description names both.
    view = Utils.findRequiredView(source, R.id.consult_pople_moreinfo_tv, "field 'consultPopleMoreinfoTv' and method 'onViewClicked'");
    target.consultPopleMoreinfoTv = Utils.castView(view, R.id.consult_pople_moreinfo_tv, "field 'consultPopleMoreinfoTv'", TextView.class);
    viewMoreInfo = view;
    // The debouncing listener drops further clicks that arrive before it re-enables, so a quick
    // double tap opens the info page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyConsultPeopleActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.consultPeopleImgBig = null;
    target.consultPeopleImg = null;
    target.consultPeopleName = null;
    target.tagConsultTag = null;
    target.shanchangLine = null;
    target.consultPopleInfo = null;
    target.popleInfoLine = null;
    target.consultPeopleAgeTv = null;
    target.consultPeopleMarraryTv = null;
    target.consultVisitLine = null;
    target.consultPopleMoreinfoTv = null;

    // Removing the listener drops its reference to the activity, so the view can no longer call
    // back into a finished page.
    viewMoreInfo.setOnClickListener(null);
    viewMoreInfo = null;
  }
}
