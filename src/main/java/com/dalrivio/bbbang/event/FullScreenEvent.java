package com.dalrivio.bbbang.event;

/**
 * Carries a single full-screen flag, set once at construction.
 */
public class FullScreenEvent {
    private boolean full;

    public FullScreenEvent(boolean full) {
        this.full = full;
    }

    public boolean isFull() {
        return full;
    }
}
