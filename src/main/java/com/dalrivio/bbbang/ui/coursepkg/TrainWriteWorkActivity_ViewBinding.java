/*
 * Binds the seven views of TrainWriteWorkActivity from a view tree and routes clicks on the back
 * image, the submit text and the visibility row to its single onViewClicked. The Utils lookups
 * fail when an id is missing or its view has the wrong type. The three clickable views are also
 * kept here, so unbind can detach their listeners after nulling the activity's fields; a second
 * unbind throws.
 */
package com.dalrivio.bbbang.ui.coursepkg;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class TrainWriteWorkActivity_ViewBinding implements Unbinder {
  private TrainWriteWorkActivity target;

  /**
   * The click-bound views are kept here because unbind clears the activity's fields before it
   * removes listeners.
   */
  private View backImgView;

  private View pushTvView;

  private View viewStateRealteView;

  public TrainWriteWorkActivity_ViewBinding(TrainWriteWorkActivity target) {
    // Uses the decor view as the search root, so the layout must be set first, as onCreate does
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public TrainWriteWorkActivity_ViewBinding(final TrainWriteWorkActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgView = view;
    // All three debounced listeners share onViewClicked, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.push_tv, "field 'pushTv' and method 'onViewClicked'");
    target.pushTv = Utils.castView(view, R.id.push_tv, "field 'pushTv'", TextView.class);
    pushTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are only looked up and typed, so unbind needs no reference to
    // them here.
    target.workTitle = Utils.findRequiredViewAsType(source, R.id.work_title, "field 'workTitle'", TextView.class);
    target.workEdit = Utils.findRequiredViewAsType(source, R.id.work_edit, "field 'workEdit'", EditText.class);
    target.inputNumber = Utils.findRequiredViewAsType(source, R.id.input_number, "field 'inputNumber'", TextView.class);
    target.viewState = Utils.findRequiredViewAsType(source, R.id.view_state, "field 'viewState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_state_realte, "field 'viewStateRealte' and method 'onViewClicked'");
    target.viewStateRealte = Utils.castView(view, R.id.view_state_realte, "field 'viewStateRealte'", RelativeLayout.class);
    viewStateRealteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TrainWriteWorkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.pushTv = null;
    target.workTitle = null;
    target.workEdit = null;
    target.inputNumber = null;
    target.viewState = null;
    target.viewStateRealte = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
    pushTvView.setOnClickListener(null);
    pushTvView = null;
    viewStateRealteView.setOnClickListener(null);
    viewStateRealteView = null;
  }
}
