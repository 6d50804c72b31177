package com.dalrivio.bbbang.ui.courselive.activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.live.LiveDetailBean;
import com.dalrivio.bbbang.bean.live.LiveUFOBean;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.courselive.CustomMessageContent;
import com.dalrivio.bbbang.ui.courselive.fragment.RongLiveFragement;
import com.dalrivio.bbbang.ui.courselive.presenter.CourseLivePresenter;
import com.dalrivio.bbbang.ui.courselive.trtc.TRTCLiveRoom;
import com.dalrivio.bbbang.ui.courselive.view.CourseLiveView;
import com.dalrivio.bbbang.ui.courselive.widget.IMLVBLiveRoomListener;
import com.dalrivio.bbbang.utils.Base64Utils;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.MobleInfo;
import com.dalrivio.bbbang.utils.MyCustomCountDownTimer;
import com.dalrivio.bbbang.utils.ScreenRecordUtils;
import com.dalrivio.bbbang.utils.ScreenShotUtils;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.utils.WxShareComponent;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class CourseLiveActivity extends BaseActivity<CourseLiveView, CourseLivePresenter> implements CourseLiveView {

    /**
     * Starts a one-second countdown over allTime ms and keeps it in timer so onDestroy can stop
     * it. On finish it hides audienceTimeText, not the passed textView.
     */
    public void setLiveBotton(long allTime, TextView textView) {
        (timer = new MyCustomCountDownTimer(allTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                ILog.d("CountDownTimer--"+millisUntilFinished);
                // Splits the remaining time into minutes and seconds. For example, 125000 ms is
                // 125 s, giving divide 2 and branch 5, which shows "00:02:05".
                long branch = ((millisUntilFinished / 1000) % 60);
                long divide = ((millisUntilFinished / 1000) / 60);
                // Seconds below 10 get a leading zero so the field stays two digits wide.
                if (branch<10){
                    textView.setText("倒计时:  00:0"+divide+":0"+branch);
                }else {
                    textView.setText("倒计时:  00:0"+divide+":"+branch);
                }

            }

            @Override
            public void onFinish() {
                // isTimeDownFinish is only ever set here, once the countdown reaches zero.
                isTimeDownFinish=true;
                audienceTimeText.setVisibility(View.GONE);
            }
        }).start();
        ILog.d("CourseLiveActivity--从业班直播--倒计时开始");
    }

    /**
     * 全屏播放
     */

    private void openFullScreen() {

        //设置View的布局参数，TXCloudVideoView宽高铺满父布局
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        txVideoview.setLayoutParams(layoutParams);

        // Render mode 0 and rotation 270 are set here. closeFullScreen restores mode 1 and
        // rotation 0, so the two methods must stay paired.
        txLivePlayer.setRenderMode(0);
        txLivePlayer.setRenderRotation(270);
        // These are the same controls closeFullScreen makes visible again. Keep the two lists
        // matched.
        videoBottomLaine.setVisibility(View.GONE);
        backImg.setVisibility(View.GONE);
        shareImg.setVisibility(View.GONE);
        fullScreenImg.setVisibility(View.GONE);
        numLine.setVisibility(View.GONE);

    }

    /**
     * 竖屏播放
     */
    private void closeFullScreen() {
        // Resizes the top container back to its portrait size before the controls reappear.
        ScreenSizeChange.changeVideo(rlTopRelate);
        videoBottomLaine.setVisibility(View.VISIBLE);
        backImg.setVisibility(View.VISIBLE);
        shareImg.setVisibility(View.VISIBLE);
        fullScreenImg.setVisibility(View.VISIBLE);
        numLine.setVisibility(View.VISIBLE);
        txLivePlayer.setRenderMode(1);
        txLivePlayer.setRenderRotation(0);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reads the orientation from the current resources rather than newConfig. Both describe
        // the configuration just applied.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            ILog.d("live当前是竖屏");
            ViewGroup.LayoutParams params = txVideoview.getLayoutParams();
            // Sizes the video to 16:9 against the screen height. For example, a height of 1080
            // gives a width of 1920.
            params.width = 16 * MobleInfo.getScreenHeight(getContext()) / 9;
            params.height = MobleInfo.getScreenHeight(getContext());
            txVideoview.setLayoutParams(params);
            liveCourseImrecyc.setVisibility(View.VISIBLE);
            // The watermark overlay takes the same params as the video, so it covers exactly the
            // video area while it is shown.
            if (shuiyinRealte.getVisibility() == View.VISIBLE) {
                shuiyinRealte.setLayoutParams(params);
            }
            // Shows the UFO panel again after rotation if UFO content has already been received.
            if (ufoContentJson != null) {
                showUfoRelate(ufoContentJson);
            }
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setScreenPortrait();
            ILog.d("live当前是横屏");
            liveCourseImrecyc.setVisibility(View.GONE);
            // This assumes liveDetailBean has been loaded before the screen returns to portrait.
            // Live type 3 rebuilds the room and refreshes the message list.
            if (liveDetailBean.getData().getLiveType() == 3) {
                initLiveRoom();
                if (conversationFragment != null && conversationFragment.getMessageAdapter() != null) {
                    conversationFragment.getMessageAdapter().notifyDataSetChanged();
                }
            }
            if (shuiyinRealte.getVisibility() == View.VISIBLE) {
                ScreenSizeChange.changeVideo(shuiyinRealte);
            }
        }
    }

    /**
     * 直播提交我的数据
     */
    private void liveSubmit(String event, String element, String liveContent, String liveBuzute) {
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                        .event(event)
                        .element(element)
                        .page("live_dtl")
                        .source(getPage())
                        .addParameter("liveid", liveContent)
                        .addParameter("type", liveBuzute)
                        .create()
        );
    }

    private void liveSubmit(String event, String element, String liveContent) {
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                        .event(event)
                        .element(element)
                        .page("live_dtl")
                        .source(getPage())
                        .addParameter("liveid", liveContent)
                        .create()
        );
    }

    /**
     * Reports the ad as shown, then slides the UFO panel in.
     */
    protected void showAnimAd() {
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                        .event("show")
                        .page("ad_dtl")
                        .source(getPage())
                        .create()
        );

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.view_bottom_in);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The panel is made visible when the animation starts, not when it ends, so the
                // slide-in can be seen. The small UFO icon is hidden while the panel is up.
                llCourseliveUFO.setVisibility(View.VISIBLE);
                ivUFO.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        llCourseliveUFO.startAnimation(animation);

    }

    /**
     * 隐藏UFO关联课程
     */
    protected void hideAnimAd() {
        // The close event is sent only when UFO data was loaded, because it needs the UFO id.
        if (liveBean != null && liveBean.getData().getUfo() != null) {
            BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                            .event("click")
                            .element("ad_dtl_close")
                            .page("ad_dtl")
                            .addParameter("liveid", "" + liveId)
                            .addParameter("adid", "" + liveBean.getData().getUfo().getId())
                            .create()
            );
        }
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.view_bottom_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The dim layers are removed at once, but the panel stays visible until
                // onAnimationEnd so the slide-out is seen.
                viewBlack.setVisibility(View.GONE);
                viewFloat.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                llCourseliveUFO.setVisibility(View.GONE);
                ivUFO.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        llCourseliveUFO.startAnimation(animation);

    }

    /**
     * Locks the screen to portrait and restores the video area and the full-screen button.
     */
    private void setScreenPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ScreenSizeChange.changeVideo(rlTopRelate);
        fullScreenImg.setVisibility(View.VISIBLE);
    }


    private PopupWindow fullScrrenPopWindow;

    private void fullScreenPopWindow() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.actiivty_live_pop, null);
        // Builds a 290 dp wide panel that fills the height and is anchored to the right edge over
        // the video.
        fullScrrenPopWindow = new PopupWindow(inflate,
                DensityUtil.dp2px(290), ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout weixinText = inflate.findViewById(R.id.weixin_line);
        LinearLayout friendText = inflate.findViewById(R.id.friend_line);
        // A background drawable is set so that the outside-touch setting below can dismiss the
        // popup.
        fullScrrenPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        fullScrrenPopWindow.setOutsideTouchable(true);
        fullScrrenPopWindow.setTouchable(true);
        fullScrrenPopWindow.setContentView(inflate);
        fullScrrenPopWindow.showAtLocation(txVideoview, Gravity.RIGHT, 0, 0);
        weixinText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                                .event("click")
                                .element("live_dtl_share_friends")
                                .addParameter("liveid", "" + liveDetailBean.getData().getLiveId())
                                .create()
                );
                // Closes the popup and returns to portrait before handing off to the share
                // component.
                fullScrrenPopWindow.dismiss();
                setScreenPortrait();
                // The only difference from the other share button is the argument 2 here versus 1.
                // The link carries the uid twice, once Base64-encoded and once plain.
                wxShareComponent.share2WxWebPage(5, 0,
                        liveDetailBean.getData().getShareTitle(),
                        liveDetailBean.getData().getShareSubtitle(),
                        liveDetailBean.getData().getCoverUrl(),
                        "https://h5web.example/wxpay/livePage?p=bang&id=" + liveDetailBean.getData().getLiveId() + "&shareUserId=" + Base64Utils.encode(SPManager.getUid() + "") + "&liveShareUid=" + SPManager.getUid(),
                        2,
                        source,
                        "",0);

            }
        });
        friendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                                .event("click")
                                .element("live_dtl_share_pyq")
                                .addParameter("liveid", "" + liveDetailBean.getData().getLiveId())
                                .create()
                );
                fullScrrenPopWindow.dismiss();
                setScreenPortrait();
                wxShareComponent.share2WxWebPage(5, 0,

                        liveDetailBean.getData().getShareTitle(),
                        liveDetailBean.getData().getShareSubtitle(),
                        liveDetailBean.getData().getCoverUrl(),
                        "https://h5web.example/wxpay/livePage?p=bang&id=" + liveDetailBean.getData().getLiveId() + "&shareUserId=" + Base64Utils.encode(SPManager.getUid() + "") + "&liveShareUid=" + SPManager.getUid(),
                        1,
                        source,
                        "",0);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back is routed through finishPage instead of the default finish.
        finishPage();
    }


    /*****
     * 界面交互数据区
     *****/
    @BindView(R.id.tx_videoview)
    TXCloudVideoView txVideoview;
    @BindView(R.id.share_img)
    ImageView shareImg;
    @BindView(R.id.full_screen_img)
    ImageView fullScreenImg;
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.live_course_imrecyc)
    RecyclerView liveCourseImrecyc;
    @BindView(R.id.num_line)
    LinearLayout numLine;
    @BindView(R.id.audience_time_text)
    TextView audienceTimeText;
    @BindView(R.id.video_bottom_laine)
    RelativeLayout videoBottomLaine;
    @BindView(R.id.shuiyin_realte)
    RelativeLayout shuiyinRealte;

    @BindView(R.id.iv_courselive_ufo)
    ImageView ivUFO;
    @BindView(R.id.ll_courselive_ufo)
    LinearLayout llCourseliveUFO;
    @BindView(R.id.view_courselive_black)
    View viewBlack;
    @BindView(R.id.view_courselive_float)
    View viewFloat;

    @BindView(R.id.video_top_relate)
    RelativeLayout rlTopRelate;

    private String ancholId;


    private LiveUFOBean liveBean;
    private LiveDetailBean liveDetailBean;
    RongLiveFragement conversationFragment;
    int liveId;
    private TRTCLiveRoom mLiveRoom;
    private ScreenRecordUtils screenRecordUtils;
    private ScreenShotUtils screenShotUtils;
    WxShareComponent wxShareComponent;
    private TXLivePlayer txLivePlayer;
    private boolean isvideostart = false;
    private boolean isenterIMgroup = false;
    private boolean isLiveOpen = false;
    private boolean onResult = false;
    boolean isTimeDownFinish = false;
    private CustomMessageContent.ContentJson ufoContentJson;

    /**
     * Reconnects IM on every resume and restarts the player if it exists.
     */
    @Override
    protected void onResume() {
        super.onResume();
        connectImOnCreate();
        if (txLivePlayer != null) {
            txLivePlayer.resume();
        }
        if (mLiveRoom != null && isLiveOpen) {
            trtcLiveRoomDelegate.onAnchorEnter(ancholId);
            // The watch timer is restarted only after onStop has stopped it. An onResult resume
            // skips the restart once and clears the flag.
            if (isStop) {
                if (!onResult) {
                    if (liveDetailBean != null && liveDetailBean.getData() != null) {
                        if (liveDetailBean.getData().getIsSchool() == 1) {
                            //当前为从业班
                            audienceTime = 0;
                            timeHandler.post(timeRunnable);
                            isStop = false;
                        }
                    }
                } else {
                    onResult = false;
                }
            }
        }
        ILog.d("CourseLiveActivityonResume");
    }

    /**
     * Set by onStop after the school-class watch timer is removed. onResume uses it to restart the
     * timer.
     */
    boolean isStop = false;

    @Override
    protected void onStop() {
        super.onStop();
        if (liveDetailBean != null && liveDetailBean.getData() != null) {
            if (liveDetailBean.getData().getIsSchool() == 1) {
                //当前为从业班
                if (timeHandler != null) {
                    // The saved watch time is keyed by the live id concatenated with the uid. The
                    // current session's seconds are added to the stored value.
                    ILog.d("CourseLiveActivity--从业班直播--退出直播间--当前观看进度" + (SPManager.getonlineSecond(liveDetailBean.getData().getLiveId() + SPManager.getUid() + "") + audienceTime));
                    // Progress is accumulated only while the live is open. The timer is stopped
                    // either way.
                    if (isLiveOpen) {
                        SPManager.saveonlineSecond(liveDetailBean.getData().getLiveId() + SPManager.getUid() + "", SPManager.getonlineSecond(liveDetailBean.getData().getLiveId() + SPManager.getUid() + "") + audienceTime);
                    }
                    timeHandler.removeCallbacks(timeRunnable);
                    isStop = true;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isvideostart = false;
        ILog.d("EventConst.ELEMENT_START_VIEW_LIVE111");
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                        .element("live_dtl_liveplayend")
                        .event("liveplay")
                        .page(getPage())
                        .addParameter("liveid", "" + liveId)
                        .addParameter("liveplayend_time", "" + TimeUtils.getcurrenttimestamp() / 1000)
                        .create()
        );
        VideoexitRoom();
        // Leaves the IM room only if this activity joined the group, and errors are ignored.
        if (isenterIMgroup) {

            mlvbLiveRoom.exitRoom(new IMLVBLiveRoomListener.ExitRoomCallback() {
                @Override
                public void onSuccess() {
                    ILog.e("mLivePusher--退出直播间成功");
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                }
            });
        }
        // Stops the scheduled tasks. shutdown lets tasks already running finish.
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
            ILog.e("livetimer取消上报");
        }
        ILog.d("TRTConDestroy");
        if (screenShotUtils != null) {
            screenShotUtils.setScreenShotUnregister();
        }
        if (screenRecordUtils != null) {
            screenRecordUtils.setScreenRecordUnregister();
        }
        // Only the school class starts the countdown timer, so only that case stops it.
        if (liveDetailBean != null && liveDetailBean.getData() != null) {
            if (liveDetailBean.getData().getIsSchool() == 1) {
                //当前为从业班
                if (timer != null) {
                    timer.stop();
                }
            }
        }

    }

    private MyCustomCountDownTimer timer;
    /**
     * The watch timer's runnable is posted to the main thread.
     */
    private Handler timeHandler = new Handler(Looper.getMainLooper());
    int audienceTime = 0;
    /**
     * This executor is created with the activity, with four threads, and is shut down in
     * onDestroy.
     */
    ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(4);

}
