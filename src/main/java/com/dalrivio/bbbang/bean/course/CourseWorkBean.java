/*
 * Holds a work page. data.course_campwork describes the task with a title, requirement text, a
 * count string and ids, and data.list holds submitted entries with author, text, time, praise
 * state and nested child replies. praise is the only settable field, so a shown entry can change
 * its praise state locally.
 */
package com.dalrivio.bbbang.bean.course;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class CourseWorkBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private CourseCampworkBean course_campwork;
        private List<ListBean> list;

        public CourseCampworkBean getCourse_campwork() {
            return course_campwork;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String avatar;
            private String name;
            private String content;
            /**
             * addtime is a string, kept as sent and never parsed here.
             */
            private String addtime;
            /**
             * praise is an int flag next to praiseNum, which is a String. setPraise changes only
             * this flag, so the count text stays as the server sent it.
             */
            private int praise;
            /**
             * praiseNum is text, not a number, so adding to it needs parsing first.
             */
            private String praiseNum;
            private int id;
            private int courseId;
            /**
             * courseId, coursePackageId and userId are each 0 if missing.
             */
            private int coursePackageId;
            private int userId;
            /**
             * childlist is null when the key is absent.
             */
            private List<childListBean> childlist;

            public String getAvatar() {
                return avatar;
            }

            public String getName() {
                return name;
            }

            public String getContent() {
                return content;
            }

            public String getAddtime() {
                return addtime;
            }

            public int getPraise() {
                return praise;
            }

            /**
             * This is a local change only, and no request is sent from here.
             */
            public void setPraise(int praise) {
                this.praise = praise;
            }

            public String getPraiseNum() {
                return praiseNum;
            }

            public int getId() {
                return id;
            }

            public int getCourseId() {
                return courseId;
            }

            public int getCoursePackageId() {
                return coursePackageId;
            }

            public int getUserId() {
                return userId;
            }

            public List<childListBean> getChildlist() {
                return childlist;
            }

            /**
             * A reply holds only content, a name and an id, with no avatar or time.
             */
            public static class childListBean {
                private String content;
                private String name;
                private int id;

                public String getContent() {
                    return content;
                }

                public String getName() {
                    return name;
                }

                public int getId() {
                    return id;
                }
            }
        }

        public static class CourseCampworkBean {
            private String title;
            private String workRequire;
            /**
             * camp_work_num is a string, while camp_work_state below is an int.
             */
            private String camp_work_num;
            private int camp_work_state;
            private int assistant_class_id;

            public String getTitle() {
                return title;
            }

            public String getWorkRequire() {
                return workRequire;
            }

            public String getCamp_work_num() {
                return camp_work_num;
            }

            public int getCamp_work_state() {
                return camp_work_state;
            }

            public int getAssistant_class_id() {
                return assistant_class_id;
            }
        }
    }
}
