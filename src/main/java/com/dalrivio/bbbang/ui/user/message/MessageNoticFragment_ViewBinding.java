/*
 * Sets the three @BindView fields of MessageNoticFragment from a root view and clears them again.
 * The constructor uses Utils.findRequiredViewAsType, which fails when an id is missing or has
 * another type.
 */
package com.dalrivio.bbbang.ui.user.message;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageNoticFragment_ViewBinding implements Unbinder {
  private MessageNoticFragment target;

  public MessageNoticFragment_ViewBinding(MessageNoticFragment target, View source) {
    this.target = target;

    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_message_empty, "field 'ivEmpty'", ImageView.class);
    target.recyclerMessagNotice = Utils.findRequiredViewAsType(source, R.id.recycler_message, "field 'recyclerMessagNotice'", RecyclerView.class);
    target.refreshMessageNotice = Utils.findRequiredViewAsType(source, R.id.refresh_message, "field 'refreshMessageNotice'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageNoticFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so a second unbind throws instead of
    // running twice.
    this.target = null;

    target.ivEmpty = null;
    target.recyclerMessagNotice = null;
    target.refreshMessageNotice = null;
  }
}
