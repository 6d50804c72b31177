/*
 * Holds a response whose data is one profile record of seven strings: cover, expertise, jobTag,
 * message, nickname, personalExperience and style.
 */
package com.dalrivio.bbbang.ui.main.Acclass.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class MyPsySeniorBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Every field is a String with only a getter, so each reads null if never set, and callers
     * check for null before calling methods on it.
     */
    public static class DataBean {

        private String cover;
        private String expertise;
        private String jobTag;
        private String message;
        private String nickname;
        private String personalExperience;
        private String style;

        public String getCover() {
            return cover;
        }

        public String getExpertise() {
            return expertise;
        }

        public String getJobTag() {
            return jobTag;
        }

        public String getMessage() {
            return message;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPersonalExperience() {
            return personalExperience;
        }

        public String getStyle() {
            return style;
        }
    }
}
