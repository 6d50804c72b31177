/*
 * Response reached through getData then getLayoutContent then getNavs, and any step can return
 * null. Each nav entry pairs an int jumpType and navId with name, icon and params strings.
 */
package com.dalrivio.bbbang.ui.main.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class HomeMenuBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private LayoutContentBean layoutContent;

        public LayoutContentBean getLayoutContent() {
            return layoutContent;
        }

        public static class LayoutContentBean {

            /**
             * May be null or empty, so check both before rendering.
             */
            private List<NavsBean> navs;

            public List<NavsBean> getNavs() {
                return navs;
            }

            public static class NavsBean {

                private String icon;
                /**
                 * A raw int whose values aren't defined here, and it reads 0 when absent.
                 */
                private int jumpType;
                private String name;
                private int navId;
                /**
                 * An opaque string that nothing here splits or parses.
                 */
                private String params;

                public String getIcon() {
                    return icon;
                }

                public int getJumpType() {
                    return jumpType;
                }

                public String getName() {
                    return name;
                }

                public int getNavId() {
                    return navId;
                }

                public String getParams() {
                    return params;
                }
            }
        }
    }
}
