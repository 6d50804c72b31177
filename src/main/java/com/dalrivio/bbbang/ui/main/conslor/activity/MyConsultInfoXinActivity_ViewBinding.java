/*
 * Connects the activity's two @BindView fields to their views. The constructor finds each view by
 * id under the given root and casts it to the field's type, and unbind sets both fields back to
 * null.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class MyConsultInfoXinActivity_ViewBinding implements Unbinder {
  private MyConsultInfoXinActivity target;

  public MyConsultInfoXinActivity_ViewBinding(MyConsultInfoXinActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyConsultInfoXinActivity_ViewBinding(MyConsultInfoXinActivity target, View source) {
    this.target = target;

    target.consultPeopleinfoRecycle = Utils.findRequiredViewAsType(source, R.id.consult_peopleinfo_recycle, "field 'consultPeopleinfoRecycle'", RecyclerView.class);
    target.consultInfoEmpty = Utils.findRequiredViewAsType(source, R.id.consult_info_empty, "field 'consultInfoEmpty'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyConsultInfoXinActivity target = this.target;
    // A second call to unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.consultPeopleinfoRecycle = null;
    target.consultInfoEmpty = null;
  }
}
