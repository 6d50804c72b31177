/*
 * Static entry points for common API requests. Each method gets the request Observable from
 * HttpManager's API interface, sometimes after filling a HashMap of parameters. It then passes
 * that Observable, wrapped with the caller's listener in an OnSuccessAndFaultSub, to
 * HttpManager.toSubscribe. Callers never touch the Observable; they learn the outcome only through
 * the listener's onSuccess or onFault. The methods that take a Context build the wrapper with
 * showProgress set to true, so a loading dialog appears if the request runs past two seconds. The
 * rest pass no Context, so no dialog exists for them.
 */
package com.dalrivio.bbbang.net.subscribe;

import android.content.Context;

import com.dalrivio.bbbang.bean.CoinPayBean;
import com.dalrivio.bbbang.bean.ConfigerBean;
import com.dalrivio.bbbang.bean.InvitationBean;
import com.dalrivio.bbbang.bean.PayCallBackBean;
import com.dalrivio.bbbang.bean.PushInfoBean;
import com.dalrivio.bbbang.bean.QinniuTokenBean;
import com.dalrivio.bbbang.bean.StartAdBean;
import com.dalrivio.bbbang.bean.TagListBean;
import com.dalrivio.bbbang.bean.VipListBean;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.user.MaxCouponBean;
import com.dalrivio.bbbang.net.config.HttpManager;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultSub;
import com.dalrivio.bbbang.ui.main.bean.ConslorCoupeBean;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import io.reactivex.Observable;

import java.util.HashMap;

public class CommonSubscribe {

    /**
     * 会员 支付列表
     *
     */
    public static void getVipList(OnSuccessAndFaultListener<VipListBean> onSuccessAndFaultListener) {
        // Without a Context the wrapper has no dialog; server failures and transport errors both
        // arrive in onFault.
        Observable<VipListBean> observable = HttpManager.getInstance().getHttpApi().getVipList();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(onSuccessAndFaultListener));
    }

    /**
     * 推送设置
     *
     */
    public static void getPushSetting(OnSuccessAndFaultListener<PushInfoBean> onSuccessAndFaultListener) {
        Observable<PushInfoBean> observable = HttpManager.getInstance().getHttpApi().getPushSetting();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(onSuccessAndFaultListener));
    }
    /**
     * 推送设置
     *
     */
    public static void setPushSetting(int startPushState, int endPushState, OnSuccessAndFaultListener<BaseResponse> onSuccessAndFaultListener) {
        // The two state values are sent unchanged under the server's key names; no range check is
        // made here.
        HashMap<String,Object> params = new HashMap<>();
        params.put("startRewardPushState",startPushState);
        params.put("endRewardPushState",endPushState);
        // The push id is read from stored preferences at call time, and an empty string is sent if
        // nothing was saved under "ipush_id".
        params.put("jpushId", SPManager.getString("ipush_id",""));
        Observable<BaseResponse> observable = HttpManager.getInstance().getHttpApi().setPushSetting(params);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(onSuccessAndFaultListener));
    }

    public static void findBalance(OnSuccessAndFaultListener<CoinPayBean> onSuccessAndFaultListener){
        // Shares CoinPayBean with coinPay, so one listener type serves both the balance query and
        // the payment.
        Observable<CoinPayBean> observable = HttpManager.getInstance().getHttpApi().findBalance();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(onSuccessAndFaultListener));


    }

    public static void taglist(OnSuccessAndFaultListener<TagListBean> onSuccessAndFaultListener) {
        Observable<TagListBean> observable = HttpManager.getInstance().getHttpApi().taglist();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(onSuccessAndFaultListener));
    }

    public static void startadv(OnSuccessAndFaultListener<StartAdBean> onSuccessAndFaultListener) {
        Observable<StartAdBean> observable = HttpManager.getInstance().getHttpApi().startadv();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(onSuccessAndFaultListener));
    }

    /**
     * 获取七牛云token
     * @param bucket
     */
    public static void getQiniuToken(String bucket,OnSuccessAndFaultListener<QinniuTokenBean> onSuccessAndFaultListener){
        HashMap<String, Object> params = new HashMap<>();
        // The bucket name is the only parameter, sent as given, including null.
        params.put("bucket",bucket);
        Observable<QinniuTokenBean> observable = HttpManager.getInstance().getHttpApi().getQiniuToken(params);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(onSuccessAndFaultListener));
    }

    public static void getPayInfo(HashMap<String,Object> params, OnSuccessAndFaultListener<PayCallBackBean> onSuccessAndFaultListener) {
        // The caller builds the parameter map, so key names and values must already match what the
        // API expects; nothing is added or checked here.
        Observable<PayCallBackBean> observable = HttpManager.getInstance().getHttpApi().getPayInfo(params);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(onSuccessAndFaultListener));
    }

    public static void coinPay(HashMap<String,Object> params, OnSuccessAndFaultListener<CoinPayBean> onSuccessAndFaultListener) {
        Observable<CoinPayBean> observable = HttpManager.getInstance().getHttpApi().coinPay(params);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(onSuccessAndFaultListener));
    }
    /**
     * 课程进度上传
     */
    public static void reportCourseprogress(int[][] list, OnSuccessAndFaultListener<BaseResponse> onSuccessAndFaultListener) {
        HashMap<String,Object> params = new HashMap<>();
        // The two-dimensional array goes into the map as-is, so its shape is whatever the caller
        // built.
        params.put("list",list);
        Observable<BaseResponse> observable = HttpManager.getInstance().getHttpApi().reportCourseprogress(params);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(onSuccessAndFaultListener));
    }



    /**
     * 读取一些配置参数
     */
    public static void configure( OnSuccessAndFaultListener<ConfigerBean> onSuccessAndFaultListener) {
        // Takes no parameters; the parsed ConfigerBean reaches the listener only when the server
        // marks the response as successful.
        Observable<ConfigerBean> observable = HttpManager.getInstance().getHttpApi().configure();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(onSuccessAndFaultListener));
    }

    /**
     * 上报分享情况
     */
    public static void sharereport(HashMap<String, Object> params, OnSuccessAndFaultListener<BaseResponse> onSuccessAndFaultListener) {
        Observable<BaseResponse> observable = HttpManager.getInstance().getHttpApi().sharereport(params);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(onSuccessAndFaultListener));
    }
    public static void invitationinfo( OnSuccessAndFaultListener<InvitationBean> onSuccessAndFaultListener){
        Observable<InvitationBean> observable = HttpManager.getInstance().getHttpApi().invitationinfo();
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(onSuccessAndFaultListener));
    }

    public static void jpushreport(HashMap<String, Object> params, OnSuccessAndFaultListener<BaseResponse> onSuccessAndFaultListener) {
        // Unlike setPushSetting, this method does not add the stored push id; the caller's map is
        // sent as-is.
        Observable<BaseResponse> observable = HttpManager.getInstance().getHttpApi().jpushreport(params);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(onSuccessAndFaultListener));
    }

    public static void uploadEvent(HashMap<String, Object> params, OnSuccessAndFaultListener<BaseResponse> onSuccessAndFaultListener) {
        Observable<BaseResponse> observable = HttpManager.getInstance().getHttpApi().uploadEvent(params);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(onSuccessAndFaultListener));
    }

    public static void couponBuy(Context context,int activityId, int type,OnSuccessAndFaultListener<MaxCouponBean> onSuccessAndFaultListener) {
        // Passing the Context with true means the loading dialog shows if the purchase takes
        // longer than two seconds. The dialog shows the fixed text from the three-argument
        // constructor.
        Observable<MaxCouponBean> observable = HttpManager.getInstance().getHttpApi().couponBuy(activityId, type);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(onSuccessAndFaultListener,context,true));
    }
    public static void couponBuy(Context context,int activityId, int type,int card,OnSuccessAndFaultListener<MaxCouponBean> onSuccessAndFaultListener) {
        // Differs from the other overload only by forwarding card to the matching API method. The
        // explicit type argument here is the same as the diamond form.
        Observable<MaxCouponBean> observable = HttpManager.getInstance().getHttpApi().couponBuy(activityId, type,card);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<MaxCouponBean>(onSuccessAndFaultListener,context,true));
    }


    /**
     * 获取优惠券信息
     * @param couponId  优惠券ID
     */
    public static void getCoupon(Context context,int couponId, OnSuccessAndFaultListener<ConslorCoupeBean> onSuccessAndFaultListener) {
        // The coupon id goes straight to the API method; like couponBuy, this request shows the
        // delayed loading dialog.
        Observable<ConslorCoupeBean> observable = HttpManager.getInstance().getHttpApi().getCoupon(couponId);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub<>(onSuccessAndFaultListener,context,true));
    }



}
