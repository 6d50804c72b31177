/*
 * Holds a single ufo_manage entry under data.ufo_manage: a cover image string, an integer type and
 * a string param. BaseResponse supplies the code and message.
 */
package com.dalrivio.bbbang.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class UfoBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private Ufo_manageBean ufo_manage;

        public Ufo_manageBean getUfo_manage() {
            return ufo_manage;
        }

        public static class Ufo_manageBean {
            private String cover_img;
            /**
             * This is 0 when the key is absent, because an int field keeps its default.
             */
            private int type;
            private String param;

            public String getCover_img() {
                return cover_img;
            }

            public int getType() {
                return type;
            }

            public String getParam() {
                return param;
            }
        }
    }
}
