/*
 * Connects a SearchActivity to its layout. The constructor looks up thirteen views by id and
 * stores each in a field of the activity. Five of those views also get debounced click listeners,
 * and all five forward to the activity's single onViewClicked method. The five clickable views are
 * kept in fields here so that unbind can detach their listeners later. Binding needs the
 * activity's content already set, and unbind may run once; a second call throws.
 */
package com.dalrivio.bbbang.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
     */
    private SearchActivity target;

    /**
     * These views are held only so unbind can clear their listeners. Each one is assigned in the
     * constructor right after it is cast.
     */
    private View view7f0a06c1;
    private View view7f0a10b1;
    private View view7f0a06c2;
    private View view7f0a10ae;
    private View view7f0a0c7a;

    public SearchActivity_ViewBinding(SearchActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set or
        // the required-view lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws an exception naming the quoted field when the id is absent
        // from the layout, so a renamed id breaks binding at once rather than leaving a null
        // field.
        target.etSearchTags = Utils.findRequiredViewAsType(source, R.id.et_search_tags, "field 'etSearchTags'", EditText.class);
        // Views that also get a click handler are fetched untyped first and then cast, so the same
        // View object can be stored in a holder field and given the listener.
        view = Utils.findRequiredView(source, R.id.iv_search_clean, "field 'ivSearchClean' and method 'onViewClicked'");
        target.ivSearchClean = Utils.castView(view, R.id.iv_search_clean, "field 'ivSearchClean'", ImageView.class);
        view7f0a06c1 = view;
        // DebouncingOnClickListener ignores repeat clicks in quick succession. Every handler calls
        // the same onViewClicked, so that method must tell the views apart by the View it
        // receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llSearchHistory = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'llSearchHistory'", LinearLayout.class);
        // The view with id tv_search_search fills the field tvSearchCancle and shares the same
        // onViewClicked handler.
        view = Utils.findRequiredView(source, R.id.tv_search_search, "field 'tvSearchCancle' and method 'onViewClicked'");
        target.tvSearchCancle = Utils.castView(view, R.id.tv_search_search, "field 'tvSearchCancle'", TextView.class);
        view7f0a10b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search_delete, "field 'ivSearchDelete' and method 'onViewClicked'");
        target.ivSearchDelete = Utils.castView(view, R.id.iv_search_delete, "field 'ivSearchDelete'", ImageView.class);
        view7f0a06c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etSearchFankui = Utils.findRequiredViewAsType(source, R.id.et_search_fankui, "field 'etSearchFankui'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_search_fankui, "field 'tvSearchFankui' and method 'onViewClicked'");
        target.tvSearchFankui = Utils.castView(view, R.id.tv_search_fankui, "field 'tvSearchFankui'", TextView.class);
        view7f0a10ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSearchTextNum = Utils.findRequiredViewAsType(source, R.id.tv_search_textnum, "field 'tvSearchTextNum'", TextView.class);
        target.idFlowlayoutHistory = Utils.findRequiredViewAsType(source, R.id.id_flowlayout_history, "field 'idFlowlayoutHistory'", TagFlowLayout.class);
        target.resycerSearch = Utils.findRequiredViewAsType(source, R.id.resycer_search, "field 'resycerSearch'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.rl_search_back, "field 'rlSearchBack' and method 'onViewClicked'");
        target.rlSearchBack = Utils.castView(view, R.id.rl_search_back, "field 'rlSearchBack'", RelativeLayout.class);
        view7f0a0c7a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.svSearchDefault = Utils.findRequiredViewAsType(source, R.id.sv_search_default, "field 'svSearchDefault'", ScrollView.class);
        target.llSearchEmpty = Utils.findRequiredViewAsType(source, R.id.ll_search_empty, "field 'llSearchEmpty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Takes the target and nulls it before anything else, so a second unbind throws instead of
        // clearing twice.
        SearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields drops its references to the old layout.
        target.etSearchTags = null;
        target.ivSearchClean = null;
        target.llSearchHistory = null;
        target.tvSearchCancle = null;
        target.ivSearchDelete = null;
        target.etSearchFankui = null;
        target.tvSearchFankui = null;
        target.tvSearchTextNum = null;
        target.idFlowlayoutHistory = null;
        target.resycerSearch = null;
        target.rlSearchBack = null;
        target.svSearchDefault = null;
        target.llSearchEmpty = null;

        // Removing the listeners means the anonymous handlers, which capture the activity, are no
        // longer held by the views.
        view7f0a06c1.setOnClickListener(null);
        view7f0a06c1 = null;
        view7f0a10b1.setOnClickListener(null);
        view7f0a10b1 = null;
        view7f0a06c2.setOnClickListener(null);
        view7f0a06c2 = null;
        view7f0a10ae.setOnClickListener(null);
        view7f0a10ae = null;
        view7f0a0c7a.setOnClickListener(null);
        view7f0a0c7a = null;
    }
}
