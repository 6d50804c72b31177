/*
 * Holds the data of a conversion reply: a product name, a type code, course and course package
 * ids, an expiry time kept as a string and a tips text, all read-only through getData.
 */
package com.dalrivio.bbbang.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class ConvertBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String product_name;
        private int type;
        private int course_package_id;
        private int course_id;
        /**
         * Stored as raw text; no date parsing happens in this class.
         */
        private String expire_time;
        private String tips;

        public String getProduct_name() {
            return product_name;
        }

        public int getType() {
            return type;
        }

        public int getCourse_package_id() {
            return course_package_id;
        }

        public int getCourse_id() {
            return course_id;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public String getTips() {
            return tips;
        }
    }
}
