/*
 * Static helpers that issue the consultation-related server requests and report each outcome only
 * through a listener the caller passes in. Most methods get an RxJava Observable from the shared
 * HttpManager API object, wrap the listener in OnSuccessAndFaultSub, and hand both to
 * HttpManager.toSubscribe. Write requests first build a HashMap body whose keys, not the Java
 * parameter names, are what the server receives. Two methods instead enqueue a raw Retrofit Call
 * against a separate base address obtained through HttpUrlManager, and forward its callbacks to an
 * OnNetListener. The class keeps no state of its own, but sendConsultCumMsg reads the user id and
 * room id from SPManager, so those must be stored before it is called.
 */
package com.dalrivio.bbbang.net.subscribe;

import android.content.Context;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.user.CouponListBean;
import com.dalrivio.bbbang.net.config.HttpManager;
import com.dalrivio.bbbang.net.config.HttpUrlManager;
import com.dalrivio.bbbang.net.observer.OnNetListener;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultSub;
import com.dalrivio.bbbang.ui.main.bean.CommentBannerBean;
import com.dalrivio.bbbang.ui.main.bean.ConsultIndexBean;
import com.dalrivio.bbbang.ui.main.bean.ConsultServicePeriodBean;
import com.dalrivio.bbbang.ui.main.bean.IsHaveUnCreateRoomBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.ConsultCaseVisitorBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.ConsultPlayAudioBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.ConsultUserMeasureBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.ConsultVoiceTokenBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.CounselorGrowthReq;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsulInforoleBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultAssisReplyAddBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultAssisReplyListBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultAssisReplySetStateBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultAssisReplyStateBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultCaseBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultConslorInfoBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultConsultationRecordListBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultDateAllBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultDateBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultDateDeleteTimeBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultDateRiliBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultDateTimeBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultDetailsBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultGrowBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultHealingBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultImGroupMenberInfoBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultInfoAnsowBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultKeywordBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultLeaveDetailBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultMemberlBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultMsgBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultNoticeBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultPerdonlistBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultPersonaBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultProgramBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultRecordBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultScheduleBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultSelectImageBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultSummarizeBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultSummarizeListBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultTimeBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultTingMateriaBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultTingThereBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultTingZongBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultTingZongQueryBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultWorkBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultWorkDetailBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultconsultingPlanBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyDateTimeListBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MySatisfactionBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.TeacherTimeBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.VisiteronLineState;
import com.dalrivio.bbbang.ui.main.conslor.hotline.bean.AssistantShareBean;
import com.dalrivio.bbbang.ui.main.conslor.hotline.bean.HotLineTeacherBean;
import com.dalrivio.bbbang.ui.main.conslor.hotline.bean.HotlineDiffBean;
import com.dalrivio.bbbang.ui.main.conslor.hotline.bean.YuYueTimeInfoBean;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Has only static methods and no fields, so nothing is shared between calls except what
 * HttpManager, HttpUrlManager and SPManager hold. Every method returns void, so a caller can only
 * learn the result through its listener.
 */
public class ConsultSubscribe {


    /*  咨询师端获取房间列表 */
    public static void getConsultList(OnSuccessAndFaultListener<MyConsultBean> listener) {
        // This API method takes no arguments, so the request carries no identifier from the
        // caller.
        Observable<MyConsultBean> conslornoticeList =
                HttpManager.getInstance().getHttpApi().getConslorList();
        // The one-argument OnSuccessAndFaultSub is used here, so no Context is handed over.
        // Nothing in this method reads the Observable's result; it reaches the caller only through
        // the wrapper built around listener.
        HttpManager.getInstance().toSubscribe(conslornoticeList, new OnSuccessAndFaultSub<>(listener));

    }

    /*  咨询师端获取成员列表 */
    public static void getMyConslorMember(int id, Context context, OnSuccessAndFaultListener<MyConsultMemberlBean> listener) {
        // The id is passed straight to the API method with no range or zero check, so a 0 or
        // negative id still produces a request.
        Observable<MyConsultMemberlBean> conslorcharedList =
                HttpManager.getInstance().getHttpApi().getMyConslorMember(id);
        // Unlike getConsultList, this passes the Context and a true flag into
        // OnSuccessAndFaultSub. A caller switching between the two styles must therefore supply a
        // Context here.
        HttpManager.getInstance().toSubscribe(conslorcharedList, new OnSuccessAndFaultSub<>(listener, context, true));

    }

    /** 获取音频token*/
    public static void getVoiceToken(Context context, OnSuccessAndFaultListener<ConsultVoiceTokenBean> listener) {
        // The API call takes no arguments, so which token comes back is decided outside this
        // method and not by anything the caller sends.
        Observable<ConsultVoiceTokenBean> voiceToken =
                HttpManager.getInstance().getHttpApi().getVoiceToken();
        HttpManager.getInstance().toSubscribe(voiceToken, new OnSuccessAndFaultSub<>(listener, context, true));
    }
    /**
     * 咨询师获取可预约时间*/
    public static void getTeacherTime(Context context,int teacherId, OnSuccessAndFaultListener<MyConsultDateBean> listener) {
        // The counselor and healer variants return the same MyConsultDateBean type and differ only
        // in which API method they call. The caller picks the variant by role; passing a healer id
        // here still goes to the counselor endpoint.
        Observable<MyConsultDateBean> myConslordate =
                HttpManager.getInstance().getHttpApi().getTeacherTime(teacherId);
        HttpManager.getInstance().toSubscribe(myConslordate, new OnSuccessAndFaultSub<>(listener, context, true));

    }
    /**
     * 辅导师获取可预约时间*/
    public static void getHealerTime(Context context,int healerId, OnSuccessAndFaultListener<MyConsultDateBean> listener) {
        // Mirror of getTeacherTime for the healer role; the id given is not checked against the
        // role.
        Observable<MyConsultDateBean> myConslordate =
                HttpManager.getInstance().getHttpApi().getHealerTime(healerId);
        HttpManager.getInstance().toSubscribe(myConslordate, new OnSuccessAndFaultSub<>(listener, context, true));

    }

    /** 删除咨询师的可预约时间*/
    public static void deleteTeacherTime(Context context,List<Integer> timeIds, OnSuccessAndFaultListener<BaseResponse> listener) {
        // The list of time ids is handed over as is. An empty list is not filtered out here and
        // still produces a request.
        Observable<BaseResponse> conslorUpdroom =
                HttpManager.getInstance().getHttpApi().deleteTeacherTime(timeIds);
        HttpManager.getInstance().toSubscribe(conslorUpdroom, new OnSuccessAndFaultSub<>(listener, context, true));
    }

    /** 删除辅导师的可预约时间*/
    public static void deleteHealerTime(Context context,List<Integer> timeIds, OnSuccessAndFaultListener<BaseResponse> listener) {
        // Same shape as deleteTeacherTime, but routed to the healer endpoint; the caller must
        // choose the method that matches the ids' owner.
        Observable<BaseResponse> conslorUpdroom =
                HttpManager.getInstance().getHttpApi().deleteHealerTime(timeIds);
        HttpManager.getInstance().toSubscribe(conslorUpdroom, new OnSuccessAndFaultSub<>(listener, context, true));
    }
    /** 当用户在线时主动去敲来访者 */
    public static void notifVisiter(int roomId, Context context, OnSuccessAndFaultListener<BaseResponse> listener) {
        // Only the room id is sent. The reply is a plain BaseResponse with no payload, so the
        // listener learns only whether the call succeeded.
        Observable<BaseResponse> conslorUpdroom =
                HttpManager.getInstance().getHttpApi().notifVisiter(roomId);
        HttpManager.getInstance().toSubscribe(conslorUpdroom, new OnSuccessAndFaultSub<>(listener, context, true));
    }

    /** 获取来访者到线状态 */
    public static void getVisiterOnLineState(int roomId, Context context, OnSuccessAndFaultListener<VisiteronLineState> listener) {
        // The online state comes back as a VisiteronLineState bean for the given room.
        Observable<VisiteronLineState> conslorUpdroom =
                HttpManager.getInstance().getHttpApi().getVisiterOnLineState(roomId);
        HttpManager.getInstance().toSubscribe(conslorUpdroom, new OnSuccessAndFaultSub<>(listener, context, true));
    }

    /**
     * 咨询师 接单第一次设置预约时间
     */
    public static void getFitstTimeData(int roomId, Context context, OnSuccessAndFaultListener<BaseResponse> listener) {
        // Despite the get prefix, the reply type is BaseResponse, so no time data is returned to
        // the listener; the call only reports success or failure for the room.
        Observable<BaseResponse> conslorUpdroom =
                HttpManager.getInstance().getHttpApi().getFitstTimeData(roomId);
        HttpManager.getInstance().toSubscribe(conslorUpdroom, new OnSuccessAndFaultSub<>(listener, context, true));
    }


    /*  获取我的咨询列表 */
    public static void getConsultAdvisory(int id, OnSuccessAndFaultListener<MyConsultNoticeBean> listener) {
        // The id parameter goes to getMyConslornotice unchanged. No Context is passed, so this
        // variant can be called where none is available.
        Observable<MyConsultNoticeBean> conslornoticeList =
                HttpManager.getInstance().getHttpApi().getMyConslornotice(id);
        HttpManager.getInstance().toSubscribe(conslornoticeList, new OnSuccessAndFaultSub<>(listener));

    }

    /**
     * 获取某个用户在群聊中某个群组的信息
     */
    public static void getGroupMemberInfo(int roomId, Context ctx, OnSuccessAndFaultListener<MyConsultImGroupMenberInfoBean> listener) {
        // One of two overloads. This one passes the Context and the true flag into
        // OnSuccessAndFaultSub; the overload below omits both.
        Observable<MyConsultImGroupMenberInfoBean> groupMemberInfo =
                HttpManager.getInstance().getHttpApi().getGroupMemberInfo(roomId);
        HttpManager.getInstance().toSubscribe(groupMemberInfo, new OnSuccessAndFaultSub<>(listener, ctx, true));
    }

    /**
     * Same request as the overload above, built with the one-argument OnSuccessAndFaultSub for
     * callers that hold no Context.
     */
    public static void getGroupMemberInfo(int roomId, OnSuccessAndFaultListener<MyConsultImGroupMenberInfoBean> listener) {
        Observable<MyConsultImGroupMenberInfoBean> groupMemberInfo =
                HttpManager.getInstance().getHttpApi().getGroupMemberInfo(roomId);
        HttpManager.getInstance().toSubscribe(groupMemberInfo, new OnSuccessAndFaultSub<>(listener));
    }

    /*  获取咨询师的累积成就（资历） */
    public static void getInforole(OnSuccessAndFaultListener<MyConsulInforoleBean> listener) {
        // Takes no arguments besides the listener, so the achievements returned are chosen by the
        // server and not by any id sent here.
        Observable<MyConsulInforoleBean> conslorcertification =
                HttpManager.getInstance().getHttpApi().getInforole();
        HttpManager.getInstance().toSubscribe(conslorcertification, new OnSuccessAndFaultSub<>(listener));

    }

    /**
     * Sends only the room id and reports back through a BaseResponse; no Context is handed over.
     */
    public static void submitChatTime(int roomId, OnSuccessAndFaultListener<BaseResponse> listener) {
        Observable<BaseResponse> conslorcertification =
                HttpManager.getInstance().getHttpApi().submitChatTime(roomId);
        HttpManager.getInstance().toSubscribe(conslorcertification, new OnSuccessAndFaultSub<>(listener));

    }

    /*  获取咨询的音频列表 */
    public static void getConusltAudioList(int roomId, OnSuccessAndFaultListener<ConsultPlayAudioBean> listener) {
        // Results come back as a ConsultPlayAudioBean for the room given.
        Observable<ConsultPlayAudioBean> conslorcertification =
                HttpManager.getInstance().getHttpApi().getConusltAudioList(roomId);
        HttpManager.getInstance().toSubscribe(conslorcertification, new OnSuccessAndFaultSub<>(listener));
    }
    /*  发送消息 */
    public static void consultSendMsg(int roomId, String uid,String text, OnSuccessAndFaultListener<BaseResponse> listener) {
        // The body has three keys: roomId as a boxed Integer, and uid and text as Strings. HashMap
        // accepts null values, so a null text is stored as is; no check happens here.
        HashMap<String,Object> map=new HashMap<>();
        map.put("roomId",roomId);
        map.put("uid",uid);
        map.put("text",text);
        Observable<BaseResponse> conslorcertification =
                HttpManager.getInstance().getHttpApi().consultSendMsg(map);
        HttpManager.getInstance().toSubscribe(conslorcertification, new OnSuccessAndFaultSub<>(listener));
    }

    /*  转发课程 */
    public static void forwardCourse(int roomId,List<Integer> cpkIds,List<Integer> courseIds, OnSuccessAndFaultListener<BaseResponse> listener) {
        // Both id lists travel under plural keys in one body. Empty lists are passed through
        // unchanged.
        HashMap<String,Object> map=new HashMap<>();
        map.put("roomId",roomId);
        map.put("cpkIds",cpkIds);
        map.put("courseIds",courseIds);
        Observable<BaseResponse> conslorcertification =
                HttpManager.getInstance().getHttpApi().forwardCourse(map);
        HttpManager.getInstance().toSubscribe(conslorcertification, new OnSuccessAndFaultSub<>(listener));
    }
    /*  转发课程 */
    public static void forwardCpkCourse(int roomId,int cpkId,List<Integer> courseId, OnSuccessAndFaultListener<BaseResponse> listener) {
        // Unlike forwardCourse, this sends a single cpkId, while the course ids are still a list
        // but under the singular key courseId. Callers must not swap this method with
        // forwardCourse, because the server sees different keys.
        HashMap<String,Object> map=new HashMap<>();
        map.put("roomId",roomId);
        map.put("cpkId",cpkId);
        map.put("courseId",courseId);
        Observable<BaseResponse> conslorcertification =
                HttpManager.getInstance().getHttpApi().forwardCpkCourse(map);
        HttpManager.getInstance().toSubscribe(conslorcertification, new OnSuccessAndFaultSub<>(listener));

    }


    /**
     * One of two overloads for the room details; this one hands the Context and the true flag to
     * OnSuccessAndFaultSub.
     */
    public static void getConsultDetails(int roomId, Context ctx, OnSuccessAndFaultListener<MyConsultDetailsBean> listener) {
        Observable<MyConsultDetailsBean> myConsDetails = HttpManager.getInstance().getHttpApi().getMyConsDetails(roomId);
        HttpManager.getInstance().toSubscribe(myConsDetails, new OnSuccessAndFaultSub<>(listener, ctx, true));
    }


    /**
     * Same request as the overload above, without Context or flag.
     */
    public static void getConsultDetails(int roomId, OnSuccessAndFaultListener<MyConsultDetailsBean> listener) {
        Observable<MyConsultDetailsBean> myConsDetails = HttpManager.getInstance().getHttpApi().getMyConsDetails(roomId);
        HttpManager.getInstance().toSubscribe(myConsDetails, new OnSuccessAndFaultSub<>(listener));
    }
    /** 发作业 */
    public static void ConsultPushWork(int roomId,Context context,String workName,String taskText,List<String> imageList, OnSuccessAndFaultListener<BaseResponse> listener) {
        // The keys do not match the parameter names. For example, workName is sent as question,
        // taskText as questionText and imageList as questionImg, so renaming a parameter changes
        // nothing on the wire, but renaming a key does.
        HashMap<String,Object> map=new HashMap<>();
        map.put("roomId",roomId);
        map.put("question",workName);
        map.put("questionText",taskText);
        map.put("questionImg",imageList);
        Observable<BaseResponse> conslorcertification =
                HttpManager.getInstance().getHttpApi().ConslorPushWork(map);
        HttpManager.getInstance().toSubscribe(conslorcertification, new OnSuccessAndFaultSub<>(listener, context, true));
    }

    /** 作业回答 */
    public static void pushWork(int taskId,Context context, String text,List<String> imgList,OnSuccessAndFaultListener<BaseResponse> listener) {
        // The answer is keyed by taskId, not by room. text travels as answerText and imgList as
        // answerImg, and an empty image list is sent as is.
        HashMap<String,Object> map=new HashMap<>();
        map.put("taskId",taskId);
        map.put("answerText",text);
        map.put("answerImg",imgList);
        Observable<BaseResponse> conslorcertification =
            HttpManager.getInstance().getHttpApi().pushWork(map);
        HttpManager.getInstance().toSubscribe(conslorcertification, new OnSuccessAndFaultSub<>(listener, context, true));
    }
    /*  获取我的咨询时间详情 */
    public static void getConsultTime(int id, Context ctx, OnSuccessAndFaultListener<MyConsultTimeBean> listener) {
        // The id is forwarded unchanged to getMyConslorTime.
        Observable<MyConsultTimeBean> myConslortime =
                HttpManager.getInstance().getHttpApi().getMyConslorTime(id);
        HttpManager.getInstance().toSubscribe(myConslortime, new OnSuccessAndFaultSub<>(listener, ctx, true));

    }
    /*  获取我的满意度 */
    public static void getConsuSatisfaction(int id, Context ctx, OnSuccessAndFaultListener<MySatisfactionBean> listener) {
        // Reply comes back as MySatisfactionBean for the id given.
        Observable<MySatisfactionBean> myConssatisfaction =
                HttpManager.getInstance().getHttpApi().getMyConssatisfaction(id);
        HttpManager.getInstance().toSubscribe(myConssatisfaction, new OnSuccessAndFaultSub<>(listener, ctx, true));
    }
    /** 创建咨询满意度 */
    public static void createConsuSatisfaction(int roomid,int type,Context context, OnSuccessAndFaultListener<BaseResponse> listener) {
        // The type parameter is sent under the key visitType, and roomid under roomId. No check is
        // made on the type value here.
        HashMap<String,Object> map=new HashMap<>();
        map.put("roomId",roomid);
        map.put("visitType",type);
        Observable<BaseResponse> conslorcertification =
                HttpManager.getInstance().getHttpApi().createConssatisfaction(map);
        HttpManager.getInstance().toSubscribe(conslorcertification, new OnSuccessAndFaultSub<>(listener, context, true));

    }

    /**
     * 咨询师设置时间*/
    public static void setDateTime(String startYmd,String endYmd,ArrayList<String> servicePeriod,Context context, OnSuccessAndFaultListener<BaseResponse> listener) {
        // servicePeriod is a list of Strings here, whereas setDatehealerTime takes
        // ConsultServicePeriodBean objects. The start and end day strings are sent unparsed, so
        // their format must already match what the server reads.
        HashMap<String,Object> map=new HashMap<>();
        map.put("startYmd",startYmd);
        map.put("endYmd",endYmd);
        map.put("servicePeriod",servicePeriod);
        Observable<BaseResponse> conslorupdate =
                HttpManager.getInstance().getHttpApi().setDateTime(map);
        HttpManager.getInstance().toSubscribe(conslorupdate, new OnSuccessAndFaultSub<>(listener, context, true));
    }
    /**
     *
     * 辅导师设置时间*/
    public static void setDatehealerTime(String startYmd,String endYmd,ArrayList<ConsultServicePeriodBean> servicePeriod,int type,Context context, OnSuccessAndFaultListener<BaseResponse> listener) {
        // Differs from setDateTime in two ways: the period list holds ConsultServicePeriodBean
        // objects, and an extra type key is sent. That makes the bodies not interchangeable
        // between the two endpoints.
        HashMap<String,Object> map=new HashMap<>();
        map.put("startYmd",startYmd);
        map.put("endYmd",endYmd);
        map.put("servicePeriod",servicePeriod);
        map.put("type",type);
        Observable<BaseResponse> conslorupdate =
                HttpManager.getInstance().getHttpApi().setDatehealerTime(map);
        HttpManager.getInstance().toSubscribe(conslorupdate, new OnSuccessAndFaultSub<>(listener, context, true));
    }

    /**获取预约日期日历*/
    public static void getConsuDateRili(String days,Context context ,OnSuccessAndFaultListener<MyConsultDateRiliBean> listener) {

        // The days string is passed through unparsed to the API method.
        Observable<MyConsultDateRiliBean> myConsdatarili =
                HttpManager.getInstance().getHttpApi().getConsuDateRili(days);
        HttpManager.getInstance().toSubscribe(myConsdatarili, new OnSuccessAndFaultSub<>(listener, context, true));
    }
    /**创建英文老师的预约*/
    public static void getConsuDatehealerRili(String days,int type,Context context , OnSuccessAndFaultListener<MyConsultDateRiliBean> listener) {

        // Healer variant of the calendar query; it adds the type argument after days.
        Observable<MyConsultDateRiliBean> myConsdatarili =
                HttpManager.getInstance().getHttpApi().getConsuDatehealerRili(days,type);
        HttpManager.getInstance().toSubscribe(myConsdatarili, new OnSuccessAndFaultSub<>(listener, context, true));
    }
    /**获取预约日期*/
    public static void getConsuDateRiliTime(String days,Context context , OnSuccessAndFaultListener<MyConsultDateTimeBean> listener) {

        // The days parameter is accepted but not forwarded, because the API method takes no
        // arguments. Changing days therefore does not change this request.
        Observable<MyConsultDateTimeBean> myConsdatarilitime =
                HttpManager.getInstance().getHttpApi().getConsuDateRiliTime();
        HttpManager.getInstance().toSubscribe(myConsdatarilitime, new OnSuccessAndFaultSub<>(listener, context, true));
    }
    /**创建英文特殊时段*/
    public static void getConsuDatehealerRiliTime(String days,Context context , OnSuccessAndFaultListener<MyConsultDateTimeBean> listener) {

        // As in getConsuDateRiliTime, days is not passed on, so every call sends the same request.
        Observable<MyConsultDateTimeBean> myConsdatarilitime =
                HttpManager.getInstance().getHttpApi().getConsuDatehealerRiliTime();
        HttpManager.getInstance().toSubscribe(myConsdatarilitime, new OnSuccessAndFaultSub<>(listener, context, true));
    }
    /** 日历选择删除某个具体日期的某个具体时间*/
    public static void getConsuDateDelete(int timeId,Context context , OnSuccessAndFaultListener<MyConsultDateDeleteTimeBean> listener) {

        // Deletes by a single timeId, unlike deleteTeacherTime which takes a list. The reply type
        // is MyConsultDateDeleteTimeBean rather than BaseResponse.
        Observable<MyConsultDateDeleteTimeBean> myConsdatedelete =
                HttpManager.getInstance().getHttpApi().getConsuDateDelete(timeId);
        HttpManager.getInstance().toSubscribe(myConsdatedelete, new OnSuccessAndFaultSub<>(listener, context, true));
    }
    /** 创建英文日历选择删除某个具体日期的某个具体时间*/
    public static void getConsuDatehealerDelete(int timeId,Context context , OnSuccessAndFaultListener<MyConsultDateDeleteTimeBean> listener) {

        // Healer counterpart of getConsuDateDelete; same single-id shape, different endpoint.
        Observable<MyConsultDateDeleteTimeBean> myConsdatedelete =
                HttpManager.getInstance().getHttpApi().getConsuDatehealerDelete(timeId);
        HttpManager.getInstance().toSubscribe(myConsdatedelete, new OnSuccessAndFaultSub<>(listener, context, true));
    }
    /** 日历选择所有时间*/
    public static void getConsuDateAllTime(int yyyyMMdd,Context context , OnSuccessAndFaultListener<MyConsultDateAllBean> listener) {

        // The day is passed as an int, not a String, unlike getConsuDateRili.
        Observable<MyConsultDateAllBean> myConsdateall =
                HttpManager.getInstance().getHttpApi().getConsuDateAllTime(yyyyMMdd);
        HttpManager.getInstance().toSubscribe(myConsdateall, new OnSuccessAndFaultSub<>(listener, context, true));
    }
    /** 创建英文日历选择所有时间*/
    public static void getConsuDatehealerAllTime(int yyyyMMdd,int type,Context context , OnSuccessAndFaultListener<MyConsultDateAllBean> listener) {

        // Adds the type argument after the int day; otherwise the same as getConsuDateAllTime.
        Observable<MyConsultDateAllBean> myConsdateall =
                HttpManager.getInstance().getHttpApi().getConsuDatehealerAllTime(yyyyMMdd,type);
        HttpManager.getInstance().toSubscribe(myConsdateall, new OnSuccessAndFaultSub<>(listener, context, true));
    }


    /** 创建我的敏感词*/
    public static void createConsukeyword(int roomId, String keywordDelete,int type,Context context,OnSuccessAndFaultListener<MyConsultKeywordBean> listener) {

        // roomId, keywordDelete and type go to the API method positionally, in that order.
        // Swapping roomId and type would compile without error, since both are ints.
        Observable<MyConsultKeywordBean> myConsconsukeyword =
                HttpManager.getInstance().getHttpApi().createConssakeyword(roomId,keywordDelete,type);
        HttpManager.getInstance().toSubscribe(myConsconsukeyword, new OnSuccessAndFaultSub<>(listener, context, true));

    }
    /** 获取聊天信息*/
    public static void queryConsultMsgList(String targetId,long oldestMessageId,int count, OnSuccessAndFaultListener<MyConsultMsgBean> listener){
        // The three paging values are forwarded unchanged. oldestMessageId is a long, and count is
        // not bounded here. No Context is passed.
        Observable<MyConsultMsgBean> conslorcertification =
                HttpManager.getInstance().getHttpApi().queryConsultMsgList(targetId, oldestMessageId, count);
        HttpManager.getInstance().toSubscribe(conslorcertification, new OnSuccessAndFaultSub<>(listener));

    }

    /** 设置成员列表*/
    public static void getConsumember(int roomId,Context context,OnSuccessAndFaultListener<MyConsultTimeBean> listener){
        // Returns MyConsultTimeBean, the same bean type as getConsultTime, although it calls
        // getMyConsmember.
        Observable<MyConsultTimeBean> conslorcertification =
                HttpManager.getInstance().getHttpApi().getMyConsmember(roomId);
        HttpManager.getInstance().toSubscribe(conslorcertification, new OnSuccessAndFaultSub<>(listener, context, true));

    }
    /** 设置时间表*/
    public static void getConsuDate(int roomId,Context context,OnSuccessAndFaultListener<MyConsultScheduleBean> listener){
        // The schedule comes back as MyConsultScheduleBean for the room.
        Observable<MyConsultScheduleBean> conslorcertification =
                HttpManager.getInstance().getHttpApi().getMyConsdate(roomId);
        HttpManager.getInstance().toSubscribe(conslorcertification, new OnSuccessAndFaultSub<>(listener, context, true));

    }

    /** 设置特殊时段*/
    public static void getConsuDatetime(int roomId,Context context,OnSuccessAndFaultListener<MyDateTimeListBean> listener){
        // The list comes back as MyDateTimeListBean for the room.
        Observable<MyDateTimeListBean> conslorcertification =
                HttpManager.getInstance().getHttpApi().getMyConsdatetime(roomId);
        HttpManager.getInstance().toSubscribe(conslorcertification, new OnSuccessAndFaultSub<>(listener, context, true));

    }

    /**
     * Fetches the room's image selection as MyConsultSelectImageBean. It uses the one-argument
     * OnSuccessAndFaultSub, so it needs no Context.
     */
    public static void getConsuPicture(int roomId,OnSuccessAndFaultListener<MyConsultSelectImageBean> listener){
        Observable<MyConsultSelectImageBean> conslorcertification =
                HttpManager.getInstance().getHttpApi().getMyConspicture(roomId);
        HttpManager.getInstance().toSubscribe(conslorcertification, new OnSuccessAndFaultSub<>(listener));

    }
    /** 获取资料库Q */
    public static void getConsultInfoQ(OnNetListener listener){
        // Goes through HttpUrlManager with its own base address instead of HttpManager. It returns
        // a raw Call of ResponseBody, so no bean is parsed here; the listener gets the body to
        // decode itself.
        Call<ResponseBody> call=HttpUrlManager.getInstance("https://oss-files.example/").getHttpApi().getMyConslorInfoQ();
        // Retrofit's enqueue sends the request asynchronously and later calls exactly one of the
        // two callbacks below.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit calls onResponse for any HTTP reply, error status codes included.
                // OnNetListener.onSuccess therefore receives the whole Response and must check its
                // status and body itself.
                listener.onSuccess(response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Retrofit calls onFailure when the server cannot be reached or the request or
                // response cannot be processed. Both the Call and the Throwable are passed on
                // unchanged.
                listener.onFault(call, t);

            }

        });
    }
    /**
     * Same raw-Call pattern as getConsultInfoQ, but against a different base address and API
     * method. The results again reach an OnNetListener rather than an OnSuccessAndFaultListener.
     */
    public static void getPsyClassPage(OnNetListener listener){
        // A separate HttpUrlManager instance is requested with this base address, so both raw-Call
        // methods can target different hosts from the HttpManager calls.
        Call<ResponseBody> call=HttpUrlManager.getInstance("https://psy-files.example/").getHttpApi().gePsyClassPage();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Any HTTP status lands here, as in getConsultInfoQ, so the listener must tell
                // success from an error reply.
                listener.onSuccess(response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Reached on transport or processing failure; the listener decides what to show.
                listener.onFault(call, t);

            }

        });
    }

    /** 获取资料库Q下的A列表 */
    public static void getMyConslorInfoA(int roomId,int userId,Context context, OnSuccessAndFaultListener<MyConsultInfoAnsowBean> listener){
        // roomId and userId go to the API method in that order. Both are ints, so a swapped pair
        // compiles without error.
        Observable<MyConsultInfoAnsowBean> conslorcertification =
                HttpManager.getInstance().getHttpApi().getMyConslorInfoA(roomId,userId);
        HttpManager.getInstance().toSubscribe(conslorcertification, new OnSuccessAndFaultSub<>(listener,context,true));
    }

    /** 获取用户的个人测评数据*/
    public static void getUserMeasureData(int uid, Context context, OnSuccessAndFaultListener<ConsultUserMeasureBean> listener){
        // The user id is passed as an int here, while consultSendMsg takes uid as a String.
        Observable<ConsultUserMeasureBean> conslorcertification =
                HttpManager.getInstance().getHttpApi().getUserMeasureData(uid);
        HttpManager.getInstance().toSubscribe(conslorcertification, new OnSuccessAndFaultSub<>(listener,context,true));
    }

    /**获取咨询助手请假日期*/
    public static void getConsultLeaveTime(int roomId, Context context ,OnSuccessAndFaultListener<TeacherTimeBean> listener){
        // The leave dates come back as TeacherTimeBean for the room.
        Observable<TeacherTimeBean> observable =
                HttpManager.getInstance().getHttpApi().MyConsultleaveTime(roomId);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));
    }
    /**请假申诉*/
    public static void ConsultLeave(int roomId,int roomTimeId,String reason,String endtime,String starttime,Context context ,OnSuccessAndFaultListener<BaseResponse> listener){
        // reason is sent as leaveReasons, and the two times go under nextStartTime and
        // nextEndTime. roomTimeId identifies the session being left.
        HashMap <String ,Object>map=new HashMap<>();
        // endtime comes before starttime in the parameter list, but each still lands under its own
        // key, so swapping the two arguments swaps the times.
        map.put("roomId",roomId);
        map.put("roomTimeId",roomTimeId);
        map.put("leaveReasons",reason);
        map.put("nextStartTime",starttime);
        map.put("nextEndTime",endtime);
        Observable<BaseResponse> observable =
                HttpManager.getInstance().getHttpApi().MyConsultleaveSubmit(map);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));
    }
    /**获取请假详细信息*/
    public static void getConsultLeaveDetail(int leaveId, Context context ,OnSuccessAndFaultListener<MyConsultLeaveDetailBean> listener){
        // Looked up by leaveId, not by room. The reply is MyConsultLeaveDetailBean.
        Observable<MyConsultLeaveDetailBean> observable =
                HttpManager.getInstance().getHttpApi().MyConsultleave(leaveId);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));
    }
    /**确认学生是否存在*/
    public static void ConsultLeaveSure(int leaveId, int correct, String remarks, Context context , OnSuccessAndFaultListener<BaseResponse> listener){
        // correct is sent as an int, and no check limits its values here. remarks may be null and
        // is stored as is.
        HashMap <String ,Object>map=new HashMap<>();
        map.put("leaveId",leaveId);
        map.put("correct",correct);
        map.put("remarks",remarks);
        Observable<BaseResponse> observable =
                HttpManager.getInstance().getHttpApi().MyConsultleaveSure(map);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));
    }
    /** 获取作业列表*/
    public static void getConsultWork(int roomId, Context context , OnSuccessAndFaultListener<MyConsultWorkBean> listener){
        // The homework list comes back as MyConsultWorkBean for the room.
        Observable<MyConsultWorkBean> observable =
                HttpManager.getInstance().getHttpApi().MyConsultWork(roomId);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));
    }
    /**获取作业详情*/
    public static void getConsultWorkDetail(int taskId, Context context , OnSuccessAndFaultListener<MyConsultWorkDetailBean> listener){
        // Looked up by taskId, the same id pushWork answers against.
        Observable<MyConsultWorkDetailBean> observable =
                HttpManager.getInstance().getHttpApi().MyConsultWorkDetail(taskId);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));
    }
    /**获取咨询计划*/
    public static void queryProgram(int roomId, Context context , OnSuccessAndFaultListener<MyConsultProgramBean> listener){
        // The plan comes back as MyConsultProgramBean for the room.
        Observable<MyConsultProgramBean> observable =
                HttpManager.getInstance().getHttpApi().queryProgram(roomId);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));

    }
    /** 创建/修改咨询计划*/
    public static void submitProgram(String aims, String basicDiagnosis, String emergency, String happening, String means, String meddle, String problems, String stage,int roomId, Context context , OnSuccessAndFaultListener<BaseResponse> listener){
        // The body holds roomId plus eight String fields, each under a key equal to its parameter
        // name. The same endpoint serves create and edit; no id key is sent, so the room alone
        // decides which plan is affected.
        HashMap <String ,Object> map =new HashMap<>();
        map.put("roomId",roomId);
        map.put("aims",aims);
        map.put("basicDiagnosis",basicDiagnosis);
        map.put("emergency",emergency);
        map.put("happening",happening);
        map.put("means",means);
        map.put("meddle",meddle);
        map.put("problems",problems);
        map.put("stage",stage);
        Observable<BaseResponse> observable =
                HttpManager.getInstance().getHttpApi().submitProgram(map);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));
    }
    /** 咨询计划*/
    public static void queryconsultingPlan(int roomId, int id, Context context , OnSuccessAndFaultListener<MyConsultconsultingPlanBean> listener){
        // Takes both roomId and id, in that order; both are ints, so their order must be kept.
        Observable<MyConsultconsultingPlanBean> observable =
                HttpManager.getInstance().getHttpApi().queryconsultingPlan(roomId,id);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));

    }

    /** 创建/修改咨询计划*/
    public static void submitconsultingPlan(String happening, String stressAbilityExp, String stressAbilityScore, String cognitiveAbilityScore, String cognitiveAbilityExp,String communicationSkillsExp,String communicationSkillsScore,String selfDevelopmentExp,String selfDevelopmentScore,String imageManagementAbilityExp,String imageManagementAbilityScore,String emotionalManagementAbilityExp,String emotionalManagementAbilityScore,String emotionalControlExp, String emotionalControlScore,String mentalGrowthExp,String mentalGrowthScore,String consultingPlan ,int roomId,int id,Context context , OnSuccessAndFaultListener<BaseResponse> listener){
        // The parameter order is not uniform. Each ability pair is Exp then Score except
        // cognitiveAbility, which is Score then Exp. A caller that passes values by position must
        // follow that order, although the keys in the map are matched by name.
        HashMap <String ,Object> map =new HashMap<>();
        map.put("roomId",roomId);
        // Unlike submitZong and the other submit methods below, id is always sent here, even when
        // it is 0.
        map.put("id",id);
        map.put("happening",happening);
        map.put("stressAbilityScore",stressAbilityScore);
        map.put("stressAbilityExp",stressAbilityExp);
        map.put("cognitiveAbilityExp",cognitiveAbilityExp);
        map.put("cognitiveAbilityScore",cognitiveAbilityScore);
        map.put("communicationSkillsScore",communicationSkillsScore);
        map.put("communicationSkillsExp",communicationSkillsExp);
        map.put("selfDevelopmentScore",selfDevelopmentScore);
        map.put("selfDevelopmentExp",selfDevelopmentExp);
        map.put("imageManagementAbilityScore",imageManagementAbilityScore);
        map.put("imageManagementAbilityExp",imageManagementAbilityExp);
        map.put("emotionalManagementAbilityScore",emotionalManagementAbilityScore);
        map.put("emotionalManagementAbilityExp",emotionalManagementAbilityExp);
        map.put("emotionalControlScore",emotionalControlScore);
        map.put("emotionalControlExp",emotionalControlExp);
        map.put("mentalGrowthScore",mentalGrowthScore);
        map.put("mentalGrowthExp",mentalGrowthExp);
        map.put("consultingPlan",consultingPlan);
        Observable<BaseResponse> observable =
                HttpManager.getInstance().getHttpApi().submitconsultingPlan(map);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));
    }
    /**获取随访记录列表*/
    public static void queryconsultationRecord(int roomId, Context context , OnSuccessAndFaultListener<MyConsultConsultationRecordListBean> listener){
        // The list is keyed by room and comes back as MyConsultConsultationRecordListBean.
        Observable<MyConsultConsultationRecordListBean> observable =
                HttpManager.getInstance().getHttpApi().queryconsultationRecord(roomId);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));
    }

    /**获取随访记录详情*/
    public static void quaryConsultRecord(int id, Context context , OnSuccessAndFaultListener<MyConsultRecordBean> listener){
        // A single record is fetched by its own id, not by room.
        Observable<MyConsultRecordBean> observable =
                HttpManager.getInstance().getHttpApi().quaryConsultRecord(id);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));

    }

    /**创建/修改随访记录*/
    public static void submitConsultRecord(boolean isEdit,int id,int roomId, String title, String selfFunction, String socialFunction, String realityCheck, String contentOverview,String methodSuggestion,String consultingAssignment,String accompanyingRecords,String remark, Context context , OnSuccessAndFaultListener<BaseResponse> listener){
        // For example, isEdit true with id 7 sends no id key, while isEdit false with id 7 sends
        // id 7. The remaining keys are the same in both cases.
        HashMap <String ,Object> map =new HashMap<>();
        if(!isEdit){
           map.put("id",id);
        }
        map.put("roomId",roomId);
        map.put("title",title);
        map.put("selfFunction",selfFunction);
        map.put("socialFunction",socialFunction);
        map.put("realityCheck",realityCheck);
        map.put("contentOverview",contentOverview);
        map.put("methodSuggestion",methodSuggestion);
        map.put("consultingAssignment",consultingAssignment);
        map.put("accompanyingRecords",accompanyingRecords);
        map.put("remark",remark);
        Observable<BaseResponse> observable =
                HttpManager.getInstance().getHttpApi().submitConsultRecord(map);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));
    }

    /**获取随访成长反馈*/
    public static void quaryGrow(int roomId, int type,int id, Context context , OnSuccessAndFaultListener<MyConsultGrowBean> listener){
        // roomId, type and id go to the API method positionally, in that order; all three are
        // ints.
        Observable<MyConsultGrowBean> observable =
                HttpManager.getInstance().getHttpApi().quaryGrow(roomId,type,id);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));
    }

    /**创建/修改成长反馈*/
    public static void submitGrow(int type,int id, int uid, int roomId, String visitRequest, String targetAccomplishment, String upgrading, String teacherMessage, CounselorGrowthReq growth, String model,Context context , OnSuccessAndFaultListener<BaseResponse> listener){
        // Twelve keys are always present, whatever the inputs. Three of them are filled with empty
        // strings below rather than with caller values.
        HashMap <String ,Object> map =new HashMap<>();
        map.put("type",type);
        map.put("id",id);
        map.put("uid",uid);
        map.put("roomId",roomId);
        map.put("visitRequest",visitRequest);
        map.put("targetAccomplishment",targetAccomplishment);
        map.put("upgrading",upgrading);
        // consultationProcess, roomForImprovement and resultsAchieved are always sent as empty
        // strings, so callers cannot set them through this method.
        map.put("consultationProcess","");
        map.put("roomForImprovement","");
        map.put("resultsAchieved","");
        // growth is stored as a CounselorGrowthReq object, so it travels as a nested value rather
        // than as flat keys.
        map.put("growth",growth);
        map.put("teacherMessage",teacherMessage);
        Observable<BaseResponse> observable =
                HttpManager.getInstance().getHttpApi().submitGrow(map);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));
    }
    /**获取咨询师优惠券*/
    public static void getCOnsultCoupe(Context context , OnSuccessAndFaultListener<CouponListBean> listener){
        // No id is sent, so the coupons returned are chosen by the server.
        Observable<CouponListBean> observable =
                HttpManager.getInstance().getHttpApi().getCOnsultCoupe();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));
    }
    /**，咨询室内，发信息*/
    public static void sendConsultCumMsg(String text,String type ,OnSuccessAndFaultListener<BaseResponse> listener){
        // No room or user id is taken as a parameter. Both come from SPManager at call time, so a
        // stale stored room id sends the message to that room.
        HashMap <String ,Object> map =new HashMap<>();
        // SPManager.getUid and getRoomid are read on each call. They must have been saved before
        // this method runs, or the body carries whatever is stored at that moment.
        map.put("uid",SPManager.getUid());
        map.put("roomId",SPManager.getRoomid());
        map.put("text",text);
        map.put("type",type);
        Observable<BaseResponse> observable =
                HttpManager.getInstance().getHttpApi().sendConsultCumMsg(map);
        // Uses the one-argument OnSuccessAndFaultSub, so this can be called without a Context.
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener));
    }

    /**获取咨询摘要列表*/
    public static void quarySummaryList(int roomId, Context context , OnSuccessAndFaultListener<MyConsultSummarizeListBean> listener){
        // The summaries come back as MyConsultSummarizeListBean for the room.
        Observable<MyConsultSummarizeListBean> observable =
                HttpManager.getInstance().getHttpApi().quarySummaryList(roomId);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));

    }
    /**获取咨询摘要详情*/
    public static void quarySummary(int id, Context context , OnSuccessAndFaultListener<MyConsultSummarizeBean> listener){
        // One summary is fetched by its id.
        Observable<MyConsultSummarizeBean> observable =
                HttpManager.getInstance().getHttpApi().quarySummary(id);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));
    }
    /**创建修改咨询摘要*/
    public static void submitSummary(boolean isNew,int id, int roomId,String title,  String summary, Context context , OnSuccessAndFaultListener<BaseResponse> listener){
        // The id key is added only when isNew is false. For example, isNew true with id 5 sends no
        // id, and isNew false with id 5 sends id 5.
        HashMap <String ,Object> map =new HashMap<>();
        if(!isNew){
            map.put("id",id);
        }
        map.put("title",title);
        map.put("roomId",roomId);
        map.put("summary",summary);
        Observable<BaseResponse> observable =
                HttpManager.getInstance().getHttpApi().submitSummary(map);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));
    }
    /** 创建我的总纲*/
    public static void createConsuZong(int roomId,Context context,OnSuccessAndFaultListener<MyConsultTingZongBean> listener) {

        // Despite the create prefix, only the room id is sent, and the reply is a
        // MyConsultTingZongBean rather than a BaseResponse.
        Observable<MyConsultTingZongBean> myConsconsukeyword =
                HttpManager.getInstance().getHttpApi().createConssaZong(roomId);
        HttpManager.getInstance().toSubscribe(myConsconsukeyword, new OnSuccessAndFaultSub<>(listener, context, true));

    }
    /** 创建我的疗愈师*/
    public static void createConsueHaling(int roomId,Context context,OnSuccessAndFaultListener<MyConsultHealingBean> listener) {

        // Sends only the room id and gets back a MyConsultHealingBean.
        Observable<MyConsultHealingBean> observable =
                HttpManager.getInstance().getHttpApi().createConsueHaling(roomId);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));

    }

    /** 查询该咨询室该咨询助手*/
    public static void getAssistantByUid(Context context,OnSuccessAndFaultListener<AssistantShareBean> listener) {

        // AssistantByUserId takes no arguments, so the assistant returned is not chosen by
        // anything passed from here.
        Observable<AssistantShareBean> myConsconsukeyword =
            HttpManager.getInstance().getHttpApi().AssistantByUserId();
        HttpManager.getInstance().toSubscribe(myConsconsukeyword, new OnSuccessAndFaultSub<>(listener, context, true));
    }

    /** 查看我的总纲*/
    public static void createConsuZongQuery(int roomId,Context context,OnSuccessAndFaultListener<MyConsultTingZongQueryBean> listener) {

        // Read counterpart of submitZong; the room id is the only input.
        Observable<MyConsultTingZongQueryBean> myConsconsukeyword =
                HttpManager.getInstance().getHttpApi().createConssaZongQuery(roomId);
        HttpManager.getInstance().toSubscribe(myConsconsukeyword, new OnSuccessAndFaultSub<>(listener, context, true));

    }
    /** 提交/修改总纲*/
    public static void submitZong(int id, String situation, String technology, String gain, String insufficient, String other,int roomId,Context context , OnSuccessAndFaultListener<BaseResponse> listener){
        // id 0 means no id key. For example, id 0 sends only roomId and the five text fields,
        // while id 12 also sends id 12. A real record with id 0 could therefore never be addressed
        // through this method.
        HashMap <String ,Object> map =new HashMap<>();
        if(id!=0){
            map.put("id",id);
        }
        map.put("roomId",roomId);
        map.put("situation",situation);
        map.put("technology",technology);
        map.put("gain",gain);
        map.put("insufficient",insufficient);
        map.put("other",other);
        Observable<BaseResponse> observable =
                HttpManager.getInstance().getHttpApi().submitZong(map);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));
    }

    /** 查看心理素材*/
    public static void createConsuMateriaQuery(int roomId,Context context,OnSuccessAndFaultListener<MyConsultTingMateriaBean> listener) {

        // The material comes back as MyConsultTingMateriaBean for the room.
        Observable<MyConsultTingMateriaBean> myConsconsukeyword =
                HttpManager.getInstance().getHttpApi().createConssaMateriaQuery(roomId);
        HttpManager.getInstance().toSubscribe(myConsconsukeyword, new OnSuccessAndFaultSub<>(listener, context, true));

    }
    /** 提交/修改心理素材*/
    public static void submitMateria(int id, String nickname, String weChatNumber, String askForANickname, String age, String education, String profession,String emergencyContact,String consultationTimes,String city,String emotionalAdvisor,String teachingAssistant,String familyMaritalStatus,String originalFamily,String neurology,String threeFunctionsOfVisiting, String contradiction
            ,String everydayLife,String defenseMechanism,String attachmentModel,String correspondenceMode,String communicationMode,String physicalConditions,int roomId,Context context ,OnSuccessAndFaultListener<BaseResponse> listener){
        // As in submitZong, a zero id leaves out the id key. Values such as age and
        // consultationTimes are Strings and are sent unparsed.
        HashMap <String ,Object> map =new HashMap<>();
        if(id!=0){
            map.put("id",id);
        }
        map.put("roomId",roomId);
        map.put("nickname",nickname);
        map.put("weChatNumber",weChatNumber);
        map.put("askForANickname",askForANickname);
        map.put("age",age);
        map.put("education",education);
        map.put("profession",profession);
        map.put("emergencyContact",emergencyContact);
        map.put("city",city);
        map.put("emotionalAdvisor",emotionalAdvisor);
        map.put("teachingAssistant",teachingAssistant);
        map.put("consultationTimes",consultationTimes);
        map.put("familyMaritalStatus",familyMaritalStatus);
        map.put("originalFamily",originalFamily);
        map.put("neurology",neurology);
        map.put("originalFamily",originalFamily);
        map.put("threeFunctionsOfVisiting",threeFunctionsOfVisiting);
        map.put("contradiction",contradiction);
        map.put("everydayLife",everydayLife);
        map.put("defenseMechanism",defenseMechanism);
        map.put("attachmentModel",attachmentModel);
        map.put("correspondenceMode",correspondenceMode);
        map.put("communicationMode",communicationMode);
        map.put("physicalConditions",physicalConditions);
        Observable<BaseResponse> observable =
                HttpManager.getInstance().getHttpApi().submiMateria(map);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));
    }

    /**查询心理呈现咨询数据*/
    public static void createConsuTheresQuery(int roomId,Context context,OnSuccessAndFaultListener<MyConsultTingThereBean> listener) {
        // The data comes back as MyConsultTingThereBean for the room.
        Observable<MyConsultTingThereBean> observable =
                HttpManager.getInstance().getHttpApi().createConsuTheresQuery(roomId);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));

    }

    /** 提交/修改心理陈列信息*/
    public static void submitTheres(int id, String basicOverview, String serviceDemands,String serviceGoal,String summary,String initialPlan,int roomId,Context context , OnSuccessAndFaultListener<BaseResponse> listener){
        // A zero id omits the id key. Otherwise roomId and the five text fields are sent under
        // keys equal to their parameter names.
        HashMap <String ,Object> map =new HashMap<>();
        if(id!=0){
            map.put("id",id);
        }
        map.put("roomId",roomId);
        map.put("basicOverview",basicOverview);
        map.put("serviceDemands",serviceDemands);
        map.put("serviceGoal",serviceGoal);
        map.put("summary",summary);
        map.put("initialPlan",initialPlan);
        Observable<BaseResponse> observable =
                HttpManager.getInstance().getHttpApi().submiTheres(map);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));
    }
    /** 获取后测量表列表*/
    public static void createPersonalist(int roomId,Context context,OnSuccessAndFaultListener<MyConsultPerdonlistBean> listener) {

        // Despite the create prefix, this only queries; the list comes back as
        // MyConsultPerdonlistBean.
        Observable<MyConsultPerdonlistBean> observable =
                HttpManager.getInstance().getHttpApi().createPersonalistQuery(roomId);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));

    }

    /** 获取个人画像信息，之前补充信息，则进行展示*/
    public static void createConsuPersonaQuery(int roomId,Context context,OnSuccessAndFaultListener<MyConsultPersonaBean> listener) {

        // The profile comes back as MyConsultPersonaBean for the room.
        Observable<MyConsultPersonaBean> observable =
                HttpManager.getInstance().getHttpApi().createConsuPersonaQuery(roomId);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));

    }

    /** 提交/修改个人画像信息*/
    public static void submitPersona(int id, String currentEmotionalState, String coreAppeal, String personalityTraits, String visitingAdvantage, String defenseMechanism,String pointsToNoteWhenForecasting,int roomId,Context context , OnSuccessAndFaultListener<BaseResponse> listener){
        // Same zero-id rule as submitZong. The six text fields are sent under keys matching their
        // parameter names.
        HashMap <String ,Object> map =new HashMap<>();
        if(id!=0){
            map.put("id",id);
        }
        map.put("roomId",roomId);
        map.put("currentEmotionalState",currentEmotionalState);
        map.put("coreAppeal",coreAppeal);
        map.put("personalityTraits",personalityTraits);
        map.put("visitingAdvantage",visitingAdvantage);
        map.put("defenseMechanism",defenseMechanism);
        map.put("pointsToNoteWhenForecasting",pointsToNoteWhenForecasting);
        Observable<BaseResponse> observable =
                HttpManager.getInstance().getHttpApi().submiPersona(map);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));
    }

    /**查询个案数据*/
    public static void createConsuCaseQuery(int roomId,int id ,Context context,OnSuccessAndFaultListener<MyConsultCaseBean> listener) {

        // roomId and id are both ints and are passed in that order.
        Observable<MyConsultCaseBean> observable =
                HttpManager.getInstance().getHttpApi().createConsuCaseQuery(roomId,id);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));

    }

    /**
     * Fetches the visitor details for the room's case as a ConsultCaseVisitorBean.
     */
    public static void ConsuCaseUserInfoQuery(int roomId,Context context,OnSuccessAndFaultListener<ConsultCaseVisitorBean> listener) {

        // Only the room id is sent.
        Observable<ConsultCaseVisitorBean> observable =
                HttpManager.getInstance().getHttpApi().ConsuCaseUserInfoQuery(roomId);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));
    }

    /** 提交/修改个案*/
    public static void submitCase(Context context, int id,int uid, int roomId,
                                  String name,String weChat, String nickName, String age,
                                  String education, String profession,String city,String mobile,
                                  String startime, String endtime, String emotionalState,
                                  String teacherName, String recorder,String target,String basicInfo,
                                  String selfFunc, String societyFunc, String reality,
                                  String life, String familyCondition, String conceptual,String teacherProgram,OnSuccessAndFaultListener<BaseResponse> listener){
        // Both id and uid are sent only when id is not 0. For example, id 0 with uid 9 sends
        // neither, while id 4 with uid 9 sends both. So uid never reaches the server on the id-0
        // path.
        HashMap <String ,Object> map =new HashMap<>();
        if(id!=0){
            map.put("id",id);
            map.put("uid",uid);
        }
        map.put("roomId",roomId);
        // Several keys differ from the parameter names: name becomes visitingName, weChat becomes
        // weChatName, nickName becomes counselorNickname, mobile becomes urgentMobile, and
        // startime and endtime become startTime and endTime.
        map.put("visitingName",name);
        map.put("weChatName",weChat);
        map.put("counselorNickname",nickName);
        map.put("age",age);
        map.put("education",education);
        map.put("profession",profession);
        map.put("city",city);
        map.put("urgentMobile",mobile);
        map.put("startTime",startime);
        map.put("endTime",endtime);
        map.put("emotionalState",emotionalState);
        map.put("teacherName",teacherName);
        map.put("recorder",recorder);
        map.put("target",target);
        map.put("basicInfo",basicInfo);
        map.put("selfFunc",selfFunc);
        map.put("societyFunc",societyFunc);
        map.put("reality",reality);
        map.put("life",life);
        map.put("familyCondition",familyCondition);
        map.put("conceptual",conceptual);
        map.put("teacherProgram",teacherProgram);
        Observable<BaseResponse> observable =
                HttpManager.getInstance().getHttpApi().submiCase(map);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));
    }

    /** 个人助理列表——辅导中*/
    public static void getAssisList(int roomId,OnSuccessAndFaultListener<MyConsultAssisReplyListBean> listener){
        // The list comes back as MyConsultAssisReplyListBean for the room. No Context is passed.
        Observable<MyConsultAssisReplyListBean> conslorcertification =
                HttpManager.getInstance().getHttpApi().getAssisList(roomId);
        HttpManager.getInstance().toSubscribe(conslorcertification, new OnSuccessAndFaultSub<>(listener));

    }

    /** 获取个人助理自动回复状态*/
    public static void getAssisState(int roomId,OnSuccessAndFaultListener<MyConsultAssisReplyStateBean> listener){
        // The state comes back as MyConsultAssisReplyStateBean for the room.
        Observable<MyConsultAssisReplyStateBean> conslorcertification =
                HttpManager.getInstance().getHttpApi().getAssisState(roomId);
        HttpManager.getInstance().toSubscribe(conslorcertification, new OnSuccessAndFaultSub<>(listener));

    }

    /** 个人助理自动回复设置开启/关闭*/
    public static void setAssisState(int roomId,OnSuccessAndFaultListener<MyConsultAssisReplySetStateBean> listener){
        // No on or off value is sent, only the room id, so the resulting state is decided by the
        // server. The reply bean reports it.
        Observable<MyConsultAssisReplySetStateBean> conslorcertification =
                HttpManager.getInstance().getHttpApi().setAssisState(roomId);
        HttpManager.getInstance().toSubscribe(conslorcertification, new OnSuccessAndFaultSub<>(listener));

    }

    /** 个人助理自动回复删除*/
    public static void deleteAssisautoReply(int autoReplyId,OnSuccessAndFaultListener<MyConsultAssisReplyStateBean> listener){
        // The reply type is MyConsultAssisReplyStateBean, the same as getAssisState, although the
        // input is an autoReplyId rather than a room id.
        Observable<MyConsultAssisReplyStateBean> conslorcertification =
                HttpManager.getInstance().getHttpApi().deleteAssisautoReply(autoReplyId);
        HttpManager.getInstance().toSubscribe(conslorcertification, new OnSuccessAndFaultSub<>(listener));

    }

    /** 添加/编辑个人助理自动回复*/
    public static void addAndEditAssistant(HashMap params, OnSuccessAndFaultListener<MyConsultAssisReplyAddBean> listener){
        // The body is the caller's raw HashMap, passed on unchanged. Every key and value is
        // therefore decided by the caller, and nothing here adds or checks an entry.
        Observable<MyConsultAssisReplyAddBean> conslorcertification =
                HttpManager.getInstance().getHttpApi().addAndEditAssistant(params);
        HttpManager.getInstance().toSubscribe(conslorcertification, new OnSuccessAndFaultSub<>(listener));

    }

    /** 我的咨询状态*/
    public static void getConslorInfo(int uid,OnSuccessAndFaultListener<MyConsultConslorInfoBean> listener){
        // The uid is forwarded unchanged, and the status comes back as MyConsultConslorInfoBean.
        Observable<MyConsultConslorInfoBean> conslorcertification =
                HttpManager.getInstance().getHttpApi().getConslorInfo(uid);
        HttpManager.getInstance().toSubscribe(conslorcertification, new OnSuccessAndFaultSub<>(listener));

    }



    /** 开启/拒绝用户端 私信*/
    public static void upRoalMsg(HashMap map, OnSuccessAndFaultListener<BaseResponse> listener){
        // As with addAndEditAssistant, the raw map from the caller is sent without inspection.
        Observable<BaseResponse> timechat = HttpManager.getInstance().getHttpApi().upRoalMsg(map);
        HttpManager.getInstance().toSubscribe(timechat, new OnSuccessAndFaultSub<>(listener));
    }


    /**查询当前咨询师是否有未开启的房间*/
    public static void getIsHaveUnCreateRoom(OnSuccessAndFaultListener<IsHaveUnCreateRoomBean> listener){
        // Takes no arguments; the server decides which counselor is checked.
        Observable<IsHaveUnCreateRoomBean> observable=
                HttpManager.getInstance().getHttpApi().getIsHaveUnCreateRoom();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener));
    }

    /**群主同意群成员增加时间*/
    public static void conslorAgreeAddTime(int messageId,int yesOrNo,OnSuccessAndFaultListener<BaseResponse> listener){
        // messageId and yesOrNo are both ints and are passed in that order; their values are not
        // checked here.
        Observable<BaseResponse> observable=
                HttpManager.getInstance().getHttpApi().conslorAgreeAddTime (messageId,yesOrNo);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener));
    }
    /**群成员同意拒绝咨询增加时间*/
    public static void userAgreeAddTime(int messageId,int userId,int yesOrNo,OnSuccessAndFaultListener<BaseResponse> listener){
        // messageId, userId and yesOrNo are all ints and are passed positionally, so their order
        // must be kept.
        Observable<BaseResponse> observable=
                HttpManager.getInstance().getHttpApi().userAgreeAddTime (messageId,userId,yesOrNo);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener));
    }

    /** 获取咨询首页信息*/
    public static void consultPage(Context context,OnSuccessAndFaultListener<ConsultIndexBean> listener){
        // The home page data comes back as ConsultIndexBean.
        Observable<ConsultIndexBean> observable =
                HttpManager.getInstance().getHttpApi().consultPage();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));

    }

    /**
     * Fetches a banner for the given position through the generic getBanner API method. The reply
     * is a CommentBannerBean.
     */
    public static void getHotLineBanner(Context context,int position,OnSuccessAndFaultListener<CommentBannerBean> listener)
    {
        // position is forwarded unchanged, so any int, including 0 or negative, produces a
        // request.
        Observable<CommentBannerBean> cateTeacherBean = HttpManager.getInstance().getHttpApi()
            .getBanner(position);
        HttpManager.getInstance()
            .toSubscribe(cateTeacherBean, new OnSuccessAndFaultSub<>(listener, context, true));
    }


    /**热线页——咨询差异*/
    public static void getHotLineDiffData(Context context,OnSuccessAndFaultListener<HotlineDiffBean> listener)
    {
        // Takes no arguments besides the Context and listener.
        Observable<HotlineDiffBean> diffData = HttpManager.getInstance().getHttpApi().hotLineDiff();
        HttpManager.getInstance()
            .toSubscribe(diffData, new OnSuccessAndFaultSub<>(listener, context, true));
    }

    /**热线页——咨询师列表*/
    public static void getHotLineTeacher(Context context, OnSuccessAndFaultListener<HotLineTeacherBean> listener)
    {
        // The counselor list comes back as HotLineTeacherBean.
        Observable<HotLineTeacherBean> tearhers = HttpManager.getInstance().getHttpApi()
            .getHotLineTeacher();
        HttpManager.getInstance()
            .toSubscribe(tearhers, new OnSuccessAndFaultSub<>(listener, context, true));
    }

    /**获取需要预约的信息*/
    public static void getTimeForYuYue(Context context, String date, int customerId, OnSuccessAndFaultListener<YuYueTimeInfoBean> listener)
    {
        // The third argument is fixed at 2 for every call from here. Callers can vary only date
        // and customerId, and date is sent as an unparsed String.
        Observable<YuYueTimeInfoBean> times = HttpManager.getInstance().getHttpApi()
            .getTimeForYuYue(date, customerId,2);
        HttpManager.getInstance()
            .toSubscribe(times, new OnSuccessAndFaultSub<>(listener, context, true));
    }
    /**
     * Books a time slot by sending healerId, timeId and customerId in one body. The reply is a
     * plain BaseResponse.
     */
    public static void yuYueTime(Context context, int healerId, int timeId, int customerId, OnSuccessAndFaultListener<BaseResponse> listener)
    {
        // A raw HashMap is used here, so the compiler does not check key or value types. All three
        // values are boxed Integers.
        HashMap  map=new HashMap();
        map.put("healerId",healerId);
        map.put("timeId",timeId);
        map.put("customerId",customerId);
        // Same subscription pattern as the other Context-taking methods; the result reaches the
        // listener only through OnSuccessAndFaultSub.
        Observable<BaseResponse> tearhers = HttpManager.getInstance().getHttpApi()
            .yuYueTime(map);
        HttpManager.getInstance()
            .toSubscribe(tearhers, new OnSuccessAndFaultSub<>(listener, context, true));
    }
}
