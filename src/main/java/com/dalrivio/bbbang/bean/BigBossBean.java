/*
 * Response for a teacher page, whose data block adds teacher and sharing fields to the fields it
 * inherits.
 */
package com.dalrivio.bbbang.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class BigBossBean extends BaseResponse {
    /**
     * Null when the response has no data block.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The course lists and member_title come from VipLongBean.DataBean; the rest describes the teacher.
     */
    public static class DataBean extends VipLongBean.DataBean {
        /**
         * All of these stay null when their keys are absent, alongside whatever the parent
         * DataBean leaves unset.
         */
        private String intro;
        private String name;
        private String title;
        private String remark;
        private String cover;
        /**
         * The sharing fields here are share_logo, share_desc and app_share_link; they do not
         * include the share_title and share_img names used by other beans.
         */
        private String share_logo;
        private String share_desc;
        private String app_share_link;

        public String getIntro() {
            return intro;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getRemark() {
            return remark;
        }

        public String getCover() {
            return cover;
        }

        public String getShare_logo() {
            return share_logo;
        }

        public String getShare_desc() {
            return share_desc;
        }

        public String getApp_share_link() {
            return app_share_link;
        }
    }
}
