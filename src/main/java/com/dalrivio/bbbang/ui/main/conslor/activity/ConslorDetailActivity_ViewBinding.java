/*
 * Connects ConslorDetailActivity's fields to the views of its layout and sends the five clickable
 * views to one onViewClicked. The constructor looks up each view by id, casts it to the field's
 * type and stores it on the activity. For clickable views it also keeps the View in its own field,
 * so unbind can drop the listener later. unbind may run once, after which the activity's view
 * fields are null and taps no longer reach it.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.dalrivio.bbbang.view.ViewStar;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds the counselor's head, prices, tags and web intro, and routes the back, share, both bottom
 * buttons and the gift icon to onViewClicked.
 */
public class ConslorDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set in the constructor and cleared first in unbind, where null
   * doubles as the already-unbound marker.
   */
  private ConslorDetailActivity target;

  /**
   * Held only for unbind, which needs these views to remove their listeners after the activity's
   * fields are nulled.
   */
  private View conslorBackView;
  private View conslorShareView;
  private View leftButtonConslorView;
  private View rightButtonConslorView;
  private View conslorEndtimeIconView;

  public ConslorDetailActivity_ViewBinding(ConslorDetailActivity target) {
    // Looks in the decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent from source, and each cast throws if the view
   * is of another type, so a layout change surfaces at bind time rather than as a null later.
   */
  public ConslorDetailActivity_ViewBinding(final ConslorDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.conslor_back, "field 'conslorBack' and method 'onViewClicked'");
    target.conslorBack = Utils.castView(view, R.id.conslor_back, "field 'conslorBack'", ImageView.class);
    conslorBackView = view;
    // DebouncingOnClickListener drops a tap that follows another before the main thread has
    // re-enabled clicks, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view, so onViewClicked can tell the five views apart by its id.
        target.onViewClicked(p0);
      }
    });
    // Display-only views are bound by type with no listener, so they need no View field for
    // unbind.
    target.ivMainUniverConsultHead = Utils.findRequiredViewAsType(source, R.id.iv_main_univer_consult_head, "field 'ivMainUniverConsultHead'", RoundAngleImageView.class);
    target.tvMainUniverConsultName = Utils.findRequiredViewAsType(source, R.id.tv_main_univer_consult_name, "field 'tvMainUniverConsultName'", TextView.class);
    target.tvMainUniverConsultContent = Utils.findRequiredViewAsType(source, R.id.tv_main_univer_consult_content, "field 'tvMainUniverConsultContent'", TextView.class);
    target.askType = Utils.findRequiredViewAsType(source, R.id.ask_type, "field 'askType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.conslor_share, "field 'conslorShare' and method 'onViewClicked'");
    target.conslorShare = Utils.castView(view, R.id.conslor_share, "field 'conslorShare'", ImageView.class);
    conslorShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both bottom buttons share the same handler; which one was tapped is known only from the view
    // passed in.
    view = Utils.findRequiredView(source, R.id.left_button_conslor, "field 'leftButtonConslor' and method 'onViewClicked'");
    target.leftButtonConslor = Utils.castView(view, R.id.left_button_conslor, "field 'leftButtonConslor'", TextView.class);
    leftButtonConslorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_button_conslor, "field 'rightButtonConslor' and method 'onViewClicked'");
    target.rightButtonConslor = Utils.castView(view, R.id.right_button_conslor, "field 'rightButtonConslor'", TextView.class);
    rightButtonConslorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three containers are only stored; this class adds no listener to them.
    target.titleConsView = Utils.findRequiredViewAsType(source, R.id.title_cons_view, "field 'titleConsView'", ConstraintLayout.class);
    target.conslorDetailWeb = Utils.findRequiredViewAsType(source, R.id.conslor_detail_web, "field 'conslorDetailWeb'", WebView.class);
    target.teacherDesc = Utils.findRequiredViewAsType(source, R.id.teacher_desc, "field 'teacherDesc'", LinearLayout.class);
    // The last clickable view; its View is kept as conslorEndtimeIconView so unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.conslor_endtime_icon, "field 'conslorEndtimeIcon' and method 'onViewClicked'");
    target.conslorEndtimeIcon = Utils.castView(view, R.id.conslor_endtime_icon, "field 'conslorEndtimeIcon'", ImageView.class);
    conslorEndtimeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMainUniverConsultPrice = Utils.findRequiredViewAsType(source, R.id.tv_main_univer_consult_price, "field 'tvMainUniverConsultPrice'", TextView.class);
    target.tvMainVipConsultPrice = Utils.findRequiredViewAsType(source, R.id.tv_main_vip_consult_price, "field 'tvMainVipConsultPrice'", TextView.class);
    target.viewStar = Utils.findRequiredViewAsType(source, R.id.view_star, "field 'viewStar'", ViewStar.class);
    target.viewStarTv = Utils.findRequiredViewAsType(source, R.id.view_star_tv, "field 'viewStarTv'", TextView.class);
    target.srvseNum = Utils.findRequiredViewAsType(source, R.id.srvse_num, "field 'srvseNum'", TextView.class);
    target.srvseHour = Utils.findRequiredViewAsType(source, R.id.srvse_hour, "field 'srvseHour'", TextView.class);
    // TagFlowLayout is only stored here; filling its tags is left to the activity.
    target.tagMainUniverConsultTag = Utils.findRequiredViewAsType(source, R.id.tag_main_univer_consult_tag, "field 'tagMainUniverConsultTag'", TagFlowLayout.class);
    target.consulorDetailPriceline = Utils.findRequiredViewAsType(source, R.id.consulor_detail_priceline, "field 'consulorDetailPriceline'", LinearLayout.class);
    target.iamgeCu = Utils.findRequiredViewAsType(source, R.id.iamge_cu, "field 'iamgeCu'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after this.target is set to
    // null.
    ConslorDetailActivity target = this.target;
    // A second unbind throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the activity object lives on, and turns
    // any late use into a NullPointerException.
    target.conslorBack = null;
    target.ivMainUniverConsultHead = null;
    target.tvMainUniverConsultName = null;
    target.tvMainUniverConsultContent = null;
    target.askType = null;
    target.conslorShare = null;
    target.leftButtonConslor = null;
    target.rightButtonConslor = null;
    target.titleConsView = null;
    target.conslorDetailWeb = null;
    target.teacherDesc = null;
    target.conslorEndtimeIcon = null;
    target.tvMainUniverConsultPrice = null;
    target.tvMainVipConsultPrice = null;
    target.viewStar = null;
    target.viewStarTv = null;
    target.srvseNum = null;
    target.srvseHour = null;
    target.tagMainUniverConsultTag = null;
    target.consulorDetailPriceline = null;
    target.iamgeCu = null;

    // Dropping the listeners stops the views from calling back into the cleared target.
    conslorBackView.setOnClickListener(null);
    // The View fields are nulled as well, so this binding no longer holds the views.
    conslorBackView = null;
    conslorShareView.setOnClickListener(null);
    conslorShareView = null;
    leftButtonConslorView.setOnClickListener(null);
    leftButtonConslorView = null;
    rightButtonConslorView.setOnClickListener(null);
    rightButtonConslorView = null;
    conslorEndtimeIconView.setOnClickListener(null);
    conslorEndtimeIconView = null;
  }
}
