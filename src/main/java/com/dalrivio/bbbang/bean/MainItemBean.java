/*
 * Describes one layout entry with an id, type, titles, a more value and its content object, plus
 * two visibility flags. The two title getters never return null because they concatenate with an
 * empty string.
 */
package com.dalrivio.bbbang.bean;

import com.dalrivio.bbbang.bean.main.MainItemContentBean;

public class MainItemBean {
    /**
     * Starts true, unlike isHide which starts false; the two flags are independent and neither
     * setter touches the other.
     */
    private boolean isshow = true;

    public boolean isIsshow() {
        return isshow;
    }

    public void setIsshow(boolean isshow) {
        this.isshow = isshow;
    }


    private int contentId;
    private boolean isHide;
    private int layoutId;
    private String layoutType;
    private String layoutTitle;
    /**
     * An int rather than a boolean, so any value set is kept and callers decide which numbers mean
     * more is available.
     */
    private int isMore;
    private MainItemContentBean layoutContent;
    private String layoutSubTitle;

    public MainItemContentBean getLayoutContent() {
        return layoutContent;
    }

    public void setLayoutContent(MainItemContentBean layoutContent) {
        this.layoutContent = layoutContent;
    }

    public int getContentId() {
        return contentId;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public boolean isHide() {
        return isHide;
    }

    public void setHide(boolean hide) {
        isHide = hide;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public String getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(String layoutType) {
        this.layoutType = layoutType;
    }

    /**
     * Concatenating "" with a null layoutTitle yields the four-letter text "null", so a missing
     * title displays as null instead of failing; a set title is returned unchanged, and
     * getLayoutSubTitle behaves the same way.
     */
    public String getLayoutTitle() {
        return "" + layoutTitle;
    }

    public void setLayoutTitle(String layoutTitle) {
        this.layoutTitle = layoutTitle;
    }

    public String getLayoutSubTitle() {
        return "" + layoutSubTitle;
    }

    public void setLayoutSubTitle(String layoutSubTitle) {
        this.layoutSubTitle = layoutSubTitle;
    }

    public int getIsMore() {
        return isMore;
    }

    public void setIsMore(int isMore) {
        this.isMore = isMore;
    }
}
