/*
 * Response carrying a list of dialog entries. Each entry has an image, an openNum count, a
 * paramType and param pair, three share texts and an id. Apart from openNum the fields match
 * MainAdvBean, but the two classes are unrelated types, so code that handles one cannot take the
 * other.
 */
package com.dalrivio.bbbang.bean.main;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class MainDialogBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String img;
            /**
             * openNum is a plain int with no bound checked here, so zero and negative values pass
             * through unchanged.
             */
            private int openNum;
            private int paramType;
            private String param;
            private String shareTitle;
            private String shareDesc;
            private String shareImg;
            private int id;

            public String getImg() {
                return img;
            }

            public int getOpenNum() {
                return openNum;
            }

            public int getParamType() {
                return paramType;
            }

            public String getParam() {
                return param;
            }

            public String getShareTitle() {
                return shareTitle;
            }

            public String getShareDesc() {
                return shareDesc;
            }

            public String getShareImg() {
                return shareImg;
            }

            public int getId() {
                return id;
            }
        }
    }
}
