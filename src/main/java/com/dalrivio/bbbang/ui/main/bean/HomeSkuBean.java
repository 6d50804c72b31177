/*
 * Response with one DataBean that holds a counselor id, an image, a type string and a list of
 * entries, and each entry has its own type string.
 */
package com.dalrivio.bbbang.ui.main.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class HomeSkuBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int counselorId;
        private String img;
        private List<ListBean> list;
        /**
         * Separate from each ListBean's type field below; the two can differ.
         */
        private String type;

        public int getCounselorId() {
            return counselorId;
        }

        public String getImg() {
            return img;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getType() {
            return type;
        }

        /**
         * contentId reads 0 when absent, and the four strings may each be null.
         */
        public static class ListBean {

            private int contentId;
            private String img;
            private String text;
            private String title;
            /**
             * Applies to this single entry, not to the outer DataBean.
             */
            private String type;

            public int getContentId() {
                return contentId;
            }

            public String getImg() {
                return img;
            }

            public String getText() {
                return text;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }
        }
    }
}
