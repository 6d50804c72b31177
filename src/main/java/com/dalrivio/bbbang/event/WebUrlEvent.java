/*
 * Holds a type and two key strings set at construction, with no null checks; type and key1 have
 * getters.
 */
package com.dalrivio.bbbang.event;

public class WebUrlEvent {
    private String type;
    private String key1;
    private String key2;

    public WebUrlEvent(String type, String key1, String key2) {
        this.type = type;
        this.key1 = key1;
        this.key2 = key2;
    }

    public String getType() {
        return type;
    }

    public String getKey1() {
        return key1;
    }
}
