/*
 * Holds a page of two lists: activities with cover, title, subtitle, district, day, price and id,
 * and welfare entries with cover, title, a type code, a param string and share fields. Both lists
 * come through getData and are returned as stored, so either may be null when unset. Nothing here
 * reads type or param; acting on them is left to callers.
 */
package com.dalrivio.bbbang.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class FuliHuodongBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ActivityListBean> activityList;
        private List<WelfareListBean> welfareList;

        public List<ActivityListBean> getActivityList() {
            return activityList;
        }

        public List<WelfareListBean> getWelfareList() {
            return welfareList;
        }

        public static class ActivityListBean {
            private String cover;
            private String title;
            private String subtitle;
            private String sponsor_district;
            private String day;
            /**
             * Price and day are kept as strings, not as numbers or dates.
             */
            private String price;
            private int id;

            public String getCover() {
                return cover;
            }

            public String getTitle() {
                return title;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public String getSponsor_district() {
                return sponsor_district;
            }

            public String getDay() {
                return day;
            }

            public String getPrice() {
                return price;
            }

            public int getId() {
                return id;
            }
        }

        public static class WelfareListBean {
            private String cover;
            private String title;
            /**
             * An int code; this class neither checks its range nor ties it to param.
             */
            private int type;
            private String param;
            /**
             * Share text and image are plain strings with no default values.
             */
            private String share_title;
            private String share_desc;
            private String share_img;

            public String getCover() {
                return cover;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public String getParam() {
                return param;
            }

            public String getShare_title() {
                return share_title;
            }

            public String getShare_desc() {
                return share_desc;
            }

            public String getShare_img() {
                return share_img;
            }
        }
    }
}
