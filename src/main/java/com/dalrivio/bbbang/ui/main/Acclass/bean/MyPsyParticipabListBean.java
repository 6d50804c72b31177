/*
 * Holds a response whose data is a list of entries with a cover, an int id, a jobTag and a
 * nickname, all read-only.
 */
package com.dalrivio.bbbang.ui.main.Acclass.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class MyPsyParticipabListBean extends BaseResponse {

    private List<DataBean> data;

    /**
     * Returns the stored list directly, and null when it was never set.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String cover;
        private int id;
        private String jobTag;
        private String nickname;

        public String getCover() {
            return cover;
        }

        public int getId() {
            return id;
        }

        public String getJobTag() {
            return jobTag;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
