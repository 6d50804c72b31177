/*
 * A titled group of image Uris: a titledate heading over a list of DataBean entries, each holding
 * one Uri, all settable and readable.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

import android.net.Uri;

import java.util.List;

public class DateList {

    /**
     * The setter and getter pass the same list reference, and neither copies the list or checks it
     * for null.
     */
    private List<DataBean> dataBean;
    private String titledate;

    public List<DataBean> getDataBean() {
        return dataBean;
    }

    public void setDataBean(List<DataBean> dataBean) {
        this.dataBean = dataBean;
    }

    public String getTitledate() {
        return titledate;
    }

    public void setTitledate(String titledate) {
        this.titledate = titledate;
    }

    /**
     * Each entry holds a single Uri; calling setUrl again replaces it.
     */
    public static class DataBean {

        private Uri url;

        public Uri getUrl() {
            return url;
        }

        public void setUrl(Uri url) {
            this.url = url;
        }
    }
}
