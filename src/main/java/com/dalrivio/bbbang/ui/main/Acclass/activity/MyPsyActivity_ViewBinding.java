/*
 * Connects MyPsyActivity to its layout. The two-argument constructor looks up each view by
 * resource id under a root view and stores it in the activity's field. For seven of those views it
 * also installs a debounced click listener that passes the clicked view to the activity's single
 * onClick. The seven clickable views are kept in this object too, so unbind can detach their
 * listeners later. unbind may run at most once after construction; it nulls every bound field in
 * the activity and removes every listener it installed.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyPsyActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind sets it back to null and also uses it to detect
   * a repeated call.
   */
  private MyPsyActivity target;

  /**
   * Each of the seven View fields holds one clickable view as found, before the cast, so unbind
   * can clear its listener without going through the activity's fields, which it has already
   * nulled by then.
   */
  private View psyOptionClassRelateView;

  private View psyOptionWorkRelateView;

  private View psyOptionPointRelateView;

  private View psyOptionDownRelateView;

  private View psyOptionShoucangRelateView;

  private View psyMainBackView;

  private View psyMainHelpView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window
   * content; the activity's layout must already be set when this runs.
   */
  public MyPsyActivity_ViewBinding(MyPsyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPsyActivity_ViewBinding(final MyPsyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException quoting the description string when
    // the id is not found, and fails likewise when the view is not of the given class, so a layout
    // missing any of these ids breaks at bind time rather than on first use.
    target.psyRecycleview = Utils.findRequiredViewAsType(source, R.id.psy_recycleview, "field 'psyRecycleview'", RecyclerView.class);
    target.psyEmptyImg = Utils.findRequiredViewAsType(source, R.id.psy_empty_img, "field 'psyEmptyImg'", LinearLayout.class);
    target.mypsyHomeList = Utils.findRequiredViewAsType(source, R.id.mypsy_home_list, "field 'mypsyHomeList'", SmartRefreshLayout.class);
    target.mypsyLiveRealte = Utils.findRequiredViewAsType(source, R.id.my_psy_live_relate, "field 'mypsyLiveRealte'", RelativeLayout.class);
    target.psyLiveCover = Utils.findRequiredViewAsType(source, R.id.psy_live_cover, "field 'psyLiveCover'", ImageView.class);
    target.psyLivePlayIcon = Utils.findRequiredViewAsType(source, R.id.psy_live_play_icon, "field 'psyLivePlayIcon'", ImageView.class);
    target.psyLivePlayTv = Utils.findRequiredViewAsType(source, R.id.psy_live_play_tv, "field 'psyLivePlayTv'", TextView.class);
    target.psyLiveStateTv = Utils.findRequiredViewAsType(source, R.id.psy_live_state_tv, "field 'psyLiveStateTv'", TextView.class);
    // psyLiveBg is bound as a plain View, so no cast is involved for it.
    target.psyLiveBg = Utils.findRequiredView(source, R.id.psy_live_bg, "field 'psyLiveBg'");
    // For clickable views the lookup and the cast are separate steps, because the raw view is
    // needed for the listener and for the stored field; the description names both the field and
    // onClick, so a lookup error points at both bindings.
    view = Utils.findRequiredView(source, R.id.psy_option_class_relate, "field 'psyOptionClassRelate' and method 'onClick'");
    target.psyOptionClassRelate = Utils.castView(view, R.id.psy_option_class_relate, "field 'psyOptionClassRelate'", RelativeLayout.class);
    psyOptionClassRelateView = view;
    // All seven listeners forward to the same target.onClick, so that method must tell the sources
    // apart by the view it receives; the debouncing wrapper filters rapid repeated clicks before
    // they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.psyOptionClassNew = Utils.findRequiredViewAsType(source, R.id.psy_option_class_new, "field 'psyOptionClassNew'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.psy_option_work_relate, "field 'psyOptionWorkRelate' and method 'onClick'");
    target.psyOptionWorkRelate = Utils.castView(view, R.id.psy_option_work_relate, "field 'psyOptionWorkRelate'", RelativeLayout.class);
    psyOptionWorkRelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.psyOptionWorkNew = Utils.findRequiredViewAsType(source, R.id.psy_option_work_new, "field 'psyOptionWorkNew'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.psy_option_point_relate, "field 'psyOptionPointRelate' and method 'onClick'");
    target.psyOptionPointRelate = Utils.castView(view, R.id.psy_option_point_relate, "field 'psyOptionPointRelate'", RelativeLayout.class);
    psyOptionPointRelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.psy_option_down_relate, "field 'psyOptionDownRelate' and method 'onClick'");
    target.psyOptionDownRelate = Utils.castView(view, R.id.psy_option_down_relate, "field 'psyOptionDownRelate'", RelativeLayout.class);
    psyOptionDownRelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.psy_option_shoucang_relate, "field 'psyOptionShoucangRelate' and method 'onClick'");
    target.psyOptionShoucangRelate = Utils.castView(view, R.id.psy_option_shoucang_relate, "field 'psyOptionShoucangRelate'", RelativeLayout.class);
    psyOptionShoucangRelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.detailOptionLine = Utils.findRequiredViewAsType(source, R.id.detail_option_line, "field 'detailOptionLine'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.psy_main_back, "field 'psyMainBack' and method 'onClick'");
    target.psyMainBack = Utils.castView(view, R.id.psy_main_back, "field 'psyMainBack'", ImageView.class);
    psyMainBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.psy_main_help, "field 'psyMainHelp' and method 'onClick'");
    target.psyMainHelp = Utils.castView(view, R.id.psy_main_help, "field 'psyMainHelp'", ImageView.class);
    psyMainHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local so the field can be nulled first, while the fields below are still cleared
    // through this reference.
    MyPsyActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.psyRecycleview = null;
    target.psyEmptyImg = null;
    target.mypsyHomeList = null;
    target.mypsyLiveRealte = null;
    target.psyLiveCover = null;
    target.psyLivePlayIcon = null;
    target.psyLivePlayTv = null;
    target.psyLiveStateTv = null;
    target.psyLiveBg = null;
    target.psyOptionClassRelate = null;
    target.psyOptionClassNew = null;
    target.psyOptionWorkRelate = null;
    target.psyOptionWorkNew = null;
    target.psyOptionPointRelate = null;
    target.psyOptionDownRelate = null;
    target.psyOptionShoucangRelate = null;
    target.detailOptionLine = null;
    target.psyMainBack = null;
    target.psyMainHelp = null;

    // Removing each listener drops its captured reference to the activity, so the views no longer
    // keep the activity reachable after unbind.
    psyOptionClassRelateView.setOnClickListener(null);
    psyOptionClassRelateView = null;
    psyOptionWorkRelateView.setOnClickListener(null);
    psyOptionWorkRelateView = null;
    psyOptionPointRelateView.setOnClickListener(null);
    psyOptionPointRelateView = null;
    psyOptionDownRelateView.setOnClickListener(null);
    psyOptionDownRelateView = null;
    psyOptionShoucangRelateView.setOnClickListener(null);
    psyOptionShoucangRelateView = null;
    psyMainBackView.setOnClickListener(null);
    psyMainBackView = null;
    psyMainHelpView.setOnClickListener(null);
    psyMainHelpView = null;
  }
}
