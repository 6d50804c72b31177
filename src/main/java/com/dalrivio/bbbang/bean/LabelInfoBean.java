/*
 * Holds a label page reply made of three titled sections (member courses, subject packages and
 * camp packages), plus a label title and a list of PsycholsBean entries. Each section pairs its
 * own title with a list of a top-level item type. MemberCourseBean is declared in this package,
 * and CampPackageBean also serves as the item type of TrainListBean.
 */
package com.dalrivio.bbbang.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class LabelInfoBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Any section object stays null when unset, so check it before calling getList or
         * getTitle.
         */
        private Member_courseBean member_course;
        private Subject_packageBean subject_package;
        private Camp_packageBean camp_package;
        private String labletitle;
        private List<PsycholsBean> psychol_list;

        public Member_courseBean getMember_course() {
            return member_course;
        }

        public Subject_packageBean getSubject_package() {
            return subject_package;
        }

        public Camp_packageBean getCamp_package() {
            return camp_package;
        }

        public String getLabletitle() {
            return labletitle;
        }

        public List<PsycholsBean> getPsychol_list() {
            return psychol_list;
        }

        /**
         * The three section classes share one shape, a list and a title, but differ in item type,
         * so they are not interchangeable.
         */
        public static class Member_courseBean {
            private List<MemberCourseBean> list;
            private String title;

            public List<MemberCourseBean> getList() {
                return list;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class Subject_packageBean {
            private List<SubjectPackageBean> list;
            private String title;

            public List<SubjectPackageBean> getList() {
                return list;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class Camp_packageBean {
            private List<CampPackageBean> list;
            private String title;

            public List<CampPackageBean> getList() {
                return list;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
