/*
 * Connects MyConsultDetailActivity to its layout with ButterKnife. The constructor finds each view
 * by id, stores it in the activity's field and attaches a click listener that forwards to
 * target.onViewClicked. Four entry rows get both a field and a listener, eleven views get a
 * listener only, and seven views are fields with no listener. Each clickable view is also kept in
 * a private field of this binder so that unbind can detach its listener. unbind may be called at
 * most once; after it the activity's bound fields are null.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.view.SlideButton;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the title, list, entry rows and pager of MyConsultDetailActivity, and routes the entry
 * rows' clicks to onViewClicked, which tells them apart by view id.
 */
public class MyConsultDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a repeat unbind is detected.
   */
  private MyConsultDetailActivity target;

  /**
   * Click-bound views, kept only so unbind can remove their listeners. For those without an
   * activity field, this binder holds the only reference.
   */
  private View myConsultDetailWelfareView;
  private View myConsultDetailJiaowuView;
  private View myConsultDetailAudioDetailView;
  private View myConsultDetailRoomJieduanDetailView;
  private View myConslorDetailBackView;
  private View myConslorDetailKnowView;
  private View myConsultDetailAccompanySummaryView;
  private View myConsultDetailConsultationPlanView;
  private View myConsultDetailRoomView;
  private View myConsultDetailPreliminaryPlanView;
  private View myConsultDetailTimeTableView;
  private View myConsultDetailWorkView;
  private View myConsultDetailHistoryView;
  private View myConsultDetailGrowthReportView;
  private View myConsultDetailVisitbackView;

  public MyConsultDetailActivity_ViewBinding(MyConsultDetailActivity target) {
    // Looks in the decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id below that is missing from source makes Utils.findRequiredView throw, and a view of the
   * wrong class makes the typed lookup or castView throw. The layout therefore has to contain
   * every id with the matching type. The quoted strings only feed those error messages.
   */
  public MyConsultDetailActivity_ViewBinding(final MyConsultDetailActivity target, View source) {
    this.target = target;

    // Reused holder for each clickable view between lookup, cast and listener setup.
    View view;
    target.myConsultDetailTitle = Utils.findRequiredViewAsType(source, R.id.my_consult_detail_title, "field 'myConsultDetailTitle'", TextView.class);
    target.myConsultdetailRecycle = Utils.findRequiredViewAsType(source, R.id.my_consultdetail_recycle, "field 'myConsultdetailRecycle'", RecyclerView.class);
    // Looked up untyped first so the same view can be both cast into the activity field and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.my_consult_detail_welfare, "field 'myConsultDetailWelfare' and method 'onViewClicked'");
    target.myConsultDetailWelfare = Utils.castView(view, R.id.my_consult_detail_welfare, "field 'myConsultDetailWelfare'", RelativeLayout.class);
    myConsultDetailWelfareView = view;
    // DebouncingOnClickListener filters out rapid repeat taps and then calls doClick. Every
    // listener here passes the tapped view itself, so onViewClicked has to branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_consult_detail_jiaowu, "field 'myConsultDetailJiaowu' and method 'onViewClicked'");
    target.myConsultDetailJiaowu = Utils.castView(view, R.id.my_consult_detail_jiaowu, "field 'myConsultDetailJiaowu'", RelativeLayout.class);
    myConsultDetailJiaowuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_consult_detail_audio_detail, "field 'myConsultDetailAudioDetail' and method 'onViewClicked'");
    target.myConsultDetailAudioDetail = Utils.castView(view, R.id.my_consult_detail_audio_detail, "field 'myConsultDetailAudioDetail'", RelativeLayout.class);
    myConsultDetailAudioDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_consult_detail_room_jieduan_detail, "field 'myConsultDetailRoomJieduanDetail' and method 'onViewClicked'");
    target.myConsultDetailRoomJieduanDetail = Utils.castView(view, R.id.my_consult_detail_room_jieduan_detail, "field 'myConsultDetailRoomJieduanDetail'", RelativeLayout.class);
    myConsultDetailRoomJieduanDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to consultline the views are only stored in the activity; with no listener, they
    // need no entry in this binder.
    target.myConsultDetailNotifi = Utils.findRequiredViewAsType(source, R.id.my_consult_detail_notifi, "field 'myConsultDetailNotifi'", SlideButton.class);
    target.consultMagic = Utils.findRequiredViewAsType(source, R.id.consult_detail_magic, "field 'consultMagic'", MagicIndicator.class);
    target.consultViewpager = Utils.findRequiredViewAsType(source, R.id.consult_detail_pager, "field 'consultViewpager'", ViewPager.class);
    target.visitline = Utils.findRequiredViewAsType(source, R.id.consult_visit_line, "field 'visitline'", LinearLayout.class);
    target.consultline = Utils.findRequiredViewAsType(source, R.id.consult_consultant_line, "field 'consultline'", LinearLayout.class);
    // From here on the views are bound only for clicks. The activity has no field for them, so
    // this binder's reference is the only handle unbind has.
    view = Utils.findRequiredView(source, R.id.my_conslor_detail_back, "method 'onViewClicked'");
    myConslorDetailBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_conslor_detail_know, "method 'onViewClicked'");
    myConslorDetailKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_consult_detail_accompany_summary, "method 'onViewClicked'");
    myConsultDetailAccompanySummaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_consult_detail_consultation_plan, "method 'onViewClicked'");
    myConsultDetailConsultationPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_consult_detail_room, "method 'onViewClicked'");
    myConsultDetailRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_consult_detail_preliminary_plan, "method 'onViewClicked'");
    myConsultDetailPreliminaryPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_consult_detail_time_table, "method 'onViewClicked'");
    myConsultDetailTimeTableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_consult_detail_work, "method 'onViewClicked'");
    myConsultDetailWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_consult_detail_history, "method 'onViewClicked'");
    myConsultDetailHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_consult_detail_growth_report, "method 'onViewClicked'");
    myConsultDetailGrowthReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_consult_detail_visitback, "method 'onViewClicked'");
    myConsultDetailVisitbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the activity's fields be cleared after this.target is nulled.
    MyConsultDetailActivity target = this.target;
    // A second unbind throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above stops any later call.
    this.target = null;

    // Drops the activity's references to the bound views so they are not held through it after
    // unbind.
    target.myConsultDetailTitle = null;
    target.myConsultdetailRecycle = null;
    target.myConsultDetailWelfare = null;
    target.myConsultDetailJiaowu = null;
    target.myConsultDetailAudioDetail = null;
    target.myConsultDetailRoomJieduanDetail = null;
    target.myConsultDetailNotifi = null;
    target.consultMagic = null;
    target.consultViewpager = null;
    target.visitline = null;
    target.consultline = null;

    // Dropping the listeners stops the views from calling back into the cleared target.
    myConsultDetailWelfareView.setOnClickListener(null);
    // The binder's own reference is nulled too; a second pass would fail here, but the target
    // check stops it earlier.
    myConsultDetailWelfareView = null;
    myConsultDetailJiaowuView.setOnClickListener(null);
    myConsultDetailJiaowuView = null;
    myConsultDetailAudioDetailView.setOnClickListener(null);
    myConsultDetailAudioDetailView = null;
    myConsultDetailRoomJieduanDetailView.setOnClickListener(null);
    myConsultDetailRoomJieduanDetailView = null;
    myConslorDetailBackView.setOnClickListener(null);
    myConslorDetailBackView = null;
    myConslorDetailKnowView.setOnClickListener(null);
    myConslorDetailKnowView = null;
    myConsultDetailAccompanySummaryView.setOnClickListener(null);
    myConsultDetailAccompanySummaryView = null;
    myConsultDetailConsultationPlanView.setOnClickListener(null);
    myConsultDetailConsultationPlanView = null;
    myConsultDetailRoomView.setOnClickListener(null);
    myConsultDetailRoomView = null;
    myConsultDetailPreliminaryPlanView.setOnClickListener(null);
    myConsultDetailPreliminaryPlanView = null;
    myConsultDetailTimeTableView.setOnClickListener(null);
    myConsultDetailTimeTableView = null;
    myConsultDetailWorkView.setOnClickListener(null);
    myConsultDetailWorkView = null;
    myConsultDetailHistoryView.setOnClickListener(null);
    myConsultDetailHistoryView = null;
    myConsultDetailGrowthReportView.setOnClickListener(null);
    myConsultDetailGrowthReportView = null;
    myConsultDetailVisitbackView.setOnClickListener(null);
    myConsultDetailVisitbackView = null;
  }
}
