/*
 * Connects MyConsultThreedaysActivity's annotated fields to the views with matching ids under a
 * root view. It routes clicks on the back and submit views to onViewClicked through debouncing
 * listeners. unbind nulls every field and removes both listeners. A second call to unbind throws,
 * because the target reference is cleared on the first call.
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

public class MyConsultThreedaysActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private MyConsultThreedaysActivity target;

    /**
     * Kept only so unbind can remove the click listeners it set.
     */
    private View myConslorDetailBackView;
    private View itemThreTiView;

    public MyConsultThreedaysActivity_ViewBinding(MyConsultThreedaysActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set; the
        // activity calls setView before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public MyConsultThreedaysActivity_ViewBinding(final MyConsultThreedaysActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout; the description string is used in that
        // error message.
        view = Utils.findRequiredView(source, R.id.my_conslor_detail_back, "field 'myConslorDetailBack' and method 'onViewClicked'");
        target.myConslorDetailBack = Utils.castView(view, R.id.my_conslor_detail_back, "field 'myConslorDetailBack'", ImageView.class);
        myConslorDetailBackView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap on submit reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Finds and casts in one step; a view of the wrong type causes an exception instead of a
        // later ClassCastException.
        target.itemJiben = Utils.findRequiredViewAsType(source, R.id.item_jiben, "field 'itemJiben'", EditText.class);
        target.itemSuqui = Utils.findRequiredViewAsType(source, R.id.item_suqui, "field 'itemSuqui'", EditText.class);
        target.itemMubiao = Utils.findRequiredViewAsType(source, R.id.item_mubiao, "field 'itemMubiao'", EditText.class);
        target.itemZongjie = Utils.findRequiredViewAsType(source, R.id.item_zongjie, "field 'itemZongjie'", EditText.class);
        target.itemZongjies = Utils.findRequiredViewAsType(source, R.id.item_zongjies, "field 'itemZongjies'", EditText.class);
        view = Utils.findRequiredView(source, R.id.item_thre_ti, "field 'itemThreTi' and method 'onViewClicked'");
        target.itemThreTi = Utils.castView(view, R.id.item_thre_ti, "field 'itemThreTi'", TextView.class);
        itemThreTiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.itemJianshuNum = Utils.findRequiredViewAsType(source, R.id.item_jianshu_num, "field 'itemJianshuNum'", TextView.class);
        target.item_miaoshu_num = Utils.findRequiredViewAsType(source, R.id.item_miaoshu_num, "field 'item_miaoshu_num'", TextView.class);
        target.itemMubiaoNum = Utils.findRequiredViewAsType(source, R.id.item_mubiao_num, "field 'itemMubiaoNum'", TextView.class);
        target.itemJieduanNum = Utils.findRequiredViewAsType(source, R.id.item_jieduan_num, "field 'itemJieduanNum'", TextView.class);
        target.itemGongjuNum = Utils.findRequiredViewAsType(source, R.id.item_gongju_num, "field 'itemGongjuNum'", TextView.class);
        target.myConsultEmptyImg = Utils.findRequiredViewAsType(source, R.id.my_consult_empty_img, "field 'myConsultEmptyImg'", ImageView.class);
        target.itemTishi = Utils.findRequiredViewAsType(source, R.id.item_tishi, "field 'itemTishi'", TextView.class);
        target.itemLiebiao = Utils.findRequiredViewAsType(source, R.id.item_liebiao, "field 'itemLiebiao'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Local copy so the fields can still be cleared after this.target is nulled.
        MyConsultThreedaysActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.myConslorDetailBack = null;
        target.itemJiben = null;
        target.itemSuqui = null;
        target.itemMubiao = null;
        target.itemZongjie = null;
        target.itemZongjies = null;
        target.itemThreTi = null;
        target.itemJianshuNum = null;
        target.item_miaoshu_num = null;
        target.itemMubiaoNum = null;
        target.itemJieduanNum = null;
        target.itemGongjuNum = null;
        target.myConsultEmptyImg = null;
        target.itemTishi = null;
        target.itemLiebiao = null;

        // Removing the listeners stops the views from keeping a reference to the activity.
        myConslorDetailBackView.setOnClickListener(null);
        myConslorDetailBackView = null;
        itemThreTiView.setOnClickListener(null);
        itemThreTiView = null;
    }
}
