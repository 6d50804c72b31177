/*
 * Fills the three view fields of MessageCommentFragment from a root view and clears them again.
 * The constructor looks up each required ID and casts it to the field's type. unbind nulls the
 * same fields and drops the fragment reference.
 */
package com.dalrivio.bbbang.ui.user.message;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageCommentFragment_ViewBinding implements Unbinder {
  private MessageCommentFragment target;

  public MessageCommentFragment_ViewBinding(MessageCommentFragment target, View source) {
    this.target = target;

    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_message_empty, "field 'ivEmpty'", ImageView.class);
    target.recyclerMessageComment = Utils.findRequiredViewAsType(source, R.id.recycler_message, "field 'recyclerMessageComment'", RecyclerView.class);
    target.refreshMessageZan = Utils.findRequiredViewAsType(source, R.id.refresh_message, "field 'refreshMessageZan'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageCommentFragment target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEmpty = null;
    target.recyclerMessageComment = null;
    target.refreshMessageZan = null;
  }
}
