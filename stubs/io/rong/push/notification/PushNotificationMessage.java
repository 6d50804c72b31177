// Stand-in for RongCloud push 2.x-4.x (io.rong.push.notification): the data of one push notification.
package io.rong.push.notification;

public class PushNotificationMessage {
    private String targetId;
    private String objectName;
    private String pushData;

    public String getTargetId() {
        return targetId;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getPushData() {
        return pushData;
    }
}
