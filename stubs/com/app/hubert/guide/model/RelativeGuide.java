// Stand-in for NewbieGuide (com.app.hubert.guide): a guide layout placed beside its highlight (Gravity.LEFT, RIGHT, TOP or BOTTOM).
package com.app.hubert.guide.model;

public class RelativeGuide {

    private final int layoutRes;
    private final int gravity;

    public RelativeGuide(int layoutRes, int gravity) {
        this.layoutRes = layoutRes;
        this.gravity = gravity;
    }

    public int getLayoutRes() {
        return layoutRes;
    }

    public int getGravity() {
        return gravity;
    }
}
