/*
 * Wraps a set of HTTP endpoints as static calls that start a request and return nothing. Each
 * method gets the API interface from the HttpManager singleton and builds an RxJava Observable for
 * one endpoint, first packing its arguments into a HashMap when that endpoint takes a map. It then
 * passes the Observable to HttpManager.toSubscribe along with a new OnSuccessAndFaultSub that
 * wraps the caller's listener. Results reach the caller only through that listener. Methods that
 * take a Context use the subscriber's three-argument constructor with a boolean flag; the others
 * use the one-argument form.
 */
package com.dalrivio.bbbang.net.subscribe;

import android.content.Context;

import com.dalrivio.bbbang.bean.ActivitiesBean;
import com.dalrivio.bbbang.bean.ActivityInfoBean;
import com.dalrivio.bbbang.bean.CSuccessBean;
import com.dalrivio.bbbang.bean.CardInfoBigBean;
import com.dalrivio.bbbang.bean.CollectListBean;
import com.dalrivio.bbbang.bean.ConvertBean;
import com.dalrivio.bbbang.bean.MainSigninBean;
import com.dalrivio.bbbang.bean.MineBannerBean;
import com.dalrivio.bbbang.bean.ObjectResponse;
import com.dalrivio.bbbang.bean.PurchasedBean;
import com.dalrivio.bbbang.bean.PurchasedSubjectsBean;
import com.dalrivio.bbbang.bean.SearchBean;
import com.dalrivio.bbbang.bean.WelFareBean;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.main.MainCheckInBean;
import com.dalrivio.bbbang.bean.user.CouponListBean;
import com.dalrivio.bbbang.bean.user.LoginSuccessBean;
import com.dalrivio.bbbang.bean.user.MessageCommentBean;
import com.dalrivio.bbbang.bean.user.MessageFeedBackBean;
import com.dalrivio.bbbang.bean.user.MessageLikeBean;
import com.dalrivio.bbbang.bean.user.MessageNoticeBean;
import com.dalrivio.bbbang.bean.user.MyEarningBean;
import com.dalrivio.bbbang.bean.user.MyEarningInfoBean;
import com.dalrivio.bbbang.bean.user.NewMsgBean;
import com.dalrivio.bbbang.bean.user.OrderDetailBean;
import com.dalrivio.bbbang.bean.user.RecordBean;
import com.dalrivio.bbbang.bean.user.TJDataBean;
import com.dalrivio.bbbang.bean.user.UserHistoryBean;
import com.dalrivio.bbbang.net.config.HttpManager;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultSub;
import com.dalrivio.bbbang.ui.main.bean.FinalVipBean;
import com.dalrivio.bbbang.ui.main.bean.HomeVipBigShotBean;
import com.dalrivio.bbbang.ui.main.bean.HomeVipSubjectBean;
import com.dalrivio.bbbang.ui.main.bean.HomeVipwelfareBean;
import com.dalrivio.bbbang.ui.main.bean.MainUserVipBean;
import com.dalrivio.bbbang.ui.main.bean.MainVipBean;
import com.dalrivio.bbbang.ui.main.bean.MainVipRecommendBean;
import com.dalrivio.bbbang.ui.main.bean.MineDataBean;
import com.dalrivio.bbbang.ui.members.bean.MembershipBean;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * The class has only static methods and no fields, so it keeps no state of its own, and every
 * request goes through the shared HttpManager instance. Observable is used as a raw type, so the
 * compiler does not check that a listener's type parameter matches what the API method emits. Each
 * listener's bean type must therefore be kept in step with the matching API declaration by hand.
 */
public class UserInfoSubscribe {

    /**
     * 合并账号
     */
    public static void mergeMobile(String mobile, OnSuccessAndFaultListener<BaseResponse> listener) {
        // The mobile number is passed straight to the API call with no check for null or empty.
        Observable observable = HttpManager.getInstance().getHttpApi().mergeMobile(mobile);
        // A new OnSuccessAndFaultSub is built for every call, so no subscriber or listener wrapper
        // is shared between requests.
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(listener));
    }

    /**
     * 合并微信
     */
    public static void mergeWx(String unionId, OnSuccessAndFaultListener<BaseResponse> listener) {
        // The unionId is passed straight to the API call with no check for null or empty.
        Observable observable = HttpManager.getInstance().getHttpApi().mergeWx(unionId);
        // As with mergeMobile, the response is only a BaseResponse, so the listener gets no typed
        // payload beyond what that base type carries.
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(listener));
    }

    /**
     * 编辑用户信息
     */
    public static void editUesrInfo(HashMap<String, Object> map, OnSuccessAndFaultListener<BaseResponse> listener) {
        // The caller owns the map's keys and values; they are forwarded unchanged to editUserInfo,
        // so field names must match what that API method expects.
        Observable observable = HttpManager.getInstance().getHttpApi().editUserInfo(map);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(listener));
    }

    /**
     * 会员中心banner
     */
    public static void cardinfobanner(OnSuccessAndFaultListener<MineBannerBean> listener) {
        Observable observable = HttpManager.getInstance().getHttpApi().cardinfobanner();
        // Uses the one-argument subscriber form, like every method here that takes no Context.
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(listener));
    }

    /**
     * 获取会员信息
     */
    public static void cardInfo(OnSuccessAndFaultListener<CardInfoBigBean> listener) {
        Observable cardInfo = HttpManager.getInstance().getHttpApi().getCardInfo();
        // The local is named cardInfo rather than observable, but it plays the same role: it is
        // the request handed to toSubscribe.
        HttpManager.getInstance().toSubscribe(cardInfo, new OnSuccessAndFaultSub(listener));
    }


    /**
     * 更新我的消息type=3 3个全全部已读1.赞、评论、更新通知
     * type(number):我的消息分类：1.赞 2.评论 3.更新通知
     */
    public static void msgReadReport(int type, OnSuccessAndFaultListener<BaseResponse> listener) {
        // A raw HashMap is used, so the int type is autoboxed to Integer and the request carries
        // the single entry "type".
        HashMap map = new HashMap();
        map.put("type", type);
        Observable observable = HttpManager.getInstance().getHttpApi().msgReadReport(map);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(listener));
    }

    /**
     * 我的消息
     * 点赞
     */
    public static void msgZan(Context context, OnSuccessAndFaultListener<ObjectResponse<MessageLikeBean>> listener) {
        // Sends no page or filter, unlike noticeMsg below, which takes a page number.
        Observable observable = HttpManager.getInstance().getHttpApi().praiseMsg();
        // Passes the context and true to the subscriber's three-argument constructor. Every
        // Context-taking method in this class uses that same pair except getCoupon.
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(listener, context, true));
    }

    /**
     * 消息通知
     */
    public static void noticeMsg(Context context, int page, OnSuccessAndFaultListener<ObjectResponse<MessageNoticeBean>> listener) {
        // The page is passed straight through as an argument, not in a map.
        Observable observable = HttpManager.getInstance().getHttpApi().noticeMsg(page);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(listener, context, true));
    }

    /**
     * 反馈通知
     */
    public static void feedbackMsg(Context context, OnSuccessAndFaultListener<ObjectResponse<MessageFeedBackBean>> listener) {
        Observable observable = HttpManager.getInstance().getHttpApi().feedbackMsg();
        // Same shape as msgZan: no arguments, with the context and the true flag handed to the
        // subscriber.
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(listener, context, true));
    }

    /**
     * 评论列表
     */
    public static void commentMsg(Context context, OnSuccessAndFaultListener<ObjectResponse<MessageCommentBean>> listener) {
        Observable observable = HttpManager.getInstance().getHttpApi().commentMsg();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(listener, context, true));
    }

    /**
     * 收藏
     */
    public static void collectList(Context context, OnSuccessAndFaultListener<ObjectResponse<CollectListBean>> listener) {
        Observable observable = HttpManager.getInstance().getHttpApi().collectList();
        // Collections are fetched in a single call with no page or offset argument.
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(listener, context, true));
    }

    /**
     * 兑换码
     */
    public static void convert(HashMap<String, Object> map, Context context, OnSuccessAndFaultListener<ConvertBean> listener) {
        // Unlike the other Context-taking methods, the map comes before the context here, and the
        // caller supplies every request field.
        Observable observable = HttpManager.getInstance().getHttpApi().convert(map);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(listener, context, true));
    }

    /**
     * 福利列表
     */
    public static void welFareList(OnSuccessAndFaultListener<WelFareBean> listener) {
        Observable observable = HttpManager.getInstance().getHttpApi().welFareList();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(listener));
    }


    /**
     * 用户基本信息(vip)，未登录时不请求
     */
    public static void getVipInfo(OnSuccessAndFaultListener<MainUserVipBean> listener) {
        // When SPManager reports no login, the method returns before any Observable is built, so
        // no request is made.
        if (!SPManager.isLogin()) {
            // The listener is never called on this path, neither for success nor for fault, so a
            // caller must not wait on a callback while logged out.
            return;
        }
        Observable observable = HttpManager.getInstance().getHttpApi().getVipInfo();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(listener));
    }

    /**
     * vip首页数据
     */
    public static void getVipData(OnSuccessAndFaultListener<MainVipBean> listener) {
        Observable observable = HttpManager.getInstance().getHttpApi().getVipData();
        // Unlike getVipInfo, this method has no login check and always sends the request.
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(listener));
    }

    /**
     * 推荐数据
     */
    public static void getTjData(OnSuccessAndFaultListener<TJDataBean> listener) {
        Observable observable = HttpManager.getInstance().getHttpApi().getTjData();
        // The listener receives a TJDataBean; the request itself carries no arguments.
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(listener));

    }

    /**
     * 获取消息
     */
    public static void getNewMsg(OnSuccessAndFaultListener<NewMsgBean> listener) {
        Observable observable = HttpManager.getInstance().getHttpApi().getNewMsg();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(listener));
    }

    /**
     * 首页我的福利 viptype
     */
    public static void getVipType(OnSuccessAndFaultListener<HomeVipwelfareBean> listener) {
        Observable observable = HttpManager.getInstance().getHttpApi().getViptype();
        // The API method is getViptype, with a lowercase t, although this wrapper is named
        // getVipType.
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(listener));
    }

    /**
     * 列表，会员专属权益详情
     */
    public static void getVipShips(OnSuccessAndFaultListener<BaseResponse> listener) {
        Observable observable = HttpManager.getInstance().getHttpApi().getViptships();
        // This method calls getViptships and is typed to BaseResponse, whereas getVipShip below
        // calls getViptship and gets a MembershipBean; the two names differ only by the trailing
        // s.
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(listener));
    }

    /**
     * 会员中心 vipship
     */
    public static void getVipShip(OnSuccessAndFaultListener<MembershipBean> listener) {
        Observable observable = HttpManager.getInstance().getHttpApi().getViptship();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(listener));
    }

    /**
     * 会员中心推荐专题
     */
    public static void getVipRecommend(OnSuccessAndFaultListener<MainVipRecommendBean> listener) {
        Observable observable = HttpManager.getInstance().getHttpApi().getVipRecommend();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(listener));
    }

    /**
     * 会员中心vip获取大咖信息
     */
    public static void getVipBigShot(int page, OnSuccessAndFaultListener<HomeVipBigShotBean> listener) {
        // The first argument is fixed at 1 and only the page varies; getVipSubject calls its own
        // endpoint with 2 in that same position.
        Observable observable = HttpManager.getInstance().getHttpApi().getVipBigShot(1, page);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(listener));
    }

    /**
     * vip获取专题
     */
    public static void getVipSubject(int page, OnSuccessAndFaultListener<HomeVipSubjectBean> listener) {
        // The first argument is fixed at 2 and paired with the caller's page, e.g.
        // getVipSubject(3, l) calls getVipSubject(2, 3) on the API.
        Observable observable = HttpManager.getInstance().getHttpApi().getVipSubject(2, page);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(listener));
    }

    /**
     * 领取优惠券
     */
    public static void getCoupon(int couponId, OnSuccessAndFaultListener<BaseResponse> listener, Context context) {
        HashMap map = new HashMap();
        // The couponId is sent under the key "id", the same key that activityInfo and goActivity
        // use for their ids.
        map.put("id", couponId);
        Observable observable = HttpManager.getInstance().getHttpApi().couponGet(map);
        // This is the only call in the class that passes false as the subscriber's flag, and in
        // this method the listener parameter comes before the context.
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(listener, context, false));

    }

    /**
     * home活动
     */
    public static void activityList(int page, OnSuccessAndFaultListener<ActivitiesBean> listener) {
        HashMap map = new HashMap();
        // The page argument is sent under the key "offset", not "page", without any conversion;
        // for example, activityList(2, l) sends offset=2.
        map.put("offset", page);
        Observable observable = HttpManager.getInstance().getHttpApi().getActivities(map);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(listener));
    }

    /**
     * 一键登录
     */
    public static void aliLogin(String token, OnSuccessAndFaultListener<LoginSuccessBean> listener) {
        HashMap map = new HashMap();
        // The token is forwarded as given, with no null or empty check, and the response is
        // delivered as a LoginSuccessBean.
        map.put("token", token);
        Observable observable = HttpManager.getInstance().getHttpApi().aliLogin(map);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(listener));
    }

    /**
     * 活动详情
     */
    public static void activityInfo(Context context, int id, OnSuccessAndFaultListener<ActivityInfoBean> listener) {
        HashMap map = new HashMap();
        map.put("id", id);
        Observable observable = HttpManager.getInstance().getHttpApi().getActivityInfo(map);
        // Uses the context form of the subscriber, while goActivity below, which builds a similar
        // id-keyed map, uses the plain form.
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(listener, context, true));
    }

    /**
     * 活动上报
     */
    public static void goActivity(int id, String source, String invite, OnSuccessAndFaultListener<BaseResponse> listener) {
        HashMap map = new HashMap();
        map.put("id", id);
        // HashMap allows null values, so a null source or invite is stored as an entry with a null
        // value rather than being left out of the map.
        map.put("source", source);
        map.put("invite", invite);
        // The three entries id, source and invite go to goActivity in a single map, and the
        // listener only gets a BaseResponse back.
        Observable observable = HttpManager.getInstance().getHttpApi().goActivity(map);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(listener));
    }

    /**
     * main 个人中心 我的收益
     */
    public static void fenxiao(int partnerId, OnSuccessAndFaultListener<ObjectResponse<MyEarningBean>> listener) {
        HashMap map = new HashMap();
        // The partnerId is sent under "partner_id".
        map.put("partner_id", partnerId);
        Observable observable = HttpManager.getInstance().getHttpApi().fenxiao(map);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(listener));
    }

    /**
     * main 我的收益团队type:[1:分销,2:代理,3:合伙人]
     */
    public static void fenxiaoTeam(int type, OnSuccessAndFaultListener<ObjectResponse<MyEarningInfoBean>> listener) {
        HashMap map = new HashMap();
        // The type argument is sent under the "partner_id" key, the same key fenxiao uses for its
        // partnerId, so for the same number the three fenxiao methods build identical maps and
        // differ only in endpoint and response bean.
        map.put("partner_id", type);
        Observable observable = HttpManager.getInstance().getHttpApi().fenxiaoTeam(map);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(listener));
    }

    /**
     * main 我的收益activity:[1:分销,2:代理,3:合伙人]
     */
    public static void fenxiaoActivity(int type, OnSuccessAndFaultListener<ObjectResponse<MyEarningInfoBean>> listener) {
        HashMap map = new HashMap();
        // Builds the same single-entry map as fenxiaoTeam and differs only in the API method it
        // calls.
        map.put("partner_id", type);
        Observable observable = HttpManager.getInstance().getHttpApi().fenxiaoActivity(map);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(listener));
    }

    /**
     * 我的优惠券列表
     */
    public static void mycouponlist(OnSuccessAndFaultListener<CouponListBean> listener) {
        Observable observable = HttpManager.getInstance().getHttpApi().mycouponlist();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(listener));
    }

    /**
     * 签到数据
     */
    public static void signin(OnSuccessAndFaultListener<MainCheckInBean> listener) {
        // signin calls getCheckInData and delivers a MainCheckInBean.
        Observable observable = HttpManager.getInstance().getHttpApi().getCheckInData();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(listener));
    }

    /**
     * This method calls the separate Minesignin endpoint and delivers a MainSigninBean, so it
     * cannot stand in for signin and its listener type differs.
     */
    public static void Minesignin(OnSuccessAndFaultListener<MainSigninBean> listener) {
        Observable observable = HttpManager.getInstance().getHttpApi().Minesignin();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(listener));
    }

    /**
     * 历史记录-大家在搜
     */
    public static void usercoursepv(OnSuccessAndFaultListener<UserHistoryBean> listener) {
        Observable observable = HttpManager.getInstance().getHttpApi().usercoursepv();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(listener));
    }

    /**
     * 历史记录-搜索结果
     */
    public static void coursesearch(String key, OnSuccessAndFaultListener<SearchBean> listener) {
        HashMap map = new HashMap();
        // The search key goes under "keyword" with no trimming or empty check, so an empty string
        // is sent as is.
        map.put("keyword", key);
        Observable observable = HttpManager.getInstance().getHttpApi().coursesearch(map);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(listener));
    }

    /**
     * 意见反馈
     */
    public static void feedback(HashMap<String, Object> map, OnSuccessAndFaultListener<BaseResponse> listener) {
        // The caller builds the whole map, as in editUesrInfo and saveCounselorPhone, so its keys
        // must match the feedback API.
        Observable observable = HttpManager.getInstance().getHttpApi().feedback(map);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(listener));
    }

    /**
     * 已购数量
     */
    public static void purchase(Context context, int type, OnSuccessAndFaultListener<PurchasedBean> listener) {
        HashMap map = new HashMap();
        // Only "type" is sent; the context and the true flag go to the subscriber, not into the
        // request.
        map.put("type", type);
        Observable observable = HttpManager.getInstance().getHttpApi().purchase(map);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(listener, context, true));
    }

    /**
     * M我的数据集合
     */
    public static void getMineData(Context context, OnSuccessAndFaultListener<MineDataBean> listener) {
        Observable observable = HttpManager.getInstance().getHttpApi().getMineData();
        // Takes no request arguments; the context is used only for the subscriber.
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(listener, context, true));
    }

    /**
     * 已购专栏列表
     */
    public static void purchaselist(OnSuccessAndFaultListener<PurchasedSubjectsBean> listener) {
        Observable observable = HttpManager.getInstance().getHttpApi().purchaselist();
        // Unlike purchase above, this call sends no type and takes no Context.
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(listener));
    }

    /**
     * 对账记录列表
     */
    public static void getRecords(OnSuccessAndFaultListener<RecordBean> listener) {
        Observable observable = HttpManager.getInstance().getHttpApi().getRecords();
        // Records are fetched in a single call with no paging arguments.
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(listener));
    }

    /**
     * 获取分销、代理、合伙人订单详情
     */
    public static void getOrderDetail(int type, int order_id, OnSuccessAndFaultListener<OrderDetailBean> listener) {
        // type and order_id are passed by position rather than through a map, so their order here
        // must match the order of the API method's parameters.
        Observable observable = HttpManager.getInstance().getHttpApi().getOrderDetail(type, order_id);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(listener));
    }

    /**
     * 保存辅导员手机号
     */
    public static void saveCounselorPhone(HashMap<String, Object> map, OnSuccessAndFaultListener<CSuccessBean> listener) {
        // The caller-built map is forwarded unchanged, and success is typed as CSuccessBean rather
        // than BaseResponse.
        Observable observable = HttpManager.getInstance().getHttpApi().saveCounselorPhone(map);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(listener));
    }

    /**
     * M感兴趣和购买过的
     */
    public static void getNotMemberData(Context context, OnSuccessAndFaultListener<FinalVipBean> listener) {
        Observable observable = HttpManager.getInstance().getHttpApi().getNotMemberData();
        // Like getMineData, this method passes the context with true and sends no arguments of its
        // own.
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(listener, context, true));
    }
}
