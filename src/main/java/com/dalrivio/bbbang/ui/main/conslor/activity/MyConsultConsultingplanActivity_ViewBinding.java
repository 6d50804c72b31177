/*
 * Assigns about forty view fields of MyConsultConsultingplanActivity from views looked up by id
 * under a root view, each cast to the type the field expects. Three views route clicks to the
 * activity's onViewClicked: the back view, item_plan_ti and the share view. The one-argument
 * constructor uses the activity window's decor view as root. unbind nulls every field and detaches
 * the three listeners, and works only once.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class MyConsultConsultingplanActivity_ViewBinding implements Unbinder {
  private MyConsultConsultingplanActivity target;

  /**
   * Holds the back view so unbind can remove its listener.
   */
  private View view7f0a0878;

  /**
   * Holds the item_plan_ti view, bound to submitText, for the same purpose.
   */
  private View view7f0a05d5;

  /**
   * Holds the share view for the same purpose.
   */
  private View view7f0a08a3;

  public MyConsultConsultingplanActivity_ViewBinding(MyConsultConsultingplanActivity target) {
    // Binds against the whole window, so the activity's content must already be set, or required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MyConsultConsultingplanActivity_ViewBinding(final MyConsultConsultingplanActivity target,
      View source) {
    this.target = target;

    View view;
    // The field here is named my_conslor_detail_back, unlike the camel-case name the Zong screen
    // uses for the same id.
    view = Utils.findRequiredView(source, R.id.my_conslor_detail_back, "field 'my_conslor_detail_back' and method 'onViewClicked'");
    target.my_conslor_detail_back = Utils.castView(view, R.id.my_conslor_detail_back, "field 'my_conslor_detail_back'", ImageView.class);
    view7f0a0878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The item_plan_ti view is stored in submitText and is one of the three views whose clicks
    // reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.item_plan_ti, "field 'submitText' and method 'onViewClicked'");
    target.submitText = Utils.castView(view, R.id.item_plan_ti, "field 'submitText'", TextView.class);
    view7f0a05d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class. A
    // layout change to any of these views therefore fails here, at bind time, not later in the
    // activity.
    target.myConsultDetailTitle = Utils.findRequiredViewAsType(source, R.id.my_consult_detail_title, "field 'myConsultDetailTitle'", TextView.class);
    target.myConsultEmptyImg = Utils.findRequiredViewAsType(source, R.id.my_consult_empty_img, "field 'myConsultEmptyImg'", ImageView.class);
    target.itemTishi = Utils.findRequiredViewAsType(source, R.id.item_tishi, "field 'itemTishi'", TextView.class);
    target.itemLaifang = Utils.findRequiredViewAsType(source, R.id.item_laifang, "field 'itemLaifang'", TextView.class);
    target.itemShichang = Utils.findRequiredViewAsType(source, R.id.item_shichang, "field 'itemShichang'", TextView.class);
    target.itemYouxiaoqi = Utils.findRequiredViewAsType(source, R.id.item_youxiaoqi, "field 'itemYouxiaoqi'", TextView.class);
    // itemJianshus is a TextView and itemJianshu an EditText, two separate ids with near-identical
    // names.
    target.itemJianshus = Utils.findRequiredViewAsType(source, R.id.item_jianshus, "field 'itemJianshus'", TextView.class);
    target.itemJianshu = Utils.findRequiredViewAsType(source, R.id.item_jianshu, "field 'itemJianshu'", EditText.class);
    // aComment is followed by seven pairs, aComment1 through aComment7, each a RatingBar bound
    // just ahead of an EditText such as itemQinggan.
    target.aComment = Utils.findRequiredViewAsType(source, R.id.a_comment, "field 'aComment'", RatingBar.class);
    target.aComment1 = Utils.findRequiredViewAsType(source, R.id.a_comment1, "field 'aComment1'", RatingBar.class);
    target.itemQinggan = Utils.findRequiredViewAsType(source, R.id.item_qinggan, "field 'itemQinggan'", EditText.class);
    target.aComment2 = Utils.findRequiredViewAsType(source, R.id.a_comment2, "field 'aComment2'", RatingBar.class);
    target.itemGoutong = Utils.findRequiredViewAsType(source, R.id.item_goutong, "field 'itemGoutong'", EditText.class);
    target.aComment3 = Utils.findRequiredViewAsType(source, R.id.a_comment3, "field 'aComment3'", RatingBar.class);
    target.itemZiwo = Utils.findRequiredViewAsType(source, R.id.item_ziwo, "field 'itemZiwo'", EditText.class);
    target.aComment4 = Utils.findRequiredViewAsType(source, R.id.a_comment4, "field 'aComment4'", RatingBar.class);
    target.itemXingxiang = Utils.findRequiredViewAsType(source, R.id.item_xingxiang, "field 'itemXingxiang'", EditText.class);
    target.aComment5 = Utils.findRequiredViewAsType(source, R.id.a_comment5, "field 'aComment5'", RatingBar.class);
    target.itemJingying = Utils.findRequiredViewAsType(source, R.id.item_jingying, "field 'itemJingying'", EditText.class);
    target.aComment6 = Utils.findRequiredViewAsType(source, R.id.a_comment6, "field 'aComment6'", RatingBar.class);
    target.itemKongzhi = Utils.findRequiredViewAsType(source, R.id.item_kongzhi, "field 'itemKongzhi'", EditText.class);
    target.aComment7 = Utils.findRequiredViewAsType(source, R.id.a_comment7, "field 'aComment7'", RatingBar.class);
    target.itemXinli = Utils.findRequiredViewAsType(source, R.id.item_xinli, "field 'itemXinli'", EditText.class);
    // Six TextView and EditText pairs follow, from itemMiaoshus with itemDi1 to itemYingduis6 with
    // itemDi6. The second pair's EditText is itemDi12, not itemDi2.
    target.itemMiaoshus = Utils.findRequiredViewAsType(source, R.id.item_miaoshus, "field 'itemMiaoshus'", TextView.class);
    target.itemDi1 = Utils.findRequiredViewAsType(source, R.id.item_di1, "field 'itemDi1'", EditText.class);
    target.itemMubiaos = Utils.findRequiredViewAsType(source, R.id.item_mubiaos, "field 'itemMubiaos'", TextView.class);
    target.itemDi12 = Utils.findRequiredViewAsType(source, R.id.item_di12, "field 'itemDi12'", EditText.class);
    target.itemJieduans = Utils.findRequiredViewAsType(source, R.id.item_jieduans, "field 'itemJieduans'", TextView.class);
    target.itemDi3 = Utils.findRequiredViewAsType(source, R.id.item_di3, "field 'itemDi3'", EditText.class);
    target.itemGongjus = Utils.findRequiredViewAsType(source, R.id.item_gongjus, "field 'itemGongjus'", TextView.class);
    target.itemDi4 = Utils.findRequiredViewAsType(source, R.id.item_di4, "field 'itemDi4'", EditText.class);
    target.itemYingduis = Utils.findRequiredViewAsType(source, R.id.item_yingduis, "field 'itemYingduis'", TextView.class);
    target.itemDi5 = Utils.findRequiredViewAsType(source, R.id.item_di5, "field 'itemDi5'", EditText.class);
    target.itemYingduis6 = Utils.findRequiredViewAsType(source, R.id.item_yingduis6, "field 'itemYingduis6'", TextView.class);
    target.itemDi6 = Utils.findRequiredViewAsType(source, R.id.item_di6, "field 'itemDi6'", EditText.class);
    // itemLiebiao and itemCishujia are bound as LinearLayout containers rather than text views.
    target.itemLiebiao = Utils.findRequiredViewAsType(source, R.id.item_liebiao, "field 'itemLiebiao'", LinearLayout.class);
    target.itemYingji = Utils.findRequiredViewAsType(source, R.id.item_yingji, "field 'itemYingji'", EditText.class);
    target.itemCishujia = Utils.findRequiredViewAsType(source, R.id.item_cishujia, "field 'itemCishujia'", LinearLayout.class);
    // The share view is the third click target, bound after most of the other fields.
    view = Utils.findRequiredView(source, R.id.my_consult_detail_share, "field 'myConsultDetailShare' and method 'onViewClicked'");
    target.myConsultDetailShare = Utils.castView(view, R.id.my_consult_detail_share, "field 'myConsultDetailShare'", ImageView.class);
    view7f0a08a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scroll view and the relative layout are bound last, and bind order has no effect on
    // behaviour.
    target.itemScrrow = Utils.findRequiredViewAsType(source, R.id.item_scrrow, "field 'itemScrrow'", ScrollView.class);
    target.itemRelate = Utils.findRequiredViewAsType(source, R.id.item_relate, "field 'itemRelate'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyConsultConsultingplanActivity target = this.target;
    // Throws on a second call, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field in the order they were bound, so the activity holds no views after
    // unbinding.
    target.my_conslor_detail_back = null;
    target.submitText = null;
    target.myConsultDetailTitle = null;
    target.myConsultEmptyImg = null;
    target.itemTishi = null;
    target.itemLaifang = null;
    target.itemShichang = null;
    target.itemYouxiaoqi = null;
    target.itemJianshus = null;
    target.itemJianshu = null;
    target.aComment = null;
    target.aComment1 = null;
    target.itemQinggan = null;
    target.aComment2 = null;
    target.itemGoutong = null;
    target.aComment3 = null;
    target.itemZiwo = null;
    target.aComment4 = null;
    target.itemXingxiang = null;
    target.aComment5 = null;
    target.itemJingying = null;
    target.aComment6 = null;
    target.itemKongzhi = null;
    target.aComment7 = null;
    target.itemXinli = null;
    target.itemMiaoshus = null;
    target.itemDi1 = null;
    target.itemMubiaos = null;
    target.itemDi12 = null;
    target.itemJieduans = null;
    target.itemDi3 = null;
    target.itemGongjus = null;
    target.itemDi4 = null;
    target.itemYingduis = null;
    target.itemDi5 = null;
    target.itemYingduis6 = null;
    target.itemDi6 = null;
    target.itemLiebiao = null;
    target.itemYingji = null;
    target.itemCishujia = null;
    target.myConsultDetailShare = null;
    target.itemScrrow = null;
    target.itemRelate = null;

    // Each anonymous listener captures target, so removing them lets the views drop their hold on
    // the activity.
    view7f0a0878.setOnClickListener(null);
    view7f0a0878 = null;
    view7f0a05d5.setOnClickListener(null);
    view7f0a05d5 = null;
    view7f0a08a3.setOnClickListener(null);
    view7f0a08a3 = null;
  }
}
