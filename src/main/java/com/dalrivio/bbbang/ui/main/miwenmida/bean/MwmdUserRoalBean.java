/*
 * Holds a response whose getData list gives, for each entry, only an integer identity that reads 0
 * until set.
 */
package com.dalrivio.bbbang.ui.main.miwenmida.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class MwmdUserRoalBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int identity;

        public int getIdentity() {
            return identity;
        }
    }
}
