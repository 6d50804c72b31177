/*
 * Holds one live item and is not a response subclass. It keeps cover images, title, start time and
 * total count as strings, along with integer status, payment and flag fields. Its nested userInfo
 * has isYue, the only settable value.
 */
package com.dalrivio.bbbang.bean.live;

public class LiveContentBean {
    private String miniCover;
    private String title;
    /**
     * totalNum is a String here, while LiveDetailBean keeps totalNum as an int.
     */
    private String totalNum;
    private String startTime;
    private int liveStatus;
    private int liveId;
    private int payStatus;
    private int paid;
    private String coverUrl;
    private UserInfoBean userInfo;
    private int isSchool;
    private String wxVideoQrcode;
    private int showExclusive;

    public String getMiniCover() {
        return miniCover;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public int getLiveId() {
        return liveId;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public int getPaid() {
        return paid;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public int getIsSchool() {
        return isSchool;
    }

    public String getWxVideoQrcode() {
        return wxVideoQrcode;
    }

    public int getShowExclusive() {
        return showExclusive;
    }

    /**
     * This is separate from LiveDetailBean's UserInfoBean, which has no setter.
     */
    public static class UserInfoBean {
        private int isYue;

        public int getIsYue() {
            return isYue;
        }

        /**
         * This flips isYue on this object only and sends nothing.
         */
        public void setIsYue(int isYue) {
            this.isYue = isYue;
        }
    }
}
