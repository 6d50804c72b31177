/*
 * Response for a user ranking. data holds the current user's own entry and a list of ranked
 * entries, and both use the same six fields: index, pullNewUserNum, two avatars and two names. The
 * two entry types are separate classes with matching getters, so a change to one shape has to be
 * made in both.
 */
package com.dalrivio.bbbang.bean.live;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class RankingBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The info object and the list are independent. Either may be null, or the list may be
         * empty, while the other is set.
         */
        private LivePullUserRankingInfoVOBean livePullUserRankingInfoVO;
        private List<LivePullUserRankingListBean> livePullUserRankingList;

        public LivePullUserRankingInfoVOBean getLivePullUserRankingInfoVO() {
            return livePullUserRankingInfoVO;
        }

        public List<LivePullUserRankingListBean> getLivePullUserRankingList() {
            return livePullUserRankingList;
        }

        public static class LivePullUserRankingInfoVOBean {
            private int index;
            private int pullNewUserNum;
            /**
             * Each entry carries two avatar fields and two name fields. Nothing here chooses
             * between them, so the caller decides which one to use when one is null or empty.
             */
            private String wxAvatar;
            private String avatar;
            private String wxName;
            private String nickname;

            public int getIndex() {
                return index;
            }

            public int getPullNewUserNum() {
                return pullNewUserNum;
            }

            public String getWxAvatar() {
                return wxAvatar;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getWxName() {
                return wxName;
            }

            public String getNickname() {
                return nickname;
            }
        }

        public static class LivePullUserRankingListBean {
            private String avatar;
            private String wxAvatar;
            private String wxName;
            private String nickname;
            /**
             * pullNewUserNum and index are ints here, as in the info entry, so values from the two
             * shapes can be compared directly.
             */
            private int pullNewUserNum;
            private int index;

            public String getAvatar() {
                return avatar;
            }

            public String getWxAvatar() {
                return wxAvatar;
            }

            public String getWxName() {
                return wxName;
            }

            public String getNickname() {
                return nickname;
            }

            public int getPullNewUserNum() {
                return pullNewUserNum;
            }

            public int getIndex() {
                return index;
            }
        }
    }
}
