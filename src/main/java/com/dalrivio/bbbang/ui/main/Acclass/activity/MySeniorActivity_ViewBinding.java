/*
 * Connects MySeniorActivity's @BindView fields to the views of its layout and sends the back and
 * share buttons to its onClick(View), which switches on the view id. The constructor resolves each
 * id under one root view, casts it to the field's widget type and assigns it. It keeps the two
 * clickable views so unbind can detach their listeners. unbind clears the target reference first,
 * then the twenty fields, then the two listeners, and may run only once.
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

public class MySeniorActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. The click listeners hold the constructor parameter instead, so they stay
   * live until unbind removes them.
   */
  private MySeniorActivity target;

  private View myConslorDetailBackView;

  private View myShareView;

  /**
   * Searches the window's decor view, so this form works only after the activity has set its
   * content view, as MySeniorActivity.onCreate does before binding.
   */
  public MySeniorActivity_ViewBinding(MySeniorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MySeniorActivity_ViewBinding(MySeniorActivity target, View source) {
    this.target = target;

    View view;
    target.psyEmptyImg = Utils.findRequiredViewAsType(source, R.id.psy_empty_img, "field 'psyEmptyImg'", ImageView.class);
    target.mySeniorName = Utils.findRequiredViewAsType(source, R.id.my_senior_name, "field 'mySeniorName'", TextView.class);
    target.mySeniorDesc = Utils.findRequiredViewAsType(source, R.id.my_senior_desc, "field 'mySeniorDesc'", TextView.class);
    target.itemPersonalExperience = Utils.findRequiredViewAsType(source, R.id.item_personalExperience, "field 'itemPersonalExperience'", TextView.class);
    target.itemMessage = Utils.findRequiredViewAsType(source, R.id.item_message, "field 'itemMessage'", TextView.class);
    target.psychol_shancang = Utils.findRequiredViewAsType(source, R.id.psychol_shancang, "field 'psychol_shancang'", RelativeLayout.class);
    target.psychol_views = Utils.findRequiredViewAsType(source, R.id.psychol_views, "field 'psychol_views'", RelativeLayout.class);
    target.psychol_view = Utils.findRequiredViewAsType(source, R.id.psychol_view, "field 'psychol_view'", RelativeLayout.class);
    target.psychol_style = Utils.findRequiredViewAsType(source, R.id.psychol_style, "field 'psychol_style'", RelativeLayout.class);
    target.item_recyler_expertise = Utils.findRequiredViewAsType(source, R.id.item_recyler_expertise, "field 'item_recyler_expertise'", RecyclerView.class);
    target.my_senior_yingwen = Utils.findRequiredViewAsType(source, R.id.my_senior_yingwen, "field 'my_senior_yingwen'", TextView.class);
    target.itemstyles = Utils.findRequiredViewAsType(source, R.id.item_styles, "field 'itemstyles'", TextView.class);
    // The back button is fetched untyped, then cast into its field and kept, so the same instance
    // gets the listener and is later cleared.
    view = Utils.findRequiredView(source, R.id.my_conslor_detail_back, "field 'myConslorDetailBack' and method 'onClick'");
    target.myConslorDetailBack = Utils.castView(view, R.id.my_conslor_detail_back, "field 'myConslorDetailBack'", ImageView.class);
    myConslorDetailBackView = view;
    // Debounced: a tap that follows another before the main thread runs the reset is dropped. A
    // double tap therefore cannot finish the activity or call share twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    target.myConsultDetailTitle = Utils.findRequiredViewAsType(source, R.id.my_consult_detail_title, "field 'myConsultDetailTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_share, "field 'myShare' and method 'onClick'");
    target.myShare = Utils.castView(view, R.id.my_share, "field 'myShare'", ImageView.class);
    myShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    target.item_recyler_expertise1 = Utils.findRequiredViewAsType(source, R.id.item_recyler_expertise1, "field 'item_recyler_expertise1'", LinearLayout.class);
    target.item_recyler_expertise2 = Utils.findRequiredViewAsType(source, R.id.item_recyler_expertise2, "field 'item_recyler_expertise2'", TextView.class);
    target.item_personalExperience1 = Utils.findRequiredViewAsType(source, R.id.item_personalExperience1, "field 'item_personalExperience1'", LinearLayout.class);
    target.item_styles1 = Utils.findRequiredViewAsType(source, R.id.item_styles1, "field 'item_styles1'", LinearLayout.class);
    target.item_message1 = Utils.findRequiredViewAsType(source, R.id.item_message1, "field 'item_message1'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MySeniorActivity target = this.target;
    // Throws on a second call, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.psyEmptyImg = null;
    target.mySeniorName = null;
    target.mySeniorDesc = null;
    target.itemPersonalExperience = null;
    target.itemMessage = null;
    target.psychol_shancang = null;
    target.psychol_views = null;
    target.psychol_view = null;
    target.psychol_style = null;
    target.item_recyler_expertise = null;
    target.my_senior_yingwen = null;
    target.itemstyles = null;
    target.myConslorDetailBack = null;
    target.myConsultDetailTitle = null;
    target.myShare = null;
    target.item_recyler_expertise1 = null;
    target.item_recyler_expertise2 = null;
    target.item_personalExperience1 = null;
    target.item_styles1 = null;
    target.item_message1 = null;

    // Listeners are removed through the kept views, since the target fields were just nulled. This
    // also releases the activity that each listener holds.
    myConslorDetailBackView.setOnClickListener(null);
    myConslorDetailBackView = null;
    myShareView.setOnClickListener(null);
    myShareView = null;
  }
}
