/*
 * Holds a counselor listing: getData gives the list of counselors together with a share title,
 * description, image and link for the page. Each counselor carries display text, a score, counts,
 * labels and two price sources, a top-level price and a nested priceInfo. Only the select flag can
 * be changed after the object exists; all other fields are read-only here.
 */
package com.dalrivio.bbbang.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class CounselorListBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        private String shareTitle;
        private String shareDesc;
        private String shareImg;
        private String shareUrl;

        public List<ListBean> getList() {
            return list;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareDesc() {
            return shareDesc;
        }

        public String getShareImg() {
            return shareImg;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public static class ListBean {
            private String avatar;
            private String name;
            /**
             * The score is a float while both prices are doubles.
             */
            private float serverScore;
            private int serverNum;
            private String serverHour;
            /**
             * Stays null unless filled, so callers must check it before reading its price.
             */
            private PriceInfoBean priceInfo;
            private String subTitle;
            private List<String> labels;
            private int id;
            /**
             * Defaults to false; it is the one field with a setter, so a caller can mark a
             * counselor as chosen in place and read it back with isSelect.
             */
            private boolean select;
            private String title;
            /**
             * Separate from priceInfo.price; this class does not keep the two in step.
             */
            private double price;
            private String serverTime;
            private String intro;
            private String serverDesc;

            public String getAvatar() {
                return avatar;
            }

            public String getName() {
                return name;
            }

            public float getServerScore() {
                return serverScore;
            }

            public int getServerNum() {
                return serverNum;
            }

            public String getServerHour() {
                return serverHour;
            }

            public PriceInfoBean getPriceInfo() {
                return priceInfo;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public List<String> getLabels() {
                return labels;
            }

            public int getId() {
                return id;
            }

            public boolean isSelect() {
                return select;
            }

            /**
             * Changes only this entry; clearing the flag on other entries is up to the caller.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getTitle() {
                return title;
            }

            public double getPrice() {
                return price;
            }

            public String getServerTime() {
                return serverTime;
            }

            public String getIntro() {
                return intro;
            }

            public String getServerDesc() {
                return serverDesc;
            }

            public static class PriceInfoBean {
                private double price;

                public double getPrice() {
                    return price;
                }
            }
        }
    }
}
