/*
 * Finds CounselorPraiseActivity's pirse_tv and pirse_recycle under a root view, assigns them to
 * its fields, and routes pirse_tv clicks through a debouncing listener to target.onClick. The
 * one-argument form uses the decor view, so the content must already be set. The kept view
 * reference lets unbind remove the listener; unbind also clears the fields and throws on a second
 * call.
 */
package com.dalrivio.bbbang.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class CounselorPraiseActivity_ViewBinding implements Unbinder {
  private CounselorPraiseActivity target;

  private View view2131364203;

  public CounselorPraiseActivity_ViewBinding(CounselorPraiseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CounselorPraiseActivity_ViewBinding(final CounselorPraiseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pirse_tv, "field 'pirseTv' and method 'onClick'");
    target.pirseTv = Utils.castView(view, R.id.pirse_tv, "field 'pirseTv'", TextView.class);
    view2131364203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list has no click binding, so it is only looked up and cast to RecyclerView.
    target.pirseRecycle = Utils.findRequiredViewAsType(source, R.id.pirse_recycle, "field 'pirseRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CounselorPraiseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pirseTv = null;
    target.pirseRecycle = null;

    view2131364203.setOnClickListener(null);
    view2131364203 = null;
  }
}
