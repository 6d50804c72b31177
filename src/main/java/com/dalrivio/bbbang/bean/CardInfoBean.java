/*
 * Holds a flat record of account values, from names, avatars, sex and mobile to expiry, sign-in,
 * unread and study counters, as private fields with one getter and one setter each. Setters store
 * their argument without checks and keep no field in step with another, so related values such as
 * expire_time and expire_time_str can disagree. Four helpers, getShowName, getShowAcatar,
 * getShowSex and getFormatVipTime, derive display values from the fields on every call and cache
 * nothing, so a setter call shows up on the next read. Unset numbers read 0, booleans false and
 * strings null.
 */
package com.dalrivio.bbbang.bean;

import android.text.TextUtils;

import com.dalrivio.bbbang.utils.TimeUtils;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the JVM computes one from the class shape.
 * Adding, removing or retyping a field changes that value, and data serialized with the old shape
 * then fails to deserialize. All fields are primitives or String, so default serialization needs
 * no extra handling.
 */
public class CardInfoBean implements Serializable {

    private boolean join;
    /**
     * An int, so any value passed to setIsLock is kept as is; which numbers mean locked is up to
     * the callers.
     */
    private int isLock;//是否被锁定
    /**
     * Membership state appears both here as a boolean and in is_member as an int; nothing in this
     * class keeps the two consistent.
     */
    private boolean super_vip;
    private int user_vip_days;
    private int purchase_eecord_tip;
    private String expire_tip;
    private int partner_id;
    private int today_has_signin;
    private int is_member;
    /**
     * A long, unlike the int counters, so it can exceed the int limit of 2147483647.
     * getFormatVipTime passes it unchanged to TimeUtils.times0, and an unset value arrives there
     * as 0.
     */
    private long expire_time;
    private int id_number;
    private String nickname;
    private String avatar;
    private String wx_avatar;
    private String wx_name;
    /**
     * Raw code read by getShowSex; only 1 and 2 get labels of their own, and setSex accepts any
     * int.
     */
    private int sex;
    private String xcx_openid;
    private String openid;
    private String mobile;
    /**
     * Set independently of expire_time: updating one leaves the other as it was, so
     * getExpire_time_str and getFormatVipTime may show different expiries.
     */
    private String expire_time_str;
    private String intro;
    private String address;
    private String jpush_id;
    private String top_tip;
    /**
     * An int, so it holds whole units only; a fractional amount cannot be stored here.
     */
    private int coupon_amount;
    /**
     * expire_day, user_vip_days, subscribe_day, register_day and mobile_day are plain ints with no
     * link to expire_time, so none is recomputed when the expiry changes.
     */
    private int expire_day;
    private String promotion_link;
    private int top_tip_redirect;
    private boolean subscribe;
    private int subscribe_day;
    private int register_day;
    private int mobile_day;
    private String unionid;
    private String gz_openid;
    /**
     * The four unread counters are kept apart and the class offers no total; a caller needing one
     * sums the praise, feedback, notice and comment counts itself.
     */
    private int praise_unread;
    private int feedback_unread;
    private int notice_unread;
    private int comment_unread;
    private int signin_num;
    private int study_duration;
    private int study_course_num;

    public boolean isJoin() {
        return join;
    }

    public void setJoin(boolean join) {
        this.join = join;
    }

    public int getIsLock() {
        return isLock;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }

    public boolean isSuper_vip() {
        return super_vip;
    }

    public void setSuper_vip(boolean super_vip) {
        this.super_vip = super_vip;
    }

    public int getUser_vip_days() {
        return user_vip_days;
    }

    public void setUser_vip_days(int user_vip_days) {
        this.user_vip_days = user_vip_days;
    }

    public int getPurchase_eecord_tip() {
        return purchase_eecord_tip;
    }

    public void setPurchase_eecord_tip(int purchase_eecord_tip) {
        this.purchase_eecord_tip = purchase_eecord_tip;
    }

    public String getExpire_tip() {
        return expire_tip;
    }

    public void setExpire_tip(String expire_tip) {
        this.expire_tip = expire_tip;
    }

    public int getPartner_id() {
        return partner_id;
    }

    public void setPartner_id(int partner_id) {
        this.partner_id = partner_id;
    }

    public int getSignin_num() {
        return signin_num;
    }

    public void setSignin_num(int signin_num) {
        this.signin_num = signin_num;
    }

    public int getStudy_duration() {
        return study_duration;
    }

    public void setStudy_duration(int study_duration) {
        this.study_duration = study_duration;
    }

    public int getStudy_course_num() {
        return study_course_num;
    }

    public void setStudy_course_num(int study_course_num) {
        this.study_course_num = study_course_num;
    }

    public int getToday_has_signin() {
        return today_has_signin;
    }

    public void setToday_has_signin(int today_has_signin) {
        this.today_has_signin = today_has_signin;
    }

    public int getIs_member() {
        return is_member;
    }

    public void setIs_member(int is_member) {
        this.is_member = is_member;
    }

    public long getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(long expire_time) {
        this.expire_time = expire_time;
    }

    public int getId_number() {
        return id_number;
    }

    public void setId_number(int id_number) {
        this.id_number = id_number;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * Returns the first name that TextUtils.isEmpty does not reject, checking nickname and then
     * wx_name. If both are rejected it falls back to a fixed Chinese prompt asking the user to
     * pick a name, so the result is never null. Example: nickname "" and wx_name "abc" give "abc";
     * nickname null and wx_name null give the prompt.
     */
    public String getShowName() {
        if (!TextUtils.isEmpty(nickname)) {
            return nickname;
        } else {
            if (TextUtils.isEmpty(wx_name)) {
                return "快去起个名字吧";
            } else {
                return wx_name;
            }
        }
    }

    /**
     * Returns avatar unless it is null or empty, otherwise wx_avatar without any check, so the
     * result is null or empty when both are unset.
     */
    public String getShowAcatar() {
        return TextUtils.isEmpty(avatar) ? wx_avatar : avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getWx_avatar() {
        return wx_avatar;
    }

    public void setWx_avatar(String wx_avatar) {
        this.wx_avatar = wx_avatar;
    }

    public String getWx_name() {
        return wx_name;
    }

    public void setWx_name(String wx_name) {
        this.wx_name = wx_name;
    }

    public int getSex() {
        return sex;
    }

    /**
     * Maps 1 to 男 and 2 to 女; every other value, including the 0 of an unset field or a negative
     * code, maps to 保密.
     */
    public String getShowSex() {
        if (sex == 1) {
            return "男";
        } else if (sex == 2) {
            return "女";
        } else {
            return "保密";
        }
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getComment_unread() {
        return comment_unread;
    }

    public void setComment_unread(int comment_unread) {
        this.comment_unread = comment_unread;
    }

    public String getXcx_openid() {
        return xcx_openid;
    }

    public void setXcx_openid(String xcx_openid) {
        this.xcx_openid = xcx_openid;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getExpire_time_str() {
        return expire_time_str;
    }

    /**
     * Formats expire_time, not expire_time_str; the unit expected and the text produced are
     * decided entirely by TimeUtils.times0.
     */
    public String getFormatVipTime() {
        return TimeUtils.times0(expire_time);
    }

    public void setExpire_time_str(String expire_time_str) {
        this.expire_time_str = expire_time_str;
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

    public String getJpush_id() {
        return jpush_id;
    }

    public void setJpush_id(String jpush_id) {
        this.jpush_id = jpush_id;
    }

    public String getTop_tip() {
        return top_tip;
    }

    public void setTop_tip(String top_tip) {
        this.top_tip = top_tip;
    }

    public int getCoupon_amount() {
        return coupon_amount;
    }

    public void setCoupon_amount(int coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    public int getExpire_day() {
        return expire_day;
    }

    public void setExpire_day(int expire_day) {
        this.expire_day = expire_day;
    }

    public String getPromotion_link() {
        return promotion_link;
    }

    public void setPromotion_link(String promotion_link) {
        this.promotion_link = promotion_link;
    }

    public int getTop_tip_redirect() {
        return top_tip_redirect;
    }

    public void setTop_tip_redirect(int top_tip_redirect) {
        this.top_tip_redirect = top_tip_redirect;
    }

    public boolean isSubscribe() {
        return subscribe;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }

    public int getSubscribe_day() {
        return subscribe_day;
    }

    public void setSubscribe_day(int subscribe_day) {
        this.subscribe_day = subscribe_day;
    }

    public int getRegister_day() {
        return register_day;
    }

    public void setRegister_day(int register_day) {
        this.register_day = register_day;
    }

    public int getMobile_day() {
        return mobile_day;
    }

    public void setMobile_day(int mobile_day) {
        this.mobile_day = mobile_day;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getGz_openid() {
        return gz_openid;
    }

    public void setGz_openid(String gz_openid) {
        this.gz_openid = gz_openid;
    }

    public int getPraise_unread() {
        return praise_unread;
    }

    public void setPraise_unread(int praise_unread) {
        this.praise_unread = praise_unread;
    }

    public int getFeedback_unread() {
        return feedback_unread;
    }

    public void setFeedback_unread(int feedback_unread) {
        this.feedback_unread = feedback_unread;
    }

    public int getNotice_unread() {
        return notice_unread;
    }

    public void setNotice_unread(int notice_unread) {
        this.notice_unread = notice_unread;
    }

    /**
     * Lists 35 of the 41 fields in a fixed order, quoting String values in single quotes and
     * printing null strings as null. join, isLock, super_vip, user_vip_days, purchase_eecord_tip
     * and expire_tip are left out, and a new field appears here only if added by hand.
     */
    @Override
    public String toString() {
        return "CardInfoBean{" +
                "is_member=" + is_member +
                ", expire_time=" + expire_time +
                ", id_number=" + id_number +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", wx_avatar='" + wx_avatar + '\'' +
                ", wx_name='" + wx_name + '\'' +
                ", sex=" + sex +
                ", xcx_openid='" + xcx_openid + '\'' +
                ", openid='" + openid + '\'' +
                ", mobile='" + mobile + '\'' +
                ", expire_time_str='" + expire_time_str + '\'' +
                ", intro='" + intro + '\'' +
                ", address='" + address + '\'' +
                ", partner_id=" + partner_id +
                ", jpush_id='" + jpush_id + '\'' +
                ", top_tip='" + top_tip + '\'' +
                ", coupon_amount=" + coupon_amount +
                ", expire_day=" + expire_day +
                ", promotion_link='" + promotion_link + '\'' +
                ", top_tip_redirect=" + top_tip_redirect +
                ", subscribe=" + subscribe +
                ", subscribe_day=" + subscribe_day +
                ", register_day=" + register_day +
                ", mobile_day=" + mobile_day +
                ", unionid='" + unionid + '\'' +
                ", gz_openid='" + gz_openid + '\'' +
                ", praise_unread=" + praise_unread +
                ", feedback_unread=" + feedback_unread +
                ", notice_unread=" + notice_unread +
                ", comment_unread=" + comment_unread +
                ", signin_num=" + signin_num +
                ", study_duration=" + study_duration +
                ", study_course_num=" + study_course_num +
                ", today_has_signin=" + today_has_signin +
                '}';
    }
}
