/*
 * Binds the leave-growth form's views onto the activity's fields and routes two clickable views to
 * the activity's onViewClicked, then undoes all of it in unbind. The constructor looks up each id
 * under a root view and stores the result in the matching field of the target. Views with click
 * handlers are also kept in this object so that unbind can detach their listeners later. The
 * constructor must run before unbind, and unbind may run only once, because the cleared target
 * makes a second call throw.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class MyConsultJieduanGrowthActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are being filled; it stays non-null until unbind runs, and the
     * null check in unbind relies on that.
     */
    private MyConsultJieduanGrowthActivity target;

    /**
     * Kept only so that unbind can remove the click listener from this view.
     */
    private View view7f0a0878;

    /**
     * Kept for the same reason, for the second clickable view.
     */
    private View view7f0a05d5;

    /**
     * Searches the whole window through its decor view, so the activity's layout must already be
     * set before this runs or the required lookups cannot find their views.
     */
    public MyConsultJieduanGrowthActivity_ViewBinding(MyConsultJieduanGrowthActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyConsultJieduanGrowthActivity_ViewBinding(final MyConsultJieduanGrowthActivity target,
            View source) {
        this.target = target;

        View view;
        // Throws if the id is absent from the tree; the description string only names the field
        // and method in that error message.
        view = Utils.findRequiredView(source, R.id.my_conslor_detail_back, "field 'myConslorDetailBack' and method 'onViewClicked'");
        target.myConslorDetailBack = Utils.castView(view, R.id.my_conslor_detail_back, "field 'myConslorDetailBack'", ImageView.class);
        view7f0a0878 = view;
        // The debouncing listener suppresses rapid repeated clicks before they reach the
        // activity's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each lookup both finds and casts, so a layout widget of the wrong class fails here
        // instead of later at first use.
        target.myConsultDetailTitle = Utils.findRequiredViewAsType(source, R.id.my_consult_detail_title, "field 'myConsultDetailTitle'", TextView.class);
        target.myConsultEmptyImg = Utils.findRequiredViewAsType(source, R.id.my_consult_empty_img, "field 'myConsultEmptyImg'", ImageView.class);
        target.itemTishi = Utils.findRequiredViewAsType(source, R.id.item_tishi, "field 'itemTishi'", TextView.class);
        target.itemLaifang = Utils.findRequiredViewAsType(source, R.id.item_laifang, "field 'itemLaifang'", TextView.class);
        target.itemShichang = Utils.findRequiredViewAsType(source, R.id.item_shichang, "field 'itemShichang'", TextView.class);
        target.itemYouxiaoqi = Utils.findRequiredViewAsType(source, R.id.item_youxiaoqi, "field 'itemYouxiaoqi'", TextView.class);
        target.itemGrowthSuqiu = Utils.findRequiredViewAsType(source, R.id.item_growth_suqiu, "field 'itemGrowthSuqiu'", EditText.class);
        target.itemGrowthMubiao = Utils.findRequiredViewAsType(source, R.id.item_growth_mubiao, "field 'itemGrowthMubiao'", EditText.class);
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
        target.itemLiebiao = Utils.findRequiredViewAsType(source, R.id.item_liebiao, "field 'itemLiebiao'", LinearLayout.class);
        // Shares the same onViewClicked handler as the back view, so the activity has to tell the
        // two apart by view id.
        view = Utils.findRequiredView(source, R.id.item_plan_ti, "field 'itemPlanTi' and method 'onViewClicked'");
        target.itemPlanTi = Utils.castView(view, R.id.item_plan_ti, "field 'itemPlanTi'", TextView.class);
        view7f0a05d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MyConsultJieduanGrowthActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is dropped from this object before its fields are nulled, so the binding no
        // longer holds on to the activity.
        this.target = null;

        target.myConslorDetailBack = null;
        target.myConsultDetailTitle = null;
        target.myConsultEmptyImg = null;
        target.itemTishi = null;
        target.itemLaifang = null;
        target.itemShichang = null;
        target.itemYouxiaoqi = null;
        target.itemGrowthSuqiu = null;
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
        target.itemLiebiao = null;
        target.itemPlanTi = null;

        // The anonymous listeners capture the target, so they are removed to stop the views from
        // keeping the activity reachable.
        view7f0a0878.setOnClickListener(null);
        view7f0a0878 = null;
        view7f0a05d5.setOnClickListener(null);
        view7f0a05d5 = null;
    }
}
