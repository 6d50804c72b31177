/*
 * Wraps a configuration payload in a BaseResponse subclass whose data field holds one DataBean.
 * DataBean is a flat set of share texts and links, mode and success values, two on-sale flags, an
 * award amount and two contact strings. Each has a plain getter and setter with no checks.
 */
package com.dalrivio.bbbang.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class ConfigerBean extends BaseResponse {


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Static, so an instance needs no enclosing ConfigerBean and can be built or held on its own.
     */
    public static class DataBean {

        private String share_h5_link;
        private String share_title;
        private String share_desc;
        private String share_cover;
        /**
         * guest_mode and success are ints, not booleans, so every integer value is kept as
         * received and callers compare against the numbers they expect.
         */
        private int guest_mode;
        private int success;
        /**
         * The two flags are independent of each other. The accessor names keep the spelling
         * andriod, so renaming that field also renames isAndriod_fenxiao_onsale and forces changes
         * at every call site.
         */
        private boolean ios_fenxiao_onsale;
        private boolean andriod_fenxiao_onsale;
        /**
         * A float, so decimal amounts are stored as binary approximations: 0.1 is held as about
         * 0.100000001, so round when formatting for display.
         */
        private float share_award_amount;
        private String kf_wx;
        private String kf_tel;

        public String getShare_h5_link() {
            return share_h5_link;
        }

        public void setShare_h5_link(String share_h5_link) {
            this.share_h5_link = share_h5_link;
        }

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_desc() {
            return share_desc;
        }

        public void setShare_desc(String share_desc) {
            this.share_desc = share_desc;
        }

        public String getShare_cover() {
            return share_cover;
        }

        public void setShare_cover(String share_cover) {
            this.share_cover = share_cover;
        }

        public int getGuest_mode() {
            return guest_mode;
        }

        public void setGuest_mode(int guest_mode) {
            this.guest_mode = guest_mode;
        }

        public int getSuccess() {
            return success;
        }

        public void setSuccess(int success) {
            this.success = success;
        }

        public boolean isIos_fenxiao_onsale() {
            return ios_fenxiao_onsale;
        }

        public void setIos_fenxiao_onsale(boolean ios_fenxiao_onsale) {
            this.ios_fenxiao_onsale = ios_fenxiao_onsale;
        }

        public boolean isAndriod_fenxiao_onsale() {
            return andriod_fenxiao_onsale;
        }

        public void setAndriod_fenxiao_onsale(boolean andriod_fenxiao_onsale) {
            this.andriod_fenxiao_onsale = andriod_fenxiao_onsale;
        }

        public float getShare_award_amount() {
            return share_award_amount;
        }

        public void setShare_award_amount(float share_award_amount) {
            this.share_award_amount = share_award_amount;
        }

        public String getKf_wx() {
            return kf_wx;
        }

        public void setKf_wx(String kf_wx) {
            this.kf_wx = kf_wx;
        }

        public String getKf_tel() {
            return kf_tel;
        }

        public void setKf_tel(String kf_tel) {
            this.kf_tel = kf_tel;
        }
    }
}
