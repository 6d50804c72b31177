/*
 * Assigns six EarningListActivity view fields from ids found in a source view: the header row, its
 * three text columns, the empty image and the list. unbind clears the same six fields, and after
 * that the binder cannot be used again. Each lookup fails with the quoted field name if the view
 * is absent or of the wrong type.
 */
package com.dalrivio.bbbang.ui.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class EarningListActivity_ViewBinding implements Unbinder {
  private EarningListActivity target;

  public EarningListActivity_ViewBinding(EarningListActivity target) {
    // For an activity, the window's decor view is the root, so any id in its content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public EarningListActivity_ViewBinding(EarningListActivity target, View source) {
    this.target = target;

    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_myearning, "field 'linearLayout'", LinearLayout.class);
    target.ivListEmpty = Utils.findRequiredViewAsType(source, R.id.iv_list_empty, "field 'ivListEmpty'", ImageView.class);
    target.tvEarninginfoName = Utils.findRequiredViewAsType(source, R.id.tv_earninginfo_name, "field 'tvEarninginfoName'", TextView.class);
    target.tvEarninginfoType = Utils.findRequiredViewAsType(source, R.id.tv_earninginfo_type, "field 'tvEarninginfoType'", TextView.class);
    target.tvEarninginfoTime = Utils.findRequiredViewAsType(source, R.id.tv_earninginfo_time, "field 'tvEarninginfoTime'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_earninginfo, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    EarningListActivity target = this.target;
    // target doubles as the bound flag, so a second call throws rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.ivListEmpty = null;
    target.tvEarninginfoName = null;
    target.tvEarninginfoType = null;
    target.tvEarninginfoTime = null;
    target.listView = null;
  }
}
