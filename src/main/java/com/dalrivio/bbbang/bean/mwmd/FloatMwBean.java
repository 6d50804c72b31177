/*
 * Response holding a list of floating messages, each with popup content, a color content String,
 * an avatar, an int type and an id. All fields are read-only here and read null or 0 when not
 * filled. getList returns the stored list itself, so removing an entry from it changes the bean.
 */
package com.dalrivio.bbbang.bean.mwmd;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class FloatMwBean extends BaseResponse {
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
            private String popup_content;
            private String color_content;
            private String avatar;
            private int type;
            private int id;

            public String getPopup_content() {
                return popup_content;
            }

            public String getColor_content() {
                return color_content;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getType() {
                return type;
            }

            public int getId() {
                return id;
            }
        }
    }
}
