/*
 * Wires ConsultShowPhotoActivity's views into its fields by id and sends clicks on the download
 * button to onViewClicked. unbind undoes all of this. The binding keeps the activity and the
 * clickable view so unbind can clear them, and unbind may run only once.
 */
package com.dalrivio.bbbang.ui.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class ConsultShowPhotoActivity_ViewBinding implements Unbinder {
  private ConsultShowPhotoActivity target;

  private View viewConsultDown;

  /**
   * Searches the window's decor view, so the activity's layout must already be set.
   */
  public ConsultShowPhotoActivity_ViewBinding(ConsultShowPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConsultShowPhotoActivity_ViewBinding(final ConsultShowPhotoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the id is absent, it fails with this field and method description.
    view = Utils.findRequiredView(source, R.id.consult_picture_down, "field 'consultDown' and method 'onViewClicked'");
    target.consultDown = Utils.castView(view, R.id.consult_picture_down, "field 'consultDown'", ImageView.class);
    viewConsultDown = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dialogRv = Utils.findRequiredViewAsType(source, R.id.dialog_rv, "field 'dialogRv'", ViewPager.class);
    target.dialogConten = Utils.findRequiredViewAsType(source, R.id.dialog_conten, "field 'dialogConten'", TextView.class);
  }

  @Override
  public void unbind() {
    ConsultShowPhotoActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.consultDown = null;
    target.dialogRv = null;
    target.dialogConten = null;

    viewConsultDown.setOnClickListener(null);
    viewConsultDown = null;
  }
}
