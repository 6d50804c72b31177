// Stand-in for NewbieGuide (com.app.hubert.guide): shows the guide pages one by one over the activity's content; a tap goes to the next page, after the last the guide is removed.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;

import java.util.List;

public class Controller {

    private final Activity activity;
    private final List<GuidePage> pages;
    private final boolean alwaysShow;
    private final String label;
    private final OnGuideChangedListener listener;
    private GuideLayout overlay;
    private int index;

    Controller(Builder builder) {
        activity = builder.activity;
        pages = builder.pages;
        alwaysShow = builder.alwaysShow;
        label = String.valueOf(builder.label);
        listener = builder.listener;
    }

    private SharedPreferences shownLabels() {
        return activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
    }

    public void show() {
        if (pages.isEmpty() || overlay != null || (!alwaysShow && shownLabels().getBoolean(label, false))) {
            return;
        }
        index = 0;
        showPage();
        if (listener != null) {
            listener.onShowed(this);
        }
    }

    private void showPage() {
        overlay = new GuideLayout(activity, pages.get(index));
        overlay.setOnClickListener(v -> {
            if (index + 1 < pages.size()) {
                removeOverlay();
                index++;
                showPage();
            } else {
                remove();
            }
        });
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void removeOverlay() {
        if (overlay != null && overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        overlay = null;
    }

    public void remove() {
        if (overlay == null) {
            return;
        }
        removeOverlay();
        shownLabels().edit().putBoolean(label, true).apply();
        if (listener != null) {
            listener.onRemoved(this);
        }
    }
}
