/*
 * Holds an image message: the image URI and a sender record with an id and an extra string, both
 * read-only through getters.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

public class MyConsultImgMsgBean {

    private String imageUri;
    private UserBean user;

    public String getImageUri() {
        return imageUri;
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
