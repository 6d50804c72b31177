package com.dalrivio.bbbang.bean.live;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/** Sender of a live IM message, carried as JSON in the message extra. */
public class CourseLiveUserBean {
    public String id;
    public String name;
    public String portrait;
    public int userType;
    public String roleName;

    /** Parses a message extra; a missing extra, or one that is not JSON, gives an empty sender. */
    public static CourseLiveUserBean fromExtra(String json) {
        try {
            CourseLiveUserBean bean = new Gson().fromJson(json, CourseLiveUserBean.class);
            if (bean != null) {
                return bean;
            }
        } catch (JsonSyntaxException e) {
            // the empty sender below stands in
        }
        return new CourseLiveUserBean();
    }
}
