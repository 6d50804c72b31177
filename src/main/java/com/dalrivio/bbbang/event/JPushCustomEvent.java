package com.dalrivio.bbbang.event;

/**
 * Pairs an extra string with an action string, both fixed at construction; the constructor takes
 * extra first.
 */
public class JPushCustomEvent {
    private String extra;
    private String action;

    public JPushCustomEvent(String extra, String action) {
        this.extra = extra;
        this.action = action;
    }

    public String getExtra() {
        return extra;
    }

    public String getAction() {
        return action;
    }
}
