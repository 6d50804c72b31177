/*
 * Carries a parsed answer with the share text, logo, title and url for a share action, plus a
 * status int. Only getters exist, and absent strings read as null.
 */
package com.dalrivio.bbbang.ui.main.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class ScholWelfeBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String shareDesc;
        private String shareLogo;
        private String shareTitle;
        private String shareUrl;
        /**
         * A plain int with no meaning fixed in this class; an absent value reads as 0.
         */
        private int status;

        public String getShareDesc() {
            return shareDesc;
        }

        public String getShareLogo() {
            return shareLogo;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public int getStatus() {
            return status;
        }
    }
}
