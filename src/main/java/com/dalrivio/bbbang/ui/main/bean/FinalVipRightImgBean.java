/*
 * Holds one url string, used as the element type of two image lists in FinalVipContentBean.
 */
package com.dalrivio.bbbang.ui.main.bean;

public class FinalVipRightImgBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
