/*
 * Records user-activity analytics events and uploads each one as it happens. The events cover app
 * sharing, login, purchase, video actions, messages and background audio. Each public method fills
 * an optional JSONObject of details under fixed Chinese keys, then calls track. track wraps the
 * event name, the stored uid, the details, the course id and fixed client fields in a map and
 * passes it to CommonSubscribe.uploadEvent. The class holds no state, so its static methods can be
 * called in any order, and callers never learn whether an upload worked.
 */
package com.dalrivio.bbbang.utils.eventutils;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.CommonSubscribe;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONObject;

public class UploadEventHelper {
    /**
     * 分享到朋友圈
     */
    public static void shareAppToWxcircle() {
        // App-level events belong to no course, so 0 goes out as the course id and the details are
        // null.
        track(0, "分享APP给朋友圈", null);
    }

    /**
     * 分享到微信好友
     */
    public static void shareAppToWxfriend() {
        track(0, "分享APP给微信好友", null);
    }

    /**
     * 保存图片到本地
     */
    public static void savePictureToApp() {
        track(0, "保存分享图片到本地", null);
    }

    /**
     * 分享App
     */
    public static void clickShareApp() {
        track(0, "分享APP", null);
    }

    /**
     * 跳转登录次数
     */
    public static void loginFromVideo(int cousrseId) {
        // The single id passed in is sent as the event's courseId; no details are attached.
        track(cousrseId, "付费登录次数", null);
    }

    /**
     * 登录成功
     */
    public static void loginSuccessFromVideo(int cousrseId) {
        track(cousrseId, "付费登录成功", null);
    }


    /**
     * 点击购买
     */
    public static void clickBuyVip(int coursrId, int cousrseId, boolean isPaperCourse, String courseName) {
        // Two ids are involved: the first parameter becomes the event's courseId in track, while
        // the second is stored in the details under the video-ID key.
        JSONObject object = new JSONObject();
        try {
            object.put("视频ID", cousrseId);
            // The boolean picks one of two fixed labels, the first when true and the second when
            // false.
            object.put("视频类型", isPaperCourse ? "正式" : "试看");
            object.put("视频名称", courseName);
            object.put("来源渠道", "App");
        } catch (Exception e) {
        }
        track(coursrId, "购买会员", object);
    }

    /**
     * 支付成功绑定
     */
    public static void buyVipSuccess(int coursrId, int cousrseId, String courseName) {
        JSONObject object = new JSONObject();
        try {
            object.put("视频ID", cousrseId);
            object.put("视频名称", courseName);
            object.put("来源渠道", "App");

        } catch (Exception e) {
        }
        track(coursrId, "支付成功", object);
    }

    public static void downloadVideo(int coursrId, int cousrseId, String courseName) {
        JSONObject object = new JSONObject();
        try {
            object.put("视频ID", cousrseId);
            object.put("视频名称", courseName);
            object.put("来源渠道", "App");

        } catch (Exception e) {
        }
        track(coursrId, "下载次数", object);
    }

    public static void collectVideo(int coursrId, int cousrseId, String courseName) {
        JSONObject object = new JSONObject();
        try {
            object.put("视频ID", cousrseId);
            object.put("视频名称", courseName);
            object.put("来源渠道", "App");

        } catch (Exception e) {
        }
        track(coursrId, "收藏次数", object);
    }

    public static void shareVideo(int coursrId, int cousrseId, String courseName) {
        JSONObject object = new JSONObject();
        try {
            object.put("视频ID", cousrseId);
            object.put("视频名称", courseName);
            object.put("来源渠道", "App");

        } catch (Exception e) {
        }
        track(coursrId, "分享次数", object);
    }

    public static void playVideo(int coursrId, int cousrseId, boolean isPaperCourse, String courseName) {
        JSONObject object = new JSONObject();
        try {
            object.put("视频ID", cousrseId);
            object.put("视频类型", isPaperCourse ? "正式" : "试看");
            object.put("视频名称", courseName);
            object.put("来源渠道", "App");
            // Stores the hour of day in the device's default time zone as 0 to 23, so a play at
            // 14:30 records 14.
            object.put("自然时间", Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
        } catch (Exception e) {
        }
        track(coursrId, "播放次数", object);
    }

    /**
     * 当前实体绑定课程播放位置
     */
    public static void playVideoTime(int coursrId, long playPosition) {
        JSONObject object = new JSONObject();
        try {
            // The position is stored exactly as given, with no unit conversion here.
            object.put("播放位置", playPosition);
            object.put("来源渠道", "App");

        } catch (Exception e) {
        }
        track(coursrId, "课程播放结束", object);
    }


    public static void playVideoInfo(int coursrId, int cousrseId, boolean isPaperCourse, String courseName) {
        JSONObject object = new JSONObject();
        try {
            object.put("视频ID", cousrseId);
            object.put("视频类型", isPaperCourse ? "正式" : "试看");
            object.put("视频名称", courseName);
            object.put("来源渠道", "App");
        } catch (Exception e) {
        }
        track(coursrId, "播放时长", object);
    }

    /**
     * 课程无效播放埋点
     */
    public static void playVideoNoEffect(int coursrId, int cousrseId, boolean isFormalVideo, String courseName) {
        JSONObject object = new JSONObject();
        try {
            object.put("视频ID", cousrseId);
            // Same label choice as the other video events, driven by isFormalVideo.
            object.put("视频类型", isFormalVideo ? "正式" : "试看");
            object.put("视频名称", courseName);
            object.put("来源渠道", "App");
        } catch (Exception e) {
        }
        track(coursrId, "无效播放次数", object);
    }

    public static void sendMessage(int coursrId, int cousrseId, String courseName) {
        JSONObject object = new JSONObject();
        try {
            object.put("视频ID", cousrseId);
            object.put("视频名称", courseName);
            object.put("来源渠道", "App");
            // Same hour-of-day field as playVideo, taken when the message event is built.
            object.put("自然时间", Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
        } catch (Exception e) {
        }
        track(coursrId, "留言次数", object);
    }

    public static void playAudio(int coursrId) {
        // Sends only the event name and course id, with null details.
        track(coursrId, "后台播放次数", null);
    }

    /**
     * 上报埋点事件，结果忽略
     */
    public static void track(int coursrId, String eventName, JSONObject value) {
        // Every event, whatever its source, is sent as this same six-key map.
        HashMap<String, Object> map = new HashMap<>();
        map.put("eventName", eventName);
        // The uid is read from SPManager on each call, so the event carries whichever user is
        // stored at send time.
        map.put("uid", SPManager.getUid());
        // HashMap accepts a null value, so events without details still include the "value" key,
        // mapped to null.
        map.put("value", value);
        map.put("courseId", coursrId);
        // A fixed string is sent as the client version rather than being read from the build.
        map.put("osv", "4.6.15");
        map.put("source", "ANDROID");
        // Both callbacks are empty, so the upload result and any error code are discarded and
        // nothing reaches the caller.
        CommonSubscribe.uploadEvent(map, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
            }
        });
    }
}
