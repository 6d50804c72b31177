/*
 * Finds the activity's views by id under a root view, casts them into its fields, and routes
 * clicks on the back, send, keyboard-hide and image-picker views to onViewClicked. Each clickable
 * view is also held here so that unbind can detach its listener before clearing every field;
 * unbind may run only once.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class MyPsyDoWorkActivity_ViewBinding implements Unbinder {
  private MyPsyDoWorkActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View view7f0a08c1;

  private View view7f0a08c3;

  private View view7f0a04fe;

  private View view7f0a0501;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public MyPsyDoWorkActivity_ViewBinding(MyPsyDoWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPsyDoWorkActivity_ViewBinding(final MyPsyDoWorkActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description if the layout lacks the id; the view is then cast to the field's
    // type.
    view = Utils.findRequiredView(source, R.id.my_psy_dowork_back, "field 'myPsyDoworkBack' and method 'onViewClicked'");
    target.myPsyDoworkBack = Utils.castView(view, R.id.my_psy_dowork_back, "field 'myPsyDoworkBack'", ImageView.class);
    view7f0a08c1 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_psy_dowork_push, "field 'myPsyDoworkPush' and method 'onViewClicked'");
    target.myPsyDoworkPush = Utils.castView(view, R.id.my_psy_dowork_push, "field 'myPsyDoworkPush'", TextView.class);
    view7f0a08c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one call.
    target.myPsyDoworkEdit = Utils.findRequiredViewAsType(source, R.id.my_psy_dowork_edit, "field 'myPsyDoworkEdit'", EditText.class);
    target.myPsyDoworkRecycle = Utils.findRequiredViewAsType(source, R.id.my_psy_dowork_recycle, "field 'myPsyDoworkRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.image_down, "field 'imageDown' and method 'onViewClicked'");
    target.imageDown = Utils.castView(view, R.id.image_down, "field 'imageDown'", ImageView.class);
    view7f0a04fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_picker, "field 'imagePicker' and method 'onViewClicked'");
    target.imagePicker = Utils.castView(view, R.id.image_picker, "field 'imagePicker'", ImageView.class);
    view7f0a0501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputNumber = Utils.findRequiredViewAsType(source, R.id.input_number, "field 'inputNumber'", TextView.class);
    target.imgpickerLine = Utils.findRequiredViewAsType(source, R.id.imgpicker_line, "field 'imgpickerLine'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyPsyDoWorkActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myPsyDoworkBack = null;
    target.myPsyDoworkPush = null;
    target.myPsyDoworkEdit = null;
    target.myPsyDoworkRecycle = null;
    target.imageDown = null;
    target.imagePicker = null;
    target.inputNumber = null;
    target.imgpickerLine = null;

    // Removing the listeners stops the views from holding the activity through their click
    // handlers.
    view7f0a08c1.setOnClickListener(null);
    view7f0a08c1 = null;
    view7f0a08c3.setOnClickListener(null);
    view7f0a08c3 = null;
    view7f0a04fe.setOnClickListener(null);
    view7f0a04fe = null;
    view7f0a0501.setOnClickListener(null);
    view7f0a0501 = null;
  }
}
