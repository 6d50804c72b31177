/*
 * Carries a page of comments under data.list. Each comment holds author fields, text, images, a
 * timestamp, praise counters and a list of child replies. praise_num and has_praise are its only
 * settable fields, so a shown comment can be updated in place after a praise without reloading the
 * list.
 */
package com.dalrivio.bbbang.bean.course;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseCommentBean extends BaseResponse {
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
            private String nickname;
            private String content;
            /**
             * The time is stored as a long, so values above 2147483647, such as millisecond
             * timestamps, fit without overflow.
             */
            private long time;
            private int istop;
            private int id_number;
            private String avatar;
            private int is_member;
            /**
             * imgs is null, not empty, when the comment has no imgs key.
             */
            private List<String> imgs;
            private int id;
            /**
             * These are replies one level down, and each ChildBean names the nickname it answers
             * in parent_nickname.
             */
            private List<ChildBean> child;
            private int praise_num;
            private int has_praise;
            /**
             * Gson reads the JSON key uid into uidX. The Java field can be renamed without
             * touching the JSON, but changing the annotation value breaks the mapping.
             */
            @SerializedName("uid")
            private int uidX; // the commenter's user id

            public String getNickname() {
                return nickname;
            }

            public String getContent() {
                return content;
            }

            public long getTime() {
                return time;
            }

            public int getIstop() {
                return istop;
            }

            public int getId_number() {
                return id_number;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getIs_member() {
                return is_member;
            }

            public List<String> getImgs() {
                return imgs;
            }

            public int getId() {
                return id;
            }

            public List<ChildBean> getChild() {
                return child;
            }

            public int getPraise_num() {
                return praise_num;
            }

            /**
             * This changes only this in-memory object and sends nothing to the server.
             */
            public void setPraise_num(int praise_num) {
                this.praise_num = praise_num;
            }

            public int getHas_praise() {
                return has_praise;
            }

            public void setHas_praise(int has_praise) {
                this.has_praise = has_praise;
            }

            public int getUidX() {
                return uidX;
            }

            /**
             * A reply carries no avatar, images, time or praise data, only names, text and ids.
             */
            public static class ChildBean {
                private String nickname;
                private String parent_nickname;
                private String content;
                private int uid;
                private int id;

                public String getNickname() {
                    return nickname;
                }

                public String getParent_nickname() {
                    return parent_nickname;
                }

                public String getContent() {
                    return content;
                }

                public int getUid() {
                    return uid;
                }

                public int getId() {
                    return id;
                }
            }
        }
    }
}
