/*
 * Carries the scholarship record response as plain data. The status fields come from BaseResponse,
 * and the payload is a DataBean holding two totals and a list with one ScholarShipListBean per
 * record. Every field is only read through getters, and nothing here computes or checks values.
 */
package com.dalrivio.bbbang.ui.user.scholarship.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class ScholMoneyBean extends BaseResponse {

    /**
     * Stays null when the response carries no payload, so callers of getData must check it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null, not empty, when the payload has no list.
         */
        private List<ScholarShipListBean> scholarshipList;
        private double totalScholarship;
        private double usedScholarship;

        public List<ScholarShipListBean> getScholarshipList() {
            return scholarshipList;
        }

        public double getTotalScholarship() {
            return totalScholarship;
        }

        public double getUsedScholarship() {
            return usedScholarship;
        }

        public static class ScholarShipListBean {

            private String avatar;
            private String nickname;
            private String obtainDate;
            private int optionType;
            private double scholarship;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getObtainDate() {
                return obtainDate;
            }

            public int getOptionType() {
                return optionType;
            }

            public double getScholarship() {
                return scholarship;
            }
        }
    }
}
