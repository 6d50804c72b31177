/*
 * Response whose data is a list of entries with cover, title and two snake_case teacher strings,
 * plus int id and pv values.
 */
package com.dalrivio.bbbang.ui.main.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class HomeVipBigShotBean extends BaseResponse {

    /**
     * Null when absent, so callers must check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String cover;
        private int id;
        /**
         * An int that reads 0 when absent, with no way to tell that from a real 0.
         */
        private int pv;
        private String teacher_name;
        private String teacher_title;
        private String title;

        public String getCover() {
            return cover;
        }

        public int getId() {
            return id;
        }

        public int getPv() {
            return pv;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getTeacher_title() {
            return teacher_title;
        }

        public String getTitle() {
            return title;
        }
    }
}
