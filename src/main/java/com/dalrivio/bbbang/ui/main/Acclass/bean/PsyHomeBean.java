/*
 * Holds one home-page response whose data is a single DataBean that mixes plain strings with five
 * lists of nested beans: common problems, excellent students, dynamic items, promos and teachers.
 * A caller reads getData, then a list getter, then walks the elements. Each list is handed back as
 * stored, so it is null rather than empty if never set. The nested types only carry values through
 * getters, and none of them computes or checks anything.
 */
package com.dalrivio.bbbang.ui.main.Acclass.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class PsyHomeBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Each element is a CommonProblemBean with two strings, the same shape as
         * MyPsyProblemListBean.DataBean but a distinct type.
         */
        private List<CommonProblemBean> commonProblem;
        private String consultNow;
        private String courseStructure;
        private String courseStructureUrl;
        /**
         * Elements have the same fields as MyPsyParticipabListBean.DataBean: cover, id, jobTag and
         * nickname.
         */
        private List<ExcellentStudentBean> excellentStudent;
        private String introductionIcon;
        /**
         * introductionOfCollegeUrl and courseStructureUrl are plain strings, with no checks in
         * this class.
         */
        private String introductionOfCollegeUrl;
        private String qrCode;
        /**
         * salesNumber is a String, not a number, so arithmetic or sorting on it needs a parse
         * first.
         */
        private String salesNumber;
        private List<SchoolDynamicBean> schoolDynamic;
        private List<SchoolPromoBean> schoolPromo;
        /**
         * Elements have the same fields as MyPsyMentorListBean.DataBean.
         */
        private List<SchoolTeacherBean> schoolTeacher;
        private String studentEntrance;

        public List<CommonProblemBean> getCommonProblem() {
            return commonProblem;
        }

        public String getConsultNow() {
            return consultNow;
        }

        public String getCourseStructure() {
            return courseStructure;
        }

        public String getCourseStructureUrl() {
            return courseStructureUrl;
        }

        public List<ExcellentStudentBean> getExcellentStudent() {
            return excellentStudent;
        }

        public String getIntroductionIcon() {
            return introductionIcon;
        }

        public String getIntroductionOfCollegeUrl() {
            return introductionOfCollegeUrl;
        }

        public String getQrCode() {
            return qrCode;
        }

        public String getSalesNumber() {
            return salesNumber;
        }

        public List<SchoolDynamicBean> getSchoolDynamic() {
            return schoolDynamic;
        }

        public List<SchoolPromoBean> getSchoolPromo() {
            return schoolPromo;
        }

        public List<SchoolTeacherBean> getSchoolTeacher() {
            return schoolTeacher;
        }

        public String getStudentEntrance() {
            return studentEntrance;
        }

        public static class CommonProblemBean {

            private String a;
            private String q;

            public String getA() {
                return a;
            }

            public String getQ() {
                return q;
            }
        }

        public static class ExcellentStudentBean {

            private String cover;
            private int id;
            private String jobTag;
            private String nickname;

            public String getCover() {
                return cover;
            }

            public int getId() {
                return id;
            }

            public String getJobTag() {
                return jobTag;
            }

            public String getNickname() {
                return nickname;
            }
        }

        /**
         * Each dynamic item carries three int ids, courseId, cpkId and id, plus strings for a
         * file, an image, pv, a title and a web URL; the ints read 0 when never assigned.
         */
        public static class SchoolDynamicBean {

            private int courseId;
            private int cpkId;
            private String file;
            private int id;
            private String img;
            /**
             * pv is a String, not a number.
             */
            private String pv;
            private String title;
            private String webUrl;

            public int getCourseId() {
                return courseId;
            }

            public int getCpkId() {
                return cpkId;
            }

            public String getFile() {
                return file;
            }

            public int getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getPv() {
                return pv;
            }

            public String getTitle() {
                return title;
            }

            /**
             * webUrl is a plain String, and nothing here checks that it is a valid URL.
             */
            public String getWebUrl() {
                return webUrl;
            }
        }

        /**
         * Holds only two strings, file and img, and both are null if never set.
         */
        public static class SchoolPromoBean {

            private String file;
            private String img;

            public String getFile() {
                return file;
            }

            public String getImg() {
                return img;
            }
        }

        /**
         * teacherId is the only int here; the other three fields are strings.
         */
        public static class SchoolTeacherBean {

            private String cover;
            private String nickname;
            private String teacherDesc;
            private int teacherId;

            public String getCover() {
                return cover;
            }

            public String getNickname() {
                return nickname;
            }

            public String getTeacherDesc() {
                return teacherDesc;
            }

            public int getTeacherId() {
                return teacherId;
            }
        }
    }
}
