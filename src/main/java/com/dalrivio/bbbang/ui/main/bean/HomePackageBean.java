/*
 * Response whose single list holds untyped Object elements, so a caller has to check and cast each
 * element before use.
 */
package com.dalrivio.bbbang.ui.main.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class HomePackageBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when absent; the element type is fixed only at runtime.
         */
        private List<Object> list;

        public List<Object> getList() {
            return list;
        }
    }
}
