/*
 * Holds a page of comment messages as a list wrapper that does not extend BaseResponse. Each entry
 * pairs a comment with its parent comment, the sender's name and avatar, course ids and a read
 * flag.
 */
package com.dalrivio.bbbang.bean.user;

import java.util.List;

public class MessageCommentBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String timetip;
        private String comment;
        private String parent_comment;
        private String name;
        private String avatar;
        /**
         * Both course_id and course_package_id are stored per entry. This class does not choose
         * between them.
         */
        private int course_id;
        private int course_package_id;
        /**
         * A plain boolean, so it reads false when not filled in.
         */
        private boolean read;

        public String getTimetip() {
            return timetip;
        }

        public String getComment() {
            return comment;
        }

        public String getParent_comment() {
            return parent_comment;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getCourse_id() {
            return course_id;
        }

        public int getCourse_package_id() {
            return course_package_id;
        }

        public boolean isRead() {
            return read;
        }
    }
}
