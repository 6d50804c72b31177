/*
 * Response holding a list of discussion posts under data. Each post has author, content and reward
 * fields, counters for hugs, follows and replies with matching state flags, and optional best and
 * newest reply objects. The counters and states have setters but the text fields do not. A caller
 * can therefore update a post's numbers in place, and every holder of the same object sees the
 * change.
 */
package com.dalrivio.bbbang.bean.mwmd;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class DiscussBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<PostListBean> post_list;

        public List<PostListBean> getPost_list() {
            return post_list;
        }

        public static class PostListBean {
            private int roal;
            /**
             * hug_num and hug_state are set separately, as are follow_num and follow_state, and
             * nothing here keeps a count in step with its state. A toggle must call both setters:
             * setHug_state with the new state, and setHug_num to move the count, for example from
             * 3 to 4.
             */
            private int hug_num;
            private int follow_state;
            private int follow_num;
            /**
             * reply_num has a setter, but reply_uv_content and the reply objects do not, so
             * changing the count leaves best_reply and newest_reply as they were.
             */
            private int reply_num;
            private String avatar;
            private String name;
            private String content;
            private String reply_uv_content;
            /**
             * price and reward_state are ints, so price can hold only whole units and no fraction.
             */
            private int price;
            private int reward_state;
            /**
             * best_reply and newest_reply are separate objects, and each may be null. newest_reply
             * carries only content, while best_reply also has a name and an avatar.
             */
            private Best_replyBean best_reply;
            private int id;
            private int hug_state;
            private Newest_replyBean newest_reply;
            private String created_content;
            /**
             * label_id and bangUid are read-only ints kept beside id, and nothing here links them
             * to other beans.
             */
            private int label_id;
            private int bangUid;

            public void setRoal(int roal) {
                this.roal = roal;
            }

            public int getHug_num() {
                return hug_num;
            }

            public void setHug_num(int hug_num) {
                this.hug_num = hug_num;
            }

            public int getFollow_state() {
                return follow_state;
            }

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

            public void setReply_num(int reply_num) {
                this.reply_num = reply_num;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getName() {
                return name;
            }

            public String getContent() {
                return content;
            }

            public String getReply_uv_content() {
                return reply_uv_content;
            }

            public int getPrice() {
                return price;
            }

            public int getReward_state() {
                return reward_state;
            }

            public Best_replyBean getBest_reply() {
                return best_reply;
            }

            public int getId() {
                return id;
            }

            public int getHug_state() {
                return hug_state;
            }

            public void setHug_state(int hug_state) {
                this.hug_state = hug_state;
            }

            public Newest_replyBean getNewest_reply() {
                return newest_reply;
            }

            public String getCreated_content() {
                return created_content;
            }

            public int getLabel_id() {
                return label_id;
            }

            public int getBangUid() {
                return bangUid;
            }

            public static class Best_replyBean {
                private String content;
                private String name;
                private String avatar;

                public String getContent() {
                    return content;
                }

                public String getName() {
                    return name;
                }

                public String getAvatar() {
                    return avatar;
                }
            }

            public static class Newest_replyBean {
                private String content;

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
