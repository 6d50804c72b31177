/*
 * Shows the detail page for one course, picked by the integer id in the launch intent. onCreate
 * makes two requests: one for the course detail and one for coupon data, which is sent only when
 * the user is logged in. The detail response sets the title, loads the HTML body into the WebView,
 * and wires the buy and share buttons to values from that response. Buying opens a pay popup only
 * after the coupon data has arrived. EventBus results for payment and sharing are sent to
 * analytics, and a long press on an image in the page offers to download it on a background thread
 * into external storage.
 */
package com.dalrivio.bbbang.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.PsychDetailBean;
import com.dalrivio.bbbang.bean.user.MaxCouponBean;
import com.dalrivio.bbbang.event.LoginEvent;
import com.dalrivio.bbbang.event.PaySucessEvent;
import com.dalrivio.bbbang.event.ShareSuccessEvent;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.CommonSubscribe;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.MobelBindingUtil;
import com.dalrivio.bbbang.utils.SobotUtils;
import com.dalrivio.bbbang.utils.WebUtils;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.PayPopupWindow;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Relies on BaseActivity for tvTitle, tvShareBar, share(), getSource() and getChannelResource().
 * The field id holds the course id used by analytics and as the key for the detail request.
 */
public class PsychInfoActivity extends BaseActivity {
    WebSettings settings;
    TextView tvBuy, tvAsk;
    WebView webView;
    /**
     * Stays 0 when the intent has no "id" extra; that 0 is then sent as the detail request id.
     */
    int id;
    /**
     * Stays null until the coupon request succeeds, and while it is null the buy button shows no
     * pay popup.
     */
    MaxCouponBean.DataBean pkgCoupon;
    private String mTitle;

    /**
     * Same as the four-argument launch with channelSource 0.
     */
    public static void launch(Context from, int id, String source) {
        launch(from, id, source, 0);
    }

    /**
     * A null context does nothing. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start this
     * screen. Of the three extras, this class reads only "id".
     */
    public static void launch(Context from, int id, String source, int channelSource) {
        if (from == null) {
            return;
        }
        Intent intent = new Intent(from, PsychInfoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", id);
        intent.putExtra("source", source);
        intent.putExtra("channelSource", channelSource);
        from.startActivity(intent);
    }

    /**
     * The buttons get their click handlers only inside onSuccess, so buy and share do nothing
     * until the detail has loaded.
     */
    private void getInfoData() {
        MainSubscribe.getPsyDetail(id, new OnSuccessAndFaultListener<PsychDetailBean>() {
            @Override
            public void onSuccess(PsychDetailBean bean) {
                // Expects getData() and getPriceInfo() to be non-null in a successful response.
                tvTitle.setText(bean.getData().getTitle());
                setWebData(bean.getData().getDetail());
                tvBuy.setText("立即购买 ￥" + bean.getData().getPriceInfo().getPrice());
                // Setting the handler again on a later success replaces the old one, so the
                // handler always uses the newest bean.
                tvBuy.setOnClickListener(v -> {
                    BBAnalytics.submitEvent(PsychInfoActivity.this, AnalyticsEvent.builder().event("click").element("psy_dtl_pay").addParameter("szcourseid", id + "").create());
                    // The pay popup opens only when this login check returns true.
                    if (SPManager.isLoginAndGoLogin(PsychInfoActivity.this)) {
                        showPayDialog(bean.getData().getTitle(),bean.getData().getPriceInfo().getPrice(),bean.getData().getId());
                    }
                });
                tvShareBar.setOnClickListener(v -> {
                    BBAnalytics.submitEvent(PsychInfoActivity.this, AnalyticsEvent.builder().event("click").element("psy_dtl_sershare").create());

                    share(tvBuy, 5, 0, bean.getData().getShare_title(), bean.getData().getShare_img(), bean.getData().getShare_desc(), bean.getData().getShare_h5_url(), getPage(),"",0);
                });
            }

            // A failure is ignored, which leaves the title empty, the WebView blank and both
            // buttons without handlers.
            @Override
            public void onFault(int errCode, String errMsg) {

            }
        });
    }
    /**
     * Called by EventBus on the main thread, in posting order. It submits two events: one tied to
     * this course id and one that records the share channel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void shareSuccese(ShareSuccessEvent shareSucessEvent) {
        BBAnalytics.submitEvent(this, AnalyticsEvent.builder().event("result").element("psy_dtl_sershare_suc").addParameter("szcourseid", id + "").create());
        String transaction = shareSucessEvent.getBaseResp().transaction;
        // The type comes from the text before the first underscore in the transaction: "1_xyz"
        // gives "pyq", and "0_xyz" or "abc" give "wx".
        BBAnalytics.submitEvent(this,AnalyticsEvent.builder().event("result").page("share_dtl").source(getPage()).element("share_dtl_suc").addParameter("type", transaction.split("_")[0].equals("1")?"pyq":"wx").create());

    }

    /**
     * On success, if no mobile number is bound, the add-info screen is launched first. The
     * confirmation dialog is shown either way, and its button only closes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void paySuccese(PaySucessEvent paySucessEvent) {
        if (paySucessEvent.isSuccese()) {
            if(!SPManager.isMobileBinding()){
                CounselorAddInfoActivity.launch(getContext(),getPage());
            }
            new AlertDialog.Builder(this).setCustomTitle(null)
                    .setMessage("支付成功，请'咨询课程顾问'联系相关工作人员开通相关权益")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).create().show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceStatex) {
        super.onCreate(savedInstanceStatex);
        setContentWithTitle("", R.layout.a_psy_webview);
        // The field is read before any request starts, so the detail and analytics calls use the
        // launch id.
        id = getIntent().getIntExtra("id", 0);
        tvShareBar.setVisibility(View.VISIBLE);
        tvAsk = findViewById(R.id.tv_vipweb_ask);
        tvBuy = findViewById(R.id.tv_vipweb_buy);
        tvAsk.setOnClickListener(v -> {
            BBAnalytics.submitEvent(this, AnalyticsEvent.builder().event("click").element("psy_dtl_ser").addParameter("szcourseid", id + "").create());
            SobotUtils.launchSobot(this, SobotUtils.SobotLocation.PSYCHOLOGICAL_PRACTICAL);
        });
        // Assigned before getInfoData, so webView is ready when the asynchronous success calls
        // setWebData.
        webView = findViewById(R.id.bridge_web_view);
        getInfoData();
        getPkgCoupon();
    }

    /**
     * Returns at once when logged out. onLoginSuccess calls this again, so the coupon loads after
     * a later login.
     */
    public void getPkgCoupon() {
        if (!SPManager.isLogin()) {
            return;
        }
        // The result goes into pkgCoupon and is read later by showPayDialog. Failures leave the
        // previous value, which may be null.
        CommonSubscribe.couponBuy(getContext(), 4, 0, new OnSuccessAndFaultListener<MaxCouponBean>() {
            @Override
            public void onSuccess(MaxCouponBean bean) {
                pkgCoupon = bean.getData();
            }

            @Override
            public void onFault(int errCode, String errMsg) {

            }
        });
    }

    /**
     * The id parameter is the id from the detail response, and it hides the field of the same
     * name.
     */
    private void showPayDialog(String title,double price,int id) {
        if (pkgCoupon == null) {
            return;
        }
        // The popup is placed at the bottom of the window, with tvTitle only as the anchor used to
        // find the window.
        new PayPopupWindow(this, title, "psychol_id", price, id, pkgCoupon.getList(),getChannelResource()).showAtLocation(tvTitle, Gravity.BOTTOM, 0, 0);
    }
    @Override
    public String getPage() {
        return "psy_dtl";
    }

    /**
     * Fetches the coupon again so the buy button can open the pay popup without reopening the
     * page.
     */
    @Override
    public void onLoginSuccess(LoginEvent loginEvent) {
        super.onLoginSuccess(loginEvent);
        getPkgCoupon();
        MobelBindingUtil.showBuindDialog(loginEvent.getType(),getContext(),getContext(),getSource());
    }

    /**
     * Installs the image-save long press handler, sets zoom and text size, then wraps the content
     * in a fixed HTML page before loading it.
     */
    public void setWebData(String content) {
        ILog.d(content);
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                final WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                // Only image hits are handled here. Returning true uses up the long press, and
                // returning false leaves other long presses to the WebView.
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                        hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(PsychInfoActivity.this);
                    builder.setTitle("提示");
                    builder.setMessage("保存图片到本地");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // For these hit types, getExtra holds the image URL.
                            String picUrl = hitTestResult.getExtra();
                            // The download runs off the main thread because Android does not allow
                            // network I/O on the UI thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    url2bitmap(picUrl);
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
        settings = webView.getSettings();
        settings.setSupportZoom(true);
        // Text is drawn at 90 percent of normal size.
        settings.setTextZoom(90);
        // The template has one %s, where String.format places the content as an argument. The body
        // has 5px side padding and no vertical padding.
        String htmlContent = "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head><meta charset=\"UTF-8\" name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style type=\"text/css\">" +
                "body{  padding-left: 5px; " +
                "      padding-right: 5px; " +
                "      padding-top: 0px; " +
                "      padding-bottom: 0px;" +
                "}" +
                "</style></head>" +
                "<body>%s</body>\n" +
                "</html>";
        htmlContent = WebUtils.getHtmlContent(String.format(htmlContent, content));
        webView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);
    }

    /**
     * Runs on a worker thread and sends every toast through runOnUiThread. If decoding gives no
     * bitmap, nothing is saved and no toast appears.
     */
    public void url2bitmap(String url) {
        Bitmap mBitmap;
// 打开连接
        URL imageurl = null;

        try {

            imageurl = new URL(url);

            URLConnection conn = imageurl.openConnection();

            // getContentLength returns -1 when the length is unknown, and only a positive value is
            // used as the buffer size.
            int fileSize = ((HttpURLConnection) conn).getContentLength();

            // 建立链接

            conn.connect();

            InputStream inputStream = conn.getInputStream();
            // The finally block closes the stream and disconnects even when decoding throws.
            try {
                // 长度未知时使用默认缓冲区大小
                BufferedInputStream bis = fileSize > 0
                        ? new BufferedInputStream(inputStream, fileSize)
                        : new BufferedInputStream(inputStream);

                mBitmap = BitmapFactory.decodeStream(bis);

                bis.close();
            } finally {
                inputStream.close();
                ((HttpURLConnection) conn).disconnect();
            }

// mBitmap 为需要的图片。
            if (mBitmap != null) {
                // mkdir creates only this one folder, under the root of external storage.
                File destDir = new File(Environment.getExternalStorageDirectory(), "binbinbang");

                if (!destDir.exists()) {

                    destDir.mkdir();

                }
                // The file name is the text after the last slash, so ".../img/a.png?v=2" saves as
                // "a.png?v=2". The data is always written as JPEG at quality 100, whatever the
                // name says.
                String[] name = url.split("/");
                String realName = name[name.length - 1];
                File destFile = new File(destDir, realName);

                try {

                    FileOutputStream destFIS = new FileOutputStream(destFile);
                    boolean saved;
                    try {
                        saved = mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, destFIS);
                        destFIS.flush();
                    } finally {
                        destFIS.close();
                    }
                    // Turns a failed compress into an IOException, so it shows the same failure
                    // toast as a write error.
                    if (!saved) {
                        throw new IOException("compress returned false");
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(PsychInfoActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(PsychInfoActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            // Catches errors from URL parsing, the HttpURLConnection cast, the connection and
            // reading, and shows a failure toast for each.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(PsychInfoActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                }
            });
            e.printStackTrace();
        }
    }
}
