// Stand-in for NewbieGuide (com.app.hubert.guide): a highlighted view (shown through a circular hole) with its guide layout.
package com.app.hubert.guide.model;

import android.view.View;

public class HighLight {

    private final View view;
    private final int padding;
    private final RelativeGuide relativeGuide;

    HighLight(View view, int padding, RelativeGuide relativeGuide) {
        this.view = view;
        this.padding = padding;
        this.relativeGuide = relativeGuide;
    }

    public View getView() {
        return view;
    }

    public int getPadding() {
        return padding;
    }

    public RelativeGuide getRelativeGuide() {
        return relativeGuide;
    }

    public enum Shape {
        CIRCLE
    }
}
