/*
 * Response for one page of comments: data holds a content list and a last flag. Each comment has
 * author fields, text, a like state and count, an int isHaveAChat, a user id, and a child list of
 * replies. Each reply names its target in replyTo. Only the like state and count can be changed,
 * so a like toggle updates the comment object in place.
 */
package com.dalrivio.bbbang.bean.mwmd;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class InvitationDetailsBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ContentBean> content;
        /**
         * last is false by default, so a page whose flag was never filled reads as not last.
         */
        private boolean last;

        public List<ContentBean> getContent() {
            return content;
        }

        public boolean isLast() {
            return last;
        }

        public static class ContentBean {
            private String avatar;
            private String name;
            private String content;
            /**
             * liked and likeSize are set separately, and nothing keeps them in step. A like must
             * call setLiked(true) and raise likeSize, for example from 7 to 8, and an unlike must
             * do the reverse.
             */
            private boolean liked;
            private int likeSize;
            private int isHaveAChat;
            /**
             * child may be null or empty for a comment with no replies, so check it before
             * iterating.
             */
            private List<ChildBean> child;
            private int id;
            private int userId;

            public String getAvatar() {
                return avatar;
            }

            public String getName() {
                return name;
            }

            public String getContent() {
                return content;
            }

            public boolean isLiked() {
                return liked;
            }

            public void setLiked(boolean liked) {
                this.liked = liked;
            }

            public int getLikeSize() {
                return likeSize;
            }

            public void setLikeSize(int likeSize) {
                this.likeSize = likeSize;
            }

            public int getIsHaveAChat() {
                return isHaveAChat;
            }

            public List<ChildBean> getChild() {
                return child;
            }

            public int getId() {
                return id;
            }

            public int getUserId() {
                return userId;
            }

            public static class ChildBean {
                private String content;
                private String name;
                private String replyTo;
                private int id;
                private int userId;

                public String getContent() {
                    return content;
                }

                public String getName() {
                    return name;
                }

                public String getReplyTo() {
                    return replyTo;
                }

                public int getId() {
                    return id;
                }

                public int getUserId() {
                    return userId;
                }
            }
        }
    }
}
