/*
 * Response with a list of audio items, each holding an id, a name, a url, an integer duration and
 * an endTime string.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class ConsultPlayAudioBean extends BaseResponse {

    /**
     * The data is a top-level list, not a single object, and it stays null when absent, so check
     * it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * duration is a bare int with no unit stated in this class, and it reads 0 when missing.
         */
        private int duration;
        private String endTime;
        private int id;
        private String name;
        private String url;

        public int getDuration() {
            return duration;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
