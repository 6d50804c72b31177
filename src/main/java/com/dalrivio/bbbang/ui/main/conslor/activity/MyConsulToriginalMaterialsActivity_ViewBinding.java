/*
 * Connects MyConsulToriginalMaterialsActivity to its layout for ButterKnife. The constructor looks
 * up each view by id under a root view, casts it and assigns it to the matching activity field. It
 * also hooks the back image's clicks to the activity's onClick through a
 * DebouncingOnClickListener. unbind reverses this by setting every field to null and removing the
 * listener, and it can run only once per binding.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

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

public class MyConsulToriginalMaterialsActivity_ViewBinding implements Unbinder {
  private MyConsulToriginalMaterialsActivity target;

  /**
   * Keeps the back view so that unbind can still remove its click listener after the activity
   * field has been cleared.
   */
  private View view7f0a0878;

  public MyConsulToriginalMaterialsActivity_ViewBinding(
      MyConsulToriginalMaterialsActivity target) {
    // When only the activity is given, ids are searched for under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyConsulToriginalMaterialsActivity_ViewBinding(
      final MyConsulToriginalMaterialsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The quoted text names the field and the method
    // in that error message.
    view = Utils.findRequiredView(source, R.id.my_conslor_detail_back, "field 'myConslorDetailBack' and method 'onClick'");
    target.myConslorDetailBack = Utils.castView(view, R.id.my_conslor_detail_back, "field 'myConslorDetailBack'", ImageView.class);
    view7f0a0878 = view;
    // The debouncing listener ignores repeated taps that come in quick succession, so onClick, and
    // with it finish, is not run again for each tap of a burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Each remaining field is found and cast to its declared type in a single call; a missing view
    // or a view of the wrong type makes the call throw.
    target.myConsultDetailTitle = Utils.findRequiredViewAsType(source, R.id.my_consult_detail_title, "field 'myConsultDetailTitle'", TextView.class);
    target.itemMaterialYuanshens = Utils.findRequiredViewAsType(source, R.id.item_material_yuanshens, "field 'itemMaterialYuanshens'", TextView.class);
    target.itemMaterialSandas = Utils.findRequiredViewAsType(source, R.id.item_material_sandas, "field 'itemMaterialSandas'", TextView.class);
    target.myConsultEmptyImg = Utils.findRequiredViewAsType(source, R.id.my_consult_empty_img, "field 'myConsultEmptyImg'", ImageView.class);
    target.itemTishi = Utils.findRequiredViewAsType(source, R.id.item_tishi, "field 'itemTishi'", TextView.class);
    target.itemLiebiao = Utils.findRequiredViewAsType(source, R.id.item_liebiao, "field 'itemLiebiao'", LinearLayout.class);
    target.itemRecording = Utils.findRequiredViewAsType(source, R.id.item_recording, "field 'itemRecording'", RecyclerView.class);
    target.itemPicture = Utils.findRequiredViewAsType(source, R.id.item_picture, "field 'itemPicture'", RecyclerView.class);
    target.itemWenzi = Utils.findRequiredViewAsType(source, R.id.item_wenzi, "field 'itemWenzi'", TextView.class);
    target.itemWenzi1 = Utils.findRequiredViewAsType(source, R.id.item_wenzi1, "field 'itemWenzi1'", RelativeLayout.class);
    target.luyin = Utils.findRequiredViewAsType(source, R.id.luyin, "field 'luyin'", TextView.class);
    target.itemTupian = Utils.findRequiredViewAsType(source, R.id.item_tupian, "field 'itemTupian'", TextView.class);
    target.itemLaigoug = Utils.findRequiredViewAsType(source, R.id.item_laigoug, "field 'itemLaigoug'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyConsulToriginalMaterialsActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myConslorDetailBack = null;
    target.myConsultDetailTitle = null;
    target.itemMaterialYuanshens = null;
    target.itemMaterialSandas = null;
    target.myConsultEmptyImg = null;
    target.itemTishi = null;
    target.itemLiebiao = null;
    target.itemRecording = null;
    target.itemPicture = null;
    target.itemWenzi = null;
    target.itemWenzi1 = null;
    target.luyin = null;
    target.itemTupian = null;
    target.itemLaigoug = null;

    // Removing the listener drops the reference that leads from the view back to the activity
    // through the anonymous listener class.
    view7f0a0878.setOnClickListener(null);
    view7f0a0878 = null;
  }
}
