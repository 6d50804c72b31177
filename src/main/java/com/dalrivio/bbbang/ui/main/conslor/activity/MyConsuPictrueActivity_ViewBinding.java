/*
 * Connects the activity's fields to its layout views and routes back-button clicks to
 * onViewClicked. unbind reverses this and may run only once; a second call throws
 * IllegalStateException.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class MyConsuPictrueActivity_ViewBinding implements Unbinder {
    private MyConsuPictrueActivity target;

    /**
     * Kept so unbind can detach the click listener after the target's field has been cleared.
     */
    private View view7f0a0878;

    public MyConsuPictrueActivity_ViewBinding(MyConsuPictrueActivity target) {
        // When no root view is given, view lookups start at the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MyConsuPictrueActivity_ViewBinding(final MyConsuPictrueActivity target, View source) {
        this.target = target;

        View view;
        target.my_pictrue_recycle = Utils.findRequiredViewAsType(source, R.id.my_pictrue_recycle, "field 'my_pictrue_recycle'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.my_conslor_detail_back, "field 'my_conslor_detail_back' and method 'onViewClicked'");
        target.my_conslor_detail_back = Utils.castView(view, R.id.my_conslor_detail_back, "field 'my_conslor_detail_back'", ImageView.class);
        view7f0a0878 = view;
        // The debouncing listener drops a rapid repeat click before forwarding to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.page_none = Utils.findRequiredViewAsType(source, R.id.search_image_none, "field 'page_none'", ImageView.class);
    }

    @Override
    public void unbind() {
        MyConsuPictrueActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.my_pictrue_recycle = null;
        target.my_conslor_detail_back = null;
        target.page_none = null;

        view7f0a0878.setOnClickListener(null);
        view7f0a0878 = null;
    }
}
