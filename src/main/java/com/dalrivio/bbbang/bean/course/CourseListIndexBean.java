/*
 * Holds course entries under data.course_list. Each entry has status, a timeFrame string, title,
 * type, two camp work states, a package id, sale and invite states, view count, length, cover, an
 * audition length, an m3u8 string and labels. Every field from id through length has a public
 * setter, so an entry can be edited in place or built field by field. cover, auditionLength, m3u8,
 * format_length and label are read-only.
 */
package com.dalrivio.bbbang.bean.course;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class CourseListIndexBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CourseListBean> course_list;

        public List<CourseListBean> getCourse_list() {
            return course_list;
        }

        /**
         * This class is named CourseListBean but is separate from the top-level CourseListBean in
         * this package, so code outside must qualify it as
         * CourseListIndexBean.DataBean.CourseListBean.
         */
        public static class CourseListBean {
            private int id;
            private int status;
            private String timeFrame;
            private String title;
            private int type;
            /**
             * These are two separate int states for camp work, and both default to 0 when absent.
             */
            private int camp_work_correct_state;
            private int camp_work_state;
            private int course_package_id;
            /**
             * onsale and invite_state are ints, not booleans, so values other than 0 and 1 pass
             * through unchanged.
             */
            private int onsale;
            private int invite_state;
            private int subtype;
            private int pv;
            /**
             * This flag reads 0 both when the server sends 0 and when it omits the key.
             */
            private int update_today;
            private int is_free;
            /**
             * setLength changes only this int, and the separate format_length string is not
             * recomputed.
             */
            private int length;
            private String cover;
            /**
             * auditionLength is an int with no setter, and it is 0 when absent.
             */
            private int auditionLength;
            /**
             * m3u8 is null when the key is missing, so it needs a check before use.
             */
            private String m3u8;
            private String format_length;
            /**
             * label is null rather than an empty list when absent.
             */
            private List<String> label;

            public int getId() {
                return id;
            }

            /**
             * The setters change only this object, and nothing is written back.
             */
            public void setId(int id) {
                this.id = id;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getTimeFrame() {
                return timeFrame;
            }

            public void setTimeFrame(String timeFrame) {
                this.timeFrame = timeFrame;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getCamp_work_correct_state() {
                return camp_work_correct_state;
            }

            public void setCamp_work_correct_state(int camp_work_correct_state) {
                this.camp_work_correct_state = camp_work_correct_state;
            }

            public int getCamp_work_state() {
                return camp_work_state;
            }

            public void setCamp_work_state(int camp_work_state) {
                this.camp_work_state = camp_work_state;
            }

            public int getCourse_package_id() {
                return course_package_id;
            }

            public void setCourse_package_id(int course_package_id) {
                this.course_package_id = course_package_id;
            }

            public int getOnsale() {
                return onsale;
            }

            public void setOnsale(int onsale) {
                this.onsale = onsale;
            }

            public int getInvite_state() {
                return invite_state;
            }

            public void setInvite_state(int invite_state) {
                this.invite_state = invite_state;
            }

            public int getSubtype() {
                return subtype;
            }

            public void setSubtype(int subtype) {
                this.subtype = subtype;
            }

            public int getPv() {
                return pv;
            }

            public void setPv(int pv) {
                this.pv = pv;
            }

            public int getUpdate_today() {
                return update_today;
            }

            public void setUpdate_today(int update_today) {
                this.update_today = update_today;
            }

            public int getIs_free() {
                return is_free;
            }

            public void setIs_free(int is_free) {
                this.is_free = is_free;
            }

            public int getLength() {
                return length;
            }

            public void setLength(int length) {
                this.length = length;
            }

            public String getCover() {
                return cover;
            }

            public int getAuditionLength() {
                return auditionLength;
            }

            public String getM3u8() {
                return m3u8;
            }

            public String getFormat_length() {
                return format_length;
            }

            public List<String> getLabel() {
                return label;
            }
        }
    }
}
