/*
 * Connects a MyConsultConsultingBianActivity to its layout. The constructor looks up each required
 * view by id and stores it in the activity's matching field. It sends clicks on the back image and
 * on the itemBianjiTi text to the activity's onViewClicked. Those two clickable views are also
 * kept here so unbind can detach their listeners. unbind may run only once after construction: it
 * clears every field the constructor set, and a second call throws.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class MyConsultConsultingBianActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private MyConsultConsultingBianActivity target;

  /**
   * Holds the itemBianjiTi view so unbind can remove its click listener.
   */
  private View view7f0a0543;

  /**
   * Holds the back image view so unbind can remove its click listener.
   */
  private View view7f0a0878;

  /**
   * Binds against the window's decor view, so every id is searched for in the activity's full view
   * tree.
   */
  public MyConsultConsultingBianActivity_ViewBinding(MyConsultConsultingBianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyConsultConsultingBianActivity_ViewBinding(final MyConsultConsultingBianActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.my_conslor_detail_back, "field 'myConslorDetailBack' and method 'onViewClicked'");
    target.myConslorDetailBack = Utils.castView(view, R.id.my_conslor_detail_back, "field 'myConslorDetailBack'", ImageView.class);
    view7f0a0878 = view;
    // The debouncing listener drops rapid repeat clicks. It passes on the clicked view so
    // onViewClicked can tell the two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myConsultDetailTitle = Utils.findRequiredViewAsType(source, R.id.my_consult_detail_title, "field 'myConsultDetailTitle'", TextView.class);
    target.itemJianshu = Utils.findRequiredViewAsType(source, R.id.item_jianshu, "field 'itemJianshu'", EditText.class);
    target.itemMiaoshu = Utils.findRequiredViewAsType(source, R.id.item_miaoshu, "field 'itemMiaoshu'", EditText.class);
    target.itemMubiao = Utils.findRequiredViewAsType(source, R.id.item_mubiao, "field 'itemMubiao'", EditText.class);
    target.itemJieduan = Utils.findRequiredViewAsType(source, R.id.item_jieduan, "field 'itemJieduan'", EditText.class);
    target.itemGongju = Utils.findRequiredViewAsType(source, R.id.item_gongju, "field 'itemGongju'", EditText.class);
    view = Utils.findRequiredView(source, R.id.item_bianji_ti, "field 'itemBianjiTi' and method 'onViewClicked'");
    target.itemBianjiTi = Utils.castView(view, R.id.item_bianji_ti, "field 'itemBianjiTi'", TextView.class);
    view7f0a0543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemJianshuNum = Utils.findRequiredViewAsType(source, R.id.item_jianshu_num, "field 'itemJianshuNum'", TextView.class);
    target.item_miaoshu_num = Utils.findRequiredViewAsType(source, R.id.item_miaoshu_num, "field 'item_miaoshu_num'", TextView.class);
    target.itemMubiaoNum = Utils.findRequiredViewAsType(source, R.id.item_mubiao_num, "field 'itemMubiaoNum'", TextView.class);
    target.itemJieduanNum = Utils.findRequiredViewAsType(source, R.id.item_jieduan_num, "field 'itemJieduanNum'", TextView.class);
    target.itemGongjuNum = Utils.findRequiredViewAsType(source, R.id.item_gongju_num, "field 'itemGongjuNum'", TextView.class);
  }

  @Override
  public void unbind() {
    MyConsultConsultingBianActivity target = this.target;
    // Clearing target before anything else makes a second call fail here instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myConslorDetailBack = null;
    target.myConsultDetailTitle = null;
    target.itemJianshu = null;
    target.itemMiaoshu = null;
    target.itemMubiao = null;
    target.itemJieduan = null;
    target.itemGongju = null;
    target.itemBianjiTi = null;
    target.itemJianshuNum = null;
    target.item_miaoshu_num = null;
    target.itemMubiaoNum = null;
    target.itemJieduanNum = null;
    target.itemGongjuNum = null;

    // Removing the listeners stops the views from referencing the activity through the anonymous
    // listeners, which capture target.
    view7f0a0878.setOnClickListener(null);
    view7f0a0878 = null;
    view7f0a0543.setOnClickListener(null);
    view7f0a0543 = null;
  }
}
