/*
 * Connects MainActivity's view fields to the views with matching ids, and sends taps on five
 * containers to target.onViewClicked. All lookups happen in the constructor, so the layout must
 * already hold every id. The five clickable containers are kept in this object so unbind can
 * remove their listeners once the target's fields are null. Calling unbind a second time on the
 * same instance throws.
 */
package com.dalrivio.bbbang.ui.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value to detect a repeated call.
   */
  private MainActivity target;

  private View rlMenuConslorView;
  private View rlMenuMainView;
  private View rlMenuVipView;
  private View rlMenuMineView;
  private View rlMenuCourseView;

  /**
   * Looks views up under the window's decor view, so it works only once the activity's content
   * view is set.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed id throws at once with the field named from the quoted text, and
    // any fields after it stay unassigned.
    target.ivMenuConslor = Utils.findRequiredViewAsType(source, R.id.iv_menu_conslor, "field 'ivMenuConslor'", ImageView.class);
    target.tvMenuConslor = Utils.findRequiredViewAsType(source, R.id.tv_menu_conslor, "field 'tvMenuConslor'", TextView.class);
    // The container is looked up once and used for both the rlMenuConslor field and its debounced
    // listener, which forwards the tapped view itself to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_menu_conslor, "field 'rlMenuConslor' and method 'onViewClicked'");
    target.rlMenuConslor = Utils.castView(view, R.id.rl_menu_conslor, "field 'rlMenuConslor'", RelativeLayout.class);
    rlMenuConslorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // flMainFrag gets no listener; only the five containers receive taps through this class.
    target.flMainFrag = Utils.findRequiredViewAsType(source, R.id.fl_main_frag, "field 'flMainFrag'", FrameLayout.class);
    // The field name differs from the id view_main_mine_point, but the lookup goes by id. The
    // field is a plain View, so no type is checked.
    target.viewPoint = Utils.findRequiredView(source, R.id.view_main_mine_point, "field 'viewPoint'");
    target.ivMenuMain = Utils.findRequiredViewAsType(source, R.id.iv_menu_main, "field 'ivMenuMain'", ImageView.class);
    target.tvMenuMain = Utils.findRequiredViewAsType(source, R.id.tv_menu_main, "field 'tvMenuMain'", TextView.class);
    // Same pattern as above: one lookup, a cast to RelativeLayout, and a listener into
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_menu_main, "field 'rlMenuMain' and method 'onViewClicked'");
    target.rlMenuMain = Utils.castView(view, R.id.rl_menu_main, "field 'rlMenuMain'", RelativeLayout.class);
    rlMenuMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMenuVip = Utils.findRequiredViewAsType(source, R.id.iv_menu_vip, "field 'ivMenuVip'", ImageView.class);
    target.tvMenuVip = Utils.findRequiredViewAsType(source, R.id.tv_menu_vip, "field 'tvMenuVip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_menu_vip, "field 'rlMenuVip' and method 'onViewClicked'");
    target.rlMenuVip = Utils.castView(view, R.id.rl_menu_vip, "field 'rlMenuVip'", RelativeLayout.class);
    rlMenuVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMenuMine = Utils.findRequiredViewAsType(source, R.id.iv_menu_mine, "field 'ivMenuMine'", ImageView.class);
    target.tvMenuMine = Utils.findRequiredViewAsType(source, R.id.tv_menu_mine, "field 'tvMenuMine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_menu_mine, "field 'rlMenuMine' and method 'onViewClicked'");
    target.rlMenuMine = Utils.castView(view, R.id.rl_menu_mine, "field 'rlMenuMine'", RelativeLayout.class);
    rlMenuMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llMainMenu is bound for the target's use only and gets no listener here.
    target.llMainMenu = Utils.findRequiredViewAsType(source, R.id.ll_main_menu, "field 'llMainMenu'", LinearLayout.class);
    target.ivMenuCourse = Utils.findRequiredViewAsType(source, R.id.iv_menu_course, "field 'ivMenuCourse'", ImageView.class);
    target.tvMenuCourse = Utils.findRequiredViewAsType(source, R.id.tv_menu_course, "field 'tvMenuCourse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_menu_course, "field 'rlMenuCourse' and method 'onViewClicked'");
    target.rlMenuCourse = Utils.castView(view, R.id.rl_menu_course, "field 'rlMenuCourse'", RelativeLayout.class);
    rlMenuCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three guide image views are bound without listeners.
    target.guideImg = Utils.findRequiredViewAsType(source, R.id.guide_img, "field 'guideImg'", ImageView.class);
    target.guideImg1 = Utils.findRequiredViewAsType(source, R.id.guide_img1, "field 'guideImg1'", ImageView.class);
    target.guideImg2 = Utils.findRequiredViewAsType(source, R.id.guide_img2, "field 'guideImg2'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A repeated unbind ends here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the target's references to its views. The listeners are removed
    // afterwards through the references this class kept.
    target.ivMenuConslor = null;
    target.tvMenuConslor = null;
    target.rlMenuConslor = null;
    target.flMainFrag = null;
    target.viewPoint = null;
    target.ivMenuMain = null;
    target.tvMenuMain = null;
    target.rlMenuMain = null;
    target.ivMenuVip = null;
    target.tvMenuVip = null;
    target.rlMenuVip = null;
    target.ivMenuMine = null;
    target.tvMenuMine = null;
    target.rlMenuMine = null;
    target.llMainMenu = null;
    target.ivMenuCourse = null;
    target.tvMenuCourse = null;
    target.rlMenuCourse = null;
    target.guideImg = null;
    target.guideImg1 = null;
    target.guideImg2 = null;

    // Removing each listener takes the anonymous DebouncingOnClickListener, which holds the final
    // target, off the view.
    rlMenuConslorView.setOnClickListener(null);
    rlMenuConslorView = null;
    rlMenuMainView.setOnClickListener(null);
    rlMenuMainView = null;
    rlMenuVipView.setOnClickListener(null);
    rlMenuVipView = null;
    rlMenuMineView.setOnClickListener(null);
    rlMenuMineView = null;
    rlMenuCourseView.setOnClickListener(null);
    rlMenuCourseView = null;
  }
}
