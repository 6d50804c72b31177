/*
 * Response wrapper whose data field carries several groups of packages and lists. DataBean pairs
 * titles and int counts with typed lists for camp, subject, recommended, gift, small camp, psychol
 * and counselor entries. No code ties a count to the size of its list, so camp_count and
 * camp_package.size() can differ. Lists stay null until set, and getters return the stored
 * reference, so changes made through a returned list are seen by every holder of that DataBean.
 * The nested SmallCamPackage type holds its own fields and is not referenced by any DataBean
 * field.
 */
package com.dalrivio.bbbang.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.user.RecordPackgeBean;

import java.util.List;

public class PurchasedBean extends BaseResponse {


    /**
     * Starts null; getData returns null until setData is called.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it needs no PurchasedBean instance. Every field is a title, a count or a
     * list, with one getter and one setter each.
     */
    public static class DataBean {

        private int camp_count;
        private String camp_title;
        /**
         * Kept apart from subject_count and the subject_package size; nothing here limits the list
         * to this number.
         */
        private int subject_max_num;
        private String subject_title;
        private int subject_count;
        private String small_camp_title;
        private int small_camp_count;
        /**
         * camp_package and small_camp_package share the element type CampPackageBean but are
         * separate lists; setting one leaves the other as it was.
         */
        private List<CampPackageBean> camp_package;
        private List<SubjectPackageBean> subject_package;
        /**
         * Its accessors are named getRecord_packge and setRecord_packge rather than after the
         * field, so searching for recom_package accessors by name finds none.
         */
        private List<RecordPackgeBean> recom_package;
        private List<GiftPackgeBean> join_bang_package;
        private List<CampPackageBean> small_camp_package;
        private List<AcclassBean> psychol_list;
        private List<CounselorRecoBean> counselor_list;

        public List<CampPackageBean> getSmall_camp_package() {
            return small_camp_package;
        }

        public void setSmall_camp_package(List<CampPackageBean> small_camp_package) {
            this.small_camp_package = small_camp_package;
        }

        public String getSmall_camp_title() {
            return small_camp_title;
        }

        public void setSmall_camp_title(String small_camp_title) {
            this.small_camp_title = small_camp_title;
        }

        public int getSmall_camp_count() {
            return small_camp_count;
        }

        public void setSmall_camp_count(int small_camp_count) {
            this.small_camp_count = small_camp_count;
        }

        public List<AcclassBean> getPsychol_list() {
            return psychol_list;
        }

        public void setPsychol_list(List<AcclassBean> psychol_list) {
            this.psychol_list = psychol_list;
        }

        public List<CounselorRecoBean> getCounselor_list() {
            return counselor_list;
        }

        public void setCounselor_list(List<CounselorRecoBean> counselor_list) {
            this.counselor_list = counselor_list;
        }

        public List<GiftPackgeBean> getJoin_bang_package() {
            return join_bang_package;
        }

        public void setJoin_bang_package(List<GiftPackgeBean> join_bang_package) {
            this.join_bang_package = join_bang_package;
        }

        public String getCamp_title() {
            return camp_title;
        }

        public void setCamp_title(String camp_title) {
            this.camp_title = camp_title;
        }

        public int getCamp_count() {
            return camp_count;
        }

        public void setCamp_count(int camp_count) {
            this.camp_count = camp_count;
        }

        public int getSubject_max_num() {
            return subject_max_num;
        }

        public void setSubject_max_num(int subject_max_num) {
            this.subject_max_num = subject_max_num;
        }

        public String getSubject_title() {
            return subject_title;
        }

        public void setSubject_title(String subject_title) {
            this.subject_title = subject_title;
        }

        public int getSubject_count() {
            return subject_count;
        }

        public void setSubject_count(int subject_count) {
            this.subject_count = subject_count;
        }

        public List<CampPackageBean> getCamp_package() {
            return camp_package;
        }

        public void setCamp_package(List<CampPackageBean> camp_package) {
            this.camp_package = camp_package;
        }

        public List<SubjectPackageBean> getSubject_package() {
            return subject_package;
        }

        public void setSubject_package(List<SubjectPackageBean> subject_package) {
            this.subject_package = subject_package;
        }

        // Backed by the recom_package field
        public List<RecordPackgeBean> getRecord_packge() {
            return recom_package;
        }

        /**
         * Stores the given list reference itself; a null argument replaces any earlier list with
         * null.
         */
        public void setRecord_packge(List<RecordPackgeBean> recom_package) {
            this.recom_package = recom_package;
        }

        /**
         * An inner, non-static, package-private class, so each instance needs an enclosing
         * DataBean and code outside this package cannot name it.
         */
        class SmallCamPackage {
            private String id;
            private String title;
            private String cover;
            private String cover169;
            private String subtitle;
            private int has_convert;
            /**
             * pv, has_convert, total_period and total_course are ints that start at 0, while the
             * strings, lists and join_wechat start null.
             */
            private int pv;
            private int total_period;
            private int total_course;
            private String study_tip;
            /**
             * JoinWechatBean declares no members, so this field can hold only an empty object or
             * null.
             */
            private JoinWechatBean join_wechat;
            /**
             * label and study_avatar are lists of plain strings; their getters hand back the
             * stored list, not a copy.
             */
            private List<String> label;
            private List<String> study_avatar;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getCover169() {
                return cover169;
            }

            public void setCover169(String cover169) {
                this.cover169 = cover169;
            }

            public int getPv() {
                return pv;
            }

            public void setPv(int pv) {
                this.pv = pv;
            }

            public int getHas_convert() {
                return has_convert;
            }

            public void setHas_convert(int has_convert) {
                this.has_convert = has_convert;
            }

            public int getTotal_period() {
                return total_period;
            }

            public void setTotal_period(int total_period) {
                this.total_period = total_period;
            }

            public int getTotal_course() {
                return total_course;
            }

            public void setTotal_course(int total_course) {
                this.total_course = total_course;
            }

            public String getStudy_tip() {
                return study_tip;
            }

            public void setStudy_tip(String study_tip) {
                this.study_tip = study_tip;
            }

            public JoinWechatBean getJoin_wechat() {
                return join_wechat;
            }

            public void setJoin_wechat(JoinWechatBean join_wechat) {
                this.join_wechat = join_wechat;
            }

            public List<String> getLabel() {
                return label;
            }

            public void setLabel(List<String> label) {
                this.label = label;
            }

            public List<String> getStudy_avatar() {
                return study_avatar;
            }

            public void setStudy_avatar(List<String> study_avatar) {
                this.study_avatar = study_avatar;
            }

            /**
             * Inner class with no fields or methods; creating one needs an enclosing
             * SmallCamPackage instance.
             */
            class JoinWechatBean {
            }
        }
    }
}
