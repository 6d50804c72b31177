/*
 * Response carrying two parts: a gift set block with popup content, title, body and an int state,
 * and a list of named entries with ids. The two parts are read from data independently, and either
 * may be null.
 */
package com.dalrivio.bbbang.bean.main;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class NewLabelBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private JoinBangGiftSetBean joinBangGiftSet;
        private List<ListBean> list;

        public JoinBangGiftSetBean getJoinBangGiftSet() {
            return joinBangGiftSet;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class JoinBangGiftSetBean {
            private String joinBangPopContent;
            private String joinBangTitle;
            private String joinBangContent;
            /**
             * state is an int with no named values here, so callers compare it against raw
             * numbers.
             */
            private int state;

            public String getJoinBangPopContent() {
                return joinBangPopContent;
            }

            public String getJoinBangTitle() {
                return joinBangTitle;
            }

            public String getJoinBangContent() {
                return joinBangContent;
            }

            public int getState() {
                return state;
            }
        }

        /**
         * ListBean holds only a name and an id, a smaller shape than the other list entries in
         * this package.
         */
        public static class ListBean {
            private String name;
            private int id;

            public String getName() {
                return name;
            }

            public int getId() {
                return id;
            }
        }
    }
}
