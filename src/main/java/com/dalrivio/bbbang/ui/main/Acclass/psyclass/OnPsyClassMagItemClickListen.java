/*
 * Single-method callback that reports a chosen course item by its int index.
 */
package com.dalrivio.bbbang.ui.main.Acclass.psyclass;

/**
 * Activity点击左右推进课程的方法
 */
public interface OnPsyClassMagItemClickListen {
    public void onMagItemClickListen(int index);
}
