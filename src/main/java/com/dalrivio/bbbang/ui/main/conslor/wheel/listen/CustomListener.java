package com.dalrivio.bbbang.ui.main.conslor.wheel.listen;

import android.view.View;

/**
 * Wires the buttons of a picker's custom layout; v is the inflated layout.
 */
public interface CustomListener {
    void customLayout(View v);
}
