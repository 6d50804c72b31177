// Stand-in for RongCloud IMKit 4.x (io.rong.imkit.actions): told when the multi-select bar shows or hides.
package io.rong.imkit.actions;

public interface OnMoreActionStateListener {
    void onShownMoreActionLayout();

    void onHiddenMoreActionLayout();
}
