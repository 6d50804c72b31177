/*
 * Callbacks for a tap on an item, with its view and position, and for a delete request at a
 * position.
 */
package com.dalrivio.bbbang.ui.coursedown;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);

    void onDeleteClick(int position);
}
