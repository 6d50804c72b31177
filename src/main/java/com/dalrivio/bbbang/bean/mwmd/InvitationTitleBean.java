package com.dalrivio.bbbang.bean.mwmd;

import com.dalrivio.bbbang.bean.base.BaseResponse;

/**
 * Holds the reply for a single forum post. The post's author, counters, states and best reply
 * arrive together in one data object.
 */
public class InvitationTitleBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Holds one forum post as shown on its detail page: its ids, its author, its counters and
     * states, its price, its share flag and an optional best reply.
     */
    public static class DataBean {
        private int is_delete;
        private int category_id;
        private int label_id;
        private int follow_state;
        private int follow_num;
        private int reply_num;
        private String content;
        private int price;
        private int reward_state;
        private int id;
        /**
         * Null when the post has no best reply filled in. Callers must check for this before
         * reading its fields.
         */
        private Best_replyBean best_reply;
        private int allow_share;
        private int uid;
        private String avatar;
        private String name;
        private String label_name;
        private String reply_uv_content;
        /**
         * created and expired are longs, while every other number here is an int. The unit of
         * these times is not set anywhere in this class.
         */
        private long created;
        private int hug_num;
        private long expired;
        private int hug_state;

        public int getIs_delete() {
            return is_delete;
        }

        public int getCategory_id() {
            return category_id;
        }

        public int getLabel_id() {
            return label_id;
        }

        public int getFollow_state() {
            return follow_state;
        }

        /**
         * Only follow_state, follow_num, content, hug_num and hug_state have setters. These five
         * are the only values a caller can change in place after loading, for example to update
         * counts shown locally. A state setter does not adjust the matching count, so the caller
         * must keep each pair in step itself.
         */
        public void setFollow_state(int follow_state) {
            this.follow_state = follow_state;
        }

        public int getFollow_num() {
            return follow_num;
        }

        public void setFollow_num(int follow_num) {
            this.follow_num = follow_num;
        }

        public int getReply_num() {
            return reply_num;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getPrice() {
            return price;
        }

        public int getReward_state() {
            return reward_state;
        }

        public int getId() {
            return id;
        }

        public Best_replyBean getBest_reply() {
            return best_reply;
        }

        public int getAllow_share() {
            return allow_share;
        }

        public int getUid() {
            return uid;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public String getLabel_name() {
            return label_name;
        }

        public String getReply_uv_content() {
            return reply_uv_content;
        }

        public long getCreated() {
            return created;
        }

        public int getHug_num() {
            return hug_num;
        }

        public void setHug_num(int hug_num) {
            this.hug_num = hug_num;
        }

        public long getExpired() {
            return expired;
        }

        public int getHug_state() {
            return hug_state;
        }

        public void setHug_state(int hug_state) {
            this.hug_state = hug_state;
        }

        /**
         * The best reply carries its own content, id, author name and avatar. It is separate from
         * the post's top-level content and author fields.
         */
        public static class Best_replyBean {
            private String content;
            private int id;
            private String name;
            private String avatar;

            public String getContent() {
                return content;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
