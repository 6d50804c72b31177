/*
 * Holds one int id, set at construction and only read afterwards.
 */
package com.dalrivio.bbbang.event;

public class PsyCourseEvent {
    private int id;

    public PsyCourseEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
