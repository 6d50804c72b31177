/*
 * Click callback that takes the clicked Android View, with the same signature as
 * View.OnClickListener.
 */
package com.dalrivio.bbbang.ui.interfaces;

import android.view.View;

public interface ViewClickListener {

    void onClick(View view);
}
