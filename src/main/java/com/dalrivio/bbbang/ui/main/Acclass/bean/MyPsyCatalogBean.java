/*
 * Models a catalog response: a list of named catalog groups, each holding second-level entries
 * with a name, an int id and an open flag. Accessors store and return references as is, so null
 * lists stay null.
 */
package com.dalrivio.bbbang.ui.main.Acclass.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class MyPsyCatalogBean extends BaseResponse {


    private long timestamp;
    private List<DataBean> data;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String catalogName;
        private List<ItemCatalogListBean> itemCatalogList;

        public String getCatalogName() {
            return catalogName;
        }

        public void setCatalogName(String catalogName) {
            this.catalogName = catalogName;
        }

        public List<ItemCatalogListBean> getItemCatalogList() {
            return itemCatalogList;
        }

        public void setItemCatalogList(List<ItemCatalogListBean> itemCatalogList) {
            this.itemCatalogList = itemCatalogList;
        }

        /**
         * Only this innermost class is declared Serializable, so an entry can be serialized on its
         * own while its group and the response cannot. isopen starts false for each new entry and
         * is read through isIsopen.
         */
        public static class ItemCatalogListBean implements Serializable {
            private boolean isopen = false;

            public boolean isIsopen() {
                return isopen;
            }

            public void setIsopen(boolean isopen) {
                this.isopen = isopen;
            }

            private String secondaryCatalogName;
            /**
             * An unset id reads as 0, which cannot be told apart from a real id of 0.
             */
            private int secondaryCatalogId;

            public String getSecondaryCatalogName() {
                return secondaryCatalogName;
            }

            public void setSecondaryCatalogName(String secondaryCatalogName) {
                this.secondaryCatalogName = secondaryCatalogName;
            }

            public int getSecondaryCatalogId() {
                return secondaryCatalogId;
            }

            public void setSecondaryCatalogId(int secondaryCatalogId) {
                this.secondaryCatalogId = secondaryCatalogId;
            }
        }
    }

}
