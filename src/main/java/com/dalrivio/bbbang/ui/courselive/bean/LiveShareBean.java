/*
 * Holds the thirteen values used to share a live course: titles, id, avatar, cover and image urls,
 * name, teachertitle, introduction, share url and icon, plus myavatar and myname. All values are
 * set once through the constructor and only read back through getters. There are no setters, so
 * changing any value needs a new instance.
 */
package com.dalrivio.bbbang.ui.courselive.bean;

public class LiveShareBean {

    private String avatar;
    private String cover;
    /**
     * The only non-String value; every other field is a String and may be null if passed as null.
     */
    private int id;
    private String imgurl;
    private String introduce;
    private String myavatar;
    private String myname;
    private String name;
    private String shareIcon;
    private String subtitle;
    private String teachertitle;
    private String title;
    private String url;

    /**
     * The parameter order differs from the field order: title, subtitle and id come first, then
     * avatar through myname. Since twelve of the thirteen parameters are Strings, swapping two of
     * them still compiles, so callers must follow exactly this order.
     */
    public LiveShareBean(String title,
            String subtitle,
            int id,
            String avatar,
            String cover,
            String name,
            String teachertitle,
            String introduce,
            String url,
            String imgurl,
            String shareIcon,
            String myavatar,
            String myname) {
        this.title = title;
        this.subtitle = subtitle;
        this.id = id;
        this.avatar = avatar;
        this.cover = cover;
        this.name = name;
        this.teachertitle = teachertitle;
        this.introduce = introduce;
        this.url = url;
        this.imgurl = imgurl;
        this.shareIcon = shareIcon;
        this.myavatar = myavatar;
        this.myname = myname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCover() {
        return cover;
    }

    public int getId() {
        return id;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getMyavatar() {
        return myavatar;
    }

    public String getMyname() {
        return myname;
    }

    public String getName() {
        return name;
    }

    public String getShareIcon() {
        return shareIcon;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTeachertitle() {
        return teachertitle;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
