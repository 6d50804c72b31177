/*
 * Fills the three view fields of MessageFeedBackFragment from a root view and clears them again.
 * The constructor finds each required ID and casts it to the field's type. unbind nulls those
 * fields and forgets the fragment, so the views can be released.
 */
package com.dalrivio.bbbang.ui.user.message;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageFeedBackFragment_ViewBinding implements Unbinder {
  private MessageFeedBackFragment target;

  public MessageFeedBackFragment_ViewBinding(MessageFeedBackFragment target, View source) {
    this.target = target;

    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_message_empty, "field 'ivEmpty'", ImageView.class);
    target.recyclerMessageFeedback = Utils.findRequiredViewAsType(source, R.id.recycler_message, "field 'recyclerMessageFeedback'", RecyclerView.class);
    target.refreshMessageFeedback = Utils.findRequiredViewAsType(source, R.id.refresh_message, "field 'refreshMessageFeedback'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageFeedBackFragment target = this.target;
    // A second call throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEmpty = null;
    target.recyclerMessageFeedback = null;
    target.refreshMessageFeedback = null;
  }
}
