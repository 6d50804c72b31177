/*
 * Holds a response whose data is a list of DataBean entries, each carrying two strings, a and q,
 * read through getA and getQ.
 */
package com.dalrivio.bbbang.ui.main.Acclass.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class MyPsyProblemListBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String a;
        private String q;

        public String getA() {
            return a;
        }

        public String getQ() {
            return q;
        }
    }
}
