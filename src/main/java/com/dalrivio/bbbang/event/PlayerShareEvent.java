package com.dalrivio.bbbang.event;

/**
 * Either constructor sets a channel or the share-popup flag, and the one not given keeps its
 * default, 0 or false.
 */
public class PlayerShareEvent {
    private int channel;
    private boolean showSharePop;

    public PlayerShareEvent(int channel) {
        this.channel = channel;
    }

    public PlayerShareEvent(boolean showSharePop) {
        this.showSharePop = showSharePop;
    }

    public int getChannel() {
        return channel;
    }

    public boolean isShowSharePop() {
        return showSharePop;
    }
}
