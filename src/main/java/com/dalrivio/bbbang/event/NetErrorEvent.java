package com.dalrivio.bbbang.event;

/**
 * Carries a message string set at construction; no getter exposes it.
 */
public class NetErrorEvent {
    private String msg;

    public NetErrorEvent(String msg) {
        this.msg = msg;
    }
}
