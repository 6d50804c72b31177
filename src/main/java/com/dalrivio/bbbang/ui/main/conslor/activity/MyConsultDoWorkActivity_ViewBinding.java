/*
 * Binds the activity's view fields by looking up each id under a root view and casting the result
 * into the matching field. The five clickable views get a debouncing listener that forwards to
 * onViewClicked. Those views are also kept here so unbind can detach their listeners. unbind then
 * nulls every field, and it can run only once per binding.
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

public class MyConsultDoWorkActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value marks the binding as already undone.
   */
  private MyConsultDoWorkActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View myConslorDoworkBackView;

  private View myConslorDoworkPushView;

  private View imageDownView;

  private View imagePickerView;

  private View openCloseLineView;

  public MyConsultDoWorkActivity_ViewBinding(MyConsultDoWorkActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public MyConsultDoWorkActivity_ViewBinding(final MyConsultDoWorkActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, for use in the error that ButterKnife
    // raises when the id is missing.
    view = Utils.findRequiredView(source, R.id.my_conslor_dowork_back, "field 'myConslorDoworkBack' and method 'onViewClicked'");
    target.myConslorDoworkBack = Utils.castView(view, R.id.my_conslor_dowork_back, "field 'myConslorDoworkBack'", TextView.class);
    myConslorDoworkBackView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // pending. It does this across all views bound this way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_conslor_dowork_push, "field 'myConslorDoworkPush' and method 'onViewClicked'");
    target.myConslorDoworkPush = Utils.castView(view, R.id.my_conslor_dowork_push, "field 'myConslorDoworkPush'", TextView.class);
    myConslorDoworkPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in a single call.
    target.doworkTitle = Utils.findRequiredViewAsType(source, R.id.dowork_title, "field 'doworkTitle'", TextView.class);
    target.doworkSmoleImg = Utils.findRequiredViewAsType(source, R.id.dowork_smole_img, "field 'doworkSmoleImg'", ImageView.class);
    target.doworkContent = Utils.findRequiredViewAsType(source, R.id.dowork_content, "field 'doworkContent'", TextView.class);
    target.doworkAnsow = Utils.findRequiredViewAsType(source, R.id.dowork_ansow, "field 'doworkAnsow'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_down, "field 'imageDown' and method 'onViewClicked'");
    target.imageDown = Utils.castView(view, R.id.image_down, "field 'imageDown'", ImageView.class);
    imageDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_picker, "field 'imagePicker' and method 'onViewClicked'");
    target.imagePicker = Utils.castView(view, R.id.image_picker, "field 'imagePicker'", ImageView.class);
    imagePickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgpickerLine = Utils.findRequiredViewAsType(source, R.id.imgpicker_line, "field 'imgpickerLine'", LinearLayout.class);
    target.doquestionRecycleview = Utils.findRequiredViewAsType(source, R.id.doquestion_recycleview, "field 'doquestionRecycleview'", RecyclerView.class);
    target.doansowRecycleview = Utils.findRequiredViewAsType(source, R.id.doansow_recycleview, "field 'doansowRecycleview'", RecyclerView.class);
    target.openCloseTv = Utils.findRequiredViewAsType(source, R.id.open_close_tv, "field 'openCloseTv'", TextView.class);
    target.openCloseImg = Utils.findRequiredViewAsType(source, R.id.open_close_img, "field 'openCloseImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.open_close_line, "field 'openCloseLine' and method 'onViewClicked'");
    target.openCloseLine = Utils.castView(view, R.id.open_close_line, "field 'openCloseLine'", LinearLayout.class);
    openCloseLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyConsultDoWorkActivity target = this.target;
    // A second unbind fails here instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds its views.
    target.myConslorDoworkBack = null;
    target.myConslorDoworkPush = null;
    target.doworkTitle = null;
    target.doworkSmoleImg = null;
    target.doworkContent = null;
    target.doworkAnsow = null;
    target.imageDown = null;
    target.imagePicker = null;
    target.imgpickerLine = null;
    target.doquestionRecycleview = null;
    target.doansowRecycleview = null;
    target.openCloseTv = null;
    target.openCloseImg = null;
    target.openCloseLine = null;

    // Removes the listeners, which hold the target, so the views stop referencing the activity.
    myConslorDoworkBackView.setOnClickListener(null);
    myConslorDoworkBackView = null;
    myConslorDoworkPushView.setOnClickListener(null);
    myConslorDoworkPushView = null;
    imageDownView.setOnClickListener(null);
    imageDownView = null;
    imagePickerView.setOnClickListener(null);
    imagePickerView = null;
    openCloseLineView.setOnClickListener(null);
    openCloseLineView = null;
  }
}
