/*
 * Stores and reads app settings and per-user state as key-value entries through the static put and
 * get methods inherited from SpHelper; most methods here are thin save/get pairs. Keys come in
 * three forms: a fixed constant, a string the caller passes in whole, or a constant with the
 * current uid joined on. The uid stored under USER_ID therefore acts as shared state. saveUid,
 * saveUserInfo and clearUserInfo change which entries every uid-keyed method reads and writes
 * afterward, and getUid being non-zero is what isLogin reports. Account and card beans go through
 * saveDeviceData and getDeviceData. Search history is kept as a single comma-joined string.
 */
package com.dalrivio.bbbang.utils.sputils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.dalrivio.bbbang.bean.CardInfoBean;
import com.dalrivio.bbbang.bean.user.BBUserInfoBean;
import com.dalrivio.bbbang.bean.user.UserInfoBean;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.login.LoginTypeActivity;
import com.dalrivio.bbbang.ui.main.bean.SaveWelfeData;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.push.JPushUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static and goes through the inherited SpHelper accessors, which take a key and,
 * for reads, a default value.
 */
public class SPManager extends SpHelper {
    /**
     * saveLastCourseId appends a course id and then the current uid to this prefix, so each
     * account keeps its own last lesson for each course.
     */
    private static final String PACKAGECOURSE_LAST = "pkg_last";
    public static final String INT_TIMER = "int_timer";
    public static final String RENEWPRE_TIMER = "renewpre_timer";
    public static final String FENXIAOMONEY = "fenxiaomoney";
    public static final String PATTERNLACK = "pattern_lock";
    public static final String EMOTIONAL_COACH_TIME = "emotional_coach_dialog_time";
    public static final String DIALOGSHOWNUM = "dialogshownum";
    public static final String GIFT = "gift";
    public static final String DOWN_POINT = "point_down";

    /**
     * A device-wide flag read by getisLogin, separate from isLogin, which checks only the stored
     * uid.
     */
    public static final String ISLOGIN = "islogin";
    /**
     * The current uid is appended at each use, so each account has its own join flag.
     */
    public static final String ISJOIN = "isjoin";
    public static final String DETAILS = "details";
    public static final String VISITINGNAME = "visitingName";
    public static final String ISAGREENPRICACY = "isagreeprivacy";
    /**
     * These three key prefixes have the current uid appended at each use, so a later saveUid
     * switches them to that user's values.
     */
    private static final String MY_CONSULT_CASE = "my_consult_case";
    private static final String MY_CONSULT_COURSE_END = "my_consult_iseffectiveCourse";
    private static final String MAIN_CONSULT_ROAL = "main_consult_roal";
    public static final String SERVERTIME = "serverTime";
    public static final String SERVICEFREQUENCY = "serviceFrequency";
    public static final String SERVERTIMEDESC = "serverTimeDesc";
    public static final String CONSULT_ROAL = "consult_roal";
    public static final String CONSULT_ID = "consult_id";
    public static final String SENIOR_CONSULT_ID = "semior_consult_id";
    public static final String CONSULT_HAVING_SERVER_TIMES = "consult_having_Server_times";
    public static final String CONSULT_HAVING_SERVER_KNOW = "consult_having_Server_know";
    public static final String CONSULT_WROK = "consult_wrok";
    public static final String CONSULT_PSY_WROK = "consult_psy_wrok";
    public static final String CONSULT_TIME = "consult_time";
    public static final String EFFECTIVESTARTTIME = "effectiveStartTime";
    public static final String EFFECTIVEENDTIME = "effectiveEndTime";
    public static final String INT_YOUXUI = "int_youxui";
    public static final String INT_YOUXUIS = "int_youxuis";

    private static final String USER_ROOMNAME = "user_roomname";
    private static final String USER_STUDENTID = "user_studentid";
    private static final String USER_IMID = "user_imid";
    private static final String USER_CLASSID = "user_classid";
    private static final String AUDIO_COURSE = "audio_course";
    private static final String CONSULT_MSG_UNREAD = "consultmsgunread";

    private static final String CONSULT_PLAYAUDIO_POSITION = "consult_playaudio_position";
    private static final String PSY_LEARN_CLASS = "psylearnclass";
    private static final String PSY_USER_CLASSHELP = "psy_user_classhelp";
    private static final String CONSULT_FILE_PERMISSIONS = "consult_file_permissions";
    public static final String TIME = "time";
    public static final String TRTC_IM_TXSIZE = "trtc_txsize";
    /**
     * The IM token key puts the current uid in front of this value: uid 42 gives "42token_user".
     * USER_TOKEN holds the bare value, so the login token and the IM token differ only by that uid
     * prefix.
     */
    private static final String IM_USER_TOKEN = "token_user";
    private static final String USER_TOKEN = "token_user";
    /**
     * Holds the logged-in uid, where 0 means no user. Many keys below append or prepend whatever
     * value it holds at the moment of the call.
     */
    private static final String USER_ID = "user_id";
    private static final String USER_IS_WELFE = "user_is_welfe";
    /**
     * Card data and the account bean are kept under different keys, so saving one never replaces
     * the other.
     */
    public static final String CARDINFO = "save_user_info";
    public static final String USERINFO = "save_user_info_new";
    public static final String IS_FIRST = "has_shown_guide";
    public static final String IS_FENXIAO = "is_fenxiao";
    private static final String SHARE_MOBILE = "share_mobile";
    private static final String SHARE_WX = "share_wx";
    private static final String WELFE_COURSE_TIME = "welfe_course_time";
    private static final String USER_COURSE_TIME = "user_course_time";
    private static final String USER_WELFER_TIME = "user_welfer_time";
    public static final String isshowguide = "show_guide";
    /**
     * The content, icon, name, avatar and user-id entries for this feature all append the current
     * uid. The name, avatar and user-id methods spell out these same strings as literals instead
     * of using the constants.
     */
    public static final String MWMD_CONTENT = "mwmd_content";
    public static final String MWMD_ICON = "mwmd_icon";
    public static final String MW_AVATOR = "mwmd_avator";
    public static final String MW_NAME = "mwmd_name";
    public static final String MW_USER_ID = "mwmd_userid";
    private static final String WORK_CONSULT = "work_consult";
    private static final String PSY_STUDENT_TEXT = "psy_stufent_text";
    private static final String MAIN_NEED_CONSULT = "main_need_consult";
    private static final String CONSULT_REPAY_TIME = "consult_repay_time";

    private static final String CONSULT_ROOM_STATE = "consult_room_state";
    public static final String IM_USERTYPE = "imrongyun_type";
    private static final String PSY_CLASS_UPDATA = "psy_class_updata";
    private static final String PSY_CLASS_PLAYTIME = "psy_class_playtime";
    private static final String WELFE_MEMBER_DATA = "welfe_member_data";
    private static final String CONSULT_GROUP_MEMBER_INFO = "consult_group_member_info";
    public static final String CONSULT_GROUP_MEMBER="consult_group_member";
    public static final String CONSULT_GROUP_MEMBER_LIST="consult_group_member_list";
    private static final String CONSULT_GROUP_MEMBER_DETAIL = "consult_group_member_detail";
    private static final String CONSULT_GROUP_SAVE_TIME = "consult_group_save_time";
    private static final String SUBMIT_GROUP_TIME = "submit_group_time";
    private static final String HOME_SKU_ID = "home_sku_id";
    private static final String HOME_SKU_CODE = "home_sku_code";
    private static final String HOME_PSY_CODE = "home_psy_code";
    private static final String FITST_TIME_DIALOG = "firsttimedialog";
    public static final String SP_KEY_JPUSH_ID = "ipush_id";
    private static final String HOME_CONSULT_IMID = "home_consult_imid";
    private static final String USER_PSY_GUIDE = "user_psy_guide";
    private static final String USER_TASKID = "user_taskId";
    private static final String USER_USERTASKID = "user_userTaskId";
    private static final String USER_STUDTTIME = "user_studytime";
    private static final String USER_STUDTTIME_TODAY = "user_studytime_today";
    private static final String USER_STUDTTIME_NUM = "user_studytime_num";
    private static final String LIVE_PLAYBACK_POSITION = "live_playback_position";
    /**
     * Search history stored as one string, newest tag first, with entries separated by commas.
     */
    private static final String TAG_SEARCH="search_tag";
    public static final String MAIN_BOTTOM_SHADE = "need_show_guide_bottombar";
    public static final String VIDEO_BOTTOM_COLLECT_SHADE = "need_show_audio_guide";
    public static final String VIDEO_BOTTOM_DOWNLOAD_SHADE = "need_show_download_guide";
    /**
     * Holds the label list as a Gson JSON array string.
     */
    private static final String LABLE_MAIN = "lable_tags3";
    private static final String LABLE_ISUP = "isup_lable";
    public static final String CONSULT_WELFARE="consult_welfare";

    public static void saveShowGuid(boolean isguide) {
        putBoolean(IS_FIRST, isguide);
    }

    public static boolean isShowGuid() {
        // Defaults to true, so the guide counts as not yet shown until saveShowGuid(false) is
        // stored.
        return getBoolean(IS_FIRST, true);
    }

    /**
     * 更新保存
     */
    public static void saveUserInfo(UserInfoBean info) {
        // The token is replaced only when the incoming one is non-empty, so a partial update keeps
        // the old token.
        if (!TextUtils.isEmpty(info.getToken())) {
            saveToken(info.getToken());
        }
        // The uid is written before getUserInfo runs, so any per-user key read during this call
        // already uses the new uid.
        if (info.getUid() != 0) {
            ILog.d("userInfoEntitysave" + info.getUid());
            saveUid(info.getUid());
        }

        // The stored bean is the base for the merge. Each field below is replaced only when the
        // incoming value is non-empty, so an update carrying only a nickname keeps the stored
        // mobile, openid and avatars.
        BBUserInfoBean user = getUserInfo();
        if (!TextUtils.isEmpty(info.getAvatar())) {
            user.setAvatar(info.getAvatar());
        }
        if (!TextUtils.isEmpty(info.getMobile())) {
            user.setMobile(info.getMobile());
        }
        if (!TextUtils.isEmpty(info.getUnionid())) {
            user.setUnionid(info.getUnionid());
        }
        if (!TextUtils.isEmpty(info.getOpenid())) {
            user.setOpenid(info.getOpenid());
        }
        if (!TextUtils.isEmpty(info.getNickname())) {
            user.setNickname(info.getNickname());
        }
        if (!TextUtils.isEmpty(info.getWx_avatar())) {
            user.setWxAvatar(info.getWx_avatar());
        }
        if (!TextUtils.isEmpty(info.getWx_name())) {
            user.setWxName(info.getWx_name());
        }
        // When the incoming uid is 0, the merged bean keeps its stored userId, and the call below
        // writes that stored id back under USER_ID.
        if (info.getUid() != 0) {
            user.setUserId(info.getUid());
        }
        ILog.d("saveUserInfo"+ 33);

        // Passes to the BBUserInfoBean overload, which calls saveUid again with the merged bean's
        // id and then stores the bean.
        saveUserInfo(user);

    }

    /**
     * 保存绑定卡密用户
     */
    public static void saveCardInfo(CardInfoBean user) {
        saveDeviceData(CARDINFO, user);
    }

    /**
     * 获取卡密用户
     */
    public static CardInfoBean getCardInfo() {
        // Returns a new empty bean when nothing is stored, so callers never receive null. The cast
        // expects the stored object to be a CardInfoBean.
        Object content = getDeviceData(CARDINFO);
        if (content == null) {
            return new CardInfoBean();
        }
        return (CardInfoBean) content;
    }

    /**
     * 保存用户信息
     */
    public static void saveUserInfo(BBUserInfoBean user) {
        // The uid is written first so that USER_ID always matches the stored bean. A bean whose
        // userId is 0 makes isLogin return false.
        saveUid(user.getUserId());
        saveDeviceData(USERINFO, user);
        // Gson serialization is used here only to build the log text.
        ILog.d("saveUserInfo"+new Gson().toJson(user));
    }

    /**
     * 获取用户信息
     */
    public static BBUserInfoBean getUserInfo() {
        // Returns a new empty bean when nothing is stored, so the merge in
        // saveUserInfo(UserInfoBean) always has a base object to update.
        Object content = getDeviceData(USERINFO);
        if (content == null) {
            return new BBUserInfoBean();
        }
        return (BBUserInfoBean) content;
    }

    public static boolean isMember() {
        // Reads the raw stored object rather than calling getUserInfo, so a missing bean gives
        // false. Only getIsMember() equal to 1 counts as a member.
        Object content = getDeviceData(USERINFO);
        if (content == null) {
            return false;
        }
        return ((BBUserInfoBean) content).getIsMember() == 1;
    }

    /**
     * 清除用户信息
     */
    public static void clearUserInfo(Context mContext) {
        // Token and uid are cleared first, so isLogin is false from here on and uid-keyed methods
        // now build their keys with 0. Entries saved under the old uid are not removed here.
        saveToken("");
        saveUid(0);
        ILog.d("userInfoEntityclearUserInfo");
        // Only the account bean is removed. Card data, the IM token and the other per-user entries
        // are left in place.
        removeSF(USERINFO);
        // Stops push delivery and signs the analytics profile off, using the context passed in.
        JPushUtil.stopPush(mContext);
        MobclickAgent.onProfileSignOff();

    }

    /**
     * 是否登录
     */
    public static boolean isLogin() {
        ILog.d("userInfoEntityget" + getUid());
        // Login state depends only on the uid, not the token: a non-zero uid with an empty token
        // still counts as logged in.
        return getUid() != 0;
    }

    /**
     * 是否登录 未登录跳登录
     */
    public static boolean isLoginAndGoLogin(Context mContext) {
        if (isLogin()) {
            return true;
        } else {
            // The context is cast to BaseActivity to get its page value, so callers must pass an
            // activity of that type or the cast throws ClassCastException.
            LoginTypeActivity.launch(mContext, ((BaseActivity)mContext).getPage());
            return false;
        }
    }

    /**
     * 是否同意了隐私策略
     */
    public static void saveisAgreen(boolean isagree) {
        putBoolean(ISAGREENPRICACY, isagree);
    }

    public static boolean isAgreePricacy() {
        // Defaults to false, so agreement counts as not given until saveisAgreen(true) runs.
        return getBoolean(ISAGREENPRICACY, false);
    }

    /**
     * 是否加入
     */
    public static void saveisJoin(boolean isjoin) {
        // With uid 42 the key is "isjoin42". Calling this while logged out writes "isjoin0".
        putBoolean(ISJOIN + getUid(), isjoin);
    }

    public static boolean getisJoin() {
        return getBoolean(ISJOIN + getUid(), false);
    }

    /**
     * 是否登录过
     */
    public static void saveisLogin(boolean isLogin) {
        putBoolean(ISLOGIN, isLogin);
    }

    public static boolean getisLogin() {
        return getBoolean(ISLOGIN, false);
    }

    /**
     * 分销数据
     */
    public static void saveFenxiaoMoney(float money) {
        putFloat(FENXIAOMONEY, money);
    }

    public static float getFenxiaoMoney() {
        // Defaults to 0.0f when nothing has been saved.
        return getFloat(FENXIAOMONEY, 0.0f);
    }

    /**
     * 礼物
     */
    public static void savegift(String gift) {
        putString(GIFT, gift);
    }

    public static String getgift() {
        return getString(GIFT, "");
    }
    /**
     * 保存时间
     */
    public static void saveTime(long time) {
        // This long overload writes TIME, which is read by gettime. The String overload saveTime
        // writes CONSULT_TIME, which is read by getTime.
        putLong(TIME, time);
    }

    public static long gettime() {
        return getLong(TIME, 0);
    }
    /**
     * dialogshow显示次数
     */
    public static void savedialogshownNum(int num) {
        putInterger(DIALOGSHOWNUM, num);
    }

    public static int getdialogshownNum() {
        return getInterger(DIALOGSHOWNUM, 0);
    }
    /**
     * 是否显示分销
     */
    public static boolean isShowFenxiao() {
        return getBoolean(IS_FENXIAO, false);
    }

    public static void saveFenxiao(boolean isShow) {
        putBoolean(IS_FENXIAO, isShow);
    }

    /**
     * 保存密文大秘内容
     */
    public static void saveMWContent(String content) {
        // The current uid is appended, so uid 42 stores under "mwmd_content42".
        putString(MWMD_CONTENT + getUid(), content);
    }

    public static String getMWContent() {
        return getString(MWMD_CONTENT + getUid(), "");
    }

    /**
     * 保存密文大秘头像
     */
    public static void saveMWIcon(String data) {
        putString(MWMD_ICON + getUid(), data);
    }

    public static String getMWIcon() {
        return getString(MWMD_ICON + getUid(), "");
    }

    /**
     * 保存IM用户类型
     */
    public static void saveIMUsertype(int type) {
        // The current uid is appended, so the IM user type is kept per account and read back as 0
        // when unset.
        putInterger(IM_USERTYPE + getUid(), type);
    }

    public static int getIMUsertype() {
        return getInterger(IM_USERTYPE + getUid(), 0);
    }

    /**
     * 是否绑定微信
     */
    public static boolean isWxBinding() {
        // Counts as bound when the stored account bean has a non-empty openid. TextUtils.isEmpty
        // treats null and "" alike.
        return !TextUtils.isEmpty(getUserInfo().getOpenid());
    }

    /**
     * 是否绑定手机号
     */
    public static boolean isMobileBinding() {
        return !TextUtils.isEmpty(getUserInfo().getMobile());
    }

    /**
     * 获取脱敏手机号
     */
    public static String getmskMobile() {
        String mobile = getUserInfo().getMobile();
        // Only an exact 11-character value is masked: "12345678901" becomes "123****8901", keeping
        // the first three and, through substring(7), the last four characters. Any other length,
        // an empty string or null is returned unchanged.
        if (!TextUtils.isEmpty(mobile) && mobile.length() == 11) {
            mobile = mobile.substring(0, 3) + "****" + mobile.substring(7);
        }
        return mobile;
    }

    /**
     * 对应课程学到了那一小节
     */
    public static void saveLastCourseId(int courseId, int lessionId) {
        // Course 12 with uid 42 gives the key "pkg_last1242". A result of 0 means no lesson has
        // been recorded.
        putInterger(PACKAGECOURSE_LAST + courseId + getUid(), lessionId);
    }

    public static int getLastCourseId(int courseId) {
        return getInterger(PACKAGECOURSE_LAST + courseId + getUid(), 0);
    }

    /**
     * 激活跳转拉取时间
     */
    public static void saverenewpre(long imid) {
        // The parameter named imid is the value stored as the renewal timer.
        putLong(RENEWPRE_TIMER, imid);
    }

    public static long getrenewpre() {
        return getLong(RENEWPRE_TIMER, 0);
    }

    public static void setintrenewpre(int times) {
        // Writes INT_TIMER, which getinttimer reads back, not RENEWPRE_TIMER.
        putInterger(INT_TIMER, times);
    }

    public static int getinttimer() {
        return getInterger(INT_TIMER, 0);
    }
    /**
     * 房间id
     */
    public static void saveRoomid(int roomId) {
        // The room id is stored under the DETAILS key.
        putInterger(DETAILS, roomId);
    }

    public static int getRoomid() {
        return getInterger(DETAILS, 0);
    }
    /**
     * 用户名称
     */
    public static void savename(String name) {
        putString(VISITINGNAME, name);
    }

    public static String getname() {
        return getString(VISITINGNAME, "");
    }
    /**
     * serverTimeDesc
     */
    public static void saveTimeDesc(String timeDesc){
        putString(SERVERTIMEDESC,timeDesc);
    }

    public static String getTimeDesc(){
        return getString(SERVERTIMEDESC,"");
    }

    /**
     * 服务计时
     * 绑定用户服务计时
     */
    public static void serverTime(int time) {
        putInterger(SERVERTIME,time);
    }

    public static int getserverTime(){
        return getInterger(SERVERTIME,0);
    }

    /**
     * 服务次数
     */
    public static void saveserviceFrequency(int time) {
        putInterger(SERVICEFREQUENCY,time);
    }

    public static int getserviceFrequency(){
        return getInterger(SERVICEFREQUENCY,0);
    }

    /**
     * 是否绑定过用户服务计时
     * @param roal
     */
    public static void saveRoal(int roal) {
        putInterger(CONSULT_ROAL, roal);
    }

    public static int getRoal() {
        return getInterger(CONSULT_ROAL, 0);
    }

    /**
     * 存放userId（绑定myconsult）
     * @param consultId
     */
    public static void saveUserId(int consultId) {
        // Writes CONSULT_ID, not USER_ID, so getUserId returns this consult value while getUid
        // returns the logged-in uid.
        putInterger(CONSULT_ID, consultId);
    }

    public static int getUserId() {
        return getInterger(CONSULT_ID, 0);
    }

    /**
     * 存放userId（绑定seniorconsult）
     * @param consultId
     */
    public static void saveSeniorUserId(int consultId) {
        putInterger(SENIOR_CONSULT_ID, consultId);
    }
    public static int getSeniorUserId() {
        return getInterger(SENIOR_CONSULT_ID, 0);
    }

    /**
     * 点击跳转的次数
     * @param times
     */
    public static void saveTimes(int times) {
        putInterger(CONSULT_HAVING_SERVER_TIMES, times);
    }

    public static int getTimes() {
        return getInterger(CONSULT_HAVING_SERVER_TIMES, 0);
    }

    /**
     * 日活
     * @param time
     */
    public static void saveServer_know(long time){
        putLong(CONSULT_HAVING_SERVER_KNOW, time);
    }

    public static long getServer_know(){
        return getLong(CONSULT_HAVING_SERVER_KNOW,0);
    }


    /**
     * 工作
     */
    public static void saveServerWrok(String wrok) {
        putString(CONSULT_WROK, wrok);
    }

    public static String getServerWrok() {
        return getString(CONSULT_WROK,"");
    }
    /**
     * 工作
     */
    public static void savePsyWrok(String userId,String psyWrok) {
        // The caller's userId string is the whole key, with no prefix. saveChengzh, saveChengzh1
        // and saveZixun work the same way, so any of them called with the same string reads and
        // writes the same entry.
        putString(userId, psyWrok);
    }

    public static String getPsyWrok(String userId) {
        return getString(userId,"");
    }

    /**
     * 时间
     */
    public static void saveTime(String time) {
        putString(CONSULT_TIME, time);
    }

    public static String getTime() {
        return getString(CONSULT_TIME,"");
    }

    /**
     * 成长足迹
     */
    public static void saveChengzh(String name,String psyWrok) {
        // The name string is used as the raw key, in the same key space as savePsyWrok,
        // saveChengzh1 and saveZixun.
        putString(name, psyWrok);
    }

    public static String getChengzh(String name) {
        return getString(name,"");
    }

    /**
     * 我的成长
     */
    public static void saveChengzh1(String name,String mineGrow) {
        // The raw key is shared with saveChengzh, so both methods read and write the same entry
        // for the same name.
        putString(name, mineGrow);
    }

    public static String getChengzh1(String name) {
        return getString(name,"");
    }

    /**
     * 我的咨询
     */
    public static void saveZixun(String name,String mineGrow) {
        // The raw key is shared with the other caller-keyed string methods above.
        putString(name, mineGrow);
    }

    public static String getZixun(String name) {
        return getString(name,"");
    }

    /**
     * 开始时间
     */
    public static void saveEffectiveStartTime(long time) {
        putLong(EFFECTIVESTARTTIME, time);
    }

    public static long getEffectiveStartTime() {
        return getLong(EFFECTIVESTARTTIME,0);
    }

    /**
     * 结束时间
     */
    public static void saveEffectiveEndTime(long time) {
        putLong(EFFECTIVEENDTIME, time);
    }

    public static long getEffectiveeEndTime() {
        return getLong(EFFECTIVEENDTIME,0);
    }

    /**
     * roomName
     */
    public static void saveRoomname(String roomname){
        putString(USER_ROOMNAME, roomname);
    }

    public static String getRoomname(){
        return getString(USER_ROOMNAME, "");
    }

    /**
     * imId
     */
    public static void saveImid(String imid){
        putString(USER_IMID, imid);
    }

    public static String getImid(){
        return getString(USER_IMID, "");
    }

    /**
     * classId
     */
    public static void saveClassId(int classId){
        putInterger(USER_CLASSID, classId);
    }

    public static int getClassId(){
        return getInterger(USER_CLASSID, 0);
    }

    /**
     * 音频课程状态
     */
    public static void saveAudioCourse(String userId,int status){
        // The userId is appended, so userId "7" stores under "audio_course7".
        putInterger(AUDIO_COURSE+userId, status);
    }

    public static int getAudioCourse(String userId){
        return getInterger(AUDIO_COURSE+userId, 0);
    }

    /**
     * 消息列表未读数
     */
    public static void saveMsgUnRead(int num){
        putInterger(CONSULT_MSG_UNREAD, num);
    }

    public static int getMsgUnRead(){
        return getInterger(CONSULT_MSG_UNREAD, 0);
    }


    /**
     * 共同学班课classId
     */
    public static void saveLearnClass(int learnClass){
        putInterger(PSY_LEARN_CLASS, learnClass);
    }

    public static int getLearnClass(){
        return getInterger(PSY_LEARN_CLASS, 0);
    }

    /**
     * 共同学课程缓存时间
     */
    public static void saveonlineSecond(String userId,int time){
        // The userId string is the whole key for this int, so the caller must pick a string no
        // other raw-key method uses.
        putInterger(userId, time);
    }

    public static int getonlineSecond(String userId){
        return getInterger(userId, 0);
    }

    /**
     * 记录开课提醒弹窗的次数与时间
     */
    public static void saveTurnTime(String userId,long time){
        // The userId string is the whole key for this long value, with no prefix.
        putLong(userId, time);
    }

    public static long getTurnTime(String userId){
        return getLong(userId, 0);
    }

    /**
     * 是否展示新手引导
     */
    public static void savePsyGuide(int psyGuide) {
        putInterger(USER_PSY_GUIDE, psyGuide);
    }

    public static int getPsyGuide() {
        return getInterger(USER_PSY_GUIDE, 0);
    }


    /**
     * 客户端权限
     */

    public static void saveFilePermissions(int permissions) {
        // Permission code 3 stores "true" under "consult_file_permissions3". No method here writes
        // any other value, and the getter returns "" for a code that was never saved.
        putString(CONSULT_FILE_PERMISSIONS+permissions, "true");
    }

    public static String getFilePermissions(int permissions) {
        return getString(CONSULT_FILE_PERMISSIONS+permissions,"");
    }

    /**
     * classHelp
     */

    public static void saveClassHelp(String classhelp) {
        putString(PSY_USER_CLASSHELP, classhelp);
    }

    public static String getClassHelp() {
        return getString(PSY_USER_CLASSHELP,"");
    }

    /**
     * 跟进记录-本地缓存
     * @param data
     */
    public static void saveConsultCase(String userId,String data){
        // The current uid and then userId are appended to MY_CONSULT_CASE. For example, uid 42
        // and userId "7" give "my_consult_case427".
        putString(MY_CONSULT_CASE+getUid()+userId,data);
    }

    public static String getConsultCase(String userId){
        return getString(MY_CONSULT_CASE+getUid()+userId,"");
    }

    /**
     * 保存正参与有效课程
     * @param info
     */
    public static void saveCourseState(String userId,boolean info){
        // The key carries the current uid plus userId, the same as the
        // consult case key.
        putBoolean(MY_CONSULT_COURSE_END+getUid()+userId,info);
    }

    public static boolean getCourseState(String userId){
        return getBoolean(MY_CONSULT_COURSE_END+getUid()+userId,false);
    }

    /**
     * 点击进入服务群的次数
     * @param time
     */
    public static void saveEnterNum(String data,int time){
        // The data string is the whole key. The count reads back as 0 when unset.
        putInterger(data,time);
    }

    public static int getEnterNum(String data){
        return getInterger(data,0);
    }

    /**
     * 记录用户是否点击过拨打
     * @param data
     */
    public static void saveDisturb(String data,boolean disturb){
        // The data string is the whole key. Unlike most getters, getDisturb takes its default from
        // the caller.
        putBoolean(data,disturb);
    }

    public static boolean getDisturb(String data, boolean disturb){
        return getBoolean(data,disturb);
    }

    /**
     * 记录用户学习成长下的总学时
     * @param time
     */
    public static void saveStudyTime(float time){
        putFloat(USER_STUDTTIME,time);
    }

    public static float getStudyTime(){
        return getFloat(USER_STUDTTIME,0.0f);
    }

    /**
     * youxui数
     * @param num
     */
    public static void setYouxuiNum(int num){
        putInterger(INT_YOUXUI,num);
    }

    public static int getYouxuiNum(){
        return getInterger(INT_YOUXUI,0);
    }

    /**
     * youxuis数
     * @param num
     */
    public static void setYouxuisNum(int num){
        putInterger(INT_YOUXUIS,num);
    }

    public static int getYouxuisNum(){
        return getInterger(INT_YOUXUIS,0);
    }

    /**
     * 记录用户学习成长下今日总学时
     * @param time
     */
    public static void saveStudyTimeToday(float time){
        putFloat(USER_STUDTTIME_TODAY,time);
    }

    public static float getStudyTimeToday(){
        return getFloat(USER_STUDTTIME_TODAY,0.0f);
    }

    /**
     * 记录用户学习成长总次数
     * @param num
     */
    public static void saveStudyTimeNum(int num){
        putInterger(USER_STUDTTIME_NUM,num);
    }

    public static int getStudyTimeNum(){
        return getInterger(USER_STUDTTIME_NUM,0);
    }

    /**
     * 记录学生id
     * @param studentId
     */
    public static void saveStudentId(int studentId){
        putInterger(USER_STUDENTID,studentId);
    }

    public static int getStudentId(){
        return getInterger(USER_STUDENTID,0);
    }

    /**
     * 当前userTaskId
     * @param userTaskId
     */
    public static void saveUserTaskId(int userTaskId){
        putInterger(USER_USERTASKID,userTaskId);
    }

    public static int getUserTaskId(){
        return getInterger(USER_USERTASKID,0);
    }

    /**
     * 记录是否绑定过用户
     * @param status
     */
    public static void saveMainConsultRoal(boolean status){
        // The key carries the current uid.
        putBoolean(MAIN_CONSULT_ROAL+getUid(),status);
    }

    public static boolean getMainConsultRoal(){
        return getBoolean(MAIN_CONSULT_ROAL+getUid(),false);
    }

    /**
     * 更新直播回放的进度
     * @param shopId
     */
    public static void saveLivePlayBackPosition(String userId,int shopId){
        // The key is LIVE_PLAYBACK_POSITION plus userId. The parameter named shopId carries the
        // stored position value.
        putInterger(LIVE_PLAYBACK_POSITION+userId,shopId);
    }

    public static int getLivePlayBackPosition(String userId){
        return getInterger(LIVE_PLAYBACK_POSITION+userId,0);
    }

    /**
     * 记录taskId
     * @param taskId
     */
    public static void saveTaskId(int taskId){
        putInterger(USER_TASKID,taskId);
    }

    public static int getTaskId(){
        return getInterger(USER_TASKID,0);
    }

    /**
     * 首页配置弹窗展示
     * @param skuId
     */
    public static void saveSkuId(String userId,int skuId){
        // The SKU id, SKU code and psy code are each keyed by a fixed prefix plus the caller's
        // userId.
        putInterger(HOME_SKU_ID+userId,skuId);
    }

    public static int getSkuId(String userId){
        return getInterger(HOME_SKU_ID+userId,0);
    }

    public static void saveSkuCode(String userId,String skuCode){
        putString(HOME_SKU_CODE+userId,skuCode);
    }

    public static String getSkuCode(String userId){
        return getString(HOME_SKU_CODE+userId,"");
    }

    public static void savePsyCode(String userId,String psyCode){
        putString(HOME_PSY_CODE+userId,psyCode);
    }

    public static String getPsyCode(String userId){
        return getString(HOME_PSY_CODE+userId,"");
    }
    /**
     * 首页咨询imId
     * @param imId
     */
    public static void saveHomeImId(String user,String imId){
        // The key is HOME_CONSULT_IMID plus the given user string.
        putString(HOME_CONSULT_IMID+user,imId);
    }

    public static String getHomeImId(String user){
        return getString(HOME_CONSULT_IMID+user,"");
    }
    /**
     * 开课提醒弹窗显示
     * @param status
     */
    public static void saveFirstTImeDialog(int user,String status){
        // The int is joined in front of the string, so user 5 gives the key "5firsttimedialog",
        // with the number first.
        putString(user+FITST_TIME_DIALOG,status);
    }

    public static String getFirstTImeDialog(int user){
        return getString(user+FITST_TIME_DIALOG,"");
    }

    /**
     *情感助理弹窗时间
     */
    public static void saveEmotionalTime(String user,long time){
        // The key is EMOTIONAL_COACH_TIME plus the user string. It reads back as 0 when unset.
        putLong(EMOTIONAL_COACH_TIME+user,time);
    }

    public static long getEmotionalTime(String user){
        return getLong(EMOTIONAL_COACH_TIME+user,0);
    }

    /**
     *
     * 图案锁密码
     */
    public static void savePatternLock(String user,String status){
        // The pattern is stored as the given string under PATTERNLACK plus the user string. ""
        // means nothing is stored.
        putString(PATTERNLACK+user,status);
    }

    public static String getPatternLock(String user){
        return getString(PATTERNLACK+user,"");
    }
    /**
     *播放音频
     */
    public static void savePlayAudioPosition(String userId,int position){
        // The uid goes first and the userId last: uid 42 and userId "7" give
        // "42consult_playaudio_position7".
        putInterger(getUid()+CONSULT_PLAYAUDIO_POSITION+userId,position);
    }

    public static int getPlayAudioPosition(String userId){
        return getInterger(getUid()+CONSULT_PLAYAUDIO_POSITION+userId,0);
    }

    /**
     *房间状态
     */
    public static void saveRoomState(int roomId){
        putInterger(CONSULT_ROOM_STATE,roomId);
    }

    public static int getRoomState(){
        return getInterger(CONSULT_ROOM_STATE,0);
    }

    /**
     *重新时间
     */
    public static void saveConslorTime(int roomId,long times){
        // Keyed by room, so room 9 uses "consult_repay_time9".
        putLong(CONSULT_REPAY_TIME+roomId,times);
    }

    public static long getConslorTime(int roomId){
        return getLong(CONSULT_REPAY_TIME+roomId,0);
    }

    /**
     *主页跳转
     */
    public static void saveNeedSkip(int status){
        putInterger(MAIN_NEED_CONSULT,status);
    }

    public static int getNeedSkip(){
        return getInterger(MAIN_NEED_CONSULT,0);
    }

    /**
     *调查问卷展示
     */
    public static void setPsyStudentText(String status){
        putString(PSY_STUDENT_TEXT,status);
    }

    public static String getPsyStudentText(){
        return getString(PSY_STUDENT_TEXT,"");
    }

    /**
     *  工作次数 保存是否展示  0展示 其他不展示
     */
    public static void saveNum(int num) {
        putInterger(WORK_CONSULT, num);
    }

    public static int getNum() {
        return getInterger(WORK_CONSULT, 0);
    }

    /**
     * 存放userid
     *
     * @param userId
     */
    public static void saveUid(int userId) {
        ILog.d("userInfoEntitysaveUid" + userId);
        // USER_ID is the only entry getUid reads. Writing 0 here makes isLogin false and moves
        // every uid-keyed method to the 0 variant of its key.
        putInterger(USER_ID, userId);
    }

    public static int getUid() {
        return getInterger(USER_ID, 0);
    }

    /**
     * 共同学课程的聊天时间
     * @param time
     */
    public static void saveCourseTime(String time) {
        ILog.d("coursetime33-" + time);
        putString(USER_COURSE_TIME, time);
    }

    public static String getCourseTime() {
        return getString(USER_COURSE_TIME, "");
    }

    /**
     * 福利课课程的聊天时间
     * @param time
     */
    public static void saveWelferTime(String time) {
        ILog.d("coursetime33-" + time);
        putString(USER_WELFER_TIME, time);
    }

    public static String getWelferTime() {
        return getString(USER_WELFER_TIME, "");
    }
    /**
     *上传时间
     */
    public static void saveGroupTime(long time) {
        putLong(SUBMIT_GROUP_TIME, time);
    }

    public static long getGroupTime() {
        return getLong(SUBMIT_GROUP_TIME, 0);
    }

    /**
     * 更新时间和播放时间
     * @param time
     */
    public static void saveUpdataTime(long time) {
        putLong(PSY_CLASS_UPDATA, time);
    }

    public static long getUpdataTime() {
        return getLong(PSY_CLASS_UPDATA, 0);
    }

    public static void savePlayTime(long time) {
        putLong(PSY_CLASS_PLAYTIME, time);
    }

    public static long getPlayTime() {
        return getLong(PSY_CLASS_PLAYTIME, 0);
    }
    /**
     *保存播放的位置
     */
    public static void savePlayPosition(String classId, int time){
        // classId is the whole key, the same as in saveClassPosition, so both methods overwrite
        // each other's value for the same string.
        putInterger(classId,time);
    }

    public static int getPlayPosition(String classId){
        return getInterger(classId,0);
    }
    /**
     * 保存用户选择的课程分类id
     * @param categoryid
     */
    public static void saveClassPosition(String classId,int categoryid){
        // Uses the same raw-key entry that savePlayPosition writes for the same classId.
        putInterger(classId,categoryid);
    }

    public static int getClassPosition(String classId){
        return getInterger(classId,0);
    }

    /**
     * 保存企业权限
     * @param data
     */
    public static void saveWelfeData(SaveWelfeData data) {
        saveDeviceData(WELFE_MEMBER_DATA, data);
    }

    public static SaveWelfeData getWelfeData() {
        // getDeviceData is called twice, once for the null check and once for the value. A new
        // empty bean is returned when nothing is stored.
        if (getDeviceData(WELFE_MEMBER_DATA)==null){
            return new SaveWelfeData();
        }else {
            return (SaveWelfeData) getDeviceData(WELFE_MEMBER_DATA);
        }
    }
    /**
     * 保存需改名称
     * @param info
     */
    public static void saveMemberInfo(String info){
        putString(CONSULT_GROUP_MEMBER_INFO,info);
    }

    public static String getMemberInfo(){
        return getString(CONSULT_GROUP_MEMBER_INFO,"");
    }

    /**
     * 群服务
     */
    public static void saveGroupMemberInfo(String info){
        putString(CONSULT_GROUP_MEMBER,info);
    }

    public static String getGroupMemberInfo(){
        return getString(CONSULT_GROUP_MEMBER,"");
    }
    public static void saveGroupMemberInfoList(String info){
        putString(CONSULT_GROUP_MEMBER_LIST,info);
    }

    public static String getGroupMemberInfoList(){
        return getString(CONSULT_GROUP_MEMBER_LIST,"");
    }
    /**
     * 获取群成员信息时间
     */
    public static void saveGetConsultGroupTime(long time){
        putLong(CONSULT_GROUP_SAVE_TIME,time);
    }

    public static long getConsultGroupTime(){
        return getLong(CONSULT_GROUP_SAVE_TIME,0);
    }

    /**
     * 群详情
     */
    public static void saveDetailList(String info){
        putString(CONSULT_GROUP_MEMBER_DETAIL,info);
    }

    public static String getDetailList(){
        return getString(CONSULT_GROUP_MEMBER_DETAIL,"");
    }

    /**
     * 保存展示
     */
    public static void saveIswelfe(int isJoin) {
        putInterger(USER_IS_WELFE, isJoin);
    }

    public static int getIswelfe() {
        return getInterger(USER_IS_WELFE, 0);
    }

    /**
     * 保存福利课程时间
     */
    public static void saveWelfeTime(int isJoin) {
        putInterger(WELFE_COURSE_TIME, isJoin);
    }

    public static int getWelfeTime() {
        return getInterger(WELFE_COURSE_TIME, 0);
    }

    /*
    设置播放速度
     */
    public static void setSpeed(float speed) {
        // Uses the literal key "speed". getSpeed returns 1f when nothing has been saved.
        putFloat("speed", speed);
    }

    public static float getSpeed() {
        return getFloat("speed", 1f);
    }

    /**
     * 保存token
     *
     * @param token
     */
    public static void saveToken(String token) {
        putString(USER_TOKEN, token);
    }

    public static String getToken() {
        return getString(USER_TOKEN, "");
    }

    /**
     * 设置IMToken
     *
     * @param token
     */
    public static void setIMToken(String token) {
        // The uid is put in front of the key, so the IM token is kept per account while the login
        // token has a single entry.
        putString(getUid() + IM_USER_TOKEN, token);
    }

    public static String getIMToken() {
        // Defaults to null, not "", so callers must check for null.
        return getString(getUid() + IM_USER_TOKEN, null);
    }

    /**
     * 保存分享手机号
     *
     * @param data
     */
    public static void saveShareMobile(String data) {
        putString(SHARE_MOBILE, data);
    }

    public static String getShareMobile() {
        // Returns the built-in fallback string when nothing has been saved. getShareWx does the
        // same for its own fallback.
        return getString(SHARE_MOBILE, "400–0000000");
    }

    /**
     * 保存微信号
     *
     * @param data
     */
    public static void saveShareWx(String data) {
        putString(SHARE_WX, data);
    }

    public static String getShareWx() {
        return getString(SHARE_WX, "sample_wx_id");
    }

    /**
     * 保存直播展示位
     *
     * @param data
     */
    public static void setshowguide(int data) {
        putInterger(isshowguide, data);
    }

    public static int getshowguide() {
        return getInterger(isshowguide, 0);
    }

    /**
     * 保存密文大秘userID
     *
     * @param userId
     */
    public static void setMwUserId(int userId) {
        // The literal matches MW_USER_ID's value, with the current uid appended.
        putInterger("mwmd_userid" + getUid(), userId);
    }

    public static int getMwUserId() {
        return getInterger("mwmd_userid" + getUid(), 0);
    }

    /**
     * 保存设置IM群分类
     *
     * @param category
     */
    public static void setTxsize(int category) {
        putInterger(TRTC_IM_TXSIZE, category);
    }

    public static int getTxsize() {
        return getInterger(TRTC_IM_TXSIZE, 0);
    }

    /**
     * 保存密文大秘名字
     *
     * @param name
     */
    public static void setMwName(String name) {
        putString("mwmd_name" + getUid(), name);
    }

    public static String getMwName() {
        // Defaults to null when nothing is stored for the current uid. getMwAvator does the same.
        return getString("mwmd_name" + getUid(), null);
    }

    /**
     * 保存密文大秘头像
     *
     * @param avator
     */
    public static void setMwAvator(String avator) {
        putString("mwmd_avator" + getUid(), avator);
    }

    public static String getMwAvator() {
        return getString("mwmd_avator" + getUid(), null);
    }

    /**
     * 存入标签
     *
     * @param lables
     */
    public static void saveLables(List<String> lables) {
        Gson gson = new Gson();
        // The list is stored as a JSON array string and is also logged.
        String user = gson.toJson(lables);
        Logger.e("test", user);
        putString(LABLE_MAIN, user);
    }

    /**
     * 读取标签
     *
     * @return
     */
    public static List<String> getLables() {
        List<String> users = new ArrayList<>();
        Gson gson = new Gson();
        // Returns the empty list when nothing has been saved. Otherwise Gson parses the text, and
        // the TypeToken keeps the element type as String.
        String user = getString(LABLE_MAIN, null);
        if (user == null) {
            return users;
        }
        users = gson.fromJson(user, new TypeToken<List<String>>() {
        }.getType());
        return users;
    }

    /**
     * 是否已经上传标签
     *
     * @return
     */
    public static boolean hasUpLable() {
        // Defaults to false until upLable(true) has stored the flag.
        return getBoolean(LABLE_ISUP, false);
    }

    /**
     * 标记已上传标签
     *
     * @param up
     */
    public static void upLable(boolean up) {
        putBoolean(LABLE_ISUP, up);
    }

    /**
     * 保存FullScreen直播展示的小红点
     *
     * @param data
     */
    public static void setShowPoint(boolean data) {
        putBoolean(DOWN_POINT, data);
    }

    public static boolean isShowPoint() {
        // Defaults to false when the flag has never been saved.
        return getBoolean(DOWN_POINT, false);
    }

    /**
     * 保存咨询福利
     */
    public static void saveConsultWelfare(String type, String id, boolean data) {
        // The key joins the prefix, type and id with no separator: type "a" and id "3" give
        // "consult_welfarea3".
        putBoolean(CONSULT_WELFARE + type+id, data);
    }

    public static boolean getConsultWelfare(String type, String id) {
        return getBoolean(CONSULT_WELFARE + type+id, false);
    }

    /**
     * 保存我的页面显示状态
     */
    public static void saveMineHideOrShow(String type, String date, String data) {
        // The type and date strings are joined into a raw key with no prefix.
        putString(type + date, data);
    }

    public static String getMineHideOrShow(String type, String date) {
        return getString(type + date, "");
    }

    /**
     * 保存搜索标签
     *
     * @param tag
     */
    public static void saveSearchTag(String tag) {
        // Null, empty and whitespace-only tags are ignored.
        if (tag == null || TextUtils.isEmpty(tag.trim()))
            return;
        // Commas are removed because they separate entries, so "a,b" is saved as "ab". The
        // duplicate check below compares this stripped form.
        String t = tag.replace(",", "");
        String[] tags = getSearchTags();
        // An exact match that is already stored leaves the history unchanged, so searching again
        // does not move the tag to the front.
        if (tags != null) {
            for (String te : tags) {
                if (te.equals(t)) {
                    return;
                }
            }
        }

        String oldsearch = getSearchTag();
        Logger.d(oldsearch);
        String search;
        if (TextUtils.isEmpty(oldsearch)) {
            search = t;
        } else {
            // The newest tag is put in front: stored "b,a" plus "c" gives "c,b,a". No length limit
            // is applied here.
            search = t + "," + oldsearch;
        }
        putString(TAG_SEARCH, search);
    }

    public static void removeSearchTag() {
        // Writing "" makes getSearchTags return null afterward.
        putString(TAG_SEARCH, "");
    }

    /**
     * 删除一个
     */
    public static void deleteSearchTag(String t) {
        StringBuilder sb = new StringBuilder();
        String[] tags = getSearchTags();
        if (tags==null){
            return;
        }
        // Every entry equal to t is dropped, and commas go only between the entries kept: deleting
        // "b" from "c,b,a" leaves "c,a". Deleting the only tag writes "".
        for (String te : tags) {
            if (te.equals(t)) {
                continue;
            }
            if (sb.length() != 0) {
                sb.append(",");
            }
            sb.append(te);
        }
        String search = sb.toString();
        putString(TAG_SEARCH, search);
    }

    public static String getSearchTag() {
        return getString(TAG_SEARCH, "");
    }

    public static String[] getSearchTags() {
        String tags = getString(TAG_SEARCH, "");
        // Returns null rather than an empty array when there is no history, so callers must check
        // for null.
        if (TextUtils.isEmpty(tags)) {
            return null;
        }

        // String.split drops trailing empty strings, so a stored "a," yields just ["a"].
        return tags.split(",");
    }

    public static String getServerDeviceId() {
        // Kept apart from the "device_id" entry that getDeviceId manages.
        return getString("server_device_id", "");
    }

    public static void setServerDeviceId(String id) {
        putString("server_device_id", id);
    }

    public static String getDeviceId() {
        // Once a non-empty id has been cached, it is returned without asking the system again.
        String deviceId = getString("device_id", "");
        if (TextUtils.isEmpty(deviceId)) {
            // Relies on the mContext inherited from SpHelper. Without the phone-state permission,
            // "" is returned and nothing is cached, so the next call tries again.
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
                String id = telephonyManager.getDeviceId();
                // Only a non-empty id is cached, so an empty result from TelephonyManager is
                // retried on the next call.
                if (!TextUtils.isEmpty(id)) {
                    deviceId = id;
                    putString("device_id", deviceId);
                }
            }
        }

        return deviceId;
    }
}
