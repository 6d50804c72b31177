/*
 * Binds the hotline fragment's four view fields and routes clicks on the difference row to its
 * onClick, then undoes both in unbind. The row's view is also kept here, because its listener has
 * to be removed after target's fields are cleared.
 */
package com.dalrivio.bbbang.ui.main.conslor.hotline.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.youth.banner.Banner;

public class HotLineFragment_ViewBinding implements Unbinder {
  private HotLineFragment target;

  private View hotLineDiffView;

  public HotLineFragment_ViewBinding(final HotLineFragment target, View source) {
    this.target = target;

    target.hotLineBanner = Utils.findRequiredViewAsType(source, R.id.hot_line_banner, "field 'hotLineBanner'", Banner.class);
    View view;
    view = Utils.findRequiredView(source, R.id.hot_line_diff, "field 'hotLineDiff' and method 'onClick'");
    target.hotLineDiff = Utils.castView(view, R.id.hot_line_diff, "field 'hotLineDiff'", RelativeLayout.class);
    hotLineDiffView = view;
    // Butter Knife's DebouncingOnClickListener drops a click that follows another too quickly, so
    // a fast double tap does not open two difference dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.hotLineRecycle = Utils.findRequiredViewAsType(source, R.id.hot_line_recycle, "field 'hotLineRecycle'", RecyclerView.class);
    target.hotLineDiffTitle = Utils.findRequiredViewAsType(source, R.id.hot_line_diff_title, "field 'hotLineDiffTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HotLineFragment target = this.target;
    // Calling unbind twice throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotLineBanner = null;
    target.hotLineDiff = null;
    target.hotLineRecycle = null;
    target.hotLineDiffTitle = null;

    hotLineDiffView.setOnClickListener(null);
    hotLineDiffView = null;
  }
}
