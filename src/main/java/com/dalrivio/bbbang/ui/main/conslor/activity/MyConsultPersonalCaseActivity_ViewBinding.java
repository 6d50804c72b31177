/*
 * Copies references to the views of the personal case screen out of a layout into fields of
 * MyConsultPersonalCaseActivity. It also hooks the back, submit and share views so their clicks
 * reach the activity's onClick. The constructor does every lookup at once, and unbind undoes it.
 * One binding instance serves one bind/unbind cycle, because the target reference that unbind
 * clears is also what it checks. The three stored views exist so that unbind can detach the
 * listeners the constructor attached.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class MyConsultPersonalCaseActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private MyConsultPersonalCaseActivity target;

  /**
   * Back view kept so unbind can remove its click listener; the other two View fields play the
   * same role for the submit and share views.
   */
  private View view7f0902cf;

  private View view7f09074d;

  private View view7f0904a2;

  /**
   * Binds against the activity's window decor view, so the layout must already be on the window
   * when this runs, or every required lookup fails.
   */
  public MyConsultPersonalCaseActivity_ViewBinding(MyConsultPersonalCaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyConsultPersonalCaseActivity_ViewBinding(final MyConsultPersonalCaseActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method, when the id is
    // not found under source, so a layout missing any of these ids fails at bind time rather than
    // later with a null field.
    view = Utils.findRequiredView(source, R.id.my_conslor_detail_back, "field 'myConslorDetailBack' and method 'onClick'");
    // castView checks the found view against ImageView and throws with the same kind of message if
    // the layout uses another view type at this id.
    target.myConslorDetailBack = Utils.castView(view, R.id.my_conslor_detail_back, "field 'myConslorDetailBack'", ImageView.class);
    view7f0902cf = view;
    // The debouncing listener drops a repeat click that arrives before it has re-enabled itself,
    // so a quick double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.myConsultDetailTitle = Utils.findRequiredViewAsType(source, R.id.my_consult_detail_title, "field 'myConsultDetailTitle'", TextView.class);
    target.myConsultEmptyImg = Utils.findRequiredViewAsType(source, R.id.my_consult_empty_img, "field 'myConsultEmptyImg'", ImageView.class);
    target.itemTishi = Utils.findRequiredViewAsType(source, R.id.item_tishi, "field 'itemTishi'", TextView.class);
    // Every case form field from here through caseConslorplan is bound as EditText, so a TextView
    // or other type at any of these ids fails the cast.
    target.caseName = Utils.findRequiredViewAsType(source, R.id.case_name, "field 'caseName'", EditText.class);
    target.caseWxname = Utils.findRequiredViewAsType(source, R.id.case_wxname, "field 'caseWxname'", EditText.class);
    target.caseConslorNikName = Utils.findRequiredViewAsType(source, R.id.case_conslorNikName, "field 'caseConslorNikName'", EditText.class);
    target.caseConslorage = Utils.findRequiredViewAsType(source, R.id.case_conslorage, "field 'caseConslorage'", EditText.class);
    target.caseConslorxueli = Utils.findRequiredViewAsType(source, R.id.case_conslorxueli, "field 'caseConslorxueli'", EditText.class);
    target.caseConslorjob = Utils.findRequiredViewAsType(source, R.id.case_conslorjob, "field 'caseConslorjob'", EditText.class);
    target.caseConslorcity = Utils.findRequiredViewAsType(source, R.id.case_conslorcity, "field 'caseConslorcity'", EditText.class);
    target.caseConslorcall = Utils.findRequiredViewAsType(source, R.id.case_conslorcall, "field 'caseConslorcall'", EditText.class);
    target.caseConslorstime = Utils.findRequiredViewAsType(source, R.id.case_conslorstime, "field 'caseConslorstime'", EditText.class);
    target.caseConsloredtime = Utils.findRequiredViewAsType(source, R.id.case_consloredtime, "field 'caseConsloredtime'", EditText.class);
    target.caseConslorfellstate = Utils.findRequiredViewAsType(source, R.id.case_conslorfellstate, "field 'caseConslorfellstate'", EditText.class);
    target.caseConslorconslor = Utils.findRequiredViewAsType(source, R.id.case_conslorconslor, "field 'caseConslorconslor'", EditText.class);
    target.caseConslorpeople = Utils.findRequiredViewAsType(source, R.id.case_conslorpeople, "field 'caseConslorpeople'", EditText.class);
    target.caseConslorquestion = Utils.findRequiredViewAsType(source, R.id.case_conslorquestion, "field 'caseConslorquestion'", EditText.class);
    target.caseConslobaseinfo = Utils.findRequiredViewAsType(source, R.id.case_conslobaseinfo, "field 'caseConslobaseinfo'", EditText.class);
    target.caseConslorself = Utils.findRequiredViewAsType(source, R.id.case_conslorself, "field 'caseConslorself'", EditText.class);
    target.caseConslorsoziologie = Utils.findRequiredViewAsType(source, R.id.case_conslorsoziologie, "field 'caseConslorsoziologie'", EditText.class);
    target.caseConslorlife = Utils.findRequiredViewAsType(source, R.id.case_conslorlife, "field 'caseConslorlife'", EditText.class);
    target.caseConslorbeziehung = Utils.findRequiredViewAsType(source, R.id.case_conslorbeziehung, "field 'caseConslorbeziehung'", EditText.class);
    target.caseConslorfamily = Utils.findRequiredViewAsType(source, R.id.case_conslorfamily, "field 'caseConslorfamily'", EditText.class);
    target.caseConsloranalyse = Utils.findRequiredViewAsType(source, R.id.case_consloranalyse, "field 'caseConsloranalyse'", EditText.class);
    target.caseConslorplan = Utils.findRequiredViewAsType(source, R.id.case_conslorplan, "field 'caseConslorplan'", EditText.class);
    // Submit shares the activity's single onClick with back and share; the activity has to tell
    // the three apart by view id.
    view = Utils.findRequiredView(source, R.id.consult_personal_submit, "field 'consultPersonalSubmit' and method 'onClick'");
    target.consultPersonalSubmit = Utils.castView(view, R.id.consult_personal_submit, "field 'consultPersonalSubmit'", TextView.class);
    view7f09074d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.itemLiebiao = Utils.findRequiredViewAsType(source, R.id.item_liebiao, "field 'itemLiebiao'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.my_consult_detail_share, "field 'myConsultDetailShare' and method 'onClick'");
    target.myConsultDetailShare = Utils.castView(view, R.id.my_consult_detail_share, "field 'myConsultDetailShare'", ImageView.class);
    view7f0904a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // itemScrrow must be a ScrollView or a subclass of it in the layout, or binding throws here as
    // the last lookup.
    target.itemScrrow = Utils.findRequiredViewAsType(source, R.id.item_scrrow, "field 'itemScrrow'", ScrollView.class);
  }

  @Override
  public void unbind() {
    MyConsultPersonalCaseActivity target = this.target;
    // The target is cleared before anything else, so a second call hits this exception instead of
    // touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity drop its view references; any activity code that
    // runs after unbind sees null in these fields.
    target.myConslorDetailBack = null;
    target.myConsultDetailTitle = null;
    target.myConsultEmptyImg = null;
    target.itemTishi = null;
    target.caseName = null;
    target.caseWxname = null;
    target.caseConslorNikName = null;
    target.caseConslorage = null;
    target.caseConslorxueli = null;
    target.caseConslorjob = null;
    target.caseConslorcity = null;
    target.caseConslorcall = null;
    target.caseConslorstime = null;
    target.caseConsloredtime = null;
    target.caseConslorfellstate = null;
    target.caseConslorconslor = null;
    target.caseConslorpeople = null;
    target.caseConslorquestion = null;
    target.caseConslobaseinfo = null;
    target.caseConslorself = null;
    target.caseConslorsoziologie = null;
    target.caseConslorlife = null;
    target.caseConslorbeziehung = null;
    target.caseConslorfamily = null;
    target.caseConsloranalyse = null;
    target.caseConslorplan = null;
    target.consultPersonalSubmit = null;
    target.itemLiebiao = null;
    target.myConsultDetailShare = null;
    target.itemScrrow = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures the activity and would otherwise keep it reachable through the view.
    view7f0902cf.setOnClickListener(null);
    view7f0902cf = null;
    view7f09074d.setOnClickListener(null);
    view7f09074d = null;
    view7f0904a2.setOnClickListener(null);
    view7f0904a2 = null;
  }
}
