/*
 * Attaches MyConsultGrowthActivity to its layout with ButterKnife: each id is found in the source
 * view and stored in a field of the activity, with a type check along the way. The form views are
 * eleven text inputs, eight rating bars, and the labels, containers and counters around them. Four
 * views (the get icon, the submit text, the back icon and the share icon) also get a debounced
 * listener that forwards to onViewClicked. This binder keeps those four so unbind can remove the
 * listeners. unbind nulls all thirty-eight activity fields and may run only once.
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

/**
 * Binds the growth report's inputs, ratings and labels, and routes the back, share, submit and
 * coupon clicks to onViewClicked.
 */
public class MyConsultGrowthActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null here means the bindings were already cleared.
   */
  private MyConsultGrowthActivity target;

  /**
   * The four click-bound views, each also stored in an activity field. Keeping them here lets
   * unbind remove the listeners after those fields have been nulled.
   */
  private View itemGetView;
  private View item_growth_tiView;
  private View my_conslor_detail_backView;
  private View myConsultDetailShareView;

  public MyConsultGrowthActivity_ViewBinding(MyConsultGrowthActivity target) {
    // Looks in the decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Throws at the first lookup whose id is absent from source or whose view is not of the
   * requested class. The quoted names only appear in that exception's message, so binding depends
   * on the id, not the field name; for example, itemGet is bound from item_growth_get.
   */
  public MyConsultGrowthActivity_ViewBinding(final MyConsultGrowthActivity target, View source) {
    this.target = target;

    View view;
    target.itemGrowthTitle = Utils.findRequiredViewAsType(source, R.id.item_growth_title, "field 'itemGrowthTitle'", TextView.class);
    target.itemGrowthTitles = Utils.findRequiredViewAsType(source, R.id.item_growth_titles, "field 'itemGrowthTitles'", RelativeLayout.class);
    target.itemGrowthSuqiu = Utils.findRequiredViewAsType(source, R.id.item_growth_suqiu, "field 'itemGrowthSuqiu'", EditText.class);
    target.itemMiaoshuTv = Utils.findRequiredViewAsType(source, R.id.item_miaoshu_tv, "field 'itemMiaoshuTv'", TextView.class);
    target.itemMiaoshuRealte = Utils.findRequiredViewAsType(source, R.id.item_miaoshu_realte, "field 'itemMiaoshuRealte'", RelativeLayout.class);
    target.itemGrowthMubiao = Utils.findRequiredViewAsType(source, R.id.item_growth_mubiao, "field 'itemGrowthMubiao'", EditText.class);
    // The rating bars are bound as RatingBar, so a layout that uses another widget type for one of
    // them fails here rather than later.
    target.aComment = Utils.findRequiredViewAsType(source, R.id.a_comment, "field 'aComment'", RatingBar.class);
    target.itemYingji = Utils.findRequiredViewAsType(source, R.id.item_yingji, "field 'itemYingji'", EditText.class);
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
    // The ScrollView type is checked here, so code in the activity can use the field as a
    // ScrollView.
    target.itemScrrow = Utils.findRequiredViewAsType(source, R.id.item_scrrow, "field 'itemScrrow'", ScrollView.class);
    target.itemGrowthJieguo = Utils.findRequiredViewAsType(source, R.id.item_growth_jieguo, "field 'itemGrowthJieguo'", EditText.class);
    target.itemTishi = Utils.findRequiredViewAsType(source, R.id.item_tishi, "field 'itemTishi'", TextView.class);
    target.itemLiebiao = Utils.findRequiredViewAsType(source, R.id.item_liebiao, "field 'itemLiebiao'", RelativeLayout.class);
    // Clickable views are found untyped, cast separately into the activity field, then given a
    // listener; the binder keeps the untyped reference.
    view = Utils.findRequiredView(source, R.id.item_growth_get, "field 'itemGet' and method 'onViewClicked'");
    target.itemGet = Utils.castView(view, R.id.item_growth_get, "field 'itemGet'", ImageView.class);
    itemGetView = view;
    // Every listener forwards the tapped view, so onViewClicked tells the four sources apart by
    // view id; debouncing drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myConsultEmptyImg = Utils.findRequiredViewAsType(source, R.id.my_consult_empty_img, "field 'myConsultEmptyImg'", ImageView.class);
    target.itemGrowthWei = Utils.findRequiredViewAsType(source, R.id.item_growth_wei, "field 'itemGrowthWei'", TextView.class);
    target.itemGrowthWeis = Utils.findRequiredViewAsType(source, R.id.item_growth_weis, "field 'itemGrowthWeis'", RelativeLayout.class);
    // Counter labels for this form are item_jieduan_num, item_jianshu_num and, further down,
    // item_miaoshu_num.
    target.itemJieduanNum = Utils.findRequiredViewAsType(source, R.id.item_jieduan_num, "field 'itemJieduanNum'", TextView.class);
    target.itemJianshuNum = Utils.findRequiredViewAsType(source, R.id.item_jianshu_num, "field 'itemJianshuNum'", TextView.class);
    target.itemCheng = Utils.findRequiredViewAsType(source, R.id.item_cheng, "field 'itemCheng'", LinearLayout.class);
    target.itemYingji2 = Utils.findRequiredViewAsType(source, R.id.item_yingji2, "field 'itemYingji2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_growth_ti, "field 'item_growth_ti' and method 'onViewClicked'");
    target.item_growth_ti = Utils.castView(view, R.id.item_growth_ti, "field 'item_growth_ti'", TextView.class);
    item_growth_tiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.item_miaoshu_num = Utils.findRequiredViewAsType(source, R.id.item_miaoshu_num, "field 'item_miaoshu_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_conslor_detail_back, "field 'my_conslor_detail_back' and method 'onViewClicked'");
    target.my_conslor_detail_back = Utils.castView(view, R.id.my_conslor_detail_back, "field 'my_conslor_detail_back'", ImageView.class);
    my_conslor_detail_backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_consult_detail_share, "field 'myConsultDetailShare' and method 'onViewClicked'");
    target.myConsultDetailShare = Utils.castView(view, R.id.my_consult_detail_share, "field 'myConsultDetailShare'", ImageView.class);
    myConsultDetailShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyConsultGrowthActivity target = this.target;
    // A second unbind throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above fails on any later call.
    this.target = null;

    // Dropping these references keeps the activity from holding the form's views after unbind.
    target.itemGrowthTitle = null;
    target.itemGrowthTitles = null;
    target.itemGrowthSuqiu = null;
    target.itemMiaoshuTv = null;
    target.itemMiaoshuRealte = null;
    target.itemGrowthMubiao = null;
    target.aComment = null;
    target.itemYingji = null;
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
    target.itemScrrow = null;
    target.itemGrowthJieguo = null;
    target.itemTishi = null;
    target.itemLiebiao = null;
    target.itemGet = null;
    target.myConsultEmptyImg = null;
    target.itemGrowthWei = null;
    target.itemGrowthWeis = null;
    target.itemJieduanNum = null;
    target.itemJianshuNum = null;
    target.itemCheng = null;
    target.itemYingji2 = null;
    target.item_growth_ti = null;
    target.item_miaoshu_num = null;
    target.my_conslor_detail_back = null;
    target.myConsultDetailShare = null;

    // Dropping the listeners stops the views from calling back into the cleared target.
    itemGetView.setOnClickListener(null);
    // With the binder's own reference nulled as well, nothing in this binder still holds the view.
    itemGetView = null;
    item_growth_tiView.setOnClickListener(null);
    item_growth_tiView = null;
    my_conslor_detail_backView.setOnClickListener(null);
    my_conslor_detail_backView = null;
    myConsultDetailShareView.setOnClickListener(null);
    myConsultDetailShareView = null;
  }
}
