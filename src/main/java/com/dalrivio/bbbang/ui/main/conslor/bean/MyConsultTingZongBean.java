/*
 * Models a response listing entries, each with an id, a uid, a title, content text and a creation
 * time string.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class MyConsultTingZongBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String content;
        private String createTime;
        /**
         * id and uid are distinct ints, and both read 0 when absent. createTime stays as text and
         * is not parsed.
         */
        private int id;
        private String title;
        private int uid;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getUid() {
            return uid;
        }
    }
}
