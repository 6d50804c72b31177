/*
 * Holds a response whose getData list pairs, in each entry, a member offer, a commission amount
 * and share text with a link, all read through getters only. Nested objects that were never set
 * stay null, so member, prices or share must be checked before their fields are read.
 */
package com.dalrivio.bbbang.ui.members.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class LoveShareMemberBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private MemberBean member;
        private PricesBean prices;
        private ShareBean share;

        public MemberBean getMember() {
            return member;
        }

        public PricesBean getPrices() {
            return prices;
        }

        public ShareBean getShare() {
            return share;
        }

        public static class MemberBean {

            private int id;
            private String name;
            /**
             * An integer that reads 0 when unset; its unit is not given by this code.
             */
            private int period;
            /**
             * A double, so it can carry fractions but is not exact in decimal.
             */
            private double price;
            private String sellTitle;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getPeriod() {
                return period;
            }

            public double getPrice() {
                return price;
            }

            public String getSellTitle() {
                return sellTitle;
            }
        }

        public static class PricesBean {

            /**
             * Double commission, paired with the member price.
             */
            private double commission;

            public double getCommission() {
                return commission;
            }
        }

        public static class ShareBean {

            /**
             * Share strings, each null if never set.
             */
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
