/*
 * Records user-interaction analytics events by sending each one to two places: the Umeng SDK
 * through MobclickAgent, keyed by a numeric event-id string, and the app's own backend through
 * CommonSubscribe.uploadEvent, under a readable name prefixed with "umeng:". Each public event
 * method packs its arguments into a fresh map under fixed property names and hands it to
 * onEventObject, or calls onEvent when there are no properties. onEventObject serializes that same
 * map with Gson and passes the JSON text to track, which adds the stored user id, a fixed osv
 * string and the source tag before uploading. Everything is static and each call builds its own
 * maps, so no state is kept between events, and an empty listener discards the upload result.
 */
package com.dalrivio.bbbang.utils.eventutils;

import com.dalrivio.bbbang.app.BBBApplication;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.CommonSubscribe;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * A static-only helper whose only fields are event-key constants; callers invoke methods such as
 * UmengHelper.event13(id) directly. A constant's string is the key that groups events in Umeng,
 * while the last argument to onEventObject or onEvent only names the event for the backend.
 * Editing one therefore never changes the other.
 */
public class UmengHelper {

    /**
     * These strings go to MobclickAgent unchanged, so changing one starts a new event series in
     * Umeng rather than renaming the existing one.
     */
    private static final String EVENT1 = "100001";
    private static final String EVENT2 = "100002";
    private static final String EVENT3 = "100003";
    private static final String EVENT4 = "100004";
    private static final String EVENT5 = "100005";
    private static final String EVENT6 = "100006";

    //点击秘问蜜答入口
    public static void event1(String 渠道) {
        // The caller's channel string is stored under "渠道" as given. A null still goes into the
        // HashMap, but Gson leaves null-valued entries out of its JSON by default, so the backend
        // copy would lack that key.
        Map<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("渠道", 渠道);
        onEventObject(EVENT1, objectHashMap,"点击秘问蜜答");
    }

    //点击音频
    public static void event2(String 渠道) {
        // Same shape as event1. Only the Umeng key and the backend label differ, so reports tell
        // these click events apart by key or label, not by properties.
        Map<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("渠道", 渠道);
        onEventObject(EVENT2, objectHashMap,"点击音频");
    }

    // 点击节目（蜜问蜜答）渠道：业务方来源（枚举）
    public static void event3(String 渠道) {
        Map<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("渠道", 渠道);
        onEventObject(EVENT3, objectHashMap,"点击节目");
    }

    //点击福利专区(蜜问蜜答首页的福利专区)渠道：业务方来源（枚举）
    public static void event4(String 渠道) {
        Map<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("渠道", 渠道);
        onEventObject(EVENT4, objectHashMap,"点击福利专区");
    }

    //点击活动专区(蜜问蜜答首页的活动专区)渠道：业务方来源（枚举）
    public static void event5(String 渠道) {
        Map<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("渠道", 渠道);
        onEventObject(EVENT5, objectHashMap,"点击活动专区");
    }

    //点击banner(蜜问蜜答首页的banner)渠道：业务方来源（枚举）
    public static void event6(String 渠道, String bannerid, String index) {
        // All three values are strings, index included, so Gson quotes them. For example,
        // event6("home","7","2") tracks a value like {"渠道":"home","bannerid":"7","index":"2"},
        // with key order following HashMap iteration rather than put order.
        Map<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("渠道", 渠道);
        objectHashMap.put("bannerid", bannerid);
        objectHashMap.put("index", index);
        onEventObject(EVENT6, objectHashMap,"点击banner");
    }

    //点击底部tab渠道：业务方来源（枚举）
    private static final String EVENT7 = "100007";

    /**
     * The bottom-tab click records only the channel. Which tab was pressed is not a property, so
     * it can only be told apart through whatever channel string the caller passes.
     */
    public static void event7(String 渠道) {
        Map<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("渠道", 渠道);
        onEventObject(EVENT7, objectHashMap,"点击底部tab");
    }

    //点击搜索框(蜜问蜜答首页的搜索框)渠道：业务方来源（枚举）
    private static final String EVENT9 = "100009";

    public static void event9(String 渠道) {
        Map<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("渠道", 渠道);
        onEventObject(EVENT9, objectHashMap,"点击搜索框");
    }

    //搜索结果页
    private static final String EVENT11 = "100011";

    /**
     * Events without properties go through onEvent instead of onEventObject, so the backend
     * receives an empty value string rather than "{}".
     */
    public static void event11() {
        onEvent(EVENT11, "搜索结果页");
    }

    //搜索失败反馈
    private static final String EVENT12 = "100012";

    public static void event12() {
        onEvent(EVENT12, "搜索失败反馈");
    }

    //点击领取福利 优惠券id
    private static final String EVENT13 = "100013";

    /**
     * The int is autoboxed to Integer in the Object map, so Gson writes it as a bare number. For
     * example, event13(42) sends Umeng key "100013" with 优惠券id=42 and tracks "umeng:领取福利" with
     * value {"优惠券id":42}.
     */
    public static void event13(int  优惠券id) {
        Map<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("优惠券id", 优惠券id);
        onEventObject(EVENT13, objectHashMap,"领取福利");
    }

    //查看福利详情 福利id
    private static final String EVENT14 = "100014";

    public static void event14(int  福利id) {
        Map<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("福利id", 福利id);
        onEventObject(EVENT14, objectHashMap,"查看福利详情");
    }

    //进入活动详情 活动id
    private static final String EVENT15 = "100015";

    /**
     * Entering an activity's detail page and signing up for it (event16) record the same 活动id
     * property. Comparing the two keys in Umeng gives the funnel from view to sign-up.
     */
    public static void event15(int  活动id) {
        Map<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("活动id", 活动id);
        onEventObject(EVENT15, objectHashMap,"进入活动详情");
    }

    //活动报名 活动id
    private static final String EVENT16 = "100016";

    public static void event16(int  活动id) {
        Map<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("活动id", 活动id);
        onEventObject(EVENT16, objectHashMap,"活动报名");
    }

    //进入课程详情(点击课程)渠道：业务方来源（枚举）,course_id：课程id,cpk_id：课程包id
    private static final String EVENT17 = "100017";

    /**
     * The parameters are named course_id and cpk_id but are stored under the Chinese keys 课程id and
     * 课程包id. eventHomeCourseClick records the same two ids under the English keys course_id and
     * cpk_id, so the two events must be queried by different property names.
     */
    public static void event17(String 渠道, int  course_id, int  cpk_id) {
        Map<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("渠道", 渠道);
        objectHashMap.put("课程id", course_id);
        objectHashMap.put("课程包id", cpk_id);
        onEventObject(EVENT17, objectHashMap,"进入课程详情");
    }

    //进入课程包(点击课程包)渠道：业务方来源（枚举）,course_id：课程id
    private static final String EVENT18 = "100018";

    public static void event18(String 渠道, int  course_id) {
        Map<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("渠道", 渠道);
        objectHashMap.put("课程id", course_id);
        onEventObject(EVENT18, objectHashMap,"进入课程包");
    }

    //点击分享 渠道：业务方来源（枚举） ,course_id：课程id,cpk_id：课程包id
    private static final String EVENT19 = "100019";

    /**
     * Identical in properties to event17; only the key "100019" and the share label distinguish a
     * share click from opening the course.
     */
    public static void event19(String 渠道, int  course_id, int  cpk_id) {
        Map<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("渠道", 渠道);
        objectHashMap.put("课程id", course_id);
        objectHashMap.put("课程包id", cpk_id);
        onEventObject(EVENT19, objectHashMap,"点击分享");
    }

    //分享成功 渠道：业务方来源（枚举）
    private static final String EVENT20 = "100020";

    public static void event20(String 渠道) {
        Map<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("渠道", 渠道);
        onEventObject(EVENT20, objectHashMap,"分享成功");
    }

    //取消分享
    private static final String EVENT21 = "100021";

    public static void event21() {
        onEvent(EVENT21, "取消分享");
    }

    //点击课程包目录 渠道：业务方来源（枚举）cpk_id：课程包id
    private static final String EVENT22 = "100022";

    public static void event22(String 渠道, int  cpk_id) {
        Map<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("渠道", 渠道);
        objectHashMap.put("课程包id", cpk_id);
        onEventObject(EVENT22, objectHashMap,"点击课程包目录");
    }

    //课程包点击试听课程    course_id:试听课程id
    private static final String EVENT23 = "100023";

    /**
     * Uses the same 课程id key as event24 but its own event key, so trial listening from a course
     * package and from the course detail page are counted separately.
     */
    public static void event23(int  course_id) {
        Map<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("课程id", course_id);

        onEventObject(EVENT23, objectHashMap,"课程包点击试听课程");
    }

    //课程详情试听 course_id:课程id
    private static final String EVENT24 = "100024";

    public static void event24(int  course_id) {
        Map<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("课程id", course_id);
        onEventObject(EVENT24, objectHashMap,"课程详情试听");
    }


    //下载课程  course_id:课程id cpk_id课程包id
    private static final String EVENT25 = "100025";

    /**
     * Events 100025 and 100026 carry identical property sets. Only the key and the backend label
     * tell a download apart from a favourite.
     */
    public static void event25(int  course_id, int  cpk_id) {
        Map<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("课程id", course_id);
        objectHashMap.put("课程包id", cpk_id);

        onEventObject(EVENT25, objectHashMap,"下载课程");
    }

    //收藏课程  course_id:课程id cpk_id课程包id
    private static final String EVENT26 = "100026";

    public static void event26(int  course_id, int  cpk_id) {
        Map<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("课程id", course_id);
        objectHashMap.put("课程包id", cpk_id);
        onEventObject(EVENT26, objectHashMap,"收藏课程");
    }

    //写留言 course_id:课程id
    private static final String EVENT27 = "100027";

    public static void event27(int  course_id) {
        Map<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("课程id", course_id);
        onEventObject(EVENT27, objectHashMap,"写留言");
    }

    //点击回复 course_id:课程id
    private static final String EVENT28 = "100028";

    public static void event28(int  course_id) {
        Map<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("课程id", course_id);
        onEventObject(EVENT28, objectHashMap,"点击回复");
    }

    //点赞 course_id:课程id
    private static final String EVENT29 = "100029";

    public static void event29(int  course_id) {
        Map<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("课程id", course_id);
        onEventObject(EVENT29, objectHashMap,"点赞");
    }

    //点击心理tab 渠道：业务方来源（枚举）
    private static final String EVENT30 = "100030";

    public static void event30(String 渠道) {
        Map<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("渠道", 渠道);
        onEventObject(EVENT30, objectHashMap,"点击心理tab");
    }

    //点击情感咨询列表选择服务
    private static final String EVENT31 = "100031";

    public static void event31() {
        onEvent(EVENT31, "点击情感咨询列表选择服务");
    }

    //点击咨询客服  渠道：业务方来源（枚举）
    private static final String EVENT32 = "100032";

    public static void event32(String 渠道) {
        Map<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("渠道", 渠道);
        onEventObject(EVENT32, objectHashMap,"点击咨询客服");
    }

    //点击复制微信号并前往微信 渠道：业务方来源（枚举）
    private static final String EVENT33 = "100033";

    public static void event33(String 渠道) {
        Map<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("渠道", 渠道);
        onEventObject(EVENT33, objectHashMap,"点击复制微信号并前往微信");
    }

    //取消前往微信 渠道：业务方来源（枚举）
    private static final String EVENT34 = "100034";

    public static void event34(String 渠道) {
        Map<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("渠道", 渠道);
        onEventObject(EVENT34, objectHashMap,"取消前往微信");
    }

    //点击分类tab fenleiId：分类名称
    private static final String EVENT35 = "100035";

    /**
     * The argument is called fenleiId but is recorded under 分类名称, so whatever string the caller
     * passes is what appears as the category name in both reports.
     */
    public static void event35(String fenleiId) {
        Map<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("分类名称", fenleiId);
        onEventObject(EVENT35, objectHashMap,"点击分类tab");
    }

    //进入开通会员页
    private static final String EVENT36 = "100036";

    public static void event36(String 渠道) {
        Map<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("渠道", 渠道);
        onEventObject(EVENT36, objectHashMap,"进入开通会员页");
    }

    //点击开通会员
    private static final String EVENT37 = "100037";

    /**
     * Umeng sees only key 100037 plus the channel. The backend stores the label passed here, so it
     * appears there as "umeng:点击开通会员按钮".
     */
    public static void event37(String 渠道) {
        Map<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("渠道", 渠道);
        onEventObject(EVENT37, objectHashMap,"点击开通会员按钮");
    }

    //点击支付
    private static final String EVENT38 = "100038";

    /**
     * 优惠金额 is a float, so Gson emits it as a JSON number. For example, event38("vip",12,3,9.9f)
     * tracks a value such as {"渠道":"vip","课程id":12,"课程包id":3,"优惠金额":9.9}, with keys in HashMap
     * order.
     */
    public static void event38(String 渠道 ,int  课程id, int  课程包id, float 优惠金额) {
        Map<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("渠道", 渠道);
        objectHashMap.put("课程id", 课程id);
        objectHashMap.put("课程包id", 课程包id);
        objectHashMap.put("优惠金额", 优惠金额);
        onEventObject(EVENT38, objectHashMap,"点击支付");
    }

    //取消购买
    private static final String EVENT39 = "100039";

    public static void event39() {
        onEvent(EVENT39, "取消购买");
    }

    //确认支付
    private static final String EVENT40 = "100040";

    public static void event40(String 渠道 ,int  课程id, int  课程包id, float 优惠金额) {
        Map<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("渠道", 渠道);
        objectHashMap.put("课程id", 课程id);
        objectHashMap.put("课程包id", 课程包id);
        objectHashMap.put("优惠金额", 优惠金额);
        onEventObject(EVENT40, objectHashMap,"确认支付");
    }

    //支付成功
    private static final String EVENT42 = "100042";

    /**
     * Payment success and failure take the course id and discount as strings and record no
     * course-package id. The same property names therefore hold quoted strings here but numbers in
     * 100038 and 100040, which matters when the JSON is parsed downstream.
     */
    public static void event42(String 渠道, String course_id, String 优惠金额) {
        Map<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("渠道", 渠道);
        objectHashMap.put("课程id", course_id);
        objectHashMap.put("优惠金额", 优惠金额);
        onEventObject(EVENT42, objectHashMap,"支付成功");
    }

    //支付失败
    private static final String EVENT43 = "100043";

    public static void event43(String 渠道, String course_id, String 优惠金额) {
        Map<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("渠道", 渠道);
        objectHashMap.put("课程id", course_id);
        objectHashMap.put("优惠金额", 优惠金额);
        onEventObject(EVENT43, objectHashMap,"支付失败");
    }
    //点击推送  推送类型  推送id
    private static final String EVENT44 = "100044";

    /**
     * Both push fields are ints stored under their Chinese names. This class gives the type values
     * no meaning; they are recorded exactly as the caller passes them.
     */
    public static void event44(int  推送类型, int  推送id) {
        Map<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("推送类型", 推送类型);
        objectHashMap.put("推送id", 推送id);
        onEventObject(EVENT44, objectHashMap,"点击推送");
    }
    //点击登录
    private static final String EVENT45 = "100045";

    /**
     * The login events 100045 to 100052 take no properties. Each is a bare count in Umeng and
     * carries an empty value in the backend record.
     */
    public static void event45() {
        onEvent(EVENT45, "点击登录");
    }
    //关闭登录
    private static final String EVENT46 = "100046";

    public static void event46() {
        onEvent(EVENT46, "关闭登录");
    }
    //点击微信登录
    private static final String EVENT47 = "100047";

    public static void event47() {
        onEvent(EVENT47, "点击微信登录");
    }
    //微信登录成功
    private static final String EVENT48 = "100048";

    public static void event48() {
        onEvent(EVENT48, "微信登录成功");
    }
    //微信登录失败
    private static final String EVENT49 = "100049";

    public static void event49() {
        onEvent(EVENT49, "微信登录失败");
    }
    //点击发送验证码
    private static final String EVENT50 = "100050";

    public static void event50() {
        onEvent(EVENT50, "点击发送验证码");
    }
    //手机登录成功
    private static final String EVENT51 = "100051";

    public static void event51() {
        onEvent(EVENT51, "手机登录成功");
    }
    //手机登录失败
    private static final String EVENT52 = "100052";

    public static void event52() {
        onEvent(EVENT52, "手机登录失败");
    }
    //点击头像进入个人主页
    private static final String EVENT53 = "100053";

    public static void event53() {
        onEvent(EVENT53, "点击头像进入个人主页");
    }
    //点击会员有效期进入会员页
    private static final String EVENT54 = "100054";

    public static void event54() {
        onEvent(EVENT54, "点击会员有效期进入会员页");
    }
    //点击签到   渠道：业务方来源（枚举）
    private static final String EVENT56 = "100056";

    /**
     * Sign-in clicks keep the channel so the same action can be split by entry point. The 100057
     * to 100060 clicks that follow carry nothing.
     */
    public static void event56(String 渠道) {
        Map<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("渠道", 渠道);
        onEventObject(EVENT56, objectHashMap,"点击签到");
    }
    //点击历史记录
    private static final String EVENT57 = "100057";

    public static void event57() {
        onEvent(EVENT57, "点击历史记录");
    }
    //点击大学
    private static final String EVENT58 = "100058";

    public static void event58() {
        onEvent(EVENT58, "点击大学");
    }
    //点击优惠券
    private static final String EVENT59 = "100059";

    public static void event59() {
        onEvent(EVENT59, "点击优惠券");
    }
    //点击消费记录
    private static final String EVENT60 = "100060";

    public static void event60() {
        onEvent(EVENT60, "点击消费记录");
    }
    //点击消息中心  渠道：业务方来源（枚举）
    private static final String EVENT61 = "100061";

    public static void event61(String 渠道) {
        Map<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("渠道", 渠道);
        onEventObject(EVENT61, objectHashMap,"点击消息中心");
    }

    //点击我的收益
    private static final String EVENT68 = "100068";

    /**
     * The float argument is stored under the English key partner_id, unlike the Chinese keys used
     * elsewhere. As a Float it is written by Gson with a decimal part, so an id passed as 15
     * appears as 15.0 in the backend value.
     */
    public static void event68(float 合伙人_id) {
        Map<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("partner_id", 合伙人_id);
        onEventObject(EVENT68, objectHashMap,"点击我的收益");
    }
    //点击团队明细
    private static final String EVENT69 = "100069";
    /**
     * From here on each constant sits directly above its method. Placement inside the class body
     * has no effect on behaviour, because these static final Strings are compile-time constants.
     */
    public static void event69() {
        onEvent(EVENT69, "点击团队明细");
    }
    //点击如何挣钱
    private static final String EVENT70 = "100070";
    public static void event70() {
        onEvent(EVENT70, "点击如何挣钱");
    }
    //点击下载
    private static final String EVENT72 = "100072";
    public static void event72() {
        onEvent(EVENT72, "点击下载");
    }
    //点击二维码
    private static final String EVENT73 = "100073";
    public static void event73() {
        onEvent(EVENT73, "点击二维码");
    }
    //点击兑换码
    private static final String EVENT74 = "100074";
    public static void event74() {
        onEvent(EVENT74, "点击兑换码");
    }
    //点击设置
    private static final String EVENT75 = "100075";
    public static void event75() {
        onEvent(EVENT75, "点击设置");
    }
    //点击在线客服
    private static final String EVENT76 = "100076";
    public static void event76() {
        onEvent(EVENT76, "点击在线客服");
    }
    //点击退出登录
    private static final String EVENT87 = "100087";
    public static void event87() {
        onEvent(EVENT87, "点击退出登录");
    }
    //点击个人信息
    private static final String EVENT78 = "100078";
    public static void event78() {
        onEvent(EVENT78, "点击个人信息");
    }
    //点击账号绑定设置
    private static final String EVENT79 = "100079";
    public static void event79() {
        onEvent(EVENT79, "点击账号绑定设置");
    }
    //点击更换手机号
    private static final String EVENT80 = "100080";
    public static void event80() {
        onEvent(EVENT80, "点击更换手机号");
    }
    //成功更换手机号
    private static final String EVENT81 = "100081";
    public static void event81() {
        onEvent(EVENT81, "成功更换手机号");
    }
    //更换手机号失败
    private static final String EVENT82 = "100082";
    public static void event82() {
        onEvent(EVENT82, "更换手机号失败");
    }
    //点击个性推荐设置
    private static final String EVENT83 = "100083";
    public static void event83() {
        onEvent(EVENT83, "点击个性推荐设置");
    }

    //点击给应用评分
    private static final String EVENT84 = "100084";
    public static void event84() {
        onEvent(EVENT84, "点击给示例应用评分");
    }

    //首页消息点击 content_type 内容类型 content_id 内容ID
    private static final String eventHome_message = "100100";
    /**
     * Both values are strings under the English keys content_type and content_id. This matches the
     * snake_case naming of the home-page events below rather than the Chinese keys used above.
     */
    public static void eventHomeMessage(String content_type, String content_id) {
        Map<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("content_type", content_type);
        objectHashMap.put("content_id", content_id);
        onEventObject(eventHome_message, objectHashMap,"首页消息点击");
    }
    //首页进入公益咨询
    private static final String eventHomeConsult_click = "100101";
    /**
     * The constants from here on use descriptive camelCase names instead of EVENTn, but they play
     * the same role as Umeng event keys.
     */
    public static void eventHomeConsultClick() {
        onEvent(eventHomeConsult_click, "首页进入公益咨询");
    }
    //首页点击公益咨询是怎么介绍
    private static final String eventHomeConsult_what = "100102";
    public static void eventHomeConsultWhat() {
        onEvent(eventHomeConsult_what, "首页点击公益咨询是怎么介绍");
    }

    //首页 点击咨询疗愈模块 consulting_type_id  咨询类型id
    private static final String eventHomeSkuClick = "100103";
    /**
     * The constant and the method share the name eventHomeSkuClick. Java allows this because
     * fields and methods are looked up in separate namespaces, and the call below resolves to the
     * String field.
     */
    public static void eventHomeSkuClick(int consulting_type_id) {
        Map<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("consulting_type_id", consulting_type_id);
        onEventObject(eventHomeSkuClick, objectHashMap,"首页点击咨询疗愈模块");
    }

    //首页学习心理报名事件
    private static final String eventHomePsyClick = "100104";
    public static void eventHomePsyClick() {
        onEvent(eventHomePsyClick, "首页学习心理报名事件");
    }
    //首页课程点击数据上报 课程ID cpk_id 课程包ID
    private static final String eventHomeCourseClick = "100105";
    /**
     * The camelCase parameters are stored under the snake_case keys course_id and cpk_id.
     */
    public static void eventHomeCourseClick(int courseId, int cpkId) {
        Map<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("course_id", courseId);
        objectHashMap.put("cpk_id", cpkId);
        onEventObject(eventHomeCourseClick, objectHashMap,"首页课程点击数据上报");
    }
    //公益咨询报名
    private static final String eventHomeConsultSingIn = "100106";
    public static void eventHomeConsultSingIn() {
        onEvent(eventHomeConsultSingIn, "公益咨询报名");
    }
    //首页 点击购买私教体验版
    private static final String eventHomeBuySku = "100107";
    public static void eventHomeBuySku() {
        onEvent(eventHomeBuySku, "点击购买私教体验版");
    }
    //私教-售卖页show
    private static final String eventCounselorSellShow = "100108";
    /**
     * source_page is a plain int taken as given. The same key is also recorded by 100110 and
     * 100111, so filtering by source_page across these three reports works only if callers draw
     * values from one shared set.
     */
    public static void event100108(int counselorId, int source_page ) {
        Map<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("counselorId", counselorId);
        objectHashMap.put("source_page", source_page);//SourcePage
        onEventObject(eventCounselorSellShow, objectHashMap,"私教售卖页show");
    }
    //私教-售卖页一键咨询
    private static final String eventCounselorSellConsult = "100109";
    public static void event100109() {
        onEvent(eventCounselorSellConsult, "私教售卖页一键咨询");
    }
    //进入直播详情 live_id 直播id
    private static final String eventGongyiLiveShow = "100110";
    /**
     * With two ints, for example event100110(5, 2), the tracked value is
     * {"live_id":5,"source_page":2}, in HashMap order.
     */
    public static void event100110(int liveId, int source_page) {
        Map<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("live_id", liveId);
        objectHashMap.put("source_page", source_page);//SourcePage
        onEventObject(eventGongyiLiveShow, objectHashMap,"进入直播详情");
    }
    //点击学员故事进入私教学员故事
    private static final String eventCounselorPraise = "100111";
    /**
     * This event carries only the source page, not a counselor id. The one-tap consult that can
     * follow it (100112) carries nothing, so the two are linked only by timing.
     */
    public static void event100111(int source_page) {
        Map<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("source_page", source_page);//SourcePage
        onEventObject(eventCounselorPraise, objectHashMap,"点击进入私教学员故事");
    }
    //点击私教学员故事一键咨询
    private static final String eventCounselorPraiseGoconsult = "100112";
    public static void event100112() {
        onEvent(eventCounselorPraiseGoconsult, "点击私教学员故事一键咨询");
    }
    //首页点击模块的右上角更多内容 type_id 模块id
    private static final String eventHomeMoreVideo = "100113";
    public static void event100113(int typeId) {
        Map<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("type_id", typeId);
        onEventObject(eventHomeMoreVideo, objectHashMap,"首页点击模块的右上角更多内容");
    }

    /**
     * Sends to Umeng first, using the application-level context so callers need not pass one, then
     * reuses the same map for the backend. Gson turns the map into a JSON object string, and the
     * backend name is the readable label with an "umeng:" prefix. If the MobclickAgent call
     * throws, track is never reached. A new Gson is created on every call.
     */
    public static void onEventObject(String key, Map<String, Object> map ,String event_name) {
        MobclickAgent.onEventObject(BBBApplication.getConText(), key, map);
        Gson gson  =  new  Gson();
        String value =  gson . toJson (map);
        track("umeng:" + event_name,value);

    }

    /**
     * The property-less counterpart of onEventObject: Umeng gets only the key, and track receives
     * an empty string as the value. Backend records can therefore be told apart from property
     * events by their blank value.
     */
    public static void onEvent(String key, String event_name) {
        MobclickAgent.onEvent(BBBApplication.getConText(), key);
        track("umeng:" + event_name,"");
    }

    /**
     * Builds the upload body for the backend from the event name, the user id, the
     * already-serialized JSON value as a plain string, a fixed osv literal and the source tag. It
     * is public, so callers can also record events here that never reach Umeng.
     */
    public static void track(String eventName, String value){
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("eventName", eventName);
        // The uid is read from SPManager on every call, not cached. A login or logout between two
        // events is reflected in the next upload, and an event logged before login carries
        // whatever uid is stored at that moment.
        objectHashMap.put("uid", SPManager.getUid());
        objectHashMap.put("value", value);
        // osv and source are literals, identical for every event from this build. Changing them
        // here changes every uploaded record.
        objectHashMap. put("osv", "4.6.15");
        objectHashMap. put("source", "ANDROID");
        // The listener does nothing on either outcome, so the upload is fire-and-forget. Callers
        // get no result, and a fault code or message is dropped without being logged.
        CommonSubscribe.uploadEvent(objectHashMap, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {

            }

            @Override
            public void onFault(int code, String errorMsg) {
            }
        });

    }
}
