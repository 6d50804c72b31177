/*
 * Response holding a two-level label tree (named groups, each with its items) and a separate list
 * of skip entries.
 */
package com.dalrivio.bbbang.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class AllLablesBean extends BaseResponse {
    /**
     * Null when the response has no data block.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The list fields stay null, rather than empty, when their key is missing, so callers
         * iterating them must check for null.
         */
        private List<LabelsBean> labels;
        private List<SkipBean> skip;

        public List<LabelsBean> getLabels() {
            return labels;
        }

        public List<SkipBean> getSkip() {
            return skip;
        }

        public static class LabelsBean {
            /**
             * Items of one group; name is the group's title.
             */
            private List<ItemsBean> item_labels;
            private String name;

            public List<ItemsBean> getItem_labels() {
                return item_labels;
            }

            public String getName() {
                return name;
            }

            public static class ItemsBean {
                private String name;
                /**
                 * Each item carries its own id and type; grouping is expressed only by nesting
                 * under a LabelsBean.
                 */
                private int id;
                private int type;

                public String getName() {
                    return name;
                }

                public int getId() {
                    return id;
                }

                public int getType() {
                    return type;
                }
            }
        }

        public static class SkipBean {
            private String img;
            private String title;
            /**
             * An int that defaults to 0 when the key is absent.
             */
            private int type;

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }
        }
    }
}
