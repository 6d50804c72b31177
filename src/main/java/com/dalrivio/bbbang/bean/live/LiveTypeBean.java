/*
 * Response for a live listing, split into three parts: booked lives, one newest live, and typed
 * groups that each hold their own LiveContentBean list. The getters return the stored references
 * themselves, so a caller that edits a returned list changes the bean.
 */
package com.dalrivio.bbbang.bean.live;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class LiveTypeBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<LiveContentBean> booking;
        private LiveContentBean newLive;
        private List<TypeListBean> typeList;
        /**
         * size is kept as a String, not a number, so a caller must parse it before doing any
         * arithmetic.
         */
        private String size;

        public List<LiveContentBean> getBooking() {
            return booking;
        }

        public LiveContentBean getNewLive() {
            return newLive;
        }

        public List<TypeListBean> getTypeList() {
            return typeList;
        }

        public String getSize() {
            return size;
        }

        public static class TypeListBean {
            private List<LiveContentBean> list;
            private int typeId;
            private String name;

            public List<LiveContentBean> getList() {
                return list;
            }

            public int getTypeId() {
                return typeId;
            }

            public String getName() {
                return name;
            }
        }
    }
}
