/*
 * Hosts web pages in a WebView that talks to them through a JavaScript bridge named jscontrol.
 * Page calls arrive through JsInterFaceHelper and are handled here by opening app screens, showing
 * pay and share popups, or storing values in SPManager. Results go back by loading javascript:
 * URLs that call window.HybridFunc.<callback> with a JSON string. Pay and share requests keep
 * their parsed parameters in fields, so the EventBus success handlers that run later can find the
 * page's callback name. Membership and coupon data are fetched when the view is built and again
 * after login. getappinfo hands out user data only while the current page has the same scheme and
 * host as the page recorded by loadUrl.
 */
package com.dalrivio.bbbang.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.dalrivio.bbbang.bean.LinktoPackageBean;
import com.dalrivio.bbbang.bean.VipListBean;
import com.dalrivio.bbbang.bean.WebCounslorBean;
import com.dalrivio.bbbang.bean.user.MaxCouponBean;
import com.dalrivio.bbbang.bean.user.WebPsyCholdBean;
import com.dalrivio.bbbang.event.GoMainEvent;
import com.dalrivio.bbbang.event.LoginEvent;
import com.dalrivio.bbbang.event.PaySucessEvent;
import com.dalrivio.bbbang.event.ShareSuccessEvent;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.CommonSubscribe;
import com.dalrivio.bbbang.ui.SplashActivity;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.coursepkg.CoursePackageActivity;
import com.dalrivio.bbbang.ui.interfaces.JsInterFaceHelper;
import com.dalrivio.bbbang.ui.interfaces.PayParamsBean;
import com.dalrivio.bbbang.ui.interfaces.ShareParams;
import com.dalrivio.bbbang.ui.interfaces.VipParamsBean;
import com.dalrivio.bbbang.ui.login.LoginTypeActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.AccDetailActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.MyPsyClassRankActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.MyPsyWorkSeniorActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.MyPsyWorkSeniorSearchActivity;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyHouDongBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.SeniorStudentBean;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.dalrivio.bbbang.ui.main.activity.MwmdActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.ConslorDetailActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultIMActivity;
import com.dalrivio.bbbang.ui.main.conslor.bean.ConsultToCourseBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.LinkToConsultRoomBean;
import com.dalrivio.bbbang.ui.members.MemberLoveShareActivity;
import com.dalrivio.bbbang.ui.members.MembersReadActivity;
import com.dalrivio.bbbang.ui.members.VipPsyActivity;
import com.dalrivio.bbbang.ui.members.bean.ToWxBean;
import com.dalrivio.bbbang.ui.user.activity.CouponListActivity;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.ImageUtils;
import com.dalrivio.bbbang.utils.ImgDonwloads;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.LiveShareUtil;
import com.dalrivio.bbbang.utils.qiniu.OnSaveFileCallBack;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.google.gson.Gson;
import com.sobot.chat.core.http.OkHttpUtils;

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

public class JsInterFaceWebview extends WebView {
    /**
     * Last share request from the page, set by Share or by a tap on shareView; shareSuccese reads
     * its callback and does nothing while it is null.
     */
    private ShareParams shareParams;
    /**
     * Last pay request from toPay; onPaySuccess uses its callback for every pay type other than
     * member_id.
     */
    private PayParamsBean paramsBean;
    //vip相关参数
    private VipParamsBean vipParamsBean;
    /**
     * Membership list filled by getVipInfo; it stays null until that request succeeds, and
     * buyMember ignores calls while it is null.
     */
    private VipListBean.DataBean vipBean;
    /**
     * Coupons filled by getCoupon; it stays null while logged out or before the reply, and
     * buyMember then passes a null coupon list.
     */
    private MaxCouponBean.DataBean couponBean;
    //调用方要求加载的页面，页内跳转不改它
    private String homeUrl;

    /**
     * Must be set before the page calls initShar, which does nothing without a view to show.
     */
    public void setShareView(View shareView) {
        this.shareView = shareView;
    }

    private View shareView;

    /**
     * Every constructor ends in init, so each instance registers on EventBus and starts its
     * network requests as soon as it is built.
     */
    public JsInterFaceWebview(Context context) {
        super(context);
        init();
    }


    public JsInterFaceWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public JsInterFaceWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The casts mean the view can only be built with a BaseActivity as its context; page is read
     * once here and captured by the bridge handlers below.
     */
    private void init() {
        ILog.d("consultLog333333");
        String page = ((BaseActivity) getContext()).getPage();
        // Registering here, before the view is attached, is why onAttachedToWindow checks
        // isRegistered first, since EventBus throws on a second registration of the same
        // subscriber.
        EventBus.getDefault().register(this);
        // Cache and history are wiped so a new view starts with no earlier pages to go back to.
        clearCache(true);
        clearHistory();
        // Starts the membership and coupon requests; their replies fill vipBean and couponBean
        // later, on their own schedule.
        getNetDate();
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);// 开启 DOM storage API 功能
        // 设置UA
        getSettings().setUserAgentString(getSettings().getUserAgentString() + "platform/bbylandroid_4.6.15");
        if (Build.VERSION.SDK_INT >= 21) {
            // Compatibility mode lets HTTPS pages load some HTTP subresources; the constant exists
            // only from API 21, hence the version check.
            getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();   //证书校验失败时不继续加载
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // URLs containing this substring leave the WebView: an ACTION_VIEW intent hands
                // them to whatever activity handles them, and returning true stops the WebView
                // from loading them.
                if (url.contains("youzan")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    getContext().startActivity(intent);
                    return true;
                }

                // Calling the superclass loadUrl bypasses the override below, so in-page
                // navigation never replaces homeUrl and getappinfo keeps checking against the page
                // the caller asked for.
                JsInterFaceWebview.super.loadUrl(url);
                return true;
            }
        });
        //长按
        setOnLongClickListener(v -> {
            // For both accepted hit types, getExtra holds the image's address.
            final HitTestResult hitTestResult = getHitTestResult();
            //如果不是图片类型或者带有图片链接的类型，不处理
            if (hitTestResult.getType() != HitTestResult.IMAGE_TYPE &&
                    hitTestResult.getType() != HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                return false;
            }
            // 弹出保存图片的对话框
            if (hitTestResult.getExtra().startsWith("http")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("提示");
                builder.setMessage("保存图片到本地");
                builder.setPositiveButton("确认", (dialog, which) -> {
                    //获取图片的路径
                    final String saveImgUrl = hitTestResult.getExtra();
                    // 在子线程中调用url2bitmap()方法，将图片保存到本地
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            ILog.d("JsInterFaceWebview---" + saveImgUrl);
                            url2bitmap(saveImgUrl);
                        }
                    }).start();

                });
                builder.setNegativeButton("取消", (dialog, which) -> {

                });
                builder.create().show();
            }
            return true;
        });


        // The helper is exposed to page scripts as window.jscontrol, and its methods run on the
        // WebView's bridge thread rather than the main thread, which is why handlers that touch
        // views or call loadUrl go through runOnUiThread.
        JsInterFaceHelper helper = new JsInterFaceHelper();
        addJavascriptInterface(helper, "jscontrol");
        helper.setInterFaceClice(new JsInterFaceHelper.SkipPageInterFace() {

            @Override
            public void getappinfo(String callback) {
                ILog.d("load  start");

                // The map is built on the bridge thread; cardinfo carries the whole user-info
                // object, which Gson writes as a nested JSON object.
                Map<String, Object> map = new HashMap<>();
                map.put("headImgUrl", SPManager.getUserInfo().getAvatar());
                map.put("uid", SPManager.getUid());
                map.put("token", SPManager.getToken());
                map.put("deviceId", SPManager.getServerDeviceId());
                map.put("nickName", SPManager.getUserInfo().getNickname());
                map.put("sex", SPManager.getUserInfo().getGender());
                map.put("classId", SPManager.getClassId() + "");
                map.put("appVersion", "4.6.15");
                map.put("cardinfo", SPManager.getUserInfo());


                ((Activity) getContext()).runOnUiThread(() -> {
                    //token、uid等只交给所加载页面的站点，页内跳到别的站点后不给
                    Uri current = Uri.parse(String.valueOf(getUrl())), home = Uri.parse(String.valueOf(homeUrl));
                    // The user data is sent only if the current page has the same scheme and host
                    // as homeUrl. If a link moved the page to another host, nothing is sent.
                    // String.valueOf turns a null URL into the text null, which parses with no
                    // host, so a missing current page never matches a real homeUrl.
                    if (homeUrl == null || !TextUtils.equals(current.getScheme(), home.getScheme()) || !TextUtils.equals(current.getHost(), home.getHost())) return;
                    // The JSON goes to the page as a single-quoted string argument of
                    // window.HybridFunc.<callback>; the pay and share handlers use the same
                    // pattern.
                    loadUrl("javascript:window.HybridFunc." + callback + "('" + new Gson().toJson(map) + "')");
                });
                ILog.d("javascript:window.HybridFunc." + callback);
            }


            /**
             * 查看心理学列表
             * @param params
             */
            @Override
            public void linkToPsyList(String params) {
                VipPsyActivity.lunch(getContext(), page);
            }

            @Override
            public void linkToPayCourse(String params) {
                MembersReadActivity.launch(getContext(), "vip", 0, "psy");
            }

            @Override
            public void toMyCoupon() {
                CouponListActivity.launch(getContext(), page);
            }


            @Override
            public void toLogin() {
                LoginTypeActivity.launch(getContext(), page);
            }

            @Override
            public void toMain() {
                MainActivity.launch("", getContext(), page);
            }

            @Override
            public void toPay(String params) {
                // The parsed request is kept in paramsBean so onPaySuccess can call the page's
                // callback when payment finishes.
                paramsBean = new Gson().fromJson(params, PayParamsBean.class);
                ILog.d("1111" + new Gson().toJson(paramsBean));
                // Coupons are fetched again here instead of using couponBean. On failure onFault
                // is empty, so no popup appears and the page gets no answer.
                CommonSubscribe.couponBuy(getContext(), 1, 0,
                        new OnSuccessAndFaultListener<MaxCouponBean>() {
                            @Override
                            public void onSuccess(MaxCouponBean o) {
                                // The popup gets the coupon list from this reply and the host
                                // activity's channel resource.
                                PayPopupWindow payPopupWindow =
                                        new PayPopupWindow((Activity) getContext(), paramsBean.productName,
                                                paramsBean.idName, paramsBean.price, paramsBean.productId,
                                                o.getData().getList(), ((BaseActivity) getContext()).getChannelResource());
                                payPopupWindow.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
                            }

                            @Override
                            public void onFault(int errCode, String errMsg) {
                            }
                        });

            }

            //初始化分享
            @Override
            public void initShar(final String params) {
                ((Activity) getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ILog.d("shareparam" + new Gson().toJson(params));
                        // Without a shareView nothing happens. The params are parsed only on tap,
                        // so shareParams reflects the most recent tap, and a later initShar call
                        // replaces the click listener.
                        if (shareView != null) {
                            shareView.setVisibility(View.VISIBLE);
                            shareView.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    shareParams = new Gson().fromJson(params, ShareParams.class);
                                    ((Activity) getContext())
                                            .runOnUiThread(() -> ((BaseActivity) getContext()).share(getRootView(),
                                                    5, 0,
                                                    shareParams.title,
                                                    shareParams.imgUrl, shareParams.desc, shareParams.link, page,
                                                    "", 0));
                                }
                            });
                        }
                    }
                });
            }

            @Override
            public void refresh() {
                ((Activity) getContext()).runOnUiThread(() -> {
                    reload();
                });
            }

            @Override
            public void Share(final String params) {
                // Unlike initShar, this parses at once and opens the share sheet directly;
                // shareParams stays set so shareSuccese can answer the page.
                shareParams = new Gson().fromJson(params, ShareParams.class);
                ILog.d("hhh" + new Gson().toJson(shareParams));
                ((Activity) getContext())
                        .runOnUiThread(() -> ((BaseActivity) getContext()).share(getRootView(),
                                5, 0,
                                shareParams.title, shareParams.imgUrl,
                                shareParams.desc, shareParams.link, page, "", 0));

            }


            //购买会员
            @Override
            public void buyMember(final String params) {

                ((Activity) getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Parsed before the vipBean check, so vipParamsBean is replaced even when
                        // no popup is shown.
                        vipParamsBean = new Gson().fromJson(params, VipParamsBean.class);//接受解析 vip购买参数
                        ILog.d("执行购买会员" + new Gson().toJson(params) + "--");
                        // If the membership list has not arrived or its request failed, the call
                        // is ignored without any message.
                        if (vipBean != null) {//如果会员列表正常请求到数据
                            // When isLoginAndGoLogin returns false, no popup is shown for this
                            // call.
                            if (SPManager.isLoginAndGoLogin(getContext())) {
                                // member_id is the same literal that onPaySuccess switches on; the
                                // coupon list is null whenever couponBean has not been loaded.
                                PayPopupWindow popupWindow =
                                        new PayPopupWindow((Activity) getContext(), "member_id", vipBean
                                                , couponBean != null ? couponBean.getList() : null, vipParamsBean.selectedMemberId,
                                                ((BaseActivity) getContext()).getChannelResource(), 0);

                                if (vipBean == null)
                                    return;

                                popupWindow.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
                            }
                        } else {
                            return;
                        }

                    }
                });
            }

            @Override
            public void linkToCounselorDetail(String params) {
                WebCounslorBean webCounslorBean = new Gson().fromJson(params, WebCounslorBean.class);
                ConslorDetailActivity.launch(getContext(), page, webCounslorBean.getCounselorId());
            }

            @Override
            public void linkToPsycholDetail(String params) {
                WebPsyCholdBean webPsyCholdBean = new Gson().fromJson(params, WebPsyCholdBean.class);

                AccDetailActivity.lunch(getContext(), page, webPsyCholdBean.getPsycholId());
            }

            @Override
            public void openWechat() {
                Lazy.openWx(getContext());
            }

            @Override
            public void linkToPackageDetail(String params) {
                LinktoPackageBean linktoPackageBean = new Gson().fromJson(params, LinktoPackageBean.class);
                CoursePackageActivity.launch(getContext(), linktoPackageBean.packageId, linktoPackageBean.channelSource);
            }

            @Override
            public void closeCurrPage() {
                ((BaseActivity) getContext()).finish();
            }

            //跳转优秀学员作品
            @Override
            public void seniorStudent() {
                MyPsyClassRankActivity.lunch(getContext(), "");
            }

            //进入优秀学员作品展示
            @Override
            public void searchStudentWork(String params) {
                SeniorStudentBean seniorStudentBean = new Gson().fromJson(params, SeniorStudentBean.class);
                // The launch passes only an empty string, so these three stored ids are the only
                // data from the page that this path keeps; seniorStudentWork stores the same three
                // fields.
                SPManager.saveTaskId(seniorStudentBean.getTaskId());
                SPManager.saveUserTaskId(seniorStudentBean.getUserTaskId());
                SPManager.saveSeniorUserId(seniorStudentBean.getUserId());
                MyPsyWorkSeniorSearchActivity.lunch(getContext(), "");
            }

            //优秀学员
            @Override
            public void seniorStudentWork(String params) {
                SeniorStudentBean seniorStudentBean = new Gson().fromJson(params, SeniorStudentBean.class);
                SPManager.saveTaskId(seniorStudentBean.getTaskId());
                SPManager.saveUserTaskId(seniorStudentBean.getUserTaskId());
                SPManager.saveSeniorUserId(seniorStudentBean.getUserId());
                MyPsyWorkSeniorActivity.lunch(getContext(), "", seniorStudentBean.getType());
            }

            //跳转课程链接
            @Override
            public void toCourseDetail(String params) {
                ConsultToCourseBean consultToCourseBean = new Gson().fromJson(params, ConsultToCourseBean.class);
                CourseActivity.launch(getContext(), consultToCourseBean.courseId, consultToCourseBean.packageId, consultToCourseBean.channelSource);
            }

            //分享给微信好友
            @Override
            public void shareToFriend(String params) {
                MyHouDongBean myHouDongBean = new Gson().fromJson(params, MyHouDongBean.class);
                // posterImg must be a data URI that contains a comma, and only the text after the
                // first comma is decoded, so data:image/png;base64,<payload> decodes <payload>.
                // Without a comma, index 1 is out of bounds.
                byte[] decode = Base64.decode(myHouDongBean.getPosterImg().split(",")[1], Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                // The decoded bitmap is saved to a file and passed to the share call together with
                // that path. The content text is copied to the clipboard, and a toast tells the
                // user so.
                String filepath = ImgDonwloads.saveBitmap(getContext(), bitmap);
                Lazy.copyText(getContext(), myHouDongBean.getContent());
                IToast.show("分享的学习心得已复制到剪切板");
                LiveShareUtil.shareImageToWx(getContext(), bitmap, false, filepath);
            }


            //分享到朋友圈
            @Override
            public void shareToWxCirble(String params) {
                // Same steps as shareToFriend, but the share flag is true and no toast mentions
                // the clipboard.
                MyHouDongBean myHouDongBean = new Gson().fromJson(params, MyHouDongBean.class);
                byte[] decode = Base64.decode(myHouDongBean.getPosterImg().split(",")[1], Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                String filepath = ImgDonwloads.saveBitmap(getContext(), bitmap);
                Lazy.copyText(getContext(), myHouDongBean.getContent());
                LiveShareUtil.shareImageToWx(getContext(), bitmap, true, filepath);
            }

            //去往会员聊天室
            @Override
            public void linkToConsultRoom(String params) {
                LinkToConsultRoomBean beam = new Gson().fromJson(params, LinkToConsultRoomBean.class);
                // Gson returns null for empty input, and the null check skips that case; finishing
                // the current activity after the launch closes this web page behind the chat
                // screen.
                if (beam != null) {
                    MyConsultIMActivity.launch(getContext(), SplashActivity.getPage(), beam.roomId, beam.imId);
                    ((BaseActivity) getContext()).finish();
                }

            }

            //去爱的奉献页面
            @Override
            public void linkToLoveShare() {
                MemberLoveShareActivity.launch(getContext(), SplashActivity.getPage());
            }

            //去vip视频列表
            @Override
            public void linkToVipCourse(String params) {
                SeniorStudentBean seniorStudentBean = new Gson().fromJson(params, SeniorStudentBean.class);
                // Only types 1 and 2 open the list, and both use the same arguments; any other
                // type does nothing.
                if (seniorStudentBean.getType() == 1) {
                    MembersReadActivity.launch(getContext(), SplashActivity.getPage(), seniorStudentBean.getType(), "study");
                } else if (seniorStudentBean.getType() == 2) {
                    MembersReadActivity.launch(getContext(), SplashActivity.getPage(), seniorStudentBean.getType(), "study");
                }
            }

            @Override
            public void copyWxNumToWx(String params) {
                ToWxBean toWxBean = new Gson().fromJson(params, ToWxBean.class);
                // Type 1 copies the number and calls Lazy.openWx. Any other type first saves the
                // image at wxImg and calls the scanner only after the save succeeds. The timestamp
                // suffix gives each saved file its own name.
                if (toWxBean.type == 1) {
                    Lazy.copyText(getContext(), toWxBean.wxNum);
                    Lazy.openWx(getContext());
                } else {
                    ImageUtils.saveBitmapWithGlide(getContext(), toWxBean.wxImg, "vip_qrcode_" + System.currentTimeMillis()
                            , new OnSaveFileCallBack() {
                                @Override
                                public void onSaveSuccess(String filePath) {
                                    Lazy.toWeChatScaner(getContext());
                                }

                                @Override
                                public void onFailure(int code, String message) {
                                    IToast.show("图片保存失败，请重试");
                                }
                            });
                }
            }

            @Override
            public void linkToSendPost(String params) {
                //去往community
                MwmdActivity.launch(getContext(), "");
            }

            @Override
            public void linkToBuyVip() {
                MainActivity.launch("", getContext(), SplashActivity.getPage());
                // After launching MainActivity, posts a GoMainEvent with the value 6; what it
                // selects is decided by that event's subscribers.
                EventBus.getDefault().post(new GoMainEvent(6));
            }
        });
    }

    /**
     * Both requests start at construction, and getVipInfo calls getCoupon again on success, so a
     * logged-in user triggers two coupon requests.
     */
    private void getNetDate() {
        //刚进来请求vip
        getVipInfo();
        getCoupon();
    }

    /**
     * 下载图片转bitmap
     * @param picUrl 图片地址
     */
    public void url2bitmap(final String picUrl) {
        // Runs on the worker thread started by the long-press dialog and reports the outcome only
        // through toasts on the UI thread. Any exception during download or decoding ends in the
        // outer catch.
        try {
            Bitmap bmp = null;
            //获取图片
            URL url = new URL(picUrl);
            URLConnection conn = url.openConnection();
            // getContentLength returns -1 when the server sends no length, and the default buffer
            // size is then used. A 48000-byte image gets a buffer of exactly that size.
            int length = ((HttpURLConnection) conn).getContentLength();
            conn.connect();
            InputStream is = conn.getInputStream();// 获取输入流
            try {
                BufferedInputStream bis = length > 0 ? new BufferedInputStream(is, length) : new BufferedInputStream(is);//封装一个输入流
                // decodeStream returns null for data it cannot decode; then nothing is saved and
                // no toast is shown.
                bmp = BitmapFactory.decodeStream(bis);
                bis.close();
            } finally {
                is.close();
                ((HttpURLConnection) conn).disconnect();
            }
            if (bmp != null) {
                // Files go to a binbinbang folder at the root of external storage; mkdir creates
                // only that one level.
                String path = Environment.getExternalStorageDirectory().toString();
                final File dir = new File(path, "binbinbang");
                //建立文件夹，若不存在，就创建
                if (!dir.exists()) {
                    dir.mkdir();
                }
                // The file name is the last path segment of the URL, so a URL ending in /a.png is
                // saved as a.png even though the content is JPEG, and an existing file with that
                // name is overwritten.
                final String name[] = picUrl.split("/");
                final File savefile = new File(dir, name[name.length - 1]);
                try {
                    FileOutputStream fos = new FileOutputStream(savefile);
                    try {
                        //压缩保存到本地
                        if (!bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                            throw new IOException("compress returned false");
                        }
                        fos.flush();
                    } finally {
                        fos.close();
                    }
                    //弹出toast，提示图片保存成功
                    OkHttpUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // This broadcast asks the media scanner to index the new file so it
                            // appears in gallery apps.
                            Intent inte = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri uri = Uri.fromFile(new File(savefile.getAbsolutePath()));
                            inte.setData(uri);
                            getContext().sendBroadcast(inte);
                            IToast.show("保存成功");
                        }
                    });
                } catch (IOException e) {
                    OkHttpUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getContext(), "保存失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            OkHttpUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getContext(), "保存失败", Toast.LENGTH_SHORT).show();
                }
            });
            e.printStackTrace();
        }
    }


    //支付成功
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onPaySuccess(PaySucessEvent event) {
        // Failed payments are ignored, so the page is only ever told about success, with code 1.
        if (!event.isSuccese())
            return;
        JSONObject obj = new JSONObject();
        try {
            //标明支付成功
            obj.put("code", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Pay type member_id answers the buyMember callback; any other type answers the toPay
        // callback. If the matching request never happened, its field is null and the handler
        // returns.
        switch (event.getPayType()) {
            case "member_id"://会员支付成功
                if (vipParamsBean == null)
                    return;
                ((Activity) getContext()).runOnUiThread(() ->
                        loadUrl("javascript:window.HybridFunc." + vipParamsBean.callback + "('" + new Gson().toJson(obj) + "')"));
                break;

            default:
                if (paramsBean == null)
                    return;
                ILog.d("payresult" + new Gson().toJson(obj));

                ((Activity) getContext()).runOnUiThread(() ->
                        loadUrl("javascript:window.HybridFunc." + paramsBean.callback + "('" + new Gson().toJson(obj) + "')"));
        }
    }

    //分享成功
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void shareSuccese(ShareSuccessEvent shareSuccessEvent) {
        // Starts as an empty string so the split below works when the event carries no response.
        String transaction = "";
        if (shareSuccessEvent != null && shareSuccessEvent.getBaseResp() != null)
            transaction = shareSuccessEvent.getBaseResp().transaction;
        // A null shareParams means this page never shared, so no callback is sent.
        if (shareParams == null)
            return;
        JSONObject obj = new JSONObject();
        try {
            //标明分享成功
            obj.put("code", 1);
            // The part before the first underscore picks the channel: 1_x gives pyq, and any other
            // value gives wx, including an empty transaction.
            String[] split = transaction.split("_");
            obj.put("shareWhere", split[0].equals("1") ? "pyq" : "wx");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ((Activity) getContext()).runOnUiThread(() ->
                loadUrl("javascript:window.HybridFunc." + shareParams.callback + "('" + new Gson().toJson(obj) + "')"));
    }


    //登录监听
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onLoginSuccess(LoginEvent event) {
        getCoupon();
    }

    /**
     * 获取会员列表信息
     */
    public void getVipInfo() {
        // On success, stores the membership list and refreshes coupons; a failure leaves vipBean
        // unchanged.
        CommonSubscribe.getVipList(new OnSuccessAndFaultListener<VipListBean>() {
            @Override
            public void onSuccess(VipListBean o) {
                vipBean = o.getData();
                getCoupon();
            }

            @Override
            public void onFault(int errCode, String errMsg) {

            }
        });
    }


    @Override
    public void loadUrl(String url) {
        // javascript: calls are skipped so callback invocations never overwrite homeUrl, and a
        // null URL passes through without touching it.
        if (url != null && !url.startsWith("javascript:")) homeUrl = url;
        super.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key steps through the WebView history first; only when there is no history does
        // the key get default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && canGoBack()) {
            goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // init has already registered, so this only re-registers after a detach; the check avoids
        // the exception EventBus throws on double registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering on detach stops events from reaching a view that has left the screen.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    //获取可用优惠券
    public void getCoupon() {
        // Logged-out users get no request, and couponBean keeps its previous value.
        if (!SPManager.isLogin())
            return;
        CommonSubscribe.couponBuy(getContext(), 1, 0,
                new OnSuccessAndFaultListener<MaxCouponBean>() {
                    @Override
                    public void onSuccess(MaxCouponBean o) {
                        // Only a successful reply replaces couponBean; onFault leaves it as it
                        // was.
                        couponBean = o.getData();
                    }

                    @Override
                    public void onFault(int errCode, String errMsg) {

                    }
                });
    }
}
