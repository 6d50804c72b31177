/*
 * Binds the three @BindView fields of LiveBackChatFragment from the inflated view and clears them
 * again in unbind.
 */
package com.dalrivio.bbbang.ui.courselive.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveBackChatFragment_ViewBinding implements Unbinder {
  private LiveBackChatFragment target;

  @UiThread
  public LiveBackChatFragment_ViewBinding(LiveBackChatFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and names the field in the message.
    target.liveBackRecycle = Utils.findRequiredViewAsType(source, R.id.live_back_recycle, "field 'liveBackRecycle'", RecyclerView.class);
    target.refrshLayout = Utils.findRequiredViewAsType(source, R.id.refrsh_layout, "field 'refrshLayout'", SmartRefreshLayout.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveBackChatFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveBackRecycle = null;
    target.refrshLayout = null;
    target.emptyImg = null;
  }
}
