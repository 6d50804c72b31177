/*
 * Gives two sizes, mp4_size and mp3_size, as strings rather than numbers, so they can be shown as
 * sent without conversion.
 */
package com.dalrivio.bbbang.bean.course;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class CourseVideoSizeBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String mp4_size;
        private String mp3_size;

        public String getMp4_size() {
            return mp4_size;
        }

        public String getMp3_size() {
            return mp3_size;
        }
    }
}
