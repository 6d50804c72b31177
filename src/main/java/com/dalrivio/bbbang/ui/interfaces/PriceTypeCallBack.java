/*
 * Callback that passes an integer price type to showType.
 */
package com.dalrivio.bbbang.ui.interfaces;

public interface PriceTypeCallBack {
    void showType(int type);
}
