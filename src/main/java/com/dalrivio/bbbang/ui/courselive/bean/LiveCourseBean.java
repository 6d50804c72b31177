/*
 * Response model for the courses shown in a live room: a list of DataBean entries, each describing
 * one item with its content, titles, icons, description, price info and several int flags. Every
 * field is read through a getter. pushGoods is the one field with a setter, so it is the only
 * value callers can change after the object is filled.
 */
package com.dalrivio.bbbang.ui.courselive.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.course.CoursePackagePrice;

import java.util.List;

public class LiveCourseBean extends BaseResponse {

    /**
     * Null until filled, because no empty list is created here, so callers must check it before
     * iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String content;
        private String contentIconUrl;
        private int contentSellType;
        private String contentTitle;
        private int contentType;
        private String desc;
        private String detail;
        private int hasBuy;
        private String iconUrl;
        private int id;
        private int liveId;
        /**
         * Price details come as a separate object and may be null if the entry carries none.
         */
        private CoursePackagePrice priceInfo;
        /**
         * Unlike the other fields, this flag can be changed in place through setPushGoods, so
         * every holder of the same entry sees the change.
         */
        private boolean pushGoods;
        private int type;

        public String getContent() {
            return content;
        }

        public String getContentIconUrl() {
            return contentIconUrl;
        }

        public int getContentSellType() {
            return contentSellType;
        }

        public String getContentTitle() {
            return contentTitle;
        }

        public int getContentType() {
            return contentType;
        }

        public String getDesc() {
            return desc;
        }

        public String getDetail() {
            return detail;
        }

        public int getHasBuy() {
            return hasBuy;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public int getId() {
            return id;
        }

        public int getLiveId() {
            return liveId;
        }

        public CoursePackagePrice getPriceInfo() {
            return priceInfo;
        }

        public boolean isPushGoods() {
            return pushGoods;
        }

        /**
         * Writes only this entry's flag. The list in LiveCourseBean is not touched or copied.
         */
        public void setPushGoods(boolean pushGoods) {
            this.pushGoods = pushGoods;
        }

        public int getType() {
            return type;
        }
    }
}
