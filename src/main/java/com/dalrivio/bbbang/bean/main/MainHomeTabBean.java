/*
 * Response that nests data, then layoutContent, then a label list of tabs; each tab has a name,
 * navContent, navType and id. Reaching a label takes four steps and any of them can yield null, so
 * check each level before reading the next.
 */
package com.dalrivio.bbbang.bean.main;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class MainHomeTabBean extends BaseResponse {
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
            private List<LabelBean> label;

            public List<LabelBean> getLabel() {
                return label;
            }

            public static class LabelBean {
                private String name;
                private String navContent;
                private int navType;
                private int id;

                public String getName() {
                    return name;
                }

                /**
                 * name and navContent have setters, so a caller can rewrite a label in place.
                 * Because getLabel returns the stored list, the change is seen by every holder of
                 * that list.
                 */
                public void setName(String name) {
                    this.name = name;
                }

                public String getNavContent() {
                    return navContent;
                }

                public void setNavContent(String navContent) {
                    this.navContent = navContent;
                }

                public int getNavType() {
                    return navType;
                }

                public int getId() {
                    return id;
                }
            }
        }
    }
}
