package com.dalrivio.bbbang.ui.courselive.activity;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDailog;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.app.BBBApplication;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.LiveWxCodeBean;
import com.dalrivio.bbbang.bean.VipListBean;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.live.CourseLiveUserBean;
import com.dalrivio.bbbang.bean.live.IMTokenBean;
import com.dalrivio.bbbang.bean.live.LiveDetailBean;
import com.dalrivio.bbbang.bean.live.LiveRoalBean;
import com.dalrivio.bbbang.bean.live.LiveUFOBean;
import com.dalrivio.bbbang.bean.live.RankingBean;
import com.dalrivio.bbbang.bean.user.MaxCouponBean;
import com.dalrivio.bbbang.event.PaySucessEvent;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.CommonSubscribe;
import com.dalrivio.bbbang.net.subscribe.LiveSubscribe;
import com.dalrivio.bbbang.net.subscribe.UserInfoSubscribe;
import com.dalrivio.bbbang.ui.CounselorAddInfoActivity;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.courselive.CustomMessageContent;
import com.dalrivio.bbbang.ui.courselive.LiveRoomBean;
import com.dalrivio.bbbang.ui.courselive.LiveSetActivity;
import com.dalrivio.bbbang.ui.courselive.adapter.LiveCourseImAdapter;
import com.dalrivio.bbbang.ui.courselive.adapter.LiveRoomAdapter;
import com.dalrivio.bbbang.ui.courselive.bean.LiveAudienceBean;
import com.dalrivio.bbbang.ui.courselive.bean.LiveShareBean;
import com.dalrivio.bbbang.ui.courselive.fragment.LiveCourseFragment;
import com.dalrivio.bbbang.ui.courselive.fragment.LiveIntroduceFragment;
import com.dalrivio.bbbang.ui.courselive.fragment.RongLiveFragement;
import com.dalrivio.bbbang.ui.courselive.presenter.CourseLivePresenter;
import com.dalrivio.bbbang.ui.courselive.trtc.TRTCLiveRoom;
import com.dalrivio.bbbang.ui.courselive.trtc.TRTCLiveRoomDef;
import com.dalrivio.bbbang.ui.courselive.trtc.inter.TRTCLiveRoomCallback;
import com.dalrivio.bbbang.ui.courselive.trtc.inter.TRTCLiveRoomDelegate;
import com.dalrivio.bbbang.ui.courselive.view.CourseLiveView;
import com.dalrivio.bbbang.ui.courselive.widget.IMLVBLiveRoomListener;
import com.dalrivio.bbbang.ui.courselive.widget.LiveAudiencePlugin;
import com.dalrivio.bbbang.ui.courselive.widget.LiveSettingPlugin;
import com.dalrivio.bbbang.ui.courselive.widget.ProclamationPlugin;
import com.dalrivio.bbbang.ui.courselive.widget.bean.AnchorInfo;
import com.dalrivio.bbbang.ui.courselive.widget.bean.AudienceInfo;
import com.dalrivio.bbbang.ui.courselive.widget.bean.CustomRequest;
import com.dalrivio.bbbang.ui.courselive.widget.bean.KillLianmai;
import com.dalrivio.bbbang.ui.courselive.widget.bean.LoginInfo;
import com.dalrivio.bbbang.ui.courselive.widget.bean.PlayUrlBean;
import com.dalrivio.bbbang.ui.courselive.widget.bean.QuiteLianmaiBean;
import com.dalrivio.bbbang.ui.courselive.widget.http.IMMessageMgr;
import com.dalrivio.bbbang.ui.coursepkg.CoursePackageActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.AccDetailActivity;
import com.dalrivio.bbbang.ui.main.bean.MainUserVipBean;
import com.dalrivio.bbbang.ui.main.conslor.activity.ConslorDetailActivity;
import com.dalrivio.bbbang.ui.rong.MyConsultIMMessageItemProvider;
import com.dalrivio.bbbang.ui.rong.MyConsultReferenceMessageItemProvider;
import com.dalrivio.bbbang.ui.rong.MyConsultTXMessageItemProvider;
import com.dalrivio.bbbang.utils.AndroidPermissions;
import com.dalrivio.bbbang.utils.Base64Utils;
import com.dalrivio.bbbang.utils.GenerateTestUserSig;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.ImageUtils;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.LiveFloatManage;
import com.dalrivio.bbbang.utils.LiveShareUtil;
import com.dalrivio.bbbang.utils.MagicIndicatorUtils;
import com.dalrivio.bbbang.utils.MobleInfo;
import com.dalrivio.bbbang.utils.MyCustomCountDownTimer;
import com.dalrivio.bbbang.utils.ScreenRecordUtils;
import com.dalrivio.bbbang.utils.ScreenShotUtils;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.utils.SoftKeyBoardListener;
import com.dalrivio.bbbang.utils.TextSubUtils;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.utils.WebUtils;
import com.dalrivio.bbbang.utils.WxShareComponent;
import com.dalrivio.bbbang.utils.dialog.ConsultRecallDialog;
import com.dalrivio.bbbang.utils.dialog.LiveAddWxDialog;
import com.dalrivio.bbbang.utils.dialog.LiveAudienceDialog;
import com.dalrivio.bbbang.utils.dialog.LiveBackImgDialog;
import com.dalrivio.bbbang.utils.dialog.LiveEndGfitDialog;
import com.dalrivio.bbbang.utils.dialog.LiveListDialog;
import com.dalrivio.bbbang.utils.dialog.LiveProclaDialog;
import com.dalrivio.bbbang.utils.dialog.LiveRankingDialog;
import com.dalrivio.bbbang.utils.dialog.LiveRequestDialog;
import com.dalrivio.bbbang.utils.dialog.ScreenShotWarnDialog;
import com.dalrivio.bbbang.utils.eventutils.UmengHelper;
import com.dalrivio.bbbang.utils.qiniu.OnSaveFileCallBack;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.JsInterFaceWebview;
import com.dalrivio.bbbang.view.PayPopupWindow;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.sobot.chat.utils.ToastUtil;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.yhao.floatwindow.FloatWindow;
import io.rong.imkit.InputBar;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.provider.FilePlugin;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.ReferenceMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.MagicIndicator;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements CourseLiveView, so the presenter delivers its results (getLiveDetail, rankinglist,
 * getLiveRoal, editProcla, getLiveWxCode, getLiveUFO, getOnLineAudienceList) straight into this
 * activity on the fields below. Almost all state is held in plain fields on this one instance and
 * is mutated from handler runnables, SDK callbacks and click listeners, so a change to one flag
 * usually affects several flows at once.
 */
public class CourseLiveActivity extends BaseActivity<CourseLiveView, CourseLivePresenter> implements CourseLiveView {

    /**
     * Countdown shown while a secondary anchor is on stage in a school live. setLiveBotton creates
     * and starts it; setPlayMeath, onAnchorExit and onDestroy stop it, and onAnchorExit leaves it
     * alone once isTimeDownFinish is set.
     */
    private MyCustomCountDownTimer timer;


    /**
     * Timestamp taken in requestLianmai right after the co-host request is sent; requestrunable
     * subtracts it from the current time each second to show how long the request or the call has
     * lasted.
     */
    private long currenttime;
    private int ori;
    PayPopupWindow popupWindow;
    /**
     * Created only in inittencnetIm, which runs for live types other than 3. sendRequestMessage
     * sends through it, and cleanFinish uninitializes it only when it is non-null, so on type 3
     * that branch is skipped.
     */
    private IMMessageMgr imMessageMgr;
    WxShareComponent wxShareComponent;
    private boolean isLivePlay;
    /**
     * Start time of the live in milliseconds, parsed from the detail's start time in setPlayMeath.
     * timeRunnable measures the one-time watch-time toast window against it, so it refers to the
     * live's start and not to when this viewer joined.
     */
    private long liveStartTime;//直播开始时间

    /**
     * Holds the raw JSON text of the latest mixed-stream message from another user (or the address
     * passed with an open message). It is cleared to an empty string when co-hosting closes or a
     * co-host ends or is removed.
     */
    private String smallanchorurl;
    /**
     * Chat page of the pager. initIMFragment creates it, and LiveViewPagerAdapter.instantiateItem
     * replaces it with the instance the pager actually shows, so most code null-checks it before
     * touching its co-host icon or input extension.
     */
    RongLiveFragement conversationFragment;
    /**
     * Plain stream player for live types 1 and 2, and the fallback for type 3 when TRTC fails.
     * initPlayer builds a new instance on every call, so callers stop the old one first where they
     * need to.
     */
    private TXLivePlayer txLivePlayer; //腾讯云播放器
    private LoadingDailog loadingDailog;
    /**
     * True from the moment a co-host request is sent until it is accepted and joined, rejected,
     * timed out, cancelled or the user is kicked; the co-host icon click uses it to refuse a
     * second request.
     */
    private boolean isrequest;
    @BindView(R.id.tx_videoview)
    TXCloudVideoView txVideoview;//播放视频的view
    @BindView(R.id.view_courselive_black)
    View viewBlack;
    @BindView(R.id.ll_courselive_ufo)
    LinearLayout llCourseliveUFO;//UFO布局
    @BindView(R.id.iv_courselive_ufo)
    ImageView ivUFO;//UFO按钮
    @BindView(R.id.iv_courselive_ufoclose)
    ImageView ivClose;//UFO关闭
    @BindView(R.id.ll_courselive_share)
    LinearLayout llShare;
    @BindView(R.id.rl_courselive_title)
    RelativeLayout rlCourseliveTitle;
    @BindView(R.id.view_courselive_float)
    View viewFloat;
    @BindView(R.id.video_top_relate)
    RelativeLayout rlTopRelate;
    @BindView(R.id.tv_courselive_title)
    TextView tvCourseliveTitle;
    @BindView(R.id.tv_courselive_stitle)
    TextView tvCourseliveStitle;
    @BindView(R.id.tv_courselive_vip)
    TextView tvCourseliveVip;
    @BindView(R.id.tv_courselive_price)
    TextView tvCourselivePrice;
    @BindView(R.id.tv_courselive_buy)
    TextView tvCourseliveBuy;
    @BindView(R.id.vp_courselive)
    ViewPager vpcourselive;
    @BindView(R.id.ll_courselive_tab)
    MagicIndicator llCourseliveTab;
    @BindView(R.id.ll_courselive_bottom)
    LinearLayout llCourseliveBottom;
    @BindView(R.id.web_courselive_ad)
    JsInterFaceWebview webCourseliveAd;
    @BindView(R.id.iv_courselive_share)
    ImageView ivCourseliveShare;
    @BindView(R.id.iv_courselive_wx)
    ImageView ivCourseliveWx;//微信
    @BindView(R.id.time_voice)
    TextView timeVoice;


    @BindView(R.id.voice_line)
    LinearLayout voiceLine;

    @BindView(R.id.video_bottom_laine)
    RelativeLayout videoBottomLaine;
    //退出界面相关
    @BindView(R.id.back_relate)
    RelativeLayout backRelate;
    @BindView(R.id.full_screen_relate)
    RelativeLayout fullScreenRelate;

    /**
     * Seconds counted by requestrunable. Once it passes 60 while the user is not on the mic, the
     * request is cancelled; it is reset to 0 when a cancel message succeeds, the request is
     * accepted, the user hangs up or is kicked.
     */
    private int count;
    /**
     * Chat room id from the live details; sendRoomTxMsg targets this chatroom and loginTencent
     * enters a room named by its first four characters.
     */
    private String imId;  // 课程imId
    /**
     * User id of the main anchor. It starts as the detail's anchor user id, and IM open, close and
     * anchorId messages overwrite it with the sender's id; TRTC onAnchorEnter compares against it
     * to tell the main anchor from secondary ones.
     */
    private String ancholId;

    /**
     * Filled asynchronously by getVipInfo, getPkgCoupon and getVipCoupon. buyVip, buyCourse and
     * buyPsych return without any feedback while the value they need is still null, so a tap
     * before the network answers does nothing.
     */
    private VipListBean.DataBean vipBean;
    private MaxCouponBean.DataBean pkgCoupon;
    private MaxCouponBean.DataBean vipCoupon;


    /**
     * Request code for SmallAnchorLiveActivity, started from doChecking; onActivityResult reacts
     * only to this code with RESULT_OK.
     */
    private static final int SKIP_SMALL = 101;
    //小窗口进入时间
    private long smallAnchorTime;

    LiveIntroduceFragment introduceFragment;

    List<Fragment> fragments;
    /**
     * Set to true in onPause and only written to the log in initImData.
     */
    private boolean isbackfromsmall;

    /**
     * Request code used by requestPermission for the microphone-only request.
     */
    private static final int REQUEST_PERMISSION = 0;
    /**
     * Request code passed to AndroidPermissions when camera or microphone access is missing in
     * doChecking.
     */
    private static final int PERMISSIONS_REQUEST_CODE = 1;
    /**
     * True while this user is connected on the mic as a co-host. finishPage refuses to leave while
     * both this and isLianmaiOpen are true, and the mute and cancel buttons of the request dialog
     * switch behaviour on it.
     */
    private boolean islianmai;
    private boolean ishavefocus;
    /**
     * Set only in onActivityResult for school lives; it stops setPlayMeath and onResume from
     * posting timeRunnable a second time, and onResume clears it after one skip.
     */
    private boolean onResult = false;
    /**
     * Whether the anchor currently allows co-host requests. TRTC and IM open and close messages
     * set and clear it, and the room-text handler uses it to show the open or close toast once per
     * change.
     */
    private boolean isLianmaiOpen;
    private boolean isproclaopen;
    private int time = 0;
    /**
     * Makes the play-start analytics event fire once; it is set after the first player event of
     * any kind and reset in onDestroy.
     */
    private boolean isvideostart = false;
    /**
     * Set when the IM live room is entered; onDestroy exits that room only when it is true.
     */
    private boolean isenterIMgroup = false;

    /**
     * Mute chosen by the user through the dialog button; isaujingyin, by contrast, is set when the
     * anchor mutes this user and disables that button.
     */
    private boolean isjingyin=false;
    private boolean isaujingyin = false;
    boolean isemoigshow = false;
    /**
     * Stops onAnchorEnter from calling enterRoom again after initLiveRoom already entered;
     * VideoexitRoom sets it back to false.
     */
    private boolean isEnterRoom = false;
    /**
     * The live id, used as the TRTC room id in VideoenterRoom.
     */
    private int mRoomId = 0;
    boolean isqpfirst = false;
    /**
     * True once the overlay bars have been dismissed; a tap on the video flips it and, when it
     * becomes false, shows the bars again, while the dismiss methods set it back to true.
     */
    private boolean ishowmenu = false;
    /**
     * Becomes true when the first video frame arrives or the TRTC play callback fires, and false
     * when the live ends. It gates the full-screen bar, the saving of watch time in onStop, the
     * TRTC fallback check and the re-entry in onResume.
     */
    private boolean isLiveOpen = false;
    /**
     * Guards startliveTimer so the minute report is scheduled at most once per activity.
     */
    private boolean isLiveTimerStarted = false;
    /**
     * State of the show-proclamation toggle in the edit dialog. When false, pushing sends an empty
     * proclamation, and editProcla hides the banner instead of updating it.
     */
    private boolean isshowProcla = true;
    /**
     * Keeps the 100-minute watch-time toast in timeRunnable to a single showing.
     */
    boolean isShowAudienceToast = false;

    /**
     * Set in onStop for school lives after the session seconds are saved, so onResume knows to
     * restart the counter from zero.
     */
    boolean isStop = false;
    /**
     * Set when the secondary-anchor countdown reaches zero, so onAnchorExit does not try to stop a
     * timer that has already finished.
     */
    boolean isTimeDownFinish = false;
    /**
     * Co-host avatar grid adapter; it exists only after initRoom, which runs for audio lives (type
     * 2) when co-hosting opens, so the video paths that touch it null-check it.
     */
    private LiveRoomAdapter adapter;//数据Adapter
    private PopupWindow fullScrrenPopWindow;
    private LiveAddWxDialog liveAddWxDialog;
    private LiveBackImgDialog liveBackImgDialog;
    private LiveUFOBean liveBean;
    private LiveCourseImAdapter liveCourseImAdapter;
    private LiveProclaDialog liveProclaDialog;
    private LiveRankingDialog liveShareDialog;
    private Configuration mConfiguration;

    /**
     * TRTC room, created only in initLiveRoom for type 3. While it is non-null, play-end events
     * from the plain player are ignored, because onRoomDestroy handles the end of a TRTC live.
     */
    private TRTCLiveRoom mLiveRoom;// trtc
    private ScreenRecordUtils screenRecordUtils;
    private List<String> testlist;

    /**
     * The last promo content received as a type 7 chat message, stored before any UI check so
     * onConfigurationChanged can show the landscape copy again after a rotation.
     */
    private CustomMessageContent.ContentJson ufoContentJson; //跳转链接
    private CustomMessageContent.ContentJson ufoData;


    /**
     * 界面切换适配器
     */
    class LiveViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * The pager shows the list passed to the constructor, in order: intro, related courses,
         * chat. The page listener in initIMFragment relies on index 2 being the chat page.
         */
        List<Fragment> fragments;

        public LiveViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * Puts the fragment the pager really shows (after a rotation, the one the system restored)
         * back into the list and into conversationFragment, so the room sets up the shown chat.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Overwrites the list slot with the instance returned by the FragmentManager, which
            // can differ from the one first put into the list.
            fragments.set(position, fragment);
            if (fragment instanceof RongLiveFragement) {
                conversationFragment = (RongLiveFragement) fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }

    /**
     * Gives every grid cell a left gap except positions 0 and 3, which are the first cells of the
     * first two rows in a three-column grid; with space 10, positions 1, 2, 4 and 5 get a 10-pixel
     * left offset.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            //第一个和第四个格子左边距为0,其余格子设置左边距
            if (parent.getChildPosition(view) == 0 || parent.getChildPosition(view) == 3) {
                outRect.left = 0;
            } else {
                outRect.left = space;
            }
        }
    }

    /**
     * Created in initIMFragment once the live details are known; it keeps a reference to the same
     * list held in fragments.
     */
    LiveViewPagerAdapter viewPagerAdapter;

    /**
     * Drives mrunable, the elapsed-time clock for audio lives, on the main thread.
     */
    private Handler mhandler = new Handler(Looper.getMainLooper());
    // Shows the elapsed time since the live started, refreshed every second
    private final Runnable mrunable = new Runnable() {
        @Override
        public void run() {

            // The live's start time is parsed on every tick. With a start at 10:00:00 and a
            // current time of 10:01:05, the difference is 65,000 ms, and 65 seconds goes to times1
            // for formatting.
            long timestamp = TimeUtils.dateToStamp(TimeUtils.getDateStr(liveDetailBean.getData().getStartTime(), null));
            String elapsed = TimeUtils.times1((TimeUtils.getcurrenttimestamp() - timestamp) / 1000);
            // Reposts itself before setting the text, so the clock keeps running until onDestroy
            // removes it; setVideoView removes it before posting, so a second call does not start
            // a parallel loop.
            mhandler.postDelayed(mrunable, 1000);
            timeVoice.setText("" + elapsed);
        }
    };
    /**
     * Main-thread handler that drives timeRunnable for school lives; it is posted from
     * setPlayMeath, onResume and onActivityResult and cleared in onStop, doChecking and
     * onRoomDestroy.
     */
    private Handler timeHandler = new Handler(Looper.getMainLooper());
    /**
     * Seconds counted in the current viewing session. The stored per-live value in SPManager plus
     * this number gives the total that is shown, reported and passed on to the co-host activity.
     */
    int audienceTime = 0;
    // Counts watched seconds, reports them every 5 seconds and shows a one-time toast after about 100 minutes
    Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            // One increment per one-second tick. Because the runnable reposts itself, posting it
            // twice would double the counting speed, which is why callers check audienceTime or
            // isStop before posting.
            audienceTime++;
            // The expanded panel shows whole minutes: with 300 stored seconds and an audienceTime
            // of 59, (300 + 59) / 60 gives 5 under integer division.
            if (audienceTimeBigRealte.getVisibility() == View.VISIBLE) {
                audienceTimeWatch.setText("\u7d2f\u8ba1\u89c2\u770b"
                        + (SPManager.getonlineSecond(liveDetailBean.getData().getLiveId() + "_" + SPManager.getUid())
                        + audienceTime) / 60 + "\u5206\u949f");
            }
            // Reposting happens before the report and toast checks, so an exception later in this
            // run would not stop the next tick.
            timeHandler.postDelayed(this, 1000);
            // Reports the cumulative total on every fifth tick: with 120 stored seconds and an
            // audienceTime of 10, the presenter receives 130.
            if (audienceTime % 5 == 0) {
                mPresenter.liveReport(liveDetailBean.getData().getLiveId(),
                        SPManager.getonlineSecond(liveDetailBean.getData().getLiveId() + "_" + SPManager.getUid())
                        + audienceTime);
            }
            // 6,000,000 ms is 100 minutes after the live's start; the upper bound of 6,060,000 ms
            // leaves a one-minute window, and the flag limits the toast to one showing. The toast
            // rounds minutes, so 125 seconds becomes 2.08 and then 2.
            if (TimeUtils.getcurrenttimestamp() - liveStartTime > 6000000L
                    && TimeUtils.getcurrenttimestamp() - liveStartTime < 6060000L
                    && !isShowAudienceToast) {
                IToast.show(CourseLiveActivity.this, getContext(),
                        "\u672c\u6b21\u76f4\u64ad,\u60a8\u5df2\u7d2f\u8ba1\u89c2\u770b"
                        + Math.round((SPManager.getonlineSecond(liveDetailBean.getData().getLiveId() + "_" + SPManager.getUid())
                        + audienceTime) / 60.0F)
                        + "\u5206\u949f,\n\u7ee7\u7eed\u52a0\u6cb9\u54e6");
                isShowAudienceToast = true;
            }
        }
    };

    /**
     * Main-thread handler for requestrunable, the per-second ticker of the co-host request dialog
     * and the small floating bar.
     */
    private Handler requesthandler = new Handler(Looper.getMainLooper());
    // Ticks the co-host request timer; cancels the request after 60 seconds without a connection
    private final Runnable requestrunable = new Runnable() {
        @Override
        public void run() {
            // count ticks once per second while the request or the call is running.
            count++;
            String elapsed = TimeUtils.times1((TimeUtils.getcurrenttimestamp() - currenttime) / 1000);
            requesthandler.postDelayed(requestrunable, 1000);
            // After more than 60 ticks without joining, the request flag is cleared, the dialog is
            // cancelled, the loop is stopped and the small bar is hidden before a room text
            // message is sent; count is reset only when that send succeeds.
            if (count > 60 && !islianmai) {
                isrequest = false;
                requestdialog.cancel();
                requesthandler.removeCallbacks(requestrunable);
                liveRequestSmall.setVisibility(View.GONE);
                mlvbLiveRoom.sendRoomTextMsg("\u53d6\u6d88\u8fde\u9ea6", new IMLVBLiveRoomListener.SendRoomTextMsgCallback() {
                    @Override
                    public void onSuccess() {
                        ILog.e("mLivePusher--\u8fde\u9ea6\u8d85\u65f6\u6d88\u606f\u53d1\u9001\u6210\u529f");
                        IToast.show(CourseLiveActivity.this, getContext(), "\u8fde\u9ea6\u8bf7\u6c42\u8d85\u65f6");
                        count = 0;
                    }

                    @Override
                    public void onError(int code, String message) {
                    }
                });
            } else if (islianmai && liveRequestSmall.getVisibility() == View.VISIBLE) {
                coeerctTime.setText("" + elapsed);
            } else {
                requestdialog.getRequesttime().setText("" + elapsed);
            }
        }
    };

    /**
     * Set in getLiveDetail only after the access checks pass. Many handlers, runnables and click
     * listeners dereference it without a null check, so they must not run before that point.
     */
    private LiveDetailBean liveDetailBean;

    @BindView(R.id.num_line)
    LinearLayout numLine;
    @BindView(R.id.munber_tv)
    TextView munberTv;//在线人数
    //水印相关
    @BindView(R.id.shuiyin_realte)
    RelativeLayout shuiyinRealte;
    @BindView(R.id.shuiyin_top1)
    TextView shuiyinTop1;
    @BindView(R.id.shuiyin_top2)
    TextView shuiyinTop2;
    @BindView(R.id.shuiyin_top3)
    TextView shuiyinTop3;
    @BindView(R.id.shuiyin_bottom1)
    TextView shuiyinBottom1;
    @BindView(R.id.shuiyin_bottom2)
    TextView shuiyinBottom2;
    @BindView(R.id.shuiyin_bottom3)
    TextView shuiyinBottom3;

    private LiveWxCodeBean liveWxCodeBean;
    private LiveRequestDialog requestdialog;

    private AndroidPermissions mPermissions;

    @BindView(R.id.live_request_small)
    LinearLayout liveRequestSmall;
    @BindView(R.id.coeerct_time)
    TextView coeerctTime;
    @BindView(R.id.coeerct_state)
    TextView coeerctState;

    private ScreenShotUtils screenShotUtils;
    private ScreenShotWarnDialog screenShotWarnDialog;


    @BindView(R.id.ranking_realte)
    RelativeLayout rankingRealte;
    @BindView(R.id.live_ufo_relate)
    RelativeLayout liveUfoRelate;
    @BindView(R.id.live_ufo_img)
    RoundAngleImageView liveUfoImg;
    @BindView(R.id.live_ufo_close)
    ImageView liveUfoClose;
    @BindView(R.id.live_ufo_title)
    TextView liveUfoTitle;
    @BindView(R.id.live_ufo_see)
    TextView liveUfoSee;

    @BindView(R.id.live_ufo_relate1)
    RelativeLayout liveUfoRelate1;
    @BindView(R.id.live_ufo_img1)
    RoundAngleImageView liveUfoImg1;
    @BindView(R.id.live_ufo_close1)
    ImageView liveUfoClose1;
    @BindView(R.id.live_ufo_title1)
    TextView liveUfoTitle1;
    @BindView(R.id.live_ufo_see1)
    TextView liveUfoSee1;

    @BindView(R.id.ranking_img)
    ImageView rankingImg;
    @BindView(R.id.ranking_index)
    TextView rankingIndex;
    @BindView(R.id.ranking_num)
    TextView rankingNum;
    @BindView(R.id.ranking_tv)
    TextView rankingTv;
    @BindView(R.id.ranking_share_tv)
    TextView rankingShareTv;
    @BindView(R.id.share_img)
    ImageView shareImg;
    @BindView(R.id.show_rank_list)
    TextView showRankList;

    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.full_screen_img)
    ImageView fullScreenImg;
    @BindView(R.id.procla_realte)
    RelativeLayout proclaRealte;//公告
    @BindView(R.id.procla_icon)
    ImageView proclaIcon;
    @BindView(R.id.procla_control_img)
    ImageView proclaControlImg;
    @BindView(R.id.procla_tip)
    TextView proclaTip;
    @BindView(R.id.procla_tv)
    TextView proclaTv;

    @BindView(R.id.audience_time_small_realte)
    RelativeLayout audienceTimeSmallRealte;

    @BindView(R.id.audience_time_big_realte)
    RelativeLayout audienceTimeBigRealte;
    @BindView(R.id.audience_time_watch)
    TextView audienceTimeWatch;

    @BindView(R.id.audience_time_text)
    TextView audienceTimeText;

    @BindView(R.id.background_view)
    View backgroundView;
    //连麦相关
    @BindView(R.id.lianmai_room_recy)
    RecyclerView lianmaiRoomRecy;
    @BindView(R.id.live_course_imrecyc)
    RecyclerView liveCourseImrecyc;//im列表
    /**
     * Live id from the "id" intent extra, with 0 when the extra is missing.
     */
    int liveId; //课程ID
    private RankingBean rankingBean;

    /**
     * Four-thread pool used only for the per-minute play-time report. It is shut down when the
     * live ends or the activity is destroyed; after that, startliveTimer sees isShutdown and
     * schedules nothing.
     */
    ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(4);

    @BindView(R.id.cover_img)
    ImageView coverImg;//封面

    /**
     * Requires a logged-in user: without one it shows a toast and returns before the null-context
     * check. The "source" and "id" extras it sets are the ones getFrom and onCreate read.
     */
    public static void launch(Context context, String source, int id) {
        if (!SPManager.isLogin()) {
            IToast.show("请先登陆");
            return;
        }
        if (context == null) return;
        Intent initStar = new Intent(context, CourseLiveActivity.class);
        initStar.putExtra("source", source);
        initStar.putExtra("id", id);
        context.startActivity(initStar);
    }

    /**
     * Receives TRTC room events for type 3 lives; it is attached in initLiveRoom, and onResume
     * also calls its onAnchorEnter directly to restart playback.
     */
    private TRTCLiveRoomDelegate trtcLiveRoomDelegate = new TRTCLiveRoomDelegate() {
        @Override
        public void onError(int errorCode, String errorMsg) {
            // Only these two error codes trigger the fallback, which builds a fresh plain player
            // and pulls the detail's live URL with type 0; other errors are ignored.
            if (errorCode == 10010 || errorCode == 10015) {
                ILog.d("TRTC" + "-onError" + "" + errorCode + "--msg--" + errorMsg);
                initPlayer();
                startPlayer(liveDetailBean.getData().getLiveUrl(), 0);
            }

        }

        @Override
        public void onWarning(int warningCode, String warningMsg) {
            ILog.d("TRTC" + "-onWarning" + warningCode + "--msg--" + warningMsg);
            // Only these two warning codes produce the poor-network toast; every warning is
            // logged.
            if (warningCode == 1101 || warningCode == 5103) {
                IToast.show(CourseLiveActivity.this, getContext(), "网络状况不佳");
            }
        }

        @Override
        public void onRoomInfoChange(TRTCLiveRoomDef.TRTCLiveRoomInfo roomInfo) {
            ILog.d("TRTC" + "-" + "onRoomInfoChange");
            // fall back to plain live pulling if the TRTC stream has not started shortly after
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The check runs 3 seconds after a room info change; if the activity is
                    // finishing it does nothing, and if TRTC playback has still not set
                    // isLiveOpen, it falls back to the plain player on the live URL.
                    if (isFinishing()) {
                        return;
                    }
                    if (!isLiveOpen) {
                        ILog.d("TRTC" + "-" + "onError" + "开始尝试使用直流拉流");
                        initPlayer();
                        startPlayer(liveDetailBean.getData().getLiveUrl(), 0);
                    }
                }
            }, 3000);

        }

        @Override
        public void onAnchorEnter(String userId) {
            // Every entering anchor is paused first; only the main anchor is played again, through
            // setPlayMeath.
            mLiveRoom.pausePlay(userId, true);
            // For the main anchor, a running plain player is stopped so two streams do not play at
            // once, the room is entered if initLiveRoom has not done it, and playback starts into
            // txVideoview.
            if (userId.equals(ancholId)) {
                ILog.d("CourseLiveActivity" + "大主播");
                if (txLivePlayer != null && txLivePlayer.isPlaying()) {
                    txLivePlayer.stopPlay(true);
                }
                if (!isEnterRoom) {
                    VideoenterRoom();
                }
                setPlayMeath(userId);
            } else if (liveDetailBean != null && liveDetailBean.getData() != null && liveDetailBean.getData().getIsSchool() == 1) {
                // A different user entering a school live is treated as a secondary anchor: a
                // 300,000 ms (5-minute) countdown starts in audienceTimeText and smallAnchorTime
                // records when it started.
                ILog.d("CourseLiveActivity" + "小主播");
                audienceTimeText.setVisibility(View.VISIBLE);
                setLiveBotton(300000L, audienceTimeText);
                smallAnchorTime = TimeUtils.getcurrenttimestamp();
            }
        }

        // Swaps the cover for the video view and starts TRTC playback of the main anchor. For
        // school lives it also stops the secondary-anchor countdown once one has run, and starts
        // watch counting on first play.
        private void setPlayMeath(String userId) {
            coverImg.setVisibility(View.GONE);
            txVideoview.setVisibility(View.VISIBLE);
            mLiveRoom.startPlay(21, liveDetailBean.getData().getFlvPlayUrl(), userId, txVideoview, new TRTCLiveRoomCallback.ActionCallback() {
                @Override
                public void onCallback(int code, String msg) {
                    ILog.d("TRTC开始播放了");
                    ILog.d("TRTC" + msg + "--" + code + "--");
                    // The callback marks the live open and starts the minute report before it
                    // looks at the result code; a non-zero code then runs onAnchorExit, which only
                    // stops the countdown.
                    isLiveOpen = true;
                    fullScreenRelate.setVisibility(View.VISIBLE);
                    munberTv.setText(liveDetailBean.getData().getTotalNum() + "人在线");
                    startliveTimer();
                    if (code != 0) {
                        onAnchorExit(userId);
                    }

                }
            });
            // This part runs right after startPlay is requested and does not wait for the
            // callback.
            if (liveDetailBean != null && liveDetailBean.getData() != null && liveDetailBean.getData().getIsSchool() == 1) {
                if (smallAnchorTime > 0) {
                    if (timer != null) {
                        timer.stop();
                    }
                    audienceTimeText.setVisibility(View.GONE);
                }
                // Counting starts only when audienceTime is still 0, and not after onStop or a
                // return from co-hosting, since onResume and onActivityResult post timeRunnable
                // themselves; this keeps the runnable from being posted twice.
                if (audienceTime == 0 ) {
                    if (isStop || onResult) {
                        return;
                    }
                    ILog.d("CourseLiveActivity" + "--从业班直播--开始计时--");
                    timeHandler.post(timeRunnable);
                    audienceTimeSmallRealte.setVisibility(View.VISIBLE);
                    liveStartTime = TimeUtils.dateToStamp(TimeUtils.getDateStr(liveDetailBean.getData().getStartTime(), null));
                }
            }
        }


        @Override
        public void onAnchorExit(String userId) {
            // The countdown is stopped and its text hidden only while it is still running; once it
            // has finished, the flag keeps this branch from acting.
            if (!isTimeDownFinish) {
                if (timer != null) {
                    timer.stop();
                    audienceTimeText.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onAudienceEnter(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
            ILog.d("TRTC" + userInfo.userName + "加入直播间");
        }

        @Override
        public void onAudienceExit(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
            ILog.d("TRTC" + userInfo.userName + "退出直播间");
        }

        @Override
        public void onRequestJoinAnchor(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, String reason, int timeout) {
        }

        @Override
        public void onKickoutJoinAnchor() {
            ToastUtils.showLong("主播踢出了您的连麦");
        }

        @Override
        public void onRequestRoomPK(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, int timeout) {

        }

        @Override
        public void onQuitRoomPK() {

        }

        @Override
        public void onRecvRoomTextMsg(String message, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
            // Room text commands from TRTC switch the co-host icon and isLianmaiOpen; the state
            // check means a repeated open or close message shows no second toast.
            if (TextUtils.isEmpty(message)) {
                return;
            }
            switch (message) {
                case "连麦开放":
                    if (conversationFragment != null && conversationFragment.getLianmaiimg() != null && !isLianmaiOpen) {
                        conversationFragment.getLianmaiimg().setImageResource(R.drawable.video_lianmai_open);
                        IToast.show(CourseLiveActivity.this, getContext(), "主播开放了连麦");
                        isLianmaiOpen = true;
                    }
                    break;
                case "连麦关闭":
                    if (conversationFragment != null && conversationFragment.getLianmaiimg() != null && isLianmaiOpen) {
                        conversationFragment.getLianmaiimg().setImageResource(R.drawable.video_lianmai_close);
                        IToast.show(CourseLiveActivity.this, getContext(), "主播关闭了连麦");
                        isLianmaiOpen = false;
                    }
                    break;
                default:
                    break;
            }

        }

        @Override
        public void onRecvRoomCustomMsg(String cmd, String message, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {

        }

        @Override
        public void onRecvRoomC2CMsg(String message, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
            if (TextUtils.isEmpty(message)) {
                return;
            }
            // Unlike the room-text version above, the one-to-one open command does not check the
            // current state, so a repeated message toasts again.
            switch (message) {
                case "连麦开放":
                    if (conversationFragment != null && conversationFragment.getLianmaiimg() != null) {
                        conversationFragment.getLianmaiimg().setImageResource(R.drawable.video_lianmai_open);
                        IToast.show(CourseLiveActivity.this, getContext(), "主播开放了连麦");
                        isLianmaiOpen = true;
                    }
                    break;
                default:
                    break;
            }

        }

        @Override
        public void onDebugLog(String log) {

        }

        @Override
        public void onTRTCStreamAvailable(String userId) {
            ILog.d("开始播放屏幕共享");
        }

        @Override
        public void onTRTCStreamUnavailable(String userId) {

        }


        @Override
        public void onRoomDestroy(String roomId) {
            // Ends TRTC playback for the viewer: the co-host icon is closed, landscape returns to
            // portrait, the cover image replaces the video, the minute report is shut down, school
            // watch data is cleared, and the end dialog may appear.
            ILog.d("TRTC直播已结束");
            isLianmaiOpen = false;
            if (conversationFragment != null && conversationFragment.getLianmaiimg() != null) {
                conversationFragment.getLianmaiimg().setImageResource(R.drawable.video_lianmai_close);
            }
            // Going back to portrait first means the cover is laid out in the portrait width that
            // the 16:9 height below uses.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setScreenPortrait();
            }

            IToast.show(CourseLiveActivity.this, getContext(), "直播已结束");
            mLiveRoom.stopPlay(21, liveDetailBean.getData().getFlvPlayUrl(), ancholId, null);
            txVideoview.setVisibility(View.GONE);
            coverImg.setVisibility(View.VISIBLE);
            // The cover height is width × 9 / 16; on a 1080-pixel-wide screen that gives 607.5,
            // truncated to 607.
            RelativeLayout.LayoutParams relLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ((float) MobleInfo.getScreenWidth(rlTopRelate.getContext()) * 9 / 16F));
            coverImg.setLayoutParams(relLp);
            Glider.loadCrop(getContext(), coverImg, liveDetailBean.getData().getCoverUrl());
            fullScreenRelate.setVisibility(View.GONE);
            isLiveOpen = false;

            // shutdown lets no new runs start; because the pool can then never schedule again,
            // startliveTimer stays inert for the rest of this activity.
            if (scheduledExecutorService != null) {
                scheduledExecutorService.shutdown();
                ILog.e("livetimer" + "CourseLiveActivity" + "取消上报");
            }

            if (liveDetailBean != null && liveDetailBean.getData() != null && liveDetailBean.getData().getIsSchool() == 1) {
                if (timeHandler != null) {
                    // Clear the value stored for this live and user and reset audienceTime to 0. A
                    // later start then counts from zero again.
                    SPManager.removeSF(liveDetailBean.getData().getLiveId() + "_" + SPManager.getUid());
                    timeHandler.removeCallbacks(timeRunnable);
                    audienceTime = 0;
                    ILog.d("CourseLiveActivity" + "--从业班直播--直播结束观看--" + audienceTime);
                }

            }
            // Both watch-time panels are hidden, since the counter feeding them has just been
            // stopped.
            if (audienceTimeSmallRealte.getVisibility() == View.VISIBLE)
                audienceTimeSmallRealte.setVisibility(View.GONE);
            if (audienceTimeBigRealte.getVisibility() == View.VISIBLE)
                audienceTimeBigRealte.setVisibility(View.GONE);
            showEndDialog();
        }

    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds views, keeps the screen on, configures RongIM message templates, connects IM and
        // requests the live details; most of the page is built later, when getLiveDetail answers.
        super.onCreate(savedInstanceState);
        setView(R.layout.a_courselive);
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //修改文本消息模板
        IContainerItemProvider.MessageProvider mMessageProvider = RongContext.getInstance().getMessageTemplate(TextMessage.class);
        // Only the custom text provider is told to use type 1; the template is registered below
        // whether or not it is the custom class.
        if (mMessageProvider instanceof MyConsultTXMessageItemProvider) {
            ((MyConsultTXMessageItemProvider) mMessageProvider).setType(1);
            Log.e("---------->>>>>>>", " 进入到页面获取到的 messge is 自定义:   ");
        }



        // The image template gets the same treatment: type 1 is set only when the registered
        // provider is the custom class.
        IContainerItemProvider.MessageProvider imageMessageItemProvider = RongContext.getInstance().getMessageTemplate(ImageMessage.class);
        if (imageMessageItemProvider instanceof MyConsultIMMessageItemProvider){
            ((MyConsultIMMessageItemProvider) imageMessageItemProvider).setType(1);
        }

        RongIM.registerMessageTemplate(mMessageProvider);

       RongIM.registerMessageTemplate(imageMessageItemProvider);

        // A fresh reference-message provider is registered on every onCreate.
        RongIM.registerMessageTemplate(new MyConsultReferenceMessageItemProvider());

        liveId=getIntent().getIntExtra("id",0);
        // The IM connect and the detail request both start here and run in parallel; connectIM
        // repeats the connect once the details pass the access checks.
        connectImOnCreate();
        init(liveId);
        wxShareComponent =WxShareComponent.getInstance(this.getContext().getApplication());

        // Receives chatroom messages: text and image messages are appended to the overlay list,
        // and "BIN:TxtMsg" custom messages drive the online count, the proclamation and the promo
        // panels. UI work is wrapped in runOnUiThread because this listener's callback is not
        // assumed to be on the main thread.
        RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(Message message, int i, boolean b, boolean b1) {
                if (message.getContent() instanceof TextMessage) {
                    ILog.d("TRTC接收到的消息" + ((TextMessage) message.getContent()).getContent());
                    if (liveCourseImAdapter != null) {
                        liveCourseImAdapter.addMessage(message);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                liveCourseImAdapter.notifyDataSetChanged();
                                liveCourseImrecyc.scrollToPosition(liveCourseImAdapter.getItemCount() - 1);
                            }
                        });
                    }
                } else if (message.getContent() instanceof ImageMessage) {
                    if (liveCourseImAdapter != null) {
                        liveCourseImAdapter.addMessage(message);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                liveCourseImAdapter.notifyDataSetChanged();
                                liveCourseImrecyc.scrollToPosition(liveCourseImAdapter.getItemCount() - 1);
                            }
                        });
                    }
                }

                ILog.d("ReceiveMessage11" + new Gson().toJson(message));
                // Custom message types: 1 sets the online count from getIncrNum, 6 replaces the
                // proclamation or hides it when empty, 7 shows a promo card, and 8 hides it; type
                // 2 is only logged.
                if (message.getObjectName()!=null&&message.getObjectName().equals("BIN:TxtMsg")){
                    ILog.d("ReceiveMessage22" + new Gson().toJson(message)+"message.getObjectName()");
                    if (message.getContent() instanceof CustomMessageContent) {
                        CustomMessageContent.ContentJson json=((CustomMessageContent)message.getContent()).getContent();
                        ILog.d("ReceiveMessage33" + new Gson().toJson(json));
                        if (json!=null) {
                            if (json.getType()==1){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ILog.d("ReceiveMessage44" + json.getIncrNum());
                                        munberTv.setText(json.getIncrNum()+"人在线");
                                    }
                                });
                            }else if (json.getType() == 2) {
                                ILog.e("aaaa----" + liveId);
                                if (mPresenter != null) {
                                }
                            } else if (json.getType()==6){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                            ILog.d("ReceiveMessage"+json.getContent());
                                        if (!TextUtils.isEmpty(json.getContent())){
                                            setLiveProcla(json.getContent());
                                        }else {
                                            proclaRealte.setVisibility(View.GONE);
                                        }
                                    }
                                });

                            }else if (json.getType()==7){
                                showUfoRelate(json);
                            }else if (json.getType()==8){
                                disMissUfoRealte();
                            }
                        }
                    }

                }
                // Returning false leaves the message for the SDK's other handling.
                return false;
            }
        });
        mMiniPlayerViewState = MINI_PLAYER_VIEW_STATE_CLOSED;

        initCourseImAdapter();
        initKeyBoadListen();
        // Three seconds after creation the back bar is slid away, and the full-screen bar too if
        // playback has already started, so the video is unobstructed until the user taps it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissBackRelate();
                if (isLiveOpen){
                    dismissfullScreenRelate();
                }
                ishowmenu = true;
            }
        }, 3000);
        ILog.d("CourseLiveActivityonCreate");
        // A floating mini-player left over from a previous exit is closed, since this activity now
        // shows the stream itself.
        if (FloatWindow.get("livefloat")!=null){
            LiveFloatManage.getInstance().disMissFloat();
        }
        // Records the page view with the numeric source that getFrom derives from the launch
        // extra.
        UmengHelper.event100110(liveId,getFrom());
        BBAnalytics.submitEvent(getContext(),
                AnalyticsEvent.builder()
                        .event("show")
                        .element("bb_live_show")
                        .page("ad_dtl")
                        .addParameter("live_id", "" + liveId)
                        .addParameter("source_page", ""+getFrom())
                        .source(getPage())
                        .create()
        );

    }

    /**
     * Maps the "source" extra to a number for analytics: "home_live" gives 1, "banner_live" 2,
     * "sku_live" 3, and any other value, including a missing one, gives 4.
     */
    private int getFrom(){
        String source=getIntent().getStringExtra("source");
        if (source!=null&&source.equals("home_live")){
            return 1;
        }else if (source!=null&&source.equals("banner_live")){
            return 2;
        }else if (source!=null&&source.equals("sku_live")){
            return 3;
        }
        return 4;
    }

    /**
     * Hides the add-contact and promo icons while the soft keyboard is up; 100 ms after it hides,
     * each one returns only if the loaded data still says it should be shown.
     */
    private void initKeyBoadListen(){
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                ILog.d("显示" + height);
                ivCourseliveWx.setVisibility(View.GONE);
                ivUFO.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                ILog.d("隐藏 " + height);

                new Handler().postDelayed(() -> {
                    if (liveDetailBean!=null&&liveDetailBean.getData().getIsShowQrcode()==1
                            &&!TextUtils.isEmpty(liveDetailBean.getData().getWxIcon())) {
                        ivCourseliveWx.setVisibility(View.VISIBLE);
                    }
                    if (liveBean!=null&&liveBean.getData().getUfo()!=null
                            &&!TextUtils.isEmpty(liveBean.getData().getUfo().getIconUrl())) {
                        ivUFO.setVisibility(View.VISIBLE);
                    }
                },100);
            }
        });
    }
    /**
     * Sets up the vertical message list that is shown over the video in landscape; the receive
     * listener in onCreate fills it.
     */
    private void initCourseImAdapter(){
        liveCourseImAdapter=new LiveCourseImAdapter(this.getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        liveCourseImrecyc.setLayoutManager(layoutManager);
        liveCourseImrecyc.setAdapter(liveCourseImAdapter);
    }

    /**
     * Builds the co-host grid for audio lives: three columns, 130 dp tall, 20 dp side margins,
     * centred; the cover is reset to a 16:9 height. Each call replaces adapter, so earlier grid
     * entries are dropped.
     */
    private void initRoom() {
        adapter = new LiveRoomAdapter(getContext());
        lianmaiRoomRecy.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams lllp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(130));
        lllp.addRule(RelativeLayout.CENTER_IN_PARENT);
        lllp.leftMargin = DensityUtil.dp2px(20);
        lllp.rightMargin = DensityUtil.dp2px(20);
        lianmaiRoomRecy.setLayoutParams(lllp);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (MobleInfo.getScreenWidth(rlTopRelate.getContext()) * 9 / 16f));
        coverImg.setLayoutParams(layoutParams);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        lianmaiRoomRecy.setLayoutManager(gridLayoutManager);
        lianmaiRoomRecy.setAdapter(adapter);

        adapter.setItemClickListen((data, position) -> {

        });
    }

    public void hideShuiyinRelate(){
        shuiyinRealte.setVisibility(View.GONE);
    }

    /**
     * The same text, a truncated nickname and user id from getLiveDetail, goes into all six
     * watermark labels, and the overlay is resized to match the video area.
     */
    public void showShuiyinRelate(String userName){
        shuiyinRealte.setVisibility(View.VISIBLE);
        ScreenSizeChange.changeVideo(shuiyinRealte);
        shuiyinTop1.setText(userName);
        shuiyinTop2.setText(userName);
        shuiyinTop3.setText(userName);
        shuiyinBottom1.setText(userName);
        shuiyinBottom2.setText(userName);
        shuiyinBottom3.setText(userName);
    }


    /**
     * Slides the back bar in from 40 dp above over 600 ms, then hides it after 3 seconds if it is
     * still visible.
     */
    private void showBackRealte(){
        backRelate.setVisibility(View.VISIBLE);
        ObjectAnimator scaleDown = ObjectAnimator.ofFloat(backRelate, "translationY", DensityUtil.dp2px(-40), 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(600);
        animatorSet.playSequentially(scaleDown);
        animatorSet.start();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (backRelate.getVisibility() == View.VISIBLE) {
                    dismissBackRelate();
                }
            }
        }, 3000);
    }

    private void showfullScreenRealte(){
        fullScreenRelate.setVisibility(View.VISIBLE);
        ObjectAnimator scaleDown = ObjectAnimator.ofFloat(fullScreenRelate, "translationY",  DensityUtil.dp2px(40) ,0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(600);
        animatorSet.playSequentially(scaleDown);
        animatorSet.start();
        ILog.d("video_top_relate显示了fullScreenRelate");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (fullScreenRelate.getVisibility() == View.VISIBLE) {
                    dismissfullScreenRelate();
                }
            }
        }, 3000);
    }

    /**
     * The bar is made GONE 600 ms later, the same length as the slide, so it does not vanish
     * before the animation ends.
     */
    private void dismissBackRelate(){
        ObjectAnimator scaleDown = ObjectAnimator.ofFloat(backRelate, "translationY", 0, DensityUtil.dp2px(-40));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(600);
        animatorSet.playSequentially(scaleDown);
        animatorSet.start();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backRelate.setVisibility(View.GONE);
            }
        }, 600);
        // Marks the overlays as dismissed, so the next tap on the video shows them again.
        ishowmenu = true;
    }

    private void dismissfullScreenRelate(){
        ObjectAnimator scaleDown = ObjectAnimator.ofFloat(fullScreenRelate, "translationY", 0, DensityUtil.dp2px(40));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(600);
        animatorSet.playSequentially(scaleDown);
        animatorSet.start();
        ILog.d("video_top_relate隐藏了fullScreenRelate");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fullScreenRelate.setVisibility(View.GONE);
            }
        }, 600);
        ishowmenu = true;
    }

    private void closelianmai() {
        lianmaiRoomRecy.setVisibility(View.GONE);
    }

    /**
     * Chooses the play type for TXLivePlayer: with Type 0 a URL that does not start with "rtmp"
     * and ends with "flv" gets 1, otherwise 0; any other Type (co-host playback) gets 5, the type
     * named in the log.
     */
    private void startPlayer(String url, int Type) {
        int rtType = 0;
        ILog.e("mLivePusher--playurl" + url);
        if (Type == 0) {
            if (!url.startsWith("rtmp")) {
                if (url.endsWith("flv")) {
                    rtType = 1;
                }
            }
        } else {
            ILog.e("mLivePusher--当前拉流类型PLAY_TYPE_LIVE_RTMP_ACC");
            rtType = 5;
        }
        setVideoView(url, rtType, Type);
    }

    /**
     * If the stored profile lacks a nickname or avatar, the VIP info request refreshes it in the
     * background; nothing waits for it, so code reading the profile soon after may still see the
     * old values.
     */
    private void init(int liveId) {
        if (SPManager.getUserInfo() == null || TextUtils.isEmpty(SPManager.getUserInfo().getNickname()) || TextUtils.isEmpty(SPManager.getUserInfo().getAvatar())) {
            UserInfoSubscribe.getVipInfo(new OnSuccessAndFaultListener<MainUserVipBean>() {
                @Override
                public void onSuccess(MainUserVipBean mainUserVipBean) {
                    SPManager.saveUserInfo(mainUserVipBean.getData().getUserInfo());
                }

                @Override
                public void onFault(int errorType, String errorMsg) {

                }
            });
        }
        // The presenter is created here, not in the base class path, and the detail request it
        // sends drives the rest of the setup through getLiveDetail.
        mPresenter = new CourseLivePresenter(this, getContext());
        mPresenter.getLiveDetail(liveId);
        mPresenter.PeopleJoin(liveId);
    }

    /**
     * Shows the cover at a 16:9 height, sets the online count, attaches the event listener and
     * starts playback. Audio lives (type 2) also show the voice line and start the elapsed-time
     * clock.
     */
    private void setVideoView(String videoUrl, int playType, int liveType) {
        ILog.e("mLivePusher--videourl--" + videoUrl + "--playtype--" + playType);
        if (liveDetailBean.getData().getLiveType() == 2) {//语音直播
            voiceLine.setVisibility(View.VISIBLE);
            int screenHeight = (int) (MobleInfo.getScreenWidth(rlTopRelate.getContext()) * 9 / 16f);
            //设置高度
            RelativeLayout.LayoutParams LayoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, screenHeight);
            coverImg.setLayoutParams(LayoutParams);
            // Once the user is co-hosting, the audio cover changes to the fixed background image
            // instead of the live's cover.
            if (islianmai) {
                coverImg.setImageResource(R.mipmap.audio_live_mainbg);
            } else {
                Glider.loadCrop(getContext(), coverImg, liveDetailBean.getData().getCoverUrl());
            }
            fullScreenImg.setVisibility(View.GONE);
            mhandler.removeCallbacks(mrunable);
            mhandler.post(mrunable);
        } else {
            int screenHeight = (int) (MobleInfo.getScreenWidth(rlTopRelate.getContext()) * 9 / 16f);
            //设置高度
            RelativeLayout.LayoutParams LayoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, screenHeight);
            coverImg.setLayoutParams(LayoutParams);
            Glider.loadCrop(getContext(), coverImg, liveDetailBean.getData().getCoverUrl());
            fullScreenImg.setVisibility(View.GONE);
        }
        munberTv.setText(liveDetailBean.getData().getTotalNum() + "人在线");
        txLivePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle bundle) {
                ILog.d("mLivePusher--live-state" + event);
                // The first video key frame means the picture is visible: the cover is hidden, the
                // full-screen bar is shown briefly, and isLiveOpen becomes true.
                if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
                    coverImg.setVisibility(View.GONE);
                    fullScreenImg.setVisibility(View.VISIBLE);
                    fullScreenRelate.setVisibility(View.VISIBLE);
                    dismissfullScreenRelate();
                    isLiveOpen=true;
                } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END || event == TXLiveConstants
                        .PLAY_ERR_NET_DISCONNECT) {
                    // When a TRTC room exists, end and disconnect events are ignored, because
                    // onRoomDestroy handles the end of a TRTC live.
                    if (mLiveRoom != null) {
                        return;
                    }
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        setScreenPortrait();
                    }
                    IToast.show(CourseLiveActivity.this, getContext(), "直播已结束");
                    coverImg.setVisibility(View.VISIBLE);
                    int screenHeight = (int) (MobleInfo.getScreenWidth(rlTopRelate.getContext()) * 9 / 16f);
                    //设置高度
                    RelativeLayout.LayoutParams LayoutParams = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, screenHeight);
                    coverImg.setLayoutParams(LayoutParams);
                    Glider.loadCrop(getContext(), coverImg, liveDetailBean.getData().getCoverUrl());
                    fullScreenRelate.setVisibility(View.GONE);
                    if (scheduledExecutorService != null) {
                        scheduledExecutorService.shutdown();
                        ILog.e("livetimer取消上报");
                    }
                    isLiveOpen=false;
                    showEndDialog();

                } else if (event == 2102 || event == TXLiveConstants
                        .PLAY_WARNING_VIDEO_DECODE_FAIL) {
                    // Event 2102 and video decode failures are both answered with a toast saying
                    // the anchor is still getting ready.
                    ToastUtil.showToast(getContext(), "主播正在准备中，马上就来哦~");
                }
                // The play-start event fires on the first player event of any kind, not only on
                // the first frame, and then never again until onDestroy resets the flag.
                if (isvideostart) {
                    return;
                }
                BBAnalytics.submitEvent(getContext(), AnalyticsEvent
                        .builder()
                        .element("live_dtl_liveplaystart")
                        .event("liveplay")
                        .page(getPage())
                        .addParameter("liveid", liveId + "")
                        .addParameter("liveplaystart_time", TimeUtils.getcurrenttimestamp() / 1000 + "")
                        .create());
                isvideostart = true;
            }

            @Override
            public void onNetStatus(Bundle bundle) {
            }
        });
        // Set after the listener is attached and just before play starts; closeFullScreen restores
        // this same mode.
        txLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
        txLivePlayer.startPlay(videoUrl, playType);
    }

    @Override
    protected void onPause() {
        // Pauses the plain player on every pause; onRestart and onResume both resume it, so a
        // resume can happen twice.
        super.onPause();
        if (txLivePlayer != null) {
            txLivePlayer.pause();
        }
        isbackfromsmall = true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (txLivePlayer != null) {
            txLivePlayer.resume();
        }
        ILog.d("TRTConRestart");
    }

    /**
     * Cleans up before leaving: hangs up an active co-host call, uninitializes the IM manager and
     * logs out of the live room, and stops the player and releases its view only if it is playing.
     */
    private void cleanFinish() {
        if (islianmai) {
            mlvbLiveRoom.quitJoinAnchor(new IMLVBLiveRoomListener.QuitAnchorCallback() {
                @Override
                public void onSuccess() {
                    ILog.d("mLivePusher--退出连麦成功");
                    IToast.show(CourseLiveActivity.this, getContext(), "退出连麦成功");
                    islianmai = false;
                    isrequest = false;
                    requestdialog.cancel();
                    liveRequestSmall.setVisibility(View.GONE);
                    if (adapter != null) {
                        adapter.deleteItam(SPManager.getUid() + "");
                    }
                    requesthandler.removeCallbacks(requestrunable);
                }

                @Override
                public void onError(int errCode, String errInfo) {
                }
            });
        }
        if (imMessageMgr != null) {
            imMessageMgr.unInitialize();
            mlvbLiveRoom.logout();
        }
        //停止播放
        if (txLivePlayer != null && txLivePlayer.isPlaying()) {
            // The video view is released only together with a playing player; a paused or stopped
            // player leaves it alone.
            txLivePlayer.stopPlay(true);
            txVideoview.onDestroy();
        }
    }


    /**
     * 添加配置相关参数
     */
    private void initPlayer() {
        // A new player is created on each call. Auto cache adjustment between 1 and 1 second pins
        // the buffer at one second.
        txLivePlayer = new TXLivePlayer(this);
        TXLivePlayConfig mPlayConfig = new TXLivePlayConfig();
        mPlayConfig.setAutoAdjustCacheTime(true);
        mPlayConfig.setMinAutoAdjustCacheTime(1);
        mPlayConfig.setMaxAutoAdjustCacheTime(1);
        txLivePlayer.setConfig(mPlayConfig);
        txLivePlayer.setPlayerView(txVideoview);
        // Resizes the video container to the layout ScreenSizeChange uses.
        ScreenSizeChange.changeVideo(rlTopRelate);

    }

    /**
     * Acts only when the RongIM client reports CONNECTED; in any other state it returns without
     * doing anything.
     */
    private void initIM(String imId) {
        if (RongIM.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener
                .ConnectionStatus.CONNECTED) {
            initCourseIMFragment(imId);
            uploadIMUserInfo();
        }
    }


    /**
     * Logs into the IM live room with the stored user's id, a user signature generated on the
     * device, and the nickname and avatar; on success it enters the room. SPManager.getUserInfo
     * must be non-null here.
     */
    private void loginTencent(String imId) {

        LoginInfo loginInfo = new LoginInfo();
        // 腾讯云 SDKAppID
        loginInfo.sdkAppID = 0L;
        loginInfo.userID = "" + SPManager.getUid();
        // userSig 在客户端生成
        loginInfo.userSig = GenerateTestUserSig.genTestUserSig("" + SPManager.getUid());
        loginInfo.userName = SPManager.getUserInfo().getNickname();
        loginInfo.userAvatar = SPManager.getUserInfo().getAvatar();


        AudienceInfo audienceInfo = new AudienceInfo();
        audienceInfo.userName = SPManager.getUserInfo().getNickname();
        audienceInfo.userAvatar = SPManager.getUserInfo().getAvatar();
        audienceInfo.userID = "" + SPManager.getUid();
        mlvbLiveRoom.login(loginInfo, new IMLVBLiveRoomListener.LoginCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                ILog.e("mLivePusher--登录失败---" + errInfo);
                IToast.show(CourseLiveActivity.this, getContext(), "加入直播间失败");
                finish();
            }

            @Override
            public void onSuccess() {
                ILog.e("mLivePusher--登录成功");

                // The room id is the first four characters of the chat id, so imId needs at least
                // four characters or substring throws.
                enterRoom(audienceInfo, imId.substring(0, 4));

            }
        });

    }

    private void enterRoom(AudienceInfo audienceInfo, String imId) {

        // A failure to enter is ignored; only success sets isenterIMgroup, which onDestroy checks
        // before exiting the room.
        mlvbLiveRoom.enterRoom(imId, new IMLVBLiveRoomListener.EnterRoomCallback() {
            @Override
            public void onError(int errCode, String errInfo) {

            }

            @Override
            public void onSuccess() {
                isenterIMgroup = true;
                ILog.e("mLivePusher--进入直播间成功");
                ToastUtil.showToast(getContext(), "进入直播间成功");
            }
        });
    }

    /**
     * Shown when the user may not watch. Tapping OK cancels it, and any dismissal reports that the
     * user left and finishes the activity.
     */
    private void createDialog() {
        LiveListDialog dialog = new LiveListDialog(getContext());
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getDialogok().setOnClickListener(v -> {
            dialog.cancel();
        });
        dialog.setOnDismissListener(dialog1 -> {
            mPresenter.peopleExit(liveId);
            finish();
        });
    }

    /**
     * Shows the end-of-live gift dialog only when the QR flag is 1 and an image is set; its button
     * saves that image and toasts the result message.
     */
    private void showEndDialog() {
        if (liveDetailBean.getData().getEndIsQrcode() == 1) {
            if (!TextUtils.isEmpty(liveDetailBean.getData().getEndQrcodeImg())) {
                LiveEndGfitDialog dialog = new LiveEndGfitDialog(getContext());
                dialog.show();
                dialog.setCanceledOnTouchOutside(false);
                dialog.getTitle().setText(liveDetailBean.getData().getEndQrcodeWxtitle());
                Glide.with(getContext())
                        .load(liveDetailBean.getData().getEndQrcodeImg())
                        .into(dialog.getCode());

                dialog.getButton().setOnClickListener(v -> {
                    ImageUtils.saveBitmapWithGlide(getContext(), liveDetailBean.getData().getEndQrcodeImg()
                            , "live_qrcode_" + System.currentTimeMillis(), new ImageUtils.onDownLoadImg() {
                                @Override
                                public void onSuccess(String msg) {
                                    IToast.show(msg);
                                }

                                @Override
                                public void onfail(String fail) {
                                    IToast.show(fail);

                                }
                            });
                });


            }
        }
    }

    /**
     * Gate order matters: no view permission shows the blocking dialog; an anchor on a non-audio
     * live goes to the detail page; a replay with status 2 without rights shows the dialog; an
     * unpaid paid live goes to the detail page. Only after all four does setup begin.
     */
    @Override
    public void getLiveDetail(LiveDetailBean bean) {
        if (bean.getData() != null) {
            if (bean.getData().getViewPermission() == 0) {
                createDialog();
                return;
            }
            if (bean.getData().getIsAnchor() == 1 && bean.getData().getLiveType() != 2) {
                LiveDetailActivity.lunch(getContext(), getPage(), bean.getData().getLiveId());
                finish();
                return;
            }

            if (bean.getData().getReplayStatus() == 2 && !bean.getData().isReplayUidsStatus()) {
                createDialog();
                return;
            }
            if (bean.getData().getPaid() == 1 && bean.getData().getPayStatus() == 0) {
                IToast.show(CourseLiveActivity.this, getContext(), "本次直播需要购买才可观看");
                LiveDetailActivity.lunch(getContext(), getPage(), bean.getData().getLiveId());
                finish();
                return;
            }
            connectIM();

            ScreenSizeChange.changeVideo(rlTopRelate);
            shuiyinRealte.setVisibility(View.VISIBLE);
            ScreenSizeChange.changeVideo(shuiyinRealte);

            // liveDetailBean is assigned only after the gates, so on the dialog and redirect paths
            // it stays null, and code that assumes it must not run there.
            this.liveDetailBean = bean;
            // A font size of 0 falls back to 14; any other value is halved, so 32 becomes 16.
            SPManager.setTxsize(this.liveDetailBean.getData().getInteractionFontSizeByTypePx() == 0 ? 14 : this
                    .liveDetailBean.getData().getInteractionFontSizeByTypePx() / 2);

            // initIMFragment reads liveDetailBean, which is why it comes after the assignment
            // above; it also starts the plain player for types 1 and 2.
            initIMFragment(bean.getData().getImId(), bean.getData().getDetail());
            uploadIMUserInfo();
            imId = bean.getData().getImId();
            ancholId = this.liveDetailBean.getData().getAnchorUserId();
            mRoomId = this.liveDetailBean.getData().getLiveId();
            // Type 3 lives use TRTC, starting with the cover shown at a 16:9 height; other types
            // use the IM live room for co-hosting and the plain player for the stream.
            if (bean.getData().getLiveType() == 3) {
                coverImg.setVisibility(View.VISIBLE);
                int screenHeight = (int) (MobleInfo.getScreenWidth(rlTopRelate.getContext()) * 9 / 16f);
                //设置高度
                RelativeLayout.LayoutParams LayoutParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, screenHeight);
                coverImg.setLayoutParams(LayoutParams);
                Glider.loadCrop(getContext(), coverImg, this.liveDetailBean.getData().getCoverUrl());

                initLiveRoom();
            } else {
                //直播类型 1、2 连麦走腾讯云IM
                inittencnetIm();
                loginTencent(imId);
            }
            setLiveProcla(bean.getData().getProclamation());

            // The ranking strip appears only when the live enables ranking, and its data is
            // fetched at the same time.
            if (bean.getData().getIsRanking() == 1) {
                rankingRealte.setVisibility(View.VISIBLE);
                mPresenter.getRankingList(bean.getData().getLiveId());
            } else {
                rankingRealte.setVisibility(View.GONE);
            }


            // A non-empty icon ending in "gif" is loaded as an animated GIF; the user's contact
            // code is then fetched for the add-contact dialog.
            if (bean.getData().getIsShowQrcode() == 1) {
                if (!TextUtils.isEmpty(bean.getData().getWxIcon())) {
                    ivCourseliveWx.setVisibility(View.VISIBLE);
                    if (bean.getData().getWxIcon().endsWith("gif")) {

                        Glide.with(getContext())

                                .asGif().load(bean.getData().getWxIcon()).placeholder(R.color.color_bbb)
                                .into(ivCourseliveWx);
                    } else {
                        Glide.with(getContext())
                                .load(bean.getData().getWxIcon()).placeholder(R.color.color_bbb)
                                .into(ivCourseliveWx);
                    }
                    mPresenter.getLiveWxCode(bean.getData().getLiveCode(), SPManager.getUid());
                }
            } else {
                ivCourseliveWx.setVisibility(View.GONE);
            }
            // Supervised lives show the watermark with the nickname cut to 8 characters (by
            // TextSubUtils), a newline and the user id, and register the screenshot and
            // screen-record watchers; other lives hide the watermark and unregister any watcher.
            if (bean.getData().getIsSupervise() == 1) {
                ILog.d("namelength--" + SPManager.getUserInfo().getNickname().length() + "--toCharArray--" + SPManager
                        .getUserInfo().getNickname());
                showShuiyinRelate(TextSubUtils.subStr(SPManager.getUserInfo().getNickname(), 8) + "\n" +
                        SPManager.getUserInfo().getUserId());
                initScreenShot();
                initScreenRecord();
            } else {
                hideShuiyinRelate();
                if (screenShotUtils != null) {
                    screenShotUtils.setScreenShotUnregister();
                }
                if (screenRecordUtils != null) {
                    screenRecordUtils.setScreenRecordUnregister();
                }
            }
        } else {
            IToast.show("直播信息为空");
            finish();
        }
    }


    /**
     * On each detected screenshot: an analytics event with play_time in milliseconds since the
     * live start, the warning dialog on the UI thread, and a server report of type 1.
     */
    private void initScreenShot() {
        screenShotUtils = new ScreenShotUtils();
        screenShotUtils.init();
        screenShotUtils.setScreenShotregister(getContext());
        screenShotUtils.setSetScreenShotListen(new ScreenShotUtils.setScreenShotListen() {
            @Override
            public void setScreenShotListen(String filePath) {
                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element("live_dtl_screenshot").page("live_dtl").addParameter("liveid", liveId + "")
                        .addParameter("play_time", (TimeUtils.getcurrenttimestamp() - TimeUtils.dateToStamp(TimeUtils.getDateStr(liveDetailBean.getData().getStartTime(), null))) + "").create());

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initScreenShotDialog("内容涉及隐私，再次截屏将冻结账号!");
                    }
                });
                submitScreeenNum(1);
            }
        });
    }

    /**
     * Same pattern as initScreenShot for screen recording, reporting type 2 to the server.
     */
    private void initScreenRecord() {
        screenRecordUtils = new ScreenRecordUtils();
        screenRecordUtils.init();
        screenRecordUtils.setScreenRecordregister(getContext());
        screenRecordUtils.setSetScreenShotListen(new ScreenRecordUtils.setScreenRecordListen() {
            @Override
            public void setScreenRecordListen() {
                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element("live_dtl_screencap").page("live_dtl").addParameter("liveid", liveId + "")
                        .addParameter("play_time", (TimeUtils.getcurrenttimestamp() - TimeUtils.dateToStamp(TimeUtils.getDateStr(liveDetailBean.getData().getStartTime(), null))) + "").create());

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
     * One warning dialog is reused. If it is already showing, the method returns before the show
     * and the analytics event, so a burst of captures is logged once per showing.
     */
    private void initScreenShotDialog(String commit) {
        if (screenShotWarnDialog == null) {
            screenShotWarnDialog = new ScreenShotWarnDialog(getContext());
        }
        if (screenShotWarnDialog.isShowing()) {
            return;
        }
        if (!getContext().isFinishing()) {
            screenShotWarnDialog.show();
        }

        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element("global_screen_warn").page("global").create());

        screenShotWarnDialog.setCanceledOnTouchOutside(false);
        screenShotWarnDialog.setContent(commit);

        screenShotWarnDialog.getLivescreenshot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                screenShotWarnDialog.cancel();
            }
        });

    }

    /**
     * The server report is fire-and-forget; both success and failure are ignored.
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
     * Shows the proclamation banner, or hides it when the text is empty. Line count is read only
     * after layout, so the decision is made in a one-shot global layout listener.
     */
    private void setLiveProcla(String proclamation) {

        if (!TextUtils.isEmpty(proclamation)) {

            proclaRealte.setVisibility(View.VISIBLE);
            proclaTv.setText(proclamation);

            proclaTv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    //获取TextView的行数

                    ILog.d("getLineCount--" + proclaTv.getLineCount() + "--");

                    int lineCount = proclaTv.getLineCount();

                    // On a single line, the expand arrow appears only for text longer than 14
                    // characters. Wrapped text is collapsed to one selected line, which the
                    // TextView needs in order to run a marquee.
                    if (lineCount == 1) {

                        if (proclamation.length() > 14) {
                            proclaControlImg.setVisibility(View.VISIBLE);
                        } else {
                            proclaControlImg.setVisibility(View.INVISIBLE);
                        }

                    } else {
                        proclaControlImg.setVisibility(View.VISIBLE);
                        proclaTv.setSingleLine(true);
                        proclaTv.setSelected(true);
                    }
                    // Removes itself after the first layout, so later layouts do not collapse the
                    // banner again after the user expanded it.
                    proclaTv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            });

        } else {
            proclaRealte.setVisibility(View.GONE);

        }

    }

    /**
     * Kept for the add-contact dialog, which needs a non-empty contact number from it.
     */
    @Override
    public void getLiveWxCode(LiveWxCodeBean msg) {

        liveWxCodeBean = msg;

    }


    /**
     * Index 999 (not ranked) and 0 (not logged in) both show the invite prompt; any other index
     * shows the rank and the count of invited users.
     */
    @Override
    public void rankinglist(RankingBean msg) {
        rankingBean = msg;


        if (rankingBean != null && msg.getData().getLivePullUserRankingInfoVO() != null) {


            if (msg.getData().getLivePullUserRankingInfoVO().getIndex() == 999) {
                rankingImg.setVisibility(View.VISIBLE);
                rankingIndex.setVisibility(View.GONE);
                rankingNum.setText("邀请好友来看直播吧");
            } else if (msg.getData().getLivePullUserRankingInfoVO().getIndex() == 0) {
                rankingImg.setVisibility(View.VISIBLE);
                rankingIndex.setVisibility(View.GONE);
                rankingNum.setText("邀请好友来看直播吧");

            } else {
                rankingImg.setVisibility(View.VISIBLE);
                rankingIndex.setText("第" + msg.getData().getLivePullUserRankingInfoVO().getIndex() + "名");
                rankingNum.setText("已邀请" + msg.getData().getLivePullUserRankingInfoVO().getPullNewUserNum() + "人");


            }
        }


    }

    /**
     * Role 1 adds the proclamation, settings and audience plugins to the chat input, and role 2
     * removes them; the role also picks the input bar style and is stored for uploadIMUserInfo and
     * the send listener.
     */
    @Override
    public void getLiveRoal(LiveRoalBean msg) {

        //根据身份显示或移除插件
        if (conversationFragment != null) {

            if (msg.getData().getIdentity() == 1) {
                conversationFragment.getMyExtension().addPlugin(new ProclamationPlugin());
                conversationFragment.getMyExtension().addPlugin(new LiveSettingPlugin());
                conversationFragment.getMyExtension().addPlugin(new LiveAudiencePlugin());

            } else if (msg.getData().getIdentity() == 2) {
                conversationFragment.getMyExtension().removePlugin(new ProclamationPlugin());
                conversationFragment.getMyExtension().removePlugin(new LiveSettingPlugin());
                conversationFragment.getMyExtension().removePlugin(new LiveAudiencePlugin());
            }
            setInputType(msg.getData().getIdentity());
        }

        // Saved even when the chat fragment is null, so role lookups elsewhere still see the
        // latest value.
        SPManager.saveIMUsertype(msg.getData().getIdentity());
    }

    /**
     * Roles 1 and 2 get the input bar with the extension panel; 3, 4, 5 and any other value get
     * the plain container style.
     */
    private void setInputType(int identity) {
        ILog.d("LiveRoalBean--当前身份--" + identity);
        switch (identity) {
            case 5:
                conversationFragment.getMyExtension().setInputBarStyle(InputBar.Style.STYLE_CONTAINER);
                break;

            case 1:
                conversationFragment.getMyExtension().setInputBarStyle(InputBar.Style.STYLE_CONTAINER_EXTENSION);

                break;
            case 4:
                conversationFragment.getMyExtension().setInputBarStyle(InputBar.Style.STYLE_CONTAINER);

                break;
            case 3:
                conversationFragment.getMyExtension().setInputBarStyle(InputBar.Style.STYLE_CONTAINER);

                break;
            case 2:
                conversationFragment.getMyExtension().setInputBarStyle(InputBar.Style.STYLE_CONTAINER_EXTENSION);
                break;
            default:
                conversationFragment.getMyExtension().setInputBarStyle(InputBar.Style.STYLE_CONTAINER);

                break;

        }

    }

    /**
     * Called after the server accepts a proclamation edit. With the show toggle on, the banner is
     * updated and the text is also posted to the chatroom.
     */
    @Override
    public void editProcla(BaseResponse msg, String content) {
        IToast.show(this, getContext(), "群公告编辑成功");
        if (isshowProcla) {
            setLiveProcla(content);
            sendRoomTxMsg(content);
        } else {
            proclaRealte.setVisibility(View.GONE);

        }
    }

    /**
     * Chains TRTC login, profile setup and room entry; each step continues only on code 0, so a
     * failed step stops the chain without a message. It also runs again on rotation back to
     * portrait and after co-hosting.
     */
    private void initLiveRoom() {
        mLiveRoom = TRTCLiveRoom.sharedInstance(this);
        mLiveRoom.setDelegate(trtcLiveRoomDelegate);
        // The config's first value is false; the second is a host name passed to the SDK.
        TRTCLiveRoomDef.TRTCLiveRoomConfig config = new TRTCLiveRoomDef.TRTCLiveRoomConfig(false, "live-cdn.example");
        mLiveRoom.login(1400408311, SPManager.getUid() + "", GenerateTestUserSig.genTestUserSig(SPManager.getUid() + ""), config, new TRTCLiveRoomCallback.ActionCallback() {

            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
                    //登录成功去设置信息
                    ILog.d("TRTC登录成功" + msg);
                    mLiveRoom.setSelfProfile(SPManager.getUserInfo().getNickname(), SPManager.getUserInfo().getAvatar(), new TRTCLiveRoomCallback.ActionCallback() {
                        @Override
                        public void onCallback(int code, String msg) {

                            if (code == 0) {
                                //设置信息成功去进入房间
                                ILog.d("TRTC设置个人信息成功" + msg);
                                VideoenterRoom();
                            }

                        }
                    });
                }
            }
        });
    }

    private void VideoenterRoom() {

        // The room id is mRoomId, the live id; a failure shows the code, exits the room and
        // finishes the activity.
        mLiveRoom.enterRoom(mRoomId, new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {

                if (code == 0) {

                    ILog.d("TRTC加入房间成功" + msg);
                    isEnterRoom = true;
                } else {
                    ILog.d("errorinfo" + msg + "--" + code + "--");
                    ToastUtils.showLong(msg + "--" + code);
                    VideoexitRoom();
                    finish();

                }

            }
        });
    }

    /**
     * Needs both the room and loaded details; it stops the main anchor's stream, exits and logs
     * out, and clears isEnterRoom so a later entry is possible.
     */
    private void VideoexitRoom() {

        if (mLiveRoom != null && liveDetailBean != null && liveDetailBean.getData() != null) {
            mLiveRoom.stopPlay(21, liveDetailBean.getData().getFlvPlayUrl(), ancholId, null);
            mLiveRoom.exitRoom(null);
            isEnterRoom = false;
            mLiveRoom.logout(new TRTCLiveRoomCallback.ActionCallback() {
                @Override
                public void onCallback(int code, String msg) {
                }
            });

            ILog.d("TRTC开始退出房间VideoexitRoom");
        }
    }

    /**
     * Reacts only when this activity is on top and the payment succeeded; the analytics reads
     * liveBean's promo fields, so it assumes a promo was loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PaySucess(PaySucessEvent paySucessEvent) {
        Activity activity = BBBApplication.mActivityManager
                .getTopActivity();
        if (activity instanceof CourseLiveActivity) {
            if (paySucessEvent.isSuccese()) {
                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().element("ad_dtl_buy_suc").event("click").page("ad_dtl")
                        .addParameter("liveid", liveId + "").addParameter("contentType", liveBean.getData().getUfo().getContentType() + "").addParameter("content", liveBean.getData().getUfo().getContent())
                        .addParameter("adid", liveBean.getData().getUfo().getId() + "").create());


                IToast.show(this, getContext(), "购买成功");
                // Users without a bound phone number are sent to the contact-info page after
                // buying.
                if (!SPManager.isMobileBinding()) {
                    CounselorAddInfoActivity.launch(getContext(), getPage());
                }
            }
        }
    }

    /**
     * Loads the given URL in the promo web view, hides all purchase controls and titles, and
     * slides the promo panel up.
     */
    public void showLinkWindow(String content) {

        webCourseliveAd.loadUrl(content);

        llCourseliveBottom.setVisibility(View.GONE);
        tvCourseliveBuy.setVisibility(View.GONE);
        tvCourseliveVip.setVisibility(View.GONE);
        tvCourseliveTitle.setText("");
        tvCourseliveStitle.setVisibility(View.GONE);
        tvCourselivePrice.setVisibility(View.GONE);
        showAnimAd();
    }

    /**
     * Reuses one dialog, stretches its window to full screen, hides the download button, and
     * closes when the image is tapped.
     */
    public void showImImageview(Uri imageMessage) {
        if (liveBackImgDialog == null) {
            liveBackImgDialog = new LiveBackImgDialog(getContext());
        }
        liveBackImgDialog.show();
        Window dialogWindow = liveBackImgDialog.getWindow();

        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(attributes);

        liveBackImgDialog.getDownImg().setVisibility(View.GONE);
        ILog.d("imageMessage.getRemoteUri()--" + imageMessage);
        liveBackImgDialog.setDialogimg(imageMessage);
        liveBackImgDialog.getDialogimg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                liveBackImgDialog.cancel();
            }
        });
    }

    /**
     * 获取直播间UFO信息结果
     */
    @Override
    public void getLiveUFO(LiveUFOBean msg) {
        // Promotions need both a promo entry and an icon URL; otherwise the floating icon is
        // hidden and liveBean keeps its earlier value.
        if (msg.getData().getUfo() != null && !TextUtils.isEmpty(msg.getData().getUfo().getIconUrl())) {

            liveBean = msg;
            // The icon is not shown while the promo panel is already open, so it does not sit over
            // it.
            if (llCourseliveUFO.getVisibility() != View.VISIBLE) {
                ivUFO.setVisibility(View.VISIBLE);
            }
            ivCourseliveShare.setVisibility(View.GONE);
            rlCourseliveTitle.setVisibility(View.GONE);
            llCourseliveBottom.setVisibility(View.GONE);
            Glider.loadInside(getContext(), ivUFO, msg.getData().getUfo().getIconUrl());
            // The method above hides the title and bottom bar; judgeUfoState then shows the ones
            // that match the content type.
            judgeUfoState(msg);
        } else {
            ivUFO.setVisibility(View.GONE);
        }
    }


    /**
     * Serialized with Gson into the chat user's extra field; a usertype of 3 becomes a JSON object
     * with a single usertype field set to 3.
     */
    public static class UserType {
        private int usertype;

        public UserType(int usertype) {
            this.usertype = usertype;
        }

        public int getUsertype() {
            return usertype;
        }
    }

    /**
     * Content type 1 is membership, 2 a course or camp (with sell-type branches), 3 a practice
     * class, 4 rich detail with optional sharing, and 5 a page loaded from the content URL. Each
     * branch sets the web content, the title and the purchase buttons.
     */
    public void judgeUfoState(LiveUFOBean bean) {
        if (bean.getData().getUfo().getContentType() == 1) {
            WebUtils.setWebData(bean.getData().getUfo().getDetail(), webCourseliveAd, getContext());
            tvCourseliveTitle.setText("会员");
            llCourseliveBottom.setVisibility(View.VISIBLE);
            tvCourseliveBuy.setVisibility(View.GONE);
            tvCourseliveVip.setVisibility(View.VISIBLE);
            if (SPManager.isMember()) {
                tvCourseliveVip.setText(getResources().getString(R.string.video_goonvip));
            } else {
                tvCourseliveVip.setText(getResources().getString(R.string.video_buyvip));
            }
            tvCourseliveVip.setOnClickListener(view -> buyVip());
            getVipInfo();
            getVipCoupon();
        } else if (bean.getData().getUfo().getContentType() == 2) {
            WebUtils.setWebData(bean.getData().getUfo().getDetail(), webCourseliveAd, getContext());
            // Show type 2 is titled as a training camp; every other value is titled as a topic
            // course.
            if (bean.getData().getUfo().getContentShowType() == 2) {
                tvCourseliveTitle.setText("训练营");
            } else {
                tvCourseliveTitle.setText("专题课");
            }
            rlCourseliveTitle.setVisibility(View.VISIBLE);
            tvCourseliveStitle.setVisibility(View.VISIBLE);
            tvCourselivePrice.setVisibility(View.VISIBLE);
            tvCourseliveStitle.setText(bean.getData().getUfo().getContentTitle());
            tvCourselivePrice.setText(bean.getData().getUfo().getPriceInfo().getPrice() + "元");

            // Sell type 2 leaves the purchase bar as hidden by getLiveUFO; 6 offers membership to
            // non-members; 1 and 7 offer the course when it has not been bought; 8 offers both to
            // non-members who have not bought.
            if (bean.getData().getUfo().getContentSellType() == 2) {
            } else if (bean.getData().getUfo().getContentSellType() == 6) {
                if (!SPManager.isMember()) {
                    llCourseliveBottom.setVisibility(View.VISIBLE);
                    tvCourseliveBuy.setVisibility(View.GONE);
                    tvCourseliveVip.setVisibility(View.VISIBLE);
                    tvCourseliveVip.setText(getResources().getString(R.string.courselive_buy_course));
                    tvCourseliveVip.setOnClickListener(v -> buyVip());
                    getVipInfo();
                    getVipCoupon();
                }
            } else if (bean.getData().getUfo().getContentSellType() == 7 || bean.getData().getUfo().getContentSellType() == 1) {
                if (bean.getData().getUfo().getHasBuy() == 0) {
                    llCourseliveBottom.setVisibility(View.VISIBLE);
                    tvCourseliveBuy.setVisibility(View.GONE);
                    tvCourseliveVip.setVisibility(View.VISIBLE);
                    tvCourseliveVip.setOnClickListener(v -> buyCourse());
                    tvCourseliveVip.setText(getResources().getString(R.string.courselive_buy_course));
                    // The coupon text is written into tvCourseliveBuy even in this branch, where
                    // that view is hidden.
                    getPkgCoupon(tvCourseliveBuy, bean.getData().getUfo().getPriceInfo().getPrice(), 2);
                }
            } else if (bean.getData().getUfo().getContentSellType() == 8) {
                if (bean.getData().getUfo().getHasBuy() == 0 && !SPManager.isMember()) {
                    llCourseliveBottom.setVisibility(View.VISIBLE);
                    tvCourseliveBuy.setVisibility(View.VISIBLE);
                    tvCourseliveVip.setVisibility(View.VISIBLE);
                    tvCourseliveBuy.setText(getResources().getString(R.string.courselive_buy_course));
                    tvCourseliveVip.setText(getResources().getString(R.string.video_buyvip));
                    tvCourseliveBuy.setOnClickListener(v -> buyCourse());
                    tvCourseliveVip.setOnClickListener(v -> buyVip());
                    getPkgCoupon(tvCourseliveBuy, bean.getData().getUfo().getPriceInfo().getPrice(), 2);
                    getVipInfo();
                    getVipCoupon();
                }
            }
        } else if (bean.getData().getUfo().getContentType() == 3) {
            WebUtils.setWebData(bean.getData().getUfo().getDetail(), webCourseliveAd, getContext());
            llCourseliveBottom.setVisibility(View.VISIBLE);
            tvCourseliveBuy.setVisibility(View.GONE);
            tvCourseliveVip.setVisibility(View.VISIBLE);
            tvCourseliveTitle.setText("实战班");
            // The price and the buy label share one button text.
            tvCourseliveVip.setText(bean.getData().getUfo().getPriceInfo().getPrice() + " 立即购买");
            tvCourseliveVip.setOnClickListener(v -> buyPsych());
            getPkgCoupon(tvCourseliveBuy, bean.getData().getUfo().getPriceInfo().getPrice(), 2);
        } else if (bean.getData().getUfo().getContentType() == 4) {
            ILog.d("link--link");
            WebUtils.setWebData(bean.getData().getUfo().getDetail(), webCourseliveAd, getContext());
            llCourseliveBottom.setVisibility(View.GONE);
            tvCourseliveBuy.setVisibility(View.GONE);
            tvCourseliveVip.setVisibility(View.GONE);
            tvCourseliveTitle.setText(bean.getData().getUfo().getContentTitle());
            // Sharing is offered only when a share icon exists; the click reads liveBean, not the
            // bean argument, so both must refer to the same data.
            if (!TextUtils.isEmpty(bean.getData().getUfo().getShareIconUrl())) {
                ivCourseliveShare.setVisibility(View.VISIBLE);
                ivCourseliveShare.setOnClickListener(v -> {
                    BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element("ad_dtl_share").page("ad_dtl")
                            .addParameter("liveid", liveId + "")
                            .addParameter("adid", liveBean.getData().getUfo().getId() + "").create());
                    share(tvCourseliveBuy,0,liveId,liveBean.getData().getUfo().getShareTitle(),
                            liveBean.getData().getUfo().getShareIconUrl(),
                            liveBean.getData().getUfo().getShareDesc(),
                            liveBean.getData().getUfo().getContent(),getPage(),"2",0);
                });
            }



        } else if (bean.getData().getUfo().getContentType() == 5) {
            ILog.d("link-link");
            // Type 5 loads the content field as a URL directly instead of using the detail HTML.
            webCourseliveAd.loadUrl(bean.getData().getUfo().getContent());
            llCourseliveBottom.setVisibility(View.GONE);
            tvCourseliveBuy.setVisibility(View.GONE);
            tvCourseliveVip.setVisibility(View.GONE);
            tvCourseliveTitle.setText(webCourseliveAd.getTitle());
            if (!TextUtils.isEmpty(bean.getData().getUfo().getShareIconUrl())) {
                ivCourseliveShare.setVisibility(View.VISIBLE);
                ivCourseliveShare.setOnClickListener(v -> {
                    BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element("ad_dtl_share").page("ad_dtl")
                            .addParameter("liveid", liveId + "")
                            .addParameter("adid", liveBean.getData().getUfo().getId() + "").create());
                    share(tvCourseliveBuy,0,liveId,liveBean.getData().getUfo().getShareTitle(),
                            liveBean.getData().getUfo().getShareIconUrl(),
                            liveBean.getData().getUfo().getShareDesc(),
                            liveBean.getData().getUfo().getContent(),getPage(),"2",0);
                });
            }


        }
    }



    /**
     * Needs both the plan list and the VIP coupons; a previous purchase popup is dismissed before
     * the new one is shown at the bottom.
     */
    public void buyVip() {
        if (vipBean == null || vipCoupon == null)
            return;
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().element("ad_dtl_buyvip").event("click").page("ad_dtl")
                .addParameter("liveid", liveId + "")
                .addParameter("adid", liveBean.getData().getUfo().getId() + "").create());
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        popupWindow = new PayPopupWindow(getContext(), "member_id", vipBean, vipCoupon.getList(), 0x2B9A);
        popupWindow.showAtLocation(tvCourseliveBuy, Gravity.BOTTOM, 0, 0);
    }


    /**
     * The promo content string is parsed as the product id, so non-numeric content makes
     * Integer.valueOf throw.
     */
    private void buyPsych() {
        if (liveBean == null || pkgCoupon == null)
            return;
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().element("ad_dtl_buy").event("click").page("ad_dtl")
                .addParameter("liveid", liveId + "")
                .addParameter("contentType", liveBean.getData().getUfo().getContentType() + "")
                .addParameter("content", liveBean.getData().getUfo().getContent())
                .addParameter("adid", liveBean.getData().getUfo().getId() + "").create());
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        popupWindow = new PayPopupWindow(CourseLiveActivity.this,
                liveBean.getData().getUfo().getContentTitle(), "psychol_id",
                liveBean.getData().getUfo().getPriceInfo().getPrice(),
                Integer.valueOf(liveBean.getData().getUfo().getContent()),
                pkgCoupon.getList(), 0x2B9A);
        popupWindow.showAtLocation(tvCourseliveBuy, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Same as buyPsych but with the course-package key; needs liveBean and pkgCoupon.
     */
    public void buyCourse() {
        if (liveBean == null || pkgCoupon == null)
            return;
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().element("ad_dtl_buy").event("click").page("ad_dtl")
                .addParameter("liveid", liveId + "")
                .addParameter("contentType", liveBean.getData().getUfo().getContentType() + "")
                .addParameter("content", liveBean.getData().getUfo().getContent())
                .addParameter("adid", liveBean.getData().getUfo().getId() + "").create());
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        popupWindow = new PayPopupWindow(getContext(),
                liveBean.getData().getUfo().getContentTitle(), "course_package_id",
                liveBean.getData().getUfo().getPriceInfo().getPrice(),
                Integer.valueOf(liveBean.getData().getUfo().getContent()),
                pkgCoupon.getList(), 0x2B9A);
        popupWindow.showAtLocation(tvCourseliveBuy, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Returns without a request when logged out. The product id comes from liveBean's promo
     * content, so liveBean must be set before the call.
     */
    public void getPkgCoupon(TextView tv, double price, int courseType) {
        if (!SPManager.isLogin())
            return;

        CommonSubscribe.couponBuy(getContext(), courseType, Integer.valueOf(liveBean.getData().getUfo().getContent()),
                new OnSuccessAndFaultListener<MaxCouponBean>() {
                    @Override
                    public void onSuccess(MaxCouponBean bean) {
                        pkgCoupon = bean.getData();
                        if (pkgCoupon.getList() != null && pkgCoupon.getList().size() > 0) {
                            // Uses the first coupon in the list: a price of 199.0 and a coupon of
                            // 50.5 give 148.5, cast to 148 for the text.
                            int i = (int) (price - pkgCoupon.getList().get(0).getAmount().doubleValue());
                            tv.setText("券后价" + " ¥" + i);
                        } else {
                            // Without coupons the price is printed as a double, so 199 appears as
                            // 199.0.
                            tv.setText("购买" + price + "元");
                        }
                    }

                    @Override
                    public void onFault(int errorCode, String errorMsg) {

                    }
                });
    }

    public void getVipCoupon() {
        if (!SPManager.isLogin())
            return;
        // Coupon type 1 with id 0 fetches membership coupons for buyVip.
        CommonSubscribe.couponBuy(getContext(), 1, 0,
                new OnSuccessAndFaultListener<MaxCouponBean>() {
                    @Override
                    public void onSuccess(MaxCouponBean bean) {
                        vipCoupon = bean.getData();
                    }

                    @Override
                    public void onFault(int errorCode, String errorMsg) {

                    }
                });
    }

    /**
     * Stores the plan list for buyVip; failures are logged only.
     */
    public void getVipInfo() {
        CommonSubscribe.getVipList(new OnSuccessAndFaultListener<VipListBean>() {
            @Override
            public void onSuccess(VipListBean vipListBean) {
                vipBean = vipListBean.getData();
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                ILog.e(errorMsg);
            }
        });
    }

    //----------------banchat start-------

    private void connectImOnCreate() {
        // Connects RongIM with the stored token; it runs in onCreate and on every onResume, and
        // connectIM makes a third connect once details pass the gates. All three only log their
        // outcome.
        RongIM.connect(SPManager.getIMToken(), new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userid) {
                ILog.d("CourseLiveActivity--connectImOnCreateRongIMonSuccess");
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorcode) {
                ILog.d("CourseLiveActivity:---connectImOnCreate--" + errorcode);
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {

            }
        });
    }

    private void connectIM() {
        RongIM.connect(SPManager.getIMToken(), new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userid) {
                ILog.d("CourseLiveActivity--RongIMonSuccess");
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorcode) {
                ILog.d("CourseLiveActivity:" + errorcode);
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {

            }
        });
    }


    /**
     * 获取IM token信息
     *
     */
    private void getImToken() {
        // Stores a fresh token for later connect calls; it does not connect by itself.
        LiveSubscribe.getIMToken(new OnSuccessAndFaultListener<IMTokenBean>() {
            @Override
            public void onSuccess(IMTokenBean imTokenBean) {
                SPManager.setIMToken(imTokenBean.getData().getToken());
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Registers the current user's name, avatar and role with RongIM. The provider below returns
     * this one object whatever userId is asked for.
     */
    private void uploadIMUserInfo() {
        RongIM.getInstance().setMessageAttachedUserInfo(true);
        // getUserInfo is dereferenced here before the null check two lines later, so a stored
        // profile must exist.
        final UserInfo userInfo = new UserInfo("" + SPManager.getUid(), SPManager.getUserInfo().getNickname(), null);
        if (SPManager.getUserInfo() != null && !TextUtils.isEmpty(SPManager.getUserInfo().getAvatar())) {
            userInfo.setPortraitUri(Uri.parse(SPManager.getUserInfo().getAvatar()));
        }
        // The role stored by getLiveRoal is serialized into the extra field; if it is read before
        // getLiveRoal answers, the previously stored role is used.
        UserType useryype = new UserType(SPManager.getIMUsertype());
        userInfo.setExtra(new Gson().toJson(useryype));

        userInfo.setName(SPManager.getUserInfo().getNickname());
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                return userInfo;
            }
        }, false);
    }

    //--------------------chat end--------


    private void initIMFragment(String roomid, String chatroomName) {
        // The titles and pages line up by index: 0 intro, 1 related courses, 2 chat.
        fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add("直播介绍");
        titles.add("相关课程");
        titles.add("互动");

        introduceFragment = new LiveIntroduceFragment();

        Bundle introduceBundle = new Bundle();
        // The intro page gets the whole detail object as JSON, which needs liveDetailBean to be
        // assigned first.
        introduceBundle.putString("web", new Gson().toJson(liveDetailBean));
        introduceFragment.setArguments(introduceBundle);
        fragments.add(introduceFragment);
        ILog.d("introduceFragment添加了introduceFragment");

        LiveCourseFragment liveCourseFragment = new LiveCourseFragment(liveId, 1);
        fragments.add(liveCourseFragment);


        // The chat fragment gets the room id and live id as arguments; initImData later points it
        // at the chatroom conversation.
        conversationFragment = new RongLiveFragement();
        Bundle bundle = new Bundle();
        bundle.putString("roomid", roomid);
        bundle.putInt("liveId", liveId);

        conversationFragment.setArguments(bundle);
        fragments.add(conversationFragment);

        //初始化
        viewPagerAdapter = new LiveViewPagerAdapter(getSupportFragmentManager(), fragments);
        //绑定
        vpcourselive.setAdapter(viewPagerAdapter);
        // With the limit equal to the page count (3), all pages stay alive, so the chat fragment
        // and its listeners are not torn down when the user switches tabs.
        vpcourselive.setOffscreenPageLimit(fragments.size());
        MagicIndicatorUtils.setMagicIndicator(getContext(), titles, llCourseliveTab, vpcourselive, 16, 14,
                getPage());
        vpcourselive.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The chat tab is logged; leaving for any other tab hides the keyboard, and the
                // intro tab is logged too.
                if (position == 2) {
                    BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                            .event("click")
                            .element("live_dtl_tab_comment")
                            .addParameter("liveid", liveId + "")
                            .create());
                } else {
                    //切换其余的时候
                    InputMethodManager inputMethodManager =
                            (InputMethodManager) CourseLiveActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                    if (inputMethodManager.isActive()) {
                        inputMethodManager.hideSoftInputFromWindow(ivUFO.getWindowToken(), 0);
                    }
                    if (position == 0) {
                        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                                .event("click")
                                .element("live_dtl_tab_intro")
                                .addParameter("liveid", liveId + "")
                                .create());
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        vpcourselive.setCurrentItem(0);
        initImData(roomid, 10);
        // The speaking permission from the details is set after initImData, directly on the
        // fragment field.
        conversationFragment.speakStatus = liveDetailBean.getData().getSpeakStatus();
        // Adds sender info to every outgoing text, image and reference message as a JSON extra, so
        // receivers can show the sender's name, avatar and role.
        RongIM.getInstance().setSendMessageListener(new RongIM.OnSendMessageListener() {
            @Override
            public Message onSend(Message message) {
                CourseLiveUserBean bean = new CourseLiveUserBean();
                bean.id = "" + SPManager.getUid();
                // With no stored nickname, a fixed default name is used; a missing avatar falls
                // back to a fixed default image address.
                if (null != SPManager.getUserInfo() && !TextUtils.isEmpty(SPManager.getUserInfo().getNickname())) {
                    bean.name = SPManager.getUserInfo().getNickname() ;
                } else {
                    bean.name = "彬彬帮用户";
                }
                if (null != SPManager.getUserInfo() && !TextUtils.isEmpty(SPManager.getUserInfo().getAvatar())) {
                    bean.portrait = SPManager.getUserInfo().getAvatar();
                } else {
                    bean.portrait = "http://static.example/avatar_default.png";
                }
                // 按 IM 用户类型设置身份和角色名
                UserType type = new UserType(SPManager.getIMUsertype());
                // Roles 1–3 and 5–11 map to their own role names; 4 and any unknown value map to
                // type 4 with the default role name.
                if (type.getUsertype() == 1) { //管理员
                    bean.userType = 1;
                    bean.roleName = "管理员";
                } else if (type.getUsertype() == 2) {
                    bean.userType = 2;
                    bean.roleName = "嘉宾";
                } else if (type.getUsertype() == 3) {
                    bean.userType = 3;
                    bean.roleName = "会员";
                } else if (type.getUsertype() == 5) {
                    bean.userType = 5;
                    bean.roleName = "学员";
                } else if (type.getUsertype() == 6) {
                    bean.userType = 6;
                    bean.roleName = "咨询师";
                } else if (type.getUsertype() == 7) {
                    bean.userType = 7;
                    bean.roleName = "疗愈师";
                } else if (type.getUsertype() == 8) {
                    bean.userType = 8;
                    bean.roleName = "私教学员";
                } else if (type.getUsertype() == 9) {
                    bean.userType = 9;
                    bean.roleName = "月度会员";
                } else if (type.getUsertype() == 10) {
                    bean.userType = 10;
                    bean.roleName = "季度会员";
                } else if (type.getUsertype() == 11) {
                    bean.userType = 11;
                    bean.roleName = "尊享会员";
                } else {
                    bean.userType = 4;
                    bean.roleName = "闺蜜";
                }

                // Other message types go out without the extra.
                if (message.getContent() instanceof TextMessage) {
                    //文本消息
                    ((TextMessage) message.getContent()).setExtra(new Gson().toJson(bean));
                } else if (message.getContent() instanceof ImageMessage) {
                    //图片消息
                    ((ImageMessage) message.getContent()).setExtra(new Gson().toJson(bean));
                } else if (message.getContent() instanceof ReferenceMessage) {
                    ((ReferenceMessage) message.getContent()).setExtra(new Gson().toJson(bean));
                }

                ILog.d("TextMessage" + new Gson().toJson(message));
                return message;
            }

            @Override
            public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
                return false;
            }
        });


        // The 400 ms delay gives the chat fragment time to create its view; type 3 lives then show
        // the co-host icon in its closed state.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //设置连麦图标
                if (conversationFragment != null && liveDetailBean.getData().getLiveType() == 3) {
                    if (conversationFragment.getLianmaiimg() != null) {
                        conversationFragment.getLianmaiimg().setVisibility(View.VISIBLE);
                        conversationFragment.getLianmaiimg().setImageResource(R.drawable.video_lianmai_close);
                    }
                }
            }
        }, 400);

        // The 600 ms delay waits for the fragment's co-host icon before attaching its click
        // handler.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //连麦
                if (conversationFragment != null) {
                    if (conversationFragment.getLianmaiimg() != null) {
                        conversationFragment.getLianmaiimg().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                liveSubmit("result", "live_dtl_lm", liveId + "",
                                        liveDetailBean.getData().getLiveType() == 2 ? "1" : "2");
                                // Nothing happens unless the anchor has opened co-hosting: type 3
                                // asks for confirmation, hiding the keyboard first; other types
                                // send a request directly unless one is pending or the grid is
                                // full.
                                if (isLianmaiOpen) {
                                    if (liveDetailBean.getData().getLiveType() == 3) {
                                        //ilive直播--弹框
                                        InputMethodManager inputMethodManager =
                                                (InputMethodManager) CourseLiveActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                                        // When the keyboard may be up, the confirmation opens 200
                                        // ms after hiding it.
                                        if (inputMethodManager.isActive()) {
                                            inputMethodManager.hideSoftInputFromWindow(ivUFO.getWindowToken(), 0);
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    showNormalDialog();
                                                }
                                            }, 200);
                                        } else {
                                            showNormalDialog();
                                        }
                                    } else {
                                        //同行的--直接上麦
                                        if (isrequest) {
                                            ToastUtil.showToast(getContext(), "正在请求连麦");
                                            liveSubmit("result", "live_dtl_lm_apply", liveId + "",
                                                    liveDetailBean.getData().getLiveType() == 2 ? "1" : "3");
                                        } else if (adapter != null && adapter.getList().size() < 6 && !isrequest) {
                                            //验证权限
                                            ILog.d("lianmai----");
                                            // If the microphone is denied on Android 6 or later,
                                            // the permission prompt is shown, but requestLianmai
                                            // runs right away without waiting for the answer.
                                            boolean canAudio =
                                                    getPackageManager().checkPermission("android.permission" +
                                                            ".RECORD_AUDIO", getPackageName()) == PackageManager.PERMISSION_GRANTED;
                                            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && !canAudio) {
                                                requestPermission();
                                            }
                                            // Reached only when adapter exists and holds fewer
                                            // than 6 entries, i.e. for audio lives after initRoom.
                                            requestLianmai();
                                        } else {
                                            ToastUtil.showToast(getContext(), "当前上麦人数已满," +
                                                    "有空余麦位时才可上麦哦~");
                                        }
                                    }

                                } else {
                                    // A tap while co-hosting is closed only toasts and logs the
                                    // attempt.
                                    ToastUtil.showToast(getContext(), "主播暂未开放连麦");
                                    liveSubmit("result", "live_dtl_lm_not_open", liveId + "",
                                            liveDetailBean.getData().getLiveType() == 2 ? "1" : "3");
                                }
                            }
                        });
                    }
                }

            }
        }, 600);


        //直播类型 1、2 使用播放器拉流
        if (liveDetailBean.getData().getLiveType() == 2 || liveDetailBean.getData().getLiveType() == 1) {
            // Types 1 and 2 start the plain player on the live URL here; type 3 waits for the TRTC
            // anchor.
            initPlayer();
            startPlayer(liveDetailBean.getData().getLiveUrl(), 0);
        }
        // Hooks the chat extension's plugins: proclamation edit, live settings, and the online
        // audience list.
        if (conversationFragment != null) {
            conversationFragment.setOnProclaClick(new RongLiveFragement.onProclaClick() {
                @Override
                public void onproclaclick() {
                    //编辑公告
                    showProcalEditDialog();
                }
            });
            conversationFragment.setOnSetClick(new RongLiveFragement.onSetClick() {
                @Override
                public void onSetClick() {
                    LiveSetActivity.lunch(getContext(), getSource(), liveId);
                }
            });
            conversationFragment.setOnAudienceClick(new RongLiveFragement.OnAudienceClick() {
                @Override
                public void onAudienceClick() {
                    mPresenter.getOnLineAudienceList(liveId);
                }
            });
        }
        // Roles and promotions are requested only after the chat page exists, because getLiveRoal
        // edits that page's input extension.
        mPresenter.getLiveRoal(liveId);
        mPresenter.getLiveUFO(liveId);

        //管理员、嘉宾移除文件插件
        if (SPManager.getIMUsertype() == 2 || SPManager.getIMUsertype() == 1) {
            // Admins and guests (roles 1 and 2) lose the file plugin, based on the role stored
            // before this call.
            List<IPluginModule> pluginModules =
                    conversationFragment.getMyExtension().getPluginModules();
            if (pluginModules.size() > 0) {
                for (int i = 0; i < pluginModules.size(); i++) {
                    if (pluginModules.get(i) instanceof FilePlugin) {
                        conversationFragment.getMyExtension().removePlugin(pluginModules.get(i));
                    }
                }
            }
        }
    }

    @Override
    public void getOnLineAudienceList(LiveAudienceBean result) {
        // With no users, or a null response, only a toast appears; otherwise a new dialog lists
        // them with their count in its header.
        if (result != null && result.getData() != null && result.getData().getUserInfo() != null &&
                result.getData().getUserInfo().size() > 0) {
            LiveAudienceDialog audienceDialog =
                    new LiveAudienceDialog(getContext());
            audienceDialog.show();
            audienceDialog.setLiveDate(result.getData().getUserInfo());
            audienceDialog.getOnlineNum().setText("在线人数(" + result.getData().getUserInfo().size() +
                    "人)");
        } else {
            IToast.show(this, getContext(), "暂无在线观众");
        }
    }

    /**
     * @param roomid          id
     * @param defMessageCount 默认请求消息记录的数量
     */
    private void initImData(String roomid, int defMessageCount) {
        // Builds the conversation URI from the scheme "rong", the package name, the path
        // "conversation" plus the lowercased chatroom type name, and the room id as targetId, then
        // hands it to the chat fragment.
        ILog.d("RongIM.getInstance()" + "defMessageCount--" + defMessageCount + "--" + isbackfromsmall);
        String chatroomName = "chatroom";
        // The fallback name "chatroom" is used only if the SDK's type name is empty.
        if (null != Conversation.ConversationType.CHATROOM && null != Conversation.ConversationType.CHATROOM.getName() && !TextUtils.isEmpty(Conversation.ConversationType.CHATROOM.getName())) {
            chatroomName = Conversation.ConversationType.CHATROOM.getName();
            ILog.d("TRTC--chatroomName--" + Conversation.ConversationType.CHATROOM.getName());
        }
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(chatroomName.toLowerCase())
                .appendQueryParameter("targetId", roomid).build();
        if (null != conversationFragment) {
            conversationFragment.initFragment(uri);
        }
    }

    /**
     * Needs both camera and microphone before co-hosting in a type 3 live.
     */
    private void getPermission() {
        mPermissions = new AndroidPermissions(this, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        doChecking();
    }

    private void doChecking() {
        if (mPermissions.checkPermissions()) {
            // With permissions granted, TRTC playback stops and school counting pauses before the
            // co-host activity takes over.
            mLiveRoom.stopPlay(21, liveDetailBean.getData().getFlvPlayUrl(), ancholId, null);

            if (liveDetailBean.getData().getIsSchool() == 1) {
                if (timeHandler != null) {
                    timeHandler.removeCallbacks(timeRunnable);
                    ILog.d("CourseLiveActivity--从业班直播--连麦前观看时间--" + audienceTime);
                }
            }
            ILog.d("CourseLiveActivity--从业班直播--连麦前观看传递时间--" +
                    (SPManager.getonlineSecond(liveDetailBean.getData().getLiveId() + "_" + SPManager.getUid())+audienceTime));
            // The co-host activity gets the push and play URLs, the ids, font size, school flag
            // and the total watched seconds; the result returns under SKIP_SMALL.
            Intent intent = new Intent(CourseLiveActivity.this, SmallAnchorLiveActivity.class);
            intent.putExtra("source", source);
            intent.putExtra("pushurl", liveDetailBean.getData().getPushUrl());
            intent.putExtra("liveid", liveDetailBean.getData().getLiveId());
            intent.putExtra("roomid", liveDetailBean.getData().getImId());
            intent.putExtra("ancholId", ancholId);
            intent.putExtra("playurl", liveDetailBean.getData().getLiveUrl());
            intent.putExtra("txsize",liveDetailBean.getData().getInteractionFontSizeByTypePx());
            intent.putExtra("isschool", liveDetailBean.getData().getIsSchool());
            // The total is stored seconds plus this session's count, e.g. 600 + 45 = 645.
            intent.putExtra("audienceTime",
                    SPManager.getonlineSecond(liveDetailBean.getData().getLiveId() + "_" + SPManager.getUid())+audienceTime);

            // The result comes back under SKIP_SMALL.
            startActivityForResult(intent, SKIP_SMALL);
        } else {
            // If either permission is missing, both are requested with PERMISSIONS_REQUEST_CODE.
            mPermissions.requestPermissions(PERMISSIONS_REQUEST_CODE);
        }
    }


    /**
     * Logs the TRTC audience list; the result is not used elsewhere.
     */
    private void getAudienceList() {
        mLiveRoom.getAudienceList(new TRTCLiveRoomCallback.UserListCallback() {
            @Override
            public void onCallback(int code, String msg, List<TRTCLiveRoomDef.TRTCLiveUserInfo> list) {
                ILog.d("TRTC获取观众列表code--"+code+"msg--"+msg+"观众列表 list" + new Gson().toJson(list));
            }
        });

    }


    /**
     * Envelope for one-to-one commands: a command name and a payload, serialized with Gson in
     * sendRequestMessage.
     */
    protected class CommonJson<T> {
        public String cmd;
        public T data;

        public CommonJson() {}
    }

    /**
     * Confirming closes the dialog and, 150 ms later, runs the permission check that leads to the
     * co-host activity.
     */
    private void showNormalDialog(){
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setTitle("提示");
        normalDialog.setMessage("您确定要请求连麦吗?");
        normalDialog.setPositiveButton("确定", (dialog, which) -> {
            dialog.dismiss();
            new Handler().postDelayed(() -> {
                getPermission();
            }, 150);
        });
        normalDialog.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        normalDialog.create().show();
    }

    /**
     * Creates the loading dialog on first show and reuses it; hiding needs a prior show, because
     * loadingDailog is null until then.
     */
    private void showLoadingDialog(boolean flag) {
        if (flag) {
            if (loadingDailog == null) {
                loadingDailog = new LoadingDailog.Builder(getContext())
                        .setMessage(getContext().getResources().getString(R.string.app_net_request_loading_tips))
                        .setCancelable(true)
                        .setCancelOutside(false)
                        .create();
                loadingDailog.show();
            }else{
                loadingDailog.show();
            }
        } else {
            loadingDailog.cancel();
        }
    }

    /**
     * The result of this prompt is not awaited; the request flow continues whether or not it is
     * granted.
     */
    private void requestPermission() {
        // Only microphone access is requested, with REQUEST_PERMISSION.
        ActivityCompat.requestPermissions(this,  new String[]{android.Manifest.permission.RECORD_AUDIO}, REQUEST_PERMISSION);
    }

    /**
     * Sends a co-host request to the anchor and shows the request dialog at once. Accepting shows
     * the dialog in call mode and joins; joining succeeds by putting the user's avatar in the grid
     * and switching playback to the accelerated URL with play type 5.
     */
    private void requestLianmai(){
      isrequest=true;
      mlvbLiveRoom.requestJoinAnchor(ancholId, "请求连麦", new IMLVBLiveRoomListener.RequestJoinAnchorCallback() {
          @Override
          public void onAccept() {
              ILog.d("mLivePusher--请求通过");
              IToast.show(CourseLiveActivity.this,getContext(),"主播同意了连麦请求");
              islianmai=true;
              count=0;
              if (requestdialog == null) {
                  requestdialog = new LiveRequestDialog(getContext());
              }
              if (!isFinishing()) {
                  requestdialog.show();
              }
              requestdialog.setCanceledOnTouchOutside(false);
              // Consumes the back key so the call dialog can be closed only through its buttons.
              requestdialog.setOnKeyListener((dialog, keyCode, event) -> {
                  return keyCode == KeyEvent.KEYCODE_BACK;

              });
              if (liveRequestSmall.getVisibility()==View.VISIBLE){
                  liveRequestSmall.setVisibility(View.GONE);
              }
              requesthandler.post(requestrunable);
              requestdialog.getCancel().setText("静音");
              requestdialog.getLianmaitv().setText("耳机连接音质更清晰哦~");
              requestdialog.getRequesttv().setText("连麦中");
              requestdialog.getLianmaicancel().setVisibility(View.VISIBLE);
              // The plain stream stops before joining, so the user does not hear the broadcast
              // alongside the call.
              txLivePlayer.stopPlay(true);
              // Joins with "audio" for audio lives (type 2) and "live" for the rest; a failure
              // resets the call state and tells the room the request was cancelled.
              mlvbLiveRoom.joinAnchor(liveDetailBean.getData().getLiveType() == 2 ? "audio" : "live",new IMLVBLiveRoomListener.JoinAnchorCallback() {
                  @Override
                  public void onError(int i, String s) {
                      ILog.d("mLivePusher--加入连麦异常");
                      IToast.show(CourseLiveActivity.this,getContext(),"加入连麦异常,请重新尝试");
                      islianmai=false;
                      requestdialog.cancel();
                      liveRequestSmall.setVisibility(View.GONE);
                      //发送取消连麦IM消息
                      mlvbLiveRoom.sendRoomTextMsg("取消连麦", new IMLVBLiveRoomListener.SendRoomTextMsgCallback() {
                          @Override
                          public void onSuccess() {
                              ILog.e("mLivePusher--");
                          }

                          @Override
                          public void onError(int errCode, String errMsg) {
                          }
                      });
                  }

                  @Override
                  public void onSuccess() {
                      ILog.d("mLivePusher--加入连麦成功");
                      IToast.show(CourseLiveActivity.this,getContext(),"加入连麦成功");
                      islianmai=true;
                      isrequest=false;
                      //连麦人头像框上台
                      LiveRoomBean liveRoomBean = new LiveRoomBean();
                      liveRoomBean.headurl = SPManager.getUserInfo().getAvatar();
                      liveRoomBean.name = SPManager.getUserInfo().getNickname();
                      liveRoomBean.userId = SPManager.getUid()+"";
                      // adapter exists only after initRoom, which runs for audio lives when
                      // co-hosting opens.
                      adapter.addMenber(liveRoomBean);
                      txLivePlayer.stopPlay(true);
                      // Call audio comes from the accelerated URL; startPlayer turns Type 1 into
                      // play type 5.
                      startPlayer(liveDetailBean.getData().getAccelerateUrl(),1);
                  }
              });
          }

          @Override
          public void onReject(String s) {
              ILog.d("mLivePusher--请求被拒接");
              IToast.show(CourseLiveActivity.this,getContext(),"主播拒绝了连麦请求");
              // The anchor's rejection closes the dialog, stops the ticker and clears the pending
              // request.
              requestdialog.cancel();
              requesthandler.removeCallbacks(requestrunable);
              liveRequestSmall.setVisibility(View.GONE);
              isrequest=false;
          }

          @Override
          public void onTimeOut() {
              ILog.d("mLivePusher--请求超时");
              IToast.show(CourseLiveActivity.this,getContext(),"连麦请求超时");
              // A timeout only clears the pending flag; the dialog and ticker stay until
              // requestrunable's own 60-second limit.
              isrequest=false;
          }

          @Override
          public void onError(int i, String s) {

          }
      });
        // The elapsed time shown in the dialog counts from here, just after the request is sent.
        currenttime = TimeUtils.getcurrenttimestamp();
        if (requestdialog == null) {
            requestdialog = new LiveRequestDialog(getContext());
        }
        if (!isFinishing()) {
            requestdialog.show();
        }
        requestdialog.setCanceledOnTouchOutside(false);
        // Request mode: the hang-up button is hidden and the main button reads as cancel.
        requestdialog.getLianmaicancel().setVisibility(View.GONE);
        requestdialog.getLianmaitv().setText("正在请求与主播语音连麦....");
        requestdialog.getCancel().setText("取消");
        requesthandler.post(requestrunable);
        isrequest = true;
        // Collapses the dialog into the small bar. While still waiting, the ticker is stopped and
        // the bar shows a waiting label; during a call the ticker keeps updating the bar.
        requestdialog.getSmall().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestdialog.cancel();
                if (islianmai) {
                    liveRequestSmall.setVisibility(View.VISIBLE);
                    coeerctState.setText("连麦中");
                }else {
                    requesthandler.removeCallbacks(requestrunable);
                    liveRequestSmall.setVisibility(View.VISIBLE);
                    coeerctState.setText("申请中");
                    coeerctTime.setText("等待接听");
                }
            }
        });
        // One button, two roles: on the mic it toggles the user's own mute; while waiting, it
        // sends a cancel message and clears the state only if that send succeeds.
        requestdialog.getCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (islianmai){
                    isjingyin=!isjingyin;
                    if (isjingyin){
                        mlvbLiveRoom.muteLocalAudio(true);
                        requestdialog.getCancel().setText("解除静音");
                        liveSubmit("click","live_dtl_lm_suc_cancel_mute",liveId+"",liveDetailBean.getData().getLiveType()==2?"1":"3");
                    }else {
                        mlvbLiveRoom.muteLocalAudio(false);
                        requestdialog.getCancel().setText("静音");
                        liveSubmit("click","live_dtl_lm_set_silence",liveId+"",liveDetailBean.getData().getLiveType()==2?"1":"3");
                    }
                }else {
                    //取消连麦 上报
                    liveSubmit("click","live_dtl_lm_apply_cancel",liveId+"",liveDetailBean.getData().getLiveType()==2?"1":"3");
                    mlvbLiveRoom.sendRoomTextMsg("取消连麦", new IMLVBLiveRoomListener.SendRoomTextMsgCallback() {
                        @Override
                        public void onSuccess() {
                            ILog.e("mLivePusher--取消连麦消息发送成功");
                            requestdialog.cancel();
                            requesthandler.removeCallbacks(requestrunable);
                            liveRequestSmall.setVisibility(View.GONE);
                            isrequest=false;
                        }

                        @Override
                        public void onError(int errCode, String errMsg) {
                        }
                    });
                }
            }
        });
        // Hang-up: tells the anchor through a one-to-one message, quits the call, removes the user
        // from the grid, and returns to the plain live stream on success.
        requestdialog.getLianmaicancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                liveSubmit("click","live_dtl_lm_suc_cancel",liveId+"",liveDetailBean.getData().getLiveType()==2?"1":"3");
                sendRequestMessage(ancholId,"退出连麦");
                mlvbLiveRoom.quitJoinAnchor(new IMLVBLiveRoomListener.QuitAnchorCallback() {
                    @Override
                    public void onSuccess() {
                        count=0;
                        ILog.d("mLivePusher--退出连麦成功");
                        IToast.show(CourseLiveActivity.this,getContext(),"退出连麦成功");
                        islianmai=false;
                        isrequest=false;
                        requestdialog.cancel();
                        liveRequestSmall.setVisibility(View.GONE);
                       //连麦退出后回到观众视角播放直播流
                        if (adapter!=null){
                            if (adapter.getList().size()>0&&adapter.checkExit(SPManager.getUid()+"")){
                                adapter.deleteItam(SPManager.getUid()+"");
                            }
                        }
                        requesthandler.removeCallbacks(requestrunable);
                        txLivePlayer.stopPlay(true);
                        startPlayer(liveDetailBean.getData().getLiveUrl(),0);

                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
            }
        });
    }

    private void sendRequestMessage(String ancholId,String reason){
        CommonJson commonJson = new CommonJson();
        // The payload carries type "request", the user's id, name and avatar, and the reason text;
        // the anchor id passed in is the target.
        commonJson.cmd = "linkmic";
        commonJson.data = new KillLianmai();
        ((KillLianmai)commonJson.data).type = "request";
        ((KillLianmai)commonJson.data).userID = SPManager.getUid()+"";
        ((KillLianmai)commonJson.data).userName = SPManager.getUserInfo().getNickname();
        ((KillLianmai)commonJson.data).userAvatar =  SPManager.getUserInfo().getAvatar();
        ((KillLianmai)commonJson.data).reason = reason;
        String teacherID = new Gson().toJson(commonJson, new TypeToken<CommonJson<CustomRequest>>(){}.getType());
        // Sent through imMessageMgr, so it needs inittencnetIm to have run, which is the case for
        // live types other than 3.
        imMessageMgr.sendC2CCustomMessage(ancholId, teacherID, new IMMessageMgr.Callback() {
            @Override
            public void onError(int code, String errInfo) {
                ILog.d("mLivePusher--发送失败"+errInfo);
            }

            @Override
            public void onSuccess(Object... args) {
                ILog.d("mLivePusher--发送成功");
            }
        });
    }

    /**
     * 每分钟上报一次直播播放时间的计时器
     */
    private void startliveTimer() {
        // The first report fires immediately, then every 60000 ms (one minute). It runs on a pool
        // thread, not the UI thread, and only the first call adds the periodic task.
        if (!scheduledExecutorService.isShutdown() && !isLiveTimerStarted) {
            isLiveTimerStarted = true;
            // Each run posts a play-time event from a pool thread, with an empty start_time; the
            // task keeps running every minute until the pool is shut down.
            scheduledExecutorService.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    ILog.d("livetimerCourseLiveActivity开始上报直播时间");
                    BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                            .event("play")
                            .element("live_play_time")
                            .page("live_dtl")
                            .source(getPage())
                            .addParameter("liveid", liveDetailBean.getData().getLiveId()+"")
                            .addParameter("start_time","")
                            .create());
                }
            }, 0, 60000, TimeUnit.MILLISECONDS);
        }
    }


    /**
     * 腾讯云直播初始化
     */
    private void inittencnetIm() {
        // Initializes the IM manager with the user id and a signature generated on the device;
        // failure finishes the activity, success sets the IM profile. The listener below handles
        // co-host commands for live types 1 and 2.
        imMessageMgr = new IMMessageMgr(getContext());

        imMessageMgr.initialize(SPManager.getUid() + "", GenerateTestUserSig.genTestUserSig(SPManager.getUid() +
                        ""), 0 /* IM SDK AppID */,
                new IMMessageMgr.Callback() {
                    @Override
                    public void onError(int code, String errInfo) {
                        ILog.e("mLivePusher--IM初始化失败");
                        IToast.show(CourseLiveActivity.this, getContext(), "加入直播间失败");
                        finish();
                    }

                    @Override
                    public void onSuccess(Object... args) {
                        if (imMessageMgr != null) {
                            imMessageMgr.setSelfProfile(SPManager.getUserInfo().getNickname(), SPManager.getUserInfo()
                                    .getAvatar());
                        }
                    }
                });
        imMessageMgr.setIMMessageListener(new IMMessageMgr.IMMessageListener() {
            @Override
            public void onGroupTextMessage(String groupId, String userId, String userName, String headPic,
                                           String message) {
                // Group text commands are exact strings. The open command sets the icon for audio
                // or video, builds the grid for audio lives, records the sender as the anchor and
                // switches the cover to the audio background.
                if (message.equals("开放连麦")) {
                    ILog.e("mLivePusher--主播开放了连麦");
                    IToast.show(CourseLiveActivity.this, getContext(), "主播开放了连麦");


                    if (liveDetailBean.getData().getLiveType() == 2) {
                        if (conversationFragment != null && conversationFragment.getLianmaiimg() != null) {
                            conversationFragment.getLianmaiimg().setImageResource(R.drawable.audio_lianmai_open);
                        }
                        initRoom();
                    } else {
                        if (conversationFragment != null && conversationFragment.getLianmaiimg() != null) {
                            conversationFragment.getLianmaiimg().setImageResource(R.drawable.video_lianmai_open);
                        }
                    }


                    // The sender of the open message becomes ancholId, the target of later
                    // requests and hang-up messages.
                    isLianmaiOpen = true;
                    ancholId = userId;

                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            (int) (MobleInfo.getScreenWidth(rlTopRelate.getContext()) * 9 / 16.0f));
                    coverImg.setLayoutParams(lp);

                    fullScreenImg.setVisibility(View.GONE);
                    coverImg.setImageResource(R.mipmap.audio_live_mainbg);

                } else if (message.equals("关闭连麦")) {
                    ILog.e("mLivePusher--主播关闭了连麦");
                    IToast.show(CourseLiveActivity.this, getContext(), "主播关闭了连麦");


                    if (liveDetailBean.getData().getLiveType() == 2) {
                        if (conversationFragment != null && conversationFragment.getLianmaiimg() != null) {
                            conversationFragment.getLianmaiimg().setImageResource(R.drawable.audio_lianmai_close);
                        }

                    } else {
                        if (conversationFragment != null && conversationFragment.getLianmaiimg() != null) {
                            conversationFragment.getLianmaiimg().setImageResource(R.drawable.video_lianmai_close);
                        }
                    }

                    // The close command hides the grid, clears the mixed-stream address and
                    // restores the normal cover at a 16:9 height.
                    closelianmai();
                    isLianmaiOpen = false;

                    smallanchorurl = "";
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            (int) (MobleInfo.getScreenWidth(rlTopRelate.getContext()) * 9 / 16.0f));
                    if (!isFinishing()) {
                        Glider.loadCrop(getContext(), coverImg, liveDetailBean.getData().getCoverUrl());
                    }
                    coverImg.setLayoutParams(lp);

                    fullScreenImg.setVisibility(View.GONE);


                } else if (message.equals("加入群组")) {
                    ILog.e("mLivePusher--" + userName + "加入了直播间");
                } else if (message.equals("请求连麦")) {
                    ILog.e("mLivePusher--" + userName + "请求连麦");
                } else if (message.equals("取消连麦")) {
                    ILog.e("mLivePusher--" + userName + "取消连麦");
                } else if (message.equals("直播结束")) {
                    ILog.e("mLivePusher--直播结束");
                    IToast.show(CourseLiveActivity.this, getContext(), "直播已结束");

                } else if (!TextUtils.isEmpty(message)) {
                    // Any other non-empty text is parsed as a PlayUrlBean, and its resaon field
                    // picks the action; text that is not valid JSON is caught and logged below.
                    ILog.e("mLivePusher--message" + message);

                    try {
                        Gson gson = new Gson();
                        PlayUrlBean playUrlBean = gson.fromJson(message, PlayUrlBean.class);
                        ILog.e("mLivePusher--" + new Gson().toJson(playUrlBean));
                        if (playUrlBean != null && "混流地址".equals(playUrlBean.resaon)) {
                            ILog.d("SPManager.getUid()" + SPManager.getUid() + "playUrlBean.userId" +
                                    "" +
                                    "" + playUrlBean.userId);
                            // Messages about the current user are skipped, comparing trimmed id
                            // strings.
                            if (!(SPManager.getUid() + "").trim().equals(playUrlBean.userId.trim())) {

                                smallanchorurl = message;
                                ILog.d("SPManager.getUid()" + SPManager.getUid());

                                if (liveDetailBean.getData().getLiveType() == 1) {
                                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(DensityUtil.dp2px
                                            (180), DensityUtil.dp2px(100));

                                    lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                                    lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                    lp.bottomMargin = DensityUtil.dp2px(10);
                                }


                                // Other co-hosts are played into txVideoview only while this user
                                // is on the mic and co-hosting is open.
                                if (isLianmaiOpen && islianmai) {

                                    ILog.e("mLivePusher--新加入一位小主播---");
                                    AnchorInfo info = new AnchorInfo();
                                    info.userID = playUrlBean.userId;
                                    info.accelerateURL = playUrlBean.accelerateURL;
                                    mlvbLiveRoom.startRemoteView(liveDetailBean.getData().getLiveType() == 2 ? "audio" :
                                                    "live", info, txVideoview,
                                            new IMLVBLiveRoomListener.PlayCallback() {

                                                @Override
                                                public void onBegin() {
                                                    ILog.e("mLivePusher--开始连麦---");
                                                }

                                                @Override
                                                public void onError(int errCode, String errInfo) {
                                                    ILog.e("mLivePusher--连麦出错---" + errInfo);
                                                }

                                                @Override
                                                public void onEvent(int event, Bundle param) {
                                                }
                                            });
                                }
                            }
                        } else if (playUrlBean != null && "新增连麦".equals(playUrlBean.resaon)) {
                            // A new co-host is added to the grid once; the id check keeps
                            // duplicates out.
                            if ((!(SPManager.getUid() + "").trim().equals(playUrlBean.userId.trim())) &&
                                    adapter != null) {

                                if (adapter != null && !adapter.checkExit(playUrlBean.userId)) {
                                    LiveRoomBean liveRoomBean = new LiveRoomBean();
                                    liveRoomBean.userId = playUrlBean.userId;
                                    liveRoomBean.name = playUrlBean.name;
                                    liveRoomBean.headurl = playUrlBean.headurl;
                                    adapter.addMenber(liveRoomBean);
                                }


                            }

                        } else if (playUrlBean != null && "删除连麦".equals(playUrlBean.resaon)) {

                            // A removed co-host is dropped from the grid in audio lives; video
                            // lives just clear the stored address. The remote view stops only if
                            // this user is on the mic.
                            if (!(SPManager.getUid() + "").trim().equals(playUrlBean.userId.trim())) {

                                if (liveDetailBean.getData().getLiveType() == 2) {
                                    if (adapter != null && adapter.getList().size() > 0 && adapter.checkExit
                                            (playUrlBean.userId)) {
                                        adapter.deleteItam(playUrlBean.userId);
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(smallanchorurl)) {
                                        smallanchorurl = "";
                                    }
                                }

                                if (isLianmaiOpen && islianmai) {

                                    ILog.e("mLivePusher--大主播踢出了小主播---");

                                    AnchorInfo info = new AnchorInfo();
                                    info.userID = playUrlBean.userId;
                                    info.accelerateURL = playUrlBean.accelerateURL;

                                    mlvbLiveRoom.stopRemoteView(info);
                                }

                            }
                        } else if (playUrlBean != null && "结束连麦".equals(playUrlBean.resaon)) {
                            // A co-host ending the call stops that remote view when this user is
                            // on the mic; the stored address is cleared in every case.
                            ILog.d("SPManager.getUid()--" + SPManager.getUid() + "playUrlBean.userId--" + playUrlBean
                                    .userId);
                            if (!(SPManager.getUid() + "").trim().equals(playUrlBean.userId.trim())) {
                                if (isLianmaiOpen && islianmai) {

                                    ILog.e("mLivePusher--有小主播退出连麦---");
                                    AnchorInfo info = new AnchorInfo();
                                    info.userID = playUrlBean.userId;
                                    info.accelerateURL = playUrlBean.accelerateURL;
                                    mlvbLiveRoom.stopRemoteView(info);

                                }
                            }
                            smallanchorurl = "";

                        }

                    } catch (Exception e) {
                        ILog.e("mLivePusher--解析异常-" + e.toString());
                    }
                }
            }

            @Override
            public void onGroupCustomMessage(String groupId, String userId, String message) {
                // Group custom messages are JSON with a cmd field: "true" and "false" mute and
                // unmute this user (only while on the mic and co-hosting is open),
                // "notifyPusherChange" removes a co-host, and "join" adds one.
                if (!TextUtils.isEmpty(message)) {
                    QuiteLianmaiBean quiteLianmaiBean = new Gson().fromJson(message, QuiteLianmaiBean.class);

                    if (quiteLianmaiBean == null) {
                        return;
                    }
                    if (quiteLianmaiBean != null && "true".equals(quiteLianmaiBean.cmd)) {
                        if (!islianmai) {
                            return;
                        }
                        if (!isLianmaiOpen) {
                            return;
                        }

                        ILog.e("mLivePusher--主播静音了您的麦克风");
                        IToast.show(CourseLiveActivity.this, getContext(), "主播静音了您的麦克风");

                        isaujingyin = true;
                        if (requestdialog != null && requestdialog.isShowing()) {
                            requestdialog.getCancel().setText("主播静音");
                            requestdialog.getCancel().setTextColor(ContextCompat.getColor(getContext(), R.color
                                    .white0));
                            requestdialog.getCancel().setBackground(ContextCompat.getDrawable(getContext(), R
                                    .drawable.corner4g_bg_grey));
                            requestdialog.getCancel().setEnabled(false);
                            // The SDK mute is applied only when the dialog is showing; otherwise
                            // only isaujingyin changes, and the small bar's reopen handler
                            // restores the button from it.
                            mlvbLiveRoom.setMute(true);
                        }

                    } else if (quiteLianmaiBean != null && "false".equals(quiteLianmaiBean.cmd)) {
                        if (!islianmai) {
                            return;
                        }
                        if (!isLianmaiOpen) {
                            return;
                        }
                        ILog.e("mLivePusher--主播解除了您的静音");
                        IToast.show(CourseLiveActivity.this, getContext(), "主播解除了您的静音");
                        isaujingyin = false;
                        if (requestdialog != null && requestdialog.isShowing()) {
                            requestdialog.getCancel().setText("静音");
                            requestdialog.getCancel().setTextColor(ContextCompat.getColor(getContext(), R.color
                                    .white0));
                            requestdialog.getCancel().setBackground(ContextCompat.getDrawable(getContext(), R
                                    .drawable.corner2dp_bg_pink));
                            requestdialog.getCancel().setEnabled(true);
                            mlvbLiveRoom.setMute(false);
                        }

                    } else if (quiteLianmaiBean != null && "notifyPusherChange".equals(quiteLianmaiBean.cmd)) {

                        if (!isLianmaiOpen) {
                            return;
                        }
                        ILog.e("mLivePusher--" + quiteLianmaiBean.userName + "退出连麦");
                        // This removal has no null check on adapter, so it needs the grid to
                        // exist.
                        adapter.deleteItam(quiteLianmaiBean.userId);

                    }else if (quiteLianmaiBean != null && "join".equals(quiteLianmaiBean.cmd)) {
                        // A joined co-host is added without the duplicate check the other add
                        // paths use.
                        LiveRoomBean bean = new LiveRoomBean();
                        bean.islianmai = true;
                        bean.userId = quiteLianmaiBean.userId;
                        bean.name = quiteLianmaiBean.userName;
                        bean.headurl = quiteLianmaiBean.headurl;
                        if (adapter != null) {
                            adapter.addMenber(bean);
                        }
                    }
                }


            }

            @Override
            public void onC2CCustomMessage(String userId, String cmd, String message) {
                ILog.e("mLivePusher--接收到消息--cmd" + cmd + "message--" + message);

                // One-to-one commands are read from type first ("true", "false", "kickout",
                // "anchorId") and then from reason; a message with neither set makes the reason
                // comparison throw.
                KillLianmai killLianmai = new Gson().fromJson(message, KillLianmai.class);


                // This mute path updates the button only; the group version above also calls
                // setMute.
                if (killLianmai != null && killLianmai.type != null && killLianmai.type.equals("true")) {
                    if (!isLianmaiOpen) {
                        return;
                    }
                    ILog.e("mLivePusher--主播静音了您的麦克风");
                    IToast.show(CourseLiveActivity.this, getContext(), "主播静音了您的麦克风");

                    isaujingyin = true;
                    if (requestdialog != null && requestdialog.isShowing()) {
                        requestdialog.getCancel().setText("主播静音");
                        requestdialog.getCancel().setTextColor(ContextCompat.getColor(getContext(), R.color.white0));
                        requestdialog.getCancel().setBackground(ContextCompat.getDrawable(getContext(), R.drawable
                                .corner4g_bg_grey));
                        requestdialog.getCancel().setEnabled(false);
                    }


                } else if (killLianmai != null && killLianmai.type != null && killLianmai.type.equals("false")) {

                    if (!isLianmaiOpen) {
                        return;
                    }
                    ILog.e("mLivePusher--主播解除了您的静音");
                    IToast.show(CourseLiveActivity.this, getContext(), "主播解除了您的静音");
                    isaujingyin = false;
                    if (requestdialog != null && requestdialog.isShowing()) {
                        requestdialog.getCancel().setText("静音");
                        requestdialog.getCancel().setTextColor(ContextCompat.getColor(getContext(), R.color.white0));
                        requestdialog.getCancel().setBackground(ContextCompat.getDrawable(getContext(), R.drawable
                                .corner2dp_bg_pink));
                        requestdialog.getCancel().setEnabled(true);

                    }
                } else if (killLianmai != null && killLianmai.type != null && killLianmai.type.equalsIgnoreCase
                        ("kickout")) {

                    // Kick-out resets all call state, removes the user from the grid, quits the
                    // call without waiting for its result, and restarts the plain live stream.
                    if (!isLianmaiOpen) {
                        return;
                    }
                    ILog.e("mLivePusher--主播踢出了连麦");
                    IToast.show(CourseLiveActivity.this, getContext(), "主播关闭了与您的连麦");
                    islianmai = false;

                    isrequest = false;
                    count = 0;
                    requesthandler.removeCallbacks(requestrunable);
                    if (requestdialog != null && requestdialog.isShowing()) {
                        requestdialog.cancel();
                    }
                    liveRequestSmall.setVisibility(View.GONE);

                    if (adapter != null && adapter.getList().size() > 0) {
                        adapter.deleteItam(SPManager.getUid() + "");
                    }
                    /**
                     * 只做退出连麦，不做结束直播
                     */
                    mlvbLiveRoom.quitJoinAnchor(new IMLVBLiveRoomListener.QuitAnchorCallback() {
                        @Override
                        public void onError(int errCode, String errInfo) {

                        }

                        @Override
                        public void onSuccess() {

                        }
                    });


                    txLivePlayer.stopPlay(true);
                    startPlayer(liveDetailBean.getData().getLiveUrl(), 0);


                } else if (killLianmai != null && killLianmai.type != null && killLianmai.type.equalsIgnoreCase
                        ("anchorId")) {
                    ILog.e("mLivePusher--接收到消息--cmd" + cmd + "message--" + message);

                    // Only records the sender as the main anchor.
                    ancholId = userId;


                } else if (killLianmai != null && killLianmai.reason.equals("开放连麦")) {

                    // 只处理10秒内的开放消息
                    if (killLianmai.timestamp != 0 && ((TimeUtils.getcurrenttimestamp() - killLianmai.timestamp) <= 10
                            * 1000)) {

                        // The open notice is accepted only when its timestamp is non-zero and at
                        // most 10,000 ms old: sent at 12:00:00.000 and received at 12:00:09 gives
                        // 9,000, which passes.
                        ILog.e("mLivePusher--主播开放了连麦");
                        IToast.show(CourseLiveActivity.this, getContext(), "主播开放了连麦");


                        isLianmaiOpen = true;
                        ancholId = userId;

                        if (liveDetailBean.getData().getLiveType() == 2) {
                            if (conversationFragment != null && conversationFragment.getLianmaiimg() != null) {
                                conversationFragment.getLianmaiimg().setImageResource(R.drawable.audio_lianmai_open);
                            }

                            initRoom();

                            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                    (int) (MobleInfo.getScreenWidth(rlTopRelate.getContext()) * 9 / 16f));

                            coverImg.setLayoutParams(lp);
                            coverImg.setImageResource(R.mipmap.audio_live_mainbg);
                            fullScreenImg.setVisibility(View.GONE);


                            // Audio lives add the co-hosts already on stage from the message list,
                            // skipping ids already in the grid.
                            if (killLianmai.list != null && killLianmai.list.size() > 0) {
                                for (int i = 0; i < killLianmai.list.size(); i++) {
                                    if (adapter != null && !adapter.checkExit(killLianmai.list.get(i).userId)) {
                                        adapter.addMenber(killLianmai.list.get(i));
                                    }
                                }
                            }

                        } else {
                            if (conversationFragment != null && conversationFragment.getLianmaiimg() != null) {
                                conversationFragment.getLianmaiimg().setImageResource(R.drawable.video_lianmai_open);

                            }


                            // Video lives store the co-host address; the parsed user id is
                            // compared with the current user, and the address stays stored either
                            // way.
                            if (!TextUtils.isEmpty(killLianmai.smallanchorurl)) {
                                smallanchorurl = killLianmai.smallanchorurl;

                                PlayUrlBean playUrlBean = new Gson().fromJson(killLianmai.smallanchorurl, PlayUrlBean
                                        .class);
                                ILog.d("SPManager.getUid()11" + SPManager.getUid() + "playUrlBean.userId11" + playUrlBean
                                        .userId);
                                if (!(SPManager.getUid() + "").trim().equals(playUrlBean.userId.trim())) {
                                    ILog.d("SPManager.getUid()11" + SPManager.getUid());
                                    AnchorInfo info = new AnchorInfo();
                                    info.userID = playUrlBean.userId;
                                    info.accelerateURL = playUrlBean.accelerateURL;

                                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(DensityUtil
                                            .dp2px(180), DensityUtil.dp2px(100));

                                    lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                                    lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                    lp.bottomMargin = DensityUtil.dp2px(10);

                                }


                            }
                        }


                    }


                } else if (killLianmai != null && killLianmai.reason.equals("关闭连麦")) {

                    // The close notice behaves like the group close command: icons closed, grid
                    // hidden, cover restored.
                    ancholId = userId;


                    if (liveDetailBean.getData().getLiveType() == 2) {
                        if (conversationFragment != null && conversationFragment.getLianmaiimg() != null) {
                            conversationFragment.getLianmaiimg().setImageResource(R.drawable.audio_lianmai_close);

                        }


                    } else {
                        if (conversationFragment != null && conversationFragment.getLianmaiimg() != null) {
                            conversationFragment.getLianmaiimg().setImageResource(R.drawable.video_lianmai_close);

                        }


                    }


                    closelianmai();

                    isLianmaiOpen = false;

                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            (int) (MobleInfo.getScreenWidth(rlTopRelate.getContext()) * 9 / 16.0f));
                    if (!isFinishing()) {
                        Glider.loadCrop(getContext(), coverImg, liveDetailBean.getData().getCoverUrl());
                    }
                    coverImg.setLayoutParams(lp);

                    fullScreenImg.setVisibility(View.GONE);


                } else if (killLianmai != null && killLianmai.reason.equals("新加主播地址")) {
                    // Starts playing a newly added anchor address into txVideoview, with no check
                    // of the current call state.
                    AnchorInfo info = new AnchorInfo();
                    info.userID = killLianmai.userID;
                    info.accelerateURL = killLianmai.accelerateURL;


                    mlvbLiveRoom.startRemoteView(liveDetailBean.getData().getLiveType() == 2 ?
                            "audio" : "live", info, txVideoview, new IMLVBLiveRoomListener.PlayCallback() {

                        @Override
                        public void onBegin() {
                            ILog.e("mLivePusher--开始连麦---");
                        }

                        @Override
                        public void onError(int errCode, String errInfo) {
                            ILog.e("mLivePusher--连麦出错---" + errInfo);
                        }

                        @Override
                        public void onEvent(int event, Bundle param) {
                        }
                    });
                }
            }

            @Override
            public void onDebugLog(String line) {
            }

            @Override
            public void onGroupMemberEnter(String groupId, ArrayList<TIMUserProfile> list) {
            }

            @Override
            public void onGroupMemberExit(String groupId, ArrayList<TIMUserProfile> list) {
            }

            @Override
            public void onGroupDestroyed(String groupId) {
            }

            @Override
            public void onPusherChanged() {

            }

            @Override
            public void onConnected() {
            }

            @Override
            public void onDisconnected() {

            }

            @Override
            public void onForceOffline() {

            }
        });
    }

    public void setLiveBotton(long allTime, TextView textView) {
        (timer = new MyCustomCountDownTimer(allTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                ILog.d("CountDownTimer--"+millisUntilFinished);
                // Splits the remaining time into minutes and seconds: 299,000 ms gives 299 s, 4
                // minutes and 59 seconds, shown as 00:04:59. The fixed leading 0 fits values under
                // 10 minutes, as with the 300,000 ms caller.
                long branch = ((millisUntilFinished / 1000) % 60);
                long divide = ((millisUntilFinished / 1000) / 60);
                if (branch<10){
                    textView.setText("倒计时:  00:0"+divide+":0"+branch);
                }else {
                    textView.setText("倒计时:  00:0"+divide+":"+branch);
                }

            }

            @Override
            public void onFinish() {
                // Marks the countdown finished so onAnchorExit skips it, and hides the label.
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
        // The video fills its parent before the render settings below change.
        txVideoview.setLayoutParams(layoutParams);

        // Render mode 0 and rotation 270 are set here. closeFullScreen restores
        // RENDER_MODE_ADJUST_RESOLUTION and rotation 0, so the two methods must stay paired.
        txLivePlayer.setRenderMode(0);
        txLivePlayer.setRenderRotation(270);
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
        // Restores the portrait container size and the controls that openFullScreen hid.
        ScreenSizeChange.changeVideo(rlTopRelate);
        videoBottomLaine.setVisibility(View.VISIBLE);
        backImg.setVisibility(View.VISIBLE);
        shareImg.setVisibility(View.VISIBLE);
        fullScreenImg.setVisibility(View.VISIBLE);
        numLine.setVisibility(View.VISIBLE);
        txLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
        txLivePlayer.setRenderRotation(0);
    }

    /**
     * Landscape: full-screen flag, a 16:9 video sized from the screen height, the chat overlay,
     * and the promo card again. Portrait: the reverse, and type 3 lives run initLiveRoom again and
     * refresh the chat list.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            ILog.d("live当前是竖屏");
            ViewGroup.LayoutParams params = txVideoview.getLayoutParams();
            // Width is 16 × height / 9 in integer math; a 1080-pixel height gives 1920.
            params.width = 16 * MobleInfo.getScreenHeight(getContext()) / 9;
            params.height = MobleInfo.getScreenHeight(getContext());
            txVideoview.setLayoutParams(params);
            liveCourseImrecyc.setVisibility(View.VISIBLE);
            if (shuiyinRealte.getVisibility() == View.VISIBLE) {
                shuiyinRealte.setLayoutParams(params);
            }
            // Uses the stored promo so the landscape copy, which showUfoRelate adds only in
            // landscape, appears after the rotation.
            if (ufoContentJson != null) {
                showUfoRelate(ufoContentJson);
            }
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setScreenPortrait();
            ILog.d("live当前是横屏");
            liveCourseImrecyc.setVisibility(View.GONE);
            // initLiveRoom logs in and enters again; onAnchorEnter then restarts playback.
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
        // The type parameter is "1" for audio lives, while callers pass "2" or "3" for the others
        // depending on the event.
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
        // Same event as the overload above but without the type parameter.
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                        .event(event)
                        .element(element)
                        .page("live_dtl")
                        .source(getPage())
                        .addParameter("liveid", liveContent)
                        .create()
        );
    }

    protected void showAnimAd() {
        // Logs the promo view, then slides the panel up; the panel becomes visible and the icon
        // hides as the animation starts.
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
        // The close event is logged only when a promo exists; the overlays hide as the slide-down
        // starts, and the panel goes and the icon returns when it ends.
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

    private void setScreenPortrait() {
        // Forces portrait, which triggers onConfigurationChanged, then resizes the video area and
        // shows the full-screen button.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ScreenSizeChange.changeVideo(rlTopRelate);
        fullScreenImg.setVisibility(View.VISIBLE);
    }

    private void fullScreenPopWindow() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.actiivty_live_pop, null);
        // A 290 dp wide share panel on the right side of the video, closed by touching outside.
        fullScrrenPopWindow = new PopupWindow(inflate,
                DensityUtil.dp2px(290), ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout weixinText = inflate.findViewById(R.id.weixin_line);
        LinearLayout friendText = inflate.findViewById(R.id.friend_line);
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
                fullScrrenPopWindow.dismiss();
                // Both share targets return to portrait before sharing, so the share screen opens
                // in portrait; the two differ only in the scene value, 2 here and 1 below.
                setScreenPortrait();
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
        finishPage();
    }

    @Override
    protected void onResume() {
        // Reconnects IM and resumes the plain player. For a live TRTC session, onAnchorEnter runs
        // first: it replays the main anchor while audienceTime is still non-zero, so it posts no
        // counter, and only then is the counter reset and posted once.
        super.onResume();
        connectImOnCreate();
        if (txLivePlayer != null) {
            txLivePlayer.resume();
        }
        if (mLiveRoom != null && isLiveOpen) {
            trtcLiveRoomDelegate.onAnchorEnter(ancholId);
            if (isStop) {
                if (!onResult) {
                    if (liveDetailBean != null && liveDetailBean.getData() != null) {
                        if (liveDetailBean.getData().getIsSchool() == 1) {
                            //当前为从业班
                            audienceTime = 0;
                            // Counting restarts from 0 because onStop already saved the session
                            // seconds into storage; e.g. 300 stored plus 120 counted becomes 420
                            // stored, and the display continues from 420.
                            timeHandler.post(timeRunnable);
                            isStop = false;
                        }
                    }
                } else {
                    // Coming back from co-hosting, onActivityResult has already posted the
                    // counter, so this branch only clears onResult.
                    onResult = false;
                }
            }
        }
        ILog.d("CourseLiveActivityonResume");
    }

    @Override
    protected void onStop() {
        // For school lives, the session seconds are added to the stored total only while the live
        // is playing; the counter then stops and isStop tells onResume to restart it.
        super.onStop();
        if (liveDetailBean != null && liveDetailBean.getData() != null) {
            if (liveDetailBean.getData().getIsSchool() == 1) {
                //当前为从业班
                if (timeHandler != null) {
                    // The saved watch time is keyed by the live id and the uid joined by "_". The
                    // current session's seconds are added to the stored value.
                    ILog.d("CourseLiveActivity--从业班直播--退出直播间--当前观看进度" + (SPManager.getonlineSecond(liveDetailBean.getData().getLiveId() + "_" + SPManager.getUid()) + audienceTime));
                    if (isLiveOpen) {
                        SPManager.saveonlineSecond(liveDetailBean.getData().getLiveId() + "_" + SPManager.getUid(), SPManager.getonlineSecond(liveDetailBean.getData().getLiveId() + "_" + SPManager.getUid()) + audienceTime);
                    }
                    timeHandler.removeCallbacks(timeRunnable);
                    isStop = true;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Logs the play end, exits the TRTC and IM rooms, stops the minute report, detaches the
        // chat receiver, the clock and the capture watchers, and stops the countdown for school
        // lives.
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
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
            ILog.e("livetimer取消上报");
        }
        ILog.d("TRTConDestroy");
        // The receive listener refers to this activity's views, so it is cleared here.
        RongIM.setOnReceiveMessageListener(null);
        mhandler.removeCallbacks(mrunable);
        if (screenShotUtils != null) {
            screenShotUtils.setScreenShotUnregister();
        }
        if (screenRecordUtils != null) {
            screenRecordUtils.setScreenRecordUnregister();
        }
        if (liveDetailBean != null && liveDetailBean.getData() != null) {
            if (liveDetailBean.getData().getIsSchool() == 1) {
                //当前为从业班
                if (timer != null) {
                    timer.stop();
                }
            }
        }

    }


    /**
     * 打开排行榜页面
     *
     * @param bean
     */
    private void showRankDialog(RankingBean bean) {
        // One ranking dialog is reused; the user's row comes from the ranking info and the list
        // from the ranking list, each falling back to placeholders when missing.
        if (liveShareDialog == null) {
            liveShareDialog = new LiveRankingDialog(getContext());
        }
        liveShareDialog.show();
        liveSubmit("click","live_dtl_ranking_see",liveId+"");

        if (bean != null && bean.getData() != null && bean.getData().getLivePullUserRankingInfoVO() != null) {
            // Both unranked (999) and logged-out (0) show the invite-only row.
            if (bean.getData().getLivePullUserRankingInfoVO().getIndex() == 999) { // 未上榜
                setrankingDate();
            } else if (bean.getData().getLivePullUserRankingInfoVO().getIndex() == 0) { // 未登录
                setrankingDate();
            } else { //已上榜
                liveShareDialog.getMaininfoRelate().setVisibility(View.VISIBLE);
                // The social avatar and name are preferred, with the app's avatar and nickname as
                // fallbacks.
                if (!TextUtils.isEmpty(bean.getData().getLivePullUserRankingInfoVO().getWxAvatar())) {
                    liveShareDialog.setMainInfoHead(bean.getData().getLivePullUserRankingInfoVO().getWxAvatar());
                } else {
                    liveShareDialog.setMainInfoHead(bean.getData().getLivePullUserRankingInfoVO().getAvatar());
                }
                if (!TextUtils.isEmpty(bean.getData().getLivePullUserRankingInfoVO().getWxName())) {
                    liveShareDialog.setMainInfoSharetv(bean.getData().getLivePullUserRankingInfoVO().getWxName() + " 邀请");
                } else {
                    liveShareDialog.setMainInfoSharetv(bean.getData().getLivePullUserRankingInfoVO().getNickname() + " 邀请");
                }
                liveShareDialog.setMainInfoIndex(bean.getData().getLivePullUserRankingInfoVO().getIndex());
                liveShareDialog.setMainInfoSharetv1(bean.getData().getLivePullUserRankingInfoVO().getPullNewUserNum());
            }

        } else {
            setrankingDate();
        }


        // An empty or missing list shows the dialog's empty state.
        if (bean != null && bean.getData() != null && bean.getData().getLivePullUserRankingList() != null && bean.getData().getLivePullUserRankingList().size() > 0) {
            liveShareDialog.getEmpty().setVisibility(View.GONE);
            liveShareDialog.setRankingList(bean.getData().getLivePullUserRankingList());
        } else {
            liveShareDialog.getEmpty().setVisibility(View.VISIBLE);
        }

    }

    /**
     * 未登录 和 未上榜的时候
     */
    private void setrankingDate() {
        // Hides the rank, avatar and count fields and shows only the invite text.
        liveShareDialog.getMaininfoRelate().setVisibility(View.VISIBLE);
        liveShareDialog.getMainInfoIndex().setVisibility(View.GONE);
        liveShareDialog.getMainInfoHead().setVisibility(View.GONE);
        liveShareDialog.getMainInfoSharetv().setVisibility(View.GONE);
        liveShareDialog.getMainInfoSharetv1().setVisibility(View.GONE);
        liveShareDialog.getMainInfoSharetv2().setVisibility(View.GONE);
        liveShareDialog.getMainInfoSharetv3().setVisibility(View.VISIBLE);
    }





    /**
     * 弹出 群公告设置的弹框
     */
    public void showProcalEditDialog() {
        // Reuses the dialog but sets all its listeners again on each show; the push result arrives
        // through editProcla.
        if (liveProclaDialog == null) {
            liveProclaDialog = new LiveProclaDialog(getContext());
        }
        liveProclaDialog.show();
        liveSubmit("click","live_dtl_notice",liveId+"");

        liveProclaDialog.setCanceledOnTouchOutside(false);

        liveProclaDialog.getShowprocla().setImageResource(R.mipmap.agree_check);
        liveProclaDialog.getLiveproclacancel().setOnClickListener(view -> {
            liveProclaDialog.getLiveproclaedit().setText("");
            liveProclaDialog.cancel();
        });
        liveProclaDialog.getLiveproclapush().setOnClickListener(view -> {
            // With the show toggle on, blank text is refused; with it off, an empty proclamation
            // is sent to clear it.
            if (isshowProcla) {
                if (TextUtils.isEmpty(liveProclaDialog.getLiveproclaedit().getText().toString().trim())) {
                    IToast.show(this, getContext(), "群公告不能为空");
                } else {
                    mPresenter.editProcla(liveProclaDialog.getLiveproclaedit().getText().toString().trim(), liveId);
                    liveProclaDialog.getLiveproclaedit().setText("");
                    liveProclaDialog.cancel();
                }
            } else {
                mPresenter.editProcla("", liveId);
                liveProclaDialog.getLiveproclaedit().setText("");
                liveProclaDialog.cancel();
            }
        });
        liveProclaDialog.getShowprocla().setOnClickListener(view -> {
            isshowProcla = !isshowProcla;
            if (isshowProcla) {
                liveProclaDialog.getShowprocla().setImageResource(R.mipmap.agree_check);
            } else {
                liveProclaDialog.getShowprocla().setImageResource(R.mipmap.procla_unview);
            }
        });
        // Focuses the edit box and asks for the keyboard as the dialog opens.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            liveProclaDialog.getLiveproclaedit().requestFocus();
            imm.showSoftInput(liveProclaDialog.getLiveproclaedit(), 0);
        }
        ILog.d("ProclamationPlugin被点击了33");

    }

    /**
     * 向聊天室发送文本消息
     *
     * @param message
     */
    private void sendRoomTxMsg(String message) {
        // 消息内容
        Conversation.ConversationType type = Conversation.ConversationType.CHATROOM;
        // Sends the text into this live's chatroom; onAttached adds sender info before it goes
        // out, as the send listener does for other messages.
        TextMessage content = TextMessage.obtain(message);
        final Message mes = Message.obtain(imId, type, content);
        RongIM.getInstance().sendMessage(mes, null, null, new IRongCallback.ISendMessageCallback() {

            @Override
            public void onAttached(Message message) {
                CourseLiveUserBean courseLiveUserBean = new CourseLiveUserBean();
                courseLiveUserBean.id = "" + SPManager.getUid();
                if (SPManager.getUserInfo() != null && !TextUtils.isEmpty(SPManager.getUserInfo().getNickname())) {
                    courseLiveUserBean.name = SPManager.getUserInfo().getNickname();
                } else {
                    courseLiveUserBean.name = "小鹿用户";
                }
                if (SPManager.getUserInfo() != null && !TextUtils.isEmpty(SPManager.getUserInfo().getAvatar())) {
                    courseLiveUserBean.portrait = SPManager.getUserInfo().getAvatar();
                } else {
                    courseLiveUserBean.portrait = "http://static.demo.example/avatar_default.png";
                }
                courseLiveUserBean.userType = 1; //App用户  直播更多消息显示
                courseLiveUserBean.roleName = "管理员";
                if (message.getContent() instanceof TextMessage) {
                    ((TextMessage) message.getContent()).setExtra(new Gson().toJson(courseLiveUserBean));
                }
            }

            @Override
            public void onSuccess(Message message) {
                ILog.d(" RongIM.getInstance().sendMessage消息发送成功");
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                ILog.d(" RongIM.getInstance().sendMessage消息发送失败--errorCode--" + errorCode);
            }
        });
    }


    /**
     * 加入IM 融云聊天室
     */
    private void joinImRoom() {
        // Joins only when details exist; the result is only logged.
        if (liveDetailBean != null)
            RongIM.getInstance().joinChatRoom(liveDetailBean.getData().getImId(), -1, new RongIMClient.OperationCallback() {
                @Override
                public void onSuccess() {
                    ILog.d("RongIM加入融云聊天室成功");
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    ILog.d("RongIM加入融云聊天室失败--errorCode" + errorCode);
                }
            });
    }


    /**
     * 长按消息弹出操作框（复制、引用）
     */
    public void consultRecalMessage(Message message) {
        // The dialog is built before the finishing check, then shown; copy appears only for plain
        // text, and quote only for text, image and reference messages.
        ConsultRecallDialog consultRecallDialog = new ConsultRecallDialog(getContext(), message);
        if (isFinishing()) return;
        consultRecallDialog.show();
        if (!message.getObjectName().equals("RC:TxtMsg")) {
            consultRecallDialog.getConsultMessageCopy().setVisibility(View.GONE);
            consultRecallDialog.getView().setVisibility(View.GONE);
        }
        consultRecallDialog.getConsultMessageDelete().setVisibility(View.GONE);
        consultRecallDialog.getConsultMessageRecall().setVisibility(View.GONE);
        consultRecallDialog.getConsultMessageTurn().setVisibility(View.GONE);
        consultRecallDialog.getTurnView().setVisibility(View.GONE);
        consultRecallDialog.getViewreclall().setVisibility(View.GONE);
        consultRecallDialog.getView().setVisibility(View.GONE);
        if (message.getObjectName().equals("RC:TxtMsg") || message.getObjectName().equals("RC:ImgMsg") || message.getObjectName().equals("RC:ReferenceMsg")) { //图片和消息 显示引用
            consultRecallDialog.getConsultMessageRefren().setVisibility(View.VISIBLE);
            consultRecallDialog.getRefrenView().setVisibility(View.VISIBLE);
            if (message.getObjectName().equals("RC:ReferenceMsg")) {
                consultRecallDialog.getRefrenView().setVisibility(View.GONE);
            }
        }
        // The copy handler casts to TextMessage; that is sound because copy stays visible only for
        // plain text.
        consultRecallDialog.getConsultMessageCopy().setOnClickListener(view -> {
            consultRecallDialog.cancel();
            Lazy.copyText(getContext(), ((TextMessage) message.getContent()).getContent());
            IToast.show("复制到粘贴板");
        });
        consultRecallDialog.getConsultMessageRefren().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                consultRecallDialog.cancel();
                UIMessage msg = new UIMessage();
                msg.setMessage(message);
                conversationFragment.setText(msg);
            }
        });
    }


    /**
     * The promo is stored before the UI work, so rotation can show it again even when this call
     * drew nothing; without a cover image nothing is drawn.
     */
    public void showUfoRelate(CustomMessageContent.ContentJson contentJson) {
        ufoContentJson = contentJson;
        runOnUiThread(() -> {
            if (getContext().isFinishing()) return;
            if (contentJson.getCover() == null || TextUtils.isEmpty(contentJson.getCover())) {//没有图片 不显示
                return;
            }
            liveUfoRelate.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(contentJson.getCover()).into(liveUfoImg);
            // Id 999999 marks the contact-code card: its button saves the cover image and opens
            // the external app's launcher activity; any other id opens a page picked by
            // switchJump.
            if (contentJson.getId() == 999999) {//微信
                liveUfoTitle.setText(contentJson.getWxTitle());
                liveUfoSee.setTextSize(8);
                liveUfoSee.setText("去微信扫一扫");
                liveUfoSee.setOnClickListener(view -> {
                    ImageUtils.saveBitmapWithGlide(getContext(), contentJson.getCover(), "live_ufocode_" + System.currentTimeMillis(), new ImageUtils.DownLoadImgCallBack() {
                        @Override
                        public void SaveSuccess() {
                            runOnUiThread(() -> {
                                IToast.show(CourseLiveActivity.this, getContext(), "二维码还存成功");
                                Intent intent = new Intent(Intent.ACTION_MAIN);
                                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setComponent(cmp);
                                startActivity(intent);
                            });
                        }

                        @Override
                        public void SaveFa() {
                            runOnUiThread(() -> IToast.show(CourseLiveActivity.this, getContext(), "保存失败，可进入微信->扫一扫->选择空白区域->转为使用系统相机扫二维码"));
                        }
                    });
                });
            } else {
                liveUfoTitle.setText(contentJson.getTitle());
                liveUfoSee.setTextSize(10);
                liveUfoSee.setText("点击查看");
                // ufoType is parsed with Integer.parseInt, so a non-numeric type throws when the
                // button is tapped.
                liveUfoSee.setOnClickListener(view -> switchJump(getContext(), Integer.parseInt(contentJson.getUfoType()), contentJson.getId(), contentJson.getUfoId()));
            }
            liveUfoClose.setOnClickListener(view -> disMissUfoRealte());
            // In landscape the same content is also placed in the second card, which sits on the
            // full-screen layout.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) { //横屏
                liveUfoRelate1.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(contentJson.getCover()).into(liveUfoImg1);
                if (contentJson.getId() == 999999) {//微信
                    liveUfoTitle1.setText(contentJson.getWxTitle());
                    liveUfoSee1.setTextSize(8);
                    liveUfoSee1.setText("去微信扫一扫");
                    liveUfoSee1.setOnClickListener(view -> {
                        ImageUtils.saveBitmapWithGlide(getContext(), contentJson.getCover(), "live_ufocode_" + System.currentTimeMillis(), new ImageUtils.DownLoadImgCallBack() {
                            @Override
                            public void SaveSuccess() {
                                runOnUiThread(() -> {
                                    IToast.show(CourseLiveActivity.this, getContext(), "二维码还存成功");
                                    Intent intent = new Intent(Intent.ACTION_MAIN);
                                    ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                    intent.setAction(Intent.ACTION_VIEW);
                                    intent.setComponent(cmp);
                                    startActivity(intent);
                                });
                            }

                            @Override
                            public void SaveFa() {
                                runOnUiThread(() -> IToast.show(CourseLiveActivity.this, getContext(), "保存失败，可进入微信->扫一扫->选择空白区域->转为使用系统相机扫二维码"));
                            }
                        });
                    });
                } else {
                    liveUfoTitle1.setText(contentJson.getTitle());
                    liveUfoSee1.setTextSize(10);
                    liveUfoSee1.setText("点击查看");
                    liveUfoSee1.setOnClickListener(view -> switchJump(getContext(), Integer.parseInt(contentJson.getUfoType()), contentJson.getId(), contentJson.getUfoId()));
                }
                liveUfoClose1.setOnClickListener(view -> disMissUfoRealte());
            }
        });
    }

    /**
     * Hides both the portrait and the landscape card on the UI thread, because the chat receiver
     * calls this off the main thread.
     */
    private void disMissUfoRealte() {
        runOnUiThread(() -> {
            liveUfoRelate.setVisibility(View.GONE);
            liveUfoRelate1.setVisibility(View.GONE);
        });
    }


    /**
     * 根据 ufoType 跳转到对应页面
     *
     * @param ufoType
     * @param id
     * @param ufoId
     */
    private void switchJump(Context context, int ufoType, int id, int ufoId) {
        // Types 2, 3, 6 and 7 open a course package, a class, a counselor or a course; any other
        // value does nothing.
        switch (ufoType) {
            case 2:
                CoursePackageActivity.launch(context, id,"live_ufo",ufoId);
                break;
            case 3:
                AccDetailActivity.lunch(context, "live_ufo", id,ufoId);
                break;
            case 6:
                ConslorDetailActivity.launch(context, "live_ufo", id, "isUserCoupon",ufoId);
                break;
            case 7:
                CourseActivity.launch(context, id, 0, "live_ufo",ufoId);
                break;
        }
    }

    /**
     * 初始化悬浮窗权限
     */
    private void initFloatWindow() {
        // From Android 6 an overlay permission is needed. Without it, a toast, and 500 ms later
        // the settings screen opens and this activity finishes; with it, the floating player gets
        // the current player, room and details.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(getApplicationContext())) {
                IToast.show(CourseLiveActivity.this, getContext(), "请手动赋予小鹿悬浮窗权限");
                new Handler().postDelayed(() -> {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, 10);
                    finish();
                }, 500);
            } else {
                LiveFloatManage.getInstance().showLiveFloat(getContext(), txLivePlayer, mLiveRoom, liveDetailBean);
                finish();
            }
        } else {
            LiveFloatManage.getInstance().showLiveFloat(getContext(), txLivePlayer, mLiveRoom, liveDetailBean);
            finish();
        }
    }


    /**
     * 结束页面：横屏时先转竖屏，连麦中提示先结束连麦，否则退出页面
     */
    private void finishPage() {
        // Back in landscape only returns to portrait; an active co-host call blocks leaving;
        // otherwise the rooms are exited and the player cleaned up.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) { //横屏
            setScreenPortrait();

        } else if (isLianmaiOpen && islianmai) {
            IToast.show(CourseLiveActivity.this, getContext(), "请先结束连麦再退出哦");
        } else { //竖屏退出
            VideoexitRoom();
            cleanFinish();
            // Audio lives (type 2), and any case without details, just finish; other types hand
            // over to the floating window.
            if (liveDetailBean == null || liveDetailBean.getData() == null || liveDetailBean.getData().getLiveType() == 2) {
                finish();
            } else {
                initFloatWindow();
            }
        }
    }

    /**
     * This page name is sent as the page or source in most analytics events and launches.
     */
    @Override
    public String getPage() {
        return "live_dtl";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only SKIP_SMALL with RESULT_OK is handled. The live room is set up again before
        // the IM room is joined.
        if (resultCode == RESULT_OK && requestCode == SKIP_SMALL) {
            ILog.d("CourseLiveActivityonActivityResult");
            if (liveDetailBean != null && liveDetailBean.getData() != null && liveDetailBean.getData().getIsSchool() == 1) {
                if (timeHandler != null) {
                    // The value stored for this live and user is cleared before timeRunnable is
                    // posted, and onResult is set only on this path.
                    SPManager.removeSF(liveDetailBean.getData().getLiveId() + "_" + SPManager.getUid());
                    timeHandler.post(timeRunnable);
                    onResult = true;
                }
                // The co-host activity's returned total replaces audienceTime; since the stored
                // seconds were just cleared, later totals come from this value alone.
                int linetotaltime = data.getIntExtra("linetotaltime", 0);
                ILog.d("CourseLiveActivity--从业班直播--连麦总时间--" +linetotaltime);
                audienceTime = linetotaltime;
                ILog.d("CourseLiveActivity--从业班直播--关总总计观看时间--" +audienceTime);
            }
            // TRTC is logged in and entered again, and the chatroom rejoined, since both were left
            // for the co-host screen.
            initLiveRoom();
            joinImRoom();
            ILog.d("TRTConActivityResult");
        }
    }

    /**
     * Click handler for the overlay buttons bound through ButterKnife.
     */
    @OnClick({R.id.video_top_relate, R.id.ranking_share_tv, R.id.back_img, R.id.full_screen_img, R.id.live_request_small
            , R.id.share_img, R.id.iv_courselive_ufo, R.id.iv_courselive_ufoclose, R.id.procla_control_img, R.id.show_rank_list
            , R.id.iv_courselive_wx, R.id.view_courselive_float, R.id.audience_time_small_realte, R.id.audience_time_big_realte})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The two watch-time panels swap: tapping one hides it and shows the other.
            case R.id.audience_time_big_realte:
                audienceTimeSmallRealte.setVisibility(View.VISIBLE);
                audienceTimeBigRealte.setVisibility(View.GONE);
                break;
            case R.id.audience_time_small_realte:
                audienceTimeSmallRealte.setVisibility(View.GONE);
                audienceTimeBigRealte.setVisibility(View.VISIBLE);
                break;
            // Invite share: the first image in the detail HTML is used, or the cover when there is
            // none.
            case R.id.ranking_share_tv:
                ILog.d("Base64Utils"+Base64Utils.encode(SPManager.getUid() + ""));
                liveSubmit("click", "live_dtl_invite_friend", liveId + "");
                List<String> urls = Lazy.returnImageUrlsFromHtml(liveDetailBean.getData().getDetail());
                String url;
                if (urls.size() > 0) {
                    url = urls.get(0);
                } else {
                    url = liveDetailBean.getData().getCoverUrl();
                }
                LiveShareUtil.createShareDialog(getContext(), new LiveShareBean(liveDetailBean.getData().getShareTitle(), liveDetailBean.getData().getShareSubtitle(),
                        liveDetailBean.getData().getLiveId(), liveDetailBean.getData().getGuestAvatar(), liveDetailBean.getData().getCoverUrl(), liveDetailBean.getData().getGuestName(),
                        liveDetailBean.getData().getGuestTitle(), liveDetailBean.getData().getDetailText(), "https://h5web.liveshare.example/wxpay/livePage?p=bang&id=" + liveDetailBean.getData().getLiveId() + "&shareUserId=" + Base64Utils.encode(SPManager.getUid() + "")+"&liveShareUid=" + SPManager.getUid(), url, liveDetailBean.getData().getShareIcon(), Lazy.getAvatar(), Lazy.getName()));
                break;
            case R.id.show_rank_list:
                showRankDialog(rankingBean);
                break;
            // The promo icon: logs the click (liveBean must be set), returns to portrait, hides
            // the keyboard, rebuilds the panel, slides it up, and covers the 16:9 video area with
            // a view whose tap closes the panel.
            case R.id.iv_courselive_ufo:
                //banner的统计
                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element("live_dtl_ad")
                        .addParameter("liveid", liveId + "").addParameter("contentType", liveBean.getData().getUfo().getContentType() + "")
                        .addParameter("content", liveBean.getData().getUfo().getContent()).addParameter("adid", liveBean.getData().getUfo().getId() + "").create());
                //切换为竖屏
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setScreenPortrait();
                }
                InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                //隐藏软键盘
                if (imm1.isActive()) {
                    imm1.hideSoftInputFromWindow(ivUFO.getWindowToken(), 0);
                }
                if (liveBean != null) {
                    judgeUfoState(liveBean);
                }
                showAnimAd();
                viewFloat.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, (int) (MobleInfo.getScreenWidth(rlTopRelate.getContext()) * 9 / 16f));
                viewFloat.setLayoutParams(params);
                break;
            case R.id.iv_courselive_ufoclose:
                hideAnimAd();
                break;
            case R.id.view_courselive_float:
                hideAnimAd();
                break;
            // The add-contact dialog needs a title and content from the details and a contact
            // number from the fetched code; if the app is installed, confirming copies the number
            // and opens that app.
            case R.id.iv_courselive_wx:
                if (TextUtils.isEmpty(liveDetailBean.getData().getAddWxTitle()) || TextUtils.isEmpty(liveDetailBean.getData().getAddWxContent())) {
                    IToast.show(this, getContext(), "标题或者内容为空");
                } else {
                    if (liveWxCodeBean != null && !TextUtils.isEmpty(liveWxCodeBean.getData().getWeChatNumber())) {
                        if (liveAddWxDialog == null) {
                            liveAddWxDialog = new LiveAddWxDialog(getContext());
                        }
                        liveAddWxDialog.show();
                        liveSubmit("click", "live_dtl_add_wx",liveId+"");
                        liveAddWxDialog.getDialogtitle().setText(liveDetailBean.getData().getAddWxTitle());
                        liveAddWxDialog.getDialogcontent().setText(liveDetailBean.getData().getAddWxContent());
                        liveAddWxDialog.getDialogok().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (Lazy.isWeixinAvilible(getContext())) {
                                    liveAddWxDialog.cancel();
                                    liveSubmit("click", "live_dtl_copy_wx",liveId+"");
                                    Lazy.copyText(getContext(), liveWxCodeBean.getData().getWeChatNumber());
                                    Lazy.openWx(getContext());
                                } else {
                                    IToast.show(CourseLiveActivity.this, getContext(), "没有安装微信");
                                }
                            }
                        });
                    } else {
                        IToast.show(this, getContext(), "微信号为空");
                    }
                }
                break;
            // Switches the proclamation between one marquee line and up to 20 wrapped lines.
            case R.id.procla_control_img:
                isproclaopen = !isproclaopen;
                if (isproclaopen) {
                    proclaControlImg.setImageResource(R.mipmap.live_procla_close);
                    proclaTv.setSingleLine(false);
                    proclaTv.setMaxLines(20);
                    proclaTv.setSelected(false);
                } else {
                    proclaControlImg.setImageResource(R.mipmap.live_procla_open);
                    proclaTv.setSingleLine(true);
                    proclaTv.setSelected(true);
                }
                break;
            // From portrait only: landscape is requested and the container set to fill the screen;
            // onConfigurationChanged sizes the video.
            case R.id.full_screen_img:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                //隐藏软键盘
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(ivUFO.getWindowToken(), 0);
                }
                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element("live_dtl_screen").addParameter("liveid", liveDetailBean.getData().getLiveId() + "").create());
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {// 切横屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    ViewGroup.LayoutParams linearParams = rlTopRelate.getLayoutParams();
                    linearParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    rlTopRelate.setLayoutParams(linearParams);
                    fullScreenImg.setVisibility(View.GONE);
                }
                liveSubmit("click", "live_dtl_lm_full_screen", liveId + "", liveDetailBean.getData().getLiveType() == 2 ? "1" : "3");
                break;
            // Reopens the request dialog from the small bar and restores its button from the mute
            // flags; the ticker is posted again.
            case R.id.live_request_small:
                if (requestdialog == null) {
                    requestdialog = new LiveRequestDialog(getContext());
                }
                if (!isFinishing()) {
                    requestdialog.show();
                }
                requestdialog.setCanceledOnTouchOutside(false);
                if (islianmai) {
                    if (isaujingyin) {
                        requestdialog.getCancel().setText("主播静音");
                        requestdialog.getCancel().setTextColor(ContextCompat.getColor(getContext(), R.color.white0));
                        requestdialog.getCancel().setBackground(ContextCompat.getDrawable(getContext(), R.drawable.corner4g_bg_grey));
                        requestdialog.getCancel().setEnabled(false);
                    } else {
                        if (isjingyin) {
                            requestdialog.getCancel().setText("解除静音");
                        } else {
                            requestdialog.getCancel().setText("静音");
                        }
                        requestdialog.getCancel().setTextColor(ContextCompat.getColor(getContext(), R.color.white0));
                        requestdialog.getCancel().setBackground(ContextCompat.getDrawable(getContext(), R.drawable.corner2dp_bg_pink));
                        requestdialog.getCancel().setEnabled(true);
                    }
                } else {
                    requestdialog.getLianmaicancel().setVisibility(View.GONE);
                    requestdialog.getLianmaitv().setText("正在请求与主播语音连麦....");
                    requestdialog.getCancel().setText("取消");
                }

                liveRequestSmall.setVisibility(View.GONE);
                requesthandler.post(requestrunable);
                break;
            case R.id.back_img:
                finishPage();
                break;
            // In landscape a side share panel opens; in portrait the keyboard is hidden and the
            // share dialog uses the first detail image or the cover.
            case R.id.share_img:
                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element("live_dtl_share").addParameter("liveid", liveId + "").create());
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    fullScreenPopWindow();
                } else {
                    InputMethodManager imm2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    //隐藏软键盘
                    if (imm2.isActive()) {
                        imm2.hideSoftInputFromWindow(ivUFO.getWindowToken(), 0);
                    }

                    List<String> imgUrls = Lazy.returnImageUrlsFromHtml(liveDetailBean.getData().getDetail());
                    String imgUrl;
                    if (imgUrls.size() > 0) {
                        imgUrl = imgUrls.get(0);
                    } else {
                        imgUrl = liveDetailBean.getData().getCoverUrl();
                    }
                    LiveShareUtil.createShareDialog(getContext(), new LiveShareBean(liveDetailBean.getData().getShareTitle(), liveDetailBean.getData().getShareSubtitle(),
                            liveDetailBean.getData().getLiveId(), liveDetailBean.getData().getGuestAvatar(), liveDetailBean.getData().getCoverUrl(), liveDetailBean.getData().getGuestName(),
                            liveDetailBean.getData().getGuestTitle(), liveDetailBean.getData().getDetailText(), "https://h5web.liveshare.example/wxpay/livePage?p=bang&id=" + liveDetailBean.getData().getLiveId() + "&shareUserId=" + Base64Utils.encode(SPManager.getUid() + "")+"&liveShareUid=" + SPManager.getUid(), imgUrl, liveDetailBean.getData().getShareIcon(), Lazy.getAvatar(), Lazy.getName()));
                }
                break;
            // A tap on the video toggles the overlay bars; the full-screen bar appears only once
            // the live is playing.
            case R.id.video_top_relate:
                ishowmenu = !ishowmenu;
                ILog.d("video_top_relate点击了" + ishowmenu);
                if (ishowmenu) {
                    dismissBackRelate();
                    dismissfullScreenRelate();
                } else {
                    showBackRealte();
                    if (isLiveOpen) {
                        showfullScreenRealte();
                    }
                }
                break;
        }
    }

    private void initCourseIMFragment(String imId) {

    }

    /**
     * On a saved QR image it opens the scanner; on failure it asks the user to try again.
     */
    private class QrCodeSaveCallback implements OnSaveFileCallBack {
        @Override
        public void onSaveSuccess(String str) {
            Lazy.toWeChatScaner(getContext());
        }

        @Override
        public void onFailure(int i, String str) {
            IToast.show("图片保存失败，请重试");
        }
    }
}
