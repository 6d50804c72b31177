/*
 * Holds a reply whose data is a list of consultant labels, each with a title and an int id.
 */
package com.dalrivio.bbbang.bean.user;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class ConsultantLableBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<LabelListBean> labelList;

        public List<LabelListBean> getLabelList() {
            return labelList;
        }

        /**
         * Unlike most items in these beans, a label has setters for both fields. A caller can
         * therefore build or edit label items directly.
         */
        public static class LabelListBean {
            private String title;
            private int id;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
