/*
 * Server response listing types, each with an id, a jumpType and a title, all read-only.
 */
package com.dalrivio.bbbang.ui.main.Acclass.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class EmotionalTypeBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The id is a String here, while EmotionalItemTypeBean keeps it as an int.
         */
        private String id;
        private String jumpType;
        private String title;

        public String getId() {
            return id;
        }

        public String getJumpType() {
            return jumpType;
        }

        public String getTitle() {
            return title;
        }
    }
}
