/*
 * Connects CourseWorkFragment to its layout: the constructor finds each required view by id,
 * stores it in the matching fragment field, and gives the write button, the overlay background and
 * the send button a click listener that forwards to onViewClicked. unbind reverses this by
 * clearing the fields and removing those three listeners, and may be called only once.
 */
package com.dalrivio.bbbang.ui.course;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseWorkFragment_ViewBinding implements Unbinder {
  private CourseWorkFragment target;

  /**
   * Views that received click listeners are kept here so unbind can remove those listeners after
   * the fragment fields are cleared.
   */
  private View writeWorkTvView;
  private View discussBgView;
  private View sendDiscussView;

  public CourseWorkFragment_ViewBinding(final CourseWorkFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the description text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.write_work_tv, "field 'writeWorkTv' and method 'onViewClicked'");
    target.writeWorkTv = Utils.castView(view, R.id.write_work_tv, "field 'writeWorkTv'", TextView.class);
    writeWorkTvView = view;
    // DebouncingOnClickListener ignores a click that comes right after one it just handled, which
    // stops quick double taps from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.workRecycleview = Utils.findRequiredViewAsType(source, R.id.work_recycleview, "field 'workRecycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyTrain = Utils.findRequiredViewAsType(source, R.id.empty_train, "field 'emptyTrain'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.discuss_bg, "field 'discussBg' and method 'onViewClicked'");
    target.discussBg = view;
    discussBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_discuss, "field 'sendDiscuss' and method 'onViewClicked'");
    target.sendDiscuss = Utils.castView(view, R.id.send_discuss, "field 'sendDiscuss'", TextView.class);
    sendDiscussView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sendEdit = Utils.findRequiredViewAsType(source, R.id.send_edit, "field 'sendEdit'", EditText.class);
    target.discussRealte = Utils.findRequiredViewAsType(source, R.id.discuss_realte, "field 'discussRealte'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CourseWorkFragment target = this.target;
    // A second unbind throws because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.writeWorkTv = null;
    target.workRecycleview = null;
    target.refreshLayout = null;
    target.emptyTrain = null;
    target.discussBg = null;
    target.sendDiscuss = null;
    target.sendEdit = null;
    target.discussRealte = null;

    // Removing the listeners stops these views from still holding the fragment through their click
    // handlers.
    writeWorkTvView.setOnClickListener(null);
    writeWorkTvView = null;
    discussBgView.setOnClickListener(null);
    discussBgView = null;
    sendDiscussView.setOnClickListener(null);
    sendDiscussView = null;
  }
}
