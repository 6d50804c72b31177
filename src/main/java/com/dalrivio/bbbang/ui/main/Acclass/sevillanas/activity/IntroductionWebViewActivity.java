/*
 * Displays a web address in a JsInterFaceWebview, with a title bar, sharing and analytics around
 * it. The static launch methods pack the address, title, page code and share texts into intent
 * extras. onCreate reads them through handleIntent and then calls changeViewStatus, which either
 * shows the unavailable layout or starts getType. getType fetches the address off the main thread
 * and, based on the content type, either loads it normally or wraps an image in inline HTML;
 * failures fall back to the unavailable layout. The psy_v2 page code adds screenshot detection,
 * and EventBus handlers react to share, payment and login events.
 */
package com.dalrivio.bbbang.ui.main.Acclass.sevillanas.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.event.LoginEvent;
import com.dalrivio.bbbang.event.PaySucessEvent;
import com.dalrivio.bbbang.event.ShareSuccessEvent;
import com.dalrivio.bbbang.ui.CounselorAddInfoActivity;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.MyPsyCreenshotActivity;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.MobleInfo;
import com.dalrivio.bbbang.utils.ScreenShotUtils;
import com.dalrivio.bbbang.utils.WebUtils;
import com.dalrivio.bbbang.utils.dialog.CousresCreenshotsDialog;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.JsInterFaceWebview;
import com.bumptech.glide.Glide;

import java.io.IOException;
import java.net.URL;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 展示一个网页
// 请输入标题，和地址，或 source来源,为了统计
public class IntroductionWebViewActivity extends BaseActivity {
    JsInterFaceWebview webView;
    TextView text_progress;
    LinearLayout unavaiable_layout;
    ProgressBar progressBar;

    private boolean is_error = false;

    private String mTitle = "";


    private String share_title;

    private String share_desc;
    private String share_img;


    private AlertDialog alert = null;

    private AlertDialog.Builder builder = null;

    /**
     * Address from the url extra. It is reused for retries from the unavailable layout and as an
     * analytics parameter.
     */
    String loadUrl;

    /**
     * Set on the first onStop and never cleared in this class, so every later onResume may reload
     * the page.
     */
    private boolean isrefresh = false;
    private CousresCreenshotsDialog cousresCreenshotsDialog;
    private ScreenShotUtils screenShotUtils;
    /**
     * Page code of this instance, read from the intent.
     */
    private String psy_page;

    //没有page_code 的 source_code 传空字符
    public static void launch(Context context, String url, String source, String title) {
        // Passes an empty page code and channel source 0. With page "", onResume's
        // TextUtils.isEmpty check is true, so the page reloads whenever the user returns.
        launch(context, url, source, title, null, null, null, 0, "");
    }


    public static void launch(Context context, String url, String source, String title, String page) {
        launch(context, url, source, title, null, null, null, 0, page);
    }


    public static void launch(Context context, String url, String source, String title, String share_desc, String share_img, String share_title, int channelSource, String page) {
        // Launching silently does nothing when context is null or url is empty, so callers get no
        // error for a missing address.
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, IntroductionWebViewActivity.class);
        // NEW_TASK lets callers start this activity from a non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("page", page);
        intent.putExtra("channelSource", channelSource);
        intent.putExtra("source", source);
        intent.putExtra("share_desc", share_desc);
        intent.putExtra("share_img", share_img);
        intent.putExtra("share_title", share_title);
        context.startActivity(intent);
    }


    private void handleIntent() {
        loadUrl = getIntent().getStringExtra("url");
        mTitle = getIntent().getStringExtra("title");
        share_title = getIntent().getStringExtra("share_title");
        share_desc = getIntent().getStringExtra("share_desc");
        share_img = getIntent().getStringExtra("share_img");
        psy_page = getIntent().getStringExtra("page");
        // The share button only gets a click handler when an address and a non-empty share title
        // were both passed; otherwise this method leaves the button untouched.
        if (null != loadUrl && !TextUtils.isEmpty(share_title)) {
            tvShareBar.setOnClickListener((View v) -> {
                BBAnalytics.submitEvent(this, AnalyticsEvent
                        .builder()
                        .event("click")
                        .element("h5_dtl_share")
                        .addParameter("url", loadUrl)
                        .addParameter("sharetitle", share_title)
                        .create());

                share(text_progress, 5, 0, share_title, share_img, share_desc, loadUrl, getPage(),"",0);
            });
        }
        // Screenshot detection is enabled only for the psy_v2 page code. For every other code,
        // screenShotUtils stays null and the onStop and onRestart hooks skip it.
        if ("psy_v2".equals(psy_page)) {
            initScreenShot();
        }
    }

    private void initScreenShot() {
        screenShotUtils = new ScreenShotUtils();
        screenShotUtils.init();
        screenShotUtils.setScreenShotregister(getContext());
        screenShotUtils.setSetScreenShotListen(new ScreenShotUtils.setScreenShotListen() {
            @Override
            public void setScreenShotListen(String path) {
                // The callback is moved onto the UI thread before the dialog and Glide are
                // touched.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        inisShowDialog(path);
                    }
                });
            }
        });
    }

    private void inisShowDialog(String path) {
        // The dialog is created once and reused for later screenshots. Each call re-sets the
        // feedback button listener, so it opens the newest path.
        if (cousresCreenshotsDialog == null) {
            cousresCreenshotsDialog = new CousresCreenshotsDialog(getContext());
        }
        cousresCreenshotsDialog.show();
        cousresCreenshotsDialog.setCanceledOnTouchOutside(false);
        // A null path still shows the dialog, just without a preview image.
        if (path != null) {
            Glide.with(getContext()).
                    load(path).
                    into(cousresCreenshotsDialog.getDialog_img());
        }
        cousresCreenshotsDialog.getLeave_fankui().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cousresCreenshotsDialog.dismiss();
                MyPsyCreenshotActivity.lunch(getContext(), getPage(), path);
            }
        });
        // The Handler is built on the UI thread, where this method runs. It cancels the dialog
        // 5000 ms later unless the user has already closed it.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (cousresCreenshotsDialog.isShowing()) {
                    cousresCreenshotsDialog.cancel();
                }
            }
        }, 5000);

    }


    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void shareSuccese(ShareSuccessEvent event) {
        BBAnalytics.submitEvent(this, AnalyticsEvent
                .builder()
                .event("result")
                .element("h5_dtl_share_suc")
                .addParameter("url", loadUrl)
                .addParameter("sharetitle", share_title)
                .create());
        String transaction = event.getBaseResp().transaction;
        String platform;
        // The platform comes from the text before the first underscore of the transaction: a
        // transaction such as 1_abc counts as pyq, and any other prefix, such as 0_abc, counts as
        // wx.
        if (transaction.split("_")[0].equals("1")) {
            platform = "pyq";
        } else {
            platform = "wx";
        }
        BBAnalytics.submitEvent(this, AnalyticsEvent.builder()
                .event("result").page("share_dtl")
                .source(getPage()).element("share_dtl_suc")
                .addParameter("type", platform)
                .create());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isShowPrivacy = false;
        super.onCreate(savedInstanceState);
        // mTitle is still the empty initial value here because handleIntent runs on the next line.
        // The real title is applied afterwards through tvTitle.
        setContentWithTitle(mTitle, R.layout.a_webview);
        handleIntent();
        tvTitle.setText(mTitle);
        webView = findViewById(R.id.bridge_web_view);
        webView.setShareView(tvShareBar);
        miniPlayBindScroll(webView);
        progressBar = findViewById(R.id.progressBar);
        text_progress = findViewById(R.id.text_progress);
        unavaiable_layout = findViewById(R.id.unavaiable_layout);
        // Tapping the unavailable layout retries with a fresh connectivity check and the same
        // address.
        unavaiable_layout.setOnClickListener(v -> {
            changeViewStatus(MobleInfo.isNetworkConnected(), loadUrl);
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page's own title is used only when no title extra was given.
                if (TextUtils.isEmpty(mTitle))
                    setTitleText(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (is_error) {
                    return;
                }
                text_progress.setText(newProgress + "%");
                // At 100, the progress views hide and the web view is revealed, which undoes the
                // GONE that changeViewStatus sets on failure. Any lower value re-shows the
                // progress views if they were hidden.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                    text_progress.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                } else if (progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                    text_progress.setVisibility(View.VISIBLE);
                }
                super.onProgressChanged(view, newProgress);
                view.requestFocus();
            }
        });
        changeViewStatus(MobleInfo.isNetworkConnected(), loadUrl);
        //隐藏长按
        if ("jiao".equals(psy_page)) {
            webView.setOnLongClickListener(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onPaySuccess(PaySucessEvent event) {
        // Failed payments, and users whose mobile is already bound, cause no navigation.
        if (event.isSuccese()) {
            if (!SPManager.isMobileBinding()) {
                //这个是跳转 完善信息 的界面
                CounselorAddInfoActivity.launch(getContext(), getPage());

            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    @Override
    public void onLoginSuccess(LoginEvent event) {
        runOnUiThread(() -> {

            // Reloads the current page after any login event. The handler already runs on the main
            // thread, so runOnUiThread executes this immediately.
            webView.reload();
        });

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Marks that the activity has left the screen so that onResume reloads, and stops
        // screenshot detection while the activity is not visible. onRestart registers it again.
        isrefresh = true;
        if (screenShotUtils != null) {
            screenShotUtils.setScreenShotUnregister();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (screenShotUtils != null) {
            screenShotUtils.setScreenShotregister(getContext());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isrefresh) {
            // Only pages launched without a page code reload on return, so psy_v2 or jiao pages
            // keep their state.
            if (TextUtils.isEmpty(psy_page)) {
                runOnUiThread(() -> {
                    webView.reload();
                });
            }
        }
    }

    /**
     * 打开地址链接获取类型，如果是图片就调加载图片的方法
     * 如果不是就还是网页模式
     *
     * @param url
     */
    private void getType(String url) {
        new Thread(() -> {
            try {
                OkHttpClient okHttpClient = new OkHttpClient();
                // A malformed address throws MalformedURLException, which is an IOException, so it
                // lands in the same catch as network failures.
                URL uurl = new URL(url);
                Request request = new Request.Builder().url(uurl).build();
                // try-with-resources closes the response. For a non-image address, the web view
                // then requests the same address a second time through loadUrl.
                try (Response response = okHttpClient.newCall(request).execute()) {
                // If the response is not successful, or the request fails, the unavailable view
                // is shown.
                if (response.isSuccessful()) {
                    MediaType contentType = response.body().contentType();
                    ILog.d("JsInterFaceWebview" + contentType);
                    // The comparison uses the whole media type text, so a type carrying parameters
                    // such as a charset is not treated as an image and goes to loadUrl.
                    if (contentType != null && (contentType.toString().equals("image/jpeg")
                            || contentType.toString().equals("image/gif")
                            || contentType.toString().equals("image/png"))) {
                        // The address is HTML-escaped before it goes into the img tag, so quotes
                        // in it cannot end the src attribute.
                        String html = "<html lang=\"en\">\n" +
                                "<head>\n" +
                                "    <meta charset=\"UTF-8\">\n" +
                                "    <title>彬彬帮</title>\n" +
                                "</head>\n" +
                                "<body>\n" +
                                "    <img src=\"" + TextUtils.htmlEncode(url) + "\">\n" +
                                "</body>\n" +
                                "</html>";
                        runOnUiThread(() -> {
                            // The image page is wrapped in a viewport template, passed through
                            // WebUtils.getHtmlContent and loaded with a null base URL.
                            webView.loadDataWithBaseURL(null, WebUtils.getHtmlContent(String.format("<!DOCTYPE html>\n<html>\n<head><meta charset=\"UTF-8\" name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style type=\"text/css\">body{  padding-left: 5px;       padding-right: 5px;       padding-top: 0px;       padding-bottom: 0px;}</style></head><body>%s</body>\n</html>", html)), "text/html", "UTF-8", null);
                        });
                    } else {
                        runOnUiThread(() -> {
                            webView.loadUrl(url);
                        });
                    }
                } else {
                    runOnUiThread(() -> changeViewStatus(false, url));
                }
                }
            } catch (IOException e) {
                e.printStackTrace();
                runOnUiThread(() -> changeViewStatus(false, url));
            }
        }).start();
    }

    // 设置不同的界面
    public void changeViewStatus(boolean isConnect, String url) {
        is_error = false;
        ILog.d(url + "    test url");
        // When connected, the progress views show and getType starts. When not connected, the
        // progress views and web view hide and the unavailable layout shows; onProgressChanged
        // brings the web view back once a later load reaches 100.
        if (isConnect) {
            progressBar.setVisibility(View.VISIBLE);
            text_progress.setVisibility(View.VISIBLE);
            unavaiable_layout.setVisibility(View.GONE);
            getType(url);
        } else {
            progressBar.setVisibility(View.GONE);
            text_progress.setVisibility(View.GONE);
            webView.setVisibility(View.GONE);
            unavaiable_layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String getPage() {
        // Fixed page code, used as the analytics source and passed to share, screenshot feedback
        // and the add-info screen.
        return "h5_dtl";
    }
}
