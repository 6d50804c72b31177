/*
 * Connects the three view fields of MyPsyWorkActivity to the views with the matching ids, and sets
 * them back to null on unbind.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyPsyWorkActivity_ViewBinding implements Unbinder {
  private MyPsyWorkActivity target;

  @UiThread
  public MyPsyWorkActivity_ViewBinding(MyPsyWorkActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPsyWorkActivity_ViewBinding(MyPsyWorkActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // description is used in that error message.
    target.psyWorkRecycleview = Utils.findRequiredViewAsType(source, R.id.psy_work_recycleview, "field 'psyWorkRecycleview'", RecyclerView.class);
    target.psyEmptyImg = Utils.findRequiredViewAsType(source, R.id.psy_empty_img, "field 'psyEmptyImg'", ImageView.class);
    target.psyClassSm = Utils.findRequiredViewAsType(source, R.id.psy_class_sm, "field 'psyClassSm'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPsyWorkActivity target = this.target;
    // Unbinding works only once: the first call clears target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.psyWorkRecycleview = null;
    target.psyEmptyImg = null;
    target.psyClassSm = null;
  }
}
