// Stand-in for OPPO/HeyTap push (com.heytap.msp.push.mode): a pushed data message. Nothing is pushed here.
package com.heytap.msp.push.mode;

public class DataMessage {
    private String content;

    public String getContent() {
        return content;
    }
}
