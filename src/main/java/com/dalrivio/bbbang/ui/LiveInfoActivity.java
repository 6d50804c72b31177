/*
 * Plays a live course in the embedded video player and shows its title, teacher and an HTML
 * description. onCreate binds the views, reads the course id from the intent, and registers a
 * call-state listener that pauses playback when a call goes off-hook; it then requests the course.
 * On success the response is kept in courseBean, which the player option builder, the share
 * handlers and the playback event all read. Long-pressing an image in the description offers to
 * download it on a background thread into a folder on external storage. Share clicks, player share
 * events and share results arrive through a click binding or event-bus subscribers, and each logs
 * analytics keyed by the course id.
 */
package com.dalrivio.bbbang.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.LiveInfoBean;
import com.dalrivio.bbbang.event.FullScreenEvent;
import com.dalrivio.bbbang.event.PlayerShareEvent;
import com.dalrivio.bbbang.event.ShareSuccessEvent;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.CourseDetailSubscribe;
import com.dalrivio.bbbang.player.gsyvideo.CustomGSYBaseActivity;
import com.dalrivio.bbbang.player.gsyvideo.CustomGSYVideoPlayer;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.MobleInfo;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.utils.StringUtil;
import com.dalrivio.bbbang.utils.WebUtils;
import com.dalrivio.bbbang.utils.WxShareComponent;
import com.dalrivio.bbbang.utils.eventutils.UmengHelper;
import com.dalrivio.bbbang.view.CircleImageView;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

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
 * @des 直播详情
 */
public class LiveInfoActivity extends CustomGSYBaseActivity<CustomGSYVideoPlayer> {
    @BindView(R.id.ad_player)
    CustomGSYVideoPlayer detailPlayer;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.video_course_title)
    TextView mVideoCourseTitle;
    @BindView(R.id.img_teacher_avatar)
    CircleImageView imgTeacherAvatar;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_teacher_desc)
    TextView tvTeacherDesc;
    @BindView(R.id.webView)
    WebView webView;
    LiveInfoBean.DataBean courseBean;
    public int courseId = 0;
    WebSettings settings;
    WxShareComponent wxShareComponent;
    private TelephonyManager mTelephonyManager;
    private PhoneStateListener mPhoneStateListener;

    /**
     * NEW_TASK lets callers start this screen from a non-activity context. The id extra is read
     * back in onCreate and defaults to 0 there.
     */
    public static void launch(Context context, int id, String source) {
        Intent intent = new Intent(context, LiveInfoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("source", source);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.a_live_info);
        // Binding must come after setView and before detailPlayer is used on the following lines.
        ButterKnife.bind(this);
        ScreenSizeChange.changeVideo(detailPlayer);
        mMiniPlayerViewState = MINI_PLAYER_VIEW_STATE_CLOSED;
        courseId = getIntent().getIntExtra("id", 0);
        detailPlayer.getBackButton().setOnClickListener(v -> finish());
        //获取电话服务
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        //电话状态改变接听
        PhoneStateListener listener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                super.onCallStateChanged(state, incomingNumber);
                //  TelephonyManager.CALL_STATE_OFFHOOK//接听
                if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                    //电话接听 暂停播放
                    if (detailPlayer != null) {
                        detailPlayer.onVideoPause();
                    }
                }
            }
        };
        //监听电话
        try {
            // The fields are assigned only after listen succeeds. If registration throws they stay
            // null, and onDestroy skips unregistering.
            tm.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
            mTelephonyManager = tm;
            mPhoneStateListener = listener;
        } catch (Exception e) {
            e.printStackTrace();
        }
        initVideo();
        getNetData(courseId);
    }

    @Override
    protected void onDestroy() {
        // LISTEN_NONE removes the listener registered in onCreate. This runs before
        // super.onDestroy, while the manager reference is still held.
        if (mTelephonyManager != null && mPhoneStateListener != null) {
            try {
                mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mPhoneStateListener = null;
        }
        super.onDestroy();
    }

    @Override
    public int getCourseId() {
        return courseId;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ILog.d(" onConfigurationChanged  " + newConfig.orientation);
        // On return to portrait, the fullscreen window flag is cleared so the status bar shows
        // again. Landscape changes are left to the player.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onShareWx(PlayerShareEvent event) {
        if (!MobleInfo.isNetworkConnected()) {
            IToast.show(getString(R.string.error_no_network));
            return;
        }
        // Nothing is shared until the course request has succeeded. The share component is fetched
        // once and then reused. An empty share logo falls back to the course cover.
        if (courseBean == null) return;
        if (wxShareComponent == null) {
            wxShareComponent = WxShareComponent.getInstance(this);
        }
        wxShareComponent.share2WxWebPage(1, courseId, courseBean.getShare_title(),
                courseBean.getShare_desc(), TextUtils.isEmpty(courseBean.getShare_logo()) ? courseBean.getCover() : courseBean.getShare_logo(),
                courseBean.getShare_link(), event.getChannel(), "course", "" + courseBean.getSell_type(), 2);

    }


    @Override
    public void onComplete(String url, Object... objects) {

    }

    @Override
    public void onPrepared(String url, Object... objects) {
        super.onPrepared(url, objects);
        // The playback event is counted only once course data has loaded, because courseBean is
        // set only by the network callback.
        if (detailPlayer != null && courseBean != null) {
            UmengHelper.event24(courseId);
        }
    }

    private void getNetData(int id) {
        CourseDetailSubscribe.getLiveInfo(this, id, new OnSuccessAndFaultListener<LiveInfoBean>() {
            @Override
            public void onSuccess(LiveInfoBean bean) {
                // courseBean is assigned before showVideo and the UI refresh, and
                // getGSYVideoOptionBuilder reads its play URL. A response with isSuccess false,
                // like a fault, leaves the screen unfilled and courseBean null, so the share
                // actions return early.
                if (bean.isSuccess()) {
                    courseBean = bean.getData();
                    showVideo(bean.getData());
                    refreshUiCourseDesc(bean.getData());
                }
            }

            @Override
            public void onFault(int errcode, String errmsg) {

            }

        });
    }

    /**
     * The parameter shadows the field; when called from getNetData both refer to the same data.
     * The cover image is set before the cover view is hidden.
     */
    public void showVideo(LiveInfoBean.DataBean courseBean) {
        detailPlayer.tvChange.setVisibility(View.GONE);
        detailPlayer.tvTip.setVisibility(View.GONE);
        initVideoBuilderMode();
        setImageCover(courseBean.getCover());
        detailPlayer.ivCover.setVisibility(View.GONE);
    }

    private void refreshUiCourseDesc(LiveInfoBean.DataBean data) {
        setWebData(data.getDetail());
        mVideoCourseTitle.setText(StringUtil.replaceBlank(data.getTitle()));
        Glider.loadCrop(this, imgTeacherAvatar, data.getTeacher_avatar());
        tvTeacherName.setText(data.getTeacher_name());
        tvTeacherDesc.setText(data.getTeacher_title());
    }

    public void setWebData(String data) {
        //长按webview图片进行图片的保存
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            // Only plain or linked image hits open the save dialog, and they consume the long
            // press by returning true. Other hits return false so the WebView's default handling
            // runs.
            public boolean onLongClick(View v) {
                final WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                        hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(LiveInfoActivity.this);
                    builder.setTitle("提示");
                    builder.setMessage("保存图片到本地");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // The image URL from the hit test is downloaded on a new thread,
                            // because Android does not allow network access on the main thread.
                            String picUrl = hitTestResult.getExtra();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    url2bitmap(picUrl);
                                }
                            }).start();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    return true;
                }
                return false;
            }
        });
        settings = webView.getSettings();
        settings.setSupportZoom(true);
        settings.setTextZoom(90);
        // The description fragment is wrapped in a full page with a device-width viewport and 5px
        // side padding. String.format inserts data as an argument, so a null description becomes
        // the text null.
        String totalHtml = String.format("<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head><meta charset=\"UTF-8\" name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style type=\"text/css\">" +
                "body{  padding-left: 5px;   " +
                "    padding-right: 5px;   " +
                "    padding-top: 0px;   " +
                "    padding-bottom: 0px;" +
                "}" +
                "</style></head>" +
                "<body>%s</body>\n" +
                "</html>", data);
        webView.loadDataWithBaseURL(null, WebUtils.getHtmlContent(totalHtml), "text/html", "UTF-8", null);
    }

    //通过图片连接保存图片到本地
    public void url2bitmap(String pic) {
        // Runs on a worker thread. It downloads the image, decodes it and writes it as a JPEG into
        // a folder at the external storage root, then posts a toast to the UI thread for each
        // outcome. Any exception during the download lands in the outer catch and shows the
        // failure toast, including a non-HTTP URL that fails the HttpURLConnection cast.
        Bitmap bitmap = null;
        try {
            URL uri = new URL(pic);
            URLConnection conn = uri.openConnection();
            InputStream inputStream = null;
            try {
                // Reading the content length already opens the connection, so the connect() that
                // follows has no further effect. The length is -1 when unknown, and then a
                // default-size buffer is used.
                int length = ((HttpURLConnection) conn).getContentLength();
                conn.connect();
                inputStream = conn.getInputStream();
                // the content length is unknown (-1) for chunked responses
                BufferedInputStream bis = length > 0 ? new BufferedInputStream(inputStream, length) : new BufferedInputStream(inputStream);
                // decodeStream returns null for data it cannot decode. In that case nothing is
                // written and no toast is shown.
                bitmap = BitmapFactory.decodeStream(bis);
                bis.close();
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                ((HttpURLConnection) conn).disconnect();
            }
            if (bitmap != null) {
                //保存到sdcard/binbinbang/目录
                File filePic;
                File appDir = new File(Environment.getExternalStorageDirectory(), "binbinbang");
                if (!appDir.exists()) {
                    appDir.mkdir();
                }
                // The file is named after the last path segment of the URL, so a link ending in
                // /img/cover.png saves as cover.png and overwrites any file with that name.
                // Trailing empty segments are dropped by split, so a URL ending in a slash uses
                // the segment before it.
                String[] fileName = pic.split("/");
                String picName = fileName[fileName.length - 1];
                filePic = new File(appDir, picName);
                try {
                    FileOutputStream fos = new FileOutputStream(filePic);
                    try {
                        // The bitmap is always written as a full-quality JPEG, whatever the file
                        // extension. A false return from compress is turned into an IOException so
                        // the failure toast shows.
                        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                            throw new IOException("compress returned false");
                        }
                        fos.flush();
                    } finally {
                        fos.close();
                    }
                    // Toasts go through runOnUiThread because this method runs off the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(LiveInfoActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(LiveInfoActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(LiveInfoActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                }
            });
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_course_share})
    public void onViewClicked(View view) {
        // Sharing needs a network connection and loaded course data. If the data has not loaded,
        // the unknown-error message is shown instead.
        if (view.getId() == R.id.tv_course_share) {
            if (!MobleInfo.isNetworkConnected()) {
                IToast.show(getString(R.string.error_no_network));
                return;
            }
            if (courseBean != null) {
                BBAnalytics.submitEvent(this, AnalyticsEvent.builder().event("click")
                        .element("live_dtl_share")
                        .addParameter("liveid", courseId + "")
                        .create());
                // As in onShareWx, the share logo falls back to the cover when empty. The
                // teacher-description view, the course id and this page as source are passed
                // along.
                share(tvTeacherDesc, 1, courseId,
                        courseBean.getShare_title(),
                        TextUtils.isEmpty(courseBean.getShare_logo()) ? courseBean.getCover() : courseBean.getShare_logo(),
                        courseBean.getShare_desc(),
                        courseBean.getShare_link(), getPage(), "2", 2, null);
            } else {
                IToast.show(getString(R.string.errcode_unknow));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void shareSuccese(ShareSuccessEvent event) {
        BBAnalytics.submitEvent(this, AnalyticsEvent.builder().event("result")
                .element("live_dtl_share_suc")
                .addParameter("liveid", courseId + "")
                .create());
        // transaction must be non-null. The part before the first underscore picks the reported
        // channel: 1_x reports pyq, and any other prefix, such as 2_x, reports wx.
        String transaction = event.getBaseResp().transaction;
        BBAnalytics.submitEvent(this, AnalyticsEvent.builder().event("result")
                .page("share_dtl")
                .source(getPage())
                .element("share_dtl_suc")
                .addParameter("type", transaction.split("_")[0].equals("1") ? "pyq" : "wx")
                .create());
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void changeOrientation(FullScreenEvent vm) {
        // In full screen the share icon is shown and the change label is hidden; back in the
        // normal view only the share icon is hidden.
        getGSYVideoPlayer().showVideoType();
        if (vm.isFull()) {
            getGSYVideoPlayer().tvChange.setVisibility(View.GONE);
            getGSYVideoPlayer().ivShare.setVisibility(View.VISIBLE);
        } else {
            getGSYVideoPlayer().ivShare.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        super.onEnterFullscreen(url, objects);
    }

    @Override
    public CustomGSYVideoPlayer getGSYVideoPlayer() {
        // Returns whichever player detailPlayer reports as current, so handlers such as
        // changeOrientation act on that instance rather than on the bound view itself.
        return detailPlayer.getCurrentPlayer();
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        // The play URL comes from courseBean, so this builder can only be requested after the
        // course request has succeeded; before that the call throws NullPointerException.
        return new GSYVideoOptionBuilder()
                .setThumbPlay(false)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setSeekRatio(1)
                .setNeedLockFull(true)
                .setCacheWithPlay(true)
                .setUrl(courseBean.getPlayUrl());
    }

    @Override
    public int getPackageCourseId() {
        return 0;
    }

    @Override
    public String getPage() {
        // Used as the analytics page for this screen and as the source value passed to shares.
        return "live_dtl";
    }
}
