package com.dalrivio.bbbang.event;

/** Posted when the user data or the download red dot changes. */
public class UpdataUserEvent {
    public boolean isShowRed;
}
