/*
 * Response model whose data object holds a list of course entries. Each entry carries two ids
 * (courseId and cpId), two sell-type codes, two titles, a purchase flag, a study count and three
 * prices. Values are read only and default to null or 0 when unset.
 */
package com.dalrivio.bbbang.ui.user.scholarship.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class ScholLableBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<CourseListBean> courseList;

        public List<CourseListBean> getCourseList() {
            return courseList;
        }

        public static class CourseListBean {

            private int courseId;
            /**
             * courseSellType and cpSellType are separate codes for the course and for the cp, so a
             * caller must pick whichever one matches the id it uses.
             */
            private int courseSellType;
            private String cover;
            private int cpId;
            private int cpSellType;
            private String cpTitle;
            /**
             * An int, not a boolean, so test it against the caller's codes; it reads 0 when unset.
             */
            private int hasBuy;
            private double price;
            /**
             * price, promotionPrice and vipPrice are three independent doubles, and nothing here
             * chooses which one applies.
             */
            private double promotionPrice;
            private int studyCourseNum;
            private String title;
            private double vipPrice;

            public int getCourseId() {
                return courseId;
            }

            public int getCourseSellType() {
                return courseSellType;
            }

            public String getCover() {
                return cover;
            }

            public int getCpId() {
                return cpId;
            }

            public int getCpSellType() {
                return cpSellType;
            }

            public String getCpTitle() {
                return cpTitle;
            }

            public int getHasBuy() {
                return hasBuy;
            }

            public double getPrice() {
                return price;
            }

            public double getPromotionPrice() {
                return promotionPrice;
            }

            public int getStudyCourseNum() {
                return studyCourseNum;
            }

            public String getTitle() {
                return title;
            }

            public double getVipPrice() {
                return vipPrice;
            }
        }
    }
}
