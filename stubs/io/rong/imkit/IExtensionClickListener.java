// Stand-in for RongCloud IMKit's IExtensionClickListener: what the input bar hands its sends to.
package io.rong.imkit;

import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedHashMap;

public interface IExtensionClickListener {
    void onSendToggleClick(View v, String text);

    void onImageResult(LinkedHashMap<String, Integer> selectedMedias, boolean origin);

    void onVoiceInputToggleTouch(View v, MotionEvent event);
}
