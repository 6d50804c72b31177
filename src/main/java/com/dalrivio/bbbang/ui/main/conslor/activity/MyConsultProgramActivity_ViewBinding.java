/*
 * Connects MyConsultProgramActivity's annotated fields and click handler to the views of its
 * layout. The constructor looks up each id in the source view, casts it to the field's declared
 * type, and wires two views to onViewClicked through ButterKnife's DebouncingOnClickListener.
 * unbind reverses all of this by clearing every field and both listeners, and a second call is
 * rejected.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class MyConsultProgramActivity_ViewBinding implements Unbinder {
  private MyConsultProgramActivity target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners.
   */
  private View backClickView;

  private View submitClickView;

  public MyConsultProgramActivity_ViewBinding(MyConsultProgramActivity target) {
    // Uses the window's decor view, so the activity's layout must already be set when
    // ButterKnife.bind(this) runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyConsultProgramActivity_ViewBinding(final MyConsultProgramActivity target, View source) {
    this.target = target;

    View view;
    // A "required" lookup fails at bind time with a message naming the field and method if the id
    // is absent from the layout.
    view = Utils.findRequiredView(source, R.id.my_conslor_detail_back, "field 'my_conslor_detail_back' and method 'onViewClicked'");
    target.my_conslor_detail_back = Utils.castView(view, R.id.my_conslor_detail_back, "field 'my_conslor_detail_back'", ImageView.class);
    backClickView = view;
    // The debouncing listener filters rapid repeat taps before forwarding them to the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This call combines lookup and cast, so a view of the wrong type in the layout fails here
    // rather than at first use.
    target.item_yingdui = Utils.findRequiredViewAsType(source, R.id.item_yingdui, "field 'item_yingdui'", EditText.class);
    target.item_zhenduan = Utils.findRequiredViewAsType(source, R.id.item_zhenduan, "field 'item_zhenduan'", EditText.class);
    target.item_ganyu = Utils.findRequiredViewAsType(source, R.id.item_ganyu, "field 'item_ganyu'", EditText.class);
    target.item_gongju = Utils.findRequiredViewAsType(source, R.id.item_gongju, "field 'item_gongju'", EditText.class);
    target.item_jieduan = Utils.findRequiredViewAsType(source, R.id.item_jieduan, "field 'item_jieduan'", EditText.class);
    target.item_mubiao = Utils.findRequiredViewAsType(source, R.id.item_mubiao, "field 'item_mubiao'", EditText.class);
    target.item_miaoshu = Utils.findRequiredViewAsType(source, R.id.item_miaoshu, "field 'item_miaoshu'", EditText.class);
    target.item_jianshu = Utils.findRequiredViewAsType(source, R.id.item_jianshu, "field 'item_jianshu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.item_profile_ti, "field 'item_profile_ti' and method 'onViewClicked'");
    target.item_profile_ti = Utils.castView(view, R.id.item_profile_ti, "field 'item_profile_ti'", TextView.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemJianshus = Utils.findRequiredViewAsType(source, R.id.item_jianshus, "field 'itemJianshus'", TextView.class);
    target.itemMiaoshus = Utils.findRequiredViewAsType(source, R.id.item_miaoshus, "field 'itemMiaoshus'", TextView.class);
    target.itemMubiaos = Utils.findRequiredViewAsType(source, R.id.item_mubiaos, "field 'itemMubiaos'", TextView.class);
    target.itemJieduans = Utils.findRequiredViewAsType(source, R.id.item_jieduans, "field 'itemJieduans'", TextView.class);
    target.itemGongjus = Utils.findRequiredViewAsType(source, R.id.item_gongjus, "field 'itemGongjus'", TextView.class);
    target.itemGanyus = Utils.findRequiredViewAsType(source, R.id.item_ganyus, "field 'itemGanyus'", TextView.class);
    target.itemZhenduans = Utils.findRequiredViewAsType(source, R.id.item_zhenduans, "field 'itemZhenduans'", TextView.class);
    target.itemYingduis = Utils.findRequiredViewAsType(source, R.id.item_yingduis, "field 'itemYingduis'", TextView.class);
    target.myConsultEmptyImg = Utils.findRequiredViewAsType(source, R.id.my_consult_empty_img, "field 'myConsultEmptyImg'", ImageView.class);
    target.itemTishi = Utils.findRequiredViewAsType(source, R.id.item_tishi, "field 'itemTishi'", TextView.class);
    target.itemLiebiao = Utils.findRequiredViewAsType(source, R.id.item_liebiao, "field 'itemLiebiao'", LinearLayout.class);
    target.myConsultDetailTitle = Utils.findRequiredViewAsType(source, R.id.my_consult_detail_title, "field 'myConsultDetailTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MyConsultProgramActivity target = this.target;
    // The target is checked and cleared first, so a second unbind throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_conslor_detail_back = null;
    target.item_yingdui = null;
    target.item_zhenduan = null;
    target.item_ganyu = null;
    target.item_gongju = null;
    target.item_jieduan = null;
    target.item_mubiao = null;
    target.item_miaoshu = null;
    target.item_jianshu = null;
    target.item_profile_ti = null;
    target.itemJianshus = null;
    target.itemMiaoshus = null;
    target.itemMubiaos = null;
    target.itemJieduans = null;
    target.itemGongjus = null;
    target.itemGanyus = null;
    target.itemZhenduans = null;
    target.itemYingduis = null;
    target.myConsultEmptyImg = null;
    target.itemTishi = null;
    target.itemLiebiao = null;
    target.myConsultDetailTitle = null;

    // Removing the listeners stops the views from keeping references to the activity after
    // unbinding.
    backClickView.setOnClickListener(null);
    backClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
