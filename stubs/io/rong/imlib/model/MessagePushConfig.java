// Stand-in for RongCloud IMLib 4.x (io.rong.imlib.model): push text and data attached to an outgoing message.
package io.rong.imlib.model;

public class MessagePushConfig {
    private String pushContent;
    private String pushData;

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    public void setPushData(String pushData) {
        this.pushData = pushData;
    }
}
