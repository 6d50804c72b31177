/*
 * Binds a HomeFragment's views into its fields and wires their click handlers, then undoes both on
 * unbind. The constructor finds each required view by id, casting where the field has a specific
 * type, and attaches debouncing click listeners. These forward to the fragment's onViewClicked, or
 * to onClick for the root view itself. Each view given a listener is kept in a field here so
 * unbind can detach it, and unbind throws if called a second time.
 */
package com.dalrivio.bbbang.ui.main.fragment;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 主页
 */
public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by the first unbind; that null is what makes a second unbind throw.
     */
    private HomeFragment target;

    /**
     * These views are held only so unbind can remove the listeners attached in the constructor.
     */
    private View viewSource;
    private View tvMainSearchView;
    private View ivMainMessageView;
    private View homeEmptyLineView;
    private View ivMainSigninView;

    /**
     * The required lookups throw if an id is missing from source, so the layout must contain every
     * id used here; the quoted descriptions name the field or method in that error.
     */
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        target.tvNonet = Utils.findRequiredViewAsType(source, R.id.tv_base_nonet, "field 'tvNonet'", TextView.class);
        target.rlNonet = Utils.findRequiredViewAsType(source, R.id.frame_base_nonet, "field 'rlNonet'", RelativeLayout.class);
        target.recycleMain = Utils.findRequiredViewAsType(source, R.id.recycle_main, "field 'recycleMain'", RecyclerView.class);
        target.refreshMain = Utils.findRequiredViewAsType(source, R.id.refresh_main, "field 'refreshMain'", SmartRefreshLayout.class);
        target.mainUfoImg = Utils.findRequiredViewAsType(source, R.id.main_ufo_img, "field 'mainUfoImg'", ImageView.class);

        target.homeSearchContent = Utils.findRequiredViewAsType(source, R.id.home_search_Content, "field 'homeSearchContent'", TextView.class);

        // One lookup serves both the typed field and the click listener; castView checks that the
        // found view really is a LinearLayout.
        view = Utils.findRequiredView(source, R.id.home_empty_line, "field 'homeEmptyLine' and method 'onViewClicked'");
        target.homeEmptyLine = Utils.castView(view, R.id.home_empty_line, "field 'homeEmptyLine'", LinearLayout.class);
        homeEmptyLineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_main_signin, "field 'ivMainSignin' and method 'onViewClicked'");
        target.ivMainSignin = Utils.castView(view, R.id.iv_main_signin, "field 'ivMainSignin'", ImageView.class);
        ivMainSigninView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The root view's listener calls onClick() with no argument, unlike the child views, which
        // pass themselves to onViewClicked.
        viewSource = source;
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });

        // The search and message views get no field on the fragment; they are looked up only to
        // carry click listeners.
        view = Utils.findRequiredView(source, R.id.tv_main_search, "method 'onViewClicked'");
        tvMainSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_main_message, "method 'onViewClicked'");
        ivMainMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // Checked before anything is cleared, so a repeated call fails fast instead of touching
        // the already nulled listener views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNonet = null;
        target.rlNonet = null;
        target.recycleMain = null;
        target.refreshMain = null;
        target.mainUfoImg = null;

        target.homeSearchContent = null;

        target.homeEmptyLine = null;
        target.ivMainSignin = null;

        // Removing each listener drops the anonymous listener, which holds the fragment as target,
        // from views that may outlive this binding.
        homeEmptyLineView.setOnClickListener(null);
        homeEmptyLineView = null;
        ivMainSigninView.setOnClickListener(null);
        ivMainSigninView = null;

        viewSource.setOnClickListener(null);
        viewSource = null;
        tvMainSearchView.setOnClickListener(null);
        tvMainSearchView = null;
        ivMainMessageView.setOnClickListener(null);
        ivMainMessageView = null;
    }
}
