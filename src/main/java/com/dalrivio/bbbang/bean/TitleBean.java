/*
 * Holds a section header's title, subtitle, "more" label and the type of screen that "more" opens.
 * All four values come in through the constructor and can be changed later through setters.
 */
package com.dalrivio.bbbang.bean;

public  class TitleBean {
    public TitleBean(String title, String subtitle, String more ,int moreType) {
        this.title = title;
        // No this. is needed because the field name differs from the parameter name by its capital
        // S.
        Subtitle = subtitle;
        this.more = more;
        this.moreType = moreType;
    }
    private String title;
    private String Subtitle;
    private String more;
    /**
     * Codes other than 1 to 3 are stored unchecked, so whoever reads this must handle them.
     */
    private int moreType;//跳转类型 1.会员课堂  2.主题课 3.营期课

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return Subtitle;
    }

    public void setSubtitle(String subtitle) {
        Subtitle = subtitle;
    }

    public String getMore() {
        return more;
    }

    public void setMore(String more) {
        this.more = more;
    }

    public int getMoreType() {
        return moreType;
    }

    public void setMoreType(int moreType) {
        this.moreType = moreType;
    }
}
