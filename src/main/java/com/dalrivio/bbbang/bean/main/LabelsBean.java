/*
 * Plain label entry with a nav type, nav content, name and icon. It appears in the label list of
 * MainItemContentBean, and nothing here sets its fields.
 */
package com.dalrivio.bbbang.bean.main;

public class LabelsBean {
    private int navType;
    private String navContent;
    private String name;
    private String icon;

    public int getNavType() {
        return navType;
    }

    public String getNavContent() {
        return navContent;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
