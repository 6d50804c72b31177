/*
 * Binds the feedback screen's text field, image and submit button, and sends clicks on the image
 * and the button to the activity's onClick. unbind nulls these fields and removes both listeners,
 * and may run once per binding.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class MyPsyCreenshotYijianActivity_ViewBinding implements Unbinder {
  private MyPsyCreenshotYijianActivity target;

  private View view7f0a062b;

  private View view7f0a11e7;

  /**
   * With no root given, views are looked up from the window's decor view, so the content view must
   * already be set.
   */
  public MyPsyCreenshotYijianActivity_ViewBinding(MyPsyCreenshotYijianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPsyCreenshotYijianActivity_ViewBinding(final MyPsyCreenshotYijianActivity target,
      View source) {
    this.target = target;

    View view;
    // The required-view lookup throws if the layout lacks this id, so a layout change shows up
    // here first.
    target.itemShuru = Utils.findRequiredViewAsType(source, R.id.item_shuru, "field 'itemShuru'", EditText.class);
    view = Utils.findRequiredView(source, R.id.workdetail_img, "field 'workdetailImg' and method 'onClick'");
    target.workdetailImg = Utils.castView(view, R.id.workdetail_img, "field 'workdetailImg'", ImageView.class);
    // The clickable view is kept so unbind can remove its listener.
    view7f0a11e7 = view;
    // The debouncing listener drops a second click that comes in right after the first, so a
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_yijian_tijiao, "field 'itemYijianTijiao' and method 'onClick'");
    target.itemYijianTijiao = Utils.castView(view, R.id.item_yijian_tijiao, "field 'itemYijianTijiao'", TextView.class);
    // Kept for unbind, as for the image view above.
    view7f0a062b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyPsyCreenshotYijianActivity target = this.target;
    // A second call throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemShuru = null;
    target.workdetailImg = null;
    target.itemYijianTijiao = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view7f0a11e7.setOnClickListener(null);
    view7f0a11e7 = null;
    view7f0a062b.setOnClickListener(null);
    view7f0a062b = null;
  }
}
