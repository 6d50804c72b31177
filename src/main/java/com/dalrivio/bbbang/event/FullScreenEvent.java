package com.dalrivio.bbbang.event;

public class FullScreenEvent {
    private boolean full;

    public boolean isFull() {
        return full;
    }
}
