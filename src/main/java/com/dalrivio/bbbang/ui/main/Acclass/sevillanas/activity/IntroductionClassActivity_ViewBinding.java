/*
 * Binds the views of IntroductionClassActivity's layout into the activity's fields using
 * ButterKnife helpers. Clicks on six of those views go to the activity's single onClick method.
 * The constructor needs a view tree that already holds every id, because each lookup is required
 * and fails when an id is missing. The six clickable views are also kept in this object's own
 * fields so that unbind can detach their listeners. unbind clears both the activity's fields and
 * those references, and it can run only once.
 */
package com.dalrivio.bbbang.ui.main.Acclass.sevillanas.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.view.MyNestedScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntroductionClassActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets this to null, which is how a second unbind call is
     * detected.
     */
    private IntroductionClassActivity target;

    /**
     * These clickable views are held here only so that unbind can remove their listeners. The
     * activity's own fields are cleared separately.
     */
    private View psyIntrotducBackView;
    private View psyIntrotducShareView;
    private View psyIntroductDetailView;
    private View psyIntroductTryView;
    private View psyIntroducrKefuLineView;
    private View psyIntroducrBuyLineView;

    public IntroductionClassActivity_ViewBinding(IntroductionClassActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    public IntroductionClassActivity_ViewBinding(final IntroductionClassActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, and the description string names the
        // field and method in that error. The cast that follows also fails if the view is not an
        // ImageView.
        view = Utils.findRequiredView(source, R.id.psy_introtduc_back, "field 'psyIntrotducBack' and method 'onClick'");
        target.psyIntrotducBack = Utils.castView(view, R.id.psy_introtduc_back, "field 'psyIntrotducBack'", ImageView.class);
        psyIntrotducBackView = view;
        // DebouncingOnClickListener collapses rapid repeated taps, so a double tap reaches onClick
        // once. All six listeners call the same target.onClick, which must tell the views apart by
        // the View it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.psy_introtduc_share, "field 'psyIntrotducShare' and method 'onClick'");
        target.psyIntrotducShare = Utils.castView(view, R.id.psy_introtduc_share, "field 'psyIntrotducShare'", ImageView.class);
        psyIntrotducShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without click handling are looked up and cast in one call and are not stored here,
        // because unbind has no listener to remove from them.
        target.psyIntroductViewpager = Utils.findRequiredViewAsType(source, R.id.psy_introduct_viewpager, "field 'psyIntroductViewpager'", ViewPager.class);
        target.psyIntroductNestedview = Utils.findRequiredViewAsType(source, R.id.psy_introduct_nestedview, "field 'psyIntroductNestedview'", MyNestedScrollView.class);
        target.psyIntroductHeadfigure = Utils.findRequiredViewAsType(source, R.id.psy_introduct_headfigure, "field 'psyIntroductHeadfigure'", ImageView.class);
        target.psyIntroductRefresh = Utils.findRequiredViewAsType(source, R.id.psy_introduct_refresh, "field 'psyIntroductRefresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.psy_introduct_detail, "field 'psyIntroductDetail' and method 'onClick'");
        target.psyIntroductDetail = Utils.castView(view, R.id.psy_introduct_detail, "field 'psyIntroductDetail'", TextView.class);
        psyIntroductDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.psy_introduct_try, "field 'psyIntroductTry' and method 'onClick'");
        target.psyIntroductTry = Utils.castView(view, R.id.psy_introduct_try, "field 'psyIntroductTry'", TextView.class);
        psyIntroductTryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Kept as a plain View with no cast, so any view type under this id is accepted.
        target.psyIntroductView = Utils.findRequiredView(source, R.id.psy_introduct_view, "field 'psyIntroductView'");
        view = Utils.findRequiredView(source, R.id.psy_introducr_kefu_line, "field 'psyIntroducrKefuLine' and method 'onClick'");
        target.psyIntroducrKefuLine = Utils.castView(view, R.id.psy_introducr_kefu_line, "field 'psyIntroducrKefuLine'", LinearLayout.class);
        psyIntroducrKefuLineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.psy_introducr_buy_line, "field 'psyIntroducrBuyLine' and method 'onClick'");
        target.psyIntroducrBuyLine = Utils.castView(view, R.id.psy_introducr_buy_line, "field 'psyIntroducrBuyLine'", LinearLayout.class);
        psyIntroducrBuyLineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.psyIntroducrBuyTv = Utils.findRequiredViewAsType(source, R.id.psy_introducr_buy_tv, "field 'psyIntroducrBuyTv'", TextView.class);
    }

    @Override
    public void unbind() {
        IntroductionClassActivity target = this.target;
        // A second call finds target already null and fails instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops all twelve of the activity's bound-view references, so any later use of them sees
        // null.
        target.psyIntrotducBack = null;
        target.psyIntrotducShare = null;
        target.psyIntroductViewpager = null;
        target.psyIntroductNestedview = null;
        target.psyIntroductHeadfigure = null;
        target.psyIntroductRefresh = null;
        target.psyIntroductDetail = null;
        target.psyIntroductTry = null;
        target.psyIntroductView = null;
        target.psyIntroducrKefuLine = null;
        target.psyIntroducrBuyLine = null;
        target.psyIntroducrBuyTv = null;

        // Removing each listener means a click arriving after unbind no longer reaches the
        // activity's onClick.
        psyIntrotducBackView.setOnClickListener(null);
        psyIntrotducBackView = null;
        psyIntrotducShareView.setOnClickListener(null);
        psyIntrotducShareView = null;
        psyIntroductDetailView.setOnClickListener(null);
        psyIntroductDetailView = null;
        psyIntroductTryView.setOnClickListener(null);
        psyIntroductTryView = null;
        psyIntroducrKefuLineView.setOnClickListener(null);
        psyIntroducrKefuLineView = null;
        psyIntroducrBuyLineView.setOnClickListener(null);
        psyIntroducrBuyLineView = null;
    }
}
