/*
 * Holds a two-level label tree from the reply: a list of categories, each with an id, a name and
 * its own list of child labels. Callers walk category_list and then each child_list.
 */
package com.dalrivio.bbbang.bean.mwmd;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class PostingLabelBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CategoryListBean> category_list;

        public List<CategoryListBean> getCategory_list() {
            return category_list;
        }

        /**
         * A category and its children both use int ids, and nothing here keeps child ids unique
         * across categories.
         */
        public static class CategoryListBean {
            private int id;
            private List<ChildListBean> child_list;
            private String name;

            public int getId() {
                return id;
            }

            /**
             * Returns the stored list itself, so a caller that edits it changes this bean. The
             * value is null if the reply carried no child list.
             */
            public List<ChildListBean> getChild_list() {
                return child_list;
            }

            public String getName() {
                return name;
            }

            public static class ChildListBean {
                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
