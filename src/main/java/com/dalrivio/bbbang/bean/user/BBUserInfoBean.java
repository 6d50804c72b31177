/*
 * Keeps the signed-in user's profile, membership, expiry, unread counts and linked-account fields
 * as one Serializable object. Some fields have only getters, some only setters, and some both. A
 * caller that updates the user therefore changes only the settable fields and stores the whole
 * object again. No serialVersionUID is declared, so the serialisation id is computed from the
 * class's members. Adding, removing or retyping a field makes objects already stored fail to read
 * back.
 */
package com.dalrivio.bbbang.bean.user;

import java.io.Serializable;

/** The signed-in user as SPManager stores it (Java-serialised on the device). */
public class BBUserInfoBean implements Serializable {
    private String avatar;
    private String nickname;
    private String gender;
    private String wxName;
    private String mobile;
    /**
     * An int flag held apart from super_vip. No method here derives one from the other, so a
     * caller that updates one must update the other itself.
     */
    private int isMember;
    private int userId;
    private boolean super_vip;
    private int partner_id;
    private String wxAvatar;
    /**
     * Four separate unread counters, one each for comments, feedback, praise and notices. No total
     * is kept, so a caller that shows a sum adds them itself.
     */
    private int commentUnread;
    private int feedbackUnread;
    private int praiseUnread;
    private int noticeUnread;
    private String openid;
    /**
     * Expiry is held in four independent forms: expireTimeStr, expireDay, expireTime and
     * expireTip. Only expireTime has a setter, and setting it does not update the other three.
     */
    private String expireTimeStr;
    private String intro;
    private String address;
    private int expireDay;
    /**
     * A long rather than an int. The unit is not fixed by anything in this class.
     */
    private long expireTime;
    private String expireTip;
    private String unionid;
    private int todayHasSignin;
    private int studyCourseNum;
    private int userVipDays;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGender() {
        return gender;
    }

    public String getWxName() {
        return wxName;
    }

    public void setWxName(String wxName) {
        this.wxName = wxName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getIsMember() {
        return isMember;
    }

    public void setIsMember(int isMember) {
        this.isMember = isMember;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public boolean isSuper_vip() {
        return super_vip;
    }

    public void setSuper_vip(boolean super_vip) {
        this.super_vip = super_vip;
    }

    public int getPartner_id() {
        return partner_id;
    }

    public String getWxAvatar() {
        return wxAvatar;
    }

    public void setWxAvatar(String wxAvatar) {
        this.wxAvatar = wxAvatar;
    }

    public int getCommentUnread() {
        return commentUnread;
    }

    public void setCommentUnread(int commentUnread) {
        this.commentUnread = commentUnread;
    }

    public int getFeedbackUnread() {
        return feedbackUnread;
    }

    public void setFeedbackUnread(int feedbackUnread) {
        this.feedbackUnread = feedbackUnread;
    }

    public int getPraiseUnread() {
        return praiseUnread;
    }

    public void setPraiseUnread(int praiseUnread) {
        this.praiseUnread = praiseUnread;
    }

    public int getNoticeUnread() {
        return noticeUnread;
    }

    public void setNoticeUnread(int noticeUnread) {
        this.noticeUnread = noticeUnread;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getExpireTimeStr() {
        return expireTimeStr;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getExpireDay() {
        return expireDay;
    }

    public long getExpireTime() {
        return expireTime;
    }

    /**
     * Changes only expireTime. expireDay, expireTimeStr and expireTip keep their old values until
     * the object is replaced.
     */
    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public String getExpireTip() {
        return expireTip;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public void setTodayHasSignin(int todayHasSignin) {
        this.todayHasSignin = todayHasSignin;
    }

    public void setStudyCourseNum(int studyCourseNum) {
        this.studyCourseNum = studyCourseNum;
    }

    public void setUserVipDays(int userVipDays) {
        this.userVipDays = userVipDays;
    }
}
