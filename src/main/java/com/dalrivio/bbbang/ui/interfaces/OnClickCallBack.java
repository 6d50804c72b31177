/*
 * Single-method callback with no arguments, invoked through click().
 */
package com.dalrivio.bbbang.ui.interfaces;

public interface OnClickCallBack {
    void click();
}
