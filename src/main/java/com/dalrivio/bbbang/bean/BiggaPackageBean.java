/*
 * Holds one package entry with display text, a cover and an id; it does not extend BaseResponse.
 */
package com.dalrivio.bbbang.bean;

public class BiggaPackageBean {
    private String remark;
    private String title;
    private String name;
    private String cover;
    /**
     * An int that defaults to 0 when the key is absent.
     */
    private int id;

    public String getRemark() {
        return remark;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public int getId() {
        return id;
    }
}
