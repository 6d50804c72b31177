/*
 * Connects MessageActivity's annotated fields and its click handler to views in the layout. The
 * constructor finds each view by id, writes it into the activity's field, and gives the four tab
 * labels debounced listeners that forward to onViewClicked. unbind undoes this by clearing the
 * fields and detaching the listeners, and it may run only once per instance.
 */
package com.dalrivio.bbbang.ui.user.message;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity
   * fields are cleared.
   */
  private View zanClickView;
  private View fankuiClickView;
  private View commentClickView;
  private View tongzhiClickView;

  public MessageActivity_ViewBinding(MessageActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field and method when the id is missing from the layout;
    // castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_message_zan, "field 'tvMessageZan' and method 'onViewClicked'");
    target.tvMessageZan = Utils.castView(view, R.id.tv_message_zan, "field 'tvMessageZan'", TextView.class);
    zanClickView = view;
    // The debouncing listener ignores further clicks on any debounced view until the re-enable
    // step it posts to the view has run. This stops a double tap from switching pages twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message_fankui, "field 'tvMessageFankui' and method 'onViewClicked'");
    target.tvMessageFankui = Utils.castView(view, R.id.tv_message_fankui, "field 'tvMessageFankui'", TextView.class);
    fankuiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message_comment, "field 'tvMessageComment' and method 'onViewClicked'");
    target.tvMessageComment = Utils.castView(view, R.id.tv_message_comment, "field 'tvMessageComment'", TextView.class);
    commentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message_tongzhi, "field 'tvMessageTongzhi' and method 'onViewClicked'");
    target.tvMessageTongzhi = Utils.castView(view, R.id.tv_message_tongzhi, "field 'tvMessageTongzhi'", TextView.class);
    tongzhiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views take no clicks, so they are only looked up and assigned; the AsType variants
    // also check the view's class.
    target.viewMessageLine = Utils.findRequiredView(source, R.id.view_message_line, "field 'viewMessageLine'");
    target.rlMessageLine = Utils.findRequiredViewAsType(source, R.id.rl_message_line, "field 'rlMessageLine'", RelativeLayout.class);
    target.vpMessage = Utils.findRequiredViewAsType(source, R.id.vp_message, "field 'vpMessage'", ViewPager.class);
    target.viewMessageFankui = Utils.findRequiredView(source, R.id.view_message_fankui, "field 'viewMessageFankui'");
    target.viewMessageComment = Utils.findRequiredView(source, R.id.view_message_comment, "field 'viewMessageComment'");
    target.viewMessageTongzhi = Utils.findRequiredView(source, R.id.view_message_tongzhi, "field 'viewMessageTongzhi'");
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding; any later use of
    // these fields will throw NullPointerException.
    target.tvMessageZan = null;
    target.tvMessageFankui = null;
    target.tvMessageComment = null;
    target.tvMessageTongzhi = null;
    target.viewMessageLine = null;
    target.rlMessageLine = null;
    target.vpMessage = null;
    target.viewMessageFankui = null;
    target.viewMessageComment = null;
    target.viewMessageTongzhi = null;

    // Removing the listeners breaks the link from each view back to the activity held by the
    // anonymous listener classes.
    zanClickView.setOnClickListener(null);
    zanClickView = null;
    fankuiClickView.setOnClickListener(null);
    fankuiClickView = null;
    commentClickView.setOnClickListener(null);
    commentClickView = null;
    tongzhiClickView.setOnClickListener(null);
    tongzhiClickView = null;
  }
}
