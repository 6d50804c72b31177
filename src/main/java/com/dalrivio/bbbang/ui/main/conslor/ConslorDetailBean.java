/*
 * Holds the parsed counselor detail answer in one flat data object: profile texts, service
 * figures, labels, a payment flag, two forms of price and the texts for sharing. All fields are
 * private with getters only, so any field the answer leaves out reads as null, 0 or false, and
 * callers test getData() before reading from it.
 */
package com.dalrivio.bbbang.ui.main.conslor;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.course.CoursePackagePrice;

import java.util.List;

/** Answer of the counselor detail request: profile, service figures, prices and share data. */
public class ConslorDetailBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        private String title;
        private String subTitle;
        private String avatar;
        private String intro;
        /**
         * serverScore is a float, so a score such as 4.5 keeps its fraction, while serverNum and
         * serverHour are whole ints.
         */
        private float serverScore;
        private int serverNum;
        private int serverHour;
        private String serverDesc;
        private List<String> labels;
        private String detail;
        /**
         * A missing hasPay reads as false, the same as an explicit false in the answer.
         */
        private boolean hasPay;
        /**
         * Both price, a plain double, and priceInfo, a CoursePackagePrice object, come from the
         * answer; they are stored apart and nothing here keeps them in step.
         */
        private double price;
        private CoursePackagePrice priceInfo;
        private String shareTitle;
        private String shareIcon;
        private String shareDesc;
        private String shareUrl;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getIntro() {
            return intro;
        }

        public float getServerScore() {
            return serverScore;
        }

        public int getServerNum() {
            return serverNum;
        }

        public int getServerHour() {
            return serverHour;
        }

        public String getServerDesc() {
            return serverDesc;
        }

        public List<String> getLabels() {
            return labels;
        }

        public String getDetail() {
            return detail;
        }

        public boolean isHasPay() {
            return hasPay;
        }

        public double getPrice() {
            return price;
        }

        public CoursePackagePrice getPriceInfo() {
            return priceInfo;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareIcon() {
            return shareIcon;
        }

        public String getShareDesc() {
            return shareDesc;
        }

        public String getShareUrl() {
            return shareUrl;
        }
    }
}
