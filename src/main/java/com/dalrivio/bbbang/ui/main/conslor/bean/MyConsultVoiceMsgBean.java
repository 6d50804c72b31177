/*
 * Holds a voice message: an int duration, a name, a remote URL and a sender record with extra, id,
 * name and portrait strings, all read-only through getters.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

public class MyConsultVoiceMsgBean {

    /**
     * An int, unlike the double duration in MyConsultRecordingBean, so it cannot hold fractional
     * values.
     */
    private int duration;
    private String name;
    private String remoteUrl;
    private UserBean user;

    public int getDuration() {
        return duration;
    }

    public String getName() {
        return name;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {

        private String extra;
        private String id;
        private String name;
        private String portrait;

        public String getExtra() {
            return extra;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPortrait() {
            return portrait;
        }
    }
}
