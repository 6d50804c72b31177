/*
 * Holds one course entry: an id, title, cover, view count and four int flags, each with a plain
 * getter and setter and no checks.
 */
package com.dalrivio.bbbang.bean;

public class RecommendCourseBean {

    /**
     * has_try_link, sell_type and is_member are ints rather than booleans, so any value set is
     * stored unchanged and callers compare them against the numbers they expect.
     */
    private int  has_try_link;
    private int id;
    private String title;
    private String cover;
    private int sell_type;
    private int pv;
    private int is_member;
    /**
     * Defaults to 0 when never set, which reads the same as the not-bought value.
     */
    private int has_buy; // 1已购买,0未购买

    public int getHas_try_link() {
        return has_try_link;
    }

    public void setHas_try_link(int has_try_link) {
        this.has_try_link = has_try_link;
    }

    public int getIs_member() {
        return is_member;
    }

    public void setIs_member(int is_member) {
        this.is_member = is_member;
    }

    public int getHas_buy() {
        return has_buy;
    }

    public void setHas_buy(int has_buy) {
        this.has_buy = has_buy;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getSell_type() {
        return sell_type;
    }

    public void setSell_type(int sell_type) {
        this.sell_type = sell_type;
    }

    public int getPv() {
        return pv;
    }

    public void setPv(int pv) {
        this.pv = pv;
    }
}
