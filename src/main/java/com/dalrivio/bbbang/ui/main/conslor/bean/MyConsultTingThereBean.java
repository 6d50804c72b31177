/*
 * Models a response with one plan record: basicOverview, initialPlan, serviceDemands, serviceGoal,
 * summary and a numeric id.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class MyConsultTingThereBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Has getters only, with no setters or constructor, so callers cannot change a loaded record
     * through this class.
     */
    public static class DataBean {

        private String basicOverview;
        /**
         * The only int here. It reads 0 when unset, while the text fields read null.
         */
        private int id;
        private String initialPlan;
        private String serviceDemands;
        private String serviceGoal;
        private String summary;

        public String getBasicOverview() {
            return basicOverview;
        }

        public int getId() {
            return id;
        }

        public String getInitialPlan() {
            return initialPlan;
        }

        public String getServiceDemands() {
            return serviceDemands;
        }

        public String getServiceGoal() {
            return serviceGoal;
        }

        public String getSummary() {
            return summary;
        }
    }
}
