/*
 * Response model for a list of entries. Each entry pairs a PsycholBean item (cover, id, price,
 * titles) with a PricesBean commission and a ShareBean of four share strings. No method here
 * writes a field, so each getter returns what was written into the object from outside, or the
 * Java default (null, 0, 0.0) where nothing was. Reach the nested values through getData() and
 * then each entry's getters, checking every step for null.
 */
package com.dalrivio.bbbang.ui.members.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class LoveSharePsyBean extends BaseResponse {

    /**
     * Null when nothing was set, which is not the same as an empty list, so check it before
     * iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private PricesBean prices;
        private PsycholBean psychol;
        private ShareBean share;

        public PricesBean getPrices() {
            return prices;
        }

        public PsycholBean getPsychol() {
            return psychol;
        }

        public ShareBean getShare() {
            return share;
        }

        public static class PricesBean {

            /**
             * Held as a double, so amounts carry binary rounding; format the value for display
             * rather than comparing it for exact equality.
             */
            private double commission;

            public double getCommission() {
                return commission;
            }
        }

        public static class PsycholBean {

            private String cover;
            /**
             * Reads 0 when unset, and that cannot be told apart from a real id of 0.
             */
            private int id;
            private double price;
            private String subTitle;
            private String title;

            public String getCover() {
                return cover;
            }

            public int getId() {
                return id;
            }

            public double getPrice() {
                return price;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * A separate type from the ShareBean in ScholArshipHomeBean, which uses different field
         * names (shareDesc, shareIcon, shareText, shareUrl).
         */
        public static class ShareBean {

            private String desc;
            private String logo;
            private String title;
            private String url;

            public String getDesc() {
                return desc;
            }

            public String getLogo() {
                return logo;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
