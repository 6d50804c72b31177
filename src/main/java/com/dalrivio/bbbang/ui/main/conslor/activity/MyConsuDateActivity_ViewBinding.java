/*
 * Connects the views of a MyConsuDateActivity layout to that activity's fields, and sends clicks
 * on five of them to its onClick(View). The clicked view is passed along, so the activity can tell
 * the five apart. The constructor finds each id under the given root view and casts it to the
 * field's declared type where a field is set. It keeps each clickable view so that unbind can take
 * its listener off again. unbind clears the activity's fields and these references, and may run
 * only once per binding.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class MyConsuDateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a second unbind call is detected.
   */
  private MyConsuDateActivity target;

  private View backView;

  private View tianjiatimeView;

  private View dateEditView;

  private View chakanView;

  private View piliangView;

  @UiThread
  public MyConsuDateActivity_ViewBinding(MyConsuDateActivity target) {
    // With only the activity given, the window's decor view is used as the root, so ids are
    // searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyConsuDateActivity_ViewBinding(final MyConsuDateActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method only for the error Butter Knife raises if
    // this id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.my_conslor_detail_back, "field 'my_conslor_detail_back' and method 'onClick'");
    target.my_conslor_detail_back = Utils.castView(view, R.id.my_conslor_detail_back, "field 'my_conslor_detail_back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks into one before forwarding the
    // view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.itemDateTime = Utils.findRequiredViewAsType(source, R.id.item_date_time, "field 'itemDateTime'", TextView.class);
    target.itemDateRecyler = Utils.findRequiredViewAsType(source, R.id.item_date_recyler, "field 'itemDateRecyler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.item_tianjiatime, "field 'itemTianjiatime' and method 'onClick'");
    target.itemTianjiatime = Utils.castView(view, R.id.item_tianjiatime, "field 'itemTianjiatime'", LinearLayout.class);
    tianjiatimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_date_edit, "field 'itemDateEdit' and method 'onClick'");
    target.itemDateEdit = Utils.castView(view, R.id.item_date_edit, "field 'itemDateEdit'", TextView.class);
    dateEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view has no field on the activity; it is kept here only so its listener can be removed
    // in unbind.
    view = Utils.findRequiredView(source, R.id.item_date_chakan, "method 'onClick'");
    chakanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_date_piliang, "method 'onClick'");
    piliangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyConsuDateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_conslor_detail_back = null;
    target.itemDateTime = null;
    target.itemDateRecyler = null;
    target.itemTianjiatime = null;
    target.itemDateEdit = null;

    // Listeners are removed because each one holds the activity, which could otherwise stay
    // reachable through the view after unbind.
    backView.setOnClickListener(null);
    backView = null;
    tianjiatimeView.setOnClickListener(null);
    tianjiatimeView = null;
    dateEditView.setOnClickListener(null);
    dateEditView = null;
    chakanView.setOnClickListener(null);
    chakanView = null;
    piliangView.setOnClickListener(null);
    piliangView = null;
  }
}
