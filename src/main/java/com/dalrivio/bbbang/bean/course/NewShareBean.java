/*
 * Holds a single integer inviteId under data, which is 0 if the server does not send it.
 */
package com.dalrivio.bbbang.bean.course;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class NewShareBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int inviteId;

        public int getInviteId() {
            return inviteId;
        }
    }
}
