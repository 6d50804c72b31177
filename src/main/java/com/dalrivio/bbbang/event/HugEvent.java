package com.dalrivio.bbbang.event;

/**
 * Carries an int show value fixed at construction and read through getIsshow().
 */
public class HugEvent {
    private int isshow;

    public HugEvent(int isshow) {
        this.isshow = isshow;
    }

    public int getIsshow() {
        return isshow;
    }
}
