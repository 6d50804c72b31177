/*
 * Response that nests one UfoBean under data. The UfoBean has an icon, content text and title, a
 * price, a purchase flag and share text. Every field is private, has only a getter and is not
 * assigned here, so an unfilled int reads 0 and an unfilled String or priceInfo reads null.
 */
package com.dalrivio.bbbang.bean.live;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class LiveUFOBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private UfoBean ufo;

        public UfoBean getUfo() {
            return ufo;
        }

        public static class UfoBean {
            private int id;
            private String iconUrl;
            /**
             * contentType, contentShowType and contentSellType are plain ints with no constants in
             * this code. They are separate fields, and none is derived from another.
             */
            private int contentType;
            private String content;
            private String detail;
            private int contentShowType;
            private String contentTitle;
            /**
             * priceInfo may be null, so getPriceInfo().getPrice() needs a null check first.
             */
            private PriceInfoBean priceInfo;
            private int contentSellType;
            /**
             * hasBuy is an int, not a boolean, and no value of it is given a meaning here.
             */
            private int hasBuy;
            private String shareIconUrl;
            private String shareTitle;
            private String shareDesc;

            public int getId() {
                return id;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public int getContentType() {
                return contentType;
            }

            public String getContent() {
                return content;
            }

            public String getDetail() {
                return detail;
            }

            public int getContentShowType() {
                return contentShowType;
            }

            public String getContentTitle() {
                return contentTitle;
            }

            public PriceInfoBean getPriceInfo() {
                return priceInfo;
            }

            public int getContentSellType() {
                return contentSellType;
            }

            public int getHasBuy() {
                return hasBuy;
            }

            public String getShareIconUrl() {
                return shareIconUrl;
            }

            public String getShareTitle() {
                return shareTitle;
            }

            public String getShareDesc() {
                return shareDesc;
            }

            public static class PriceInfoBean {
                /**
                 * price is a double, so a decimal amount such as 9.9 may not be exact. Round it
                 * before showing or comparing it.
                 */
                private double price;

                public double getPrice() {
                    return price;
                }
            }
        }
    }
}
