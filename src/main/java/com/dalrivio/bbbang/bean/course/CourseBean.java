/*
 * Holds the details of one course as a response object: identity, package and pricing data, help
 * and share settings, teacher info, media URLs, and small nested holders for a price, an
 * appointment, a check-in poster, the next course and a WeChat contact. Most members are plain
 * getters and setters with no checks, so unset ints read as 0 and unset references as null.
 * getRealPrice prefers the package price over the course's own price. getPlayUrl and
 * getVideoToAudioUrl first ask OkDownloadUtils for a local copy, keyed by the current user id from
 * SPManager, this courseId and a kind code (1 audio, 2 video), and fall back to the remote URLs.
 * getVideoTag and getAudioTag build download tags from those same three inputs.
 */
package com.dalrivio.bbbang.bean.course;

import android.text.TextUtils;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.down.OkDownloadUtils;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import java.io.Serializable;
import java.util.List;

/**
 * Inherits BaseResponse's members. Setters store values as given with no validation, so whoever
 * fills the object decides what each field holds.
 */
public class CourseBean extends BaseResponse {
    private int pid;

    private String defaultVipName; // 默认vip折扣名称
    /**
     * This is a boxed Integer, unlike the other int fields, so it stays null when never set.
     * Unboxing it straight into an int or comparing it with == against an int would then throw
     * NullPointerException, so callers must check for null first.
     */
    private Integer helpType;// 1、码支付 2、引导分享 3、开启打卡 4、开心豆

    private String helpQrcode;

    private String helpQrcodeText;


    private String course_package_title;// 课包的title, app 全部用这个title

    private String introduceText;

    /**
     * Separate from type below: getPlayUrl reads only type when choosing between video and audio,
     * never courseType.
     */
    private int courseType;

    private int is_camp_work;

    private int allow_download;// 是否能下载  1日历详情能下载2课程也能下载3音频可以下

    private int share_tip_status;

    private int help_free_state;// 0 无限制, 1限制

    private int share_status;// 0 显示分享 1隐藏
    
    private int invite_allow_share;// 是否能进入命令行 1能0不能

    private int course_package_type;// 用于显示课时教练消课还是多科教练消课

    private String teacher_search_tip;// 征集令

    private int packageId;

    /**
     * When this is non-null, getRealPrice returns its price instead of the course price field,
     * whatever sell_type says.
     */
    private CoursePackagePrice course_package_price;// 课包信息

    private int course_package_id;


    /**
     * Besides identifying the course, this id is one of the three keys for local download lookups
     * and download tags. Changing it after a download makes the lookups search under the new id.
     */
    private int courseId;


    private String title;

    private int period;

    private String cover;

    private int sell_type;// 1：折扣 0：无折扣.

    /**
     * hasAuth is true only for 1, so the value 2 mentioned in the comment above makes hasAuth
     * return false.
     */
    private int has_buy;//vip用户返回2

    private int free_video_length;

    private String detail;

    private String share_title;

    private String share_desc;

    private String share_logo;

    private String share_link;

    private String teacher_id;

    /**
     * getRealPrice never reads this object. It holds its own double price, separate from the float
     * price field below.
     */
    private CoursePriceBean coursePrice; // 原始价格

    /**
     * Stored as a float and widened to double when getRealPrice falls back to it.
     */
    private float price; // 课程当前价格，上面sell_type为1时显示折扣价格，否则显示原价

    /**
     * getPlayUrl treats 2 as video and plays the m3u8 or mp4 URL. Any other value, including the
     * default 0, makes it return the mp3 URL.
     */
    private int type;

    private String total_pv_text;

    private String default_member_name;

    private String teacher_name;

    private String teacher_title;

    private String teacher_avatar;

    /**
     * Used by getPlayUrl only when type is 2 and m3u8 is null or empty.
     */
    private String mp4;

    private String m3u8;

    private String mp3;

    /**
     * Preferred over mp3 by getVideoToAudioUrl when non-empty. getPlayUrl does not read it.
     */
    private String mp3_m3u8;

    /**
     * The setter keeps the caller's list reference, so later changes to that list show through
     * getLabel and toString.
     */
    private List<String> label;

    /**
     * The media and tag methods below do not use this field. They read the id from
     * SPManager.getUid() instead, so the two can differ.
     */
    private int uid; // 用户id

    private int pv; // 用户pv

    /**
     * Null unless set. The getter hands back the nested object itself, so callers must null-check
     * before reading appointment flags.
     */
    private packageAppointment course_package_appointment;

    /**
     * Null unless set. Holds the check-in poster data described in courseClock.
     */
    private courseClock clock_on_course_poster;

    /**
     * Null unless set. Carries the next course id and its own share texts.
     */
    private NextCourseBean next_course;

    /**
     * The join_wechat field these accessors use is declared just below them. Java allows members
     * in any order, so this placement has no effect on behaviour.
     */
    public JoinWechat getJoin_wechat() {
        return join_wechat;
    }

    public void setJoin_wechat(JoinWechat join_wechat) {
        this.join_wechat = join_wechat;
    }

    private JoinWechat join_wechat;

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getDefaultVipName() {
        return defaultVipName;
    }

    public void setDefaultVipName(String defaultVipName) {
        this.defaultVipName = defaultVipName;
    }

    public Integer getHelpType() {
        return helpType;
    }

    public void setHelpType(Integer helpType) {
        this.helpType = helpType;
    }

    public String getHelpQrcode() {
        return helpQrcode;
    }

    public void setHelpQrcode(String helpQrcode) {
        this.helpQrcode = helpQrcode;
    }

    public String getHelpQrcodeText() {
        return helpQrcodeText;
    }

    public void setHelpQrcodeText(String helpQrcodeText) {
        this.helpQrcodeText = helpQrcodeText;
    }

    public String getCourse_package_title() {
        return course_package_title;
    }

    public void setCourse_package_title(String course_package_title) {
        this.course_package_title = course_package_title;
    }

    public String getIntroduceText() {
        return introduceText;
    }

    public void setIntroduceText(String introduceText) {
        this.introduceText = introduceText;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public int getIs_camp_work() {
        return is_camp_work;
    }

    public void setIs_camp_work(int is_camp_work) {
        this.is_camp_work = is_camp_work;
    }

    public int getAllow_download() {
        return allow_download;
    }

    public void setAllow_download(int allow_download) {
        this.allow_download = allow_download;
    }

    public int getShare_tip_status() {
        return share_tip_status;
    }

    public void setShare_tip_status(int share_tip_status) {
        this.share_tip_status = share_tip_status;
    }

    public int getHelp_free_state() {
        return help_free_state;
    }

    public void setHelp_free_state(int help_free_state) {
        this.help_free_state = help_free_state;
    }

    public int getShare_status() {
        return share_status;
    }

    public void setShare_status(int share_status) {
        this.share_status = share_status;
    }

    public CoursePackagePrice getCourse_package_price() {
        return course_package_price;
    }

    public int getCourse_package_id() {
        return course_package_id;
    }

    public void setCourse_package_id(int course_package_id) {
        this.course_package_id = course_package_id;
    }

    public void setCourse_package_price(CoursePackagePrice course_package_price) {
        this.course_package_price = course_package_price;
    }

    /**
     * The result depends only on whether course_package_price is null, not on sell_type or
     * coursePrice. For example, a package price object present means its price is returned. With
     * it null and price set to 12.5f, the result is 12.5 as a double.
     */
    public double getRealPrice() {
        return getCourse_package_price() != null
                ? getCourse_package_price().getPrice()
                : getPrice();
    }

    public String getTeacher_search_tip() {
        return teacher_search_tip;
    }

    public void setTeacher_search_tip(String teacher_search_tip) {
        this.teacher_search_tip = teacher_search_tip;
    }

    public int getPackageId() {
        return packageId;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    /**
     * Returns the local audio path for this course when OkDownloadUtils reports one for the
     * current SPManager uid, else the HLS audio URL, else the plain mp3 URL. Each call reads the
     * uid and queries downloads again, so the answer can change between calls.
     */
    public String getVideoToAudioUrl() {
        int uid = SPManager.getUid();
        // 1 = audio download
        String audioPath = OkDownloadUtils.getinstance().isAlreadyDownloaded(uid, courseId, 1);
        // TextUtils.isEmpty treats null and "" alike, so only a real path stops the fallback.
        if (!TextUtils.isEmpty(audioPath)) {
            return audioPath;
        }

        // With mp3_m3u8 empty, this returns mp3 as stored, which can itself be null or empty.
        // Callers should check the result before playing it.
        if (!TextUtils.isEmpty(mp3_m3u8)) {
            return mp3_m3u8;
        } else {
            return mp3;
        }
    }

    /**
     * Checks for a downloaded video (kind 2) before choosing a remote URL, so an existing local
     * file always wins, whatever the type field says.
     */
    public String getPlayUrl() {
        int videoUid = SPManager.getUid();

        // check video local url (2 = video download)
        String mVideoLocalPath =
                OkDownloadUtils.getinstance().isAlreadyDownloaded(videoUid, courseId, 2);
        // A local path found here is returned even when type is not 2, in which case the remote
        // choice below would have been mp3.
        if (!TextUtils.isEmpty(mVideoLocalPath)) {
            return mVideoLocalPath;
        }


        // Example: type 2 with m3u8 empty and mp4 set returns mp4. Type 2 with both set returns
        // m3u8. Type 1 returns mp3, ignoring m3u8, mp4 and mp3_m3u8.
        if (type == 2) {
            return TextUtils.isEmpty(m3u8) ? mp4 : m3u8;
        } else {
            return mp3;
        }
    }

    public int getInvite_allow_share() {
        return invite_allow_share;
    }

    public void setInvite_allow_share(int invite_allow_share) {
        this.invite_allow_share = invite_allow_share;
    }

    public int getCourse_package_type() {
        return course_package_type;
    }

    public void setCourse_package_type(int course_package_type) {
        this.course_package_type = course_package_type;
    }

    /**
     * Builds the video download tag from the current SPManager uid, courseId and kind 2, the same
     * inputs getPlayUrl passes to isAlreadyDownloaded.
     */
    public String getVideoTag() {
        int uid = SPManager.getUid();
        String videoTag = OkDownloadUtils.generateDownloadTag(uid, courseId, 2);
        return videoTag;
    }

    /**
     * Audio counterpart of getVideoTag: same uid and courseId, with kind 1 as in
     * getVideoToAudioUrl.
     */
    public String getAudioTag() {
        int uid = SPManager.getUid();
        String audioTag = OkDownloadUtils.generateDownloadTag(uid, courseId, 1);
        return audioTag;
    }

    public int getFree_video_length() {
        return free_video_length;
    }

    public void setFree_video_length(int free_video_length) {
        this.free_video_length = free_video_length;
    }

    public int getPv() {
        return pv;
    }

    public void setPv(int pv) {
        this.pv = pv;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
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

    public int getHas_buy() {
        return has_buy;
    }

    /**
     * Strict equality with 1. Values 0, 2 or any other number all return false.
     */
    public boolean hasAuth(){
    	return has_buy == 1;
    }

    public void setHas_buy(int has_buy) {
        this.has_buy = has_buy;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public void setShare_desc(String share_desc) {
        this.share_desc = share_desc;
    }

    public String getShare_logo() {
        return share_logo;
    }

    public void setShare_logo(String share_logo) {
        this.share_logo = share_logo;
    }

    public String getShare_link() {
        return share_link;
    }

    public void setShare_link(String share_link) {
        this.share_link = share_link;
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTotal_pv_text() {
        return total_pv_text;
    }

    public void setTotal_pv_text(String total_pv_text) {
        this.total_pv_text = total_pv_text;
    }

    public String getDefault_member_name() {
        return default_member_name;
    }

    public void setDefault_member_name(String default_member_name) {
        this.default_member_name = default_member_name;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getTeacher_title() {
        return teacher_title;
    }

    public void setTeacher_title(String teacher_title) {
        this.teacher_title = teacher_title;
    }

    public String getTeacher_avatar() {
        return teacher_avatar;
    }

    public void setTeacher_avatar(String teacher_avatar) {
        this.teacher_avatar = teacher_avatar;
    }

    public String getMp4() {
        return mp4;
    }

    public void setMp4(String mp4) {
        this.mp4 = mp4;
    }

    public String getM3u8() {
        return m3u8;
    }

    public void setM3u8(String m3u8) {
        this.m3u8 = m3u8;
    }

    public String getMp3() {
        return mp3;
    }

    public void setMp3(String mp3) {
        this.mp3 = mp3;
    }

    public String getMp3_m3u8() {
        return mp3_m3u8;
    }

    public void setMp3_m3u8(String mp3_m3u8) {
        this.mp3_m3u8 = mp3_m3u8;
    }

    public List<String> getLabel() {
        return label;
    }

    public void setLabel(List<String> label) {
        this.label = label;
    }

    public CoursePriceBean getCoursePrice() {
        return coursePrice;
    }

    public void setCoursePrice(CoursePriceBean coursePrice) {
        this.coursePrice = coursePrice;
    }

    public packageAppointment getCourse_package_appointment() {
        return course_package_appointment;
    }

    public void setCourse_package_appointment(packageAppointment course_package_appointment) {
        this.course_package_appointment = course_package_appointment;
    }

    public courseClock getClock_on_course_poster() {
        return clock_on_course_poster;
    }

    public void setClock_on_course_poster(courseClock clock_on_course_poster) {
        this.clock_on_course_poster = clock_on_course_poster;
    }

    public NextCourseBean getNext_course() {
        return next_course;
    }

    public void setNext_course(NextCourseBean next_course) {
        this.next_course = next_course;
    }


    /**
     * Covers only the core course, teacher, share, media, price, label and uid fields. It leaves
     * out pid, the help, package, share-status and download fields, coursePrice and all nested
     * objects. Null strings print as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "CourseBean{" +
                "courseId=" + courseId +
                ", title='" + title + '\'' +
                ", period=" + period +
                ", cover='" + cover + '\'' +
                ", sell_type=" + sell_type +
                ", has_buy=" + has_buy +
                ", free_video_length=" + free_video_length +
                ", detail='" + detail + '\'' +
                ", share_title='" + share_title + '\'' +
                ", share_desc='" + share_desc + '\'' +
                ", share_logo='" + share_logo + '\'' +
                ", share_link='" + share_link + '\'' +
                ", teacher_id='" + teacher_id + '\'' +
                ", type=" + type +
                ", total_pv_text='" + total_pv_text + '\'' +
                ", default_member_name='" + default_member_name + '\'' +
                ", teacher_name='" + teacher_name + '\'' +
                ", teacher_title='" + teacher_title + '\'' +
                ", teacher_avatar='" + teacher_avatar + '\'' +
                ", mp4='" + mp4 + '\'' +
                ", m3u8='" + m3u8 + '\'' +
                ", mp3='" + mp3 + '\'' +
                ", mp3_m3u8='" + mp3_m3u8 + '\'' +
                ", price=" + price +
                ", label=" + label +
                ", uid=" + uid +
                '}';
    }

    /**
     * Holds a single double price with no checks. It is Serializable, so it can be passed wherever
     * java.io serialization is used.
     */
    public static class CoursePriceBean implements Serializable {
        private double price;

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }

    /**
     * Keeps two int values exactly as set. No logic in this class links appointment to
     * has_appointment.
     */
    public static class packageAppointment implements Serializable {
        private int appointment;

        private int has_appointment;

        public int getAppointment() {
            return appointment;
        }

        public void setAppointment(int appointment) {
            this.appointment = appointment;
        }

        public int getHas_appointment() {
            return has_appointment;
        }

        public void setHas_appointment(int has_appointment) {
            this.has_appointment = has_appointment;
        }
    }

    /**
     * Serializable holder for check-in poster data: user nickname and avatar, camp title and ids,
     * background image and colour, QR code, day count, participant count and the user's
     * entitlement flag.
     */
    public static class courseClock implements Serializable {
        private int id; // 打卡id
        private String nickname; // 昵称
        private String avatar; // 头像

        private String coursePackageTitle;// 打卡营名称

        private int coursePackageId;
        
        /**
         * Kept apart from the outer CourseBean.courseId. Nothing in this file keeps the two equal.
         */
        private int courseId;

        private String imageUrl; // 打卡背景图

        /**
         * Stored as whatever string was set. No colour parsing happens here, so a bad value only
         * fails where it is used.
         */
        private String backgroundColor; // 背景文字颜色

        private String wechatQrCode;// 二维码

        private int days; // 天数

        private int illusoryPv;// 本期参与人数

        /**
         * Plain int with no range check. Values other than 0 or 1 are stored unchanged, and
         * treating them is left to the reader of the field.
         */
        private int clockOnUser; //判断用户是否有打卡权益 0: 没有 1：有

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCoursePackageTitle() {
            return coursePackageTitle;
        }

        public void setCoursePackageTitle(String coursePackageTitle) {
            this.coursePackageTitle = coursePackageTitle;
        }

        public int getCoursePackageId() {
            return coursePackageId;
        }

        public void setCoursePackageId(int coursePackageId) {
            this.coursePackageId = coursePackageId;
        }

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public void setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public String getWechatQrCode() {
            return wechatQrCode;
        }

        public void setWechatQrCode(String wechatQrCode) {
            this.wechatQrCode = wechatQrCode;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public int getIllusoryPv() {
            return illusoryPv;
        }

        public void setIllusoryPv(int illusoryPv) {
            this.illusoryPv = illusoryPv;
        }

        public int getClockOnUser() {
            return clockOnUser;
        }

        public void setClockOnUser(int clockOnUser) {
            this.clockOnUser = clockOnUser;
        }
    }

    /**
     * Serializable holder for the next course: its package id, its course id and its own share
     * texts. These are separate from the outer share fields and are not merged with them anywhere
     * in this file.
     */
    public static class NextCourseBean implements Serializable {
        private int course_package_id;

        /**
         * Defaults to 0 when never set, so a 0 here cannot be told apart from an id that was never
         * filled in.
         */
        private int next_course_id;

        private String share_title;

        private String share_desc;

        private String share_logo;

        private String share_link;

        public int getCourse_package_id() {
            return course_package_id;
        }

        public void setCourse_package_id(int course_package_id) {
            this.course_package_id = course_package_id;
        }

        public int getNext_course_id() {
            return next_course_id;
        }

        public void setNext_course_id(int next_course_id) {
            this.next_course_id = next_course_id;
        }

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_desc() {
            return share_desc;
        }

        public void setShare_desc(String share_desc) {
            this.share_desc = share_desc;
        }

        public String getShare_logo() {
            return share_logo;
        }

        public void setShare_logo(String share_logo) {
            this.share_logo = share_logo;
        }

        public String getShare_link() {
            return share_link;
        }

        public void setShare_link(String share_link) {
            this.share_link = share_link;
        }
    }

    /**
     * Serializable pair of a WeChat account string and accompanying content text, stored as given.
     * Either can be null when unset.
     */
    public static class JoinWechat implements Serializable {
        private String wechat_account;

        private String content;

        public String getWechat_account() {
            return wechat_account;
        }

        public void setWechat_account(String wechat_account) {
            this.wechat_account = wechat_account;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
