/*
 * Models a response with one data object of four strings: logImgs, logRecording, logTexts and
 * summarAppeals.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class MyConsultTingMateriaBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Each is one String even where the name suggests several items, so splitting any list
         * inside it is left to the caller.
         */
        private String logImgs;
        private String logRecording;
        private String logTexts;
        private String summarAppeals;

        public String getLogImgs() {
            return logImgs;
        }

        public String getLogRecording() {
            return logRecording;
        }

        public String getLogTexts() {
            return logTexts;
        }

        public String getSummarAppeals() {
            return summarAppeals;
        }
    }
}
