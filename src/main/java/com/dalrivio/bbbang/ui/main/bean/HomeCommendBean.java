/*
 * Response whose DataBean is a flat set of strings, two booleans, two ints and one list of
 * FloorBean entries. No setter exists, so each field keeps its Java default (null, false or 0)
 * unless filled reflectively. Callers read each value through its getter, and the boolean getters
 * use the is prefix.
 */
package com.dalrivio.bbbang.ui.main.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class HomeCommendBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Each of these strings stands alone and can be null on its own.
         */
        private String ceQrCode;
        private String counselorBackgroundMaxUrl;
        private String counselorBackgroundMinUrl;
        private int experienceId;
        private List<FloorBean> floor;
        private String growingUpText;
        private String helpText;
        /**
         * A primitive boolean, so a missing value reads as false, the same as an explicit false.
         */
        private boolean imIconStatus;
        private boolean liveBroadcast;
        /**
         * Reads 0 when absent, whatever liveBroadcast holds.
         */
        private int liveId;
        private String peQrCode;
        private String psyBackgroundMaxUrl;
        private String psyBackgroundMinUrl;
        private String psyText;
        private String qaText;
        /**
         * Kept under this exact spelling, which any name-based mapper has to match.
         */
        private String searchHotWork;

        public String getCeQrCode() {
            return ceQrCode;
        }

        public String getCounselorBackgroundMaxUrl() {
            return counselorBackgroundMaxUrl;
        }

        public String getCounselorBackgroundMinUrl() {
            return counselorBackgroundMinUrl;
        }

        public int getExperienceId() {
            return experienceId;
        }

        public List<FloorBean> getFloor() {
            return floor;
        }

        public String getGrowingUpText() {
            return growingUpText;
        }

        public String getHelpText() {
            return helpText;
        }

        public boolean isImIconStatus() {
            return imIconStatus;
        }

        public boolean isLiveBroadcast() {
            return liveBroadcast;
        }

        public int getLiveId() {
            return liveId;
        }

        public String getPeQrCode() {
            return peQrCode;
        }

        public String getPsyBackgroundMaxUrl() {
            return psyBackgroundMaxUrl;
        }

        public String getPsyBackgroundMinUrl() {
            return psyBackgroundMinUrl;
        }

        public String getPsyText() {
            return psyText;
        }

        public String getQaText() {
            return qaText;
        }

        public String getSearchHotWork() {
            return searchHotWork;
        }

        /**
         * Entries are kept in the order the list holds them, and nothing here sorts them.
         */
        public static class FloorBean {

            private String distinguishCode;
            /**
             * Held as a String, so sorting by it is lexicographic: "10" sorts before "2", and
             * numeric order needs parsing first.
             */
            private String index;
            private String name;

            public String getDistinguishCode() {
                return distinguishCode;
            }

            public String getIndex() {
                return index;
            }

            public String getName() {
                return name;
            }
        }
    }
}
