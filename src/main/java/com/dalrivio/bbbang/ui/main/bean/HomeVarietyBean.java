/*
 * Response type that adds a long timestamp and a list of item records to BaseResponse. Each
 * DataBean is a plain record of ints, strings and untyped lists, with one getter and setter per
 * field. Nothing here computes, checks or converts a value, and no field depends on another. Every
 * field starts at 0 or null until a setter runs, so readers should expect null strings and lists.
 */
package com.dalrivio.bbbang.ui.main.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class HomeVarietyBean extends BaseResponse {

    /**
     * Stored as a long, while DataBean's addtime and lastmodify are ints; nothing here converts
     * between them.
     */
    private long timestamp;
    /**
     * Null until setData runs; getData returns this same list, so changes made through it show
     * here too.
     */
    private List<DataBean> data;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so instances need no outer HomeVarietyBean; each field has a plain accessor
     * pair and nothing else.
     */
    public static class DataBean {

        /**
         * addtime and lastmodify are plain ints; no date handling happens in this class.
         */
        private int addtime;
        private int builtType;
        private int campStopped;
        /**
         * coin is a String while price, originPrice, vipPrice and promotionPrice are ints; no
         * accessor converts one form to the other.
         */
        private String coin;
        private String cover;
        private String detail;
        /**
         * fakePv, showPv and showUv are independent ints; no setter updates one from another.
         */
        private int fakePv;
        private int fenxiaoOneLevelRatio;
        private int fenxiaoSecondLevelRatio;
        private int fenxiaoSuccess;
        /**
         * freeCourseIds is a String kept apart from freeCourseIdsList and freeCourseIdsSet; no
         * accessor splits it into those lists or rebuilds it from them.
         */
        private String freeCourseIds;
        private int id;
        private String indexImgV31;
        /**
         * isbest, isdel, onsale, campStopped and showIn are ints rather than booleans, so any int
         * can be stored, not just 0 or 1.
         */
        private int isbest;
        private int isdel;
        /**
         * label and labelList are set separately; writing one leaves the other unchanged.
         */
        private String label;
        private int lastmodify;
        private int onsale;
        private int originPrice;
        private String pageTitle;
        private int payNum;
        private int price;
        private int promotionPrice;
        private int sellType;
        private String shareDesc;
        private String shareLogo;
        private String shareTitle;
        private int showIn;
        private int showPv;
        private int showUv;
        private int sortnum;
        private String subtitle;
        private int teacherId;
        private String title;
        private int totalCourse;
        private int totalPeriod;
        private String tryDetail;
        private int vipPrice;
        /**
         * The three List<?> fields have unknown element types, so callers read elements only as
         * Object and can add nothing but null without casts.
         */
        private List<?> freeCourseIdsList;
        /**
         * freeCourseIdsSet is typed as a List, so it keeps order and duplicates as given.
         */
        private List<?> freeCourseIdsSet;
        private List<?> labelList;

        /**
         * Returns 0 when never set, since the field is a primitive int.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getOnsale() {
            return onsale;
        }

        public void setOnsale(int onsale) {
            this.onsale = onsale;
        }

        public int getIsdel() {
            return isdel;
        }

        public void setIsdel(int isdel) {
            this.isdel = isdel;
        }

        public int getShowIn() {
            return showIn;
        }

        public void setShowIn(int showIn) {
            this.showIn = showIn;
        }

        /**
         * Returns null when never set; callers that show it must supply their own fallback.
         */
        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public int getSellType() {
            return sellType;
        }

        public void setSellType(int sellType) {
            this.sellType = sellType;
        }

        public int getIsbest() {
            return isbest;
        }

        public void setIsbest(int isbest) {
            this.isbest = isbest;
        }

        /**
         * Returned as stored, with no unit or scaling applied here.
         */
        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getCoin() {
            return coin;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public int getTotalPeriod() {
            return totalPeriod;
        }

        public void setTotalPeriod(int totalPeriod) {
            this.totalPeriod = totalPeriod;
        }

        public int getTotalCourse() {
            return totalCourse;
        }

        public void setTotalCourse(int totalCourse) {
            this.totalCourse = totalCourse;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public int getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(int teacherId) {
            this.teacherId = teacherId;
        }


        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getIndexImgV31() {
            return indexImgV31;
        }

        public void setIndexImgV31(String indexImgV31) {
            this.indexImgV31 = indexImgV31;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getTryDetail() {
            return tryDetail;
        }

        public void setTryDetail(String tryDetail) {
            this.tryDetail = tryDetail;
        }

        public int getAddtime() {
            return addtime;
        }

        public void setAddtime(int addtime) {
            this.addtime = addtime;
        }

        public int getLastmodify() {
            return lastmodify;
        }

        public void setLastmodify(int lastmodify) {
            this.lastmodify = lastmodify;
        }

        public int getSortnum() {
            return sortnum;
        }

        public void setSortnum(int sortnum) {
            this.sortnum = sortnum;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getShareDesc() {
            return shareDesc;
        }

        public void setShareDesc(String shareDesc) {
            this.shareDesc = shareDesc;
        }

        public String getShareLogo() {
            return shareLogo;
        }

        public void setShareLogo(String shareLogo) {
            this.shareLogo = shareLogo;
        }

        public String getPageTitle() {
            return pageTitle;
        }

        public void setPageTitle(String pageTitle) {
            this.pageTitle = pageTitle;
        }

        public int getPayNum() {
            return payNum;
        }

        public void setPayNum(int payNum) {
            this.payNum = payNum;
        }

        public int getFenxiaoOneLevelRatio() {
            return fenxiaoOneLevelRatio;
        }

        public void setFenxiaoOneLevelRatio(int fenxiaoOneLevelRatio) {
            this.fenxiaoOneLevelRatio = fenxiaoOneLevelRatio;
        }

        public int getFenxiaoSecondLevelRatio() {
            return fenxiaoSecondLevelRatio;
        }

        public void setFenxiaoSecondLevelRatio(int fenxiaoSecondLevelRatio) {
            this.fenxiaoSecondLevelRatio = fenxiaoSecondLevelRatio;
        }

        public int getFakePv() {
            return fakePv;
        }

        public void setFakePv(int fakePv) {
            this.fakePv = fakePv;
        }

        public int getShowPv() {
            return showPv;
        }

        public void setShowPv(int showPv) {
            this.showPv = showPv;
        }

        public int getShowUv() {
            return showUv;
        }

        public void setShowUv(int showUv) {
            this.showUv = showUv;
        }

        public int getFenxiaoSuccess() {
            return fenxiaoSuccess;
        }

        public void setFenxiaoSuccess(int fenxiaoSuccess) {
            this.fenxiaoSuccess = fenxiaoSuccess;
        }

        public String getFreeCourseIds() {
            return freeCourseIds;
        }

        public void setFreeCourseIds(String freeCourseIds) {
            this.freeCourseIds = freeCourseIds;
        }

        public int getOriginPrice() {
            return originPrice;
        }

        public void setOriginPrice(int originPrice) {
            this.originPrice = originPrice;
        }

        public int getVipPrice() {
            return vipPrice;
        }

        public void setVipPrice(int vipPrice) {
            this.vipPrice = vipPrice;
        }

        public int getPromotionPrice() {
            return promotionPrice;
        }

        public void setPromotionPrice(int promotionPrice) {
            this.promotionPrice = promotionPrice;
        }

        public int getBuiltType() {
            return builtType;
        }

        public void setBuiltType(int builtType) {
            this.builtType = builtType;
        }

        public int getCampStopped() {
            return campStopped;
        }

        public void setCampStopped(int campStopped) {
            this.campStopped = campStopped;
        }

        /**
         * Returns the stored list itself, not a copy, or null if it was never set.
         */
        public List<?> getFreeCourseIdsSet() {
            return freeCourseIdsSet;
        }

        public void setFreeCourseIdsSet(List<?> freeCourseIdsSet) {
            this.freeCourseIdsSet = freeCourseIdsSet;
        }

        public List<?> getLabelList() {
            return labelList;
        }

        public void setLabelList(List<?> labelList) {
            this.labelList = labelList;
        }

        public List<?> getFreeCourseIdsList() {
            return freeCourseIdsList;
        }

        public void setFreeCourseIdsList(List<?> freeCourseIdsList) {
            this.freeCourseIdsList = freeCourseIdsList;
        }
    }
}
