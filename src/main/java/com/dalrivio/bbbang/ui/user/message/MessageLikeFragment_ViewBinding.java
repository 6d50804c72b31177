/*
 * Fills the three view fields of MessageLikeFragment from a root view and clears them again. The
 * constructor finds each required ID and casts it to the field's type. unbind nulls those fields
 * and the fragment reference.
 */
package com.dalrivio.bbbang.ui.user.message;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageLikeFragment_ViewBinding implements Unbinder {
  private MessageLikeFragment target;

  public MessageLikeFragment_ViewBinding(MessageLikeFragment target, View source) {
    this.target = target;

    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_message_empty, "field 'ivEmpty'", ImageView.class);
    target.recyclerMessageZan = Utils.findRequiredViewAsType(source, R.id.recycler_message, "field 'recyclerMessageZan'", RecyclerView.class);
    target.refreshMessageZan = Utils.findRequiredViewAsType(source, R.id.refresh_message, "field 'refreshMessageZan'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageLikeFragment target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEmpty = null;
    target.recyclerMessageZan = null;
    target.refreshMessageZan = null;
  }
}
