/*
 * Connects MyPsySearchActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each id in the given root, throws if a view is missing or of the wrong
 * type, and stores it in the activity's field. It also gives the clear icon and the other tappable
 * text a debouncing listener that forwards to onClick. unbind reverses this once: it nulls the
 * fields and detaches both listeners, and a second call throws.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyPsySearchActivity_ViewBinding implements Unbinder {
  private MyPsySearchActivity target;

  /**
   * These two view references let unbind remove the listeners after the activity's fields have
   * been nulled.
   */
  private View tvSearchQuxiaoView;

  private View ivSearchCleanView;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set, as
   * onCreate does before ButterKnife.bind.
   */
  public MyPsySearchActivity_ViewBinding(MyPsySearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPsySearchActivity_ViewBinding(final MyPsySearchActivity target, View source) {
    this.target = target;

    View view;
    target.psyEmptyImg = Utils.findRequiredViewAsType(source, R.id.psy_empty_img, "field 'psyEmptyImg'", ImageView.class);
    target.etSearchTags = Utils.findRequiredViewAsType(source, R.id.et_search_tags, "field 'etSearchTags'", EditText.class);
    // For each clickable view, the one lookup feeds both the cast into the field and the reference
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_search_quxiao, "field 'tvSearchQuxiao' and method 'onClick'");
    target.tvSearchQuxiao = Utils.castView(view, R.id.tv_search_quxiao, "field 'tvSearchQuxiao'", TextView.class);
    tvSearchQuxiaoView = view;
    // The debouncing listener ignores further clicks until the first has been handled, so a quick
    // double tap starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSearchEdit = Utils.findRequiredViewAsType(source, R.id.ll_search_edit, "field 'llSearchEdit'", LinearLayout.class);
    target.myRecordsRecycle = Utils.findRequiredViewAsType(source, R.id.my_records_recycle, "field 'myRecordsRecycle'", RecyclerView.class);
    target.refreshData = Utils.findRequiredViewAsType(source, R.id.refresh_data, "field 'refreshData'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search_clean, "field 'ivSearchClean' and method 'onClick'");
    target.ivSearchClean = Utils.castView(view, R.id.iv_search_clean, "field 'ivSearchClean'", ImageView.class);
    ivSearchCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyPsySearchActivity target = this.target;
    // target is nulled first, which makes this check the guard against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.psyEmptyImg = null;
    target.etSearchTags = null;
    target.tvSearchQuxiao = null;
    target.llSearchEdit = null;
    target.myRecordsRecycle = null;
    target.refreshData = null;
    target.ivSearchClean = null;

    // Listeners are removed through the kept views because the activity's fields are already null
    // at this point.
    tvSearchQuxiaoView.setOnClickListener(null);
    tvSearchQuxiaoView = null;
    ivSearchCleanView.setOnClickListener(null);
    ivSearchCleanView = null;
  }
}
