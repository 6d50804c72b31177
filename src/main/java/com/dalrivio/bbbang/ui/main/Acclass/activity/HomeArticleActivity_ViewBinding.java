/*
 * Finds the article RecyclerView and SmartRefreshLayout by id in a root view and assigns them to
 * the activity, throwing when either is missing or of the wrong type. unbind sets both fields to
 * null, and a second call throws.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeArticleActivity_ViewBinding implements Unbinder {
  private HomeArticleActivity target;

  public HomeArticleActivity_ViewBinding(HomeArticleActivity target) {
    // The window's decor view is the root, so the content layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public HomeArticleActivity_ViewBinding(HomeArticleActivity target, View source) {
    this.target = target;

    target.articleRecyc = Utils.findRequiredViewAsType(source, R.id.home_article_recyc, "field 'articleRecyc'", RecyclerView.class);
    target.articleSmart = Utils.findRequiredViewAsType(source, R.id.home_article_smart, "field 'articleSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeArticleActivity target = this.target;
    // A null target shows the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.articleRecyc = null;
    target.articleSmart = null;
  }
}
