/*
 * Holds a study report whose data is a list rather than a single object. Each entry is a course
 * with play and period counts, plus a titled list of recommended items.
 */
package com.dalrivio.bbbang.bean.user;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

/**
 * Wraps the study-report reply, whose data is the list itself.
 */
public class MineStudyReportBean extends BaseResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        /**
         * playNum and totalPeriod are stored as separate ints. No ratio is computed here, and if a
         * caller divides by totalPeriod it must handle 0.
         */
        private int playNum;
        private int totalPeriod;
        private String recommendTitle;
        private int id;
        private List<RecommendListBean> recommendList;

        public String getTitle() {
            return title;
        }

        public int getPlayNum() {
            return playNum;
        }

        public int getTotalPeriod() {
            return totalPeriod;
        }

        public String getRecommendTitle() {
            return recommendTitle;
        }

        public int getId() {
            return id;
        }

        public List<RecommendListBean> getRecommendList() {
            return recommendList;
        }

        /**
         * Each recommendation carries two cover strings, cover and cover169, along with a title, a
         * pv count and an id. A caller picks whichever cover fits its layout.
         */
        public static class RecommendListBean {
            private String title;
            private int pv;
            private String cover169;
            private String cover;
            private int id;

            public String getTitle() {
                return title;
            }

            public int getPv() {
                return pv;
            }

            public String getCover169() {
                return cover169;
            }

            public String getCover() {
                return cover;
            }

            public int getId() {
                return id;
            }
        }
    }
}
