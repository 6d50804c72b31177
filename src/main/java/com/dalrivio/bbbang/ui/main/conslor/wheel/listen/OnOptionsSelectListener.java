package com.dalrivio.bbbang.ui.main.conslor.wheel.listen;

import android.view.View;

/**
 * Receives the wheel positions when OptionsPickerView.returnData is called; a wheel that is not
 * shown reports 0.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
