/*
 * Models a response listing images, each a URI with a date-time string. Both are kept as text and
 * not parsed.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class MyConsultSelectImageBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String dateTime;
        private String imageUri;

        public String getDateTime() {
            return dateTime;
        }

        public String getImageUri() {
            return imageUri;
        }
    }
}
