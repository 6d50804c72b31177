/*
 * Binds the MyConsuDateAllActivity layout: the back image, the list, the refresh layout and the
 * empty image are put into the activity's fields. A click on the back image calls the activity's
 * no-argument onClick. unbind clears those fields and the listener, and throws if called a second
 * time.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyConsuDateAllActivity_ViewBinding implements Unbinder {
  private MyConsuDateAllActivity target;

  private View backView;

  @UiThread
  public MyConsuDateAllActivity_ViewBinding(MyConsuDateAllActivity target) {
    // Uses the window's decor view as the search root when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyConsuDateAllActivity_ViewBinding(final MyConsuDateAllActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.my_conslor_detail_back, "field 'myConslorDetailBack' and method 'onClick'");
    target.myConslorDetailBack = Utils.castView(view, R.id.my_conslor_detail_back, "field 'myConslorDetailBack'", ImageView.class);
    backView = view;
    // Debounced, so rapid repeat taps on back reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.itemDateRecyler = Utils.findRequiredViewAsType(source, R.id.item_date_recyler, "field 'itemDateRecyler'", RecyclerView.class);
    target.psyClassSm = Utils.findRequiredViewAsType(source, R.id.psy_class_sm, "field 'psyClassSm'", SmartRefreshLayout.class);
    target.myConsultEmptyImg = Utils.findRequiredViewAsType(source, R.id.my_consult_empty_img, "field 'myConsultEmptyImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyConsuDateAllActivity target = this.target;
    // Guards against clearing twice, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myConslorDetailBack = null;
    target.itemDateRecyler = null;
    target.psyClassSm = null;
    target.myConsultEmptyImg = null;

    // Only the back view has a listener, so it is the one view reference kept.
    backView.setOnClickListener(null);
    backView = null;
  }
}
