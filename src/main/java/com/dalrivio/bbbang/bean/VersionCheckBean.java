/*
 * Answers a version check. Its data holds the offered version string, the bag size and upload time
 * as text, a remark, the dowload string and an integer force_update.
 */
package com.dalrivio.bbbang.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class VersionCheckBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String version;
        private String bag_size;
        private String bag_uptime;
        private String remark;
        private String dowload;
        /**
         * force_update is an int rather than a boolean, and it is 0 when the server omits it.
         */
        private int force_update;

        public String getVersion() {
            return version;
        }

        public String getBag_size() {
            return bag_size;
        }

        public String getBag_uptime() {
            return bag_uptime;
        }

        public String getRemark() {
            return remark;
        }

        public String getDowload() {
            return dowload;
        }

        public int getForce_update() {
            return force_update;
        }
    }
}
