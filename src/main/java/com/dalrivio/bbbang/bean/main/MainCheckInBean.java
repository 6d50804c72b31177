/*
 * Response whose data carries only a copyWriting String. getData returns null when no data was
 * assigned.
 */
package com.dalrivio.bbbang.bean.main;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class MainCheckInBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String copyWriting;

        public String getCopyWriting() {
            return copyWriting;
        }
    }
}
