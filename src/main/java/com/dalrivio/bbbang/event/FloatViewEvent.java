package com.dalrivio.bbbang.event;

/**
 * Carries a show flag that nothing in this class sets, so it stays false.
 */
public class FloatViewEvent {
    private boolean ishowFloatView;

    public boolean isIshowFloatView() {
        return ishowFloatView;
    }
}
