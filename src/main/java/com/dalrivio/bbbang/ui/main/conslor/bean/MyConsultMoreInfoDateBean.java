/*
 * Holds a text value and a list of image entries, each wrapping one URL. It does not extend
 * BaseResponse.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

import java.util.List;

public class MyConsultMoreInfoDateBean {

    private List<ImgsBean> imgs;
    private String text;

    public List<ImgsBean> getImgs() {
        return imgs;
    }

    public String getText() {
        return text;
    }

    public static class ImgsBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
