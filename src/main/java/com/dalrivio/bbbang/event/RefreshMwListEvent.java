/*
 * Holds one item position, set at construction; no range is checked.
 */
package com.dalrivio.bbbang.event;

public class RefreshMwListEvent {
    private int itemPosition;

    public RefreshMwListEvent(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    public int getItemPosition() {
        return itemPosition;
    }
}
