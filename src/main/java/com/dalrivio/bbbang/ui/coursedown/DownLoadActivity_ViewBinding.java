package com.dalrivio.bbbang.ui.coursedown;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class DownLoadActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; this field is how a second unbind is detected.
   */
  private DownLoadActivity target;

  public DownLoadActivity_ViewBinding(DownLoadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DownLoadActivity_ViewBinding(DownLoadActivity target, View source) {
    this.target = target;

    target.ivDownCover = Utils.findRequiredViewAsType(source, R.id.iv_down_cover, "field 'ivDownCover'", ImageView.class);
    target.tvDownTitle = Utils.findRequiredViewAsType(source, R.id.tv_down_title, "field 'tvDownTitle'", TextView.class);
    target.tvDownSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_down_subtitle, "field 'tvDownSubtitle'", TextView.class);
    target.rlDownloadIng = Utils.findRequiredViewAsType(source, R.id.rl_download_ing, "field 'rlDownloadIng'", RelativeLayout.class);
    target.itemRoot = Utils.findRequiredViewAsType(source, R.id.item_root, "field 'itemRoot'", CustomLinearLayout.class);
    target.downOption = Utils.findRequiredViewAsType(source, R.id.course_down_option, "field 'downOption'", TextView.class);
    target.psyDownEmptyLine = Utils.findRequiredViewAsType(source, R.id.psy_down_empty_line, "field 'psyDownEmptyLine'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DownLoadActivity target = this.target;
    // A second unbind hits this check and throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDownCover = null;
    target.tvDownTitle = null;
    target.tvDownSubtitle = null;
    target.rlDownloadIng = null;
    target.itemRoot = null;
    target.downOption = null;
    target.psyDownEmptyLine = null;
  }
}
