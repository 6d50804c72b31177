/*
 * Response model for a home screen whose single data object combines a label list, an invite
 * count, a poster image, a scholarship amount, one share object, a ranked share list and an
 * account string. Every nested type is read only, and unset fields keep their Java defaults. Reach
 * them through getData() and check the object and each list for null before use, since absent keys
 * leave them null, not empty.
 */
package com.dalrivio.bbbang.ui.user.scholarship.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class ScholArshipHomeBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<BestieLabelListBean> bestieLabelList;
        /**
         * Reads 0 when unset, the same as a user with no invites.
         */
        private int inviteBestieNum;
        private String posterImg;
        /**
         * A double, so display it with a fixed number of decimals; for example 0.1 plus 0.2 stored
         * as doubles gives 0.30000000000000004.
         */
        private double scholarship;
        /**
         * One share object for the page, separate from shareList, which holds per-user share
         * counts.
         */
        private ShareBean share;
        private List<ShareListBean> shareList;
        private String weChatAccount;

        public List<BestieLabelListBean> getBestieLabelList() {
            return bestieLabelList;
        }

        public int getInviteBestieNum() {
            return inviteBestieNum;
        }

        public String getPosterImg() {
            return posterImg;
        }

        public double getScholarship() {
            return scholarship;
        }

        public ShareBean getShare() {
            return share;
        }

        public List<ShareListBean> getShareList() {
            return shareList;
        }

        public String getWeChatAccount() {
            return weChatAccount;
        }

        /**
         * Each label has an int id plus a title and subtitle; the id reads 0 when unset.
         */
        public static class BestieLabelListBean {

            private int id;
            private String subtitle;
            private String title;

            public int getId() {
                return id;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * Its field names differ from the ShareBean types in LoveSharePsyBean and MembershipBean's
         * share strings, so share code cannot treat them as one shape.
         */
        public static class ShareBean {

            private String shareDesc;
            private String shareIcon;
            private String shareText;
            private String shareUrl;

            public String getShareDesc() {
                return shareDesc;
            }

            public String getShareIcon() {
                return shareIcon;
            }

            public String getShareText() {
                return shareText;
            }

            public String getShareUrl() {
                return shareUrl;
            }
        }

        /**
         * One row per sharer: avatar, nickname and an int shareNumber that reads 0 when unset.
         */
        public static class ShareListBean {

            private String avatar;
            private String nickname;
            private int shareNumber;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public int getShareNumber() {
                return shareNumber;
            }
        }
    }
}
