/*
 * Shows a web page, or a bare image, inside a JsInterFaceWebview, with a progress readout, an
 * offline layout that retries when tapped, and extras picked by the "page" extra. launch packs the
 * URL, title, share fields and page tag into an Intent. onCreate calls handleIntent to read them
 * back, sets up the chrome client, then calls changeViewStatus. That method either shows the
 * offline layout or calls getType, which checks the URL's content type on a worker thread before
 * loading it. Event-bus subscribers react to share, pay and login results, and onStop, onRestart
 * and onResume handle screenshot-listener registration and reloads through isrefresh.
 */
package com.dalrivio.bbbang.ui;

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

public class WebViewActivity extends BaseActivity {

    ProgressBar progressBar;
    TextView text_progress;
    LinearLayout unavaiable_layout;
    JsInterFaceWebview webView;
    /**
     * While true, onProgressChanged skips all of its work; changeViewStatus clears it at the start
     * of each load attempt.
     */
    private boolean is_error = false;

    /**
     * Stays "" when the caller passes an empty title, and then onReceivedTitle shows the page's
     * own title instead.
     */
    private String mTitle = "";
    private String share_title;
    private String share_img;
    private String share_desc;

    private AlertDialog alert = null;
    private AlertDialog.Builder builder = null;
    /**
     * Page tag of this instance, set by its own handleIntent.
     */
    private String psy_page;
    private CousresCreenshotsDialog cousresCreenshotsDialog;
    private ScreenShotUtils screenShotUtils;
    String loadUrl;
    /**
     * Guards the one-time reload for the "emotional_coach_fragment" page in onProgressChanged;
     * once onStop sets it, onResume reloads pages that have an empty page tag.
     */
    private boolean isrefresh = false;

    /**
     *
     * @param urls      加载的url
     * @param title     标题
     */
    public static void launch(Context context, String urls, String source, String title) {
        // Passes "" as the page, so psy_page is a non-null empty string and onResume reloads this
        // page after the activity has been stopped.
        launch(context, urls, source, title, null, null, null, 0, "");
    }

    public static void launch(Context context, String urls, String source, String title, String page) {
        launch(context, urls, source, title, null, null, null, 0, page);
    }

    public static void launch(Context context, String urls, String source, String title,
                              String shareContent, String ImageUrl, String shareTitle, int channelSoure, String page) {
        // A null context or an empty URL starts nothing.
        if (context == null || TextUtils.isEmpty(urls)) {
            return;
        }

        Intent intent = new Intent(context, WebViewActivity.class);
        // NEW_TASK lets callers start this from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", urls);
        intent.putExtra("title", title);
        intent.putExtra("page", page);
        intent.putExtra("channelSource", channelSoure);
        intent.putExtra("source", source);
        intent.putExtra("share_desc", shareContent);
        intent.putExtra("share_img", ImageUrl);
        intent.putExtra("share_title", shareTitle);
        context.startActivity(intent);
    }

    private void handleIntent() {
        loadUrl = getIntent().getStringExtra("url");
        mTitle = getIntent().getStringExtra("title");
        share_title = getIntent().getStringExtra("share_title");
        share_desc = getIntent().getStringExtra("share_desc");
        share_img = getIntent().getStringExtra("share_img");
        psy_page = getIntent().getStringExtra("page");
        // The share button appears only for the "emotional_coach_fragment" page with a non-empty
        // share title. A click logs h5_dtl_share and then shares loadUrl with the title, image and
        // description from the Intent.
        if (loadUrl != null && !TextUtils.isEmpty(share_title) && psy_page.equals("emotional_coach_fragment")) {
            tvShareBar.setVisibility(View.VISIBLE);
            tvShareBar.setOnClickListener(v -> {
                BBAnalytics.submitEvent(WebViewActivity.this, AnalyticsEvent.builder().event("click").element("h5_dtl_share").addParameter("url", loadUrl).addParameter("sharetitle", share_title).create());
                share(text_progress, 5, 0, share_title, share_img, share_desc, loadUrl, getPage(), "", 0);
            });
        }
        //开启截屏监听并且注册
        if (psy_page.equals("psy_v2")) {
            initScreenShot();
        }
    }

    /**
     * 初始化截屏监听与分享
     */
    private void initScreenShot() {
        // Registration follows visibility: onStop unregisters and onRestart registers again. The
        // callback moves to the UI thread before it touches the dialog.
        screenShotUtils = new ScreenShotUtils();
        screenShotUtils.init();
        screenShotUtils.setScreenShotregister(getContext());
        screenShotUtils.setSetScreenShotListen(new ScreenShotUtils.setScreenShotListen() {
            @Override
            public void setScreenShotListen(String path) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        inisShowDialog(path);
                    }
                });

            }
        });

    }

    /**
     * Reuses one dialog for all screenshots. Each call shows it again, loads the new image when
     * the path is non-null, and sets the feedback listener again so it opens the latest imgpath.
     */
    private void inisShowDialog(String imgpath) {
        //初始化截屏分享dialog
        if (cousresCreenshotsDialog == null) {
            cousresCreenshotsDialog = new CousresCreenshotsDialog(getContext());
        }
        cousresCreenshotsDialog.show();
        cousresCreenshotsDialog.setCanceledOnTouchOutside(false);
        if (imgpath != null) {
            Glide.with(getContext())
                    .load(imgpath)
                    .into(cousresCreenshotsDialog.getDialog_img());
        }
        cousresCreenshotsDialog.getLeave_fankui().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cousresCreenshotsDialog.dismiss();
                // Dismisses before opening MyPsyCreenshotActivity with page "h5_dtl" and the
                // screenshot path.
                MyPsyCreenshotActivity.lunch(getContext(), getPage(), imgpath);
            }
        });

        /**
         * 5s 后dialog自动消失
         */
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (cousresCreenshotsDialog.isShowing()) {
                    cousresCreenshotsDialog.cancel();
                }
            }
        }, 5000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void shareSuccese(ShareSuccessEvent shareSucceseevent) {
        BBAnalytics.submitEvent(WebViewActivity.this, AnalyticsEvent.builder().event("result").element("h5_dtl_share_suc").addParameter("url", loadUrl).addParameter("sharetitle", share_title).create());
        // The text before the first "_" in the transaction is the share type: "1_x" gives "1" and
        // logs "pyq", while "0_x", or any other prefix, logs "wx".
        String transaction = shareSucceseevent.getBaseResp().transaction;
        String shareType = transaction.split("_")[0];
        BBAnalytics.submitEvent(WebViewActivity.this, AnalyticsEvent.builder().event("result").page("share_dtl").source(getPage()).element("share_dtl_suc").addParameter("type", shareType.equals("1") ? "pyq" : "wx").create());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isShowPrivacy = false;
        super.onCreate(savedInstanceState);
        // mTitle still holds its initial "" here; handleIntent reads the real title next, and
        // tvTitle gets it right after.
        setContentWithTitle(mTitle, R.layout.a_webview);
        handleIntent();
         tvTitle.setText(mTitle);

        webView = findViewById(R.id.bridge_web_view);
        webView.setShareView(tvShareBar);

	miniPlayBindScroll(webView);

        progressBar = findViewById(R.id.progressBar);
        text_progress = findViewById(R.id.text_progress);
        unavaiable_layout = findViewById(R.id.unavaiable_layout);

        // Tapping the offline layout tries again with the current connectivity state.
        unavaiable_layout.setOnClickListener(v -> changeViewStatus(MobleInfo.isNetworkConnected(), loadUrl));

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (TextUtils.isEmpty(mTitle)) {
                    setTitleText(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (is_error) return;
                text_progress.setText(newProgress + "%");
                // At 100 the indicators hide and the WebView shows. The first time, the
                // "emotional_coach_fragment" page reloads once, and setting isrefresh keeps that
                // reload's own 100 from reloading again.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                    text_progress.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                    //首次加载完成后刷新一次
                    if(psy_page.equals("emotional_coach_fragment") && !isrefresh){
                        webView.reload();
                        isrefresh = true;
                    }
                } else {
                    // Below 100, the indicators show again only if a finished load had hidden
                    // them, for example during a reload.
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                        text_progress.setVisibility(View.VISIBLE);
                    }
                }
                super.onProgressChanged(view, newProgress);
                view.requestFocus();
            }
        });

        // First load, using the connectivity state at creation.
        changeViewStatus(MobleInfo.isNetworkConnected(), loadUrl);
        if (psy_page.equals("jiao")) {
            // The "jiao" page clears the WebView's long-click listener.
            webView.setOnLongClickListener(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onPaySuccess(PaySucessEvent paySuccesse) {
        // Only a successful payment by a user with no bound mobile number opens
        // CounselorAddInfoActivity.
        if (!paySuccesse.isSuccese() || SPManager.isMobileBinding()) {
            return;
        }
        CounselorAddInfoActivity.launch(getContext(),getPage());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onLoginSuccess(LoginEvent loginSuccess) {
        // Reloads the page after login so it can pick up the new session state.
        runOnUiThread(() -> webView.reload());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Setting this blocks the emotional-coach reload if it has not happened yet, and makes the
        // next onResume reload pages with an empty page tag.
        isrefresh = true;
        //取消注册监听器！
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

        // Only pages with an empty page tag that were stopped earlier reload here; the first
        // onResume after onCreate sees isrefresh false.
        if(isrefresh && TextUtils.isEmpty(psy_page)){
            runOnUiThread(() -> webView.reload());
        }

    }

    /**
     * Performs a full GET on a new thread and posts the WebView calls back to the UI thread. A
     * non-2xx response or an IOException shows the unavailable layout.
     */
    private void getType(String url) {
        new Thread(() -> {
            try {
                OkHttpClient client = new OkHttpClient();
                // A malformed URL throws MalformedURLException, which is an IOException, so it
                // also ends in the offline layout.
                URL host = new URL(url);
                Request request = new Request.Builder()
                        .url(host)
                        .build();
                // try-with-resources closes the response once the content type has been read.
                try (Response response = client.newCall(request).execute()) {
                if (response.isSuccessful()) {
                    MediaType contentType = response.body().contentType();
                    ILog.d("JsInterFaceWebview" + contentType);
                    // The type is compared as a whole string, so only exactly "image/jpeg",
                    // "image/gif" or "image/png" take the image path.
                    if (contentType != null && (contentType.toString().equals("image/jpeg") ||
                            contentType.toString().equals("image/gif") ||
                            contentType.toString().equals("image/png"))) {

                        // Wraps the image in a minimal page, with the URL HTML-escaped into the
                        // img src.
                        String imgtemp = "<html lang=\"en\">\n" +
                                "<head>\n" +
                                "    <meta charset=\"UTF-8\">\n" +
                                "    <title>彬彬帮</title>\n" +
                                "</head>\n" +
                                "<body>\n" +
                                "    <img src=\"" + TextUtils.htmlEncode(url) + "\">\n" +
                                "</body>\n" +
                                "</html>";
                        // Nests that page in a viewport document with 5px side padding, passes it
                        // through WebUtils.getHtmlContent, and loads it with no base URL.
                        runOnUiThread(() -> webView.loadDataWithBaseURL(null, WebUtils.getHtmlContent(String.format("<!DOCTYPE html>\n" +
                                "<html>\n" +
                                "<head><meta charset=\"UTF-8\" name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style type=\"text/css\">" +
                                "body{" +
                                "  padding-left: 5px;" +
                                "       padding-right: 5px;" +
                                "       padding-top: 0px;" +
                                "       padding-bottom: 0px;" +
                                "}" +
                                "</style></head>" +
                                "<body>%s</body>\n</html>", imgtemp)), "text/html", "UTF-8", null));
                    } else {
                        // Other types load the URL itself, so the WebView makes its own request
                        // after this probe.
                        runOnUiThread(() -> webView.loadUrl(url));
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

    /**
     * Also called by getType with false on a non-2xx response or an IOException. The WebView is
     * hidden only on the offline path and shown again when progress reaches 100.
     */
    public void changeViewStatus(boolean isNetWorkConnected, String url) {
        is_error = false;
        ILog.d(url+"    test url");
        if (isNetWorkConnected) {
            progressBar.setVisibility(View.VISIBLE);
            text_progress.setVisibility(View.VISIBLE);
            unavaiable_layout.setVisibility(View.GONE);
            //加载类型为图片的webview，防止出现无数据的情况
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
        // Page tag used in analytics and passed to share and to the screenshot feedback screen.
        return "h5_dtl";
    }
}
