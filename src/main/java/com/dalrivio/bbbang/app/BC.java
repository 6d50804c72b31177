/*
 * Holds app-wide constants: storage paths, permission request codes, playback speeds, course,
 * sell, role and message type codes, home tab labels with their ids, and HTML wrappers for web
 * content. It also has helpers that build names from the cached user in SPManager. The fields are
 * static. The two display helpers query SPManager on every call, so they reflect the currently
 * stored user rather than a value captured when the class loads.
 */
package com.dalrivio.bbbang.app;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.dalrivio.bbbang.utils.sputils.SPManager;

import java.io.File;

public class BC {

    public static final String SD_IMAGE_PATH = "binbinbang";
    public static final String SD_SHARE_IMAGE_PATH = "shareData";
    /**
     * Distinct request codes 1, 2 and 3 let a permission result callback tell storage, camera and
     * audio requests apart, so a new request code must not reuse one of these values.
     */
    public static final int REQUEST_EXTERNAL_STORAGE = 1;
    public static final int REQUEST_EXTERNAL_CAMERA = 2;
    public static final int REQUEST_EXTERNAL_AUDIO = 3;
    /**
     * Ordered from slowest to fastest, so index 0 is 0.75, index 1 is the normal rate 1.0 and
     * index 4 is 2.0.
     */
    public static final float[] SPEEDS = {0.75f, 1.0f, 1.25f, 1.5f, 2.0f};
    public static final int VCODE_TIME = 60; // 60秒
    public static final String SERVER_OSV = "4.6.15";
    /**
     * Left non-final, unlike its neighbours, so this value and WX_AppID below can be reassigned at
     * runtime, and readers see whatever was last assigned.
     */
    public static String SERVER_OS = "1";
    public static String WX_AppID = "YOUR_WX_APP_ID";
    public static final String PACKAGE_NAME = "com.dalrivio.bbbang";

    /**
     * Built once when the class loads and ends with a separator, so FILE_PATH becomes "<external
     * storage>/com.dalrivio.bbbang/binbinbang".
     */
    public static final String SD_ROOT_PATH = Environment.getExternalStorageDirectory() + File.separator
            + PACKAGE_NAME + File.separator;
    public static final String FILE_PATH = SD_ROOT_PATH + SD_IMAGE_PATH;

    public static final String HEADYZ = "client";

    //课程类型
    public @interface mediaType {
    }

    // 主要课程(可以分系列展示)
    public static final int COURSES_TYPE_MAIN = 1;

    // 训练营
    public static final int COURSES_TYPE_TRAIN = 2;

    // 副课(没有练习册) 普通单曲
    public static final int COURSES_TYPE_SALE = 3;

    // 听什么
    public static final int COURSES_TYPE_AUDIO = 4;

    // 供应链节目
    public static final int COURSES_TYPE_PROGRAM = 5;

    // 专题
    public static final int COURSES_TYPE_SUBJECT = 6;

    // 老板技能
    public static final int COURSES_TYPE_BOSS = 7;

    // 小助手
    public static final int COURSES_TYPE_HELPER = 8;

    public static final int COURSES_TYPE_TALKSHOW = 9;

    public @interface sellType {
    }

    public static final int SELL_TYPE_BUY_COURSE_ = 1;//单曲

    public static final int SELL_TYPE_FREE_ = 2;//免费试学

    public static final int SELL_TYPE_VIP_ = 6;//VIP会员

    public static final int SELL_TYPE_BUY_PACKAGE_ = 7;//套餐课购买

    public static final int SELL_TYPE_BUY_OR_VIP_ = 8;//套餐课购买或者VIP

    public static final int SELL_TYPE_APPPOINT_LOOK = 9;//指定人群可见


    /**
     * Codes in this block overlap: USER and AUDIO are both 1, and VIDEO and CONSULTANT are both 2.
     * A bare int therefore cannot say which group it came from, and a comparison must know which
     * field it is checking.
     */
    public static final int UNKNOW = 0;//未知
    public static final int USER = 1;//用户
    public static final int AUDIO = 1;
    public static final int VIDEO = 2;//导播
    public static final int CONSULTANT = 2;//咨询师
    public static final int ASSISTANT = 4;//助手
    public static final int FUASSISTANT = 3;//副助手
    public static final int PROBATION = 5;//实习
    public static final int MANAGE = 6;//运营人员

    public static final String DEFAULT_AVATAR = "http://cdn.example/avatar_default.png";
    public static final String DEFAULT_NAME = "快去起个名字吧";
    public static final String DEFAULT_NAME_CONSULT = "示例用户";


    public static final int MESSAGE_READ_ZAN = 1;
    public static final int MESSAGE_READ_FANKUI = 2;
    public static final int MESSAGE_READ_TONGZHI = 3;
    public static final int MESSAGE_READ_COMMENT = 4;

    public static final String CONSULT_MSG_TYPE2 = "2";//记录病人信息
    public static final String CONSULT_MSG_TYPE3 = "3";//申请试学
    public static final String CONSULT_MSG_TYPE4 = "4";//接受试学
    public static final String CONSULT_MSG_TYPE5 = "5";//拒绝预约试学
    public static final String CONSULT_MSG_TYPE6 = "6";//拒绝群发试学
    public static final String CONSULT_MSG_TYPE7 = "7";//申请续聊
    public static final String CONSULT_MSG_TYPE8 = "8";//接受续聊
    public static final String CONSULT_MSG_TYPE9 = "9";//拒绝续聊
    public static final String CONSULT_MSG_TYPE10 = "10";//取消试学
    public static final String CONSULT_MSG_TYPE11 = "11";//播出试学
    public static final String CONSULT_MSG_TYPE12 = "12";//续聊
    public static final String CONSULT_MSG_TYPE13 = "13";//播完试学
    public static final String CONSULT_MSG_TYPE14 = "14";//取消续聊
    public static final String CONSULT_MSG_TYPE15 = "15";//申请抢单
    public static final String CONSULT_MSG_TYPE16 = "16";//接受抢单
    public static final String CONSULT_MSG_TYPE17 = "17";//拒绝抢单
    public static final String CONSULT_MSG_TYPE18 = "18";//取消抢单
    public static final String CONSULT_MSG_TYPE19 = "19";//求助
    public static final String CONSULT_MSG_TYPE20 = "20";//重新试学
    public static final String CONSULT_MSG_TYPE21 = "21";//求助
    public static final String CONSULT_MSG_TYPE24 = "24";//群发试学
    public static final String CONSULT_MSG_TYPE25 = "25";//播完续聊
    public static final String CONSULT_MSG_TYPE26 = "26";//开始接待
    public static final String CONSULT_MSG_TYPE27 = "27";//结束会话
    public static final String CONSULT_MSG_TYPE28 = "28";//咨询师发起结束会话

    /**
     * HOME_STR and HOME_ID are parallel arrays of ten entries: index 0 pairs the first label with
     * 77 and index 9 pairs the last with 92. Adding, removing or reordering an entry in one needs
     * the same change in the other.
     */
    public static final String[] HOME_STR = new String[]{"情感", "脱单", "变美", "赚钱", "亲子", "生活", "心理学", "直播", "训练营", "私人顾问"};
    public static final int[] HOME_ID = new int[]{77, 76, 80, 81, 78, 82, 79, 90, 91, 92};

    /**
     * Format template with a single %s that receives the body HTML through String.format, so a
     * literal percent sign added to the template would have to be written as %%. The viewport meta
     * turns off user zoom, and the body gets 5px side padding.
     */
    public static final String URL_STR = "<!DOCTYPE html>\n<html>\n<head><meta charset=\"UTF-8\" name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style type=\"text/css\">body{  padding-left: 5px;       padding-right: 5px;       padding-top: 0px;       padding-bottom: 0px;}</style></head><body>%s</body>\n</html>";
    /**
     * Same page as URL_STR, except that the body carries a light grey background colour.
     */
    public static final String URL_STR_GREY= "<!DOCTYPE html>\n<html>\n<head><meta charset=\"UTF-8\" name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style type=\"text/css\">body{  padding-left: 5px;       padding-right: 5px;       padding-top: 0px;       padding-bottom: 0px;}</style></head><body bgcolor=\"#f7f7f7\">%s</body>\n</html>";

    /**
     * Builds the FileProvider authority from the runtime package name, so it follows any change of
     * package id. It must equal the authority declared for the provider in the manifest, or
     * FileProvider lookups fail.
     */
    public static final String getFileProviderName(Context context) {
        return context.getPackageName() + ".FileProvider";
    }

    /**
     * Returns the stored WxAvatar first, then the profile avatar. It falls back to DEFAULT_AVATAR
     * when no user is stored or both are empty. For example, an empty WxAvatar with avatar "a.png"
     * returns "a.png".
     */
    public static final String getDefaultAvatar() {
        if (SPManager.getUserInfo() != null && !TextUtils.isEmpty(SPManager.getUserInfo().getWxAvatar())) {
            return SPManager.getUserInfo().getWxAvatar();
        } else if (SPManager.getUserInfo() != null && !TextUtils.isEmpty(SPManager.getUserInfo().getAvatar())) {
            return SPManager.getUserInfo().getAvatar();
        }
        return DEFAULT_AVATAR;
    }

    /**
     * Uses the same fallback chain for the name: WxName, then nickname, then DEFAULT_NAME_CONSULT
     * when no user is stored or both are empty.
     */
    public static final String getDefaultName() {
        if (SPManager.getUserInfo() != null && !TextUtils.isEmpty(SPManager.getUserInfo().getWxName())) {
            return SPManager.getUserInfo().getWxName();
        } else if (SPManager.getUserInfo() != null && !TextUtils.isEmpty(SPManager.getUserInfo().getNickname())) {
            return SPManager.getUserInfo().getNickname();
        }
        return DEFAULT_NAME_CONSULT;
    }


}
