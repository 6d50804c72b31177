/*
 * Fills the six view fields of PurchasedSubjectActivity by finding each id under a root view, and
 * clears them again on unbind.
 */
package com.dalrivio.bbbang.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PurchasedSubjectActivity_ViewBinding implements Unbinder {
  private PurchasedSubjectActivity target;

  @UiThread
  public PurchasedSubjectActivity_ViewBinding(PurchasedSubjectActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchasedSubjectActivity_ViewBinding(PurchasedSubjectActivity target, View source) {
    this.target = target;

    // A view that is missing or has the wrong type makes binding fail with an exception that names
    // the field.
    target.tvMainItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_item_title, "field 'tvMainItemTitle'", TextView.class);
    target.tvMainItemSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_main_item_subtitle, "field 'tvMainItemSubtitle'", TextView.class);
    target.tvMainItemMore = Utils.findRequiredViewAsType(source, R.id.tv_main_item_more, "field 'tvMainItemMore'", TextView.class);
    target.llMainItem = Utils.findRequiredViewAsType(source, R.id.ll_main_item, "field 'llMainItem'", LinearLayout.class);
    target.recycleMainDefault = Utils.findRequiredViewAsType(source, R.id.recycle_main_default, "field 'recycleMainDefault'", RecyclerView.class);
    target.refreshRefreshDefault = Utils.findRequiredViewAsType(source, R.id.refresh_refresh_default, "field 'refreshRefreshDefault'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PurchasedSubjectActivity target = this.target;
    // A second unbind throws, because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the first unbind marks this binding as used.
    this.target = null;

    target.tvMainItemTitle = null;
    target.tvMainItemSubtitle = null;
    target.tvMainItemMore = null;
    target.llMainItem = null;
    target.recycleMainDefault = null;
    target.refreshRefreshDefault = null;
  }
}
