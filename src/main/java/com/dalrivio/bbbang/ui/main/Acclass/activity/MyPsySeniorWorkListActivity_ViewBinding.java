/*
 * Binds MyPsySeniorWorkListActivity's list, refresh layout and empty image by id, throwing if any
 * is missing or of the wrong type; none of them gets a click listener.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyPsySeniorWorkListActivity_ViewBinding implements Unbinder {
  private MyPsySeniorWorkListActivity target;

  public MyPsySeniorWorkListActivity_ViewBinding(MyPsySeniorWorkListActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyPsySeniorWorkListActivity_ViewBinding(MyPsySeniorWorkListActivity target,
      View source) {
    this.target = target;

    target.psyWorklistSenior = Utils.findRequiredViewAsType(source, R.id.psy_worklist_senior, "field 'psyWorklistSenior'", RecyclerView.class);
    target.psyClassSm = Utils.findRequiredViewAsType(source, R.id.psy_class_sm, "field 'psyClassSm'", SmartRefreshLayout.class);
    target.psyEmptyImg = Utils.findRequiredViewAsType(source, R.id.psy_empty_img, "field 'psyEmptyImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyPsySeniorWorkListActivity target = this.target;
    // With no listeners to detach, unbind only nulls the three fields, and a second call throws
    // because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.psyWorklistSenior = null;
    target.psyClassSm = null;
    target.psyEmptyImg = null;
  }
}
