/*
 * Response whose payload is a few strings and two int ids, each read through a getter.
 */
package com.dalrivio.bbbang.ui.main.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class HomeConsultBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String emotionalAppeal;
        private String gyVideoUrl;
        private String imId;
        /**
         * roomId and userId read 0 when absent, which can't be told apart from a real 0.
         */
        private int roomId;
        private int userId;

        public String getEmotionalAppeal() {
            return emotionalAppeal;
        }

        public String getGyVideoUrl() {
            return gyVideoUrl;
        }

        public String getImId() {
            return imId;
        }

        public int getRoomId() {
            return roomId;
        }

        public int getUserId() {
            return userId;
        }
    }
}
