/*
 * Shows the membership sales web page in a WebView and connects it to native screens, sharing and
 * payment. On create it requests the VIP plan list, and only that request's success handler
 * fetches the best coupon, so both load in that order; the native buy button and the page's
 * buyMember call need both before they open PayPopupWindow. The page calls native code through a
 * JsInterFaceHelper registered as "jscontrol". toPay and buyMember record a type and a parameter
 * bean, which PaySucess later reads to call the page's named JavaScript callback. Long-pressing an
 * image offers to download it on a worker thread into external storage.
 */
package com.dalrivio.bbbang.ui.user.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.LinktoPackageBean;
import com.dalrivio.bbbang.bean.VipListBean;
import com.dalrivio.bbbang.bean.WebCounslorBean;
import com.dalrivio.bbbang.bean.user.BBUserInfoBean;
import com.dalrivio.bbbang.bean.user.MaxCouponBean;
import com.dalrivio.bbbang.bean.user.WebPsyCholdBean;
import com.dalrivio.bbbang.event.LoginEvent;
import com.dalrivio.bbbang.event.PaySucessEvent;
import com.dalrivio.bbbang.event.ShareSuccessEvent;
import com.dalrivio.bbbang.event.UpdataUserEvent;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.CommonSubscribe;
import com.dalrivio.bbbang.net.subscribe.UserInfoSubscribe;
import com.dalrivio.bbbang.ui.CounselorAddInfoActivity;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.coursepkg.CoursePackageActivity;
import com.dalrivio.bbbang.ui.interfaces.JsInterFaceHelper;
import com.dalrivio.bbbang.ui.interfaces.PayParamsBean;
import com.dalrivio.bbbang.ui.interfaces.ShareParams;
import com.dalrivio.bbbang.ui.interfaces.VipParamsBean;
import com.dalrivio.bbbang.ui.login.LoginTypeActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.AccDetailActivity;
import com.dalrivio.bbbang.ui.main.Acclass.bean.SeniorStudentBean;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.dalrivio.bbbang.ui.main.activity.MwmdActivity;
import com.dalrivio.bbbang.ui.main.bean.MainUserVipBean;
import com.dalrivio.bbbang.ui.main.conslor.activity.ConslorDetailActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultIMActivity;
import com.dalrivio.bbbang.ui.main.conslor.bean.ConsultToCourseBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.LinkToConsultRoomBean;
import com.dalrivio.bbbang.ui.members.MemberLoveShareActivity;
import com.dalrivio.bbbang.ui.members.MembersReadActivity;
import com.dalrivio.bbbang.ui.members.VipPsyActivity;
import com.dalrivio.bbbang.ui.members.bean.ToWxBean;
import com.dalrivio.bbbang.ui.rong.RongPluginSetClall;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.ImageUtils;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.MobelBindingUtil;
import com.dalrivio.bbbang.utils.MobleInfo;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.utils.eventutils.UmengHelper;
import com.dalrivio.bbbang.utils.qiniu.OnSaveFileCallBack;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.utils.sputils.SpHelper;
import com.dalrivio.bbbang.view.PayPopupWindow;
import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class VipWebViewActivity extends BaseActivity {

    /**
     * Read by onProgressChanged, which stops updating the progress views while it is true;
     * changeViewStatus resets it to false before every load.
     */
    private boolean is_error = false;

    ProgressBar progressBar;
    TextView text_progress;
    WebView webView;
    LinearLayout unavaiable_layout;
    /**
     * Null until getVipList succeeds; the buy button and buyMember return early while it is null.
     */
    private VipListBean.DataBean vipBean;
    /**
     * Set by toPay from the page's JSON; its callback field names the JavaScript function
     * PaySucess calls when type is 1.
     */
    private PayParamsBean paramsBean;
    /**
     * Set by buyMember from the page's JSON; its callback is used by PaySucess when type is 2.
     */
    private VipParamsBean vipParamsBean;
    /**
     * Timestamp of the last buyMember call that got through, 0 before the first one; used to drop
     * repeat calls that come within 2000 of it.
     */
    private long clickTime;
    /**
     * 0 at start, 1 after toPay, 2 after buyMember; PaySucess uses it to pick which stored
     * callback to call, and with any other value it calls none.
     */
    private int type;
    TextView tvBuy;
    /**
     * Non-empty, so onReceivedTitle keeps this toolbar title and never shows the page's own title.
     */
    private String mTitle = "彬彬帮会员";
    /**
     * Null until a couponBuy request succeeds, which only happens while logged in.
     */
    private MaxCouponBean.DataBean couponBean;
    /**
     * Holds the last plan in the list whose is_default is 1, or stays null if none is.
     */
    private VipListBean.DataBean.ListBean defaultBean;
    private String source;//入口来源
    private final String SUPPORT_METHOD = "{methodName:[getSupportMethod,getAccountInfo]}";

    /**
     * Does nothing for a null context. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start
     * this screen, and the source string travels as the "source" extra that onCreate reads.
     */
    public static void launch(Context context, String source,int channelSouse) {
        if (context == null) {
            return;
        }
        UmengHelper.event36(source);
        Intent intent = new Intent(context, VipWebViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("source", source);
        intent.putExtra("channelSource",channelSouse);
        context.startActivity(intent);
    }

    /**
     * Same as the three-argument launch with channel source 0.
     */
    public static void launch(Context context, String source) {
        launch(context,source,0);
    }


    //vip
    public void getVipInfo() {
        // Caches the list data on success, then chains getCoupon, so the coupon is always
        // requested after the plan list. A failure leaves vipBean null and the buy actions stay
        // inactive.
        CommonSubscribe.getVipList(new OnSuccessAndFaultListener<VipListBean>() {
            @Override
            public void onSuccess(VipListBean vipListBean) {
                vipBean = vipListBean.getData();
                // The loop does not break, so when several plans are marked default the later one
                // wins; for is_default values [0, 1, 1] defaultBean ends as index 2.
                for (int i = 0; i < vipBean.getList().size(); i++) {
                    if (vipBean.getList().get(i).getIs_default() == 1) {
                        defaultBean = vipBean.getList().get(i);
                    }
                }
                getCoupon();
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }

    public void getCoupon() {
        // While logged out this returns at once and couponBean stays null, so buying does nothing;
        // onLoginSuccess calls this again after login.
        if (!SPManager.isLogin()) return;
        CommonSubscribe.couponBuy(getContext(), 1, 0, new OnSuccessAndFaultListener<MaxCouponBean>() {
            @Override
            public void onSuccess(MaxCouponBean maxCouponBean) {
                couponBean = maxCouponBean.getData();
                if (SPManager.isLogin()) {
                    int isMember = SPManager.getUserInfo().getIsMember();
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }

        });

    }

    /**
     * Reads the share settings from SpHelper rather than from the intent. The share bar gets a
     * click listener only when a share title is stored, and the share link falls back to a default
     * when none is stored.
     */
    private void handleIntent() {
        String h5shareLink = SpHelper.getString("share_h5_link", "https://weixin.example/sale/yearendapp");

        //分享参数
        String share_title = SpHelper.getString("share_title", null);
        String share_desc = SpHelper.getString("share_desc", null);
        String share_cover = SpHelper.getString("share_cover", null);

        if (share_title != null) {
            // A click first logs the share click with the stored title, then opens sharing with
            // the stored title, cover, description and link.
            tvShareBar.setOnClickListener(v -> {

                BBAnalytics.submitEvent(this, AnalyticsEvent.builder()
                        .event("click")
                        .element("h5_vipsalesshare")
                        .addParameter("url", "https://h5.example/wxpay/memberPay?p=bang")
                        .addParameter("sharetitle", share_title + "")
                        .create());

                share(text_progress, 5, 0,
                        share_title,
                        share_cover,
                        share_desc,
                        h5shareLink, getPage(), "",0);
            });

        }

    }


    /**
     * Logs two result events. The second takes the share channel from the text before the first
     * underscore of the transaction: "1_x" gives "1" and is reported as "pyq"; anything else,
     * including a transaction with no underscore, is reported as "wx".
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void shareSuccese(ShareSuccessEvent shareSuccessEvent) {
        String title = SpHelper.getString("share_title", "");
        BBAnalytics.submitEvent(this, AnalyticsEvent.builder()
                .event("result")
                .element("h5_vipsalesshare_suc")
                .addParameter("url", "https://h5.example/wxpay/memberPay?p=bang")
                .addParameter("sharetitle", title)
                .create());

        String transaction = shareSuccessEvent.getBaseResp().transaction;
        String situation = transaction.split("_")[0];
        BBAnalytics.submitEvent(this, AnalyticsEvent.builder()
                .event("result")
                .page("share_dtl")
                .source(getPage())
                .element("share_dtl_suc")
                .addParameter("type", (situation.equals("1") ? "pyq" : "wx"))
                .create());


    }


    /**
     * The layout must be set before handleIntent and the findViewById calls, because they use its
     * views. getVipInfo only starts an asynchronous request, so the views below are ready before
     * its result arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle(mTitle, R.layout.a_vip_webview);
        handleIntent();
        getVipInfo();
        Intent intent = getIntent();
        source = intent.getStringExtra("source");
        tvShareBar.setVisibility(View.VISIBLE);

        tvBuy = findViewById(R.id.tv_vipweb_buy);

        tvBuy.setOnClickListener(v -> {
            // Nothing happens until SPManager.isLoginAndGoLogin passes and both the plan list and
            // the coupon have loaded.
            if (!SPManager.isLoginAndGoLogin(this) || vipBean == null || couponBean == null) {
                return;
            }

            //友盟
            if (SPManager.getUserInfo().getIsMember() == 1) {
                UmengHelper.event37("续费");
            } else {
                UmengHelper.event37("开通");
            }

            BBAnalytics.submitEvent(this,
                    AnalyticsEvent.builder()
                            .event("click")
                            .element("h5_vipsales_pay")
                            .addParameter("url", "https://h5.example/wxpay/memberPay?p=bang")
                            .addParameter("sharetitle", SpHelper.getString("share_title", ""))
                            .create());
            if (vipBean == null) return;
            // Opens the plan picker with the cached plans and coupon list, anchored to the bottom
            // of the window.
            PayPopupWindow payPopupWindow = new PayPopupWindow(this, "member_id",
                    vipBean, couponBean.getList(),getContext().getChannelResource());
            payPopupWindow.showAtLocation(tvBuy, Gravity.BOTTOM, 0, 0);
        });

        webView = findViewById(R.id.bridge_web_view);

        miniPlayBindScroll(webView);

        // Clearing the cache and history before the first load makes the sales page load fresh and
        // leaves no earlier pages for the back key.
        webView.clearCache(true);
        webView.clearHistory();
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        progressBar = findViewById(R.id.progressBar);
        text_progress = findViewById(R.id.text_progress);
        unavaiable_layout = findViewById(R.id.unavaiable_layout);
        // Tapping the offline placeholder retries the load using the current connectivity.
        unavaiable_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeViewStatus(MobleInfo.isNetworkConnected(), "https://h5.example/wxpay/memberPay?p=bang");
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        // The page sees the default user agent with this platform suffix added straight after it.
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + "platform/bbylandroid_4.6.15");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, compatibility mode lets the https page load some http
            // subresources.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // Cancelling rejects the load on any certificate error, so such a page fails
                // instead of showing.
                handler.cancel();
            }
        });

        webView.setWebChromeClient(mWebChromeClient);
        // First load. With no network it shows the placeholder instead.
        changeViewStatus(MobleInfo.isNetworkConnected(), "https://h5.example/wxpay/memberPay?p=bang");
        // Replaces the long-click listener set above, because a View keeps only one. It returns
        // true to consume long-presses on images and false to leave all other long-presses to the
        // WebView.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // For IMAGE_TYPE and SRC_IMAGE_ANCHOR_TYPE results, getExtra returns the image URL
                // that the confirm button downloads.
                final WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                //如果是图片类型或者是带有图片链接的类型
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                        hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    // 弹出保存图片的对话框

                    AlertDialog.Builder builder = new AlertDialog.Builder(VipWebViewActivity.this);
                    builder.setTitle("提示");
                    builder.setMessage("保存图片到本地");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //获取图片的路径：
                            String saveImgUrl = hitTestResult.getExtra();
                            //开启子线程来下载图片，并且保存到本地
                            new Thread(new Runnable() {
                                @Override
                                public void run() {

                                    // url2bitmap does blocking network and file I/O, so it runs on
                                    // this new thread instead of the UI thread.
                                    url2bitmap(saveImgUrl);

                                }
                            }).start();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.create().show();

                    return true;
                }
                return false;
            }
        });
        JsInterFaceHelper jsInterFaceHelper = new JsInterFaceHelper();
        // Exposes the helper to page scripts as window.jscontrol. Bridge methods are called on a
        // WebView background thread, which is why the callbacks that touch the WebView or views go
        // through runOnUiThread.
        webView.addJavascriptInterface(jsInterFaceHelper, "jscontrol");
        jsInterFaceHelper.setInterFaceClice(new JsInterFaceHelper.SkipPageInterFace() {
            @Override
            public void closeCurrPage() {
                finish();
            }

            @Override
            public void linkToPsyList(String psycholParams) {
                // The page's parameters are ignored; only this page key is passed on.
                VipPsyActivity.lunch(getContext(), getPage());

            }

            @Override
            public void linkToLoveShare() {
                MemberLoveShareActivity.launch(getContext(), getPage());
            }

            @Override
            public void linkToPayCourse(String params) {
                MembersReadActivity.launch(getContext(), "vip", 0, "course");
            }

            @Override
            public void linkToVipCourse(String params) {
                // Types 1 and 2 open the same study screen with the type passed along; any other
                // type does nothing.
                SeniorStudentBean seniorStudentBean = new Gson().fromJson(params, SeniorStudentBean.class);
                if (seniorStudentBean.getType() == 1) {
                    MembersReadActivity.launch(getContext(), getPage(), seniorStudentBean.getType(), "study");
                } else if (seniorStudentBean.getType() == 2) {
                    MembersReadActivity.launch(getContext(), getPage(), seniorStudentBean.getType(), "study");
                }
            }

            @Override
            public void seniorStudentWork(String params) {

            }

            @Override
            public void copyWxNumToWx(String params) {
                ToWxBean toWxBean = new Gson().fromJson(params, ToWxBean.class);
                // Type 1 copies the number to the clipboard and opens the app through Lazy.openWx.
                // Any other type saves the QR image and opens the scanner only after the save
                // succeeds; if the save fails it shows a toast.
                if (toWxBean.type == 1) {
                    Lazy.copyText(getContext(), toWxBean.wxNum);
                    Lazy.openWx(getContext());
                } else {
                    ImageUtils.saveBitmapWithGlide(getContext(),
                            toWxBean.wxImg,
                            "vip_qrcode_" + System.currentTimeMillis(),
                            new OnSaveFileCallBack() {
                                @Override
                                public void onSaveSuccess(String localPath) {
                                    Lazy.toWeChatScaner(getContext());
                                }

                                @Override
                                public void onFailure(int errorCode, String errorMsg) {
                                    IToast.show("图片保存失败，请重试");
                                }
                            });

                }
            }

            @Override
            public void linkToSendPost(String params) {
                MwmdActivity.launch(getContext(), "");
            }

            @Override
            public void linkToBuyVip() {
                //打开购买会员页面
                launch(getContext(), getPage());
            }

            @Override
            public void toCourseDetail(String params) {
                // Course, package and channel source all come from the page's JSON.
                ConsultToCourseBean consultToCourseBean = new Gson().fromJson(params, ConsultToCourseBean.class);
                CourseActivity.launch(getContext(),
                        consultToCourseBean.courseId,
                        consultToCourseBean.packageId,
                        consultToCourseBean.channelSource
                );
            }


            // Sends user and device details back to the page, but only if params is a plain
            // JavaScript identifier and the current page is the expected https host. With params
            // "onInfo" it loads javascript:window.HybridFunc.onInfo('{...}'), with the map
            // serialised by Gson inside single quotes.
            @Override
            public void getappinfo(String params) {

                Map<String, Object> info = new HashMap<>();
                info.put("headImgUrl", SPManager.getUserInfo().getAvatar());
                info.put("uid", SPManager.getUid());
                info.put("token", SPManager.getToken());
                info.put("deviceId", SPManager.getServerDeviceId());
                info.put("nickName", SPManager.getUserInfo().getNickname());
                info.put("sex", SPManager.getUserInfo().getGender());
                info.put("cardinfo", SPManager.getUserInfo());
                try {
                    // If the package lookup fails, appVersion is left out of the map and the rest
                    // is still sent.
                    PackageInfo packageInfo = getPackageManager()
                            .getPackageInfo(getPackageName(), 0);
                    String versionName = packageInfo.versionName;
                    info.put("appVersion", versionName);

                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                if (!isJsFunctionName(params)) {
                    return;
                }
                runOnUiThread(() -> {
                    // String.valueOf turns a null URL into "null", which parses without an https
                    // scheme and so fails the check below.
                    Uri pageUri = Uri.parse(String.valueOf(webView.getUrl()));
                    if (!"https".equals(pageUri.getScheme()) || !"h5.example".equals(pageUri.getHost())) {
                        return;
                    }
                    webView.loadUrl("javascript:window.HybridFunc." + params + "('" + new Gson().toJson(info) + "')");

                });
            }

            @Override
            public void toMyCoupon() {
                CouponListActivity.launch(VipWebViewActivity.this, getPage());
            }

            @Override
            public void toLogin() {
                LoginTypeActivity.launch(VipWebViewActivity.this, getPage());
            }

            @Override
            public void toMain() {
                MainActivity.launch("", VipWebViewActivity.this, getPage());
            }

            @Override
            public void toPay(String params) {
                // type is set before the request so that PaySucess later uses paramsBean's
                // callback. Coupons are fetched again here instead of using couponBean, and the
                // popup shows the product name, id and price taken from the page.
                type = 1;
                paramsBean = new Gson().fromJson(params, PayParamsBean.class);
                ILog.d("1111" + new Gson().toJson(paramsBean));
                CommonSubscribe.couponBuy(getContext(), 1, 0, new OnSuccessAndFaultListener<MaxCouponBean>() {
                    @Override
                    public void onSuccess(MaxCouponBean maxCouponBean) {
                        PayPopupWindow addVideoPop = new PayPopupWindow(VipWebViewActivity.this,
                                paramsBean.productName,
                                paramsBean.idName,
                                paramsBean.price,
                                paramsBean.productId, maxCouponBean.getData().getList(), getChannelResource());
                        addVideoPop.showAtLocation(text_progress, Gravity.BOTTOM, 0, 0);
                    }

                    @Override
                    public void onFault(int errorCode, String errorMsg) {

                    }
                });

            }

            @Override
            public void shareToWxCirble(String params) {

            }

            @Override
            public void shareToFriend(String params) {

            }

            @Override
            public void initShar(String params) {
                // params is only logged; the call just makes the share bar visible on the UI
                // thread.
                getContext().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ILog.d("shareparam" + new Gson().toJson(params));
                        if (tvShareBar != null) {
                            tvShareBar.setVisibility(View.VISIBLE);
                        }

                    }
                });

            }

            @Override
            public void seniorStudent() {

            }

            @Override
            public void refresh() {
                // reload touches the WebView, so it is posted to the UI thread.
                runOnUiThread(() -> {
                    webView.reload();
                });
            }

            @Override
            public void Share(String params) {
                // The JSON is parsed on the bridge thread and the share sheet is opened on the UI
                // thread.
                ShareParams shareParams = new Gson().fromJson(params, ShareParams.class);
                ILog.d("hhh" + new Gson().toJson(shareParams));
                runOnUiThread(() -> {
                    share(text_progress, 5, 0,
                            shareParams.title,
                            shareParams.imgUrl,
                            shareParams.desc,
                            shareParams.link,
                            getPage(), "",0);
                });
            }

            @Override
            public void buyMember(String params) {
                // type is set to 2 even when the call is dropped below. Example: first call at t
                // gets through and sets clickTime to t; a call at t+1500 returns; a call at t+2500
                // gets through and resets clickTime, because only calls that get through update
                // it.
                type = 2;

                if (clickTime == 0) {
                    clickTime = TimeUtils.getcurrenttimestamp();
                } else {
                    long currentTimeStamp = TimeUtils.getcurrenttimestamp();
                    if (currentTimeStamp - clickTime < 2000) {
                        return;
                    }
                }
                clickTime = TimeUtils.getcurrenttimestamp();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The popup preselects the page's selectedMemberId. Its last argument is
                        // 999999 when the entry source is "live_ufo" and 0 otherwise.
                        vipParamsBean = new Gson().fromJson(params, VipParamsBean.class);
                        ILog.d("执行购买会员" + new Gson().toJson(params) + "--");
                        if (vipBean == null) return;
                        if (SPManager.isLoginAndGoLogin(getContext())) {
                            if (vipBean == null || couponBean == null) return;

                            PayPopupWindow payPopupWindow = new PayPopupWindow(getContext(), "member_id",
                                    vipBean, couponBean.getList(),
                                    vipParamsBean.selectedMemberId,
                                    getChannelResource(),
                                    source!=null&&source.equals("live_ufo")?999999:0);
                            payPopupWindow.showAtLocation(tvBuy, Gravity.BOTTOM, 0, 0);
                        }
                    }
                });

            }

            @Override
            public void linkToCounselorDetail(String params) {
                // Opens the counselor detail for the id taken from the page's JSON.
                WebCounslorBean webCounslorBean = new Gson().fromJson(params, WebCounslorBean.class);
                ConslorDetailActivity.launch(getContext(), getPage(), webCounslorBean.getCounselorId());
            }

            @Override
            public void linkToPsycholDetail(String params) {
                // Opens the psychology item detail for the id taken from the page's JSON.
                WebPsyCholdBean webPsyCholdBean = new Gson().fromJson(params, WebPsyCholdBean.class);
                AccDetailActivity.lunch(getContext(), getPage(), webPsyCholdBean.getPsycholId());

            }

            @Override
            public void openWechat() {
                Lazy.openWx(getContext());
            }

            @Override
            public void linkToPackageDetail(String params) {
                // Opens the course package with the id and channel source taken from the page's
                // JSON.
                LinktoPackageBean linktoPackageBean = new Gson().fromJson(params, LinktoPackageBean.class);
                CoursePackageActivity.launch(getContext(), linktoPackageBean.packageId, linktoPackageBean.channelSource);

            }

            @Override
            public void linkToConsultRoom(String params) {
                LinkToConsultRoomBean linkToConsultRoomBean = new Gson().fromJson(params, LinkToConsultRoomBean.class);
                // Roles 1, 2 and 4 with isVoiceCalls set register the audio extension plugin;
                // every other case registers the plain plugin. Either way registration happens
                // before the chat screen opens.
                if ((linkToConsultRoomBean.roal == 1 || linkToConsultRoomBean.roal == 2 || linkToConsultRoomBean.roal == 4) && linkToConsultRoomBean.isVoiceCalls) {
                    RongPluginSetClall.registerAudioExtensionPlugin();
                } else {
                    RongPluginSetClall.registerExtensionPlugin();
                }
                MyConsultIMActivity.launch(getContext(), getPage(), linkToConsultRoomBean.roomId, linkToConsultRoomBean.imId);

            }

            @Override
            public void searchStudentWork(String params) {

            }
        });

    }

    /**
     * Acts only on successful payments. It sends {"code":1} to the callback chosen by type, but
     * only if that callback name is a valid identifier; afterwards, whatever the type, it may ask
     * for mobile binding and then shows the success toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PaySucess(PaySucessEvent paySucessEvent) {
        if (paySucessEvent.isSuccese()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("code", 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (type) {
                case 1:
                    if (!isJsFunctionName(this.paramsBean.callback)) {
                        break;
                    }
                    runOnUiThread(() -> {
                        webView.loadUrl("javascript:window.HybridFunc." + this.paramsBean.callback + "('" + new Gson().toJson(jsonObject) + "')");
                    });

                    break;
                case 2:
                    if (!isJsFunctionName(this.vipParamsBean.callback)) {
                        break;
                    }
                    runOnUiThread(() -> {
                        webView.loadUrl("javascript:window.HybridFunc." + this.vipParamsBean.callback + "('" + new Gson().toJson(jsonObject) + "')");
                    });
                    break;
            }
            if (!SPManager.isMobileBinding()) {
                CounselorAddInfoActivity.launch(getContext(), getPage());
            }
            IToast.show("支付成功");
        }

    }

    /**
     * Drives the progress views and the page title for the WebView.
     */
    WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // mTitle is set at construction, so the page title is shown only if mTitle is later
            // emptied.
            if (TextUtils.isEmpty(mTitle)) {
                setTitleText(title);
            }
        }

        /**
         * webview加载进度回调
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (is_error) {
                //如果已报错，那么直接返回不操作进度条
                return;
            }
            text_progress.setText(newProgress + "%");
            // At 100 the progress views are hidden and the WebView is shown; this is the only
            // place that makes the WebView visible again after an offline pass. Below 100 the bars
            // come back if they were hidden, for example on a reload.
            if (newProgress == 100) {
                // 网页加载完成
                progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                text_progress.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            } else {
                // 加载中
                if (progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                    text_progress.setVisibility(View.VISIBLE);
                }
            }

            super.onProgressChanged(view, newProgress);
            view.requestFocus();

        }
    };

    /**
     * Reloads the page and shows the binding dialog, then refreshes membership. The server's user
     * info is saved first; then the copy read back gets isMember and expireTime merged in and is
     * saved again. UpdataUserEvent is posted, and the coupon that getCoupon skipped while logged
     * out is fetched.
     */
    @Override
    public void onLoginSuccess(LoginEvent loginEvent) {
        super.onLoginSuccess(loginEvent);
        webView.reload();
        MobelBindingUtil.showBuindDialog(loginEvent.getType(), getContext(), getContext(), getSource());

        //更改用户信息
        UserInfoSubscribe.getVipInfo(new OnSuccessAndFaultListener<MainUserVipBean>() {
            @Override
            public void onSuccess(MainUserVipBean mainUserVipBean) {
                //跟新缓存保存
                SPManager.saveUserInfo(mainUserVipBean.getData().getUserInfo());
                BBUserInfoBean userInfo = SPManager.getUserInfo();
                userInfo.setIsMember(mainUserVipBean.getData().getIsMember());
                userInfo.setExpireTime(mainUserVipBean.getData().getExpireTime());
                SPManager.saveUserInfo(userInfo);
                EventBus.getDefault().post(new UpdataUserEvent());
                getCoupon();//获取优惠金额
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Blocking download, decode and save; must run off the UI thread, and every toast is posted
     * back to it. A non-HTTP URL fails the cast and lands in the outer catch, which shows a
     * failure toast.
     */
    public void url2bitmap(String path) {
        try {
            URL url = new URL(path);
            URLConnection conn = url.openConnection();
            int fileSize = ((HttpURLConnection) conn).getContentLength();

            conn.connect();
            // 获取流
            InputStream isInputStream = conn.getInputStream();
            Bitmap bitmap;
            try {
                // 长度未知时使用默认缓冲区大小
                BufferedInputStream bis = fileSize > 0
                        ? new BufferedInputStream(isInputStream, fileSize)
                        : new BufferedInputStream(isInputStream);

                bitmap = BitmapFactory.decodeStream(bis);
                bis.close();
            } finally {
                isInputStream.close();
                ((HttpURLConnection) conn).disconnect();
            }

            // If the data cannot be decoded, nothing is saved and no toast is shown.
            if (bitmap != null) {
                File appDir = new File(Environment.getExternalStorageDirectory(), "binbinbang");
                if (!appDir.exists()) {
                    appDir.mkdir();
                }
                // The file is named after the last path segment, so ".../img/a.png" becomes
                // "a.png" in the app folder, although the bytes are always written as JPEG at
                // quality 100.
                String[] arr = path.split("/");
                String fileName = arr[arr.length - 1];
                File file = new File(appDir, fileName);
                try {
                    FileOutputStream outStream = new FileOutputStream(file);
                    try {
                        //图片压缩
                        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream)) {
                            // A false return from compress is turned into an IOException so the
                            // failure toast shows.
                            throw new IOException("compress returned false");
                        }
                        outStream.flush();
                    } finally {
                        outStream.close();
                    }

                    //通知系统图库更新
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The scan broadcast makes the saved file visible to gallery apps.
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                            IToast.show("保存成功");
                        }
                    });

                } catch (IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            IToast.show("保存失败");
                        }
                    });
                    e.printStackTrace();
                }
            }


        } catch (Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    IToast.show("保存失败");
                }
            });
            e.printStackTrace();
        }

    }

    /**
     * Resets the error flag, then loads the URL while online, or shows only the offline
     * placeholder while offline. The WebView is not made visible here; onProgressChanged does that
     * once progress reaches 100.
     */
    public void changeViewStatus(boolean isNetworkConnected, String url) {
        is_error = false;
        ILog.d(url);
        if (isNetworkConnected) {
            progressBar.setVisibility(View.VISIBLE);
            text_progress.setVisibility(View.VISIBLE);
            webView.loadUrl(url);
            unavaiable_layout.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            text_progress.setVisibility(View.GONE);
            webView.setVisibility(View.GONE);
            unavaiable_layout.setVisibility(View.VISIBLE);
        }
    }

    // 设置回退
    // 覆写返回键事件，使其与回退键相对应
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history first and only then falls through to the normal key
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();// 返回前一个页面
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //左上角返回事件
        switch (item.getItemId()) {
            // Up goes back in the page history when possible; otherwise it finishes and still
            // passes the item on to super.
            case android.R.id.home: {
                if (webView.canGoBack()) {
                    webView.goBack();// 返回前一个页面
                    return true;
                }
                finish();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Accepts only identifier-shaped names, so "onPay" passes while null, "", "a.b" or "x();y" are
     * rejected before being inserted into a javascript: URL.
     */
    private static boolean isJsFunctionName(String name) {
        return name != null && name.matches("[A-Za-z_$][A-Za-z0-9_$]*");
    }

    private String getSupportMethod() {
        return "{methodName:[getSupportMethod,getAccountInfo]}";
    }

    /**
     * Page key used as the source in every launch and analytics event from this screen.
     */
    @Override
    public String getPage() {
        return "h5_vipsales";
    }

}
