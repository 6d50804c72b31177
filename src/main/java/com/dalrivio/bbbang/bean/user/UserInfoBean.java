/*
 * Holds a user's token, ids and profile fields, with getters only and no BaseResponse parent. The
 * near-duplicate pairs wx_avatar and wxAvatar, wx_name and wxName, and uid and userId are separate
 * fields with separate getters. Reading one member of a pair never reads the other, so a caller
 * must pick the field that was actually filled.
 */
package com.dalrivio.bbbang.bean.user;

public class UserInfoBean {
    private String token;
    private int uid;
    private String avatar;
    private String mobile;
    private String unionid;
    private String openid;
    private String nickname;
    private String wx_avatar;
    private String wx_name;
    private String wxAvatar;
    private String wxName;
    private int userId;

    public String getToken() {
        return token;
    }

    public int getUid() {
        return uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getWx_avatar() {
        return wx_avatar;
    }

    public String getWx_name() {
        return wx_name;
    }

    public String getWxAvatar() {
        return wxAvatar;
    }

    public String getWxName() {
        return wxName;
    }

    public int getUserId() {
        return userId;
    }
}
