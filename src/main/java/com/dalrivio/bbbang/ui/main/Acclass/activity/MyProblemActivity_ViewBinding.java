/*
 * Connects MyProblemActivity's fields and its onClick handler to views. The constructor finds each
 * required view under a root view, casts it to the field's type and assigns it to the target. Only
 * the back and share views get debounced listeners that forward to target.onClick. unbind clears
 * every field, detaches both listeners and may run only once.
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

public class MyProblemActivity_ViewBinding implements Unbinder {
  private MyProblemActivity target;

  /**
   * These are the two views that have listeners; unbind needs them to remove those listeners.
   */
  private View view7f0800c1;

  private View view7f0800f1;

  public MyProblemActivity_ViewBinding(MyProblemActivity target) {
    // The root for lookups defaults to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyProblemActivity_ViewBinding(final MyProblemActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so a layout that lacks the view fails here.
    view = Utils.findRequiredView(source, R.id.my_conslor_detail_back, "field 'myConslorDetailBack' and method 'onClick'");
    target.myConslorDetailBack = Utils.castView(view, R.id.my_conslor_detail_back, "field 'myConslorDetailBack'", ImageView.class);
    view7f0800c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myConsultDetailTitle = Utils.findRequiredViewAsType(source, R.id.my_consult_detail_title, "field 'myConsultDetailTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_share, "field 'myShare' and method 'onClick'");
    target.myShare = Utils.castView(view, R.id.my_share, "field 'myShare'", ImageView.class);
    view7f0800f1 = view;
    // The share view gets a listener even though onClick has no case for it and init hides it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are only looked up and cast, with no listener attached.
    target.psyEmptyImg = Utils.findRequiredViewAsType(source, R.id.psy_empty_img, "field 'psyEmptyImg'", ImageView.class);
    target.psyRecycleview = Utils.findRequiredViewAsType(source, R.id.psy_recycleview, "field 'psyRecycleview'", RecyclerView.class);
    target.askTypeCode = Utils.findRequiredViewAsType(source, R.id.ask_type_code, "field 'askTypeCode'", ImageView.class);
    target.psycholAsktypeListTv1 = Utils.findRequiredViewAsType(source, R.id.psychol_asktype_list_tv1, "field 'psycholAsktypeListTv1'", TextView.class);
    target.psycholAsktypeListTv3 = Utils.findRequiredViewAsType(source, R.id.psychol_asktype_list_tv3, "field 'psycholAsktypeListTv3'", TextView.class);
    // psycholAsktypeListTv2 is declared as an ImageView, so the cast is to ImageView despite the
    // name.
    target.psycholAsktypeListTv2 = Utils.findRequiredViewAsType(source, R.id.psychol_asktype_list_tv2, "field 'psycholAsktypeListTv2'", ImageView.class);
    target.psycholAsktypeListLine = Utils.findRequiredViewAsType(source, R.id.psychol_asktype_list_line, "field 'psycholAsktypeListLine'", LinearLayout.class);
    target.itemSfd = Utils.findRequiredViewAsType(source, R.id.item_sfd, "field 'itemSfd'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyProblemActivity target = this.target;
    // The first unbind sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven bound fields are reset to null, so the activity no longer refers to the views.
    target.myConslorDetailBack = null;
    target.myConsultDetailTitle = null;
    target.myShare = null;
    target.psyEmptyImg = null;
    target.psyRecycleview = null;
    target.askTypeCode = null;
    target.psycholAsktypeListTv1 = null;
    target.psycholAsktypeListTv3 = null;
    target.psycholAsktypeListTv2 = null;
    target.psycholAsktypeListLine = null;
    target.itemSfd = null;

    // Detaching the listeners removes the views' references back to the activity.
    view7f0800c1.setOnClickListener(null);
    view7f0800c1 = null;
    view7f0800f1.setOnClickListener(null);
    view7f0800f1 = null;
  }
}
