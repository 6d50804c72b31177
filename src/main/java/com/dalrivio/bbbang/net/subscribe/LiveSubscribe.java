/*
 * Sends live-room requests to the server: booking, entry and exit counts, audience and co-host
 * reports, lists, details, rankings, chat-room tokens and mute state, product pushes and screen
 * statistics. Nearly every method gets an RxJava Observable from HttpManager's API object and
 * passes it to HttpManager.toSubscribe with an OnSuccessAndFaultSub built around the caller's
 * listener. Only liveList also gives that subscriber a Context. getLiveWxCode is the one
 * exception: it uses a Retrofit Call from HttpUrlManager, enqueues it, and reports to an
 * OnNetListener. The class holds no state, so calls are independent and may come in any order.
 */
package com.dalrivio.bbbang.net.subscribe;

import android.content.Context;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.live.ForbiddenBean;
import com.dalrivio.bbbang.bean.live.IMTokenBean;
import com.dalrivio.bbbang.bean.live.LiveBackChatBean;
import com.dalrivio.bbbang.bean.live.LiveDetailBean;
import com.dalrivio.bbbang.bean.live.LiveNewListBean;
import com.dalrivio.bbbang.bean.live.LiveRoalBean;
import com.dalrivio.bbbang.bean.live.LiveTypeBean;
import com.dalrivio.bbbang.bean.live.LiveUFOBean;
import com.dalrivio.bbbang.bean.live.RankingBean;
import com.dalrivio.bbbang.net.config.HttpManager;
import com.dalrivio.bbbang.net.config.HttpUrlManager;
import com.dalrivio.bbbang.net.observer.OnNetListener;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultSub;
import com.dalrivio.bbbang.ui.courselive.bean.LiveAudienceBean;
import com.dalrivio.bbbang.ui.courselive.bean.LiveCourseBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Has no fields; each static method starts one request and returns before the reply arrives.
 */
public class LiveSubscribe {
    /**
     * 预约
     *
     * @param liveId
     * @param listener
     */
    public static void liveyuyue(int liveId, OnSuccessAndFaultListener<BaseResponse> listener) {
        // Sends the live id in a map under the camelCase key liveId.
        HashMap<String, Object> params = new HashMap<>();
        params.put("liveId", liveId);
        Observable<BaseResponse> observable = HttpManager.getInstance().getHttpApi().liveyuyue(params);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<BaseResponse>(listener));
    }

    /**
     * 直播结束
     *
     * @param liveId
     * @param listener
     */
    public static void liveEnd(int liveId, OnSuccessAndFaultListener<BaseResponse> listener) {
        // Passes the live id as a direct argument instead of in a map, unlike liveback just below.
        Observable<BaseResponse> observable = HttpManager.getInstance().getHttpApi().liveEnd(liveId);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<BaseResponse>(listener));
    }

    /**
     * 结束回放
     *
     * @param liveId
     * @param listener
     */
    public static void liveback(int liveId, OnSuccessAndFaultListener<BaseResponse> listener) {
        // Wraps the live id in a map under liveId, unlike liveEnd, which passes it directly.
        HashMap<String, Object> params = new HashMap<>();
        params.put("liveId", liveId);
        Observable<BaseResponse> observable = HttpManager.getInstance().getHttpApi().liveback(params);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<BaseResponse>(listener));
    }

    /**
     * 进入直播间的人数统计
     *
     * @param liveId
     * @param listener
     */
    public static void peopleJoin(int liveId, OnSuccessAndFaultListener<BaseResponse> listener) {
        // Entry is sent as a map with liveId, but peopleExit passes the id directly, so the two
        // calls reach their API methods in different shapes.
        HashMap<String, Object> params = new HashMap<>();
        params.put("liveId", liveId);
        Observable<BaseResponse> observable = HttpManager.getInstance().getHttpApi().peopleJoin(params);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<BaseResponse>(listener));
    }

    /**
     * 人员离开
     *
     * @param liveId
     * @param listener
     */
    public static void peopleExit(int liveId, OnSuccessAndFaultListener<BaseResponse> listener){
        // Passes the live id as a direct argument.
        Observable<BaseResponse> observable = HttpManager.getInstance().getHttpApi().peopleExit(liveId);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<BaseResponse>(listener));
    }

    /**
     * 上线观众列表(包含自己)
     *
     * @param liveId
     * @param listener
     */
    public static void getOnLineAudienceList(int liveId, OnSuccessAndFaultListener<LiveAudienceBean> listener) {
        // Passes the live id directly and returns the list in a LiveAudienceBean.
        Observable<LiveAudienceBean> onLineAudienceList = HttpManager.getInstance().getHttpApi().getOnLineAudienceList(liveId);
        HttpManager.getInstance().toSubscribe(onLineAudienceList, new OnSuccessAndFaultSub<LiveAudienceBean>(listener));
    }

    /**
     * 连麦上报
     *
     * @param liveId
     * @param isConduct
     * @param userIdList
     * @param listener
     */
    public static void lianMaiReport(int liveId, int isConduct, List<Long> userIdList, OnSuccessAndFaultListener<BaseResponse> listener){
        // Sends liveId and isConduct unchanged as the ints given.
        HashMap<String, Object> params = new HashMap<>();
        params.put("liveId", liveId);
        params.put("isConduct", isConduct);
        // A null list leaves the userIdList key out entirely rather than sending null. An empty
        // list is still put in the map.
        if (userIdList != null) {
            params.put("userIdList", userIdList);
        }
        Observable<BaseResponse> observable = HttpManager.getInstance().getHttpApi().lianmaiReport(params);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<BaseResponse>(listener));
    }
    /**
     * 获取直播类型标签列表
     *
     * @param listener
     */
    public static void liveTypeList(OnSuccessAndFaultListener<LiveTypeBean> listener) {
        // Takes no parameters; the API method name is used as it stands.
        Observable<LiveTypeBean> observable = HttpManager.getInstance().getHttpApi().getliveTppeList();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<LiveTypeBean>(listener));
    }

    /**
     * 直播列表
     *
     * @param listener
     */
    public static void liveList(Context context, int page, int typeId, OnSuccessAndFaultListener<LiveNewListBean> listener) {
        // This hits the same endpoint as homeLiveList but passes the context and true to the
        // subscriber. homeLiveList passes only the listener. page and typeId are forwarded
        // without checks.
        Observable<LiveNewListBean> observable = HttpManager.getInstance().getHttpApi().getliveList(page, typeId);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<LiveNewListBean>(listener, context, true));
    }

    /**
     * 首页直播列表
     *
     * @param listener
     */
    public static void homeLiveList(int page, int typeId, OnSuccessAndFaultListener<LiveNewListBean> listener) {
        Observable<LiveNewListBean> observable = HttpManager.getInstance().getHttpApi().getliveList(page, typeId);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<LiveNewListBean>(listener));
    }

    /**
     * 直播详情
     *
     * @param liveId
     * @param listener
     */
    public static void liveDetail(int liveId, OnSuccessAndFaultListener<LiveDetailBean> listener) {
        // Passes the live id directly and returns a LiveDetailBean.
        Observable<LiveDetailBean> observable = HttpManager.getInstance().getHttpApi().getliveDetail(liveId);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<LiveDetailBean>(listener));

    }

    /**
     * 举报
     *
     * @param liveId
     * @param onlineSecond
     * @param listener
     */
    public static void liveReport(int liveId, int onlineSecond, OnSuccessAndFaultListener<BaseResponse> listener) {
        // liveId and onlineSecond go to the API as two separate arguments, in that order.
        Observable<BaseResponse> observable = HttpManager.getInstance().getHttpApi().liveReport(liveId, onlineSecond);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<BaseResponse>(listener));
    }

    /**
     * 榜单
     *
     * @param liveId
     * @param listener
     */
    public static void rankingList(int liveId, OnSuccessAndFaultListener<RankingBean> listener) {
        // Passes the live id directly and returns a RankingBean.
        Observable<RankingBean> observable = HttpManager.getInstance().getHttpApi().rankinglist(liveId);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<RankingBean>(listener));
    }

    /**
     * 编辑简介
     *
     * @param proclamation
     * @param liveId
     * @param listener
     */
    public static void editProcla(String proclamation, int liveId, OnSuccessAndFaultListener<BaseResponse> listener) {
        // A HashMap accepts a null value, so a null proclamation is put into the map as it is; no
        // check here stops it from reaching the API call.
        HashMap<String, Object> params = new HashMap<>();
        params.put("liveId", liveId);
        params.put("proclamation", proclamation);
        Observable<BaseResponse> observable = HttpManager.getInstance().getHttpApi().editProcla(params);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<BaseResponse>(listener));
    }

    /**
     * 获取角色
     *
     * @param liveId
     * @param listener
     */
    public static void getLiveRoal(int liveId, OnSuccessAndFaultListener<LiveRoalBean> listener) {
        // Passes the live id directly and returns a LiveRoalBean.
        Observable<LiveRoalBean> observable = HttpManager.getInstance().getHttpApi().getLiveRoal(liveId);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<LiveRoalBean>(listener));
    }

    //聊天室

    /**
     * 获取融云token
     *
     * @param listener
     */
    public static void getIMToken(OnSuccessAndFaultListener<IMTokenBean> listener) {
        // Takes no parameters, so the token request depends only on the API method.
        Observable<IMTokenBean> observable = HttpManager.getInstance().getHttpApi().getIMToken();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<IMTokenBean>(listener));
    }

    /**
     * 禁言
     *
     * @param rongUserId
     * @param roomId
     * @param lockStatus
     * @param listener
     */
    public static void rongUpdate(int rongUserId, String roomId, int lockStatus, OnSuccessAndFaultListener<ForbiddenBean> listener) {
        // Sends the user id, room id and lockStatus unchanged under camelCase keys.
        HashMap<String, Object> params = new HashMap<>();
        params.put("rongUserId", rongUserId);
        params.put("roomId", roomId);
        params.put("lockStatus", lockStatus);
        Observable<ForbiddenBean> observable = HttpManager.getInstance().getHttpApi().rongUpdate(params);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<ForbiddenBean>(listener));
    }

    /**
     * 获取禁言状态
     *
     * @param rongUserId
     * @param roomId
     * @param listener
     */
    public static void getIMStatus(int rongUserId, String roomId, OnSuccessAndFaultListener<IMTokenBean> listener) {
        // Passes the user id and room id directly. The reply is parsed as an IMTokenBean, the same
        // type getIMToken returns.
        Observable<IMTokenBean> observable = HttpManager.getInstance().getHttpApi().getIMState(rongUserId, roomId);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<IMTokenBean>(listener));
    }

    /**
     * 不明飞行物
     *
     * @param liveId
     * @param listener
     */
    public static void getLiveUFO(int liveId, OnSuccessAndFaultListener<LiveUFOBean> listener) {
        // Passes the live id directly and returns a LiveUFOBean.
        Observable<LiveUFOBean> observable = HttpManager.getInstance().getHttpApi().getLiveUFO(liveId);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<LiveUFOBean>(listener));
    }

    /**
     * 滚动公屏
     *
     * @param liveId
     * @param page
     * @param listener
     */
    public static void getLiveBackList(int liveId, int page, OnSuccessAndFaultListener<LiveBackChatBean> listener) {
        // Passes liveId and page directly; the caller supplies the page number for each load.
        Observable<LiveBackChatBean> observable = HttpManager.getInstance().getHttpApi().getLiveBack(liveId, page);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<LiveBackChatBean>(listener));
    }

    /**
     * 商品推荐课程列表
     *
     * @param liveId
     * @param listener
     */
    public static void getLiveCourseList(int liveId, OnSuccessAndFaultListener<LiveCourseBean> listener) {
        // Passes the live id directly and returns a LiveCourseBean.
        Observable<LiveCourseBean> observable = HttpManager.getInstance().getHttpApi().getLiveCourseList(liveId);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<LiveCourseBean>(listener));
    }

    /**
     * 商品推送
     *
     * @param liveId
     * @param goodsId
     * @param listener
     */
    public static void livePushGood(int liveId, int goodsId, OnSuccessAndFaultListener<BaseResponse> listener) {
        // The API method takes goodsId before liveId, the reverse of this method's parameter
        // order, so the arguments are swapped here on purpose to match it.
        Observable<BaseResponse> observable = HttpManager.getInstance().getHttpApi().livePushGood(goodsId, liveId);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<BaseResponse>(listener));
    }

    /**
     * 获取二维码
     *
     * @param code
     * @param userId
     * @param listener
     */
    public static void getLiveWxCode(String code, int userId, OnNetListener listener) {
        // Uses a Retrofit Call from HttpUrlManager, set up with its own fixed base address,
        // instead of HttpManager's Observable path, so the reply comes back as a raw ResponseBody.
        Call<ResponseBody> liveWxCode = HttpUrlManager.getInstance("http://crm-service.example/").getHttpApi().getliveWxCode(code, userId);
        // enqueue sends the request asynchronously and calls back exactly once. The listener is
        // used in both callbacks without a null check, so it must not be null.
        liveWxCode.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // In Retrofit, onResponse runs for any HTTP reply, including error status codes,
                // so the listener gets the raw Response and has to check its status and body
                // itself.
                listener.onSuccess(response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // onFailure covers network errors and exceptions raised while building the request
                // or processing the response; the Call and Throwable are passed through unchanged.
                listener.onFault(call, t);
            }

        });

    }

    /**
     * 滚动屏幕统计
     *
     * @param type
     * @param listener
     */
    public static void submitScreeenNum(int type, OnSuccessAndFaultListener<BaseResponse> listener) {
        // Sends the given type as the only key, unchanged.
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        Observable<BaseResponse> observable = HttpManager.getInstance().getHttpApi().submitScreeenNum(params);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<BaseResponse>(listener));
    }
}
