/*
 * Models a response with one five-part text record: situation, technology, gain, insufficient and
 * other.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class MyConsultTingZongQueryBean extends BaseResponse {
    /**
     * Null when the response carries no data.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /** The consultation summary; the keys are those ConsultSubscribe.submitZong sends. */
    public static class DataBean {
        /**
         * All five are Strings with getters and no setters. Any one left unassigned reads null, so
         * each must be checked on its own.
         */
        private String situation;
        private String technology;
        private String gain;
        private String insufficient;
        private String other;

        public String getSituation() {
            return situation;
        }

        public String getTechnology() {
            return technology;
        }

        public String getGain() {
            return gain;
        }

        public String getInsufficient() {
            return insufficient;
        }

        public String getOther() {
            return other;
        }
    }
}
