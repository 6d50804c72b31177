/*
 * Plays the recorded replay of a live session. The session is looked up by the "id" intent extra,
 * and only after the detail response arrives does it configure and start the player, build three
 * fragment tabs and, for supervised sessions, overlay a watermark and watch for screenshots and
 * screen recordings. The playback position is saved per user and session when the activity is
 * destroyed and restored once the player is prepared. On restricted replays, non-members are
 * paused with a dialog once progress passes the limit. Phone calls pause the player while the
 * activity is resumed, and EventBus events drive sharing and full-screen changes. Most callbacks
 * read liveDetailBean, which is set only by a successful detail response whose view permission is
 * not 0.
 */
package com.dalrivio.bbbang.ui.courselive.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.live.LiveDetailBean;
import com.dalrivio.bbbang.event.FullScreenEvent;
import com.dalrivio.bbbang.event.GoMainEvent;
import com.dalrivio.bbbang.event.PlayerShareEvent;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.LiveSubscribe;
import com.dalrivio.bbbang.player.gsyvideo.CustomGSYBaseActivity;
import com.dalrivio.bbbang.player.gsyvideo.CustomGSYVideoPlayer;
import com.dalrivio.bbbang.ui.courselive.bean.LiveShareBean;
import com.dalrivio.bbbang.ui.courselive.fragment.LiveBackChatFragment;
import com.dalrivio.bbbang.ui.courselive.fragment.LiveBackInfoFragment;
import com.dalrivio.bbbang.ui.courselive.fragment.LiveCourseFragment;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.dalrivio.bbbang.utils.Base64Utils;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.LiveShareUtil;
import com.dalrivio.bbbang.utils.ScreenRecordUtils;
import com.dalrivio.bbbang.utils.ScreenShotUtils;
import com.dalrivio.bbbang.utils.TextSubUtils;
import com.dalrivio.bbbang.utils.WxShareComponent;
import com.dalrivio.bbbang.utils.dialog.LiveListDialog;
import com.dalrivio.bbbang.utils.dialog.LivePermissionDialog;
import com.dalrivio.bbbang.utils.dialog.ScreenShotWarnDialog;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.sobot.chat.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Replay screen built on the custom GSY player base activity, which calls back into the overrides
 * here for builder options, player access and playback events.
 */
public class LivePlayBackActivity extends CustomGSYBaseActivity<CustomGSYVideoPlayer> {

    @BindView(R.id.tablayout_main)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager_main)
    ViewPager mViewPager;
    @BindView(R.id.tx_videoview)
    CustomGSYVideoPlayer txVideoview;
    @BindView(R.id.video_relate)
    RelativeLayout videoRelate;
    @BindView(R.id.full_line)
    RelativeLayout fullLine;
    /**
     * Shows the playback count from the detail response.
     */
    @BindView(R.id.munber_tv)
    TextView munberTv;
    /**
     * Playback URL from the detail response; getGSYVideoOptionBuilder reads it, so it must be set
     * before showVideo runs.
     */
    private String url;
    /**
     * Stays null until a permitted detail response arrives; the view-permission 0 branch never
     * sets it.
     */
    private LiveDetailBean liveDetailBean;
    /**
     * Created only for supervised sessions; the null checks elsewhere cover sessions where it was
     * never created.
     */
    private ScreenShotUtils screenShotUtils;
    private ScreenRecordUtils screenRecordUtils;
    WxShareComponent wxShareComponent;
    /**
     * Created lazily and reused, so repeated detections never stack more than one warning dialog.
     */
    private ScreenShotWarnDialog screenShotWarnDialog;
    /**
     * A non-null value means the call-state listener is currently registered;
     * stopTelephonyListener clears it so the next resume registers again.
     */
    TelephonyManager mTelephonyManager;
    PhoneStateListener mPhoneStateListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_live_playback);
        // Binding must come before any use of txVideoview in the lines below.
        ButterKnife.bind(this);
        txVideoview.getCurrentPlayer().llTop.setVisibility(View.VISIBLE);
        txVideoview.getCurrentPlayer().ivShare.setVisibility(View.VISIBLE);
        txVideoview.getCurrentPlayer().getBackButton().setOnClickListener(v -> finish());

        // Starts with the mini player closed, whatever state the base class holds.
        mMiniPlayerViewState = MINI_PLAYER_VIEW_STATE_CLOSED;
        // The request is asynchronous, so initVideo runs before any detail or URL is known; a
        // missing "id" extra falls back to 0.
        getLiveDetail(getIntent().getIntExtra("id", 0));
        initVideo();
    }

    /**
     * Called on every onResume; the null check on mTelephonyManager keeps a second listener from
     * being registered while one is active.
     */
    private void startTelephonyListener(Context context) {
        if (context != null && mTelephonyManager == null) {
            mTelephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            if (mTelephonyManager == null) {
                return;
            }
            mPhoneStateListener = new PhoneStateListener() {
                @Override
                public void onCallStateChanged(int state, String incomingNumber) {
                    super.onCallStateChanged(state, incomingNumber);
                    // Both off-hook and ringing pause the video; idle does nothing, so playback is
                    // not resumed automatically after a call ends.
                    switch (state) {
                        case TelephonyManager.CALL_STATE_OFFHOOK: // 通话中
                        case TelephonyManager.CALL_STATE_RINGING: // 响铃
                            if (getGSYVideoPlayer() != null)
                                getGSYVideoPlayer().onVideoPause();
                            break;
                        case TelephonyManager.CALL_STATE_IDLE:
                        default:
                            break;
                    }
                }
            };
            // An exception from registering is printed and swallowed, leaving the fields set, so
            // no retry happens until stopTelephonyListener clears them.
            try {
                mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Unregisters with LISTEN_NONE and nulls both fields so onResume can register a fresh
     * listener.
     */
    private void stopTelephonyListener() {
        if (mTelephonyManager != null && mPhoneStateListener != null) {
            mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
            mTelephonyManager = null;
            mPhoneStateListener = null;
        }
    }

    /**
     * Builds the info, related-courses and interaction pages. The info fragment gets the whole
     * liveDetailBean as JSON, and the courses fragment gets the live id with the value 2.
     */
    private void initfragment(String detail, int liveId) {

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new LiveBackInfoFragment(new Gson().toJson(liveDetailBean), liveId));
        fragmentList.add(new LiveCourseFragment(liveId, 2));
        fragmentList.add(new LiveBackChatFragment(liveId));
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);

        mViewPager.setAdapter(myFragmentPagerAdapter);

        // setupWithViewPager rebuilds the tabs with one per adapter page, so indices 0 to 2 exist
        // below because the adapter holds three fragments.
        mTabLayout.addTab(mTabLayout.newTab());
        mTabLayout.addTab(mTabLayout.newTab());
        mTabLayout.addTab(mTabLayout.newTab());
        mTabLayout.setupWithViewPager(mViewPager);

        // Tab 0 is given the selected style up front to match setCurrentItem(0).
        mTabLayout.getTabAt(0).setCustomView(getTextView("直播介绍", 0));
        mTabLayout.getTabAt(1).setCustomView(getTextView("相关课程", 1));
        mTabLayout.getTabAt(2).setCustomView(getTextView("互动", 2));

        //添加Tab选择监听
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView();
                textView.setTextColor(getResources().getColor(R.color.pink0));
                textView.setTextSize(16);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView();
                textView.setTextColor(getResources().getColor(R.color.grey0));
                textView.setTextSize(14);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // A limit of 3 covers more than the two other pages, so all three fragments stay alive
        // while tabs are switched.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);
    }


    /**
     * Read by initVideoBuilderMode in showVideo, so it picks up url and the saved playback speed
     * as they are at that moment. Seeking starts at 0, and the stored position is applied later in
     * onPrepared.
     */
    @Override
    public com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        return new com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder()
                .setThumbPlay(false)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setSeekOnStart(0)
                .setSeekRatio(1)
                .setSpeed(SPManager.getSpeed())
                .setNeedLockFull(true)
                .setCacheWithPlay(true)//打开边播边缓存
                .setUrl(url)
                .setAutoFullWithSize(true);
    }


    /**
     * Requires liveDetailBean and url to be set. Live type 2 is shown as audio: the cover image
     * fills the player, the fullscreen button is hidden and controls dismiss after 10 * 1000 =
     * 10000 ms. Any other type uses the regular cover.
     */
    public void showVideo() {
        initVideoBuilderMode();
        if (liveDetailBean.getData().getLiveType() == 2) {
            txVideoview.getCurrentPlayer().ivGo.setVisibility(View.VISIBLE);
            txVideoview.getCurrentPlayer().ivBack.setVisibility(View.VISIBLE);
            txVideoview.getCurrentPlayer().ivAudioCover.setVisibility(View.VISIBLE);
            txVideoview.getCurrentPlayer().getFullscreenButton().setVisibility(View.GONE);
            txVideoview.getCurrentPlayer().setDismissTime(10 * 1000);
            Glider.loadCrop(getContext(), txVideoview.getCurrentPlayer().ivAudioCover, liveDetailBean.getData().getCoverUrl());
        } else {
            setImageCover(liveDetailBean.getData().getCoverUrl());
            txVideoview.getCurrentPlayer().ivGo.setVisibility(View.GONE);
            txVideoview.getCurrentPlayer().ivBack.setVisibility(View.GONE);
        }

        // Runs after the type-specific visibility is set.
        txVideoview.showVideoType();

        // start_time is the builder's seekOnStart in seconds; with setSeekOnStart(0) this reports
        // "0".
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                .event("play")
                .element("play")
                .addParameter("liveid", liveDetailBean.getData().getLiveId() + "")
                .addParameter("start_time", txVideoview.getCurrentPlayer().getSeekOnStart() / 1000 + "")
                .create());
    }

    /**
     * Leaves the body empty and does not call super, so the base class's completion handling is
     * skipped.
     */
    @Override
    public void onComplete(String url, Object... objects) {
    }


    @Override
    public void onAutoComplete(String url, Object... objects) {
        super.onAutoComplete(url, objects);
        // Shows a replay overlay at the end; tapping it hides the overlay and restarts playback
        // through startPlayLogic.
        txVideoview.getCurrentPlayer().replay_line.setVisibility(View.VISIBLE);
        txVideoview.getCurrentPlayer().replay_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txVideoview.getCurrentPlayer().replay_line.setVisibility(View.GONE);
                txVideoview.startPlayLogic();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Reports the watched time before leaving; leaving by other routes does not report it.
        savePlayProgress();
        super.onBackPressed();
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        super.onPrepared(url, objects);

        // Waits 100 ms after preparation before checking the video size and seeking.
        new Handler().postDelayed(() -> {
            // A video that is vertical by size switches orientation and opens the player in
            // fullscreen.
            if (getGSYVideoPlayer().isVerticalFullByVideoSize()) {
                orientationUtils.resolveByClick();
                getGSYVideoPlayer().getCurrentPlayer().startWindowFullscreen(getContext(), true, true);
            }

            // The key is the uid with the live id appended as text, e.g. uid 42 and live 7 give
            // "427". The player seeks only when the stored value is positive.
            if (SPManager.getLivePlayBackPosition(SPManager.getUid() + "" + liveDetailBean.getData().getLiveId()) > 0) {
                txVideoview.getCurrentPlayer()
                        .seekTo(SPManager.getLivePlayBackPosition(SPManager.getUid() + "" + liveDetailBean.getData().getLiveId()));
            }

        }, 100);

    }

    @Override
    protected void onPause() {
        // Pauses the player before super so playback stops as the activity leaves the foreground.
        txVideoview.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
        // Calls are only watched while the activity is resumed.
        stopTelephonyListener();
    }

    @Override
    protected void onResume() {
        // Resumes the player without seeking, then registers the call-state listener again.
        txVideoview.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;
        startTelephonyListener(getContext());

    }

    @Override
    protected void onDestroy() {
        // Saves only a non-zero position, under the same uid-plus-live-id key that onPrepared
        // reads.
        if (txVideoview.getCurrentPlayer().getCurrentPositionWhenPlaying() != 0) {
            SPManager.saveLivePlayBackPosition(SPManager.getUid() + "" + liveDetailBean.getData().getLiveId(), txVideoview.getCurrentPlayer().getCurrentPositionWhenPlaying());
            ILog.d("LivePlayBackActivity--" + txVideoview.getCurrentPlayer().getCurrentPositionWhenPlaying());
        }
        // The player is released only when the base class's isPlay flag is set.
        if (isPlay) {
            txVideoview.getCurrentPlayer().release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
        // Unregisters the screenshot and recording watchers if the supervised branch created them.
        if (screenShotUtils != null) {
            screenShotUtils.setScreenShotUnregister();
        }
        if (screenRecordUtils != null) {
            screenRecordUtils.setScreenRecordUnregister();
        }

        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        ILog.d(" onConfigurationChanged  " + newConfig.orientation);
        // In fullscreen the seek buttons come back and, for supervised sessions, the watermark is
        // drawn again. It shows the nickname cut by subStr to 8, then a newline and the uid.
        if (this.getGSYVideoPlayer().getCurrentPlayer().isIfCurrentIsFullscreen()) {
            //显示
            txVideoview.getCurrentPlayer().ivGo.setVisibility(View.VISIBLE);
            txVideoview.getCurrentPlayer().ivBack.setVisibility(View.VISIBLE);
            if (liveDetailBean.getData().getIsSupervise() == 1) {
                ILog.d(" onConfigurationChanged  设置水印");
                String userName = TextSubUtils.subStr(SPManager.getUserInfo().getNickname(), 8);
                getGSYVideoPlayer().showShuiyinRelate(userName + "\n" + SPManager.getUid());
            }
        } else {
            //隐藏
            txVideoview.getCurrentPlayer().ivGo.setVisibility(View.GONE);
            txVideoview.getCurrentPlayer().ivBack.setVisibility(View.GONE);
        }
        // The share icon is visible in both orientations after any configuration change.
        txVideoview.getCurrentPlayer().ivShare.setVisibility(View.VISIBLE);
    }

    @Override
    public CustomGSYVideoPlayer getGSYVideoPlayer() {
        return txVideoview.getCurrentPlayer();
    }


    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        super.onEnterFullscreen(url, objects);
    }

    /**
     * Shows the membership prompt. The default text is replaced only when s is non-empty. Every
     * way of closing the dialog ends in dismissal, and the dismiss listener then finishes this
     * activity.
     */
    private void vipPermisionDialog(String s) {
        LivePermissionDialog lsdialog = new LivePermissionDialog(getContext());
        lsdialog.show();
        lsdialog.setCanceledOnTouchOutside(false);
        if (!TextUtils.isEmpty(s))
            lsdialog.getTextContent().setText(s);
        lsdialog.getKnowTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lsdialog.dismiss();
            }
        });
        lsdialog.getGetTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel also fires the dismiss listener, so this activity finishes after opening
                // MainActivity and posting GoMainEvent with 6.
                lsdialog.cancel();
                MainActivity.launch("", getContext(), getSource());
                EventBus.getDefault().post(new GoMainEvent(6));
            }
        });

        lsdialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });

    }

    /**
     * Shown when the session has no view permission; closing it by either route finishes the
     * activity, because cancel leads to dismiss.
     */
    private void createDialog() {
        LiveListDialog lsdialog = new LiveListDialog(getContext());
        lsdialog.show();
        lsdialog.setCanceledOnTouchOutside(false);
        lsdialog.getDialogok().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lsdialog.cancel();
            }
        });

        lsdialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });

    }


    /**
     * Sends two requests. The liveback result is ignored. The detail result either blocks viewing
     * or sets up the whole screen.
     */
    public void getLiveDetail(int liveid) {
        LiveSubscribe.liveDetail(liveid, new OnSuccessAndFaultListener<LiveDetailBean>() {
            @Override
            public void onSuccess(LiveDetailBean result) {
                // A view permission of 0 shows the blocking dialog and returns without storing the
                // bean, so the player and tabs are never set up.
                if (result.getData().getViewPermission() == 0) {
                    createDialog();
                    return;
                } else {
                    liveDetailBean = result;
                    munberTv.setText(result.getData().getPlaybackNum() + "");
                    // url has to be assigned before showVideo, because the option builder reads it
                    // there.
                    url = result.getData().getPlaybackUrl();
                    showVideo();
                    txVideoview.startPlayLogic();
                    txVideoview.setLiveId(result.getData().getLiveId());

                    // Attached only after liveDetailBean is set, since the progress callback reads
                    // it on every tick.
                    setPlayBackListen();

                    initfragment(result.getData().getDetail(), result.getData().getLiveId());
                    // Supervised sessions get the watermark and both capture watchers. Otherwise
                    // the watermark is hidden and any existing watchers are unregistered.
                    if (result.getData().getIsSupervise() == 1) {
                        String uName = TextSubUtils.subStr(SPManager.getUserInfo().getNickname(), 8);
                        getGSYVideoPlayer().showShuiyinRelate(uName + "\n" + SPManager.getUid());

                        initScreenShot();
                        initScreenRecord();
                    } else {
                        getGSYVideoPlayer().hideShuiyinRelate();

                        if (screenShotUtils != null) {
                            screenShotUtils.setScreenShotUnregister();
                        }
                        if (screenRecordUtils != null) {
                            screenRecordUtils.setScreenRecordUnregister();
                        }
                    }
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                // A failure only shows the error message; the player and tabs stay unconfigured.
                ToastUtil.showToast(LivePlayBackActivity.this, errorMsg);
            }
        });
        LiveSubscribe.liveback(liveid, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {

            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Enforces the replay limit on each progress callback and logs the progress values.
     */
    private void setPlayBackListen() {
        getGSYVideoPlayer().setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                if (liveDetailBean.getData().getReplayStatus() == 3) {
                    // 非会员只能回看前 10 分钟
                    if (!SPManager.isMember()) {
                        // Uses integer minutes: 659000 ms gives 659 / 60 = 10, which passes, while
                        // 660000 ms gives 11 and pauses. So playback stops once it reaches 11
                        // minutes.
                        if (currentPosition / 1000 / 60 > 10) {

                            // Pauses first, then opens the membership dialog, which finishes the
                            // activity when it is closed.
                            getGSYVideoPlayer().onVideoPause();

                            vipPermisionDialog("亲爱的，该直播仅星知学堂会员拥有回看完整视频权限哦～");
                        }
                    }

                }
                ILog.d("LivePlayBackActivity" + "progress " + progress
                        + " secProgress " + secProgress + " currentPosition " + currentPosition
                        + " duration " + duration);

            }
        });

    }

    /**
     * Registers the screenshot watcher and gives it a callback.
     */
    private void initScreenShot() {
        screenShotUtils = new ScreenShotUtils();
        screenShotUtils.init();
        screenShotUtils.setScreenShotregister(getContext());
        screenShotUtils.setSetScreenShotListen(new ScreenShotUtils.setScreenShotListen() {
            @Override
            public void setScreenShotListen(String s) {
                // The warning dialog is posted to the UI thread, while the report is sent directly
                // from the callback's thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initScreenShotDialog("内容涉及隐私，再次截屏将冻结账号!");
                    }
                });

                // Type 1 reports a screenshot; initScreenRecord reports type 2 for a recording.
                submitScreeenNum(1);
            }
        });
    }

    /**
     * Mirrors initScreenShot for screen recordings and shares the same warning dialog.
     */
    private void initScreenRecord() {
        screenRecordUtils = new ScreenRecordUtils();
        screenRecordUtils.init();
        screenRecordUtils.setScreenRecordregister(getContext());
        screenRecordUtils.setSetScreenShotListen(new ScreenRecordUtils.setScreenRecordListen() {
            @Override
            public void setScreenRecordListen() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initScreenShotDialog("内容涉及隐私，再次录屏将冻结账号!");
                    }
                });


                submitScreeenNum(2);
            }
        });
    }

    /**
     * Returns early when the activity is finishing or a warning is already showing. Each detection
     * is still reported, but only one dialog appears at a time.
     */
    private void initScreenShotDialog(String s) {
        if (isFinishing()) {
            return;
        }
        if (screenShotWarnDialog == null) {
            screenShotWarnDialog = new ScreenShotWarnDialog(getContext());
        }
        if (screenShotWarnDialog.isShowing()) {
            return;
        }
        screenShotWarnDialog.show();
        screenShotWarnDialog.setCanceledOnTouchOutside(false);
        screenShotWarnDialog.setContent(s);
        screenShotWarnDialog.getLivescreenshot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                screenShotWarnDialog.cancel();
            }
        });

    }

    /**
     * The report's result is ignored in both success and failure.
     */
    private void submitScreeenNum(int type) {
        LiveSubscribe.submitScreeenNum(type, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {

            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Starter for this activity; "id" is read in onCreate, and "source" is stored for the base
     * class.
     */
    public static void lunch(Context context, String source, int id) {
        Intent intent = new Intent(context, LivePlayBackActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * This screen reports 0 for course id, since it plays a live replay rather than a course.
     */
    @Override
    public int getCourseId() {
        return 0;
    }

    @Override
    public int getPackageCourseId() {
        return 0;
    }

    /**
     * Page identifier reported by this activity; the seek and share analytics use the same
     * "live_dtl" prefix.
     */
    @Override
    public String getPage() {
        return "live_dtl";
    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {
        super.onClickSeekbar(url, objects);
        // Sends the seek click together with the live id; it needs liveDetailBean to be loaded.
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                .event("click")
                .element("live_dtl_progressbar")
                .addParameter("liveid", liveDetailBean.getData().getLiveId() + "")
                .create());
    }

    /**
     * 上报播放时长
     */
    public void savePlayProgress() {
        // Reports only while the player is playing. The current position in seconds is sent as
        // both total_time and end_time, e.g. 125400 ms becomes "125", with start_time fixed at
        // "0".
        if (null != txVideoview.getCurrentPlayer() && txVideoview.isInPlayingState()) {
            long playedTime = txVideoview.getCurrentPlayer().getCurrentPositionWhenPlaying();
            BBAnalytics.submitEvent(this, AnalyticsEvent.builder()
                    .event("playtime")
                    .element("playtime")
                    .addParameter("liveid", liveDetailBean.getData().getLiveId() + "")

                    .addParameter("total_time", (playedTime / 1000) + "")
                    .addParameter("start_time", "0")
                    .addParameter("end_time", (playedTime / 1000) + "")
                    .create());
        }
    }

    /**
     * Builds a tab label; position 0 gets the selected pink 16 style and every other position the
     * grey 14 style.
     */
    private TextView getTextView(String s, int position) {
        TextView textView = new TextView(getContext());
        if (position == 0) {
            textView.setTextColor(getResources().getColor(R.color.pink0));
            textView.setTextSize(16);
        } else {
            textView.setTextColor(getResources().getColor(R.color.grey0));
            textView.setTextSize(14);
        }
        textView.setGravity(Gravity.CENTER);
        textView.setText(s);
        return textView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onShareWx(PlayerShareEvent playerShareEvent) {
        // Share events are ignored until a permitted detail response has set the bean.
        if (liveDetailBean == null || liveDetailBean.getData() == null) {
            return;
        }
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                .event("click")
                .element("live_dtl_share")
                .addParameter("liveid", liveDetailBean.getData().getLiveId() + "")
                .create());

        // The share dialog prefers the first image found in the detail HTML and otherwise uses the
        // cover URL. Its page address carries the live id, the uid encoded with Base64Utils and
        // the raw uid.
        if (playerShareEvent.isShowSharePop()) {
            List<String> list = Lazy.returnImageUrlsFromHtml(liveDetailBean.getData().getDetail());
            String url = list.size() > 0 ? list.get(0) : liveDetailBean.getData().getCoverUrl();
            LiveShareUtil.createShareDialog(getContext(), new LiveShareBean(liveDetailBean.getData().getShareTitle(),
                    liveDetailBean.getData().getShareSubtitle(), liveDetailBean.getData().getLiveId(),
                    liveDetailBean.getData().getGuestAvatar(), liveDetailBean.getData().getCoverUrl(),
                    liveDetailBean.getData().getGuestName(), liveDetailBean.getData().getGuestTitle(),
                    liveDetailBean.getData().getDetailText(), "https://h5web.demo-live.example/wxpay/livePage?p=bang&id=" + liveDetailBean.getData().getLiveId()
                    + "&shareUserId=" + Base64Utils.encode(SPManager.getUid() + "") + "&liveShareUid=" + SPManager.getUid(),
                    url, liveDetailBean.getData().getShareIcon(), Lazy.getAvatar(), Lazy.getName()
            ));
        } else {
            // Direct share: the component is fetched once and reused, and the event's channel is
            // passed through.
            if (wxShareComponent == null) {
                wxShareComponent = WxShareComponent.getInstance(this);
            }
            wxShareComponent.share2WxWebPage(1, 0, liveDetailBean.getData().getShareTitle(),
                    liveDetailBean.getData().getShareSubtitle(), liveDetailBean.getData().getShareIcon(),
                    "https://h5web.demo-live.example/wxpay/livePage?p=bang&id=" + liveDetailBean.getData().getLiveId(), playerShareEvent.getChannel(), "course", "", 2);
        }
    }

    /**
     * Each full-screen event first calls setMiniplayer. Entering fullscreen hides tvChange and
     * shows the share icon; leaving hides the share icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void changeOrientation(FullScreenEvent fullScreenEvent) {
        getGSYVideoPlayer().setMiniplayer();

        if (fullScreenEvent.isFull()) {
            getGSYVideoPlayer().tvChange.setVisibility(View.GONE);
            getGSYVideoPlayer().ivShare.setVisibility(View.VISIBLE);
        } else {
            getGSYVideoPlayer().ivShare.setVisibility(View.GONE);
        }
    }

    /**
     * Serves a fixed, pre-built fragment list, indexed directly by page position.
     */
    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragmentPair;

        public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> mFragmentPair) {
            super(fm);
            this.mFragmentPair = mFragmentPair;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentPair.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentPair.size();
        }

    }

}
