/*
 * Reply whose data holds a start ad: an image string, an int second value and an id, each 0 or
 * null when unset.
 */
package com.dalrivio.bbbang.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class StartAdBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String img;
        private int second;
        private int id;

        public String getImg() {
            return img;
        }

        public int getSecond() {
            return second;
        }

        public int getId() {
            return id;
        }
    }
}
