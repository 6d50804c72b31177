/*
 * Connects the activity's annotated fields and click handler to the views in its layout. The
 * constructor finds each view by id in the source view, checks its type and stores it in the
 * matching field. The back and submit views also get listeners that forward taps to onViewClicked.
 * unbind clears every field and listener again, and it may run only once.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class MyConsultPersonalityActivity_ViewBinding implements Unbinder {
  private MyConsultPersonalityActivity target;

  /**
   * Kept so that unbind can detach the back view's listener.
   */
  private View view7f0a0878;

  /**
   * Kept so that unbind can detach the submit view's listener.
   */
  private View view7f0a05d7;

  public MyConsultPersonalityActivity_ViewBinding(MyConsultPersonalityActivity target) {
    // With no explicit source view, the lookup starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyConsultPersonalityActivity_ViewBinding(final MyConsultPersonalityActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent from the layout. The description string names
    // the field and method, and it ends up in that error.
    view = Utils.findRequiredView(source, R.id.my_conslor_detail_back, "field 'my_conslor_detail_back' and method 'onViewClicked'");
    target.my_conslor_detail_back = Utils.castView(view, R.id.my_conslor_detail_back, "field 'my_conslor_detail_back'", ImageView.class);
    view7f0a0878 = view;
    // The debouncing listener filters rapid repeat taps before calling the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Besides finding the view, this checks that it is of the given class and fails when it is
    // not.
    target.itemQingxu = Utils.findRequiredViewAsType(source, R.id.item_qingxu, "field 'itemQingxu'", EditText.class);
    target.itemSuqui = Utils.findRequiredViewAsType(source, R.id.item_suqui, "field 'itemSuqui'", EditText.class);
    target.itemRenge = Utils.findRequiredViewAsType(source, R.id.item_renge, "field 'itemRenge'", EditText.class);
    target.itemYoushi = Utils.findRequiredViewAsType(source, R.id.item_youshi, "field 'itemYoushi'", EditText.class);
    target.itemJizhi = Utils.findRequiredViewAsType(source, R.id.item_jizhi, "field 'itemJizhi'", EditText.class);
    target.itemYuce = Utils.findRequiredViewAsType(source, R.id.item_yuce, "field 'itemYuce'", EditText.class);
    view = Utils.findRequiredView(source, R.id.item_profile_ti, "field 'itemProfileTi' and method 'onViewClicked'");
    target.itemProfileTi = Utils.castView(view, R.id.item_profile_ti, "field 'itemProfileTi'", TextView.class);
    view7f0a05d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemQingxus = Utils.findRequiredViewAsType(source, R.id.item_qingxus, "field 'itemQingxus'", TextView.class);
    target.itemSuquis = Utils.findRequiredViewAsType(source, R.id.item_suquis, "field 'itemSuquis'", TextView.class);
    target.itemRenges = Utils.findRequiredViewAsType(source, R.id.item_renges, "field 'itemRenges'", TextView.class);
    target.itemYoushis = Utils.findRequiredViewAsType(source, R.id.item_youshis, "field 'itemYoushis'", TextView.class);
    target.itemJizhis = Utils.findRequiredViewAsType(source, R.id.item_jizhis, "field 'itemJizhis'", TextView.class);
    target.itemYuces = Utils.findRequiredViewAsType(source, R.id.item_yuces, "field 'itemYuces'", TextView.class);
  }

  @Override
  public void unbind() {
    MyConsultPersonalityActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_conslor_detail_back = null;
    target.itemQingxu = null;
    target.itemSuqui = null;
    target.itemRenge = null;
    target.itemYoushi = null;
    target.itemJizhi = null;
    target.itemYuce = null;
    target.itemProfileTi = null;
    target.itemQingxus = null;
    target.itemSuquis = null;
    target.itemRenges = null;
    target.itemYoushis = null;
    target.itemJizhis = null;
    target.itemYuces = null;

    // Detaching the listeners drops their reference to the activity, so the views no longer keep
    // it reachable.
    view7f0a0878.setOnClickListener(null);
    view7f0a0878 = null;
    view7f0a05d7.setOnClickListener(null);
    view7f0a05d7 = null;
  }
}
