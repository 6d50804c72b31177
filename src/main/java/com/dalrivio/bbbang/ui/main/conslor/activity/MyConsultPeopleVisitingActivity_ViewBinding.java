/*
 * Connects the activity's view fields to the matching views in its layout and routes taps on the
 * back icon, the more-info row and the measurement row to the activity's onClick. The constructor
 * looks up each id under the given root view, checks its type and stores it on the target. It also
 * keeps the three clickable views itself. unbind undoes all of this exactly once: it clears the
 * activity's fields, detaches the three listeners, and rejects any later call.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.view.CircleImageView;

public class MyConsultPeopleVisitingActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind. A null value marks the bindings as already cleared.
     */
    private MyConsultPeopleVisitingActivity target;

    /**
     * Kept here so unbind can still detach the listeners after it has nulled the matching fields
     * on the activity.
     */
    private View itemBaskView;
    private View itemGengduoRlView;
    private View itemCeliaongRlView;

    /**
     * Uses the window's decor view as the lookup root, so the activity's layout must already be
     * set. For this reason the activity binds only after setView.
     */
    public MyConsultPeopleVisitingActivity_ViewBinding(MyConsultPeopleVisitingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyConsultPeopleVisitingActivity_ViewBinding(final MyConsultPeopleVisitingActivity target,
                                                       View source) {
        this.target = target;

        View view;
        // Fails with an error containing this description if the layout has no such id. The text
        // names both the field and the method because this view fills a field and also forwards
        // taps.
        view = Utils.findRequiredView(source, R.id.item_bask, "field 'itemBask' and method 'onClick'");
        // Checks that the found view is an ImageView before storing it, and reports the field name
        // if it is not.
        target.itemBask = Utils.castView(view, R.id.item_bask, "field 'itemBask'", ImageView.class);
        itemBaskView = view;
        // ButterKnife's debouncing listener filters rapid repeat taps before doClick forwards the
        // view to onClick. onClick then tells the three views apart by their ids.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Lookup and type check in one call, used for the views that only fill fields and take no
        // taps.
        target.itemVisingImg = Utils.findRequiredViewAsType(source, R.id.item_vising_img, "field 'itemVisingImg'", CircleImageView.class);
        target.itemTitleName = Utils.findRequiredViewAsType(source, R.id.item_title_name, "field 'itemTitleName'", TextView.class);
        target.itemToubu = Utils.findRequiredViewAsType(source, R.id.item_toubu, "field 'itemToubu'", RelativeLayout.class);
        target.itemNameTv = Utils.findRequiredViewAsType(source, R.id.item_name_tv, "field 'itemNameTv'", TextView.class);
        target.itemNameRl = Utils.findRequiredViewAsType(source, R.id.item_name_rl, "field 'itemNameRl'", RelativeLayout.class);
        target.itemSeasTv = Utils.findRequiredViewAsType(source, R.id.item_seas_tv, "field 'itemSeasTv'", TextView.class);
        target.itemSeasRl = Utils.findRequiredViewAsType(source, R.id.item_seas_rl, "field 'itemSeasRl'", RelativeLayout.class);
        target.itemAgeTv = Utils.findRequiredViewAsType(source, R.id.item_age_tv, "field 'itemAgeTv'", TextView.class);
        target.itemAgeRl = Utils.findRequiredViewAsType(source, R.id.item_age_rl, "field 'itemAgeRl'", RelativeLayout.class);
        target.itemXueliTv = Utils.findRequiredViewAsType(source, R.id.item_xueli_tv, "field 'itemXueliTv'", TextView.class);
        target.itemXueliRl = Utils.findRequiredViewAsType(source, R.id.item_xueli_rl, "field 'itemXueliRl'", RelativeLayout.class);
        target.itemZhiyeTv = Utils.findRequiredViewAsType(source, R.id.item_zhiye_tv, "field 'itemZhiyeTv'", TextView.class);
        target.itemZhiyeRl = Utils.findRequiredViewAsType(source, R.id.item_zhiye_rl, "field 'itemZhiyeRl'", RelativeLayout.class);
        target.itemShouruTv = Utils.findRequiredViewAsType(source, R.id.item_shouru_tv, "field 'itemShouruTv'", TextView.class);
        target.itemShouruRl = Utils.findRequiredViewAsType(source, R.id.item_shouru_rl, "field 'itemShouruRl'", RelativeLayout.class);
        target.itemHunyinTv = Utils.findRequiredViewAsType(source, R.id.item_hunyin_tv, "field 'itemHunyinTv'", TextView.class);
        target.itemHunyinRl = Utils.findRequiredViewAsType(source, R.id.item_hunyin_rl, "field 'itemHunyinRl'", RelativeLayout.class);
        target.itemQingganTv = Utils.findRequiredViewAsType(source, R.id.item_qinggan_tv, "field 'itemQingganTv'", TextView.class);
        target.itemQingganRl = Utils.findRequiredViewAsType(source, R.id.item_qinggan_rl, "field 'itemQingganRl'", RelativeLayout.class);
        target.itemShengyuTv = Utils.findRequiredViewAsType(source, R.id.item_shengyu_tv, "field 'itemShengyuTv'", TextView.class);
        target.itemShengyuRl = Utils.findRequiredViewAsType(source, R.id.item_shengyu_rl, "field 'itemShengyuRl'", RelativeLayout.class);
        target.itemDiquTv = Utils.findRequiredViewAsType(source, R.id.item_diqu_tv, "field 'itemDiquTv'", TextView.class);
        target.itemDiquRl = Utils.findRequiredViewAsType(source, R.id.item_diqu_rl, "field 'itemDiquRl'", RelativeLayout.class);
        // Same pattern as the back icon: this view is both stored in a field and wired to onClick.
        view = Utils.findRequiredView(source, R.id.item_gengduo_rl, "field 'itemGengduoRl' and method 'onClick'");
        target.itemGengduoRl = Utils.castView(view, R.id.item_gengduo_rl, "field 'itemGengduoRl'", RelativeLayout.class);
        itemGengduoRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Third and last clickable view. Its taps reach the same onClick and are handled by the
        // measurement-row branch.
        view = Utils.findRequiredView(source, R.id.item_celiaong_rl, "field 'itemCeliaongRl' and method 'onClick'");
        target.itemCeliaongRl = Utils.castView(view, R.id.item_celiaong_rl, "field 'itemCeliaongRl'", RelativeLayout.class);
        itemCeliaongRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyConsultPeopleVisitingActivity target = this.target;
        // A second call to unbind fails here, because the first call left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Marked as cleared before anything else is released.
        this.target = null;

        // Releases the activity's references to its views. Any code that touches these fields
        // after unbind meets null.
        target.itemBask = null;
        target.itemVisingImg = null;
        target.itemTitleName = null;
        target.itemToubu = null;
        target.itemNameTv = null;
        target.itemNameRl = null;
        target.itemSeasTv = null;
        target.itemSeasRl = null;
        target.itemAgeTv = null;
        target.itemAgeRl = null;
        target.itemXueliTv = null;
        target.itemXueliRl = null;
        target.itemZhiyeTv = null;
        target.itemZhiyeRl = null;
        target.itemShouruTv = null;
        target.itemShouruRl = null;
        target.itemHunyinTv = null;
        target.itemHunyinRl = null;
        target.itemQingganTv = null;
        target.itemQingganRl = null;
        target.itemShengyuTv = null;
        target.itemShengyuRl = null;
        target.itemDiquTv = null;
        target.itemDiquRl = null;
        target.itemGengduoRl = null;
        target.itemCeliaongRl = null;

        // Detaches the listeners so these views can no longer call onClick on an activity whose
        // fields have been cleared.
        itemBaskView.setOnClickListener(null);
        itemBaskView = null;
        itemGengduoRlView.setOnClickListener(null);
        itemGengduoRlView = null;
        itemCeliaongRlView.setOnClickListener(null);
        itemCeliaongRlView = null;
    }
}
