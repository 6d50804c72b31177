package com.dalrivio.bbbang.bean.live;

/** Sender of a live IM message, carried as JSON in the message extra. */
public class CourseLiveUserBean {
    public String id;
    public String name;
    public String portrait;
    public int userType;
    public String roleName;
}
