/*
 * Response whose data carries a name, an id and a coursePackageId. None is assigned here, so
 * unfilled fields read null or 0, and getData itself returns null if data is unset.
 */
package com.dalrivio.bbbang.bean.main;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class PasswordBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private int id;
        private int coursePackageId;

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }

        public int getCoursePackageId() {
            return coursePackageId;
        }
    }
}
