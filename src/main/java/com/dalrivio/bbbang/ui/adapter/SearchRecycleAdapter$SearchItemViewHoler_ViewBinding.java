/*
 * Connects a SearchRecycleAdapter item holder to its views. The constructor looks up six views in
 * the item layout by id and stores them in the holder's fields, and unbind clears them again.
 */
package com.dalrivio.bbbang.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchRecycleAdapter$SearchItemViewHoler_ViewBinding implements Unbinder {
  private SearchRecycleAdapter.SearchItemViewHoler target;

  public SearchRecycleAdapter$SearchItemViewHoler_ViewBinding(SearchRecycleAdapter.SearchItemViewHoler target,
      View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of another class fails here,
    // naming the quoted field in the error, instead of leaving a null field.
    target.ivCollectCover = Utils.findRequiredViewAsType(source, R.id.iv_collect_cover, "field 'ivCollectCover'", RoundAngleImageView.class);
    target.tvCollectTitle = Utils.findRequiredViewAsType(source, R.id.tv_collect_title, "field 'tvCollectTitle'", TextView.class);
    target.tvCollectSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_collect_subtitle, "field 'tvCollectSubtitle'", TextView.class);
    target.tvCollectTeacher = Utils.findRequiredViewAsType(source, R.id.tv_collect_teacher, "field 'tvCollectTeacher'", TextView.class);
    target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.tfl_label, "field 'mTagLayout'", TagFlowLayout.class);
    target.length = Utils.findRequiredViewAsType(source, R.id.iv_collect_length, "field 'length'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchRecycleAdapter.SearchItemViewHoler target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCollectCover = null;
    target.tvCollectTitle = null;
    target.tvCollectSubtitle = null;
    target.tvCollectTeacher = null;
    target.mTagLayout = null;
    target.length = null;
  }
}
