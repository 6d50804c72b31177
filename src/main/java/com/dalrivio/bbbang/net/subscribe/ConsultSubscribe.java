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
 * Stateless helper with only static methods. Each method starts one request per call and reports
 * the outcome only through the listener passed in. Methods that take a Context build
 * OnSuccessAndFaultSub with that context and a true flag; the others use the listener-only
 * constructor.
 */
public class ConsultSubscribe {


    /*  咨询师端获取房间列表 */
    public static void getConsultList(OnSuccessAndFaultListener<MyConsultBean> listener) {
        Observable<MyConsultBean> conslornoticeList =
                HttpManager.getInstance().getHttpApi().getConslorList();
        HttpManager.getInstance().toSubscribe(conslornoticeList, new OnSuccessAndFaultSub<>(listener));

    }

    /*  咨询师端获取成员列表 */
    public static void getMyConslorMember(int id, Context context, OnSuccessAndFaultListener<MyConsultMemberlBean> listener) {
        Observable<MyConsultMemberlBean> conslorcharedList =
                HttpManager.getInstance().getHttpApi().getMyConslorMember(id);
        HttpManager.getInstance().toSubscribe(conslorcharedList, new OnSuccessAndFaultSub<>(listener, context, true));

    }

    /** 获取音频token*/
    public static void getVoiceToken(Context context, OnSuccessAndFaultListener<ConsultVoiceTokenBean> listener) {
        Observable<ConsultVoiceTokenBean> voiceToken =
                HttpManager.getInstance().getHttpApi().getVoiceToken();
        HttpManager.getInstance().toSubscribe(voiceToken, new OnSuccessAndFaultSub<>(listener, context, true));
    }
    /**
     * 咨询师获取可预约时间*/
    public static void getTeacherTime(Context context,int teacherId, OnSuccessAndFaultListener<MyConsultDateBean> listener) {
        Observable<MyConsultDateBean> myConslordate =
                HttpManager.getInstance().getHttpApi().getTeacherTime(teacherId);
        HttpManager.getInstance().toSubscribe(myConslordate, new OnSuccessAndFaultSub<>(listener, context, true));

    }
    /**
     * 辅导师获取可预约时间*/
    public static void getHealerTime(Context context,int healerId, OnSuccessAndFaultListener<MyConsultDateBean> listener) {
        Observable<MyConsultDateBean> myConslordate =
                HttpManager.getInstance().getHttpApi().getHealerTime(healerId);
        HttpManager.getInstance().toSubscribe(myConslordate, new OnSuccessAndFaultSub<>(listener, context, true));

    }

    /** 删除咨询师的可预约时间*/
    public static void deleteTeacherTime(Context context,List<Integer> roomIds, OnSuccessAndFaultListener<BaseResponse> listener) {
        Observable<BaseResponse> conslorUpdroom =
                HttpManager.getInstance().getHttpApi().deleteTeacherTime(roomIds);
        HttpManager.getInstance().toSubscribe(conslorUpdroom, new OnSuccessAndFaultSub<>(listener, context, true));
    }

    /** 删除辅导师的可预约时间*/
    public static void deleteHealerTime(Context context,List<Integer> roomIds, OnSuccessAndFaultListener<BaseResponse> listener) {
        Observable<BaseResponse> conslorUpdroom =
                HttpManager.getInstance().getHttpApi().deleteHealerTime(roomIds);
        HttpManager.getInstance().toSubscribe(conslorUpdroom, new OnSuccessAndFaultSub<>(listener, context, true));
    }
    /** 当用户在线时主动去敲来访者 */
    public static void notifVisiter(int roomId, Context context, OnSuccessAndFaultListener<BaseResponse> listener) {
        Observable<BaseResponse> conslorUpdroom =
                HttpManager.getInstance().getHttpApi().notifVisiter(roomId);
        HttpManager.getInstance().toSubscribe(conslorUpdroom, new OnSuccessAndFaultSub<>(listener, context, true));
    }

    /** 获取来访者到线状态 */
    public static void getVisiterOnLineState(int roomTimeId, Context context, OnSuccessAndFaultListener<VisiteronLineState> listener) {
        Observable<VisiteronLineState> conslorUpdroom =
                HttpManager.getInstance().getHttpApi().getVisiterOnLineState(roomTimeId);
        HttpManager.getInstance().toSubscribe(conslorUpdroom, new OnSuccessAndFaultSub<>(listener, context, true));
    }

    /**
     * 咨询师 接单第一次设置预约时间
     */
    public static void getFitstTimeData(int roomId, Context context, OnSuccessAndFaultListener<BaseResponse> listener) {
        Observable<BaseResponse> conslorUpdroom =
                HttpManager.getInstance().getHttpApi().getFitstTimeData(roomId);
        HttpManager.getInstance().toSubscribe(conslorUpdroom, new OnSuccessAndFaultSub<>(listener, context, true));
    }


    /*  获取我的咨询列表 */
    public static void getConsultAdvisory(int id, OnSuccessAndFaultListener<MyConsultNoticeBean> listener) {
        Observable<MyConsultNoticeBean> conslornoticeList =
                HttpManager.getInstance().getHttpApi().getMyConslornotice(id);
        HttpManager.getInstance().toSubscribe(conslornoticeList, new OnSuccessAndFaultSub<>(listener));

    }

    /**
     * 获取某个用户在群聊中某个群组的信息
     */
    public static void getGroupMemberInfo(int uid, Context ctx, OnSuccessAndFaultListener<MyConsultImGroupMenberInfoBean> listener) {
        Observable<MyConsultImGroupMenberInfoBean> groupMemberInfo =
                HttpManager.getInstance().getHttpApi().getGroupMemberInfo(uid);
        HttpManager.getInstance().toSubscribe(groupMemberInfo, new OnSuccessAndFaultSub<>(listener, ctx, true));
    }

    /**
     * This is a Context-free overload of the same endpoint. The subscriber is built from the
     * listener alone instead of with a context and the true flag.
     */
    public static void getGroupMemberInfo(int uid, OnSuccessAndFaultListener<MyConsultImGroupMenberInfoBean> listener) {
        Observable<MyConsultImGroupMenberInfoBean> groupMemberInfo =
                HttpManager.getInstance().getHttpApi().getGroupMemberInfo(uid);
        HttpManager.getInstance().toSubscribe(groupMemberInfo, new OnSuccessAndFaultSub<>(listener));
    }

    /*  获取咨询师的累积成就（资历） */
    public static void getInforole(OnSuccessAndFaultListener<MyConsulInforoleBean> listener) {
        Observable<MyConsulInforoleBean> conslorcertification =
                HttpManager.getInstance().getHttpApi().getInforole();
        HttpManager.getInstance().toSubscribe(conslorcertification, new OnSuccessAndFaultSub<>(listener));

    }

    public static void submitChatTime(int roomTimeId, OnSuccessAndFaultListener<BaseResponse> listener) {
        Observable<BaseResponse> conslorcertification =
                HttpManager.getInstance().getHttpApi().submitChatTime(roomTimeId);
        HttpManager.getInstance().toSubscribe(conslorcertification, new OnSuccessAndFaultSub<>(listener));

    }

    /*  获取咨询的音频列表 */
    public static void getConusltAudioList(int roomTimeIds, OnSuccessAndFaultListener<ConsultPlayAudioBean> listener) {
        Observable<ConsultPlayAudioBean> conslorcertification =
                HttpManager.getInstance().getHttpApi().getConusltAudioList(roomTimeIds);
        HttpManager.getInstance().toSubscribe(conslorcertification, new OnSuccessAndFaultSub<>(listener));
    }
    /*  发送消息 */
    public static void consultSendMsg(int type, String uid,String text, OnSuccessAndFaultListener<BaseResponse> listener) {
        HashMap<String,Object> map=new HashMap<>();
        map.put("roomId",type);
        map.put("uid",uid);
        map.put("text",text);
        Observable<BaseResponse> conslorcertification =
                HttpManager.getInstance().getHttpApi().consultSendMsg(map);
        HttpManager.getInstance().toSubscribe(conslorcertification, new OnSuccessAndFaultSub<>(listener));
    }

    /*  转发课程 */
    public static void forwardCourse(int roomId,List<Integer> uid,List<Integer> courseId, OnSuccessAndFaultListener<BaseResponse> listener) {
        HashMap<String,Object> map=new HashMap<>();
        map.put("roomId",roomId);
        // The uid list is sent under cpkIds and the course ids under the plural courseIds.
        map.put("cpkIds",uid);
        map.put("courseIds",courseId);
        Observable<BaseResponse> conslorcertification =
                HttpManager.getInstance().getHttpApi().forwardCourse(map);
        HttpManager.getInstance().toSubscribe(conslorcertification, new OnSuccessAndFaultSub<>(listener));
    }
    /*  转发课程 */
    public static void forwardCpkCourse(int roomId,int uid,List<Integer> courseId, OnSuccessAndFaultListener<BaseResponse> listener) {
        HashMap<String,Object> map=new HashMap<>();
        map.put("roomId",roomId);
        // Unlike forwardCourse, a single cpkId is sent here, and the singular key courseId still
        // holds a list.
        map.put("cpkId",uid);
        map.put("courseId",courseId);
        Observable<BaseResponse> conslorcertification =
                HttpManager.getInstance().getHttpApi().forwardCpkCourse(map);
        HttpManager.getInstance().toSubscribe(conslorcertification, new OnSuccessAndFaultSub<>(listener));

    }


    public static void getConsultDetails(int roomId, Context ctx, OnSuccessAndFaultListener<MyConsultDetailsBean> listener) {
        Observable<MyConsultDetailsBean> myConsDetails = HttpManager.getInstance().getHttpApi().getMyConsDetails(roomId);
        HttpManager.getInstance().toSubscribe(myConsDetails, new OnSuccessAndFaultSub<>(listener, ctx, true));
    }


    /**
     * This calls the same endpoint as the overload above but builds the subscriber from the
     * listener only.
     */
    public static void getConsultDetails(int roomId, OnSuccessAndFaultListener<MyConsultDetailsBean> listener) {
        Observable<MyConsultDetailsBean> myConsDetails = HttpManager.getInstance().getHttpApi().getMyConsDetails(roomId);
        HttpManager.getInstance().toSubscribe(myConsDetails, new OnSuccessAndFaultSub<>(listener));
    }
    /** 发作业 */
    public static void ConsultPushWork(int roomId,Context context,String workName,String taskText,List<String> imageList, OnSuccessAndFaultListener<BaseResponse> listener) {
        // workName is sent as question and taskText as questionText; the images go as a list of
        // strings under questionImg.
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
        HashMap<String,Object> map=new HashMap<>();
        map.put("taskId",taskId);
        map.put("answerText",text);
        // Images are sent as a list of strings in the same body as the answer text.
        map.put("answerImg",imgList);
        Observable<BaseResponse> conslorcertification =
            HttpManager.getInstance().getHttpApi().pushWork(map);
        HttpManager.getInstance().toSubscribe(conslorcertification, new OnSuccessAndFaultSub<>(listener, context, true));
    }
    /*  获取我的咨询时间详情 */
    public static void getConsultTime(int id, Context ctx, OnSuccessAndFaultListener<MyConsultTimeBean> listener) {
        Observable<MyConsultTimeBean> myConslortime =
                HttpManager.getInstance().getHttpApi().getMyConslorTime(id);
        HttpManager.getInstance().toSubscribe(myConslortime, new OnSuccessAndFaultSub<>(listener, ctx, true));

    }
    /*  获取我的满意度 */
    public static void getConsuSatisfaction(int id, Context ctx, OnSuccessAndFaultListener<MySatisfactionBean> listener) {
        Observable<MySatisfactionBean> myConssatisfaction =
                HttpManager.getInstance().getHttpApi().getMyConssatisfaction(id);
        HttpManager.getInstance().toSubscribe(myConssatisfaction, new OnSuccessAndFaultSub<>(listener, ctx, true));
    }
    /** 创建咨询满意度 */
    public static void createConsuSatisfaction(int roomid,int type,Context context, OnSuccessAndFaultListener<BaseResponse> listener) {
        HashMap<String,Object> map=new HashMap<>();
        // The type argument is sent as visitType.
        map.put("roomId",roomid);
        map.put("visitType",type);
        Observable<BaseResponse> conslorcertification =
                HttpManager.getInstance().getHttpApi().createConssatisfaction(map);
        HttpManager.getInstance().toSubscribe(conslorcertification, new OnSuccessAndFaultSub<>(listener, context, true));

    }

    /**
     * 咨询师设置时间*/
    public static void setDateTime(String startYmd,String endYmd,ArrayList<String> servicePeriod,Context context, OnSuccessAndFaultListener<BaseResponse> listener) {
        HashMap<String,Object> map=new HashMap<>();
        map.put("startYmd",startYmd);
        map.put("endYmd",endYmd);
        // servicePeriod is a list of strings here. The healer variant below sends
        // ConsultServicePeriodBean objects and adds a type.
        map.put("servicePeriod",servicePeriod);
        Observable<BaseResponse> conslorupdate =
                HttpManager.getInstance().getHttpApi().setDateTime(map);
        HttpManager.getInstance().toSubscribe(conslorupdate, new OnSuccessAndFaultSub<>(listener, context, true));
    }
    /**
     *
     * 辅导师设置时间*/
    public static void setDatehealerTime(String startYmd,String endYmd,ArrayList<ConsultServicePeriodBean> servicePeriod,int type,Context context, OnSuccessAndFaultListener<BaseResponse> listener) {
        HashMap<String,Object> map=new HashMap<>();
        map.put("startYmd",startYmd);
        map.put("endYmd",endYmd);
        map.put("servicePeriod",servicePeriod);
        // Only the healer variant carries type alongside the periods.
        map.put("type",type);
        Observable<BaseResponse> conslorupdate =
                HttpManager.getInstance().getHttpApi().setDatehealerTime(map);
        HttpManager.getInstance().toSubscribe(conslorupdate, new OnSuccessAndFaultSub<>(listener, context, true));
    }

    /**获取预约日期日历*/
    public static void getConsuDateRili(String days,Context context ,OnSuccessAndFaultListener<MyConsultDateRiliBean> listener) {

        Observable<MyConsultDateRiliBean> myConsdatarili =
                HttpManager.getInstance().getHttpApi().getConsuDateRili(days);
        HttpManager.getInstance().toSubscribe(myConsdatarili, new OnSuccessAndFaultSub<>(listener, context, true));
    }
    /**创建英文老师的预约*/
    public static void getConsuDatehealerRili(String days,int type,Context context , OnSuccessAndFaultListener<MyConsultDateRiliBean> listener) {

        Observable<MyConsultDateRiliBean> myConsdatarili =
                HttpManager.getInstance().getHttpApi().getConsuDatehealerRili(days,type);
        HttpManager.getInstance().toSubscribe(myConsdatarili, new OnSuccessAndFaultSub<>(listener, context, true));
    }
    /**获取预约日期*/
    public static void getConsuDateRiliTime(String days,Context context , OnSuccessAndFaultListener<MyConsultDateTimeBean> listener) {

        Observable<MyConsultDateTimeBean> myConsdatarilitime =
                HttpManager.getInstance().getHttpApi().getConsuDateRiliTime();
        HttpManager.getInstance().toSubscribe(myConsdatarilitime, new OnSuccessAndFaultSub<>(listener, context, true));
    }
    /**创建英文特殊时段*/
    public static void getConsuDatehealerRiliTime(String days,Context context , OnSuccessAndFaultListener<MyConsultDateTimeBean> listener) {

        Observable<MyConsultDateTimeBean> myConsdatarilitime =
                HttpManager.getInstance().getHttpApi().getConsuDatehealerRiliTime();
        HttpManager.getInstance().toSubscribe(myConsdatarilitime, new OnSuccessAndFaultSub<>(listener, context, true));
    }
    /** 日历选择删除某个具体日期的某个具体时间*/
    public static void getConsuDateDelete(int yyyyMMdd,Context context , OnSuccessAndFaultListener<MyConsultDateDeleteTimeBean> listener) {

        Observable<MyConsultDateDeleteTimeBean> myConsdatedelete =
                HttpManager.getInstance().getHttpApi().getConsuDateDelete(yyyyMMdd);
        HttpManager.getInstance().toSubscribe(myConsdatedelete, new OnSuccessAndFaultSub<>(listener, context, true));
    }
    /** 创建英文日历选择删除某个具体日期的某个具体时间*/
    public static void getConsuDatehealerDelete(int yyyyMMdd,Context context , OnSuccessAndFaultListener<MyConsultDateDeleteTimeBean> listener) {

        Observable<MyConsultDateDeleteTimeBean> myConsdatedelete =
                HttpManager.getInstance().getHttpApi().getConsuDatehealerDelete(yyyyMMdd);
        HttpManager.getInstance().toSubscribe(myConsdatedelete, new OnSuccessAndFaultSub<>(listener, context, true));
    }
    /** 日历选择所有时间*/
    public static void getConsuDateAllTime(int yyyyMMdd,Context context , OnSuccessAndFaultListener<MyConsultDateAllBean> listener) {

        Observable<MyConsultDateAllBean> myConsdateall =
                HttpManager.getInstance().getHttpApi().getConsuDateAllTime(yyyyMMdd);
        HttpManager.getInstance().toSubscribe(myConsdateall, new OnSuccessAndFaultSub<>(listener, context, true));
    }
    /** 创建英文日历选择所有时间*/
    public static void getConsuDatehealerAllTime(int yyyyMMdd,int type,Context context , OnSuccessAndFaultListener<MyConsultDateAllBean> listener) {

        Observable<MyConsultDateAllBean> myConsdateall =
                HttpManager.getInstance().getHttpApi().getConsuDatehealerAllTime(yyyyMMdd,type);
        HttpManager.getInstance().toSubscribe(myConsdateall, new OnSuccessAndFaultSub<>(listener, context, true));
    }


    /** 创建我的敏感词*/
    public static void createConsukeyword(int roomId, String keywordDelete,int type,Context context,OnSuccessAndFaultListener<MyConsultKeywordBean> listener) {

        Observable<MyConsultKeywordBean> myConsconsukeyword =
                HttpManager.getInstance().getHttpApi().createConssakeyword(roomId,keywordDelete,type);
        HttpManager.getInstance().toSubscribe(myConsconsukeyword, new OnSuccessAndFaultSub<>(listener, context, true));

    }
    /** 获取聊天信息*/
    public static void queryConsultMsgList(String uid,long roomId,int page, OnSuccessAndFaultListener<MyConsultMsgBean> listener){
        // roomId is a long in this method only; every other room id in this class is an int.
        Observable<MyConsultMsgBean> conslorcertification =
                HttpManager.getInstance().getHttpApi().queryConsultMsgList(uid, roomId, page);
        HttpManager.getInstance().toSubscribe(conslorcertification, new OnSuccessAndFaultSub<>(listener));

    }

    /** 设置成员列表*/
    public static void getConsumember(int uid,Context context,OnSuccessAndFaultListener<MyConsultTimeBean> listener){
        Observable<MyConsultTimeBean> conslorcertification =
                HttpManager.getInstance().getHttpApi().getMyConsmember(uid);
        HttpManager.getInstance().toSubscribe(conslorcertification, new OnSuccessAndFaultSub<>(listener, context, true));

    }
    /** 设置时间表*/
    public static void getConsuDate(int uid,Context context,OnSuccessAndFaultListener<MyConsultScheduleBean> listener){
        Observable<MyConsultScheduleBean> conslorcertification =
                HttpManager.getInstance().getHttpApi().getMyConsdate(uid);
        HttpManager.getInstance().toSubscribe(conslorcertification, new OnSuccessAndFaultSub<>(listener, context, true));

    }

    /** 设置特殊时段*/
    public static void getConsuDatetime(int uid,Context context,OnSuccessAndFaultListener<MyDateTimeListBean> listener){
        Observable<MyDateTimeListBean> conslorcertification =
                HttpManager.getInstance().getHttpApi().getMyConsdatetime(uid);
        HttpManager.getInstance().toSubscribe(conslorcertification, new OnSuccessAndFaultSub<>(listener, context, true));

    }

    public static void getConsuPicture(int uid,OnSuccessAndFaultListener<MyConsultSelectImageBean> listener){
        Observable<MyConsultSelectImageBean> conslorcertification =
                HttpManager.getInstance().getHttpApi().getMyConspicture(uid);
        HttpManager.getInstance().toSubscribe(conslorcertification, new OnSuccessAndFaultSub<>(listener));

    }
    /** 获取资料库Q */
    public static void getConsultInfoQ(OnNetListener listener){
        // This request does not go through HttpManager. It uses HttpUrlManager with its own fixed
        // base URL and returns the raw ResponseBody, so no BaseResponse unwrapping and no
        // OnSuccessAndFaultSub handling apply. The call is queued asynchronously, and this method
        // returns before any reply arrives. A null listener is only dereferenced inside the
        // callbacks, so it fails when the reply comes back, not here.
        Call<ResponseBody> call=HttpUrlManager.getInstance("https://oss-files.example/").getHttpApi().getMyConslorInfoQ();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit calls onResponse for every HTTP reply, including error statuses. The
                // listener gets the whole Response and must check the status code and body itself.
                listener.onSuccess(response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // This runs only when no HTTP response was obtained, for example on a connection
                // or read failure or a cancelled call. The Call is passed along with the Throwable
                // so the listener can inspect or retry it.
                listener.onFault(call, t);

            }

        });
    }
    public static void getPsyClassPage(OnNetListener listener){
        // This follows the same pattern as getConsultInfoQ but against a second fixed base URL.
        // The listener again receives raw responses and must tell HTTP error replies apart on its
        // own.
        Call<ResponseBody> call=HttpUrlManager.getInstance("https://psy-files.example/").getHttpApi().gePsyClassPage();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // This fires for error statuses as well, not just successful replies.
                listener.onSuccess(response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // This fires only for transport-level failures; an error status from the server
                // arrives through onResponse instead.
                listener.onFault(call, t);

            }

        });
    }

    /** 获取资料库Q下的A列表 */
    public static void getMyConslorInfoA(int qId,int uid,Context context, OnSuccessAndFaultListener<MyConsultInfoAnsowBean> listener){
        Observable<MyConsultInfoAnsowBean> conslorcertification =
                HttpManager.getInstance().getHttpApi().getMyConslorInfoA(qId,uid);
        HttpManager.getInstance().toSubscribe(conslorcertification, new OnSuccessAndFaultSub<>(listener,context,true));
    }

    /** 获取用户的个人测评数据*/
    public static void getUserMeasureData(int healerId, Context context, OnSuccessAndFaultListener<ConsultUserMeasureBean> listener){
        Observable<ConsultUserMeasureBean> conslorcertification =
                HttpManager.getInstance().getHttpApi().getUserMeasureData(healerId);
        HttpManager.getInstance().toSubscribe(conslorcertification, new OnSuccessAndFaultSub<>(listener,context,true));
    }

    /**获取咨询助手请假日期*/
    public static void getConsultLeaveTime(int uid, Context context ,OnSuccessAndFaultListener<TeacherTimeBean> listener){
        Observable<TeacherTimeBean> observable =
                HttpManager.getInstance().getHttpApi().MyConsultleaveTime(uid);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));
    }
    /**请假申诉*/
    public static void ConsultLeave(int uid,int cId,String reason,String endtime,String starttime,Context context ,OnSuccessAndFaultListener<BaseResponse> listener){
        HashMap <String ,Object>map=new HashMap<>();
        // uid is sent as roomId and cId as roomTimeId. endtime comes before starttime in the
        // parameter list, but each still lands under its own key, so swapping the two arguments
        // swaps the times.
        map.put("roomId",uid);
        map.put("roomTimeId",cId);
        map.put("leaveReasons",reason);
        map.put("nextStartTime",starttime);
        map.put("nextEndTime",endtime);
        Observable<BaseResponse> observable =
                HttpManager.getInstance().getHttpApi().MyConsultleaveSubmit(map);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));
    }
    /**获取请假详细信息*/
    public static void getConsultLeaveDetail(int uid, Context context ,OnSuccessAndFaultListener<MyConsultLeaveDetailBean> listener){
        Observable<MyConsultLeaveDetailBean> observable =
                HttpManager.getInstance().getHttpApi().MyConsultleave(uid);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));
    }
    /**确认学生是否存在*/
    public static void ConsultLeaveSure(int uid, int cId, String nickname, Context context , OnSuccessAndFaultListener<BaseResponse> listener){
        HashMap <String ,Object>map=new HashMap<>();
        // uid travels as leaveId, cId as correct and nickname as remarks.
        map.put("leaveId",uid);
        map.put("correct",cId);
        map.put("remarks",nickname);
        Observable<BaseResponse> observable =
                HttpManager.getInstance().getHttpApi().MyConsultleaveSure(map);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));
    }
    /** 获取作业列表*/
    public static void getConsultWork(int cuId, Context context , OnSuccessAndFaultListener<MyConsultWorkBean> listener){
        Observable<MyConsultWorkBean> observable =
                HttpManager.getInstance().getHttpApi().MyConsultWork(cuId);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));
    }
    /**获取作业详情*/
    public static void getConsultWorkDetail(int uid, Context context , OnSuccessAndFaultListener<MyConsultWorkDetailBean> listener){
        Observable<MyConsultWorkDetailBean> observable =
                HttpManager.getInstance().getHttpApi().MyConsultWorkDetail(uid);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));
    }
    /**获取咨询计划*/
    public static void queryProgram(int uid, Context context , OnSuccessAndFaultListener<MyConsultProgramBean> listener){
        Observable<MyConsultProgramBean> observable =
                HttpManager.getInstance().getHttpApi().queryProgram(uid);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));

    }
    /** 创建/修改咨询计划*/
    public static void submitProgram(String aim, String basics, String casess, String developmental, String goal, String self, String word, String investigate,int uid, Context context , OnSuccessAndFaultListener<BaseResponse> listener){
        HashMap <String ,Object> map =new HashMap<>();
        // uid is sent as roomId. None of the other parameter names match their keys: aim goes to
        // aims, basics to basicDiagnosis, casess to emergency, developmental to happening, goal to
        // means, self to meddle, word to problems and investigate to stage.
        map.put("roomId",uid);
        map.put("aims",aim);
        map.put("basicDiagnosis",basics);
        map.put("emergency",casess);
        map.put("happening",developmental);
        map.put("means",goal);
        map.put("meddle",self);
        map.put("problems",word);
        map.put("stage",investigate);
        Observable<BaseResponse> observable =
                HttpManager.getInstance().getHttpApi().submitProgram(map);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));
    }
    /** 咨询计划*/
    public static void queryconsultingPlan(int uid, int cId, Context context , OnSuccessAndFaultListener<MyConsultconsultingPlanBean> listener){
        Observable<MyConsultconsultingPlanBean> observable =
                HttpManager.getInstance().getHttpApi().queryconsultingPlan(uid,cId);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));

    }

    /** 创建/修改咨询计划*/
    public static void submitconsultingPlan(String aim, String basics, String casess, String developmental, String goal,String goal1,String self,String word,String word1,String supervise,String investigate,String strategy,String strategy1,String situation, String situation1,String approach,String approach1,String construction ,int uid,int cId,Context context , OnSuccessAndFaultListener<BaseResponse> listener){
        HashMap <String ,Object> map =new HashMap<>();
        // The server reads fields by key, and the parameter names do not line up with the keys.
        // For example, basics is sent as stressAbilityExp and casess as stressAbilityScore, goal1
        // lands in communicationSkillsExp and self in communicationSkillsScore, and word1 becomes
        // selfDevelopmentScore. Check the key each argument reaches before passing or reordering
        // arguments.
        map.put("roomId",uid);
        map.put("id",cId);
        map.put("happening",aim);
        map.put("stressAbilityScore",casess);
        map.put("stressAbilityExp",basics);
        map.put("cognitiveAbilityExp",goal);
        map.put("cognitiveAbilityScore",developmental);
        map.put("communicationSkillsScore",self);
        map.put("communicationSkillsExp",goal1);
        map.put("selfDevelopmentScore",word1);
        map.put("selfDevelopmentExp",word);
        map.put("imageManagementAbilityScore",investigate);
        map.put("imageManagementAbilityExp",supervise);
        map.put("emotionalManagementAbilityScore",strategy1);
        map.put("emotionalManagementAbilityExp",strategy);
        map.put("emotionalControlScore",situation1);
        map.put("emotionalControlExp",situation);
        map.put("mentalGrowthScore",approach1);
        map.put("mentalGrowthExp",approach);
        map.put("consultingPlan",construction);
        Observable<BaseResponse> observable =
                HttpManager.getInstance().getHttpApi().submitconsultingPlan(map);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));
    }
    /**获取随访记录列表*/
    public static void queryconsultationRecord(int uid, Context context , OnSuccessAndFaultListener<MyConsultConsultationRecordListBean> listener){
        Observable<MyConsultConsultationRecordListBean> observable =
                HttpManager.getInstance().getHttpApi().queryconsultationRecord(uid);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));
    }

    /**获取随访记录详情*/
    public static void quaryConsultRecord(int uid, Context context , OnSuccessAndFaultListener<MyConsultRecordBean> listener){
        Observable<MyConsultRecordBean> observable =
                HttpManager.getInstance().getHttpApi().quaryConsultRecord(uid);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));

    }

    /**创建/修改随访记录*/
    public static void submitConsultRecord(boolean isEdit,int id,int uid, String aim, String basics, String casess, String developmental, String goal,String goal1,String self,String word,String word1, Context context , OnSuccessAndFaultListener<BaseResponse> listener){
        HashMap <String ,Object> map =new HashMap<>();
        if(!isEdit){
           map.put("id",id);
        }
        map.put("roomId",uid);
        // aim is sent as title, basics as selfFunction, casess as socialFunction and developmental
        // as realityCheck. goal1 goes to methodSuggestion, self to consultingAssignment, word to
        // accompanyingRecords and word1 to remark.
        map.put("title",aim);
        map.put("selfFunction",basics);
        map.put("socialFunction",casess);
        map.put("realityCheck",developmental);
        map.put("contentOverview",goal);
        map.put("methodSuggestion",goal1);
        map.put("consultingAssignment",self);
        map.put("accompanyingRecords",word);
        map.put("remark",word1);
        Observable<BaseResponse> observable =
                HttpManager.getInstance().getHttpApi().submitConsultRecord(map);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));
    }

    /**获取随访成长反馈*/
    public static void quaryGrow(int type, int grow,int consulId, Context context , OnSuccessAndFaultListener<MyConsultGrowBean> listener){
        Observable<MyConsultGrowBean> observable =
                HttpManager.getInstance().getHttpApi().quaryGrow(type,grow,consulId);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));
    }

    /**创建/修改成长反馈*/
    public static void submitGrow(int type,int id, int uid, int roomId, String aim, String basics, String casess, String remark, CounselorGrowthReq developmental, String model,Context context , OnSuccessAndFaultListener<BaseResponse> listener){
        HashMap <String ,Object> map =new HashMap<>();
        map.put("type",type);
        map.put("id",id);
        map.put("uid",uid);
        map.put("roomId",roomId);
        // aim becomes visitRequest, basics targetAccomplishment and casess upgrading. remark is
        // sent further down as teacherMessage.
        map.put("visitRequest",aim);
        map.put("targetAccomplishment",basics);
        map.put("upgrading",casess);
        // These three fields are always sent as empty strings. No argument of this method can set
        // them.
        map.put("consultationProcess","");
        map.put("roomForImprovement","");
        map.put("resultsAchieved","");
        // growth carries the CounselorGrowthReq object itself, while every other field in this
        // body is a string or an int.
        map.put("growth",developmental);
        map.put("teacherMessage",remark);
        Observable<BaseResponse> observable =
                HttpManager.getInstance().getHttpApi().submitGrow(map);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));
    }
    /**获取咨询师优惠券*/
    public static void getCOnsultCoupe(Context context , OnSuccessAndFaultListener<CouponListBean> listener){
        Observable<CouponListBean> observable =
                HttpManager.getInstance().getHttpApi().getCOnsultCoupe();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));
    }
    /**，咨询室内，发信息*/
    public static void sendConsultCumMsg(String text,String type ,OnSuccessAndFaultListener<BaseResponse> listener){
        HashMap <String ,Object> map =new HashMap<>();
        // uid and roomId are read from SPManager at the moment of the call, not passed in. The
        // message therefore goes to whatever room id was stored last, so the current room must be
        // stored before this is called.
        map.put("uid",SPManager.getUid());
        map.put("roomId",SPManager.getRoomid());
        map.put("text",text);
        map.put("type",type);
        Observable<BaseResponse> observable =
                HttpManager.getInstance().getHttpApi().sendConsultCumMsg(map);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener));
    }

    /**获取咨询摘要列表*/
    public static void quarySummaryList(int uid, Context context , OnSuccessAndFaultListener<MyConsultSummarizeListBean> listener){
        Observable<MyConsultSummarizeListBean> observable =
                HttpManager.getInstance().getHttpApi().quarySummaryList(uid);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));

    }
    /**获取咨询摘要详情*/
    public static void quarySummary(int uid, Context context , OnSuccessAndFaultListener<MyConsultSummarizeBean> listener){
        Observable<MyConsultSummarizeBean> observable =
                HttpManager.getInstance().getHttpApi().quarySummary(uid);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));
    }
    /**创建修改咨询摘要*/
    public static void submitSummary(boolean isNew,int id, int Uid,String title,  String summary, Context context , OnSuccessAndFaultListener<BaseResponse> listener){
        HashMap <String ,Object> map =new HashMap<>();
        // The id key is sent only when isNew is false. For a new summary, the id argument is
        // ignored.
        if(!isNew){
            map.put("id",id);
        }
        map.put("title",title);
        map.put("roomId",Uid);
        map.put("summary",summary);
        Observable<BaseResponse> observable =
                HttpManager.getInstance().getHttpApi().submitSummary(map);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));
    }
    /** 创建我的总纲*/
    public static void createConsuZong(int roomId,Context context,OnSuccessAndFaultListener<MyConsultTingZongBean> listener) {

        Observable<MyConsultTingZongBean> myConsconsukeyword =
                HttpManager.getInstance().getHttpApi().createConssaZong(roomId);
        HttpManager.getInstance().toSubscribe(myConsconsukeyword, new OnSuccessAndFaultSub<>(listener, context, true));

    }
    /** 创建我的疗愈师*/
    public static void createConsueHaling(int roomId,Context context,OnSuccessAndFaultListener<MyConsultHealingBean> listener) {

        Observable<MyConsultHealingBean> observable =
                HttpManager.getInstance().getHttpApi().createConsueHaling(roomId);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));

    }

    /** 查询该咨询室该咨询助手*/
    public static void getAssistantByUid(Context context,OnSuccessAndFaultListener<AssistantShareBean> listener) {

        Observable<AssistantShareBean> myConsconsukeyword =
            HttpManager.getInstance().getHttpApi().AssistantByUserId();
        HttpManager.getInstance().toSubscribe(myConsconsukeyword, new OnSuccessAndFaultSub<>(listener, context, true));
    }

    /** 查看我的总纲*/
    public static void createConsuZongQuery(int roomId,Context context,OnSuccessAndFaultListener<MyConsultTingZongQueryBean> listener) {

        Observable<MyConsultTingZongQueryBean> myConsconsukeyword =
                HttpManager.getInstance().getHttpApi().createConssaZongQuery(roomId);
        HttpManager.getInstance().toSubscribe(myConsconsukeyword, new OnSuccessAndFaultSub<>(listener, context, true));

    }
    /** 提交/修改总纲*/
    public static void submitZong(int id, String goal, String basics, String casess, String developmental, String goal1,int roomId,Context context , OnSuccessAndFaultListener<BaseResponse> listener){
        HashMap <String ,Object> map =new HashMap<>();
        // An id of 0 leaves the id key out of the body entirely, which is how a new record is
        // requested. Any other value, including a negative one, is sent as id and edits that
        // record.
        if(id!=0){
            map.put("id",id);
        }
        map.put("roomId",roomId);
        map.put("situation",goal);
        map.put("technology",basics);
        map.put("gain",casess);
        map.put("insufficient",developmental);
        map.put("other",goal1);
        Observable<BaseResponse> observable =
                HttpManager.getInstance().getHttpApi().submitZong(map);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));
    }

    /** 查看心理素材*/
    public static void createConsuMateriaQuery(int roomId,Context context,OnSuccessAndFaultListener<MyConsultTingMateriaBean> listener) {

        Observable<MyConsultTingMateriaBean> myConsconsukeyword =
                HttpManager.getInstance().getHttpApi().createConssaMateriaQuery(roomId);
        HttpManager.getInstance().toSubscribe(myConsconsukeyword, new OnSuccessAndFaultSub<>(listener, context, true));

    }
    /** 提交/修改心理素材*/
    public static void submitMateria(int id, String goal, String basics, String casess, String developmental, String self, String word,String nurse,String second,String divorce,String mechanics,String modes,String spouse,String parents,String considering,String morals, String versatility
            ,String psychotherapist,String sensory,String sports,String correspondence,String communication,String physical,int roomId,Context context ,OnSuccessAndFaultListener<BaseResponse> listener){
        HashMap <String ,Object> map =new HashMap<>();
        // This uses the same create/edit rule as submitZong: an id of 0 omits the id key, and
        // anything else is sent.
        if(id!=0){
            map.put("id",id);
        }
        map.put("roomId",roomId);
        // The parameters are not written in parameter order: for example second goes to
        // consultationTimes, divorce to city, mechanics to emotionalAdvisor and modes to
        // teachingAssistant. Follow the key, not the argument position, when changing a field.
        map.put("nickname",goal);
        map.put("weChatNumber",basics);
        map.put("askForANickname",casess);
        map.put("age",developmental);
        map.put("education",self);
        map.put("profession",word);
        map.put("emergencyContact",nurse);
        map.put("city",divorce);
        map.put("emotionalAdvisor",mechanics);
        map.put("teachingAssistant",modes);
        map.put("consultationTimes",second);
        map.put("familyMaritalStatus",spouse);
        map.put("originalFamily",parents);
        map.put("neurology",considering);
        map.put("originalFamily",parents);
        map.put("threeFunctionsOfVisiting",morals);
        map.put("contradiction",versatility);
        map.put("everydayLife",psychotherapist);
        map.put("defenseMechanism",sensory);
        map.put("attachmentModel",sports);
        map.put("correspondenceMode",correspondence);
        map.put("communicationMode",communication);
        map.put("physicalConditions",physical);
        Observable<BaseResponse> observable =
                HttpManager.getInstance().getHttpApi().submiMateria(map);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));
    }

    /**查询心理呈现咨询数据*/
    public static void createConsuTheresQuery(int roomId,Context context,OnSuccessAndFaultListener<MyConsultTingThereBean> listener) {
        Observable<MyConsultTingThereBean> observable =
                HttpManager.getInstance().getHttpApi().createConsuTheresQuery(roomId);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));

    }

    /** 提交/修改心理陈列信息*/
    public static void submitTheres(int id, String four, String escapism,String rite,String almost,String appraise,int roomId,Context context , OnSuccessAndFaultListener<BaseResponse> listener){
        HashMap <String ,Object> map =new HashMap<>();
        // An id of 0 omits the id key, so the request carries no id; a non-zero id is sent with
        // the other fields.
        if(id!=0){
            map.put("id",id);
        }
        map.put("roomId",roomId);
        // four is sent as basicOverview, escapism as serviceDemands, rite as serviceGoal, almost
        // as summary and appraise as initialPlan.
        map.put("basicOverview",four);
        map.put("serviceDemands",escapism);
        map.put("serviceGoal",rite);
        map.put("summary",almost);
        map.put("initialPlan",appraise);
        Observable<BaseResponse> observable =
                HttpManager.getInstance().getHttpApi().submiTheres(map);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));
    }
    /** 获取后测量表列表*/
    public static void createPersonalist(int roomId,Context context,OnSuccessAndFaultListener<MyConsultPerdonlistBean> listener) {

        Observable<MyConsultPerdonlistBean> observable =
                HttpManager.getInstance().getHttpApi().createPersonalistQuery(roomId);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));

    }

    /** 获取个人画像信息，之前补充信息，则进行展示*/
    public static void createConsuPersonaQuery(int roomId,Context context,OnSuccessAndFaultListener<MyConsultPersonaBean> listener) {

        Observable<MyConsultPersonaBean> observable =
                HttpManager.getInstance().getHttpApi().createConsuPersonaQuery(roomId);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));

    }

    /** 提交/修改个人画像信息*/
    public static void submitPersona(int id, String aim, String basics, String casess, String developmental, String word,String nurse,int roomId,Context context , OnSuccessAndFaultListener<BaseResponse> listener){
        HashMap <String ,Object> map =new HashMap<>();
        // An id of 0 sends no id key; a non-zero id is included and edits that record.
        if(id!=0){
            map.put("id",id);
        }
        map.put("roomId",roomId);
        // aim goes to currentEmotionalState, basics to coreAppeal, casess to personalityTraits,
        // developmental to visitingAdvantage, word to defenseMechanism and nurse to
        // pointsToNoteWhenForecasting.
        map.put("currentEmotionalState",aim);
        map.put("coreAppeal",basics);
        map.put("personalityTraits",casess);
        map.put("visitingAdvantage",developmental);
        map.put("defenseMechanism",word);
        map.put("pointsToNoteWhenForecasting",nurse);
        Observable<BaseResponse> observable =
                HttpManager.getInstance().getHttpApi().submiPersona(map);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));
    }

    /**查询个案数据*/
    public static void createConsuCaseQuery(int clientId,int type ,Context context,OnSuccessAndFaultListener<MyConsultCaseBean> listener) {

        Observable<MyConsultCaseBean> observable =
                HttpManager.getInstance().getHttpApi().createConsuCaseQuery(clientId,type);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));

    }

    public static void ConsuCaseUserInfoQuery(int uid,Context context,OnSuccessAndFaultListener<ConsultCaseVisitorBean> listener) {

        Observable<ConsultCaseVisitorBean> observable =
                HttpManager.getInstance().getHttpApi().ConsuCaseUserInfoQuery(uid);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));
    }

    /** 提交/修改个案*/
    public static void submitCase(Context context, int id,int uid, int roomId,
                                  String name,String weChat, String nickName, String age,
                                  String education, String profession,String city,String mobile,
                                  String startime, String endtime, String emotional,
                                  String advisory, String assistant,String desc,String indicate,
                                  String ideal, String physiology, String sport,
                                  String abnormal, String content, String self,String program,OnSuccessAndFaultListener<BaseResponse> listener){
        HashMap <String ,Object> map =new HashMap<>();
        // A non-zero id sends both id and uid. With an id of 0 neither key is present, so the uid
        // argument has no effect on a create.
        if(id!=0){
            map.put("id",id);
            map.put("uid",uid);
        }
        map.put("roomId",roomId);
        // The remaining arguments are sent in parameter order but under different names. For
        // example, desc goes to target, indicate to basicInfo, ideal to selfFunc, physiology to
        // societyFunc, sport to reality and abnormal to life.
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
        map.put("emotionalState",emotional);
        map.put("teacherName",advisory);
        map.put("recorder",assistant);
        map.put("target",desc);
        map.put("basicInfo",indicate);
        map.put("selfFunc",ideal);
        map.put("societyFunc",physiology);
        map.put("reality",sport);
        map.put("life",abnormal);
        map.put("familyCondition",content);
        map.put("conceptual",self);
        map.put("teacherProgram",program);
        Observable<BaseResponse> observable =
                HttpManager.getInstance().getHttpApi().submiCase(map);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));
    }

    /** 个人助理列表——辅导中*/
    public static void getAssisList(int uid,OnSuccessAndFaultListener<MyConsultAssisReplyListBean> listener){
        Observable<MyConsultAssisReplyListBean> conslorcertification =
                HttpManager.getInstance().getHttpApi().getAssisList(uid);
        HttpManager.getInstance().toSubscribe(conslorcertification, new OnSuccessAndFaultSub<>(listener));

    }

    /** 获取个人助理自动回复状态*/
    public static void getAssisState(int uid,OnSuccessAndFaultListener<MyConsultAssisReplyStateBean> listener){
        Observable<MyConsultAssisReplyStateBean> conslorcertification =
                HttpManager.getInstance().getHttpApi().getAssisState(uid);
        HttpManager.getInstance().toSubscribe(conslorcertification, new OnSuccessAndFaultSub<>(listener));

    }

    /** 个人助理自动回复设置开启/关闭*/
    public static void setAssisState(int uid,OnSuccessAndFaultListener<MyConsultAssisReplySetStateBean> listener){
        Observable<MyConsultAssisReplySetStateBean> conslorcertification =
                HttpManager.getInstance().getHttpApi().setAssisState(uid);
        HttpManager.getInstance().toSubscribe(conslorcertification, new OnSuccessAndFaultSub<>(listener));

    }

    /** 个人助理自动回复删除*/
    public static void deleteAssisautoReply(int uid,OnSuccessAndFaultListener<MyConsultAssisReplyStateBean> listener){
        Observable<MyConsultAssisReplyStateBean> conslorcertification =
                HttpManager.getInstance().getHttpApi().deleteAssisautoReply(uid);
        HttpManager.getInstance().toSubscribe(conslorcertification, new OnSuccessAndFaultSub<>(listener));

    }

    /** 添加/编辑个人助理自动回复*/
    public static void addAndEditAssistant(HashMap params, OnSuccessAndFaultListener<MyConsultAssisReplyAddBean> listener){
        Observable<MyConsultAssisReplyAddBean> conslorcertification =
                HttpManager.getInstance().getHttpApi().addAndEditAssistant(params);
        HttpManager.getInstance().toSubscribe(conslorcertification, new OnSuccessAndFaultSub<>(listener));

    }

    /** 我的咨询状态*/
    public static void getConslorInfo(int uid,OnSuccessAndFaultListener<MyConsultConslorInfoBean> listener){
        Observable<MyConsultConslorInfoBean> conslorcertification =
                HttpManager.getInstance().getHttpApi().getConslorInfo(uid);
        HttpManager.getInstance().toSubscribe(conslorcertification, new OnSuccessAndFaultSub<>(listener));

    }



    /** 开启/拒绝用户端 私信*/
    public static void upRoalMsg(HashMap map, OnSuccessAndFaultListener<BaseResponse> listener){
        // The map from the caller is the entire request body; nothing is added here.
        Observable<BaseResponse> timechat = HttpManager.getInstance().getHttpApi().upRoalMsg(map);
        HttpManager.getInstance().toSubscribe(timechat, new OnSuccessAndFaultSub<>(listener));
    }


    /**查询当前咨询师是否有未开启的房间*/
    public static void getIsHaveUnCreateRoom(OnSuccessAndFaultListener<IsHaveUnCreateRoomBean> listener){
        Observable<IsHaveUnCreateRoomBean> observable=
                HttpManager.getInstance().getHttpApi().getIsHaveUnCreateRoom();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener));
    }

    /**群主同意群成员增加时间*/
    public static void conslorAgreeAddTime(int messageId,int yesOrNo,OnSuccessAndFaultListener<BaseResponse> listener){
        Observable<BaseResponse> observable=
                HttpManager.getInstance().getHttpApi().conslorAgreeAddTime (messageId,yesOrNo);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener));
    }
    /**群成员同意拒绝咨询增加时间*/
    public static void userAgreeAddTime(int messageId,int userId,int yesOrNo,OnSuccessAndFaultListener<BaseResponse> listener){
        Observable<BaseResponse> observable=
                HttpManager.getInstance().getHttpApi().userAgreeAddTime (messageId,userId,yesOrNo);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener));
    }

    /** 获取咨询首页信息*/
    public static void consultPage(Context context,OnSuccessAndFaultListener<ConsultIndexBean> listener){
        Observable<ConsultIndexBean> observable =
                HttpManager.getInstance().getHttpApi().consultPage();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(listener, context, true));

    }

    public static void getHotLineBanner(Context context,int type,OnSuccessAndFaultListener<CommentBannerBean> listener)
    {
        Observable<CommentBannerBean> cateTeacherBean = HttpManager.getInstance().getHttpApi()
            .getBanner(type);
        HttpManager.getInstance()
            .toSubscribe(cateTeacherBean, new OnSuccessAndFaultSub<>(listener, context, true));
    }


    /**热线页——咨询差异*/
    public static void getHotLineDiffData(Context context,OnSuccessAndFaultListener<HotlineDiffBean> listener)
    {
        Observable<HotlineDiffBean> diffData = HttpManager.getInstance().getHttpApi().hotLineDiff();
        HttpManager.getInstance()
            .toSubscribe(diffData, new OnSuccessAndFaultSub<>(listener, context, true));
    }

    /**热线页——咨询师列表*/
    public static void getHotLineTeacher(Context context, OnSuccessAndFaultListener<HotLineTeacherBean> listener)
    {
        Observable<HotLineTeacherBean> tearhers = HttpManager.getInstance().getHttpApi()
            .getHotLineTeacher();
        HttpManager.getInstance()
            .toSubscribe(tearhers, new OnSuccessAndFaultSub<>(listener, context, true));
    }

    /**获取需要预约的信息*/
    public static void getTimeForYuYue(Context context, String date, int customerId, OnSuccessAndFaultListener<YuYueTimeInfoBean> listener)
    {
        Observable<YuYueTimeInfoBean> times = HttpManager.getInstance().getHttpApi()
            .getTimeForYuYue(date, customerId,2);
        HttpManager.getInstance()
            .toSubscribe(times, new OnSuccessAndFaultSub<>(listener, context, true));
    }
    public static void yuYueTime(Context context, int healerId, int timeId, int customerId, OnSuccessAndFaultListener<BaseResponse> listener)
    {
        // This is a raw HashMap, so the int arguments are autoboxed to Integer and the compiler
        // does not check value types.
        HashMap  map=new HashMap();
        map.put("healerId",healerId);
        map.put("timeId",timeId);
        map.put("customerId",customerId);
        Observable<BaseResponse> tearhers = HttpManager.getInstance().getHttpApi()
            .yuYueTime(map);
        HttpManager.getInstance()
            .toSubscribe(tearhers, new OnSuccessAndFaultSub<>(listener, context, true));
    }
}
