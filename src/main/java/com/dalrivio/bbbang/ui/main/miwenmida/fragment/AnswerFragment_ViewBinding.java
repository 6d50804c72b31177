/*
 * Binds AnswerFragment's three @BindView fields to views in the inflated layout and clears them
 * again on unbind. The constructor fails through ButterKnife's findRequiredViewAsType if an id is
 * missing or the view has a different type.
 */
package com.dalrivio.bbbang.ui.main.miwenmida.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnswerFragment_ViewBinding implements Unbinder {
  private AnswerFragment target;

  public AnswerFragment_ViewBinding(AnswerFragment target, View source) {
    this.target = target;

    target.answerRecyclerData = Utils.findRequiredViewAsType(source, R.id.answer_recycler_data, "field 'answerRecyclerData'", RecyclerView.class);
    target.refreshData = Utils.findRequiredViewAsType(source, R.id.refresh_data, "field 'refreshData'", SmartRefreshLayout.class);
    target.emptyLine = Utils.findRequiredViewAsType(source, R.id.empty_line, "field 'emptyLine'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AnswerFragment target = this.target;
    // unbind works only once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answerRecyclerData = null;
    target.refreshData = null;
    target.emptyLine = null;
  }
}
