/*
 * Response model whose data object holds a list of entries, each with a cover, id, teacher name
 * and title, and a title, plus one qrcode string beside the list. Values are only read; unset
 * fields keep their Java defaults.
 */
package com.dalrivio.bbbang.ui.members.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class VipPsyListBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;
        /**
         * Sits on the data object, not on each entry, so there is one value for the whole list.
         */
        private String qrcode;

        public List<ListBean> getList() {
            return list;
        }

        public String getQrcode() {
            return qrcode;
        }

        public static class ListBean {

            private String cover;
            /**
             * Reads 0 when unset, and that matches a real id of 0.
             */
            private int id;
            private String teacher_name;
            private String teacher_title;
            private String title;

            public String getCover() {
                return cover;
            }

            public int getId() {
                return id;
            }

            public String getTeacher_name() {
                return teacher_name;
            }

            public String getTeacher_title() {
                return teacher_title;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
