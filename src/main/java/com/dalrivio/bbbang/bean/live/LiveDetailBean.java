/*
 * Describes one live session under data. It gathers display text, guest details, start time,
 * payment state, share text, streaming and playback strings, IM and stream ids, QR code settings,
 * many integer flags, a nested userInfo and a list of VideoResourcesBean. No field has a setter,
 * so a parsed detail is read-only for its callers.
 */
package com.dalrivio.bbbang.bean.live;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class LiveDetailBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private int liveStatus;
        private int liveId;
        /**
         * viewPermission, liveType and liveStatus above are ints whose meanings this class does
         * not define, and 0 is also their value when a key is missing.
         */
        private int viewPermission;
        private int liveType;
        private String shareTitle;
        private String shareSubtitle;
        private String coverUrl;
        private int isSchool;
        /**
         * detail and detailText below are two separate strings.
         */
        private String detail;
        /**
         * startTime is a long here, while LiveContentBean stores startTime as a String, and values
         * past 2147483647 fit without overflow.
         */
        private long startTime;
        private String detailText;
        private String guestAvatar;
        private String guestName;
        private String guestTitle;
        /**
         * This is 0 when the key is absent.
         */
        private int interactionFontSizeByTypePx;
        /**
         * endIsQrcode is an int flag, and endQrcodeImg and endQrcodeWxtitle beside it are null
         * when absent.
         */
        private int endIsQrcode;
        private String endQrcodeImg;
        private String endQrcodeWxtitle;
        private UserInfoBean userInfo;
        private int paid;
        private int payStatus;
        /**
         * paidPrice is a double, so an amount such as 0.1 is not held exactly, and it is 0.0 when
         * absent.
         */
        private double paidPrice;
        /**
         * isAnchor, isRanking, isSupervise and the other is-prefixed int fields are ints, not
         * booleans.
         */
        private int isAnchor;
        private String proclamation;
        private int isRanking;
        /**
         * totalNum is an int, while subscribeNum just below is a String, and each is read as sent.
         */
        private int totalNum;
        private String subscribeNum;
        private String shareIcon;
        /**
         * pushUrl, liveUrl, flvPlayUrl, playbackUrl and accelerateUrl are separate strings. This
         * class does not choose between them, and any missing one is null.
         */
        private String pushUrl;
        private String imId;
        private String streamId;
        /**
         * videoResources is null rather than empty when the key is missing.
         */
        private List<VideoResourcesBean> videoResources;
        private String liveUrl;
        private String flvPlayUrl;
        /**
         * anchorUserId is a String, unlike the int liveId above.
         */
        private String anchorUserId;
        private int isSupervise;
        private int playbackNum;
        private String playbackUrl;
        private int replayStatus;
        /**
         * isShowQrcode is separate from endIsQrcode above, and both are ints.
         */
        private int isShowQrcode;
        private String wxIcon;
        /**
         * This is the only boolean in DataBean and is false when absent, while the flags around it
         * are ints that default to 0.
         */
        private boolean replayUidsStatus;
        private String liveCode;
        /**
         * speakStatus is an int and is 0 when the server omits it.
         */
        private int speakStatus;
        private String accelerateUrl;
        private String addWxTitle;
        private String addWxContent;

        public String getTitle() {
            return title;
        }

        public int getLiveStatus() {
            return liveStatus;
        }

        public int getLiveId() {
            return liveId;
        }

        public int getViewPermission() {
            return viewPermission;
        }

        public int getLiveType() {
            return liveType;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareSubtitle() {
            return shareSubtitle;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public int getIsSchool() {
            return isSchool;
        }

        public String getDetail() {
            return detail;
        }

        public long getStartTime() {
            return startTime;
        }

        public String getDetailText() {
            return detailText;
        }

        public String getGuestAvatar() {
            return guestAvatar;
        }

        public String getGuestName() {
            return guestName;
        }

        public String getGuestTitle() {
            return guestTitle;
        }

        public int getInteractionFontSizeByTypePx() {
            return interactionFontSizeByTypePx;
        }

        public int getEndIsQrcode() {
            return endIsQrcode;
        }

        public String getEndQrcodeImg() {
            return endQrcodeImg;
        }

        public String getEndQrcodeWxtitle() {
            return endQrcodeWxtitle;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public int getPaid() {
            return paid;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public double getPaidPrice() {
            return paidPrice;
        }

        public int getIsAnchor() {
            return isAnchor;
        }

        public String getProclamation() {
            return proclamation;
        }

        public int getIsRanking() {
            return isRanking;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public String getSubscribeNum() {
            return subscribeNum;
        }

        public String getShareIcon() {
            return shareIcon;
        }

        public String getPushUrl() {
            return pushUrl;
        }

        public String getImId() {
            return imId;
        }

        public String getStreamId() {
            return streamId;
        }

        public List<VideoResourcesBean> getVideoResources() {
            return videoResources;
        }

        public String getLiveUrl() {
            return liveUrl;
        }

        public String getFlvPlayUrl() {
            return flvPlayUrl;
        }

        public String getAnchorUserId() {
            return anchorUserId;
        }

        public int getIsSupervise() {
            return isSupervise;
        }

        public int getPlaybackNum() {
            return playbackNum;
        }

        public String getPlaybackUrl() {
            return playbackUrl;
        }

        public int getReplayStatus() {
            return replayStatus;
        }

        public int getIsShowQrcode() {
            return isShowQrcode;
        }

        public String getWxIcon() {
            return wxIcon;
        }

        public boolean isReplayUidsStatus() {
            return replayUidsStatus;
        }

        public String getLiveCode() {
            return liveCode;
        }

        public int getSpeakStatus() {
            return speakStatus;
        }

        public String getAccelerateUrl() {
            return accelerateUrl;
        }

        public String getAddWxTitle() {
            return addWxTitle;
        }

        public String getAddWxContent() {
            return addWxContent;
        }

        /**
         * This has the same shape as LiveContentBean's UserInfoBean but no setter, so isYue here
         * stays as parsed.
         */
        public static class UserInfoBean {
            private int isYue;

            public int getIsYue() {
                return isYue;
            }
        }
    }

    /**
     * This class sits at the outer level beside DataBean, and each entry pairs a title with a file
     * string.
     */
    public static class VideoResourcesBean {
        private String title;
        /**
         * file is null when absent, and nothing here checks the value.
         */
        private String file;

        public String getTitle() {
            return title;
        }

        public String getFile() {
            return file;
        }
    }
}
