/*
 * Holds one int post state, set at construction and only read afterwards.
 */
package com.dalrivio.bbbang.event;

public class PostingEvent {
    private int postState;

    public PostingEvent(int postState) {
        this.postState = postState;
    }

    public int getPostState() {
        return postState;
    }
}
