package com.dalrivio.bbbang.ui.main.conslor.trtcaudiocall.floatwindow;

/**
 * Name and avatar of the other party of the current call, shown in the call dialog. Callers pass
 * name, avatar, user id in this order.
 */
public class AudioCallUserinfo {
    public final String name;
    public final String avatar;
    public final String userId;

    public AudioCallUserinfo(String name, String avatar, String userId) {
        this.name = name;
        this.avatar = avatar;
        this.userId = userId;
    }
}
