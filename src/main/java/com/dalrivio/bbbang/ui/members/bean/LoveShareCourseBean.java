/*
 * Holds a response whose getData list pairs, in each entry, a course summary, a commission amount
 * and share text with a link, all read through getters only. The course summary carries both a
 * course id and a course package id, and either reads 0 when unset. Nested objects that were never
 * set stay null, so mustCoursesVO, prices or share must be checked before reading through them.
 */
package com.dalrivio.bbbang.ui.members.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class LoveShareCourseBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private MustCoursesVOBean mustCoursesVO;
        private PricesBean prices;
        private ShareBean share;

        public MustCoursesVOBean getMustCoursesVO() {
            return mustCoursesVO;
        }

        public PricesBean getPrices() {
            return prices;
        }

        public ShareBean getShare() {
            return share;
        }

        public static class MustCoursesVOBean {

            private int courseId;
            private int coursePackageId;
            private String cover;
            /**
             * A double, so it can carry fractions but is not exact in decimal.
             */
            private double price;
            private String title;
            /**
             * Integer count that reads 0 when unset.
             */
            private int totalPeriod;

            public int getCourseId() {
                return courseId;
            }

            public int getCoursePackageId() {
                return coursePackageId;
            }

            public String getCover() {
                return cover;
            }

            public double getPrice() {
                return price;
            }

            public String getTitle() {
                return title;
            }

            public int getTotalPeriod() {
                return totalPeriod;
            }
        }

        public static class PricesBean {

            /**
             * Double, read alongside the course price.
             */
            private double commission;

            public double getCommission() {
                return commission;
            }
        }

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
