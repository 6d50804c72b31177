/*
 * Carries the parsed answer for a personal page: a list of image strings, one recommend entry with
 * desc, icon, img, title and url, and a study minute count. Only getters exist, so data, the list
 * and recommend each read as null when the answer omits them.
 */
package com.dalrivio.bbbang.ui.main.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class MineDataBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<String> psychologyAndLiveByImg;
        private RecommendBean recommend;
        /**
         * Whole minutes as an int; an absent value reads as 0, the same as no study time at all.
         */
        private int studyMinutes;

        public List<String> getPsychologyAndLiveByImg() {
            return psychologyAndLiveByImg;
        }

        public RecommendBean getRecommend() {
            return recommend;
        }

        public int getStudyMinutes() {
            return studyMinutes;
        }

        public static class RecommendBean {

            private String desc;
            private String icon;
            private String img;
            private String title;
            private String url;

            public String getDesc() {
                return desc;
            }

            public String getIcon() {
                return icon;
            }

            public String getImg() {
                return img;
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
