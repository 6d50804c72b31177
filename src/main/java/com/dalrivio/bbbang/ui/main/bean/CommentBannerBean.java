/*
 * Response wrapper whose data is a list of banner entries. Each entry carries an image, a type
 * with its parameter, and the title, description and image used when it is shared. Fields have
 * only getters, so they are filled from outside by reflection.
 */
package com.dalrivio.bbbang.ui.main.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class CommentBannerBean extends BaseResponse {

    /**
     * Null when the response omitted it, so callers check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String img;
        private String param;
        private String share_desc;
        private String share_img;
        private String share_title;
        /**
         * Read together with param: type selects the kind of entry and param is its argument.
         */
        private int type;

        public String getImg() {
            return img;
        }

        public String getParam() {
            return param;
        }

        public String getShare_desc() {
            return share_desc;
        }

        public String getShare_img() {
            return share_img;
        }

        public String getShare_title() {
            return share_title;
        }

        public int getType() {
            return type;
        }
    }
}
