/*
 * Connects a MyConsultConsultingCeadeActivity to its layout. The constructor finds each of the
 * twenty views the activity declares with @BindView, casts it to the declared type and stores it
 * in the field. Clicks on the back image and on the submit text go to onViewClicked. Those two
 * clickable views are kept so that unbind can later remove their listeners and drop every field
 * reference. Construction must happen before the activity touches its fields, and unbind may run
 * only once.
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

public class MyConsultConsultingCeadeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null here marks the bindings as cleared.
   */
  private MyConsultConsultingCeadeActivity target;

  /**
   * Submit view, kept so unbind can remove its listener.
   */
  private View view7f0a05e3;

  private View view7f0a0878;

  public MyConsultConsultingCeadeActivity_ViewBinding(
      MyConsultConsultingCeadeActivity target) {
    // Uses the decor view so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public MyConsultConsultingCeadeActivity_ViewBinding(
      final MyConsultConsultingCeadeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.my_conslor_detail_back, "field 'my_conslor_detail_back' and method 'onViewClicked'");
    target.my_conslor_detail_back = Utils.castView(view, R.id.my_conslor_detail_back, "field 'my_conslor_detail_back'", ImageView.class);
    view7f0a0878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zixun = Utils.findRequiredViewAsType(source, R.id.item_zixun, "field 'zixun'", EditText.class);
    target.xinliguwen = Utils.findRequiredViewAsType(source, R.id.item_xinliguwen, "field 'xinliguwen'", EditText.class);
    target.item_summary_ed = Utils.findRequiredViewAsType(source, R.id.item_summary_ed, "field 'item_summary_ed'", EditText.class);
    target.item_summary_ed1 = Utils.findRequiredViewAsType(source, R.id.item_summary_ed1, "field 'item_summary_ed1'", EditText.class);
    target.item_shehui = Utils.findRequiredViewAsType(source, R.id.item_shehui, "field 'item_shehui'", EditText.class);
    target.item_jianyan = Utils.findRequiredViewAsType(source, R.id.item_jianyan, "field 'item_jianyan'", EditText.class);
    target.item_zuoye = Utils.findRequiredViewAsType(source, R.id.item_zuoye, "field 'item_zuoye'", EditText.class);
    target.item_zhujiaopeihu = Utils.findRequiredViewAsType(source, R.id.item_zhujiaopeihu, "field 'item_zhujiaopeihu'", EditText.class);
    target.item_beizhu = Utils.findRequiredViewAsType(source, R.id.item_beizhu, "field 'item_beizhu'", EditText.class);
    // Layout id item_records_ti goes into the field item_profile_ti. The description string uses
    // the field name in error messages.
    view = Utils.findRequiredView(source, R.id.item_records_ti, "field 'item_profile_ti' and method 'onViewClicked'");
    target.item_profile_ti = Utils.castView(view, R.id.item_records_ti, "field 'item_profile_ti'", TextView.class);
    view7f0a05e3 = view;
    // This debounced listener forwards to the same handler as the back button, and the activity
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemSummaryEd1s = Utils.findRequiredViewAsType(source, R.id.item_summary_ed1s, "field 'itemSummaryEd1s'", TextView.class);
    target.itemShehuis = Utils.findRequiredViewAsType(source, R.id.item_shehuis, "field 'itemShehuis'", TextView.class);
    target.itemJianyans = Utils.findRequiredViewAsType(source, R.id.item_jianyans, "field 'itemJianyans'", TextView.class);
    target.itemZixuns = Utils.findRequiredViewAsType(source, R.id.item_zixuns, "field 'itemZixuns'", TextView.class);
    target.itemXinliguwens = Utils.findRequiredViewAsType(source, R.id.item_xinliguwens, "field 'itemXinliguwens'", TextView.class);
    target.itemZuoyes = Utils.findRequiredViewAsType(source, R.id.item_zuoyes, "field 'itemZuoyes'", TextView.class);
    target.itemZhujiaopeihus = Utils.findRequiredViewAsType(source, R.id.item_zhujiaopeihus, "field 'itemZhujiaopeihus'", TextView.class);
    target.itemBeizhus = Utils.findRequiredViewAsType(source, R.id.item_beizhus, "field 'itemBeizhus'", TextView.class);
    // Every lookup is required, so a layout missing any of these ids fails during construction
    // rather than later with a null field.
    target.myConsultDetailTitle = Utils.findRequiredViewAsType(source, R.id.my_consult_detail_title, "field 'myConsultDetailTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MyConsultConsultingCeadeActivity target = this.target;
    // A second call throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_conslor_detail_back = null;
    target.zixun = null;
    target.xinliguwen = null;
    target.item_summary_ed = null;
    target.item_summary_ed1 = null;
    target.item_shehui = null;
    target.item_jianyan = null;
    target.item_zuoye = null;
    target.item_zhujiaopeihu = null;
    target.item_beizhu = null;
    target.item_profile_ti = null;
    target.itemSummaryEd1s = null;
    target.itemShehuis = null;
    target.itemJianyans = null;
    target.itemZixuns = null;
    target.itemXinliguwens = null;
    target.itemZuoyes = null;
    target.itemZhujiaopeihus = null;
    target.itemBeizhus = null;
    target.myConsultDetailTitle = null;

    // Removing the listeners breaks the reference from the views to the activity, which the
    // anonymous listeners capture.
    view7f0a0878.setOnClickListener(null);
    view7f0a0878 = null;
    view7f0a05e3.setOnClickListener(null);
    view7f0a05e3 = null;
  }
}
