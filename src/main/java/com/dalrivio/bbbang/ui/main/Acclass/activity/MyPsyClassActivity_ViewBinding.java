/*
 * Connects MyPsyClassActivity to its layout. The two-argument constructor finds eight views by id
 * under a root view and assigns them to the activity's fields. It gives the search button and the
 * continue bar debounced click listeners, and both forward to the activity's onClick. unbind may
 * run only once; it nulls those fields and removes both listeners.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyPsyClassActivity_ViewBinding implements Unbinder {
  private MyPsyClassActivity target;

  /**
   * The two clickable views as found, kept so unbind can clear their listeners after the activity
   * fields are nulled.
   */
  private View psyClassSearchView;

  private View classGoonRelateView;

  public MyPsyClassActivity_ViewBinding(MyPsyClassActivity target) {
    // Searches from the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyPsyClassActivity_ViewBinding(final MyPsyClassActivity target, View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException naming the field and method if the id is absent, and
    // castView fails if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.psy_class_search, "field 'psyClassSearch' and method 'onClick'");
    target.psyClassSearch = Utils.castView(view, R.id.psy_class_search, "field 'psyClassSearch'", RelativeLayout.class);
    psyClassSearchView = view;
    // Both listeners call the same target.onClick, which switches on the view id to tell the
    // search button from the continue bar.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lastStudytitle = Utils.findRequiredViewAsType(source, R.id.class_title, "field 'lastStudytitle'", TextView.class);
    target.lastStudyname = Utils.findRequiredViewAsType(source, R.id.class_name, "field 'lastStudyname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.class_goon_relate, "field 'goonplay' and method 'onClick'");
    target.goonplay = Utils.castView(view, R.id.class_goon_relate, "field 'goonplay'", RelativeLayout.class);
    classGoonRelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views are only assigned and get no listener.
    target.psyClassTopLast = Utils.findRequiredViewAsType(source, R.id.psy_class_top_last, "field 'psyClassTopLast'", ConstraintLayout.class);
    target.psyClassEmpty = Utils.findRequiredViewAsType(source, R.id.psy_courseclass_empty_line, "field 'psyClassEmpty'", LinearLayout.class);
    target.psyClassMagic = Utils.findRequiredViewAsType(source, R.id.psy_class_magic, "field 'psyClassMagic'", MagicIndicator.class);
    target.psyClassViewpager = Utils.findRequiredViewAsType(source, R.id.psy_class_viewpager, "field 'psyClassViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyPsyClassActivity target = this.target;
    // Throws if unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.psyClassSearch = null;
    target.lastStudytitle = null;
    target.lastStudyname = null;
    target.goonplay = null;
    target.psyClassTopLast = null;
    target.psyClassEmpty = null;
    target.psyClassMagic = null;
    target.psyClassViewpager = null;

    // Detaching the listeners drops their reference to the activity.
    psyClassSearchView.setOnClickListener(null);
    psyClassSearchView = null;
    classGoonRelateView.setOnClickListener(null);
    classGoonRelateView = null;
  }
}
