/*
 * Holds a list of reward records. Each record pairs display texts with the int id of the post it
 * belongs to.
 */
package com.dalrivio.bbbang.bean.mwmd;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

/**
 * Wraps the reply to a reward-list request.
 */
public class RewardBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RewardListBean> reward_list;

        public List<RewardListBean> getReward_list() {
            return reward_list;
        }

        /**
         * color_content and reward_content are separate strings, and nothing here links one to the
         * other. post_id is the only field that ties a record to a post.
         */
        public static class RewardListBean {
            private String reward_content;
            private String color_content;
            private String created_content;
            private int post_id;

            public String getReward_content() {
                return reward_content;
            }

            public String getColor_content() {
                return color_content;
            }

            public String getCreated_content() {
                return created_content;
            }

            public int getPost_id() {
                return post_id;
            }
        }
    }
}
