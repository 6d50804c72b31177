/*
 * Connects MyConsultNewWorkActivity to its layout: each annotated field is filled with the view of
 * matching id found under the source view. Click listeners are set on four of the views, and each
 * forwards to the activity's onViewClicked. The four clickable views are kept in fields so
 * unbind() can detach their listeners. unbind() also clears every bound field on the activity and
 * may run only once.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class MyConsultNewWorkActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind call is detected.
   */
  private MyConsultNewWorkActivity target;

  /**
   * The four clickable views kept for unbind(), named as they stand.
   */
  private View view7f0a087e;

  private View view7f0a087f;

  private View view7f0a04fe;

  private View view7f0a0501;

  public MyConsultNewWorkActivity_ViewBinding(MyConsultNewWorkActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MyConsultNewWorkActivity_ViewBinding(final MyConsultNewWorkActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error ButterKnife reports if the
    // id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.my_conslor_newwork_back, "field 'myConslorNewworkBack' and method 'onViewClicked'");
    target.myConslorNewworkBack = Utils.castView(view, R.id.my_conslor_newwork_back, "field 'myConslorNewworkBack'", TextView.class);
    view7f0a087e = view;
    // DebouncingOnClickListener lets ButterKnife suppress rapid repeated clicks before forwarding
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_conslor_newwork_push, "field 'myConslorNewworkPush' and method 'onViewClicked'");
    target.myConslorNewworkPush = Utils.castView(view, R.id.my_conslor_newwork_push, "field 'myConslorNewworkPush'", TextView.class);
    view7f0a087f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The two text fields take no click handler, so they are looked up and cast in one step
    // without being kept for unbind().
    target.consultNewworkTitle = Utils.findRequiredViewAsType(source, R.id.consult_newwork_title, "field 'consultNewworkTitle'", EditText.class);
    target.consultNewworkContent = Utils.findRequiredViewAsType(source, R.id.consult_newwork_content, "field 'consultNewworkContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_down, "field 'imageDown' and method 'onViewClicked'");
    target.imageDown = Utils.castView(view, R.id.image_down, "field 'imageDown'", ImageView.class);
    view7f0a04fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_picker, "field 'imagePicker' and method 'onViewClicked'");
    target.imagePicker = Utils.castView(view, R.id.image_picker, "field 'imagePicker'", ImageView.class);
    view7f0a0501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgpickerLine = Utils.findRequiredViewAsType(source, R.id.imgpicker_line, "field 'imgpickerLine'", LinearLayout.class);
    target.newworkRecycleview = Utils.findRequiredViewAsType(source, R.id.newwork_recycleview, "field 'newworkRecycleview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyConsultNewWorkActivity target = this.target;
    // A second call throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myConslorNewworkBack = null;
    target.myConslorNewworkPush = null;
    target.consultNewworkTitle = null;
    target.consultNewworkContent = null;
    target.imageDown = null;
    target.imagePicker = null;
    target.imgpickerLine = null;
    target.newworkRecycleview = null;

    // Detaching each listener drops its reference to the activity, so a view that is still held
    // elsewhere does not keep the activity alive.
    view7f0a087e.setOnClickListener(null);
    view7f0a087e = null;
    view7f0a087f.setOnClickListener(null);
    view7f0a087f = null;
    view7f0a04fe.setOnClickListener(null);
    view7f0a04fe = null;
    view7f0a0501.setOnClickListener(null);
    view7f0a0501 = null;
  }
}
