/*
 * Holds the reply to a successful post, whose only payload is the new item's int id.
 */
package com.dalrivio.bbbang.bean.mwmd;

import com.dalrivio.bbbang.bean.base.BaseResponse;

/**
 * Wraps the reply to a new post, whose data carries only an id.
 */
public class PostingSucBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;

        public int getId() {
            return id;
        }
    }
}
