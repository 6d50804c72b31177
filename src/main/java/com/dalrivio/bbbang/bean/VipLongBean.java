/*
 * Wraps a response that extends BaseResponse and adds one data payload. DataBean groups three
 * section title strings with four lists: banners, member courses, subject packages and camp
 * packages. Nothing here links a title to its list or checks sizes. Each getter returns the stored
 * reference as is, so an absent section reads as null rather than an empty list.
 */
package com.dalrivio.bbbang.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class VipLongBean extends BaseResponse {

    /**
     * Null until set, so getData() must be checked before reaching any list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String member_title;
        private String subject_title;
        private String camp_title;

        /**
         * Each list getter returns the stored list, not a copy, and null when unset, so callers
         * must null-check before iterating.
         */
        private List<BannerBean> banner;
        private List<MemberCourseBean> member_course;
        private List<SubjectPackageBean> subject_package;
        private List<CampPackageBean> camp_package;

        public String getMember_title() {
            return member_title;
        }

        public void setMember_title(String member_title) {
            this.member_title = member_title;
        }

        public String getSubject_title() {
            return subject_title;
        }

        public void setSubject_title(String subject_title) {
            this.subject_title = subject_title;
        }

        public String getCamp_title() {
            return camp_title;
        }

        public void setCamp_title(String camp_title) {
            this.camp_title = camp_title;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public List<MemberCourseBean> getMember_course() {
            return member_course;
        }

        public void setMember_course(List<MemberCourseBean> member_course) {
            this.member_course = member_course;
        }

        public List<SubjectPackageBean> getSubject_package() {
            return subject_package;
        }

        public void setSubject_package(List<SubjectPackageBean> subject_package) {
            this.subject_package = subject_package;
        }

        public List<CampPackageBean> getCamp_package() {
            return camp_package;
        }

        public void setCamp_package(List<CampPackageBean> camp_package) {
            this.camp_package = camp_package;
        }

    }
}
