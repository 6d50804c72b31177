/*
 * Models a response listing members, each with profile text, an online flag, profession fields,
 * role, user id and name. Each entry is Serializable and carries a mutable select flag, the one
 * value in this file that callers can change.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class MyConsultMemberlBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or
     * removing fields changes it, and entries serialized earlier then fail to load.
     */
    public static class DataBean implements Serializable {

        private String age;
        private String avatar;
        private String emotion;
        private String introduction;
        private boolean onlineStatus;
        private List<String> professionFields;
        private int role;
        /**
         * Defaults to false. setSelect is its only writer in this class.
         */
        private boolean select;
        private int userId;
        private String userName;

        public String getAge() {
            return age;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getEmotion() {
            return emotion;
        }

        public String getIntroduction() {
            return introduction;
        }

        public boolean isOnlineStatus() {
            return onlineStatus;
        }

        public List<String> getProfessionFields() {
            return professionFields;
        }

        public int getRole() {
            return role;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }
    }
}
