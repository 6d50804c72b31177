/*
 * Finds a RecyclerView, a SmartRefreshLayout and a LinearLayout by id in QuestionFragment's
 * inflated view and stores them in its bound fields. unbind nulls them, after which
 * QuestionFragment's pending callbacks find those fields null. Each binding may be unbound once
 * only.
 */
package com.dalrivio.bbbang.ui.main.miwenmida.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuestionFragment_ViewBinding implements Unbinder {
  private QuestionFragment target;

  public QuestionFragment_ViewBinding(QuestionFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type throws at once, naming
    // the field.
    target.questionRecyclerData = Utils.findRequiredViewAsType(source, R.id.question_recycler_data, "field 'questionRecyclerData'", RecyclerView.class);
    target.refreshData = Utils.findRequiredViewAsType(source, R.id.refresh_data, "field 'refreshData'", SmartRefreshLayout.class);
    target.emptyLine = Utils.findRequiredViewAsType(source, R.id.empty_line, "field 'emptyLine'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QuestionFragment target = this.target;
    // Nulling target first turns a second unbind into this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionRecyclerData = null;
    target.refreshData = null;
    target.emptyLine = null;
  }
}
