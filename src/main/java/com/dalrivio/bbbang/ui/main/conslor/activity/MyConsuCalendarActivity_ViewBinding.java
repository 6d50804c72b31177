/*
 * Binds MyConsuCalendarActivity's back image, two tab texts and schedule RecyclerView to views
 * found under a root view, and routes clicks on the three clickable ones to the activity's
 * onViewClicked, which branches on view id. The RecyclerView is only looked up. References to the
 * clickable views are kept so unbind can detach their listeners; unbind also clears the activity's
 * fields and may run only once.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class MyConsuCalendarActivity_ViewBinding implements Unbinder {
  private MyConsuCalendarActivity target;

  private View view7f0a0878;

  private View view7f0a08c9;

  private View view7f0a08c8;

  public MyConsuCalendarActivity_ViewBinding(MyConsuCalendarActivity target) {
    // Views are looked up at once under the window's decor view, so the activity's layout must
    // already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyConsuCalendarActivity_ViewBinding(final MyConsuCalendarActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here, with a message naming the field and
    // method, so the layout and activity must stay in step.
    view = Utils.findRequiredView(source, R.id.my_conslor_detail_back, "field 'my_conslor_detail_back' and method 'onViewClicked'");
    target.my_conslor_detail_back = Utils.castView(view, R.id.my_conslor_detail_back, "field 'my_conslor_detail_back'", ImageView.class);
    view7f0a0878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_records_data, "field 'my_records_data' and method 'onViewClicked'");
    target.my_records_data = Utils.castView(view, R.id.my_records_data, "field 'my_records_data'", TextView.class);
    view7f0a08c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_records_consulting, "field 'my_records_consulting' and method 'onViewClicked'");
    target.my_records_consulting = Utils.castView(view, R.id.my_records_consulting, "field 'my_records_consulting'", TextView.class);
    view7f0a08c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name differs from the id: my_consusatisfaction_recycle is bound to
    // R.id.my_records_recycle, and the activity uses it as the schedule list.
    target.my_consusatisfaction_recycle = Utils.findRequiredViewAsType(source, R.id.my_records_recycle, "field 'my_consusatisfaction_recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyConsuCalendarActivity target = this.target;
    // Clearing target first makes a repeat call fail with "Bindings already cleared." instead of
    // dereferencing views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_conslor_detail_back = null;
    target.my_records_data = null;
    target.my_records_consulting = null;
    target.my_consusatisfaction_recycle = null;

    // Each listener is removed as its reference is dropped, so these views no longer hold a path
    // back to the activity.
    view7f0a0878.setOnClickListener(null);
    view7f0a0878 = null;
    view7f0a08c9.setOnClickListener(null);
    view7f0a08c9 = null;
    view7f0a08c8.setOnClickListener(null);
    view7f0a08c8 = null;
  }
}
