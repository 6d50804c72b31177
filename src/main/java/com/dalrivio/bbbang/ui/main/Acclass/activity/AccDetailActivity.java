/*
 * Shows the detail page for one course item, fetched by the id that the launching Intent carries.
 * onCreate reads the extras and asks the presenter for the detail. accDetailSuccess then either
 * loads an H5 page URL into the WebView, hiding the native price bar, or renders the returned HTML
 * fragment locally and shows the bar. Coupon data arrives later through getCupe and is kept in
 * pkgCoupon, which both pay popups read. In H5 mode a "jscontrol" bridge lets the page open other
 * screens, start payment and ask for user data. A later PaySucessEvent answers the page through
 * the callback name that toPay stored.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.acclass.AcclassDetailBean;
import com.dalrivio.bbbang.bean.user.MaxCouponBean;
import com.dalrivio.bbbang.event.GoMainEvent;
import com.dalrivio.bbbang.event.LoginEvent;
import com.dalrivio.bbbang.event.PaySucessEvent;
import com.dalrivio.bbbang.ui.CounselorAddInfoActivity;
import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.interfaces.JsInterFaceHelper;
import com.dalrivio.bbbang.ui.interfaces.PayParamsBean;
import com.dalrivio.bbbang.ui.login.LoginTypeActivity;
import com.dalrivio.bbbang.ui.main.Acclass.bean.SeniorStudentBean;
import com.dalrivio.bbbang.ui.main.Acclass.presenter.AccDetailPresenter;
import com.dalrivio.bbbang.ui.main.Acclass.view.AccDetailView;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.dalrivio.bbbang.ui.main.activity.MwmdActivity;
import com.dalrivio.bbbang.ui.main.conslor.bean.ConsultToCourseBean;
import com.dalrivio.bbbang.ui.members.MemberLoveShareActivity;
import com.dalrivio.bbbang.ui.members.MembersReadActivity;
import com.dalrivio.bbbang.ui.members.VipPsyActivity;
import com.dalrivio.bbbang.ui.members.bean.ToWxBean;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.ImageUtils;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.SobotUtils;
import com.dalrivio.bbbang.utils.WebUtils;
import com.dalrivio.bbbang.utils.qiniu.OnSaveFileCallBack;
import com.dalrivio.bbbang.utils.sputils.SPManager;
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

/**
 * 实战班详情
 */
public class AccDetailActivity extends BaseActivity<AccDetailView, AccDetailPresenter> implements AccDetailView {

    @BindView(R.id.webview_acclass)
    WebView webviewAcclass;
    @BindView(R.id.left_button_acclass)
    TextView leftButtonAcclass;
    @BindView(R.id.right_button_acclass)
    TextView rightButtonAcclass;
    @BindView(R.id.price_line)
    LinearLayout priceLine;
    @BindView(R.id.price_yuan)
    TextView priceYuan;
    /**
     * Course id from the "id" extra. It is 0 when the extra is absent, and it is reused to reload
     * the detail after login.
     */
    private int id;
    private WebSettings settings;
    /**
     * Value of the "source" extra. showPayDialog compares it with "live_ufo" to decide whether the
     * "goodId" extra is passed to the popup.
     */
    private String pagesource;
    /**
     * Assigned in accDetailSuccess. onPaySuccess, submitEvent, the click handler, getCupe and
     * isLoadedOrigin all dereference it, so they rely on a detail response having arrived first.
     */
    private AcclassDetailBean acclassDetailBean;
    /**
     * Coupon data delivered by getCupe. While it is null, both pay popups receive a null coupon
     * list.
     */
    private MaxCouponBean.DataBean pkgCoupon;
    /**
     * Parsed from the page's toPay JSON. Its callback field is the name that onPaySuccess later
     * invokes in the page.
     */
    private PayParamsBean paramsBean;
    @BindView(R.id.bottom_price_line)
    LinearLayout bottompriceLine;


    /**
     * Starts the screen without a "goodId" extra, so showPayDialog reads 0 for it.
     */
    public static void lunch(Context context, String pagesource, int id) {
        Intent intent = new Intent(context, AccDetailActivity.class);
        intent.putExtra("source", pagesource);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Same as the other launcher but also carries "goodId". showPayDialog uses that value only
     * when the source is "live_ufo".
     */
    public static void lunch(Context context, String pagesource, int id, int goodId) {
        Intent intent = new Intent(context, AccDetailActivity.class);
        intent.putExtra("source", pagesource);
        intent.putExtra("id", id);
        intent.putExtra("goodId", goodId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle("彬彬帮", R.layout.activity_acc_web_view);
        ButterKnife.bind(this);
        // The presenter is created before the first request so that getAccDetail has a target. Its
        // results come back through accDetailSuccess and getCupe.
        mPresenter = new AccDetailPresenter(this, getContext());
        id = getIntent().getIntExtra("id", 0);
        pagesource = getIntent().getStringExtra("source");
        // The request is made even when the id defaulted to 0.
        mPresenter.getAccDetail(id);
        tvShareBar.setVisibility(View.VISIBLE);
        // The page-view event fires on every creation, whether or not the detail request later
        // succeeds. The id is sent as a string.
        BBAnalytics.submitEvent(getContext(),  AnalyticsEvent.builder()
                .event("show")
                .element("psy_dtl_pageview")
                .addParameter("psy_id",id+"").create());
    }


    private void setWebDetail(String html) {
        // A long press on an image, plain or inside a link, opens a save dialog and consumes the
        // event. Any other target returns false, so the WebView keeps its default handling.
        webviewAcclass.setOnLongClickListener(v -> {
            WebView.HitTestResult result = webviewAcclass.getHitTestResult();
            if (result.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                    result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("保存图片到本地");
                builder.setPositiveButton("确认", (dialog, which) -> {
                    //获取图片的路径
                    String picPath = result.getExtra();
                    // The download runs on a new thread because url2bitmap opens a network
                    // connection. That method posts its own toasts back to the UI thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            url2bitmap(picPath);
                        }
                    }).start();
                });
                builder.setNegativeButton("取消", (dialog, which) -> {
                });
                builder.create().show();
                return true;
            }
            return false;
        });
        // An empty or null fragment leaves the WebView blank, but the long-press listener above is
        // still installed.
        if (!TextUtils.isEmpty(html)) {
            settings = webviewAcclass.getSettings();

            settings.setSupportZoom(true);
            // Text is scaled to 90 percent of its normal size.
            settings.setTextZoom(90);

            final String mimeType = "text/html";
            final String encoding = "UTF-8";
            if (html == null) {
                html = "";
            }
            // The wrapper sets a non-scalable device-width viewport and 5px side padding. The
            // assembled page then passes through WebUtils.getHtmlContent before it is loaded.
            html = WebUtils.getHtmlContent(String.format("<!DOCTYPE html>\n" +
                    "<html>\n" +
                    "<head><meta charset=\"UTF-8\" name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                    "<style type=\"text/css\">body{" +

                    "  padding-left: 5px;" +
                    "       padding-right: 5px;" +
                    "       padding-top: 0px;" +
                    "       padding-bottom: 0px;" +
                    "}</style></head><body>%s</body>\n" +
                    "</html>", html));
            webviewAcclass.loadDataWithBaseURL(null, html, mimeType, encoding, null);
        }

    }

    /**
     * Downloads the image, decodes it, and writes it as JPEG at quality 100 into a "binbinbang"
     * folder on external storage, named after the last URL path segment. For example,
     * ".../img/a.png" is saved as "a.png" but holds JPEG data.
     */
    public void url2bitmap(String url) {

        try {
            URL mURL = new URL(url);
            URLConnection conn = mURL.openConnection();
            // The cast expects an http or https URL. Any other scheme throws ClassCastException,
            // which the outer catch turns into the failure toast.
            int length = ((HttpURLConnection) conn).getContentLength();
            conn.connect();
            InputStream is = conn.getInputStream();
            Bitmap bitmap;
            try {
                // the content length is unknown (-1) for chunked responses
                BufferedInputStream bis = length > 0 ? new BufferedInputStream(is, length) : new BufferedInputStream(is);
                // decodeStream returns null for data that is not an image. In that case nothing is
                // written and no toast is shown.
                bitmap = BitmapFactory.decodeStream(bis);
                bis.close();
            } finally {
                // The stream and the connection are closed even when decoding throws.
                is.close();
                ((HttpURLConnection) conn).disconnect();
            }
            if (bitmap != null) {
                File fileDir = new File(Environment.getExternalStorageDirectory(), "binbinbang");
                if (!fileDir.exists()) {
                    // mkdir creates only the last directory level and its result is unchecked. A
                    // failure shows up as an IOException from the FileOutputStream, which leads to
                    // the failure toast.
                    fileDir.mkdir();
                }
                String[] split = url.split("/");
                String fileName = split[split.length - 1];
                File file = new File(fileDir, fileName);
                try (FileOutputStream outputStream = new FileOutputStream(file)) {
                    // A false result from compress is turned into an exception so that it reaches
                    // the same failure toast as a write error.
                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) {
                        throw new IOException("compress returned false");
                    }
                    outputStream.flush();
                    outputStream.close();
                    // The media-scan broadcast lets the gallery index the new file. It and the
                    // toast run on the UI thread because this method runs on a worker thread.
                    runOnUiThread(() -> {
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                        IToast.show("保存成功");
                    });
                } catch (IOException e) {
                    runOnUiThread(() -> {
                        IToast.show("保存失败");
                    });
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            runOnUiThread(() -> {
                IToast.show("保存失败");
            });

            e.printStackTrace();
        }


    }

    @Override
    public String getPage() {
        // Page name used in analytics events and handed to the screens launched from here.
        return "psy_dtl";
    }

    @Override
    public void accDetailSuccess(AcclassDetailBean acclassDetailBean) {
        // The coupon request is fired first so that getCupe can later replace the buy-button text
        // with the discounted price.
        mPresenter.getPkgCoupon(getContext(), acclassDetailBean.getData().getId());

        tvTitle.setText(acclassDetailBean.getData().getTitle());
        // The listener captures this response. Each reload installs a new listener bound to the
        // newer data.
        tvShareBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitEvent("psy_dtl_sershare");
                share(rightButtonAcclass, 5,
                        acclassDetailBean.getData().getId(),
                        acclassDetailBean.getData().getShare_title(),
                        acclassDetailBean.getData().getShare_cover(),
                        acclassDetailBean.getData().getShare_desc(),
                        acclassDetailBean.getData().getShare_h5_url(),
                        getPage(),
                        "",0);
            }
        });
        this.acclassDetailBean = acclassDetailBean;
        // A non-empty webView URL selects H5 mode. There the page runs its own buying flow through
        // toPay, so the native bottom bar is hidden.
        if (acclassDetailBean.getData().getWebView() != null && !TextUtils.isEmpty(acclassDetailBean.getData().getWebView())) {
            loadH5Url(acclassDetailBean.getData().getWebView());
            bottompriceLine.setVisibility(View.GONE);
        } else {
            setWebDetail(acclassDetailBean.getData().getDetail());
            bottompriceLine.setVisibility(View.VISIBLE);
        }
        // Full-price label. getCupe may overwrite it once coupons arrive.
        leftButtonAcclass.setText("购买 ￥" + this.acclassDetailBean.getData().getPrice());
        // psycholStatus drives the buttons. 0 shows the price line and a consult action, 1 asks
        // for enrollment info, and 2 marks the course as bought, greys the right button and
        // disables buying. Other values leave the layout unchanged.
        switch (acclassDetailBean.getData().getPsycholStatus()) {
            case 0:
                priceLine.setVisibility(View.VISIBLE);
                priceYuan.setVisibility(View.GONE);
                rightButtonAcclass.setText("咨询课程顾问");
                break;
            case 1:
                priceLine.setVisibility(View.GONE);
                rightButtonAcclass.setText("填写入学信息");
                break;
            case 2:
                priceLine.setVisibility(View.GONE);
                rightButtonAcclass.setText("已购买,请耐心等待开课");
                rightButtonAcclass.setBackground(ContextCompat.getDrawable(this, R.drawable.corner0_bg_grey));
                leftButtonAcclass.setEnabled(false);
                break;
            default:
                break;
        }
    }


    /**
     * Sticky subscription, so a LoginEvent posted before this subscriber registers is still
     * delivered. The reload makes the status and buttons reflect the logged-in user.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    @Override
    public void onLoginSuccess(LoginEvent loginEvent) {
        mPresenter.getAccDetail(id);
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onPaySuccess(PaySucessEvent event) {
        // On success, H5 mode answers the page's stored callback with {"code":1}. Native mode
        // opens the enrollment info screen when isMobileBinding is false. Both then open
        // PayResultActivity for this id and close this screen.
        if (event.isSuccese()) {

            if (acclassDetailBean.getData().getWebView() != null && !TextUtils.isEmpty(acclassDetailBean.getData().getWebView())) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("code", 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (acclassDetailBean.getData().getWebView() != null && !TextUtils.isEmpty(acclassDetailBean.getData().getWebView()))
                    runOnUiThread(() -> webviewAcclass.loadUrl(hybridCall(paramsBean.callback, new Gson().toJson(jsonObject))));
            } else {
                if (!SPManager.isMobileBinding())
                    CounselorAddInfoActivity.launch(AccDetailActivity.this, getPage(), "2", acclassDetailBean.getData().getId());
            }
            PayResultActivity.lunch(getContext(), getPage(),
                    acclassDetailBean.getData().getId(),
                    "2");
            finish();
        }
    }


    /**
     * Builds a javascript: URL that calls window.HybridFunc[callback](payload). Both values are
     * JSON-quoted so that quotes or backslashes cannot end the string literals. For callback cb
     * and payload {"code":1}, the script is window.HybridFunc["cb"]("{\"code\":1}").
     */
    private static String hybridCall(String callback, String payload) {
        String script = "window.HybridFunc[" + JSONObject.quote(callback) + "](" + JSONObject.quote(payload) + ")";
        // Percent signs are escaped because loadUrl URL-decodes javascript: URLs. A literal % in
        // the payload therefore reaches the script unchanged.
        return "javascript:" + script.replace("%", "%25");
    }

    /**
     * Returns true only when the WebView's current URL has the same scheme and host as the
     * detail's webView URL; ports and paths are not compared. A null current URL gives false, and
     * the same host over http while the configured URL uses https also gives false.
     */
    private boolean isLoadedOrigin() {
        String current = webviewAcclass.getUrl();
        if (current == null) return false;
        Uri page = Uri.parse(current);
        Uri home = Uri.parse(acclassDetailBean.getData().getWebView());
        return TextUtils.equals(page.getScheme(), home.getScheme()) && TextUtils.equals(page.getHost(), home.getHost());
    }

    @SuppressLint("JavascriptInterface")
    private void loadH5Url(String url) {
        // The bridge is added before loadUrl because an injected interface becomes visible to
        // pages only from the next load onward.
        initWebListen();

        webviewAcclass.getSettings().setJavaScriptEnabled(true);
        webviewAcclass.getSettings().setUserAgentString(webviewAcclass.getSettings().getUserAgentString() + "platform/bbylandroid_4.6.15");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http sub-resources, such as images.
            // The version check exists because the setting only exists from Lollipop.
            webviewAcclass.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webviewAcclass.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // refuse pages with invalid certificates
                handler.cancel();
            }
        });
        webviewAcclass.getSettings().setAllowFileAccess(true);
        webviewAcclass.getSettings().setBuiltInZoomControls(true);
        // Navigation and certificate errors are handled by the client set above. Any SSL error
        // cancels the load rather than showing the page.
        webviewAcclass.loadUrl(url);

    }

    /**
     * Exposes a JsInterFaceHelper to the page as "jscontrol" and routes its callbacks to native
     * screens, the pay popup and the user-data reply.
     */
    private void initWebListen() {
        JsInterFaceHelper jsInterFaceHelper = new JsInterFaceHelper();
        webviewAcclass.addJavascriptInterface(jsInterFaceHelper, "jscontrol");
        jsInterFaceHelper.setInterFaceClice(new JsInterFaceHelper.SkipPageInterFace() {
            @Override
            public void Share(String json) {

            }

            @Override
            public void initShar(String json) {

            }

            @Override
            public void refresh() {

            }

            @Override
            public void shareToWxCirble(String json) {

            }

            @Override
            public void shareToFriend(String json) {

            }

            @Override
            public void linkToBuyVip() {
                // Opens the main screen, then posts GoMainEvent with 6 for whichever subscribers
                // handle that event.
                MainActivity.launch("", AccDetailActivity.this.getContext(), getSource());

                EventBus.getDefault().post(new GoMainEvent(6));
            }

            @Override
            public void closeCurrPage() {
                finish();
            }

            @Override
            public void toMyCoupon() {

            }

            @Override
            public void linkToPsycholDetail(String json) {

            }

            @Override
            public void linkToPackageDetail(String json) {

            }

            @Override
            public void linkToConsultRoom(String json) {

            }

            @Override
            public void linkToPsyList(String json) {
                VipPsyActivity.lunch(AccDetailActivity.this.getContext(), getPage());
            }

            @Override
            public void linkToCounselorDetail(String json) {

            }

            @Override
            public void linkToLoveShare() {
                MemberLoveShareActivity.launch(AccDetailActivity.this.getContext(), AccDetailActivity.this.getPage());
            }

            @Override
            public void linkToPayCourse(String json) {
                MembersReadActivity.launch(AccDetailActivity.this.getContext(), "vip", 0, "course");

            }

            @Override
            public void linkToVipCourse(String json) {
                // Types 1 and 2 open the same screen and pass the type along. Any other type does
                // nothing.
                SeniorStudentBean bean = new Gson().fromJson(json, SeniorStudentBean.class);
                if (bean.getType() == 1) {
                    MembersReadActivity.launch(AccDetailActivity.this.getContext(), getPage(), bean.getType(), "study");
                } else if (bean.getType() == 2) {
                    MembersReadActivity.launch(AccDetailActivity.this.getContext(), getPage(), bean.getType(), "study");
                }
            }

            @Override
            public void copyWxNumToWx(String json) {
                // Type 1 copies the number and calls Lazy.openWx. Any other type saves the QR
                // image under a timestamped name, then calls Lazy.toWeChatScaner on success or
                // shows a retry toast on failure.
                ToWxBean toWxBean = new Gson().fromJson(json, ToWxBean.class);
                if (toWxBean.type == 1) {
                    Lazy.copyText(AccDetailActivity.this.getContext(), toWxBean.wxNum);
                    Lazy.openWx(getContext());
                } else {
                    ImageUtils.saveBitmapWithGlide(getContext(), toWxBean.wxImg, "vip_qrcode_" + System.currentTimeMillis(), new OnSaveFileCallBack() {
                        @Override
                        public void onSaveSuccess(String localPath) {
                            Lazy.toWeChatScaner(getContext());
                        }

                        @Override
                        public void onFailure(int errorCode, String msg) {
                            IToast.show("图片保存失败，请重试");
                        }
                    });
                }
            }

            @Override
            public void seniorStudent() {

            }

            @Override
            public void seniorStudentWork(String json) {

            }

            @Override
            public void searchStudentWork(String json) {

            }

            @Override
            public void linkToSendPost(String json) {
                MwmdActivity.launch(AccDetailActivity.this.getContext(), "");
            }

            @Override
            public void buyMember(String json) {

            }

            @Override
            public void toMain() {

            }

            @Override
            public void toLogin() {
                LoginTypeActivity.launch(AccDetailActivity.this.getContext(), getPage());
            }

            @Override
            public void toCourseDetail(String json) {
                // The page's JSON supplies the course id, package id and channel source passed to
                // CourseActivity.
                ConsultToCourseBean consultToCourseBean = new Gson().fromJson(json, ConsultToCourseBean.class);
                CourseActivity.launch(AccDetailActivity.this.getContext(), consultToCourseBean.courseId, consultToCourseBean.packageId,
                        consultToCourseBean.channelSource);
            }

            @Override
            public void toPay(String json) {
                // Bridge callbacks may arrive off the UI thread, so the popup is built on it.
                // paramsBean is kept so that onPaySuccess can answer the page's callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        paramsBean = new Gson().fromJson(json, PayParamsBean.class);
                        ILog.d("1111" + new Gson().toJson(paramsBean));
                        // The popup gets the coupon list that getCupe stored for this course, or
                        // null when none has arrived.
                        PayPopupWindow payPopupWindow = new PayPopupWindow(getContext(),
                                paramsBean.productName, paramsBean.idName,
                                paramsBean.price, paramsBean.productId,
                                pkgCoupon == null ? null : pkgCoupon.getList(), 0);
                        payPopupWindow.showAtLocation(leftButtonAcclass, Gravity.BOTTOM, 0, 0);
                    }
                });
            }

            @Override
            public void getappinfo(String json) {
                // Gathers avatar, uid, token, device id, nickname, gender, the whole user-info
                // object and the app version into one JSON object for the page.
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("headImgUrl", SPManager.getUserInfo().getAvatar());
                map.put("uid", SPManager.getUid());
                map.put("token", SPManager.getToken());
                map.put("deviceId", SPManager.getServerDeviceId());
                map.put("nickName", SPManager.getUserInfo().getNickname());
                map.put("sex", SPManager.getUserInfo().getGender());
                map.put("cardinfo", SPManager.getUserInfo());
                try {
                    // A lookup failure only leaves out appVersion; the rest of the map is still
                    // sent.
                    PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                    map.put("appVersion", packageInfo.versionName);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // The login token, uid and device id go only to a page on the origin of the loaded URL.
                runOnUiThread(() -> {
                    // The check runs on the UI thread because WebView.getUrl must be called there.
                    // If the page has navigated to another host, nothing is sent.
                    if (isLoadedOrigin()) {
                        // Here the json argument itself serves as the callback name.
                        webviewAcclass.loadUrl(hybridCall(json, new Gson().toJson(map)));
                    }
                });
            }

            @Override
            public void openWechat() {

            }
        });
    }

    @Override
    public void getCupe(MaxCouponBean.DataBean data) {
        // Stores the data, then, when the list has at least one entry, shows the price minus the
        // first entry's amount and strikes through the original price. For example, price 199 and
        // amount 50 shows 149.0, since a double is concatenated.
        this.pkgCoupon = data;
        if (data != null) {
            // An empty list still keeps pkgCoupon, but the full-price label from accDetailSuccess
            // stays unchanged.
            if (data.getList().size() > 0) {
                double amount = acclassDetailBean.getData().getPrice();
                double price = data.getList().get(0).getAmount().doubleValue();
                leftButtonAcclass.setText("劵后￥" + (amount - price));
                priceYuan.setVisibility(View.VISIBLE);
                priceYuan.setText("￥" + acclassDetailBean.getData().getPrice());
                priceYuan.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }

        }

    }

    private void submitEvent(String element) {
        // Click event tagged with the course id as "psyid". Callers need the detail to be loaded
        // already.
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element(element)
                .addParameter("psyid", acclassDetailBean.getData().getId() + "").create());
    }

    @OnClick({R.id.left_button_acclass, R.id.right_button_acclass})
    public void onViewClicked(View view) {
        // The left button buys after the login check. The right button acts on psycholStatus: 0
        // logs two events and opens the customer-service chat, 1 opens the enrollment form for
        // this id, and 2 and any other value do nothing.
        switch (view.getId()) {
            case R.id.left_button_acclass:
                // Only a true result from SPManager.isLoginAndGoLogin leads to the event and the
                // pay popup.
                if (SPManager.isLoginAndGoLogin(getContext())) {
                    submitEvent("psy_dtl_pay");
                    showPayDialog(acclassDetailBean.getData().getPrice(),
                            acclassDetailBean.getData().getId());
                }
                break;
            case R.id.right_button_acclass:
                switch (acclassDetailBean.getData().getPsycholStatus()) {
                    case 0:
                        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click")
                                .element("psy_dtl_ser").addParameter("user_channel", "2")
                                .addParameter("psyid", acclassDetailBean.getData().getId() + "").create());
                        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click")
                                .element("global_zixun")
                                .addParameter("user_channel", "2")
                                .page("global").create());
                        SobotUtils.launchSobot(getContext(),SobotUtils.SobotLocation.PRIVATE_TEACHER);
                        break;
                    case 1:
                        submitEvent("psy_write");
                        WebViewActivity.launch(getContext(), "https://h5web.example/bang/formData?type=psychol&id="
                                + acclassDetailBean.getData().getId(), getPage(), "");
                        break;
                    default:
                        break;
                }

                break;
            default:
                break;
        }
    }

    /**
     * Opens the native pay popup for this course with the stored coupon list and channel. The last
     * argument is the "goodId" extra only when the source is "live_ufo", and 0 otherwise.
     */
    private void showPayDialog(double pricceId, int produceId) {
        PayPopupWindow payPopupWindow = new PayPopupWindow(this,
                "心理顾问实战班", "psychol_id",
                pricceId, produceId, pkgCoupon == null ? null : pkgCoupon.getList(), getChannelResource(), ("live_ufo".equals(pagesource) ? getIntent().getIntExtra("goodId", 0) : 0)
        );
        payPopupWindow.showAtLocation(leftButtonAcclass, Gravity.BOTTOM, 0, 0);
    }
}
