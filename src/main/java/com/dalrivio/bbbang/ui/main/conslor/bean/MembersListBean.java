/*
 * Mutable record for one list entry: a long date, a description, a name, an int tupian and a url
 * string, each with a getter and a setter.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

public class MembersListBean {

    /**
     * date is a long with no unit fixed in this class, and it reads 0 until set.
     */
    private long date;
    private String desc;
    private String name;
    /**
     * tupian is an int and url is a String; both can be set on the same item, and this class does
     * not choose between them.
     */
    private int tupian;
    private String url;

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTupian() {
        return tupian;
    }

    public void setTupian(int tupian) {
        this.tupian = tupian;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
