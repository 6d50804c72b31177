/*
 * Binds the summary edit screen's views from a root view into the activity's fields and forwards
 * clicks on the back image and the submit view to onViewClicked. When only the activity is given,
 * the window decor view serves as the root, so the activity's layout must already be in place.
 * unbind nulls each field, detaches both listeners, and refuses a second call.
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

public class MyConsultSummCeadeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it first so that a second call is caught.
   */
  private MyConsultSummCeadeActivity target;

  /**
   * Held so unbind can remove the back image's listener.
   */
  private View view7f0900ca;

  /**
   * Held so unbind can remove the submit view's listener.
   */
  private View view7f0902f0;

  public MyConsultSummCeadeActivity_ViewBinding(MyConsultSummCeadeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyConsultSummCeadeActivity_ViewBinding(final MyConsultSummCeadeActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.my_conslor_detail_back, "field 'my_conslor_detail_back' and method 'onViewClicked'");
    target.my_conslor_detail_back = Utils.castView(view, R.id.my_conslor_detail_back, "field 'my_conslor_detail_back'", ImageView.class);
    view7f0900ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit view keeps this listener even while the activity disables it; Android does not
    // deliver clicks to a disabled view, which is how setEnabled(false) in the activity blocks
    // repeat submits.
    view = Utils.findRequiredView(source, R.id.item_profile_ti, "field 'item_profile_ti' and method 'onViewClicked'");
    target.item_profile_ti = Utils.castView(view, R.id.item_profile_ti, "field 'item_profile_ti'", TextView.class);
    view7f0902f0 = view;
    // Debounced so one tap reaches onViewClicked once, even when taps come faster than they are
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type.
    target.itemYingduis = Utils.findRequiredViewAsType(source, R.id.item_yingduis, "field 'itemYingduis'", TextView.class);
    target.itemSummaryEd = Utils.findRequiredViewAsType(source, R.id.item_summary_ed, "field 'itemSummaryEd'", EditText.class);
    target.itemSummaryEd1 = Utils.findRequiredViewAsType(source, R.id.item_summary_ed1, "field 'itemSummaryEd1'", EditText.class);
    target.myConsultDetailTitle = Utils.findRequiredViewAsType(source, R.id.my_consult_detail_title, "field 'myConsultDetailTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MyConsultSummCeadeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_conslor_detail_back = null;
    target.item_profile_ti = null;
    target.itemYingduis = null;
    target.itemSummaryEd = null;
    target.itemSummaryEd1 = null;
    target.myConsultDetailTitle = null;

    view7f0900ca.setOnClickListener(null);
    view7f0900ca = null;
    // Clearing the listeners drops their references to the activity.
    view7f0902f0.setOnClickListener(null);
    view7f0902f0 = null;
  }
}
