/*
 * Holds a page of notices, each with text, a cover, a coloured text, an int type and two string
 * fields, id and param.
 */
package com.dalrivio.bbbang.bean.user;

import java.util.List;

public class MessageNoticeBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String timetip;
        private String content;
        /**
         * A raw int code. This class does not interpret it or relate it to param.
         */
        private int type;
        private String cover;
        private String colortext;
        /**
         * Kept as a String, unlike the int ids used elsewhere in these beans. A caller must not
         * treat it as a number without parsing it.
         */
        private String id;
        private String param;

        public String getTimetip() {
            return timetip;
        }

        public String getContent() {
            return content;
        }

        public int getType() {
            return type;
        }

        public String getCover() {
            return cover;
        }

        public String getColortext() {
            return colortext;
        }

        public String getId() {
            return id;
        }

        public String getParam() {
            return param;
        }
    }
}
