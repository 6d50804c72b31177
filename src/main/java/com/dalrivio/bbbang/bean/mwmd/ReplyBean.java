/*
 * Holds a page of the user's replies as a list of posts. It mirrors QuestionBean, except that each
 * entry carries my_reply_content in place of reply_uv_content.
 */
package com.dalrivio.bbbang.bean.mwmd;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

/**
 * Wraps the reply to a reply-list request.
 */
public class ReplyBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<PostListBean> post_list;

        public List<PostListBean> getPost_list() {
            return post_list;
        }

        /**
         * Entries hold display strings and raw ints. reward_state and price are passed on as
         * given, and nothing here relates them.
         */
        public static class PostListBean {
            private String summary;
            private String created_content;
            private String my_reply_content;
            private int price;
            private int reward_state;
            private int id;

            public String getSummary() {
                return summary;
            }

            public String getCreated_content() {
                return created_content;
            }

            public String getMy_reply_content() {
                return my_reply_content;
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
        }
    }
}
