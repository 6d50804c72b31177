/*
 * Looks up the back ImageView of MyConsultGrowthDetailsActivity inside a root view and stores it
 * in the activity's field. Its clicks go through ButterKnife's debouncing listener to
 * onViewClicked, and unbind clears both the field and the listener.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class MyConsultGrowthDetailsActivity_ViewBinding implements Unbinder {
  private MyConsultGrowthDetailsActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's field has been cleared.
   */
  private View view7f0a0878;

  public MyConsultGrowthDetailsActivity_ViewBinding(MyConsultGrowthDetailsActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyConsultGrowthDetailsActivity_ViewBinding(final MyConsultGrowthDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.my_conslor_detail_back, "field 'my_conslor_detail_back' and method 'onViewClicked'");
    target.my_conslor_detail_back = Utils.castView(view, R.id.my_conslor_detail_back, "field 'my_conslor_detail_back'", ImageView.class);
    view7f0a0878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyConsultGrowthDetailsActivity target = this.target;
    // A second unbind throws here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_conslor_detail_back = null;

    view7f0a0878.setOnClickListener(null);
    view7f0a0878 = null;
  }
}
