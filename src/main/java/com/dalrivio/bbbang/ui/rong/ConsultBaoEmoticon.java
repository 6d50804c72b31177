/*
 * Adds a custom tab to the RongIM emoticon panel. The tab shows a fixed mipmap icon, and its page
 * is a five-column grid of drawables listed in the array resource rc_consume_emoio, displayed
 * through NewsAdapter. Each page request builds a fresh view and replaces the stored adapter.
 */
package com.dalrivio.bbbang.ui.rong;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.conslor.adapter.NewsAdapter;

import io.rong.imkit.emoticon.IEmoticonTab;

import java.util.ArrayList;
import java.util.List;

public class ConsultBaoEmoticon implements IEmoticonTab {
    /**
     * Holds the adapter of the page built most recently; every initView call overwrites it.
     */
    NewsAdapter adapter;

    @Override
    public Drawable obtainTabDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.mipmap.consult_repay_icon_img);
    }

    @Override
    public View obtainTabPager(Context context) {
        return initView(context);
    }

    @Override
    public void onTableSelected(int i) {

    }

    public View initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_emoji, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        List<Integer> data = new ArrayList<>();
        // The array is looked up by name at run time. If no array has that name, getIdentifier
        // returns 0 and obtainTypedArray throws Resources.NotFoundException.
        TypedArray array = context.getResources().obtainTypedArray(context.getResources().getIdentifier("rc_consume_emoio", "array", context.getPackageName()));
        // The pre-increment from -1 visits 0 through length-1; for three entries that is indices
        // 0, 1 and 2. An entry that is not a resource reference is stored as -1.
        for (int i = -1; ++i < array.length(); ) {
            data.add(array.getResourceId(i, -1));
        }
        // The TypedArray is recycled only after all ids have been copied into data.
        array.recycle();
        adapter = new NewsAdapter(data);
        recyclerView.setAdapter(adapter);
        return view;
    }


}
