/*
 * Fills the activity's tab strip and pager fields by looking up their view ids, and sets them back
 * to null on unbind. Each lookup fails if the id is missing or the view has another type.
 */
package com.dalrivio.bbbang.ui.main.miwenmida.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.google.android.material.tabs.TabLayout;

public class MyAnswerActivity_ViewBinding implements Unbinder {
  private MyAnswerActivity target;

  public MyAnswerActivity_ViewBinding(MyAnswerActivity target) {
    // The decor view is used as the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public MyAnswerActivity_ViewBinding(MyAnswerActivity target, View source) {
    this.target = target;

    target.myAnswerTablayout = Utils.findRequiredViewAsType(source, R.id.my_answer_tablayout, "field 'myAnswerTablayout'", TabLayout.class);
    target.myAnswerViewpager = Utils.findRequiredViewAsType(source, R.id.my_answer_viewpager, "field 'myAnswerViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyAnswerActivity target = this.target;
    // A second unbind throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myAnswerTablayout = null;
    target.myAnswerViewpager = null;
  }
}
