/*
 * Holds a response whose data is a list of entries, each with a cover, a nickname, description
 * text and an int teacherId.
 */
package com.dalrivio.bbbang.ui.main.Acclass.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class MyPsyMentorListBean extends BaseResponse {

    private List<DataBean> data;

    /**
     * Returns the stored list itself; it is null, not empty, when never set.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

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
