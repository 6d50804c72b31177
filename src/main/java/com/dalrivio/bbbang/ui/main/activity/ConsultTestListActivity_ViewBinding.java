/*
 * Connects ConsultTestListActivity's annotated fields and its onClick handler to views found under
 * a root view, and undoes this in unbind. The one-argument constructor uses the window's decor
 * view as the root, so the activity's content must be set first. Both icons reach target.onClick
 * through debouncing listeners, while the list only gets its field. The two view fields keep the
 * clickable views so unbind can detach their listeners.
 */
package com.dalrivio.bbbang.ui.main.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class ConsultTestListActivity_ViewBinding implements Unbinder {
  private ConsultTestListActivity target;

  private View view2131362379;

  private View view2131362380;

  public ConsultTestListActivity_ViewBinding(ConsultTestListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConsultTestListActivity_ViewBinding(final ConsultTestListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout; the message names the field
    // and the method so the error points at this binding.
    view = Utils.findRequiredView(source, R.id.consult_test_list_back, "field 'consultTestListBack' and method 'onClick'");
    target.consultTestListBack = Utils.castView(view, R.id.consult_test_list_back, "field 'consultTestListBack'", ImageView.class);
    view2131362379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.consult_test_list_share, "field 'consultTestListShare' and method 'onClick'");
    target.consultTestListShare = Utils.castView(view, R.id.consult_test_list_share, "field 'consultTestListShare'", ImageView.class);
    view2131362380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.consultListCycle = Utils.findRequiredViewAsType(source, R.id.consult_list_cycle, "field 'consultListCycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ConsultTestListActivity target = this.target;
    // unbind may run only once; a second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.consultTestListBack = null;
    target.consultTestListShare = null;
    target.consultListCycle = null;

    view2131362379.setOnClickListener(null);
    view2131362379 = null;
    view2131362380.setOnClickListener(null);
    view2131362380 = null;
  }
}
