/*
 * Connects LiveRecycleActivity's annotated fields to the views in its layout by id and routes
 * clicks on three of them to the activity's onClick. The constructor must run after the activity's
 * content view is set, because each lookup requires its view to exist. unbind undoes everything,
 * clearing the fields and detaching the listeners, and can succeed only once per instance.
 */
package com.dalrivio.bbbang.ui.courselive.activity;

import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveRecycleActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind call is detected.
   */
  private LiveRecycleActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131363617;

  private View view2131363615;

  private View view2131363618;

  public LiveRecycleActivity_ViewBinding(LiveRecycleActivity target) {
    // Searches the whole window starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LiveRecycleActivity_ViewBinding(final LiveRecycleActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not of the requested type, so the layout must
    // contain every bound view.
    target.liveRecycle = Utils.findRequiredViewAsType(source, R.id.live_recycle, "field 'liveRecycle'", RecyclerView.class);
    target.liveSmartref = Utils.findRequiredViewAsType(source, R.id.live_smartref, "field 'liveSmartref'", SmartRefreshLayout.class);
    target.drawLiveName = Utils.findRequiredViewAsType(source, R.id.draw_live_name, "field 'drawLiveName'", TextView.class);
    target.drawLiveRecyc = Utils.findRequiredViewAsType(source, R.id.draw_live_recyc, "field 'drawLiveRecyc'", RecyclerView.class);
    target.drawLiveDraw = Utils.findRequiredViewAsType(source, R.id.draw_live_draw, "field 'drawLiveDraw'", DrawerLayout.class);
    target.liveTitleNew = Utils.findRequiredViewAsType(source, R.id.live_title_new, "field 'liveTitleNew'", TextView.class);
    target.liveCoverNew = Utils.findRequiredViewAsType(source, R.id.live_cover_new, "field 'liveCoverNew'", RoundAngleImageView.class);
    // The lookup and the cast are separate steps so that the untyped view can also be kept for the
    // listener and removed in unbind.
    view = Utils.findRequiredView(source, R.id.live_book_new, "field 'liveBookNew' and method 'onClick'");
    target.liveBookNew = Utils.castView(view, R.id.live_book_new, "field 'liveBookNew'", TextView.class);
    view2131363617 = view;
    // Each DebouncingOnClickListener drops further clicks until the main thread re-enables
    // clicking after the current one, so a double tap triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.liveBooknumNew = Utils.findRequiredViewAsType(source, R.id.live_booknum_new, "field 'liveBooknumNew'", TextView.class);
    target.liveNameNew = Utils.findRequiredViewAsType(source, R.id.live_name_new, "field 'liveNameNew'", TextView.class);
    view = Utils.findRequiredView(source, R.id.live_book_title_tv, "field 'liveBookTitleTv' and method 'onClick'");
    target.liveBookTitleTv = Utils.castView(view, R.id.live_book_title_tv, "field 'liveBookTitleTv'", TextView.class);
    view2131363618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.liveBookView = Utils.findRequiredView(source, R.id.live_book_view, "field 'liveBookView'");
    view = Utils.findRequiredView(source, R.id.live_back_title_tv, "field 'liveBackTitleTv' and method 'onClick'");
    target.liveBackTitleTv = Utils.castView(view, R.id.live_back_title_tv, "field 'liveBackTitleTv'", TextView.class);
    view2131363615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.liveBackView = Utils.findRequiredView(source, R.id.live_back_view, "field 'liveBackView'");
    target.liveCoverBackground = Utils.findRequiredView(source, R.id.live_cover_background, "field 'liveCoverBackground'");
  }

  @Override
  public void unbind() {
    LiveRecycleActivity target = this.target;
    // A second call fails here instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a call that repeats during this cleanup also
    // fails at the check above.
    this.target = null;

    target.liveRecycle = null;
    target.liveSmartref = null;
    target.drawLiveName = null;
    target.drawLiveRecyc = null;
    target.drawLiveDraw = null;
    target.liveTitleNew = null;
    target.liveCoverNew = null;
    target.liveBookNew = null;
    target.liveBooknumNew = null;
    target.liveNameNew = null;
    target.liveBookTitleTv = null;
    target.liveBookView = null;
    target.liveBackTitleTv = null;
    target.liveBackView = null;
    target.liveCoverBackground = null;

    // Removing the listeners releases the views' references to the activity held through the
    // anonymous classes.
    view2131363617.setOnClickListener(null);
    view2131363617 = null;
    view2131363618.setOnClickListener(null);
    view2131363618 = null;
    view2131363615.setOnClickListener(null);
    view2131363615 = null;
  }
}
