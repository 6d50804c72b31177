/*
 * Lists chat entries under data.contents. Each entry has an avatar, a nickname, a createTime
 * string, an imageUrl and a content string.
 */
package com.dalrivio.bbbang.bean.live;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class LiveBackChatBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ContentsBean> contents;

        public List<ContentsBean> getContents() {
            return contents;
        }

        public static class ContentsBean {
            private String avatar;
            private String nickname;
            /**
             * createTime is a string, so its format is whatever the server sends, and nothing
             * parses it here.
             */
            private String createTime;
            /**
             * imageUrl and content are separate fields, and an absent one is null.
             */
            private String imageUrl;
            private String content;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
