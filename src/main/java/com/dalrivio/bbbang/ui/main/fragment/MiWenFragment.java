/*
 * Hosts a web page keyed by the user's uid, shows its load progress, swaps to an error layout on
 * failures, and lets the user save a long-pressed image. changeViewStatus is the single switch
 * between loading and error states: with network it starts the load, otherwise it hides the page
 * and shows the error layout. The is_error flag is shared between the web client callbacks and the
 * progress callback, so progress stops updating the views after an error until the next
 * changeViewStatus call. Image saving runs url2bitmap on a new thread and posts its toasts and
 * media broadcast back to the UI thread.
 */
package com.dalrivio.bbbang.ui.main.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.base.BaseFragment;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.MobleInfo;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class MiWenFragment extends BaseFragment {

    WebView webView;
    ProgressBar progressBar;          //web加载进度
    TextView text_progress;          //web 加载状态
    LinearLayout unavaiable_layout;  //页面失败
    ImageView ivMwmd;
    /**
     * The uid is read once when the fragment instance is created, so a later uid change needs a
     * new instance.
     */
    String loadUrl = "https://mwmd.lexue.example/qshe/index?uid=" + SPManager.getUid();
    private boolean is_error = false; //是否出现错误
    private String mTitle = "";
    private AlertDialog alert = null;
    private AlertDialog.Builder builder = null;

    public static MiWenFragment newInstance() {
        return new MiWenFragment();
    }

    @Override
    protected void initView(View view) {
        webView = view.findViewById(R.id.bridge_web_view);
        ivMwmd = view.findViewById(R.id.iv_mwmd_talk);
        // The image stays hidden here; its click only submits an analytics event.
        ivMwmd.setVisibility(View.GONE);
        ivMwmd.setOnClickListener(v -> {
            BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                    .event("click")
                    .element("mwmd_zixun").create());
        });
        webView.clearCache(true);
        webView.clearHistory();
        // A WebView keeps only one long-click listener, so the listener set near the end of this
        // method replaces this one.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        ((BaseActivity) getContext()).miniPlayBindScroll(webView);
        //加载web 进度
        progressBar = view.findViewById(R.id.progressBar);
        text_progress = view.findViewById(R.id.text_progress);
        //错误页
        unavaiable_layout = view.findViewById(R.id.unavaiable_layout);
        // Tapping the error layout checks the network again and retries the same URL.
        unavaiable_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeViewStatus(MobleInfo.isNetworkConnected(), loadUrl);
            }
        });
        //设置webview 支持js
        webView.getSettings().setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http content.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);  // 5.0以上https页面中的http脚本不加载
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling the handler stops loading of pages with certificate errors.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // is_error is set after changeViewStatus, because that call resets the flag to
                // false.
                changeViewStatus(false, loadUrl);
                is_error = true;
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // Only main-frame HTTP errors show the error page; failed sub-resources are
                // ignored.
                if (request.isForMainFrame()) {
                    changeViewStatus(false, loadUrl);
                    is_error = true;
                }
            }

        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // After an error, late progress events must not bring the progress views back over
                // the error layout.
                if (is_error) {
                    return;
                }
                text_progress.setText(newProgress + "%");
                // The page becomes visible only at 100%, which also undoes the hidden state set by
                // the error path.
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
        // First load, or the error layout straight away when there is no network.
        changeViewStatus(MobleInfo.isNetworkConnected(), loadUrl);
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                // Only plain images and linked images offer the save dialog.
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                        hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    // 弹出保存图片的对话框
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
                    alertDialog.setTitle("提示");
                    alertDialog.setMessage("保存图片到本地");
                    alertDialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //获取图片的路径：
                            String picUrl = hitTestResult.getExtra();
                            //下载图片
                            new Thread(new Runnable() {
                                public void run() {
                                    url2bitmap(picUrl);
                                }
                            }).start();
                        }
                    });
                    alertDialog.setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    alertDialog.create().show();
                    return true;
                }
                // Returning false leaves long presses on other content to the default handling.
                return false;
            }
        });
    }


    /**
     * Downloads the image, decodes it and writes it as a quality-100 JPEG into a fixed folder
     * under external storage, reporting success or failure by toast.
     */
    public void url2bitmap(String url) {
        final Activity activity = getActivity();
        // Returns without a toast if the fragment is no longer attached to an activity.
        if (activity == null) {
            return;
        }
        Bitmap bm = null;
        try {
            URL iconUrl = new URL(url);
            URLConnection conn = iconUrl.openConnection();
            // The cast assumes an http or https URL; any other scheme throws and ends in the
            // failure toast.
            HttpURLConnection http = (HttpURLConnection) conn;

            conn.connect();
            // 获得图像的输入流
            InputStream is = conn.getInputStream();
            try {
                // 使用默认缓冲大小
                BufferedInputStream bis = new BufferedInputStream(is);
                // decodeStream returns null for data it cannot decode, in which case nothing is
                // saved and no toast is shown.
                bm = BitmapFactory.decodeStream(bis);
                bis.close();
            } finally {
                is.close();  // 关闭流
                http.disconnect();
            }
            if (bm != null) {
                File appDir = new File(Environment.getExternalStorageDirectory(), "lexue");
                if (!appDir.exists()) {
                    appDir.mkdir();
                }
                String fileName = url.split("/")[url.split("/").length - 1];
                final File file = new File(appDir, fileName);
                try {
                    FileOutputStream fos = new FileOutputStream(file);
                    try {
                        // A failed compress is raised as an IOException so it reaches the failure
                        // toast.
                        if (!bm.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                            throw new IOException("compress returned false");
                        }
                        fos.flush();
                    } finally {
                        fos.close();
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The media scan broadcast lets gallery apps list the saved file.
                            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                            IToast.show("保存成功");
                        }
                    });
                } catch (IOException e) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            IToast.show("保存失败");
                        }
                    });
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            // Catches any other failure in download or decoding and reports it on the UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    IToast.show("保存失败");
                }
            });
            e.printStackTrace();
        }
    }

    /**
     * 切换界面状态
     *
     * @param b 是否有网络
     * @param loadUrl 加载的链接
     */
    public void changeViewStatus(boolean b, String loadUrl) {
        // Resetting the flag lets progress updates drive the views again for this load.
        is_error = false;
        if (b) {
            progressBar.setVisibility(View.VISIBLE);
            text_progress.setVisibility(View.VISIBLE);
            // The web view itself is made visible only when progress reaches 100%.
            webView.loadUrl(loadUrl);
            unavaiable_layout.setVisibility(View.GONE);
        } else {
            //错误页
            progressBar.setVisibility(View.GONE);
            text_progress.setVisibility(View.GONE);
            webView.setVisibility(View.GONE);
            unavaiable_layout.setVisibility(View.VISIBLE);
        }
    }

    public String getFragmentPage() {
        // Page name for this fragment; this file does not read it.
        return "mwmd_index";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_mwmd;
    }

}
