/*
 * Binds MyPsySeniorActivity's two layout fields and wires all three menu entries to its onClick
 * through debouncing listeners. The constructor throws if any id is missing from the root or if a
 * field's view is not a RelativeLayout. unbind may run only once; it clears the fields and removes
 * every listener through the view references kept here.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class MyPsySeniorActivity_ViewBinding implements Unbinder {
  private MyPsySeniorActivity target;

  private View seniorWorkView;

  private View seniorStudentView;

  /**
   * senior_worklist has no activity field, so this reference is the only handle unbind has to
   * detach its listener.
   */
  private View seniorWorklistView;

  public MyPsySeniorActivity_ViewBinding(MyPsySeniorActivity target) {
    // Uses the decor view as the root, so it must run after setContentWithTitle has set the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyPsySeniorActivity_ViewBinding(final MyPsySeniorActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.senior_work, "field 'seniorWork' and method 'onClick'");
    target.seniorWork = Utils.castView(view, R.id.senior_work, "field 'seniorWork'", RelativeLayout.class);
    seniorWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.senior_student, "field 'seniorStudent' and method 'onClick'");
    target.seniorStudent = Utils.castView(view, R.id.senior_student, "field 'seniorStudent'", RelativeLayout.class);
    seniorStudentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is looked up but not cast, because the activity declares no field for it.
    view = Utils.findRequiredView(source, R.id.senior_worklist, "method 'onClick'");
    seniorWorklistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyPsySeniorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only two fields are nulled, matching the two the activity declares.
    target.seniorWork = null;
    target.seniorStudent = null;

    seniorWorkView.setOnClickListener(null);
    seniorWorkView = null;
    seniorStudentView.setOnClickListener(null);
    seniorStudentView = null;
    seniorWorklistView.setOnClickListener(null);
    seniorWorklistView = null;
  }
}
