/*
 * Connects MyPsyCourseDetailActivity to its layout. The constructor looks up the video player, the
 * indicator and pager, and the image, toast and guide views by id, and stores each one in the
 * activity's matching field. Five views also get a listener that ignores rapid repeat clicks and
 * forwards the clicked view to the activity's single onClick(View): mypsyCourseCollect,
 * mypsyCourseDown, detailGuideKonw, psyCourseHelpguideRelate and psyCourseShare. unbind clears
 * every field, detaches those listeners, and may run only once.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.player.gsyvideo.CustomGSYVideoPlayer;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyPsyCourseDetailActivity_ViewBinding implements Unbinder {
  private MyPsyCourseDetailActivity target;

  private View mypsyCourseCollectView;

  private View mypsyCourseDownView;

  private View detailGuideKonwView;

  private View psyCourseHelpguideRelateView;

  private View psyCourseShareView;

  /**
   * Roots the lookup at the window's decor view, so the activity's content view must already be
   * set.
   */
  public MyPsyCourseDetailActivity_ViewBinding(MyPsyCourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPsyCourseDetailActivity_ViewBinding(final MyPsyCourseDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout or the view is not a CustomGSYVideoPlayer; the
    // quoted text names the field in the error.
    target.psyCoursePlayer = Utils.findRequiredViewAsType(source, R.id.mypsy_course_player, "field 'psyCoursePlayer'", CustomGSYVideoPlayer.class);
    // A view that is both a field and a click target is found once, cast for the field, and also
    // kept in mypsyCourseCollectView for unbind.
    view = Utils.findRequiredView(source, R.id.mypsy_course_collect, "field 'mypsyCourseCollect' and method 'onClick'");
    target.mypsyCourseCollect = Utils.castView(view, R.id.mypsy_course_collect, "field 'mypsyCourseCollect'", ImageView.class);
    mypsyCourseCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed along, so one onClick method in the activity serves all five
        // click targets and receives the view that was tapped.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mypsy_course_down, "field 'mypsyCourseDown' and method 'onClick'");
    target.mypsyCourseDown = Utils.castView(view, R.id.mypsy_course_down, "field 'mypsyCourseDown'", ImageView.class);
    mypsyCourseDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These are plain fields with no listener; a failed lookup throws just as it does for the
    // clickable views.
    target.mypsyCourseMagic = Utils.findRequiredViewAsType(source, R.id.mypsy_course_magic, "field 'mypsyCourseMagic'", MagicIndicator.class);
    target.mypsyCourseViewpager = Utils.findRequiredViewAsType(source, R.id.mypsy_course_viewpager, "field 'mypsyCourseViewpager'", ViewPager.class);
    target.psyCourseImg = Utils.findRequiredViewAsType(source, R.id.mypsy_course_img, "field 'psyCourseImg'", ImageView.class);
    // Ids and field names do not always match: psyCourseRelate is bound to
    // mypsy_course_bottom_relate, so search by id when tracing a view in the layout.
    target.psyCourseRelate = Utils.findRequiredViewAsType(source, R.id.mypsy_course_bottom_relate, "field 'psyCourseRelate'", RelativeLayout.class);
    target.mypsyCourseToastContent = Utils.findRequiredViewAsType(source, R.id.mypsy_course_toast_content, "field 'mypsyCourseToastContent'", TextView.class);
    target.mypsyCourseToast = Utils.findRequiredViewAsType(source, R.id.mypsy_course_toast, "field 'mypsyCourseToast'", LinearLayout.class);
    target.psyCourseEmptyLine = Utils.findRequiredViewAsType(source, R.id.psy_course_empty_line, "field 'psyCourseEmptyLine'", LinearLayout.class);
    // Same pattern as the collect view: one lookup supplies both the TextView field and the click
    // target kept for unbind.
    view = Utils.findRequiredView(source, R.id.detail_guide_konw, "field 'detailGuideKonw' and method 'onClick'");
    target.detailGuideKonw = Utils.castView(view, R.id.detail_guide_konw, "field 'detailGuideKonw'", TextView.class);
    detailGuideKonwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.psy_course_helpguide_relate, "field 'psyCourseHelpguideRelate' and method 'onClick'");
    target.psyCourseHelpguideRelate = Utils.castView(view, R.id.psy_course_helpguide_relate, "field 'psyCourseHelpguideRelate'", RelativeLayout.class);
    psyCourseHelpguideRelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.psy_course_share, "field 'psyCourseShare' and method 'onClick'");
    target.psyCourseShare = Utils.castView(view, R.id.psy_course_share, "field 'psyCourseShare'", ImageView.class);
    psyCourseShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing it, so the lines below can still null the
    // activity's fields, while a second unbind finds null and throws.
    MyPsyCourseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields all read null, so the activity must not touch them
    // once bindings are cleared.
    target.psyCoursePlayer = null;
    target.mypsyCourseCollect = null;
    target.mypsyCourseDown = null;
    target.mypsyCourseMagic = null;
    target.mypsyCourseViewpager = null;
    target.psyCourseImg = null;
    target.psyCourseRelate = null;
    target.mypsyCourseToastContent = null;
    target.mypsyCourseToast = null;
    target.psyCourseEmptyLine = null;
    target.detailGuideKonw = null;
    target.psyCourseHelpguideRelate = null;
    target.psyCourseShare = null;

    // Listeners are detached through the separately kept views, since the activity's fields are
    // null by now; once removed, a click on these views no longer reaches the activity's onClick.
    mypsyCourseCollectView.setOnClickListener(null);
    mypsyCourseCollectView = null;
    mypsyCourseDownView.setOnClickListener(null);
    mypsyCourseDownView = null;
    detailGuideKonwView.setOnClickListener(null);
    detailGuideKonwView = null;
    psyCourseHelpguideRelateView.setOnClickListener(null);
    psyCourseHelpguideRelateView = null;
    psyCourseShareView.setOnClickListener(null);
    psyCourseShareView = null;
  }
}
