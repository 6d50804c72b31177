/*
 * Holds a text message: its content and a sender record with an id and an extra string, readable
 * only through getters.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

public class MyConsultTextMsgBean {

    private String content;
    private UserBean user;

    public String getContent() {
        return content;
    }

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {

        private String extra;
        private String id;

        public String getExtra() {
            return extra;
        }

        public String getId() {
            return id;
        }
    }
}
