/*
 * Holds one live session's details: share title, description, logo and link, a cover, a sell_type
 * code, detail text, a title, the teacher's avatar, name and title, and a playUrl. All values are
 * reached through getData and are read-only; strings stay null and sell_type stays 0 when unset.
 */
package com.dalrivio.bbbang.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class LiveInfoBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String share_title;
        private String share_desc;
        private String share_logo;
        private String cover;
        private String share_link;
        /**
         * The sell type is an int code; this class assigns no meaning to its values.
         */
        private int sell_type;
        private String detail;
        private String title;
        private String teacher_avatar;
        private String teacher_name;
        private String teacher_title;
        /**
         * The only stream address here; it is camelCase while the other fields use snake_case.
         */
        private String playUrl;

        public String getShare_title() {
            return share_title;
        }

        public String getShare_desc() {
            return share_desc;
        }

        public String getShare_logo() {
            return share_logo;
        }

        public String getCover() {
            return cover;
        }

        public String getShare_link() {
            return share_link;
        }

        public int getSell_type() {
            return sell_type;
        }

        public String getDetail() {
            return detail;
        }

        public String getTitle() {
            return title;
        }

        public String getTeacher_avatar() {
            return teacher_avatar;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getTeacher_title() {
            return teacher_title;
        }

        public String getPlayUrl() {
            return playUrl;
        }
    }
}
