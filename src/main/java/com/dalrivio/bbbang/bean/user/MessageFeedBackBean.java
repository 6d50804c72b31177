/*
 * Holds a page of feedback messages. Each entry has the user's content, the reply content, a time
 * tip and a read flag that defaults to false.
 */
package com.dalrivio.bbbang.bean.user;

import java.util.List;

public class MessageFeedBackBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String timetip;
        private String content;
        private String reply_content;
        private boolean read;

        public String getTimetip() {
            return timetip;
        }

        public String getContent() {
            return content;
        }

        /**
         * Null when no reply has been filled in. A caller should check for this before showing it.
         */
        public String getReply_content() {
            return reply_content;
        }

        public boolean isRead() {
            return read;
        }
    }
}
