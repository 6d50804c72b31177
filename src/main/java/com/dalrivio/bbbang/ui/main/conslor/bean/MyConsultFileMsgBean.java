/*
 * Holds a file message: its URL, name and type, plus a nested sender record with id, name and
 * portrait. Fields are private with getters and no setters, so callers can read them but not
 * assign them.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

public class MyConsultFileMsgBean {

    private String fileUrl;
    private String name;
    private String type;
    /**
     * Stays null if never assigned, so callers of getUser() should check it before reading sender
     * fields.
     */
    private UserBean user;

    public String getFileUrl() {
        return fileUrl;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {

        private String id;
        private String name;
        private String portrait;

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
