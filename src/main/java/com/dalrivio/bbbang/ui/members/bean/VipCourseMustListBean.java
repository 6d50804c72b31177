/*
 * Response model for a list of course entries. Each entry carries ids, cover, two prices, a pv
 * count, purchase and sell-type codes, teacher fields and a title. Unlike the other beans here,
 * DataBean also has setters for courseId, coursePackageId, cover, title, type and selelct, so an
 * entry can be built or changed in code as well as read. The one boolean, selelct, can therefore
 * hold state that the caller sets after the data arrives.
 */
package com.dalrivio.bbbang.ui.members.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class VipCourseMustListBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int courseId;
        /**
         * courseId and coursePackageId are both ints that read 0 when unset, so a 0 here does not
         * prove that the key was sent.
         */
        private int coursePackageId;
        private String cover;
        /**
         * An int flag rather than a boolean, so test it against the caller's own codes; it reads 0
         * when unset.
         */
        private int has_buy;
        private double originalPrice;
        /**
         * price and originalPrice are independent doubles, and nothing in this class relates one
         * to the other.
         */
        private double price;
        private int pv;
        /**
         * Starts false, and setSelelct lets the caller toggle it, so this field can differ from
         * anything the response carried.
         */
        private boolean selelct;
        private int sell_type;
        private String teacher_name;
        private String teacher_title;
        private String title;
        /**
         * Only setType writes this field, and no method in this class returns it.
         */
        private int type;

        public int getCourseId() {
            return courseId;
        }

        /**
         * One of six setters in this class; the getters-only fields (prices, pv, has_buy,
         * sell_type, teacher fields) cannot be changed after the object is filled.
         */
        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public int getCoursePackageId() {
            return coursePackageId;
        }

        public void setCoursePackageId(int coursePackageId) {
            this.coursePackageId = coursePackageId;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getHas_buy() {
            return has_buy;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public double getPrice() {
            return price;
        }

        public int getPv() {
            return pv;
        }

        public boolean isSelelct() {
            return selelct;
        }

        public void setSelelct(boolean selelct) {
            this.selelct = selelct;
        }

        public int getSell_type() {
            return sell_type;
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

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
