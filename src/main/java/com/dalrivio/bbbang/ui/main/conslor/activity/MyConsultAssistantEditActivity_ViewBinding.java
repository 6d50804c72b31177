/*
 * Connects the assistant edit activity to its layout. The constructor looks up the text field, the
 * switch text and the counter text under the given root view and stores each one in the activity's
 * matching field. Clicks on the switch go through a debouncing listener to the activity's onClick.
 * unbind reverses this by nulling the fields and detaching the listener, and it works only once.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class MyConsultAssistantEditActivity_ViewBinding implements Unbinder {
  private MyConsultAssistantEditActivity target;

  /**
   * Holds the switch view so unbind can remove the listener from the same view it was set on.
   */
  private View view7f0a0089;

  /**
   * Uses the window's decor view as the lookup root, so it must run after the activity's content
   * view is set or the required lookups fail.
   */
  public MyConsultAssistantEditActivity_ViewBinding(MyConsultAssistantEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyConsultAssistantEditActivity_ViewBinding(final MyConsultAssistantEditActivity target,
      View source) {
    this.target = target;

    View view;
    target.assistantEditEdit = Utils.findRequiredViewAsType(source, R.id.assistant_edit_edit, "field 'assistantEditEdit'", EditText.class);
    // Found as a plain View first because the switch is needed both as the typed field and as the
    // host of the click listener.
    view = Utils.findRequiredView(source, R.id.assistant_edit_switch, "field 'assistantEditSwitch' and method 'onClick'");
    target.assistantEditSwitch = Utils.castView(view, R.id.assistant_edit_switch, "field 'assistantEditSwitch'", TextView.class);
    view7f0a0089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.assistantEditNum = Utils.findRequiredViewAsType(source, R.id.assistant_edit_num, "field 'assistantEditNum'", TextView.class);
  }

  @Override
  public void unbind() {
    MyConsultAssistantEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes a second unbind call fail at the check above.
    this.target = null;

    target.assistantEditEdit = null;
    target.assistantEditSwitch = null;
    target.assistantEditNum = null;

    view7f0a0089.setOnClickListener(null);
    view7f0a0089 = null;
  }
}
