/*
 * Connects HotLineShareDialog's fields and its onClick method to the views in the dialog's layout,
 * and undoes that on unbind. Each annotated field is looked up by id and cast to its declared
 * type. Each clickable view gets a listener that forwards to target.onClick. The clickable views
 * are kept in fields so unbind can remove their listeners.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.view.RoundAngleImageView;

public class HotLineShareDialog_ViewBinding implements Unbinder {
  private HotLineShareDialog target;

  private View view7f0a0767;

  private View view7f0a0cea;

  private View view7f0a0cec;

  private View view7f0a0cdf;

  /**
   * Uses the dialog window's decor view as the root, so the content must already be set or the
   * required lookups fail.
   */
  public HotLineShareDialog_ViewBinding(HotLineShareDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType fails when an id is missing or has the wrong type, so layout and fields
   * must agree.
   */
  public HotLineShareDialog_ViewBinding(final HotLineShareDialog target, View source) {
    this.target = target;

    View view;
    target.hotLineSharedialogName = Utils.findRequiredViewAsType(source, R.id.hot_line_sharedialog_name, "field 'hotLineSharedialogName'", TextView.class);
    target.hotLineSharedialogTitle = Utils.findRequiredViewAsType(source, R.id.hot_line_sharedialog_title, "field 'hotLineSharedialogTitle'", TextView.class);
    target.hotLineSharedialogAvatar = Utils.findRequiredViewAsType(source, R.id.hot_line_sharedialog_avatar, "field 'hotLineSharedialogAvatar'", RoundAngleImageView.class);
    target.hotLineSharedialogLocation = Utils.findRequiredViewAsType(source, R.id.hot_line_sharedialog_location, "field 'hotLineSharedialogLocation'", TextView.class);
    target.hotLineSharedialogConsult = Utils.findRequiredViewAsType(source, R.id.hot_line_sharedialog_consult, "field 'hotLineSharedialogConsult'", TextView.class);
    target.hotLineSharedialogTime = Utils.findRequiredViewAsType(source, R.id.hot_line_sharedialog_time, "field 'hotLineSharedialogTime'", TextView.class);
    target.hotLineSharedialogSc = Utils.findRequiredViewAsType(source, R.id.hot_line_sharedialog_sc, "field 'hotLineSharedialogSc'", TextView.class);
    target.hotLineSharedialogJy = Utils.findRequiredViewAsType(source, R.id.hot_line_sharedialog_jy, "field 'hotLineSharedialogJy'", TextView.class);
    target.hotLineSharedialogCode = Utils.findRequiredViewAsType(source, R.id.hot_line_sharedialog_code, "field 'hotLineSharedialogCode'", RoundAngleImageView.class);
    target.hotlineConsultShareRealte = Utils.findRequiredViewAsType(source, R.id.hotline_consult_share_realte, "field 'hotlineConsultShareRealte'", RelativeLayout.class);
    target.hotlineTopRealte = Utils.findRequiredViewAsType(source, R.id.top_relate, "field 'hotlineTopRealte'", RelativeLayout.class);
    // Each click view is stored before its listener is set, so unbind can later clear that exact
    // view. DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
    view = Utils.findRequiredView(source, R.id.live_share_close, "method 'onClick'");
    view7f0a0767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wx_line, "method 'onClick'");
    view7f0a0cea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wxcircle_line, "method 'onClick'");
    view7f0a0cec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_save_line, "method 'onClick'");
    view7f0a0cdf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * May be called once. A second call finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    HotLineShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a second unbind call fails at the check
    // above.
    this.target = null;

    target.hotLineSharedialogName = null;
    target.hotLineSharedialogTitle = null;
    target.hotLineSharedialogAvatar = null;
    target.hotLineSharedialogLocation = null;
    target.hotLineSharedialogConsult = null;
    target.hotLineSharedialogTime = null;
    target.hotLineSharedialogSc = null;
    target.hotLineSharedialogJy = null;
    target.hotLineSharedialogCode = null;
    target.hotlineConsultShareRealte = null;
    target.hotlineTopRealte = null;

    // Removing the listeners drops their references to the dialog, so the views no longer keep it
    // reachable.
    view7f0a0767.setOnClickListener(null);
    view7f0a0767 = null;
    view7f0a0cea.setOnClickListener(null);
    view7f0a0cea = null;
    view7f0a0cec.setOnClickListener(null);
    view7f0a0cec = null;
    view7f0a0cdf.setOnClickListener(null);
    view7f0a0cdf = null;
  }
}
