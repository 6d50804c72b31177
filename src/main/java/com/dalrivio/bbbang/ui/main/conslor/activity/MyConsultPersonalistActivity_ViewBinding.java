/*
 * Wires the list screen's layout into MyConsultPersonalistActivity. The constructor looks up nine
 * views by id, checks their types, and routes clicks on back, itemTelet and itemChuang to the
 * activity's onClick through debouncing listeners. unbind clears the target first, so it works
 * once and throws on a second call. It then nulls every bound field and removes the three
 * listeners.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class MyConsultPersonalistActivity_ViewBinding implements Unbinder {
  private MyConsultPersonalistActivity target;

  /**
   * Kept so unbind can detach the click listener it set; the next two View fields do the same for
   * itemTelet and itemChuang.
   */
  private View view7f0902cf;

  private View view7f09061b;

  private View view7f090557;

  public MyConsultPersonalistActivity_ViewBinding(MyConsultPersonalistActivity target) {
    // Uses the decor view as the root, so the lookups succeed only once the layout is on the
    // window; the activity calls setView before bind.
    this(target, target.getWindow().getDecorView());
  }

  public MyConsultPersonalistActivity_ViewBinding(final MyConsultPersonalistActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.my_conslor_detail_back, "field 'myConslorDetailBack' and method 'onClick'");
    target.myConslorDetailBack = Utils.castView(view, R.id.my_conslor_detail_back, "field 'myConslorDetailBack'", ImageView.class);
    view7f0902cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myConsultDetailTitle = Utils.findRequiredViewAsType(source, R.id.my_consult_detail_title, "field 'myConsultDetailTitle'", TextView.class);
    target.myConsultName = Utils.findRequiredViewAsType(source, R.id.my_consult_name, "field 'myConsultName'", TextView.class);
    target.myConslorDesc = Utils.findRequiredViewAsType(source, R.id.my_conslor_desc, "field 'myConslorDesc'", TextView.class);
    target.myConslorDate = Utils.findRequiredViewAsType(source, R.id.my_conslor_date, "field 'myConslorDate'", TextView.class);
    // itemTelet must be a LinearLayout in the layout; it is both a bound field and a click target.
    view = Utils.findRequiredView(source, R.id.item_telet, "field 'itemTelet' and method 'onClick'");
    target.itemTelet = Utils.castView(view, R.id.item_telet, "field 'itemTelet'", LinearLayout.class);
    view7f09061b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // summaryRecyler has to be a RecyclerView, because initpage sets a layout manager and an
    // adapter on it right after binding.
    target.summaryRecyler = Utils.findRequiredViewAsType(source, R.id.summary_recyler, "field 'summaryRecyler'", RecyclerView.class);
    target.itemQita = Utils.findRequiredViewAsType(source, R.id.item_qita, "field 'itemQita'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_chuang, "field 'itemChuang' and method 'onClick'");
    target.itemChuang = Utils.castView(view, R.id.item_chuang, "field 'itemChuang'", TextView.class);
    view7f090557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyConsultPersonalistActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myConslorDetailBack = null;
    target.myConsultDetailTitle = null;
    target.myConsultName = null;
    target.myConslorDesc = null;
    target.myConslorDate = null;
    target.itemTelet = null;
    target.summaryRecyler = null;
    target.itemQita = null;
    target.itemChuang = null;

    // Removing the listeners matters because each one holds the activity through its captured
    // target.
    view7f0902cf.setOnClickListener(null);
    view7f0902cf = null;
    view7f09061b.setOnClickListener(null);
    view7f09061b = null;
    view7f090557.setOnClickListener(null);
    view7f090557 = null;
  }
}
