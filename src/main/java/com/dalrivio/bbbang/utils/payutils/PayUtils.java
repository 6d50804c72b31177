/*
 * Starts payments for a product through Alipay, WeChat, the in-app coin balance or a zero-amount
 * order, and reports each outcome by posting PaySucessEvent or PayFailedEvent on the EventBus.
 * moneyPay asks the server for charge data through CommonSubscribe.getPayInfo and hands it to
 * aliPay or weixinPay. ZeroPay and coinPay treat a successful server reply as a paid order. The
 * static fields type, source and orderId are shared across calls and read later by weixinPay and
 * NoLeakHandler, so a second payment started before the first completes overwrites them.
 */
package com.dalrivio.bbbang.utils.payutils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.alipay.sdk.app.PayTask;
import com.dalrivio.bbbang.app.BBBApplication;
import com.dalrivio.bbbang.bean.CoinPayBean;
import com.dalrivio.bbbang.bean.PayCallBackBean;
import com.dalrivio.bbbang.event.PayFailedEvent;
import com.dalrivio.bbbang.event.PaySucessEvent;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.CommonSubscribe;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PayUtils {
    private static final int SDK_PAY_FLAG = 1;
    public static final String ALI_PAY = "ali";
    public static final String WX_PAY = "wx";
    public static final String COIN_PAY = "coin";
    public static final String PAYTYPE_COURSE = "course_id";
    public static final String PAYTYPE_VIP = "member_id";
    public static final String PAYTYPE_TEST = "test_id";
    public static final String PAYTYPE_UFO = "ufo_id";
    public static final String PAYTYPE_COIN = "coin_product_id";
    public static final String PAYTYPE_LIVE = "live_id";
    public static final String PAYTYPE_PSYCHOL = "psychol_id";
    public static final String PAYTYPE_COUNSELOR = "counselor_id";
    public static final String PAYTYPE_PACKAGE = "course_package_id";
    /**
     * Product-type key from the latest moneyPay call; it is read when building the WeChat extData
     * and the Alipay result event.
     */
    private static String type;
    /**
     * Page name of the calling BaseActivity; it stays unchanged when the caller is not a
     * BaseActivity and is copied into every success event.
     */
    private static String source;
    /**
     * Alipay out_trade_no of the last moneyPay order; it starts empty, and ZeroPay reports
     * whatever value is held here.
     */
    private static String orderId = "";
    public static final int PAY_SOURCE_COURSE_LIST = 19;
    /**
     * 推送消息进入
     */
    public static final int PAY_SOURCE_PUSH = 20;

    /**
     * 现金支付接口
     *
     * @param mActivity
     * @param payType           支付商品类别
     * @param productId         支付商品id
     * @param user_coupon_id
     * @param channelResource   支付来源
     * @param ufoId
     */
    public static void moneyPay(final AppCompatActivity mActivity, final String channel, final String payType, final int productId, final int user_coupon_id, final int channelResource, final int ufoId) {
        // Stored before the request so that weixinPay and the Alipay handler can still read it
        // after the callbacks return.
        type = payType;
        if (mActivity instanceof BaseActivity) {
            source = ((BaseActivity) mActivity).getPage();
        }
        final HashMap<String, Object> map = new HashMap<>();
        map.put("channel", channel);
        map.put("user_coupon_id", user_coupon_id);
        // A channelResource of 0 falls back to 19, the same value as PAY_SOURCE_COURSE_LIST; any
        // other value is sent unchanged.
        map.put("channel_resource", channelResource == 0 ? 19 : channelResource);
        if (ufoId > 0) {
            map.put("ufo_id", ufoId);
        }
        // The product id is sent under the payType key itself; for example, PAYTYPE_VIP with
        // productId 5 gives the entry member_id=5.
        map.put(payType, productId);
        CommonSubscribe.getPayInfo(map, new OnSuccessAndFaultListener<PayCallBackBean>() {
            @Override
            public void onSuccess(PayCallBackBean bean) {
                try {
                    // Only ali and wx start a payment; any other channel, such as coin, returns
                    // without posting an event.
                    switch (channel) {
                        case PayUtils.ALI_PAY:
                            PayUtils.aliPay(bean.getData().getCharge(), mActivity, productId, user_coupon_id);
                            // aliPay returns as soon as its worker thread starts, so orderId is
                            // set here while the Alipay flow is still open, and NoLeakHandler
                            // reads it when the result arrives.
                            orderId = bean.getData().getCharge().getData().getOut_trade_no();
                            break;

                        case PayUtils.WX_PAY:
                            PayUtils.weixinPay(bean.getData(),  mActivity, productId, user_coupon_id, source);
                            break;

                        default:
                            break;
                    }
                } catch (Exception e) {
                    EventBus.getDefault().post(new PayFailedEvent());
                    IToast.show("请求失败，请稍后重试");
                }
            }

            @Override
            public void onFault(int errCode, String errMsg) {
                EventBus.getDefault().post(new PayFailedEvent());
                IToast.show(errMsg);
            }
        });

    }

    /**
     * Sends the same request as moneyPay but never opens a payment SDK; a successful server reply
     * alone is reported as a paid order on the balance channel.
     */
    public static void ZeroPay(final AppCompatActivity activity, final String channel, final String payType, final int productId, final int user_coupon_id, final int channelResource, final int ufoId) {
        if (activity instanceof BaseActivity) {
            source = ((BaseActivity) activity).getPage();
        }
        final HashMap<String, Object> map = new HashMap<>();
        map.put("channel", channel);
        map.put("user_coupon_id", user_coupon_id);
        map.put("channel_resource", channelResource == 0 ? 19 : channelResource);
        if (ufoId > 0) {
            map.put("ufo_id", ufoId);
        }
        map.put(payType, productId);
        CommonSubscribe.getPayInfo(map, new OnSuccessAndFaultListener<PayCallBackBean>() {
            @Override
            public void onSuccess(PayCallBackBean bean) {
                PaySucessEvent paySucessEvent = new PaySucessEvent();
                paySucessEvent.setPayType(payType);
                paySucessEvent.setChannel("balance");
                paySucessEvent.setSource(source);
                // This is the orderId stored by moneyPay's Alipay branch, so it may be empty or
                // belong to an earlier order.
                paySucessEvent.setOrder_id(orderId);
                paySucessEvent.setSuccese(true);
                EventBus.getDefault().post(paySucessEvent);
            }

            @Override
            public void onFault(int errCode, String errMsg) {
                EventBus.getDefault().post(new PayFailedEvent());
                IToast.show("请求失败，请稍后重试");
            }
        });

    }

    /**
     * 虚拟币支付接口
     * @param payType
     * @param productId
     * @param user_coupon_id
     * @param channelResource
     */
    public static void coinPay(final String payType, final int productId, final int user_coupon_id, final int channelResource, final int ufoId) {
        // A coin payment is settled by the server in one request, so there is no channel entry and
        // no SDK step; the returned pay serial becomes the event's order id.
        final HashMap<String, Object> map = new HashMap<>();
        map.put(payType, productId);
        map.put("user_coupon_id", user_coupon_id);
        map.put("channel_resource", channelResource == 0 ? 19: channelResource);
        if (ufoId > 0) {
            map.put("ufo_id", ufoId);
        }
        CommonSubscribe.coinPay(map, new OnSuccessAndFaultListener<CoinPayBean>() {
            @Override
            public void onSuccess(CoinPayBean bean) {
                PaySucessEvent paySucessEvent = new PaySucessEvent();
                paySucessEvent.setPayType(payType);
                paySucessEvent.setChannel("balance");
                // source is not refreshed here; it still holds the page from the last moneyPay or
                // ZeroPay call.
                paySucessEvent.setSource(source);
                paySucessEvent.setOrder_id(bean.getData().getPaySn());
                paySucessEvent.setSuccese(true);
                EventBus.getDefault().post(paySucessEvent);
            }

            @Override
            public void onFault(int errCode, String errMsg) {
                EventBus.getDefault().post(new PayFailedEvent());
                IToast.show(errMsg);
            }
        });

    }

    /**
     * 微信支付接口
     *
     * @param data           支付参数
     * @param context        mContext
     * @param course_id      商品ID
     * @param user_coupon_id 优惠券ID
     */
    public static void weixinPay(PayCallBackBean.DataBean data, Context context, int course_id, int user_coupon_id, String source) {
        // Copies the server-signed WeChat fields into the PayReq one to one; no payment result is
        // handled in this class.
        PayReq req = new PayReq();
        req.appId = data.getCharge().getAppid();
        req.partnerId = data.getCharge().getPartnerid();
        req.prepayId = data.getCharge().getPrepayid();
        req.nonceStr = data.getCharge().getNoncestr();
        req.timeStamp = data.getCharge().getTimestamp();
        req.packageValue = data.getCharge().getPackageX();
        req.sign = data.getCharge().getPaySign();
        ILog.d(type + "_" + course_id + "_" + user_coupon_id);
        // Fields are joined with plus signs; for example, type course_id, course 12, coupon 0,
        // source home and trade number T1 give course_id+12+0+home+T1.
        req.extData = type + "+" + course_id + "+" + user_coupon_id + "+" + source + "+"+data.getCharge().getOut_trade_no();
        // The request goes through the shared WeChat API object held by BBBApplication, and the
        // call returns without waiting for the payment.
        BBBApplication.mAPI.sendReq(req);
    }

    /**
     * 支付宝支付
     *
     * @param aliBean        支付参数
     * @param mActivity
     * @param course_id      商品ID
     * @param user_coupon_id 优惠券ID
     */
    public static void aliPay(final PayCallBackBean.DataBean.ChargeBean aliBean, final AppCompatActivity mActivity, final int course_id, final int user_coupon_id) {
        // The handler is bound to the calling thread's Looper, so the result is handled there
        // rather than on the worker thread.
        final NoLeakHandler mHandler = new NoLeakHandler(mActivity);
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(mActivity);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(aliBean.getData().getPay_info(), true);

                // arg1 and arg2 carry the product and coupon ids; the handler uses arg1 only for
                // logging.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.arg1 = course_id;
                msg.arg2 = user_coupon_id;
                ILog.e(result + "");
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Holds the activity weakly so that a pending payment result does not keep a finished activity
     * in memory.
     */
    static class NoLeakHandler extends Handler {
        //使用弱引用
        WeakReference<AppCompatActivity> mActivity;

        public NoLeakHandler(AppCompatActivity activity) {
            mActivity = new WeakReference<AppCompatActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            AppCompatActivity theActivity = mActivity.get();
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Wraps the raw SDK result map so its resultStatus can be read.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    PaySucessEvent paySucessEvent = new PaySucessEvent();
                    paySucessEvent.setPayType(type);
                    paySucessEvent.setChannel("zfb");
                    paySucessEvent.setSource(source);
                    paySucessEvent.setOrder_id(orderId);
                    ILog.d("zhifubao  " + type + "---" + msg.arg1);
                    // Any other status, including null, still posts a PaySucessEvent, with success
                    // set to false, rather than a PayFailedEvent.
                    if (TextUtils.equals(resultInfo, "9000")) {
                        paySucessEvent.setSuccese(true);
                    } else {
                        paySucessEvent.setSuccese(false);
                    }
                    EventBus.getDefault().post(paySucessEvent);
                    ILog.test("oderid" + new Gson().toJson(paySucessEvent) + "---");
                    break;
                }
                default:
                    break;
            }
        }
    }


}
