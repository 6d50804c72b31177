/*
 * Holds a response whose getData list pairs, in each entry, three nested objects: counselor
 * details, a commission amount and share text with a link. Every field is read through a getter
 * only. Nested objects that were never set stay null, so a caller must check counselor, prices or
 * share before reading through them.
 */
package com.dalrivio.bbbang.ui.members.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class LoveShareConslorBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private CounselorBean counselor;
        private PricesBean prices;
        private ShareBean share;

        public CounselorBean getCounselor() {
            return counselor;
        }

        public PricesBean getPrices() {
            return prices;
        }

        public ShareBean getShare() {
            return share;
        }

        public static class CounselorBean {

            private String avatar;
            private int id;
            private String name;
            /**
             * A double, so the amount can carry fractions but may not be exact in decimal; for
             * example, 0.1 + 0.2 is not exactly 0.3.
             */
            private double price;
            private String subTitle;

            public String getAvatar() {
                return avatar;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public double getPrice() {
                return price;
            }

            public String getSubTitle() {
                return subTitle;
            }
        }

        public static class PricesBean {

            /**
             * Also a double, with the same rounding behaviour as the counselor price.
             */
            private double commission;

            public double getCommission() {
                return commission;
            }
        }

        public static class ShareBean {

            /**
             * Four plain strings for sharing; each reads null if it was never set.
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
