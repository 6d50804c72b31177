/*
 * Binds the views of the fragment's layout into fields of a MyConsultDetailMenuFragment and routes
 * the clickable ones to that fragment's single onClick method. The constructor looks up each view
 * in the given source view by id, casts it and stores it on the fragment. For each of the 20
 * clickable rows it also keeps a private reference and installs a debouncing listener that
 * forwards to target.onClick. The four LinearLayouts and the SlideButton are only stored. unbind
 * may run only once; it nulls all 25 fragment fields and removes every listener this class
 * installed.
 */
package com.dalrivio.bbbang.ui.main.conslor.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.view.SlideButton;

/**
 * Implements Unbinder so the fragment can hold one handle and release every binding through
 * unbind.
 */
public class MyConsultDetailMenuFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private MyConsultDetailMenuFragment target;

  /**
   * Each view7f0a... field keeps one clickable row so unbind can remove its listener; unbind nulls
   * the fragment's own field for that row first, so this copy is then the only way back to the
   * view.
   */
  private View view7f0a08a5;

  private View view7f0a08aa;

  private View view7f0a089d;

  private View view7f0a08a4;

  private View view7f0a089a;

  private View view7f0a089b;

  private View view7f0a0899;

  private View view7f0a0892;

  private View view7f0a08a2;

  private View view7f0a088a;

  private View view7f0a08a1;

  private View view7f0a088f;

  private View view7f0a0898;

  private View view7f0a0893;

  private View view7f0a0890;

  private View view7f0a088b;

  private View view7f0a088c;

  private View view7f0a0896;

  private View view7f0a089f;

  private View view7f0a0891;

  /**
   * source must contain every listed id. The first missing or wrongly typed view throws
   * IllegalStateException, which leaves the fragment's earlier fields set and their listeners
   * installed, while later fields stay untouched.
   */
  public MyConsultDetailMenuFragment_ViewBinding(final MyConsultDetailMenuFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable row: found once, cast into the fragment's field, saved to its
    // private field, then given a listener.
    View view;
    // The description string names both the field and the method, so the exception message says
    // which binding failed. A layout without my_consult_detail_time fails here, before anything
    // else is bound.
    view = Utils.findRequiredView(source, R.id.my_consult_detail_time, "field 'myConsultDetailTime' and method 'onClick'");
    target.myConsultDetailTime = Utils.castView(view, R.id.my_consult_detail_time, "field 'myConsultDetailTime'", RelativeLayout.class);
    view7f0a08a5 = view;
    // ButterKnife's debouncing listener drops further clicks until its posted re-enable runs. The
    // flag is shared by all such listeners, so tapping two rows in quick succession triggers only
    // the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view itself, so the fragment's onClick has only v to tell which of
        // the 20 rows fired.
        target.onClick(v);
      }
    });
    // Same four steps as the row above; the private field keeps the same view that the fragment
    // field receives.
    view = Utils.findRequiredView(source, R.id.my_consult_detail_work, "field 'myConsultDetailWork' and method 'onClick'");
    target.myConsultDetailWork = Utils.castView(view, R.id.my_consult_detail_work, "field 'myConsultDetailWork'", RelativeLayout.class);
    view7f0a08aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_consult_detail_record, "field 'myConsultDetailRecord' and method 'onClick'");
    target.myConsultDetailRecord = Utils.castView(view, R.id.my_consult_detail_record, "field 'myConsultDetailRecord'", RelativeLayout.class);
    view7f0a089d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_consult_detail_table, "field 'myConsultDetailTable' and method 'onClick'");
    target.myConsultDetailTable = Utils.castView(view, R.id.my_consult_detail_table, "field 'myConsultDetailTable'", RelativeLayout.class);
    view7f0a08a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound by type only, with no listener and no private copy, so unbind just nulls the fragment
    // field for it.
    target.myconsultDetailConsultLine = Utils.findRequiredViewAsType(source, R.id.myconsult_detail_consult_line, "field 'myconsultDetailConsultLine'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.my_consult_detail_personality_profile, "field 'myConsultDetailPersonalityProfile' and method 'onClick'");
    target.myConsultDetailPersonalityProfile = Utils.castView(view, R.id.my_consult_detail_personality_profile, "field 'myConsultDetailPersonalityProfile'", RelativeLayout.class);
    view7f0a089a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_consult_detail_plan, "field 'myConsultDetailPlan' and method 'onClick'");
    target.myConsultDetailPlan = Utils.castView(view, R.id.my_consult_detail_plan, "field 'myConsultDetailPlan'", RelativeLayout.class);
    view7f0a089b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound like myconsultDetailConsultLine: fragment field only, nothing for unbind to detach.
    target.myconsultDetailConsultLine1 = Utils.findRequiredViewAsType(source, R.id.myconsult_detail_consult_line1, "field 'myconsultDetailConsultLine1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.my_consult_detail_personality_escort_plan, "field 'myConsultDetailPersonalityEscortPlan' and method 'onClick'");
    target.myConsultDetailPersonalityEscortPlan = Utils.castView(view, R.id.my_consult_detail_personality_escort_plan, "field 'myConsultDetailPersonalityEscortPlan'", RelativeLayout.class);
    view7f0a0899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_consult_detail_escort_summary, "field 'myConsultDetailEscortSummary' and method 'onClick'");
    target.myConsultDetailEscortSummary = Utils.castView(view, R.id.my_consult_detail_escort_summary, "field 'myConsultDetailEscortSummary'", RelativeLayout.class);
    view7f0a0892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_consult_detail_room_record, "field 'myConsultDetailRoomRecord' and method 'onClick'");
    target.myConsultDetailRoomRecord = Utils.castView(view, R.id.my_consult_detail_room_record, "field 'myConsultDetailRoomRecord'", RelativeLayout.class);
    view7f0a08a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_consult_detail_arrangement_original_data, "field 'myConsultDetailArrangementOriginalData' and method 'onClick'");
    target.myConsultDetailArrangementOriginalData = Utils.castView(view, R.id.my_consult_detail_arrangement_original_data, "field 'myConsultDetailArrangementOriginalData'", RelativeLayout.class);
    view7f0a088a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_consult_detail_room_plan, "field 'myConsultDetailRoomPlan' and method 'onClick'");
    target.myConsultDetailRoomPlan = Utils.castView(view, R.id.my_consult_detail_room_plan, "field 'myConsultDetailRoomPlan'", RelativeLayout.class);
    view7f0a08a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Third listener-free LinearLayout; a failure here still leaves the eleven rows above already
    // wired to onClick.
    target.myconsultDetailConsultLine2 = Utils.findRequiredViewAsType(source, R.id.myconsult_detail_consult_line2, "field 'myconsultDetailConsultLine2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.my_consult_detail_consultation_summary, "field 'myConsultDetailConsultationSummary' and method 'onClick'");
    target.myConsultDetailConsultationSummary = Utils.castView(view, R.id.my_consult_detail_consultation_summary, "field 'myConsultDetailConsultationSummary'", RelativeLayout.class);
    view7f0a088f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_consult_detail_personal, "field 'myConsultDetailPersonal' and method 'onClick'");
    target.myConsultDetailPersonal = Utils.castView(view, R.id.my_consult_detail_personal, "field 'myConsultDetailPersonal'", RelativeLayout.class);
    view7f0a0898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_consult_detail_grow_report, "field 'myConsultDetailGrowReport' and method 'onClick'");
    target.myConsultDetailGrowReport = Utils.castView(view, R.id.my_consult_detail_grow_report, "field 'myConsultDetailGrowReport'", RelativeLayout.class);
    view7f0a0893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.myconsultDetailConsultLine3 = Utils.findRequiredViewAsType(source, R.id.myconsult_detail_consult_line3, "field 'myconsultDetailConsultLine3'", LinearLayout.class);
    // The SlideButton is found and cast in one call, and this class attaches no listener to it.
    target.disturbSlidebutton = Utils.findRequiredViewAsType(source, R.id.disturb_slidebutton, "field 'disturbSlidebutton'", SlideButton.class);
    // Clickable rows resume here, each bound with the same find, cast, store and listen sequence.
    view = Utils.findRequiredView(source, R.id.my_consult_detail_course_welfare, "field 'myConsultDetailCourseWelfare' and method 'onClick'");
    target.myConsultDetailCourseWelfare = Utils.castView(view, R.id.my_consult_detail_course_welfare, "field 'myConsultDetailCourseWelfare'", RelativeLayout.class);
    view7f0a0890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_consult_detail_assis, "field 'myConsultDetailAssis' and method 'onClick'");
    target.myConsultDetailAssis = Utils.castView(view, R.id.my_consult_detail_assis, "field 'myConsultDetailAssis'", RelativeLayout.class);
    view7f0a088b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_consult_detail_audio, "field 'myConsultDetailAudio' and method 'onClick'");
    target.myConsultDetailAudio = Utils.castView(view, R.id.my_consult_detail_audio, "field 'myConsultDetailAudio'", RelativeLayout.class);
    view7f0a088c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_consult_detail_jiaowu, "field 'myConsultDetailJiaowu' and method 'onClick'");
    target.myConsultDetailJiaowu = Utils.castView(view, R.id.my_consult_detail_jiaowu, "field 'myConsultDetailJiaowu'", RelativeLayout.class);
    view7f0a0896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_consult_detail_room_jieduan, "field 'myConsultDetailRoomJieduan' and method 'onClick'");
    target.myConsultDetailRoomJieduan = Utils.castView(view, R.id.my_consult_detail_room_jieduan, "field 'myConsultDetailRoomJieduan'", RelativeLayout.class);
    view7f0a089f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last clickable row; once it succeeds the fragment holds all 25 bound fields and 20 listeners
    // are installed.
    view = Utils.findRequiredView(source, R.id.my_consult_detail_end, "field 'myConsultDetailEnd' and method 'onClick'");
    target.myConsultDetailEnd = Utils.castView(view, R.id.my_consult_detail_end, "field 'myConsultDetailEnd'", RelativeLayout.class);
    view7f0a0891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Releases the bindings in two passes: first the 25 fragment fields, then each stored row's
   * listener and reference.
   */
  @Override
  public void unbind() {
    MyConsultDetailMenuFragment target = this.target;
    // A second call finds target null and throws instead of touching views whose references are
    // already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work so the instance is marked used, while the local copy still
    // reaches the fragment.
    this.target = null;

    // Nulling these lets the views be collected once the view hierarchy is dropped, even if the
    // fragment object itself lives on.
    target.myConsultDetailTime = null;
    target.myConsultDetailWork = null;
    target.myConsultDetailRecord = null;
    target.myConsultDetailTable = null;
    target.myconsultDetailConsultLine = null;
    target.myConsultDetailPersonalityProfile = null;
    target.myConsultDetailPlan = null;
    target.myconsultDetailConsultLine1 = null;
    target.myConsultDetailPersonalityEscortPlan = null;
    target.myConsultDetailEscortSummary = null;
    target.myConsultDetailRoomRecord = null;
    target.myConsultDetailArrangementOriginalData = null;
    target.myConsultDetailRoomPlan = null;
    target.myconsultDetailConsultLine2 = null;
    target.myConsultDetailConsultationSummary = null;
    target.myConsultDetailPersonal = null;
    target.myConsultDetailGrowReport = null;
    target.myconsultDetailConsultLine3 = null;
    target.disturbSlidebutton = null;
    target.myConsultDetailCourseWelfare = null;
    target.myConsultDetailAssis = null;
    target.myConsultDetailAudio = null;
    target.myConsultDetailJiaowu = null;
    target.myConsultDetailRoomJieduan = null;
    target.myConsultDetailEnd = null;

    // Removing each listener matters because the anonymous listener captures target; left in
    // place, a view that outlives unbind would still call into the fragment.
    view7f0a08a5.setOnClickListener(null);
    view7f0a08a5 = null;
    view7f0a08aa.setOnClickListener(null);
    view7f0a08aa = null;
    view7f0a089d.setOnClickListener(null);
    view7f0a089d = null;
    view7f0a08a4.setOnClickListener(null);
    view7f0a08a4 = null;
    view7f0a089a.setOnClickListener(null);
    view7f0a089a = null;
    view7f0a089b.setOnClickListener(null);
    view7f0a089b = null;
    view7f0a0899.setOnClickListener(null);
    view7f0a0899 = null;
    view7f0a0892.setOnClickListener(null);
    view7f0a0892 = null;
    view7f0a08a2.setOnClickListener(null);
    view7f0a08a2 = null;
    view7f0a088a.setOnClickListener(null);
    view7f0a088a = null;
    view7f0a08a1.setOnClickListener(null);
    view7f0a08a1 = null;
    view7f0a088f.setOnClickListener(null);
    view7f0a088f = null;
    view7f0a0898.setOnClickListener(null);
    view7f0a0898 = null;
    view7f0a0893.setOnClickListener(null);
    view7f0a0893 = null;
    view7f0a0890.setOnClickListener(null);
    view7f0a0890 = null;
    view7f0a088b.setOnClickListener(null);
    view7f0a088b = null;
    view7f0a088c.setOnClickListener(null);
    view7f0a088c = null;
    view7f0a0896.setOnClickListener(null);
    view7f0a0896 = null;
    view7f0a089f.setOnClickListener(null);
    view7f0a089f = null;
    // Each listener is removed before its reference is dropped, since afterwards this class can no
    // longer reach the view.
    view7f0a0891.setOnClickListener(null);
    view7f0a0891 = null;
  }
}
