/*
 * Response whose payload is reached only through a three-level chain, getData then
 * getLayoutContent then getBanners, and any level of it can be null. Each banner pairs an int id,
 * type and subtype with an img, a param string and three share strings.
 */
package com.dalrivio.bbbang.ui.main.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class HomeBannerBean extends BaseResponse {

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
             * May be null or empty; callers showing banners should handle both before indexing.
             */
            private List<BannersBean> banners;

            public List<BannersBean> getBanners() {
                return banners;
            }

            public static class BannersBean {

                private int id;
                private String img;
                /**
                 * An opaque string; nothing here interprets it together with type or subtype.
                 */
                private String param;
                private String share_desc;
                private String share_img;
                private String share_title;
                /**
                 * subtype and type are raw ints whose values aren't defined here, and both read 0
                 * when absent.
                 */
                private int subtype;
                private int type;

                public int getId() {
                    return id;
                }

                public String getImg() {
                    return img;
                }

                public String getParam() {
                    return param;
                }

                public String getShare_desc() {
                    return share_desc;
                }

                public String getShare_img() {
                    return share_img;
                }

                public String getShare_title() {
                    return share_title;
                }

                public int getSubtype() {
                    return subtype;
                }

                public int getType() {
                    return type;
                }
            }
        }
    }
}
