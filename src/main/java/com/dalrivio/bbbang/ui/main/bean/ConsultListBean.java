/*
 * Response whose data is a list of flat entries, each read only through getters and filled only
 * reflectively, since nothing here writes the fields.
 */
package com.dalrivio.bbbang.ui.main.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class ConsultListBean extends BaseResponse {

    /**
     * Null when absent, so check it before iterating or asking for its size.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String addressStr;
        private String avatar;
        /**
         * A double, so decimal amounts such as 99.5 keep their fraction; a missing value reads as
         * 0.0.
         */
        private double lowestServePrice;
        private String nickname;
        /**
         * A list of plain strings that may be null when absent.
         */
        private List<String> professional;
        private String qualification;
        private int serverNum;
        private String serverTotalTime;
        private int teacherId;

        public String getAddressStr() {
            return addressStr;
        }

        public String getAvatar() {
            return avatar;
        }

        public double getLowestServePrice() {
            return lowestServePrice;
        }

        public String getNickname() {
            return nickname;
        }

        public List<String> getProfessional() {
            return professional;
        }

        public String getQualification() {
            return qualification;
        }

        public int getServerNum() {
            return serverNum;
        }

        public String getServerTotalTime() {
            return serverTotalTime;
        }

        public int getTeacherId() {
            return teacherId;
        }
    }
}
