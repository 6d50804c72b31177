/*
 * Response holding a category list, where each category has a name, a background_img String and an
 * id. Fields are read-only here, and getCategory_list may return null, so callers should check it
 * before iterating.
 */
package com.dalrivio.bbbang.bean.mwmd;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class HomeMarkBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /** Same category list as PostingLabelBean. */
    public static class DataBean {
        private List<CategoryListBean> category_list;

        public List<CategoryListBean> getCategory_list() {
            return category_list;
        }

        public static class CategoryListBean {
            private String name;
            /**
             * background_img is kept as a String and is neither loaded nor checked here.
             */
            private String background_img;
            private int id;

            public String getName() {
                return name;
            }

            public String getBackground_img() {
                return background_img;
            }

            public int getId() {
                return id;
            }
        }
    }
}
