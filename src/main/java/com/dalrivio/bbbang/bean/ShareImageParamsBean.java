/*
 * Carries the seven text values used to build a course share image, all set together by one
 * constructor and then read as public fields. Every field is a String, so Java serialization of
 * the bean needs nothing else to be serializable.
 */
package com.dalrivio.bbbang.bean;

import java.io.Serializable;

public class ShareImageParamsBean implements Serializable {
    public String cover;//课程封面
    public String title;//课程名称
    public String avator;//老师头像
    public String name;//老师名称
    public String teachertitle;//老师职称
    public String introduce;//课程简介
    public String url;//二维码链接

    /**
     * Arguments bind by position in field order; swapping two of them still compiles.
     */
    public ShareImageParamsBean(String cover, String title, String avator, String name, String teachertitle, String introduce, String url) {
        this.cover = cover;
        this.title = title;
        this.avator = avator;
        this.name = name;
        this.teachertitle = teachertitle;
        this.introduce = introduce;
        this.url = url;
    }

    @Override
    public String toString() {
        // Fields that are null print as 'null' inside the quotes.
        return "ShareImageParamsBean{" +
                "cover='" + cover + '\'' +
                ", title='" + title + '\'' +
                ", avator='" + avator + '\'' +
                ", name='" + name + '\'' +
                ", teachertitle='" + teachertitle + '\'' +
                ", introduce='" + introduce + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
