/*
 * Connects the auto-reply list screen to its layout. The constructor finds the back button, the
 * new-entry button, the tip text, the switch text and the RecyclerView under the root view and
 * stores each one in the activity's field. The three buttons get debouncing click listeners that
 * all call the activity's single onClick, which tells them apart by view id. unbind nulls the five
 * fields, removes the three listeners and throws if called a second time.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class MyConsultAssistantSetActivity_ViewBinding implements Unbinder {
  private MyConsultAssistantSetActivity target;

  /**
   * Each of these three fields holds one clickable view, so unbind can clear the listener on
   * exactly the view it was set on.
   */
  private View view2131361931;

  private View view2131361933;

  private View view2131361935;

  public MyConsultAssistantSetActivity_ViewBinding(MyConsultAssistantSetActivity target) {
    // Looks views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyConsultAssistantSetActivity_ViewBinding(final MyConsultAssistantSetActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view reports everything
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.assistant_set_back, "field 'assistantSetBack' and method 'onClick'");
    target.assistantSetBack = Utils.castView(view, R.id.assistant_set_back, "field 'assistantSetBack'", ImageView.class);
    view2131361931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.assistant_set_new, "field 'assistantSetNew' and method 'onClick'");
    target.assistantSetNew = Utils.castView(view, R.id.assistant_set_new, "field 'assistantSetNew'", TextView.class);
    view2131361933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tip text has no listener, so it is found and cast to its type in one call.
    target.assistantSetTip = Utils.findRequiredViewAsType(source, R.id.assistant_set_tip, "field 'assistantSetTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.assistant_set_switch, "field 'assistantSetSwitch' and method 'onClick'");
    target.assistantSetSwitch = Utils.castView(view, R.id.assistant_set_switch, "field 'assistantSetSwitch'", TextView.class);
    view2131361935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list's layout manager and adapter are not set here; the activity's initPage does that
    // after binding.
    target.assistantSetRecycle = Utils.findRequiredViewAsType(source, R.id.assistant_set_recycle, "field 'assistantSetRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyConsultAssistantSetActivity target = this.target;
    // Clearing target on the next line makes any later call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.assistantSetBack = null;
    target.assistantSetNew = null;
    target.assistantSetTip = null;
    target.assistantSetSwitch = null;
    target.assistantSetRecycle = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the released activity.
    view2131361931.setOnClickListener(null);
    view2131361931 = null;
    view2131361933.setOnClickListener(null);
    view2131361933 = null;
    view2131361935.setOnClickListener(null);
    view2131361935 = null;
  }
}
