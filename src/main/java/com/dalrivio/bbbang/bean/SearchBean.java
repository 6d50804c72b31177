/*
 * Holds search results grouped into five lists of SearchContentBean: courses, packages, help
 * courses, member courses and lives, each returned as stored.
 */
package com.dalrivio.bbbang.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * All five groups share one item type, so their items fit in one list of that type.
         */
        private List<SearchContentBean> course;
        /**
         * Reads the JSON key package into packageX, because package is a reserved word in Java and
         * cannot name a field.
         */
        @SerializedName("package")
        private List<SearchContentBean> packageX;
        private List<SearchContentBean> helpCourse;
        private List<SearchContentBean> memberCourse;
        private List<SearchContentBean> lives;

        public List<SearchContentBean> getCourse() {
            return course;
        }

        public List<SearchContentBean> getPackageX() {
            return packageX;
        }

        public List<SearchContentBean> getHelpCourse() {
            return helpCourse;
        }

        public List<SearchContentBean> getMemberCourse() {
            return memberCourse;
        }

        public List<SearchContentBean> getLives() {
            return lives;
        }
    }
}
