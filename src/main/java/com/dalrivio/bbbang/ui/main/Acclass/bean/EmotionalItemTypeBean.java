/*
 * Server response holding a list of items, each with an integer id, a jumpType string and a title.
 * The id is an int here, and the item fields have setters; data itself has only a getter.
 */
package com.dalrivio.bbbang.ui.main.Acclass.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class EmotionalItemTypeBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String jumpType;
        private String title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getJumpType() {
            return jumpType;
        }

        public void setJumpType(String jumpType) {
            this.jumpType = jumpType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
