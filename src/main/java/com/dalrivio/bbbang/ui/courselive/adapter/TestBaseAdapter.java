/*
 * Generic contract for binding one typed data item to a view at a position.
 */
package com.dalrivio.bbbang.ui.courselive.adapter;

import android.view.View;

/**
 * 抽象公共Adapter接口
 */
public interface TestBaseAdapter<T> {
    void bindView(View view, int position, T data);//根据不同数据源，绑定不同的View
}
