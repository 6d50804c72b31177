/*
 * Carries a download id set after construction; there is no getter for it.
 */
package com.dalrivio.bbbang.event;

public class DownloadStartEvent {
    private int id;

    public void setId(int id) {
        this.id = id;
    }
}
