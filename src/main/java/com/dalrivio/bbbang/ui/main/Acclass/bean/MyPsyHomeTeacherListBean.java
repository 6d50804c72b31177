/*
 * Holds a response whose data groups two lists, books and course. Each element is a small nested
 * bean of strings, and each course element also carries an int id. Both getters hand back the
 * stored lists directly, so a list that was never set comes back as null, not as an empty list.
 */
package com.dalrivio.bbbang.ui.main.Acclass.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class MyPsyHomeTeacherListBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<BooksBean> books;
        private List<CourseBean> course;

        public List<BooksBean> getBooks() {
            return books;
        }

        public List<CourseBean> getCourse() {
            return course;
        }

        public static class BooksBean {

            private String img;
            private String title;

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class CourseBean {

            private String cover;
            private int id;
            /**
             * pv is kept as text, so comparing or summing it needs a parse first.
             */
            private String pv;
            private String title;

            public String getCover() {
                return cover;
            }

            public int getId() {
                return id;
            }

            public String getPv() {
                return pv;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
