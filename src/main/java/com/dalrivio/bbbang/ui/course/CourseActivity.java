/*
 * Runs the lesson screen. It plays one lesson either as video in the GSY player or as audio
 * through the application's mini audio controller, and adds tabs, buy buttons, share-to-unlock
 * prompts, collecting and downloads around it. onCreate reads the intent extras and a saved resume
 * point from CourseDao, then calls freshCourse, which starts every load. The load goes through
 * judgeIsDownload, either to a finished download's stored CourseBean when offline or to
 * getNetData. That response sets courseBean, builds the fragments and sell buttons, and calls
 * juedgeMedia to pick showAudio or showVideo. courseId, packageCourseId, courseBean,
 * currentPosition and mediaType are shared by almost every method and are overwritten on each
 * lesson switch, so callbacks read whichever lesson is current when they run.
 */
package com.dalrivio.bbbang.ui.course;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.CycleInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.app.BBBApplication;
import com.dalrivio.bbbang.app.BC;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.DoCollectBean;
import com.dalrivio.bbbang.bean.InviteIdBean;
import com.dalrivio.bbbang.bean.MiniAudiosBean;
import com.dalrivio.bbbang.bean.ShareImageParamsBean;
import com.dalrivio.bbbang.bean.VipListBean;
import com.dalrivio.bbbang.bean.WxBindBean;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.course.CommentBean;
import com.dalrivio.bbbang.bean.course.CourseActivityListBean;
import com.dalrivio.bbbang.bean.course.CourseBean;
import com.dalrivio.bbbang.bean.course.CourseCollectBean;
import com.dalrivio.bbbang.bean.course.CourseDetailBean;
import com.dalrivio.bbbang.bean.course.CourseStateBean;
import com.dalrivio.bbbang.bean.course.CourseVideoSizeBean;
import com.dalrivio.bbbang.bean.course.NewShareBean;
import com.dalrivio.bbbang.bean.user.BBUserInfoBean;
import com.dalrivio.bbbang.bean.user.MaxCouponBean;
import com.dalrivio.bbbang.db.CourseDao;
import com.dalrivio.bbbang.db.CourseDetailGreenBean;
import com.dalrivio.bbbang.db.MiniAudioBean;
import com.dalrivio.bbbang.db.MiniAudioDao;
import com.dalrivio.bbbang.down.DownloadService;
import com.dalrivio.bbbang.down.OkDownloadUtils;
import com.dalrivio.bbbang.event.CloseCourseEvent;
import com.dalrivio.bbbang.event.DownloadStartEvent;
import com.dalrivio.bbbang.event.FullScreenEvent;
import com.dalrivio.bbbang.event.GoMainEvent;
import com.dalrivio.bbbang.event.LoginEvent;
import com.dalrivio.bbbang.event.NextAudioEvent;
import com.dalrivio.bbbang.event.PaySucessEvent;
import com.dalrivio.bbbang.event.PlayerShareEvent;
import com.dalrivio.bbbang.event.ShareSuccessEvent;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.CommonSubscribe;
import com.dalrivio.bbbang.net.subscribe.CourseDetailSubscribe;
import com.dalrivio.bbbang.net.subscribe.LiveSubscribe;
import com.dalrivio.bbbang.net.subscribe.LoginSubscribe;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.net.subscribe.UserInfoSubscribe;
import com.dalrivio.bbbang.player.gsyvideo.CustomGSYBaseActivity;
import com.dalrivio.bbbang.player.gsyvideo.CustomGSYVideoPlayer;
import com.dalrivio.bbbang.ui.CounselorAddInfoActivity;
import com.dalrivio.bbbang.ui.coursedown.DownLoadActivity;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.MagicIndicatorUtils;
import com.dalrivio.bbbang.utils.MobelBindingUtil;
import com.dalrivio.bbbang.utils.MobleInfo;
import com.dalrivio.bbbang.utils.ScreenRecordUtils;
import com.dalrivio.bbbang.utils.ScreenShotUtils;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.utils.TextSubUtils;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.utils.WxShareComponent;
import com.dalrivio.bbbang.utils.dialog.BingPhoneDialog;
import com.dalrivio.bbbang.utils.dialog.ClockDialog;
import com.dalrivio.bbbang.utils.dialog.CourseApDialog;
import com.dalrivio.bbbang.utils.dialog.CousreMidwayDialog;
import com.dalrivio.bbbang.utils.dialog.CousregDialog;
import com.dalrivio.bbbang.utils.dialog.JoinGroupDialog;
import com.dalrivio.bbbang.utils.dialog.LivePermissionDialog;
import com.dalrivio.bbbang.utils.dialog.MembersuccerDialog;
import com.dalrivio.bbbang.utils.dialog.ScreenShotWarnDialog;
import com.dalrivio.bbbang.utils.dialog.VipPsyAddKfDialog;
import com.dalrivio.bbbang.utils.eventutils.UmengHelper;
import com.dalrivio.bbbang.utils.eventutils.UploadEventHelper;
import com.dalrivio.bbbang.utils.push.JPushUtil;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.CommonPopupWindow;
import com.dalrivio.bbbang.view.DownPopupWindow;
import com.dalrivio.bbbang.view.PayPopupWindow;
import com.dalrivio.bbbang.view.ShareView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.superluo.textbannerlibrary.ITextBannerItemClickListener;
import com.superluo.textbannerlibrary.TextBannerView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The type argument ties the base activity to CustomGSYVideoPlayer. getGSYVideoPlayer returns
 * detailPlayer.getCurrentPlayer(), so some calls here go to the bound view and others to its
 * current player.
 */
public class CourseActivity extends CustomGSYBaseActivity<CustomGSYVideoPlayer> {

    /**
     * Resized by ScreenSizeChange in onCreate. Most playback calls go through getCurrentPlayer(),
     * not this view directly.
     */
    @BindView(R.id.ad_player)
    CustomGSYVideoPlayer detailPlayer;
    /**
     * An ImageView despite its name. Its icon switches between the collected and uncollected
     * images according to collect_id, and it also anchors the download popup and the payment
     * success popup.
     */
    @BindView(R.id.iv_course_collect)
    ImageView tvCourseCollect;
    /**
     * Shows whether both downloads of the lesson are finished (see upCourseDown). It is also the
     * anchor passed to the share calls and the view used to post the delayed listener
     * registration.
     */
    @BindView(R.id.iv_course_down)
    ImageView tvCourseDown;
    /**
     * Shows the package price chosen in judgeSellType. A later coupon response may overwrite it
     * with the price after the coupon.
     */
    @BindView(R.id.tv_video_buyone)
    TextView tvVideoBuyOne;
    /**
     * The "open membership" button for sell types 6 and 8. setCourseApppoint greys it out, and the
     * pay popups for membership and package are anchored to it.
     */
    @BindView(R.id.tv_video_buyvip)
    TextView tvVideoBuyvip;
    /**
     * Price of buying only this lesson. It is filled only when courseBean.getCoursePrice() is
     * above zero.
     */
    @BindView(R.id.tv_video_buypkg)
    TextView buyCourseTv;
    @BindView(R.id.course_detail_magcin)
    MagicIndicator courseDetailMagcin;
    @BindView(R.id.vp_message)
    ViewPager vpMessage;
    /**
     * Text that showShareAnim shakes while its container rlCourseShowbg is visible.
     */
    @BindView(R.id.tv_course_showtext)
    TextView tvCourseText;
    /**
     * Made visible at the start of showShareAnim and hidden again by the animation's end callback.
     */
    @BindView(R.id.rl_course_showbg)
    RelativeLayout rlCourseShowbg;
    /**
     * Welfare banner filled by initWelfareData. onResume and onPause start or stop its animator
     * only when listWelfare holds titles.
     */
    @BindView(R.id.tv_courese_welfare_banner)
    TextBannerView tvCoureseWelfareBanner;
    /**
     * Explains the share-to-unlock offer. Its text is chosen in juideShareState from the invite
     * status and whether the lesson belongs to a package.
     */
    @BindView(R.id.free_time_tv)
    TextView freeTimeTv;
    /**
     * Row holding the share-to-unlock prompt. It is visible for invite status 0 or 1 and hidden
     * for status 2 or when the lesson does not qualify.
     */
    @BindView(R.id.share_line)
    LinearLayout shareLine;
    /**
     * Label of the share button, either "share now" or "notify friends". The two clicks differ
     * only in the analytics element sent before DoNewShare.
     */
    @BindView(R.id.new_share_tv)
    TextView newShareTv;
    @BindView(R.id.new_share_img)
    ImageView newShareImg;
    /**
     * Clickable container for buying the whole package. judgeSellType makes it visible only when
     * the lesson has a package.
     */
    @BindView(R.id.price_relate)
    RelativeLayout priceRelate;
    /**
     * Original price shown with a strike-through flag next to a discounted or coupon price.
     */
    @BindView(R.id.price_yuanjia)
    TextView priceYuanjia;
    @BindView(R.id.help_video_end_tv)
    TextView helpVideoEndTv;
    /**
     * Overlay shown for five seconds at the end of a lesson in package type 8 before moving on to
     * the next lesson.
     */
    @BindView(R.id.help_video_end_relate)
    RelativeLayout helpVideoEndRelate;
    /**
     * Container for buying only this lesson. Its click goes to onlyBuyCourse.
     */
    @BindView(R.id.buy_course_relate)
    RelativeLayout buyCourseRelate;
    /**
     * Shown only to logged-in non-members on authorised lessons whose package title matches one
     * fixed title. Its click opens the main screen with a GoMainEvent.
     */
    @BindView(R.id.no_vip_tobuy)
    TextView noVipTobuy;


    /**
     * Current lesson id. freshCourse overwrites it on every switch, and requests, analytics and
     * download keys read it at call time.
     */
    public int courseId = 0;
    /**
     * Package id of the current lesson, 0 when the lesson is sold alone. It decides between
     * package and single-lesson ids in payments, sharing and analytics.
     */
    public int packageCourseId = 0;
    /**
     * Play mode used by showAudio (sets 1) and showVideo (sets 2). It starts from the intent or
     * the controller's last media type and is reset to 0 by getNextData. isShowChangeButton treats
     * any other value as "show the switch".
     */
    public int mediaType = 0;
    /**
     * Created on first use in onShareWx and reused afterwards.
     */
    WxShareComponent wxShareComponent;
    /**
     * Detail of the current lesson, null until getNetData, getNextData or the offline path in
     * judgeIsDownload assigns it. The payment and click handlers check it for null before use.
     */
    CourseBean courseBean;
    /**
     * Taken from each detail response. After a package purchase, PaySucess shows a popup with its
     * account and text when the account is not empty.
     */
    private CourseBean.JoinWechat joinWechat;
    //fragment的分组
    ArrayList<Fragment> fragments;
    //内容介绍的fragment
    CourseInfoFragment introFragment;
    //评论的fragment
    CourseCommentFragment commentFragment;
    //课程目录fragment
    CourseListFragment courseListFragment;
    //推荐cource的fragment
    private CourseRecmondFragment courseRecmondFragment;
    /**
     * Exists only when the package type is 10. onAutoComplete refreshes it instead of moving to
     * the next lesson.
     */
    private CourseWorkFragment courseWorkFragment;

    //下载进度
    public TextView tvVideoProgeress;
    /**
     * Together with tvVideoProgeress, ivAudio and ivVideo, these point into the DownPopupWindow
     * after showDownPopup. The download listeners null-check the text views because no popup may
     * have been opened yet.
     */
    public TextView tvAudioProgeress;
    public ImageView ivAudio;
    public ImageView ivVideo;
    //下载
    DownloadTask videoTask;
    /**
     * Download tasks looked up by the lesson's tags in setDownloadListener. Either one is null
     * when that download was never created.
     */
    DownloadTask audioTask;

    //断点播放
    public long currentPosition;
    /**
     * Resume point in milliseconds restored in onCreate. savePlayProgress counts a view as
     * effective only when more than 15 seconds have played and this is still 0.
     */
    long startTime;

    //动态适配器
    CourseViewPagerAdapter pagerAdapter;

    List<Float> locationPosition;
    //底部支付
    PayPopupWindow popupWindow;
    /**
     * Server id of the user's collect record for the current lesson, 0 when not collected.
     * onBackPressed offers the quit dialog only while this is 0.
     */
    int collect_id;
    //底部下载框
    public DownPopupWindow pop;


    /**
     * Mini-player data for the current lesson. Its getNextId drives the automatic move to the next
     * lesson, and a value of 0 means there is none.
     */
    MiniAudioBean miniBean;

    /**
     * SMS resend countdown. startCount cancels the previous one before starting a new one, and
     * onDestroy cancels the last one.
     */
    CountDownTimer countDownTimer;
    //播放状态判断
    boolean isToPlay = true;

    //记录tab页面选择项
    int whichTab = 0;

    //是否切课程
    private boolean mIsCourseChanged = false;

    //是否提交过开始播放时间
    private boolean mIsSubmitStartPlayVideo = false;


    /**
     * Intent extra. When it is not empty, juedgeMedia installs the consultation pause at TipTime,
     * getNetData skips the share-unlock check, and initAddkfDialog loads it as the dialog image.
     */
    private String qrcode;//是否是咨询课，展示结束弹窗
    /**
     * Intent extra passed as the title of the package pay popup and of the payment success popup.
     */
    String packageTitle;
    /**
     * Coupon list for membership, filled by getVipCoupon and handed to the membership pay popup.
     */
    private MaxCouponBean.DataBean vipCoupon;
    /**
     * Package coupon data. judgeSellType and getPkgCoupon overwrite it, and the first list entry's
     * amount is subtracted from the shown price.
     */
    private MaxCouponBean.DataBean pkgCoupon;

    //定义福利课banner
    private ArrayList<String> listWelfare = new ArrayList<>();

    private boolean iszhuantike = false;
    /**
     * Intent extra forwarded unchanged to the package and single-lesson pay popups.
     */
    private int channelSource;

    private String source;


    //分享引导
    private int sharetype;
    /**
     * Set after DoNewShare launches an invite share, so ShareSuccessEvent follows up with
     * showShareDialog. The plain share button clears it.
     */
    private boolean isnewshare = false;
    /**
     * Membership options from getVipInfo. buyVip returns without showing anything while this is
     * null.
     */
    private VipListBean.DataBean vipBean;
    /**
     * Kept so showShareDialog reuses one dialog instead of creating a new one on each share
     * success.
     */
    private JoinGroupDialog dialog;
    /**
     * Invite status of the next lesson as last reported to showShareDialog. The dialog button
     * reads it when clicked.
     */
    private int invist_state;
    /**
     * Analytics value for the bind-phone dialog. It becomes 4 when there is no package, 1 for
     * package type 6 and 2 for package type 10, and keeps its previous value for other package
     * types.
     */
    private int pay_type = 0;
    /**
     * Set by freshCourse and cleared by showAudio, so the first audio start after a load always
     * calls playWithId for the new lesson instead of resuming.
     */
    private boolean isReFresh = false;
    /**
     * Phone number waiting for account merge. showNotice shows it from index 7 onward, so it needs
     * at least 7 characters; an 11-digit number shows its last 4 digits.
     */
    private String tempMobile;
    /**
     * Created once and reused. showBindPhoneDialog sets its listeners again on every call so they
     * capture the latest paytype.
     */
    private BingPhoneDialog bingPhoneDialog;

    PhoneStateListener mPhoneStateListener;
    /**
     * A non-null manager marks the call listener as registered. startTelephonyListener returns
     * early in that case, and stopTelephonyListener clears both fields.
     */
    TelephonyManager mTelephonyManager;

    /**
     * Asked for together with BC.REQUEST_EXTERNAL_STORAGE; onRequestPermissionsResult only reacts to that code.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Screenshot watcher, created only for lessons with course type 1. releaseScreenCapture sets
     * it back to null.
     */
    private ScreenShotUtils screenShotUtils;
    private ScreenShotWarnDialog screenShotWarnDialog;
    /**
     * Screen-recording watcher with the same life cycle as screenShotUtils.
     */
    private ScreenRecordUtils screenRecordUtils;
    /**
     * Runs the per-second welfare counter for audio in startAudioTimer. It is shut down when
     * replaced and in onDestroy.
     */
    private ScheduledExecutorService scheduledExecutorService;
    /**
     * Runs the consultation time check for audio in startAudioPsy. It is replaced on each start
     * and shut down in onDestroy.
     */
    private ScheduledExecutorService audioPsyService;

    /**
     * Short form: no package title, media type 0 and channel source 0.
     */
    public static void launch(Context context, int courseId, int packageCourseId, String source) {
        launch(context, courseId, packageCourseId, null, source, 0);
    }

    /**
     * Like the short form but keeps the caller's channel source.
     */
    public static void launch(Context context, int courseId, int packageCourseId, String source, int channelSource) {
        launch(context, courseId, packageCourseId, null, source, 0, channelSource);
    }

    /**
     * Adds the package title and initial media type, with channel source 0.
     */
    public static void launch(Context context, int courseId, int packageCourseId, String packageTitle, String source, int mediaType) {
        launch(context, courseId, packageCourseId, packageTitle, source, mediaType, 0);
    }

    /**
     * Posts CloseCourseEvent before starting, so a lesson screen still receiving events hands its
     * playback to the mini player and finishes. Only one lesson screen stays open.
     */
    public static void launch(Context context, int courseId, int packageCourseId, String packageTitle, String source, int mediaType, int channelSource) {
        EventBus.getDefault().post(new CloseCourseEvent());
        UmengHelper.event17(source, courseId, packageCourseId);

        Intent intent = new Intent(context, CourseActivity.class);
        intent.putExtra("id", courseId);
        intent.putExtra("packageId", packageCourseId);
        intent.putExtra("packageTitle", packageTitle);
        intent.putExtra("channelSource", channelSource);
        intent.putExtra("mediaType", mediaType);
        intent.putExtra("source", source);
        // NEW_TASK allows callers to pass a non-Activity context, such as the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    /**
     * Same as the seven-argument launch but also passes qrcode, which switches on the consultation
     * behaviour in juedgeMedia.
     */
    public static void launch(Context context, int courseId, int packageCourseId, String packageTitle, String source, int mediaType, int channelSource, String qrcode) {
        EventBus.getDefault().post(new CloseCourseEvent());
        UmengHelper.event17(source, courseId, packageCourseId);

        Intent intent = new Intent(context, CourseActivity.class);
        intent.putExtra("id", courseId);
        intent.putExtra("packageId", packageCourseId);
        intent.putExtra("packageTitle", packageTitle);
        intent.putExtra("channelSource", channelSource);
        intent.putExtra("mediaType", mediaType);
        intent.putExtra("source", source);
        intent.putExtra("qrcode", qrcode);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }


    /**
     * Runs when the media finishes. It deletes the saved resume record so the lesson reopens from
     * 0, clears the controller's bean, reports progress, then picks the follow-up. Package type 10
     * refreshes the homework tab. Otherwise, if a next lesson exists, type 8 shows the five-second
     * end overlay and every other type asks for the comment state; both paths end in freshCourse
     * with the next id.
     */
    @Override
    public void onAutoComplete(String url, Object... objects) {
        super.onAutoComplete(url, objects);
        ILog.d("onAutoComplete");
        CourseDao.deleteShop(courseId);
        if (control != null) {
            control.setMiniAudioBean(null);
        }
        progressRepot();
        // Package type 10 never moves to another lesson; only its homework tab is refreshed.
        if (courseBean.getCourse_package_type() != 10) {
            ILog.d("fresh222222");
            if (miniBean != null && miniBean.getNextId() != 0) {
                ILog.d("fresh" + miniBean.getNextId());
                if (courseBean.getCourse_package_type() == 8) {
                    showHelpVideoEndDialog();
                } else {
                    getCommentState();
                }
                ILog.d("fresh3333");
            } else {
                IToast.show("没有下一个资源了");
                ILog.d("fresh111111");
            }

        } else {
            ILog.d("fresh44444");
            courseWorkFragment.refreshData();
        }


    }

    /**
     * For an unbought lesson in package 198, resuming past the free length jumps back. With a free
     * length of 300 s and a position of 320000 ms, 320 > 300, so playback seeks to 1.
     */
    @Override
    public void onClickResume(String url, Object... objects) {
        super.onClickResume(url, objects);

        if (courseBean != null) {
            if (courseBean.getHas_buy() == 0 && courseBean.getCourse_package_id() == 198) {
                //上一次时间大于免费时间
                if ((getGSYVideoPlayer().getCurrentPositionWhenPlaying() / 1000) > courseBean.getFree_video_length()) {
                    getGSYVideoPlayer().seekTo(1);
                    return;
                }
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.a_detail_player);
        ButterKnife.bind(this);
        ScreenSizeChange.changeVideo(detailPlayer);

        // Keeps the mini player view hidden while this screen is showing.
        mMiniPlayerViewState = MINI_PLAYER_VIEW_STATE_HIDE;

        courseId = getIntent().getIntExtra("id", 0);
        packageCourseId = getIntent().getIntExtra("packageId", 0);
        mediaType = getIntent().getIntExtra("mediaType", 0);
        packageTitle = getIntent().getStringExtra("packageTitle");
        channelSource = getIntent().getIntExtra("channelSource", 0);
        source = getIntent().getStringExtra("source");
        qrcode = getIntent().getStringExtra("qrcode");

        // Uses the application's mini audio controller so audio started here keeps playing in the
        // mini player after the screen closes.
        if (control == null) {
            control = ((BBBApplication) getApplicationContext()).getMiniAudioControl();
        }

        if (control != null) {
            if (control.getMiniAudioBean() != null) {
                // A controller busy with another lesson is closed. For the same lesson, its last
                // media type is adopted so the screen continues in the mode it left in.
                if (courseId != control.getMiniAudioBean().getCourseId()) {
                    control.close();
                } else {
                    mediaType = control.getMiniAudioBean().getLastMediaType();
                }
            }
        } else {
            ILog.e("CourseActivity, onCreate(), control is null");
        }

        // Resume point from CourseDao, stored as node in seconds and total in milliseconds. It
        // counts only for the same user, and playback restarts at 0 when the user was a member
        // when saving but is not now.
        CourseDetailGreenBean bean = CourseDao.get(courseId);
        if (bean != null) {
            if (bean.getUid() == SPManager.getUid()) {
                if (bean.getIsMember() == 1 && SPManager.getUserInfo().getIsMember() == 0) {
                    //播放时身份有差异
                    currentPosition = 0;
                    startTime = 0;
                } else {
                    // Restarts when the saved node is at the end. With total 600000, node 599
                    // gives 599003, which is not above 600000, so playback resumes at 599000 ms;
                    // node 600 gives 600003 and restarts at 0.
                    if (bean.getNode() * 1000 + 3 > bean.getTotal()) {
                        currentPosition = 0;
                        startTime = 0;
                    } else {
                        currentPosition = bean.getNode() * 1000;
                        startTime = bean.getNode() * 1000;
                    }
                }
            } else {
                // Record of another user: start from the beginning. startTime keeps its default 0.
                currentPosition = 0;
            }
        } else {
            currentPosition = 0;
        }

        initVideo();
        // Sends the player's back button through onBackPressed, so the mini-player hand-off,
        // progress save and quit dialog also apply there.
        detailPlayer.getCurrentPlayer().getBackButton().setOnClickListener(view -> onBackPressed());

        // Starts the first detail load, using the mediaType decided above.
        freshCourse(courseId, packageCourseId);
        submit("show", "course_pageview");
        // Membership options and coupon are fetched early so the membership pay popup has data
        // when opened.
        getVipInfo();
        getVipCoupon(getContext());
    }

    /**
     * 埋点
     *
     * @param event   事件
     * @param element 位置
     */
    private void submit(String event, String element) {
        // Page-level analytics event. The channel and share fields are always sent as empty
        // strings.
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent
                .builder()
                .event(event)
                .element(element)
                .addParameter("course_id", "" + courseId)
                .addParameter("pkg_id", "" + packageCourseId)
                .addParameter("channel_resourse", "")
                .addParameter("share_uid", "")
                .addParameter("opShareId", "")
                .page(getPage())
                .create());
    }

    private void getCommentState() {

        // Asks whether the finished lesson has been rated. Status 0 opens the rating dialog, which
        // moves on by itself. Any other status moves on at once, and a failed request also moves
        // on. The group QR dialog is shown in both success paths when help type is 2.
        CourseDetailSubscribe.getCommentState(courseId, new OnSuccessAndFaultListener<CourseEvaluateStateBean>() {
            @Override
            public void onSuccess(CourseEvaluateStateBean bean) {
                if (bean.getData().getStatus() == 0) {
                    showEvaluateDialog();
                    if (courseBean.getHelpType() == 2) {//群二维码判断

                        Lazy.showWxCodeDialog(getContext(), courseBean.getHelpQrcode(), courseBean.getHelpQrcodeText());
                    }

                } else {
                    if (courseListFragment != null) {
                        // Selects the next lesson in the list tab before reloading, so the list
                        // and the player agree.
                        courseListFragment.freshData(miniBean.getNextId(), 0);
                    }
                    freshCourse(miniBean.getNextId(), packageCourseId);
                    if (courseBean.getHelpType() == 2) {//群二维码判断
                        Lazy.showWxCodeDialog(getContext(), courseBean.getHelpQrcode(), courseBean.getHelpQrcodeText());
                    }
                }
            }

            @Override
            public void onFault(int code, String msg) {
                IToast.show(msg);
                if (courseListFragment != null) {
                    courseListFragment.freshData(miniBean.getNextId(), 0);
                }
                freshCourse(miniBean.getNextId(), packageCourseId);
            }
        });
    }

    private void progressRepot() {
        // Tells the server the lesson was played through. The result is ignored.
        CourseDetailSubscribe.courseProgresRepot(packageCourseId, courseId, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onFault(int code, String msg) {

            }

            @Override
            public void onSuccess(BaseResponse response) {

            }
        });
    }

    /**
     * Registers one call-state listener that pauses video when the phone rings or a call is
     * off-hook. Only the video player is paused here, not the audio controller.
     */
    private void startTelephonyListener(Context context) {
        if (context == null) {
            return;
        }
        // Already registered; a second registration would add a duplicate listener.
        if (mTelephonyManager != null) {
            return;
        }
        mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (mTelephonyManager == null) {
            return;
        }
        mPhoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                super.onCallStateChanged(state, incomingNumber);
                if (state == TelephonyManager.CALL_STATE_RINGING || state == TelephonyManager.CALL_STATE_OFFHOOK) {
                    if (getGSYVideoPlayer() != null) {
                        getGSYVideoPlayer().onVideoPause();
                    }
                }
            }
        };

        // Any exception from listen is caught and only printed, so the screen keeps working
        // without call pausing.
        try {
            mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void stopTelephonyListener() {
        // Unregisters with LISTEN_NONE and clears both fields so the next onResume can register
        // again.
        if (mTelephonyManager != null && mPhoneStateListener != null) {
            mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
            mTelephonyManager = null;
            mPhoneStateListener = null;
        }
    }

    /**
     * After login the lesson is reloaded so purchase and membership state match the new account.
     * MobelBindingUtil may then ask for phone binding.
     */
    @Override
    public void onLoginSuccess(LoginEvent event) {
        super.onLoginSuccess(event);
        freshCourse(courseId, packageCourseId);
        MobelBindingUtil.showBuindDialog(event.getType(), getContext(), getContext(), getSource());
    }

    /**
     * Shows the end overlay with the default membership name. After 5000 ms it hides the overlay
     * and loads the next lesson, unless the activity is finishing by then.
     */
    private void showHelpVideoEndDialog() {
        helpVideoEndRelate.setVisibility(View.VISIBLE);
        helpVideoEndTv.setText(courseBean.getDefaultVipName());
        new Handler().postDelayed(() -> {
            if (!isFinishing()) {
                if (helpVideoEndRelate.getVisibility() == View.VISIBLE) {
                    helpVideoEndRelate.setVisibility(View.GONE);
                }
                if (courseListFragment != null) {
                    courseListFragment.freshData(miniBean.getNextId(), 0);
                }
                freshCourse(miniBean.getNextId(), packageCourseId);
            }
        }, 5000);
    }

    /**
     * Rating dialog, placed 80 dp below the top in portrait and centred in landscape. Each of its
     * buttons posts a short comment, sends analytics value 2 for "dislike" or 1 for "like", and
     * loads the next lesson.
     */
    private void showEvaluateDialog() {
        CousregDialog cousregDialog = new CousregDialog(getContext());
        cousregDialog.show();
        Window window = cousregDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            wlp.y = CommonUtil.dip2px(getContext(), 80);
            wlp.gravity = Gravity.TOP;
        } else {
            wlp.gravity = Gravity.CENTER;
        }
        window.setAttributes(wlp);
        cousregDialog.getDialog_couser_no().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cousregDialog.cancel();
                //不喜欢
                addDiscuss("不喜欢");
                courseSubMit("" + courseId, "course_cmt", "" + packageCourseId, "2");
                if (courseListFragment != null) {
                    courseListFragment.freshData(miniBean.getNextId(), 0);
                }
                freshCourse(miniBean.getNextId(), packageCourseId);
            }
        });
        cousregDialog.getDialog_couser_ok().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cousregDialog.cancel();
                addDiscuss("很赞哦");
                courseSubMit("" + courseId, "course_cmt", "" + packageCourseId, "1");
                if (courseListFragment != null) {
                    courseListFragment.freshData(miniBean.getNextId(), 0);
                }
                freshCourse(miniBean.getNextId(), packageCourseId);
            }
        });
        // Closes the dialog after five seconds and moves on. The isShowing check stops a second
        // move on when a button already cancelled the dialog.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing() && cousregDialog.isShowing()) {
                    cousregDialog.cancel();
                    if (courseListFragment != null) {
                        courseListFragment.freshData(miniBean.getNextId(), 0);
                    }
                    freshCourse(miniBean.getNextId(), packageCourseId);
                }
            }
        }, 5000);
    }

    /**
     * Pauses whatever is playing (the controller for course type 1, otherwise the video) and
     * offers two options: collect and leave, or leave. Touching outside does not close it.
     */
    private void showCourseQuiteDialog() {
        if (courseBean != null) {
            if (courseBean.getType() == 1) {
                if (control != null) {
                    control.pause();
                }
            } else {
                detailPlayer.getCurrentPlayer().onVideoPause();
            }
        }


        CousreMidwayDialog cousreMidwayDialog = new CousreMidwayDialog(getContext());
        cousreMidwayDialog.show();
        cousreMidwayDialog.setCanceledOnTouchOutside(false);
        cousreMidwayDialog.getDialog_couser_miday().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cousreMidwayDialog.cancel();
                courseSubMit("" + courseId, "course_shut", "" + packageCourseId, "1");
                // addCollect finishes the screen whether the request succeeds or fails.
                addCollect();
            }
        });

        cousreMidwayDialog.getDialog_couser_tiao().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cousreMidwayDialog.cancel();
                // Analytics value 2 marks "leave without collecting".
                courseSubMit("" + courseId, "course_shut", "" + packageCourseId, "2");
                finish();
            }
        });

    }

    /**
     * Click event on the course page carrying course id, package id and a comment code.
     */
    private void courseSubMit(String id, String element, String pkg_id, String comment) {

        BBAnalytics.submitEvent(this, AnalyticsEvent.builder().event("click").element(element).page("course")
                .addParameter("course_id", id).addParameter("pkgid", pkg_id)
                .addParameter("comment", comment).create());

    }

    /**
     * Note the argument order is element first, then event; callers pass for example
     * ("msg_sp_welfate_suc", "result").
     */
    private void courseSubMit(String element, String event) {
        BBAnalytics.submitEvent(this, AnalyticsEvent.builder().event(event).element(element).page("course")
                .create());

    }

    private void addCollect() {
        // Collect type 0 is sent. The screen finishes after the response, success or not.
        CourseDetailSubscribe.doCollectCourse(courseId, packageCourseId, 0, new OnSuccessAndFaultListener<DoCollectBean>() {
            @Override
            public void onSuccess(DoCollectBean bean) {
                IToast.show(getString(R.string.add_collect));
                finish();
            }

            @Override
            public void onFault(int code, String msg) {
                finish();
            }
        });

    }

    private void addDiscuss(String content) {
        // Posts a one-tap comment such as "like" or "dislike" for the lesson. The response is
        // ignored.
        HashMap<String, Object> map = new HashMap<>();
        map.put("content", content);
        map.put("id", courseId);
        map.put("course_package_id", packageCourseId);
        CourseDetailSubscribe.comment(map, new OnSuccessAndFaultListener<CommentBean>() {
            @Override
            public void onSuccess(CommentBean bean) {

            }

            @Override
            public void onFault(int code, String msg) {

            }
        });
    }

    //返回后mini player收事件显示
    @Override
    public void onBackPressed() {
        // Hands the current playback to the mini player and saves progress before deciding whether
        // to leave.
        showMiniAndSetData();
        savePlayProgress();
        // When the lesson is not collected, the quit dialog appears at most once a day. An empty
        // stored time, or one at least one day back, stores the current time and shows the dialog
        // instead of going back; the dialog's buttons then finish the screen.
        if (collect_id == 0) {

            if (TextUtils.isEmpty(SPManager.getCourseTime())) {
                SPManager.saveCourseTime(TimeUtils.stampToDate1(TimeUtils.getcurrenttimestamp()));
                showCourseQuiteDialog();
                ILog.d("coursetime11");
            } else {

                ILog.d("coursetime44" + SPManager.getCourseTime());
                long starttime = TimeUtils.dateToStamp1(SPManager.getCourseTime());
                long cuitime = TimeUtils.dateToStamp1(TimeUtils.currentDateTimeNormal1());
                // Days between the stored time and now; any value of 1 or more lets the dialog
                // show again.
                long datanum = TimeUtils.getBetweenNowDays(starttime, cuitime);

                ILog.d("coursetime22" + "daynum=" + datanum + "starttime=" + starttime + "cuitime=" + cuitime);
                if (datanum >= 1) {
                    SPManager.saveCourseTime(TimeUtils.stampToDate1(TimeUtils.getcurrenttimestamp()));
                    showCourseQuiteDialog();
                } else {
                    super.onBackPressed();
                }

            }

        } else {
            super.onBackPressed();
        }

    }

    /**
     * Shakes the share hint with CycleInterpolator(8) over 5000 ms, about 8 back-and-forth cycles,
     * and hides the container when the animation ends.
     */
    void showShareAnim() {
        rlCourseShowbg.setVisibility(View.VISIBLE);
        Animation mAnimation = AnimationUtils.loadAnimation(this, R.anim.text_shake);
        mAnimation.setInterpolator(new CycleInterpolator(8));
        mAnimation.setDuration(5000);

        mAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rlCourseShowbg.setVisibility(View.GONE);
            }
        });
        tvCourseText.startAnimation(mAnimation);
    }

    /**
     * Entry point for every lesson load, including retries and next-lesson moves. It stores the
     * new ids, marks isReFresh so audio restarts for the new lesson, and loads through
     * judgeIsDownload with the current mediaType.
     */
    public void freshCourse(int id, int packagId) {
        courseId = id;
        packageCourseId = packagId;
        isReFresh = true;
        judgeIsDownload(mediaType);

        if (courseRecmondFragment != null) {
            courseRecmondFragment.setDate(courseId, "course");
        }
    }


    void initWelfareData() {
        // Clears the old titles and hides the banner first, so a lesson without welfare items
        // shows none from the previous lesson.
        listWelfare.clear();
        tvCoureseWelfareBanner.setVisibility(View.INVISIBLE);
        CourseDetailSubscribe.coursewelfarelist(courseId, new OnSuccessAndFaultListener<CourseActivityListBean>() {
            @Override
            public void onSuccess(CourseActivityListBean result) {

                if (result.getData() != null && result.getData().getList() != null && result.getData().getList().size() > 0) {

                    // Titles keep the response order, so the clicked position indexes both
                    // listWelfare and the response list.
                    for (int i = 0; i < result.getData().getList().size(); i++) {
                        listWelfare.add(result.getData().getList().get(i).getTitle());
                    }

                    tvCoureseWelfareBanner.setDatas(listWelfare);
                    tvCoureseWelfareBanner.startViewAnimator();
                    tvCoureseWelfareBanner.setItemOnClickListener(new ITextBannerItemClickListener() {
                        @Override
                        public void onItemClick(String data, int position) {

                            BBAnalytics.submitEvent(CourseActivity.this, AnalyticsEvent
                                    .builder()
                                    .event("click")
                                    .element("course_wel")
                                    .addParameter("courseid", "" + courseId)
                                    .addParameter("pkgid", "" + packageCourseId)
                                    .addParameter("welid", "" + result.getData().getList().get(position).getId())
                                    .create());

                            // Opens the target described by the clicked item's type and param
                            // through the shared banner/poster handler.
                            Lazy.onBannerOrPosterClick(CourseActivity.this, result.getData().getList().get(position).getType(), result.getData().getList().get(position).getParam(), 0, getPage());
                        }

                    });
                    tvCoureseWelfareBanner.setVisibility(View.VISIBLE);
                } else {
                    tvCoureseWelfareBanner.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFault(int code, String msg) {
                ILog.w(msg + "", "coursewelfarelist");
                tvCoureseWelfareBanner.setVisibility(View.INVISIBLE);
                tvCoureseWelfareBanner.stopViewAnimator();

            }
        });

    }

    /**
     * After rotation, checks again whether the audio/video switch may show. In fullscreen it shows
     * the share icon and, for course type 1, the watermark again: nickname cut to 8 characters, a
     * newline, then the user id.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ILog.d(" onConfigurationChanged  " + newConfig.orientation);
        isShowChangeButton(courseBean);   //全屏时判断会否显示播放切换
        if (getGSYVideoPlayer().getCurrentPlayer().isIfCurrentIsFullscreen()) {

            getGSYVideoPlayer().getCurrentPlayer().ivShare.setVisibility(View.VISIBLE);
            if (courseBean.getCourseType() == 1) {  //显示水印
                getGSYVideoPlayer().showShuiyinRelate(TextSubUtils.subStr(SPManager.getUserInfo().getNickname(), 8) + "\n" + SPManager.getUserInfo().getUserId());
            }

        } else {
            getGSYVideoPlayer().getCurrentPlayer().ivShare.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The banner animator runs only while the screen is resumed and only when there are
        // titles, matching the stop in onPause.
        if (!listWelfare.isEmpty()) {
            tvCoureseWelfareBanner.startViewAnimator();
        }
        startTelephonyListener(getContext());

        // Fullscreen is kept immersive after returning by hiding the navigation keys and action
        // bar again.
        if (getGSYVideoPlayer().isIfCurrentIsFullscreen()) {
            CommonUtil.hideNavKey(this);
            CommonUtil.hideSupportActionBar(this, true, true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!listWelfare.isEmpty()) {
            tvCoureseWelfareBanner.stopViewAnimator();
        }
        stopTelephonyListener();
    }

    /**
     * Player options for the current lesson. currentPosition is read here, so its value when this
     * builder is applied decides the starting point; the URL comes from courseBean, which must
     * already be set.
     */
    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        return new GSYVideoOptionBuilder()
                .setThumbPlay(false)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setSeekOnStart(currentPosition)
                .setSeekRatio(1)
                .setSpeed(SPManager.getSpeed())
                .setNeedLockFull(true)
                .setCacheWithPlay(true)
                .setUrl(courseBean.getPlayUrl());
    }


    /**
     * Hides the player tip once media is ready and sends play analytics. An extra trial event is
     * sent when the lesson is not bought.
     */
    @Override
    public void onPrepared(String url, Object... objects) {
        ILog.d("CourseActivity, onPrepared()");
        super.onPrepared(url, objects);
        if (detailPlayer.getCurrentPlayer() != null) {
            detailPlayer.getCurrentPlayer().tvTip.setVisibility(View.GONE);
            if (courseBean != null) {
                UploadEventHelper.playVideo(courseId, courseId, courseBean.hasAuth(), courseBean.getTitle());
                if (courseBean.getHas_buy() == 0) {//▶未购买课程试听时触发
                    UmengHelper.event24(courseId);
                }
            }
        }
    }

    /**
     * Left empty; the end-of-lesson logic runs in onAutoComplete.
     */
    @Override
    public void onComplete(String url, Object... objects) {

    }

    /**
     * Lesson title, or an empty string before any detail is loaded.
     */
    public String getName() {
        if (courseBean != null) {
            return courseBean.getTitle();
        }
        return "";
    }

    /**
     * Used by getNextData. After the controller receives the mini bean, juedgeMedia runs again
     * with the detail's type, so that path decides the media twice.
     */
    protected void getMiniData(CourseDetailBean detailBean) {
        CourseDetailSubscribe.miniPlayer(courseId, packageCourseId, new OnSuccessAndFaultListener<MiniAudiosBean>() {
            @Override
            public void onSuccess(MiniAudiosBean bean) {
                ILog.d("audio_testMiniAudiosBean--" + new Gson().toJson(bean));
                miniBean = bean.getData();
                if (control != null) {
                    control.setMiniAudioBean(miniBean);
                    juedgeMedia(detailBean.getData(), detailBean.getData().getType());
                } else {
                    ILog.e("getMiniData(), control is null");
                }
            }

            @Override
            public void onFault(int code, String msg) {
                ILog.e("getMiniData onFault(), " + msg);
            }
        });
    }

    /**
     * Used by getNetData. It only refreshes miniBean and the controller's bean, without picking
     * media.
     */
    protected void getMiniData() {
        CourseDetailSubscribe.miniPlayer(courseId, packageCourseId, new OnSuccessAndFaultListener<MiniAudiosBean>() {
            @Override
            public void onSuccess(MiniAudiosBean bean) {
                miniBean = bean.getData();
                if (control != null) {
                    control.setMiniAudioBean(miniBean);
                } else {
                    ILog.e("getMiniData(), control is null");
                }
            }

            @Override
            public void onFault(int code, String msg) {
                ILog.e("getMiniData onFault(), " + msg);
            }
        });
    }


    /**
     * The audio controller reports the next lesson. Lesson id 0 is ignored; otherwise the list tab
     * jumps to the given period and the screen reloads with the new id but the same package.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void nextAudio(NextAudioEvent event) {
        ILog.d("audio_test 接收到下一节课的信息");
        if (event.getBean() != null) {
            MiniAudioBean bean = event.getBean();
            if (bean.getCourseId() != 0) {
                ILog.d(bean.toString());
                courseListFragment.freshData(bean.getCourseId(), bean.getPeriod());
                freshCourse(bean.getCourseId(), packageCourseId);
            }
        }
    }


    /**
     * Sent by launch before a new lesson screen opens. This one hands its playback to the mini
     * player and finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void finishCourseActivity(CloseCourseEvent event) {
        showMiniAndSetData();
        finish();
    }


    /**
     * The player's switch control asks to change between audio and video.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void nextAudio(CustomGSYVideoPlayer.ChangeMediaEvent event) {
        changeMediaType();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void ShareSuccessEvent(ShareSuccessEvent event) {
        // The transaction string is split on "_": part 0 is the share type ("1" is reported as
        // "pyq", anything else as "wx") and part 4 is the subtype, so it must have at least five
        // parts.
        String transaction = event.getBaseResp().transaction;

        // Nothing is reported for guests.
        if (!SPManager.isLogin()) {
            return;
        }

        BBAnalytics.submitEvent(CourseActivity.this, AnalyticsEvent.builder()
                .element("course_share_suc").event("click").addParameter("courseid", "" + courseId).addParameter("pkgid", "" + packageCourseId).create());

        BBAnalytics.submitEvent(this, AnalyticsEvent
                .builder()
                .event("result")
                .page("share_dtl")
                .source(getPage())
                .element("share_dtl_suc")
                .addParameter("type", transaction.split("_")[0].equals("1") ? "pyq" : "wx")
                .create());

        HashMap<String, Object> map = new HashMap<>();
        map.put("course_id", courseId);
        map.put("subtype", transaction.split("_")[4]);
        map.put("type", transaction.split("_")[0]);
        CommonSubscribe.sharereport(map, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {

            }

            @Override
            public void onFault(int code, String msg) {

            }
        });

        // Only a share started by DoNewShare leads to the follow-up unlock dialog.
        if (isnewshare) {
            showShareDialog();
        }

    }

    //无网络时优先使用已下载的课程信息
    private void judgeIsDownload(int type) {
        // Offline and logged in: uses the CourseBean stored in the download's extra1, trying the
        // video tag (type 2) first and then audio (type 1). It builds the screen without a
        // request. In every other case it goes to getNetData.
        if (!MobleInfo.isNetworkConnected() && SPManager.isLogin()) {
            String videoTag = OkDownloadUtils.generateDownloadTag(SPManager.getUid(), courseId, 2);
            DownloadTask videoDownTask = OkDownload.getInstance().getTask(videoTag);
            // The assignment inside the condition sets courseBean only when the task carries one,
            // so a task without it falls through to the next check.
            if (videoDownTask != null && (courseBean = (CourseBean) videoDownTask.progress.extra1) != null) {
                ILog.d("下载了视频");
                initFragments();
                juedgeMedia(courseBean, type);
                judgeSellType(courseBean);
                return;
            }
            String audioTag = OkDownloadUtils.generateDownloadTag(SPManager.getUid(), courseId, 1);
            DownloadTask audioDownTask = OkDownload.getInstance().getTask(audioTag);
            if (audioDownTask != null && (courseBean = (CourseBean) audioDownTask.progress.extra1) != null) {
                ILog.d("下载了音频");
                initFragments();
                juedgeMedia(courseBean, type);
                judgeSellType(courseBean);
                return;
            }
        }
        ILog.d("getNetData " + courseId);
        ILog.d("CourseActivity444");
        getNetData(courseId, packageCourseId);
    }

    /**
     * True only when there is no network and the user is logged in, the same test judgeIsDownload
     * uses.
     */
    private boolean judgeCanPlayDownVideo() {
        return !MobleInfo.isNetworkConnected() && SPManager.isLogin();
    }

    //试看结束时暂停并提示
    private void setNotBuyProgressListen(CourseBean bean) {
        // Applies to lessons that are not bought, have no package, or belong to package 198, with
        // sell type 1, 8 or 6 and a positive free length. getNetData calls this after juedgeMedia,
        // so it is installed after any listener set along that path.
        if ((bean.getHas_buy() == 0 || bean.getCourse_package_id() == 0 || bean.getCourse_package_id() == 198)
                && (bean.getSell_type() == 1 || bean.getSell_type() == 8 || bean.getSell_type() == 6)
                && bean.getFree_video_length() > 0) {
            getGSYVideoPlayer().setGSYVideoProgressListener(new GSYVideoProgressListener() {
                @Override
                public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                    ILog.d("大咖课、专题课试看进度" + currentPosition);
                    // Members watching sell type 6 are never stopped. Otherwise, with a free
                    // length of 180 and a position of 181500 ms, 181 > 180 pauses playback.
                    // Package 198 then only shows a toast; others open the permission dialog.
                    if ((bean.getSell_type() != 6 || !SPManager.isMember()) && currentPosition / 1000 > bean.getFree_video_length()) {
                        getGSYVideoPlayer().onVideoPause();
                        if (bean.getCourse_package_id() != 198) {
                            vipPermisionDialog(bean.getSell_type());
                        } else {
                            IToast.show("试看已结束了哦");
                        }
                    }
                }
            });
        }
    }

    /**
     * Formats seconds as mm:ss with zero padding. For example 125 gives "02:05" and 600 gives
     * "10:00"; 6000 seconds gives "100:00".
     */
    private String formantTime(int second) {
        int minute = second / 60;
        int sec = second - minute * 60;
        return (minute > 9 ? "" + minute : "0" + minute) + ":" + (sec > 9 ? "" + sec : "0" + sec);
    }

    /**
     * Trial-over dialog, worded per sell type. Type 1 offers leaving or buying the course, type 6
     * leaving or membership on the main screen, type 8 buying the course, membership, or closing.
     * Other values show the dialog without any texts or listeners set here. Touching outside does
     * not close it.
     */
    public void vipPermisionDialog(int sellType) {
        LivePermissionDialog permissionDialog = new LivePermissionDialog(getContext());
        permissionDialog.show();
        permissionDialog.setCanceledOnTouchOutside(false);
        switch (sellType) {
            case 1:
                permissionDialog.getTextContent().setText("亲爱的，试看已结束，购买课程后可观看完整课程哦~");
                permissionDialog.getKnowTv().setText("知道了");
                permissionDialog.getGetTv().setText("购买课程");
                permissionDialog.getKnowTv().setOnClickListener(v -> {
                    permissionDialog.cancel();
                    finish();
                });
                permissionDialog.getGetTv().setOnClickListener(v -> {
                    permissionDialog.cancel();
                    buyCourse();
                });
                break;
            case 6:
                permissionDialog.getTextContent().setText("亲爱的，试看已结束，购买会员后可观看完整视频哦～");
                permissionDialog.getKnowTv().setText("知道了");
                permissionDialog.getGetTv().setText("获取权限");
                permissionDialog.getKnowTv().setOnClickListener(v -> {
                    permissionDialog.cancel();
                    finish();
                });
                permissionDialog.getGetTv().setOnClickListener(v -> {
                    permissionDialog.cancel();
                    // Opens the main screen and asks it, through GoMainEvent type 6, to show
                    // membership for this lesson, then closes this screen.
                    MainActivity.launch("", getContext(), getSource());
                    EventBus.getDefault().post(new GoMainEvent(6, courseId, 0));
                    finish();
                });
                break;
            case 8:
                permissionDialog.getTextContent().setText("亲爱的，试看已结束，购买会员或课程后可观看完整视频哦~");
                permissionDialog.getKnowTv().setText("购买课程");
                permissionDialog.getGetTv().setText("获取权限");
                permissionDialog.getCloseImg().setVisibility(View.VISIBLE);
                permissionDialog.getKnowTv().setOnClickListener(v -> {
                    permissionDialog.cancel();
                    buyCourse();
                });
                permissionDialog.getGetTv().setOnClickListener(v -> {
                    permissionDialog.cancel();
                    MainActivity.launch("", getContext(), getSource());
                    EventBus.getDefault().post(new GoMainEvent(6, courseId, 0));
                    finish();
                });
                permissionDialog.getCloseImg().setOnClickListener(v -> {
                    permissionDialog.cancel();
                    finish();
                });
                break;
        }
    }

    private void getNextData(int id, int packageCourseId) {
        // Resets mediaType to 0, so the new lesson's media comes from its own type.
        mediaType = 0;
        // Loads a lesson like getNetData but without course-change tracking, the no-network view,
        // the watermark or capture watching. getMiniData(bean) later runs juedgeMedia a second
        // time.
        CourseDetailSubscribe.getCourseDetail(id, packageCourseId, new OnSuccessAndFaultListener<CourseDetailBean>() {
            @Override
            public void onSuccess(CourseDetailBean bean) {
                courseBean = bean.getData();
                courseBean.setPackageId(packageCourseId);
                joinWechat = bean.getData().getJoin_wechat();
                getMiniData(bean);
                setDownloadListener();
                initCollect();
                judgeSellType(bean.getData());
                getGSYVideoPlayer().rlShowButton.setVisibility(View.GONE);
                ILog.d("getNextData111");
                if (introFragment != null) {
                    introFragment.freshData(courseBean, courseId, packageCourseId);
                }
                if (commentFragment != null) {
                    commentFragment.freshData(courseId);
                }
                if (courseRecmondFragment != null) {
                    courseRecmondFragment.setDate(courseId, "course");
                }
                initWelfareData();
                if (bean.getData().getShare_tip_status() == 1) {
                    showShareAnim();
                }
                juideShareState(bean);
                if (courseBean.getType() == 1) {
                    getGSYVideoPlayer().showAudioType();
                } else {
                    getGSYVideoPlayer().showVideoType();
                }
                juedgeMedia(courseBean, courseBean.getType());
                setNotBuyProgressListen(courseBean);
            }

            @Override
            public void onFault(int code, String msg) {

            }
        }, getContext());
    }

    private void getNetData(int id, int packageCourseId) {
        // Main detail load. On success it refreshes all state for the lesson; on failure it shows
        // the no-network view only when nothing was loaded before.
        CourseDetailSubscribe.getCourseDetail(id, packageCourseId, new OnSuccessAndFaultListener<CourseDetailBean>() {
            @Override
            public void onSuccess(CourseDetailBean bean) {
                if (bean.isSuccess()) {
                    showNoNet(false, null);
                    //是否切课程
                    if (courseBean != null) {
                        if (id != courseBean.getCourseId()) {
                            currentPosition = 0;
                            mIsCourseChanged = true;
                        } else {
                            mIsCourseChanged = false;
                        }
                    } else {
                        mIsCourseChanged = true;
                    }
                    // courseBean is replaced only after the comparison above, which needs the
                    // previous lesson's id.
                    courseBean = bean.getData();
                    courseBean.setPackageId(packageCourseId);
                    joinWechat = bean.getData().getJoin_wechat();
                    getMiniData();
                    ILog.d("CourseActivity555");
                    setDownloadListener();
                    ILog.d("CourseActivity666");
                    // Fragments are built on the first load; later loads reuse them when the
                    // page count still fits (initFragments refreshes existing ones).
                    initFragments();
                    if (courseRecmondFragment != null) {
                        courseRecmondFragment.setDate(courseBean.getCourseId(), "course");
                    }
                    ILog.d("CourseActivity777");
                    ILog.d("CourseActivity888");
                    initCollect();
                    ILog.d("CourseActivity999");
                    ILog.d("CourseActivity000");
                    judgeSellType(bean.getData());
                    getGSYVideoPlayer().rlShowButton.setVisibility(View.GONE);
                    initWelfareData();
                    if (bean.getData().getShare_tip_status() == 1) {
                        showShareAnim();
                    }
                    // Consultation lessons, opened with a qrcode, skip the share-unlock check.
                    if (TextUtils.isEmpty(qrcode)) {
                        juideShareState(bean);
                    }
                    // Course type 1 shows the watermark and starts screenshot and recording
                    // watching. Other types remove the watermark and stop watching, so switching
                    // lessons updates both.
                    if (bean.getData().getCourseType() == 1) {
                        //显示水印并监听截屏、录屏
                        getGSYVideoPlayer().showShuiyinRelate(TextSubUtils.subStr(SPManager.getUserInfo().getNickname(), 8) + "\n" + SPManager.getUserInfo().getUserId());
                        initScreenShot();
                        initScreenRecord();
                    } else {
                        getGSYVideoPlayer().hideShuiyinRelate();
                        releaseScreenCapture();
                    }
                    // Sets the player's look from the lesson type before juedgeMedia picks the
                    // actual mode, which may fall back to the other media.
                    if (courseBean.getType() == 1) {
                        getGSYVideoPlayer().showAudioType();
                    } else {
                        getGSYVideoPlayer().showVideoType();
                    }
                    // Runs before setNotBuyProgressListen, so for trial lessons the trial listener
                    // is installed after anything juedgeMedia set up.
                    juedgeMedia(courseBean, courseBean.getType());
                    setNotBuyProgressListen(courseBean);
                }
            }

            @Override
            public void onFault(int code, String msg) {
                IToast.show(msg);
                // With an earlier lesson on screen, a failed reload only shows a toast. Retrying
                // from the no-network view goes through freshCourse.
                if (courseBean == null) {
                    showNoNet(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            freshCourse(courseId, packageCourseId);
                        }
                    });
                }
            }
        }, this);
    }

    //分享解锁状态
    private void juideShareState(CourseDetailBean bean) {
        // Only for unbought lessons that allow share unlocking and have a next lesson, as
        // DoNewShare needs: the state asked for belongs to the next lesson.
        if (bean.getData().getHas_buy() == 0 && bean.getData().getShare_status() == 1 && courseBean.getNext_course() != null) {
            // Set for lessons inside a package; the same package test also picks the prompt
            // wording below.
            if (bean.getData().getCourse_package_id() > 0) {
                iszhuantike = true;
            }
            // The invite status asked for belongs to the next lesson, the one a successful invite
            // would unlock.
            CourseDetailSubscribe.getCourseDetailShareState(courseBean.getNext_course().getNext_course_id(), getContext(), new OnSuccessAndFaultListener<CourseStateBean>() {
                @Override
                public void onSuccess(CourseStateBean result) {
                    int inviteStatus = result.getData().getInviteStatus();
                    switch (inviteStatus) {
                        case 0:
                            shareLine.setVisibility(View.VISIBLE);
                            sharetype = 1;
                            if (courseBean.getCourse_package_id() > 0) {
                                freeTimeTv.setText("观看中,成功邀请一位好友解锁下一节课程");
                            } else {
                                // The free length is whole seconds divided by 60, so 150 seconds
                                // shows as 2 minutes.
                                freeTimeTv.setText("免费试看" + courseBean.getFree_video_length() / 60 + "分钟,成功邀请1位好友解锁完整视频");
                            }
                            newShareTv.setText("立即分享");
                            // Installs the trial pause that ends in the share-free screen (see
                            // ProgressListen).
                            ProgressListen(courseBean);
                            break;
                        case 1:
                            shareLine.setVisibility(View.VISIBLE);
                            sharetype = 2;
                            freeTimeTv.setText("亲爱的,好友还未激活,马上去通知TA吧");
                            newShareTv.setText("通知好友");
                            break;
                        case 2:
                            shareLine.setVisibility(View.GONE);
                            break;
                    }
                }

                @Override
                public void onFault(int code, String msg) {

                }
            });
        } else {
            shareLine.setVisibility(View.GONE);
        }
    }

    public void showAudio() {
        ILog.d("audio_test" + "音频课程");
        // When the controller marks the lesson as played to the end, it shows either the centre
        // button (help-free state 1) or the share-free end screen, then clears the flag so it
        // appears once.
        if (control != null && control.getMiniAudioBean() != null && control.getMiniAudioBean().isPlayComplete()) {
            ILog.d("audio_test111111");
            if (courseBean.getHelp_free_state() == 1) {
                getGSYVideoPlayer().showCenterButton();
            } else {
                // True when the lesson is inside a package, so the end screen can word the package
                // case.
                boolean position_free = courseBean.getCourse_package_id() > 0 ? true : false;
                getGSYVideoPlayer().shareFreeEnd(position_free);
            }
            control.getMiniAudioBean().setPlayComplete(false);
            ILog.d("audio_test555");
        }
        // Switches to audio mode and pauses the video first, so the two never play together.
        mediaType = 1;
        detailPlayer.getCurrentPlayer().onVideoPause();
        // The controller may be missing here; it is fetched again and the method stops if it is
        // still null.
        if (control == null) {
            control = ((BBBApplication) getApplicationContext()).getMiniAudioControl();
            if (control == null) {
                ILog.e("showAudio(), control is null");
                return;
            }
        }
        // isToPlay is false for unauthorised lessons (set in juedgeMedia), so they only get the
        // audio look without starting playback.
        if (isToPlay) {
            ILog.d("audio_test" + (control.getMiniAudioBean() == null ? "" : control.getMiniAudioBean().getCourseId()) + "-----" + courseId);
            //当前播放音频非本节课音频
            if (isReFresh || (control.getMiniAudioBean() != null && control.getMiniAudioBean().getCourseId() != courseId)) {
                isReFresh = false;
                control.setInitPosition((int) currentPosition);
                control.playWithId(courseId, packageCourseId, 0);
                ILog.d("audio_test666");
            } else {
                // Controller status 5 or 2 is resumed instead of restarted. If the video was
                // playing, audio jumps to the video's position, giving whole seconds from
                // currentPosition in ms.
                if (control.getStatus() == 5 || control.getStatus() == 2) {
                    control.resume();
                    ILog.d("audio_test777777777777777");
                    if (detailPlayer.getCurrentPlayer().isInPlayingState()) {//跟视屏播放同步
                        control.seekTo((int) currentPosition / 1000);
                    }
                } else {
                    ILog.d("audio_test777");
                    control.setInitPosition((int) currentPosition);
                    control.playWithId(courseId, packageCourseId, 0);
                    ILog.d("audio_test101010");
                }

            }
        }
        ILog.d("audio_test888");
        control.setSpeed(SPManager.getSpeed());
        getGSYVideoPlayer().showAudioType();
        ILog.d("audio_test999");
    }


    public void showVideo() {
        // Switches to video mode and pauses the controller when it has a lesson loaded.
        mediaType = 2;
        if (control != null && control.getStatus() != 0 && control.getMiniAudioBean() != null) {
            control.pause();
        }

        if (isToPlay) {
            // Player state 5 keeps the player and sets a resume seek to currentPosition; any other
            // state restarts playback.
            if (detailPlayer.getCurrentPlayer().getCurrentState() == 5) {//暂停状态恢复播放
                detailPlayer.getCurrentPlayer().setResumeSeek(currentPosition);
            } else {
                ILog.d("showVideo33");
                detailPlayer.getCurrentPlayer().startPlayLogic();
                // The start-play event is sent once per screen and again after getNetData detects
                // a different lesson. start_time is the seek-on-start value in seconds.
                if (!mIsSubmitStartPlayVideo || mIsCourseChanged) {
                    BBAnalytics.submitEvent(this, AnalyticsEvent.builder().event("play").element("play")
                            .addParameter("courseid", "" + getCourseId())
                            .addParameter("pkgid", "" + getPackageCourseId())
                            .addParameter("type", "video")
                            .addParameter("start_time", "" + detailPlayer.getCurrentPlayer().getSeekOnStart() / 1000)
                            .create());
                    mIsSubmitStartPlayVideo = true;
                }
            }
        }
        getGSYVideoPlayer().showVideoType();

    }

    /**
     * The offscreen limit equals the page count so no tab fragment is destroyed when swiping.
     */
    private void setViewPagerAdapter(ArrayList<Fragment> list) {
        pagerAdapter = new CourseViewPagerAdapter(getSupportFragmentManager(), list);
        vpMessage.setAdapter(pagerAdapter);
        vpMessage.setOffscreenPageLimit(list.size());
        vpMessage.setCurrentItem(0);
    }

    /**
     * Builds the tab pages and titles for the lesson. Package type 10 always gets intro and
     * homework. Other types reuse existing pages when their count still fits; otherwise they
     * rebuild four pages (intro, list, recommend, comment) or three without intro.
     */
    private void initFragments() {
        List<String> titles = new ArrayList<>();

        if (courseBean.getCourse_package_type() == 10) {
            ArrayList<Fragment> list = new ArrayList<>();
            introFragment = CourseInfoFragment.newInstance(courseId, packageCourseId, courseBean);
            list.add(introFragment);
            courseWorkFragment = new CourseWorkFragment(packageCourseId, courseId, courseBean.getIs_camp_work());
            list.add(courseWorkFragment);
            setViewPagerAdapter(list);

            titles.add("内容介绍");
            titles.add("作业");
        } else {
            int tagnum = getTagNum();
            // Reusing pages refreshes only fragments already added. The early return also skips
            // the indicator set-up, so the existing tab titles stay.
            if (fragments != null && fragments.size() == tagnum) {
                if (introFragment != null && introFragment.isAdded()) {
                    introFragment.freshData(courseBean, courseId, packageCourseId);
                }
                if (commentFragment != null && commentFragment.isAdded()) {
                    commentFragment.freshData(courseId);
                }
                if (courseRecmondFragment != null && courseRecmondFragment.isAdded()) {
                    courseRecmondFragment.setDate(courseId, "course");
                }
                return;
            } else {
                fragments = new ArrayList<>();
                // Package types 8, 9 and 10 give tagnum 3. A type 8 lesson gets the list,
                // recommend and comment tabs only.
                if (tagnum == 4) {
                    introFragment = CourseInfoFragment.newInstance(courseId, packageCourseId, courseBean);
                    fragments.add(introFragment);
                    titles.add("内容介绍");
                }

                commentFragment = CourseCommentFragment.newInstance(courseId, packageCourseId);
                courseListFragment = CourseListFragment.newInstance(courseId, packageCourseId, courseBean.getPeriod(), courseBean.getCourse_package_type());
                courseRecmondFragment = CourseRecmondFragment.newInstance(courseId, "course");
                fragments.add(courseListFragment);
                fragments.add(courseRecmondFragment);
                fragments.add(commentFragment);
                titles.add("目录");
                titles.add("相关推荐");
                titles.add("用户评价");
                setViewPagerAdapter(fragments);
            }
        }
        // Connects the title strip to the pager with the new titles; it runs only when pages were
        // rebuilt.
        MagicIndicatorUtils.setMagicIndicator(getContext(), titles, courseDetailMagcin, vpMessage, 17, 14, getPage());
    }


    //显示购买按钮
    public void judgeSellType(CourseBean bean) {

        // Authorised lessons and package 198 hide every buy control and return before pay_type or
        // any price is set.
        if (bean.hasAuth() || bean.getCourse_package_id() == 198) {
            tvVideoBuyvip.setVisibility(View.GONE);
            tvVideoBuyOne.setVisibility(View.GONE);
            priceRelate.setVisibility(View.GONE);
            buyCourseRelate.setVisibility(View.GONE);


            if (SPManager.isLogin() && bean.getCourse_package_title().equals("每日帮一帮") && SPManager.getUserInfo().getIsMember() == 0) {
                noVipTobuy.setVisibility(View.VISIBLE);
                noVipTobuy.setText(bean.getDefault_member_name());
                noVipTobuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MainActivity.launch("", getContext(), getSource());
                        EventBus.getDefault().post(new GoMainEvent(6, bean.getCourseId(), 0));
                        ILog.d("CourseActivity----courseId" + bean.getCourseId());
                    }
                });
            } else {
                noVipTobuy.setVisibility(View.GONE);
            }
            return;
        }

        // Starts from everything hidden, so only the controls of the current sell type appear and
        // nothing is left from the previous lesson.
        priceRelate.setVisibility(View.GONE);
        tvVideoBuyOne.setVisibility(View.GONE);
        tvVideoBuyvip.setVisibility(View.GONE);
        buyCourseRelate.setVisibility(View.GONE);

        if (bean.getCourse_package_id() == 0) {
            pay_type = 4;
        } else {
            if (bean.getCourse_package_type() == 6) {
                pay_type = 1;
            } else if (bean.getCourse_package_type() == 10) {
                pay_type = 2;
            }
        }

        switch (bean.getSell_type()) {
            case 1://单品

                ILog.d("CourseActivity111");

                if (bean.getCourse_package_id() == 0) {
                    priceRelate.setVisibility(View.GONE);
                } else {
                    priceRelate.setVisibility(View.VISIBLE);
                    tvVideoBuyOne.setVisibility(View.VISIBLE);
                    // Prefers the member price, then the promotion price, each with the original
                    // price struck through, and falls back to the normal price.
                    if (bean.getCourse_package_price().getVip_price() > 0 || bean.getCourse_package_price().getPromotion_price() > 0) {
                        if (bean.getCourse_package_price().getVip_price() > 0) {
                            tvVideoBuyOne.setText("￥:" + Lazy.getStringPrice(bean.getCourse_package_price().getVip_price()));
                        } else {
                            tvVideoBuyOne.setText("￥:" + Lazy.getStringPrice(bean.getCourse_package_price().getPromotion_price()));
                        }
                        priceYuanjia.setVisibility(View.VISIBLE);
                        priceYuanjia.setText("原价:" + bean.getCourse_package_price().getOrigin_price() + "元");
                        priceYuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        tvVideoBuyOne.setText("￥" + Lazy.getStringPrice(bean.getCourse_package_price().getPrice()));
                    }

                    CommonSubscribe.couponBuy(getContext(), 2, packageCourseId, new OnSuccessAndFaultListener<MaxCouponBean>() {
                        @Override
                        public void onSuccess(MaxCouponBean mbean) {
                            pkgCoupon = mbean.getData();
                            if (pkgCoupon.getList() != null) {
                                if (pkgCoupon.getList().size() > 0) {
                                    // The coupon result replaces the shown price with the package
                                    // price minus the first coupon amount, cut to an int: 99.9
                                    // minus 20 gives 79.9, shown as 79.
                                    int youhuiPrice = (int) (bean.getCourse_package_price().getPrice() - pkgCoupon.getList().get(0).getAmount());
                                    tvVideoBuyOne.setText("￥:" + youhuiPrice);
                                    priceYuanjia.setVisibility(View.VISIBLE);
                                    priceYuanjia.setText("原价" + bean.getCourse_package_price().getOrigin_price() + "元");
                                    priceYuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                }
                            }
                        }

                        @Override
                        public void onFault(int code, String msg) {

                        }
                    });
                }

                priceRelate.setOnClickListener(v -> {
                    // Package type 2, or a user with a bound phone, goes straight to payment.
                    // Anyone else must first pass the bind-phone dialog, with paytype 1 resuming
                    // buyCourse afterwards.
                    if (bean.getCourse_package_type() == 2 || SPManager.isMobileBinding()) {
                        buyCourse();
                    } else {
                        showBindPhoneDialog(1);
                    }
                });

                //单独购买本节课程
                if (bean.getCoursePrice() != null && bean.getCoursePrice().getPrice() > 0) {
                    buyCourseRelate.setVisibility(View.VISIBLE);
                    buyCourseTv.setText("￥" + Lazy.getStringPrice(bean.getCoursePrice().getPrice()));
                    buyCourseRelate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onlyBuyCourse();
                        }
                    });
                }

                break;
            case 2://免费
                tvVideoBuyvip.setVisibility(View.GONE);
                break;
            case 6://会员
                tvVideoBuyvip.setVisibility(View.VISIBLE);
                tvVideoBuyvip.setText("开通会员");
                tvVideoBuyvip.setOnClickListener(v -> {
                    if (bean.getCourse_package_type() == 2 || SPManager.isMobileBinding()) {
                        buyVip();
                    } else {
                        showBindPhoneDialog(2);
                    }
                });
                // Membership options and coupon are reloaded so buyVip uses current data.
                getVipInfo();
                getVipCoupon(getContext());
                break;
            case 8://会员或单品
                getVipInfo();
                getVipCoupon(getContext());

                if (bean.getCourse_package_id() == 0) {
                    priceRelate.setVisibility(View.GONE);
                } else {
                    priceRelate.setVisibility(View.VISIBLE);
                    tvVideoBuyOne.setVisibility(View.VISIBLE);
                    if (bean.getCourse_package_price().getVip_price() > 0 || bean.getCourse_package_price().getPromotion_price() > 0) {
                        if (bean.getCourse_package_price().getVip_price() > 0) {
                            tvVideoBuyOne.setText("￥:" + Lazy.getStringPrice(bean.getCourse_package_price().getVip_price()));
                        } else {
                            tvVideoBuyOne.setText("￥:" + Lazy.getStringPrice(bean.getCourse_package_price().getPromotion_price()));
                        }
                        priceYuanjia.setVisibility(View.VISIBLE);
                        // Unlike sell type 1, the original price here uses the "￥:" format; a
                        // coupon response still replaces it with the "原价…元" form.
                        priceYuanjia.setText("￥:" + Lazy.getStringPrice(bean.getCourse_package_price().getOrigin_price()));
                        priceYuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        tvVideoBuyOne.setText("￥" + Lazy.getStringPrice(bean.getCourse_package_price().getPrice()));
                    }

                    CommonSubscribe.couponBuy(getContext(), 2, packageCourseId, new OnSuccessAndFaultListener<MaxCouponBean>() {
                        @Override
                        public void onSuccess(MaxCouponBean mbean) {
                            pkgCoupon = mbean.getData();
                            if (pkgCoupon.getList() != null) {
                                if (pkgCoupon.getList().size() > 0) {
                                    int youhuiPrice = (int) (bean.getCourse_package_price().getPrice() - pkgCoupon.getList().get(0).getAmount());
                                    tvVideoBuyOne.setText("￥:" + youhuiPrice);
                                    priceYuanjia.setVisibility(View.VISIBLE);
                                    priceYuanjia.setText("原价" + bean.getCourse_package_price().getOrigin_price() + "元");
                                    priceYuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                }
                            }
                        }

                        @Override
                        public void onFault(int code, String msg) {

                        }
                    });
                }

                tvVideoBuyvip.setVisibility(View.VISIBLE);
                tvVideoBuyvip.setText("开通会员");
                tvVideoBuyvip.setOnClickListener(v -> {
                    ILog.d("bugvip1111");
                    if (bean.getCourse_package_type() == 2 || SPManager.isMobileBinding()) {
                        buyVip();
                    } else {
                        showBindPhoneDialog(2);
                    }
                });
                priceRelate.setOnClickListener(v -> {
                    if (bean.getCourse_package_type() == 2 || SPManager.isMobileBinding()) {
                        buyCourse();
                    } else {
                        showBindPhoneDialog(1);
                    }
                });

                //单独购买本节课程
                if (bean.getCoursePrice() != null && bean.getCoursePrice().getPrice() > 0) {
                    buyCourseRelate.setVisibility(View.VISIBLE);
                    buyCourseTv.setText("￥" + Lazy.getStringPrice(bean.getCoursePrice().getPrice()));
                    buyCourseRelate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onlyBuyCourse();
                        }
                    });
                }
                break;
        }
    }


    /**
     * Blocks the resend button and counts down BC.VCODE_TIME seconds in one-second steps, showing
     * the remaining seconds, then restores the label and makes the button clickable again.
     */
    public void startCount(TextView mSendCode) {

        mSendCode.setClickable(false);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        countDownTimer = new CountDownTimer(BC.VCODE_TIME * 1000, 1000) {
            @Override
            public void onTick(long l) {
                mSendCode.setText((l / 1000) + "s后重发");
            }

            @Override
            public void onFinish() {
                mSendCode.setText("获取验证码");
                mSendCode.setClickable(true);
            }
        }.start();
    }

    /**
     * Tells the user the number belongs to another account and offers to merge. Confirming opens
     * the merge explanation for the same paytype.
     */
    public void showNotice(int paytype) {
        CommonPopupWindow popupWindow = new CommonPopupWindow(getContext());
        popupWindow.tvLeft.setText("取消");
        popupWindow.tvRight.setText("账号合并");
        popupWindow.tvTitle.setText("识别到您尾号 " + tempMobile.substring(7) + " 的手机号已申请另一个乐学堂账号，暂无法绑定");
        popupWindow.tvSubTitle.setVisibility(View.GONE);

        popupWindow.tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

            }
        });
        popupWindow.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                showMerge(paytype);

            }
        });
        popupWindow.showAtLocation(tvVideoBuyOne, Gravity.CENTER, 0, 0);

    }

    public void showMerge(int paytype) {
        CommonPopupWindow popupWindow = new CommonPopupWindow(getContext());
        popupWindow.tvLeft.setText("取消");
        popupWindow.tvRight.setText("确认合并");
        popupWindow.tvTitle.setText("① 合并后，我们会将两个账号的会员有效期累加\n② 账号信息（头像、昵称等），以微信注册的行号为主");
        popupWindow.tvSubTitle.setVisibility(View.GONE);

        popupWindow.tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

            }
        });
        popupWindow.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Merges first, then closes the popup. The payment continues from merge's success
                // callback.
                merge(paytype);
                popupWindow.dismiss();

            }
        });
        popupWindow.showAtLocation(tvVideoBuyOne, Gravity.CENTER, 0, 0);

    }

    public void merge(int paytype) {
        // On success the bound number is saved into the local user info before the payment
        // continues, so later SPManager.isMobileBinding checks can see it.
        UserInfoSubscribe.mergeMobile(tempMobile, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                IToast.show("绑定成功");
                BBUserInfoBean userinfobean = SPManager.getUserInfo();
                userinfobean.setMobile(tempMobile);
                SPManager.saveUserInfo(userinfobean);
                JPushUtil.reportPoi();
                doPay(paytype);
            }

            @Override
            public void onFault(int code, String msg) {
                IToast.show(msg);
            }
        });

    }

    /**
     * paytype 1 continues with the course purchase and 2 with membership; other values do nothing.
     */
    private void doPay(int paytype) {
        switch (paytype) {
            case 1:
                buyCourse();
                break;
            case 2:
                buyVip();
                break;
        }
    }

    /**
     * Phone binding required before paying. Analytics report pay_type for course purchases and "3"
     * for membership; the id is the lesson id without a package, the package id with one, and
     * empty for membership.
     */
    private void showBindPhoneDialog(int paytype) {
        if (bingPhoneDialog == null) {
            bingPhoneDialog = new BingPhoneDialog(getContext());
        }

        bingPhoneDialog.show();

        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                .event("show")
                .element("pay_bangphone_view")
                .addParameter("pay_type", paytype == 1 ? ("" + pay_type) : ("3"))
                .addParameter("position", "1")
                .addParameter("id",
                        paytype == 1 ? (courseBean.getCourse_package_id() == 0 ? "" + courseId + "" : "" + packageCourseId + "") : "")
                .page("global")
                .create());

        bingPhoneDialog.getClosedialog().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bingPhoneDialog.cancel();
                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                        .event("click")
                        .element("pay_bingphone_cancel")
                        .addParameter("pay_type", paytype == 1 ? ("" + pay_type) : ("3"))
                        .addParameter("position", "1")
                        .addParameter("id",
                                paytype == 1 ? (courseBean.getCourse_package_id() == 0 ? "" + courseId + "" : "" + packageCourseId + "") : "")
                        .page("global")
                        .create());
            }
        });
        bingPhoneDialog.getGetcode().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is checked only for emptiness before the SMS request. The countdown
                // starts only after the server accepts it.
                if (TextUtils.isEmpty(bingPhoneDialog.getPhoneedit().getText().toString().trim())) {
                    IToast.show("请输入手机号");
                    return;
                }
                LoginSubscribe.getSms(LoginSubscribe.SMS_TYPE_BINDING, bingPhoneDialog.getPhoneedit().getText().toString().trim(), new OnSuccessAndFaultListener<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        startCount(bingPhoneDialog.getGetcode());
                    }

                    @Override
                    public void onFault(int code, String msg) {
                        IToast.show(msg);
                    }
                }, getContext());
            }
        });

        bingPhoneDialog.getDialogok().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(bingPhoneDialog.getPhoneedit().getText().toString().trim())) {
                    IToast.show("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(bingPhoneDialog.getCodeedit().getText().toString().trim())) {
                    IToast.show("请输入验证码");
                    return;
                }
                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                        .event("click")
                        .element("pay_bingphone_ok")
                        .addParameter("pay_type", paytype == 1 ? ("" + pay_type) : ("3"))
                        .addParameter("position", "1")
                        .addParameter("id",
                                paytype == 1 ? (courseBean.getCourse_package_id() == 0 ? "" + courseId + "" : "" + packageCourseId + "") : "")
                        .page("global")
                        .create());

                LoginSubscribe.mobileBinding(bingPhoneDialog.getPhoneedit().getText().toString().trim(), bingPhoneDialog.getCodeedit().getText().toString().trim(), new OnSuccessAndFaultListener<WxBindBean>() {
                    @Override
                    public void onSuccess(WxBindBean response) {
                        // The server asks for a merge when the number already has an account. The
                        // number is kept in tempMobile and the merge notice replaces this dialog.
                        if (response.getData() != null && response.getData().isNeedMerge()) {
                            tempMobile = bingPhoneDialog.getPhoneedit().getText().toString().trim();
                            bingPhoneDialog.cancel();
                            showNotice(paytype);
                            return;
                        }

                        IToast.show("提交成功");
                        BBUserInfoBean userinfobean = SPManager.getUserInfo();
                        userinfobean.setMobile(bingPhoneDialog.getPhoneedit().getText().toString().trim());
                        SPManager.saveUserInfo(userinfobean);
                        bingPhoneDialog.cancel();
                        switch (paytype) {
                            case 1:
                                buyCourse();
                                break;
                            case 2:
                                buyVip();
                                break;
                        }
                    }

                    @Override
                    public void onFault(int code, String msg) {
                        IToast.show(msg);
                    }
                }, getContext());
            }
        });

        // Skipping closes the dialog and goes on with the chosen payment without binding.
        bingPhoneDialog.getSkiptv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bingPhoneDialog.cancel();
                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                        .event("click")
                        .element("pay_bingphone_jump")
                        .addParameter("pay_type", paytype == 1 ? ("" + pay_type) : ("3"))
                        .addParameter("position", "1")
                        .addParameter("id",
                                paytype == 1 ? (courseBean.getCourse_package_id() == 0 ? "" + courseId + "" : "" + packageCourseId + "") : "")
                        .page("global")
                        .create());
                switch (paytype) {
                    case 1:
                        buyCourse();
                        break;
                    case 2:
                        buyVip();
                        break;
                }

            }
        });
    }


    //将当前按钮置为灰色
    public void setCourseApppoint() {
        tvVideoBuyvip.setEnabled(false);
        tvVideoBuyvip.setText("已预约");
        tvVideoBuyvip.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.corner_bg_grey2));
    }

    /**
     * Opens the membership pay popup after a login check. It returns quietly while vipBean has not
     * arrived, and dismisses any earlier pay popup so only one is shown.
     */
    public void buyVip() {
        BBAnalytics.submitEvent(this, AnalyticsEvent.builder()
                .element("course_pay_vip")
                .event("click")
                .addParameter("courseid", "" + courseId)
                .addParameter("pkgid", "" + packageCourseId).create());

        if (SPManager.isLoginAndGoLogin(this)) {
            if (vipBean == null) {
                ILog.d("bugvip22222");
                return;
            } else {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                popupWindow = new PayPopupWindow(this, "member_id", vipBean, vipCoupon == null ? null : vipCoupon.getList(), getChannelResource());
                popupWindow.showAtLocation(tvVideoBuyvip, Gravity.BOTTOM, 0, 0);
                ILog.d("bugvip33333");
            }
        }
    }


    /**
     * Read by buyCourse, which uses courseBean.getRealPrice() while this is 0.
     */
    double tureprice;

    /**
     * Pays for the lesson alone when it has no package ("course_id" with courseId) and for the
     * package otherwise ("course_package_id" with packageCourseId). Package coupons and the
     * channel values are passed on.
     */
    public void buyCourse() {
        BBAnalytics.submitEvent(this, AnalyticsEvent.builder()
                .element("course_pay")
                .event("click")
                .addParameter("courseid", "" + courseId)
                .addParameter("pkgid", "" + packageCourseId).create());

        if (SPManager.isLoginAndGoLogin(this)) {
            if (courseBean == null) {
                return;
            } else {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                popupWindow = new PayPopupWindow(this, packageTitle, courseBean.getCourse_package_id() == 0 ? "course_id" : "course_package_id", tureprice == 0 ? courseBean.getRealPrice() : tureprice, courseBean.getCourse_package_id() == 0 ? courseId : packageCourseId, pkgCoupon == null ? null : pkgCoupon.getList(), getChannelResource(), channelSource);
                popupWindow.showAtLocation(tvVideoBuyvip, Gravity.BOTTOM, 0, 0);
            }
        }
    }

    /**
     * Pays for the current lesson alone at its own price, using the package coupon list.
     */
    private void onlyBuyCourse() {
        if (SPManager.isLoginAndGoLogin(this)) {
            if (courseBean == null) {
                return;
            } else {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                popupWindow = new PayPopupWindow(this, courseBean.getTitle(), "course_id", courseBean.getCoursePrice().getPrice(), courseId, pkgCoupon == null ? null : pkgCoupon.getList(), getChannelResource(), channelSource);
                popupWindow.showAtLocation(buyCourseTv, Gravity.BOTTOM, 0, 0);
            }
        }
    }


    //分享解锁下一节课程
    public void DoNewShare() {
        // Requires login and a next lesson with a non-zero id. The invite is created for the next
        // lesson, with the package id added when the lesson is in a package.
        if (SPManager.isLoginAndGoLogin(getContext())) {
            HashMap<String, Object> map = new HashMap<>();
            if (courseBean.getNext_course() == null || courseBean.getNext_course().getNext_course_id() == 0) {
                return;
            }
            if (courseBean.getCourse_package_id() > 0) {
                map.put("courseId", courseBean.getNext_course().getNext_course_id());
                map.put("coursePkgId", courseBean.getCourse_package_id());
            } else {
                map.put("courseId", courseBean.getNext_course().getNext_course_id());
            }
            CourseDetailSubscribe.shareLaunch(map, new OnSuccessAndFaultListener<NewShareBean>() {
                @Override
                public void onSuccess(NewShareBean response) {
                    // Marks the share so ShareSuccessEvent opens the unlock follow-up dialog.
                    isnewshare = true;
                    if (courseBean.getCourse_package_id() > 0) {
                        // The invite id is added to the share link. Package lessons share with
                        // type 4, single lessons with type 3.
                        share(tvCourseDown, 4, courseId, courseBean.getShare_title(), courseBean.getShare_logo(), courseBean.getShare_desc(), courseBean.getShare_link() + "&inviteId=" + response.getData().getInviteId(), getPage(), courseBean.getSell_type() + "", 2);
                    } else {
                        share(tvCourseDown, 3, courseBean.getCourseId(), courseBean.getShare_title(), courseBean.getShare_logo(), courseBean.getShare_desc(), courseBean.getShare_link() + "&inviteId=" + response.getData().getInviteId(), getPage(), courseBean.getSell_type() + "", 2);
                    }

                }

                @Override
                public void onFault(int code, String msg) {

                }
            });
        }

    }

    /**
     * Writes the price after the package coupon into the given view. The coupon value is cut to an
     * int (99.5 minus 10 shows 89); without coupons the double price is printed as is, for example
     * "购买99.0元".
     */
    public void getPkgCoupon(TextView tv, double price) {
        if (!SPManager.isLogin()) {
            return;
        }
        CommonSubscribe.couponBuy(getContext(), 2, packageCourseId, new OnSuccessAndFaultListener<MaxCouponBean>() {
            @Override
            public void onSuccess(MaxCouponBean bean) {
                pkgCoupon = bean.getData();
                if (pkgCoupon.getList() != null && pkgCoupon.getList().size() > 0) {
                    int youhuiPrice = (int) (price - pkgCoupon.getList().get(0).getAmount());
                    tv.setText("券后价 ¥" + youhuiPrice);
                } else {
                    tv.setText("购买" + price + "元");
                }

            }

            @Override
            public void onFault(int code, String msg) {

            }
        });
    }

    /**
     * Coupon type 1 with id 0 fetches the best membership coupon; guests skip the request.
     */
    public void getVipCoupon(Context context) {
        if (!SPManager.isLogin()) {
            return;
        }
        CommonSubscribe.couponBuy(context, 1, 0, new OnSuccessAndFaultListener<MaxCouponBean>() {
            @Override
            public void onSuccess(MaxCouponBean bean) {
                vipCoupon = bean.getData();
            }

            @Override
            public void onFault(int code, String msg) {
            }
        });
    }

    /**
     * Membership options for buyVip. Failures are only logged, leaving the earlier value.
     */
    public void getVipInfo() {
        CommonSubscribe.getVipList(new OnSuccessAndFaultListener<VipListBean>() {
            @Override
            public void onSuccess(VipListBean response) {
                vipBean = response.getData();
            }

            @Override
            public void onFault(int code, String msg) {
                ILog.e(msg);
            }
        });
    }

    /**
     * Number of tabs: 3 for package types 8, 9 and 10, otherwise 4, including before any lesson is
     * loaded.
     */
    public int getTagNum() {
        if (courseBean == null) {
            return 4;
        }
        return courseBean.getCourse_package_type() == 8
                || courseBean.getCourse_package_type() == 9
                || courseBean.getCourse_package_type() == 10
                ? 3 : 4;
    }

    /**
     * Reacts to a completed payment by its pay type. A package purchase shows the join popup or a
     * toast and reloads. A membership purchase reloads only when pid is non-zero and links this
     * lesson to the order. Any other type reloads. Users without a bound phone are then sent to
     * fill in their info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PaySucess(PaySucessEvent event) {
        if (event.isSuccese()) {
            if (event.getPayType().equals("course_package_id")) {
                if (joinWechat != null && !TextUtils.isEmpty(joinWechat.getWechat_account())) {
                    showPopup(joinWechat.getWechat_account(), joinWechat.getContent(), packageTitle);
                } else {
                    IToast.show("购买成功");
                }
                getNetData(courseId, packageCourseId);
            } else if (event.getPayType().equals("member_id")) {
                IToast.show("购买成功");
                if (courseBean != null && courseBean.getPid() != 0) {
                    getNetData(courseId, packageCourseId);
                }
                // Package id 0 is sent with the membership order.
                addCourseForVIP(getContext(), event.getOrder_id(), courseId, 0);
            } else {
                IToast.show("购买成功");
                getNetData(courseId, packageCourseId);
            }
            if (!SPManager.isMobileBinding()) {
                CounselorAddInfoActivity.launch(getContext(), getPage());
            }
            UploadEventHelper.buyVipSuccess(courseId, courseId, courseBean == null ? null : courseBean.getTitle());
        }
    }

    /**
     * Tells the server to add this lesson for the member's order. The result is ignored.
     */
    private void addCourseForVIP(Context context, String orderId, int courseId, int packageId) {
        MainSubscribe.addCourseForVIP(context, orderId, courseId, packageId, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {

            }

            @Override
            public void onFault(int code, String msg) {

            }
        });
    }

    @OnClick({R.id.iv_course_collect, R.id.iv_course_down, R.id.iv_course_share, R.id.new_share_tv, R.id.help_video_end_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the main screen and asks it, through GoMainEvent, to open membership with the
            // lesson's pid, package and lesson ids.
            case R.id.help_video_end_tv:
                if (courseBean != null) {
                    helpVideoEndRelate.setVisibility(View.GONE);
                    MainActivity.launch(null, getContext(), getPage());
                    EventBus.getDefault().post(new GoMainEvent(6, "open_vip", courseBean.getPid(),
                            packageCourseId, courseBean.getCourseId()));
                }
                break;
            case R.id.iv_course_collect:
                if (courseBean == null) {
                    return;
                }
                if (!MobleInfo.isNetworkConnected()) {
                    IToast.show(getResources().getString(R.string.error_no_network));
                    return;
                }
                if (!SPManager.isLogin()) {
                    IToast.show("请先登录");
                    return;
                }
                // Toggles the collect state: a positive collect_id deletes that record, otherwise
                // a new one is created and its id stored.
                if (collect_id > 0) {

                    BBAnalytics.submitEvent(this, AnalyticsEvent.builder().element("course_collect_cancel").event("click")
                            .addParameter("courseid", "" + courseBean.getCourseId()).addParameter("pkgid", "" + packageCourseId).create());

                    CourseDetailSubscribe.delCollectCourse(collect_id, new OnSuccessAndFaultListener<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            collect_id = 0;
                            tvCourseCollect.setImageResource(R.mipmap.course_uncollect);
                            IToast.show(getString(R.string.cancel_collect));
                        }

                        @Override
                        public void onFault(int code, String msg) {
                            IToast.show(msg + "");
                        }
                    });

                } else {
                    BBAnalytics.submitEvent(this, AnalyticsEvent.builder().element("course_collect").event("click")
                            .addParameter("courseid", "" + courseBean.getCourseId()).addParameter("pkgid", "" + packageCourseId).create());
                    CourseDetailSubscribe.doCollectCourse(courseId, packageCourseId, 0, new OnSuccessAndFaultListener<DoCollectBean>() {
                        @Override
                        public void onSuccess(DoCollectBean bean) {
                            collect_id = bean.getData().getCollect_id();
                            UploadEventHelper.collectVideo(courseId, courseId, courseBean.getTitle());
                            UmengHelper.event26(courseId, packageCourseId);
                            tvCourseCollect.setImageResource(R.mipmap.course_collect);
                            IToast.show(getString(R.string.add_collect));
                        }

                        @Override
                        public void onFault(int code, String msg) {
                            IToast.show(msg + "");
                        }
                    });
                }
                break;
            case R.id.iv_course_down:
                if (courseBean == null) {
                    return;
                }
                BBAnalytics.submitEvent(this, AnalyticsEvent.builder().element("course_download").event("click")
                        .addParameter("courseid", "" + courseBean.getCourseId())
                        .addParameter("pkgid", "" + packageCourseId).create());

                if (!SPManager.isLogin()) {
                    IToast.show("请先登录");
                    return;
                }
                // Together with the has_buy check below, a download always needs has_buy to be
                // non-zero. For sell types other than 1, 7 and 8 the user must also be a super
                // VIP, and the lesson must allow downloads.
                if ((courseBean.getSell_type() == 1) || (courseBean.getSell_type() == 7)) {
                    if (courseBean.getHas_buy() == 0) {
                        IToast.show("购买课程后就可以下载啦");
                        return;
                    }
                } else if ((courseBean.getSell_type() == 8)) {
                    if (courseBean.getHas_buy() == 0 && !SPManager.getUserInfo().isSuper_vip()) {
                        IToast.show("购买课程后就可以下载啦");
                        return;
                    }
                } else {
                    if (!SPManager.getUserInfo().isSuper_vip()) {
                        IToast.show("只有乐学堂年度会员可以下载课程");
                        return;
                    }
                }

                if (courseBean.getHas_buy() == 0) {
                    IToast.show("你没有下载权限");
                    return;
                }

                if (courseBean.getAllow_download() == 0) {
                    IToast.show("购买后才能下载哦");
                    return;
                }

                // The download popup opens now if storage access is granted, otherwise after the
                // permission result.
                verifyStoragePermissions(this);


                break;
            case R.id.iv_course_share:
                // A plain share is not an unlock share, so no follow-up dialog appears after it.
                isnewshare = false;
                BBAnalytics.submitEvent(this, AnalyticsEvent.builder()
                        .element("course_share").event("click").addParameter("courseid", "" + courseId)
                        .addParameter("pkgid", "" + packageCourseId).create());
                if (!MobleInfo.isNetworkConnected()) {
                    IToast.show(getString(R.string.error_no_network));
                    return;
                }

                if (courseBean != null) {
                    // Shares with type 1 and uses the cover when there is no share logo. The share
                    // tip and a JSON set of poster fields are passed for the share image.
                    share(tvCourseDown, 1, courseId, courseBean.getShare_title(), TextUtils.isEmpty(courseBean.getShare_logo()) ? courseBean.getCover() : courseBean.getShare_logo(), courseBean.getShare_desc(), courseBean.getShare_link(), getPage(), courseBean.getSell_type() + "", 2, getShareTip(), courseBean.getCourse_package_id() + "", new Gson().toJson(new ShareImageParamsBean(courseBean.getCover(), courseBean.getTitle(), courseBean.getTeacher_avatar(), courseBean.getTeacher_name(), courseBean.getTeacher_title(), courseBean.getIntroduceText(), courseBean.getShare_link())));
                } else {
                    IToast.show(getString(R.string.errcode_unknow));
                }

                break;
            case R.id.new_share_tv:

                // Both prompts start an invite share; only the analytics element differs.
                if (sharetype == 1) {
                    BBAnalytics.submitEvent(this, AnalyticsEvent.builder()
                            .element("course_immediately_share").event("click").addParameter("courseid", "" + courseId)
                            .addParameter("pkgid", "" + packageCourseId).create());
                    DoNewShare();
                } else {
                    BBAnalytics.submitEvent(this, AnalyticsEvent.builder()
                            .element("course_notify_friends").event("click").addParameter("courseid", "" + courseId)
                            .addParameter("pkgid", "" + packageCourseId).create());
                    DoNewShare();
                }
                break;
        }
    }

    /**
     * Pager adapter over a fixed fragment list. Since FragmentPagerAdapter keeps created fragments
     * in the FragmentManager by position, getItem is only consulted for positions with no fragment
     * yet.
     */
    class CourseViewPagerAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments;

        public CourseViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentlist) {
            super(fm);
            this.fragments = fragmentlist;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * Points the screen's fields at the fragment the pager really shows (after a rotation, the
         * one the system restored), so later refreshes reach the shown tabs.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (fragment instanceof CourseInfoFragment) {
                introFragment = (CourseInfoFragment) fragment;
            } else if (fragment instanceof CourseCommentFragment) {
                commentFragment = (CourseCommentFragment) fragment;
            } else if (fragment instanceof CourseListFragment) {
                courseListFragment = (CourseListFragment) fragment;
            } else if (fragment instanceof CourseRecmondFragment) {
                courseRecmondFragment = (CourseRecmondFragment) fragment;
            } else if (fragment instanceof CourseWorkFragment) {
                courseWorkFragment = (CourseWorkFragment) fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Page count follows the list given at construction; a new list needs a new adapter
            // (see setViewPagerAdapter).
            return fragments.size();
        }
    }


    @Override
    protected void onDestroy() {
        // Listeners are removed with the keys they were registered under, which may belong to an
        // earlier lesson.
        unRegisterDownloadListener();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // Both the welfare audio timer and the consultation timer from startAudioPsy are stopped
        // here.
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
        }
        if (audioPsyService != null) {
            audioPsyService.shutdown();
        }
        releaseScreenCapture();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // Called last, after this screen's own timers, popups and listeners are released.
        super.onDestroy();
    }

    @Override
    public String getPage() {
        // Page name used in analytics and passed to screens opened from here.
        return "course";
    }


    /**
     * Stores the resume point and reports viewing, but only in video mode while the player is
     * playing and, for the resume record, only when logged in. In audio mode it only stores the
     * last lesson for authorised users.
     */
    public void savePlayProgress() {
        if (courseBean == null) {
            return;
        }
        if (getGSYVideoPlayer().getMediaType() == 2) {
            if (detailPlayer.getCurrentPlayer() != null && detailPlayer.isInPlayingState()) {
                //保存播放进度
                if (SPManager.isLogin()) {
                    if (courseBean.hasAuth()) {
                        SPManager.saveLastCourseId(packageCourseId, courseId);
                    }
                    CourseDetailGreenBean bean = new CourseDetailGreenBean();
                    bean.setCourse_id((long) courseId);
                    bean.setUid(SPManager.getUid());
                    if (courseBean != null) {
                        bean.setCover(courseBean.getCover());
                        bean.setTitle(courseBean.getTitle());
                    }
                    //播放总时长
                    long duration = detailPlayer.getCurrentPlayer().getDuration();
                    long currenttime = detailPlayer.getCurrentPlayer().getCurrentPositionWhenPlaying();
                    if (control != null && control.getMiniAudioBean() != null) {
                        control.getMiniAudioBean().setDuration(duration / 1000);
                        control.getMiniAudioBean().setPlayPosition((int) currenttime);
                    }

                    bean.setTotal(detailPlayer.getCurrentPlayer().getDuration());
                    ILog.d("dura " + duration + "    curre  " + currenttime);
                    //判断当前进度是否相等
                    if (duration != currenttime) {
                        if (courseBean.hasAuth()) {
                            bean.setNode(currenttime / 1000);
                        } else {
                            bean.setNode(0L);
                        }
                    } else {
                        bean.setNode(0L);
                    }
                    bean.setIsMember(SPManager.getUserInfo().getIsMember());
                    CourseDao.insertShop(bean);
                }
                if (courseBean != null) {
                    // Counts as an effective view when more than 15 seconds have played and the
                    // lesson did not resume from a saved point.
                    if (detailPlayer.getCurrentPlayer().getCurrentPositionWhenPlaying() > 15 * 1000 && startTime == 0) {
                        UploadEventHelper.playVideoInfo(courseId, courseId, courseBean.hasAuth(), courseBean.getTitle());
                        UploadEventHelper.playVideoTime(courseId, detailPlayer.getCurrentPlayer().getCurrentPositionWhenPlaying() / 1000);
                    } else {
                        UploadEventHelper.playVideoNoEffect(courseId, courseId, courseBean.hasAuth(), courseBean.getTitle());
                    }
                }

                if (control != null && control.getMiniAudioBean() != null) {
                    // The mini audio record is stored under the fixed id 1, so each save replaces
                    // the previous one.
                    control.getMiniAudioBean().setMiniAudioId(1L);
                    MiniAudioDao.insertMiniAudioData(control.getMiniAudioBean());
                }

            }

        } else if (getGSYVideoPlayer().getMediaType() == 1) {
            if (control != null) {
                if (courseBean.hasAuth()) {
                    SPManager.saveLastCourseId(packageCourseId, courseId);
                }
            }
        }

    }

    @Override
    public CustomGSYVideoPlayer getGSYVideoPlayer() {

        // Returns the current player, not the bound view itself.
        return detailPlayer.getCurrentPlayer();
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        super.onEnterFullscreen(url, objects);
    }

    public void verifyStoragePermissions(Activity activity) {

        // Only write permission is checked, but both storage permissions are requested with
        // BC.REQUEST_EXTERNAL_STORAGE.
        if (ActivityCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ILog.d("-------没有权限");
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, BC.REQUEST_EXTERNAL_STORAGE);

        } else {
            ILog.d("-------有权限");
            showDownPopup();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only BC.REQUEST_EXTERNAL_STORAGE is handled, the one used in verifyStoragePermissions.
        if (requestCode == BC.REQUEST_EXTERNAL_STORAGE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showDownPopup();
        }
        // Runs for every request code after this screen's own handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    private void getVideoSize() {

        // Fills the sizes into the download popup only if one was opened by the time the response
        // arrives.
        CourseDetailSubscribe.getCourseSize(courseId, new OnSuccessAndFaultListener<CourseVideoSizeBean>() {
            @Override
            public void onSuccess(CourseVideoSizeBean response) {
                if (pop != null) {
                    pop.tvVideo.setText("视频" + response.getData().getMp4_size());
                    pop.tvAudio.setText("音频" + response.getData().getMp3_size());
                }
            }

            @Override
            public void onFault(int code, String msg) {

            }
        });
    }

    /**
     * Rebuilds the download listeners 1000 ms after a download starts. setDownloadListener looks
     * tasks up by tag, and a task that does not yet exist would stay null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startDownloadCourse(DownloadStartEvent event) {
        //延时注册下载监听
        tvCourseDown.postDelayed(new Runnable() {
            @Override
            public void run() {
                setDownloadListener();
            }
        }, 1000);

    }

    private void setDownloadListener() {
        // Old listeners are removed first with the old course id, so a lesson switch does not
        // leave listeners updating the wrong lesson.
        unRegisterDownloadListener();
        // Stores the id used in the listener keys. After listening for lesson 12 under
        // "introfragment12Video" and switching to 13, the next unregistration still removes the
        // key for lesson 12.
        downloadListenerCourseId = courseId;
        videoTask = OkDownload.getInstance().getTask(courseBean.getVideoTag());
        audioTask = OkDownload.getInstance().getTask(courseBean.getAudioTag());
        if (videoTask != null) {
            videoTask.register(new DownloadListener(TAG + courseId + "Video") {
                @Override
                public void onStart(Progress progress) {
                    ILog.i("download onStart." + courseBean.getTitle());
                }

                @Override
                public void onProgress(Progress progress) {
                    if (tvVideoProgeress != null) {
                        // Progress fraction times 100, formatted by Lazy.formatPresent; a fraction
                        // of 0.425 shows 42.5 in that format plus "%".
                        String present = Lazy.formatPresent(progress.fraction * 100);
                        tvVideoProgeress.setText(present + "%");
                    }
                }

                @Override
                public void onError(Progress progress) {
                    ILog.w("download filed!" + courseBean.getTitle());
                    BBAnalytics.submitEvent(CourseActivity.this, AnalyticsEvent
                            .builder()
                            .element("course_download_fail")
                            .event("result")
                            .addParameter("courseid", courseId + "")
                            .addParameter("pkgid", packageCourseId + "")
                            .addParameter("type", "video")
                            .create());
                }

                @Override
                public void onFinish(File file, Progress progress) {
                    BBAnalytics.submitEvent(CourseActivity.this, AnalyticsEvent
                            .builder()
                            .element("course_download_suc")
                            .event("result")
                            .addParameter("courseid", courseId + "")
                            .addParameter("pkgid", packageCourseId + "")
                            .addParameter("type", "video")
                            .create());
                    // Refreshes both the popup rows and the toolbar icon when the video download
                    // finishes.
                    upPopupDown();
                    upCourseDown();

                }

                @Override
                public void onRemove(Progress progress) {

                }

            });
        }
        if (audioTask != null) {
            audioTask.register(new DownloadListener(TAG + courseId + "Audio") {
                @Override
                public void onStart(Progress progress) {
                    ILog.i("download onStart." + courseBean.getTitle());
                }

                @Override
                public void onProgress(Progress progress) {
                    ILog.d("download progress: " + progress.fraction * 100, "progress");
                    if (tvAudioProgeress != null) {
                        String present = Lazy.formatPresent(progress.fraction * 100);
                        tvAudioProgeress.setText(present + "%");
                    }
                }

                @Override
                public void onError(Progress progress) {
                    ILog.w("download filed!" + courseBean.getTitle());
                    BBAnalytics.submitEvent(CourseActivity.this, AnalyticsEvent
                            .builder()
                            .element("course_download_fail")
                            .event("result")
                            .addParameter("courseid", courseId + "")
                            .addParameter("pkgid", packageCourseId + "")
                            .addParameter("type", "audio")
                            .create());
                }

                @Override
                public void onFinish(File file, Progress progress) {
                    ILog.d("onfinish  audio");

                    BBAnalytics.submitEvent(CourseActivity.this, AnalyticsEvent
                            .builder()
                            .element("course_download_suc")
                            .event("result")
                            .addParameter("courseid", courseId + "")
                            .addParameter("pkgid", packageCourseId + "")
                            .addParameter("type", "audio")
                            .create());
                    upPopupDown();
                    upCourseDown();
                }

                @Override
                public void onRemove(Progress progress) {

                }

            });
        }
        // Brings the icons in line with the tasks' current state right after registering.
        upCourseDown();
        upPopupDown();

    }

    //改变课程下载状态是否全部下载完成，
    public void upCourseDown() {
        // Shows the finished icon only when both tasks exist and both are FINISH; a lesson with
        // just one download keeps the normal icon.
        if (videoTask != null && audioTask != null) {
            if (videoTask.progress.status == Progress.FINISH
                    && audioTask.progress.status == Progress.FINISH) {
                tvCourseDown.setImageResource(R.mipmap.downed);
            } else {
                tvCourseDown.setImageResource(R.mipmap.course_down_bg);
            }
        } else {
            tvCourseDown.setImageResource(R.mipmap.course_down_bg);
        }
    }

    /**
     * Removes listeners by the keys built from downloadListenerCourseId, not the current courseId.
     */
    private void unRegisterDownloadListener() {
        if (audioTask != null) {
            audioTask.unRegister(TAG + downloadListenerCourseId + "Audio");
        }
        if (videoTask != null) {
            videoTask.unRegister(TAG + downloadListenerCourseId + "Video");
        }
    }

    /**
     * Prefix of the download listener keys, followed by the course id and "Video" or "Audio".
     */
    public static final String TAG = "introfragment";

    // Course id that the currently registered download listener keys were built with.
    private int downloadListenerCourseId;

    public void showDownPopup() {
        // A new popup is created each time. The progress views below are taken from it so the
        // download listeners write into the visible one.
        pop = new DownPopupWindow(this);
        pop.showAtLocation(tvCourseCollect, Gravity.CENTER, 0, 0);
        BBAnalytics.submitEvent(this, AnalyticsEvent.builder()
                .event("show").element("show").page("download").source(getPage()).create());
        pop.llVideo.setOnClickListener(v -> {
            BBAnalytics.submitEvent(this, AnalyticsEvent.builder()
                    .event("click").element("download_video").page("download").source(getPage())
                    .addParameter("courseid", courseId + "")
                    .addParameter("pkgid", packageCourseId + "").create());
            downCourseVideo();

        });
        pop.llAudio.setOnClickListener(v -> {
            BBAnalytics.submitEvent(this, AnalyticsEvent.builder()
                    .event("click").element("download_audio").page("download").source(getPage())
                    .addParameter("courseid", courseId + "")
                    .addParameter("pkgid", packageCourseId + "").create());


            downCourseAudio();
        });

        tvAudioProgeress = pop.tvAudioProgress;
        tvVideoProgeress = pop.tvVideoProgress;

        ivAudio = pop.ivAudio;
        ivVideo = pop.ivVideo;

        // Hides the audio or video row when the lesson has no such file. With no lesson loaded
        // both rows stay visible.
        if (courseBean != null && TextUtils.isEmpty(courseBean.getMp3())) {
            pop.llAudio.setVisibility(View.GONE);
        } else {
            pop.llAudio.setVisibility(View.VISIBLE);
        }
        if (courseBean != null && TextUtils.isEmpty(courseBean.getMp4())) {
            pop.llVideo.setVisibility(View.GONE);
        } else {
            pop.llVideo.setVisibility(View.VISIBLE);
        }
        upPopupDown();
        getVideoSize();
    }


    /**
     * Shows per-task state in the popup rows: status 5 shows the finished icon, status 0 the
     * download icon, WAITING, PAUSE and ERROR show a text, and any other status shows the progress
     * text that the listener fills.
     */
    public void upPopupDown() {
        if (pop != null) {
            //视频
            if (videoTask != null && videoTask.progress != null) {
                ILog.d(videoTask.progress.status + "----videotask---");

                if (videoTask.progress.status == 5) {
                    ivVideo.setImageResource(R.mipmap.down_finish);
                    ivVideo.setVisibility(View.VISIBLE);
                    tvVideoProgeress.setVisibility(View.GONE);
                } else if (videoTask.progress.status == 0) {
                    ivVideo.setImageResource(R.mipmap.course_down);
                    ivVideo.setVisibility(View.VISIBLE);
                    tvVideoProgeress.setVisibility(View.GONE);
                } else if (videoTask.progress.status == Progress.WAITING) {
                    ivVideo.setVisibility(View.GONE);
                    tvVideoProgeress.setVisibility(View.VISIBLE);
                    tvVideoProgeress.setText("等待中");
                } else if (videoTask.progress.status == Progress.PAUSE) {
                    ivVideo.setVisibility(View.GONE);
                    tvVideoProgeress.setVisibility(View.VISIBLE);
                    tvVideoProgeress.setText("暂停");
                } else if (videoTask.progress.status == Progress.ERROR) {
                    ivVideo.setVisibility(View.GONE);
                    tvVideoProgeress.setVisibility(View.VISIBLE);
                    tvVideoProgeress.setText("下载出错");
                } else {
                    ivVideo.setVisibility(View.GONE);
                    tvVideoProgeress.setVisibility(View.VISIBLE);
                }
            }
            //音频
            if (audioTask != null && audioTask.progress != null) {
                ILog.d(audioTask.progress.status + "----audiotask---");
                if (audioTask.progress.status == 5) {
                    ivAudio.setImageResource(R.mipmap.down_finish);
                    ivAudio.setVisibility(View.VISIBLE);
                    tvAudioProgeress.setVisibility(View.GONE);
                } else if (audioTask.progress.status == 0) {
                    ivAudio.setImageResource(R.mipmap.course_down);
                    ivAudio.setVisibility(View.VISIBLE);
                    tvAudioProgeress.setVisibility(View.GONE);
                } else if (audioTask.progress.status == Progress.WAITING) {
                    ivAudio.setVisibility(View.GONE);
                    tvAudioProgeress.setVisibility(View.VISIBLE);
                    tvAudioProgeress.setText("等待中");
                } else if (audioTask.progress.status == Progress.PAUSE) {
                    ivAudio.setVisibility(View.GONE);
                    tvAudioProgeress.setVisibility(View.VISIBLE);
                    tvAudioProgeress.setText("暂停");
                } else if (audioTask.progress.status == Progress.ERROR) {
                    ivAudio.setVisibility(View.GONE);
                    tvAudioProgeress.setVisibility(View.VISIBLE);
                    tvAudioProgeress.setText("下载出错");
                } else {
                    ivAudio.setVisibility(View.GONE);
                    tvAudioProgeress.setVisibility(View.VISIBLE);
                }
            }

        }

    }


    /**
     * Exposes the current lesson id through the base activity's accessor.
     */
    @Override
    public int getCourseId() {
        return courseId;
    }

    @Override
    public int getPackageCourseId() {
        return packageCourseId;
    }

    /**
     * Share tip for partners: returned only when a partner id, the shared-sales switch and a
     * non-zero reward are all present, otherwise null.
     */
    private String getShareTip() {
        if (SPManager.getUserInfo().getPartner_id() != 0 && SPManager.isShowFenxiao() && SPManager.getFenxiaoMoney() != 0) {
            return "好友购买后，你将获得奖学金" + SPManager.getFenxiaoMoney();
        } else {
            return null;
        }
    }


    /**
     * Opens the downloads screen when the video is already saved. Offline it only shows a toast.
     * Without a task it starts DownloadService with the lesson. With a task it toggles it: NONE,
     * PAUSE, ERROR and WAITING start it, LOADING pauses it, FINISH does nothing.
     */
    public void downCourseVideo() {
        if (!TextUtils.isEmpty(OkDownloadUtils.getinstance().isAlreadyDownloaded(SPManager.getUid(), courseBean.getCourseId(), 2))) {
            //已经下载过了
            DownLoadActivity.launch(this, getPage());
            return;
        }
        if (!MobleInfo.isNetworkConnected()) {
            IToast.show("操作失败,请检查网络设置后重试");
            return;
        }

        if (videoTask == null || videoTask.progress == null) {
            // The local copy shadows the field with the same value for the two helper calls.
            int courseId = this.courseId;
            UploadEventHelper.downloadVideo(courseId, courseId, courseBean.getTitle());
            UmengHelper.event25(this.courseId, packageCourseId);
            Intent intent = new Intent(CourseActivity.this, DownloadService.class);
            intent.putExtra(DownloadService.HEAD_TYPE, DownloadService.HEAD_DOWNLOAD);
            intent.putExtra(DownloadService.COURSETAG, courseBean);
            startService(intent);
        } else {
            switch (videoTask.progress.status) {
                case Progress.NONE:
                    videoTask.start();
                    break;
                case Progress.PAUSE:
                    videoTask.start();
                    break;
                case Progress.ERROR:
                    videoTask.start();
                    break;
                case Progress.WAITING:
                    videoTask.start();
                    break;
                case Progress.LOADING:
                    videoTask.pause();
                    break;
                case Progress.FINISH:
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Same flow as downCourseVideo for the audio file, using download type 1 and HEAD_AUDIO for
     * the service.
     */
    public void downCourseAudio() {
        if (!TextUtils.isEmpty(OkDownloadUtils.getinstance().isAlreadyDownloaded(SPManager.getUid(), courseBean.getCourseId(), 1))) {
            //已经下载过了
            DownLoadActivity.launch(this, getPage());
            return;
        }
        if (!MobleInfo.isNetworkConnected()) {
            IToast.show("操作失败,请检查网络设置后重试");
            return;
        }

        if (audioTask == null || audioTask.progress == null) {
            int courseId = this.courseId;
            UploadEventHelper.downloadVideo(courseId, courseId, courseBean.getTitle());
            UmengHelper.event25(this.courseId, packageCourseId);
            Intent intent = new Intent(CourseActivity.this, DownloadService.class);
            intent.putExtra(DownloadService.HEAD_TYPE, DownloadService.HEAD_AUDIO);
            intent.putExtra(DownloadService.COURSETAG, courseBean);
            startService(intent);
        } else {
            switch (audioTask.progress.status) {
                case Progress.NONE:
                    audioTask.start();
                    break;
                case Progress.PAUSE:
                    audioTask.start();
                    break;
                case Progress.ERROR:
                    audioTask.start();
                    break;
                case Progress.WAITING:
                    audioTask.start();
                    break;
                case Progress.LOADING:
                    audioTask.pause();
                    break;
                case Progress.FINISH:
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Shares the lesson with a fresh invite id added to its link, after a login check.
     */
    public void setNewShare() {
        if (SPManager.isLoginAndGoLogin(getContext())) {
            CourseDetailSubscribe.getInviteId(courseId, packageCourseId, new OnSuccessAndFaultListener<InviteIdBean>() {
                @Override
                public void onSuccess(InviteIdBean bean) {
                    share(tvCourseDown, 1, courseId, courseBean.getShare_title(), TextUtils.isEmpty(courseBean.getShare_logo()) ? courseBean.getCover() : courseBean.getShare_logo(), courseBean.getShare_desc(), courseBean.getShare_link() + "&inviteId=" + bean.getData().getInviteId(), getPage(), courseBean.getSell_type() + "", 2, getShareTip(), null, null);
                }

                @Override
                public void onFault(int code, String msg) {

                }
            });
        }

    }

    /**
     * Payment success popup with the join account and text. Opening the app copies the account
     * first. The window is dimmed to 0.5 while it shows and restored to 1 on dismiss.
     */
    public void showPopup(String wx, String contentTxt, String title) {

        PopupWindow popupWindow = new PopupWindow(getContext());
        View view = View.inflate(getContext(), R.layout.popup_paysuc, null);
        view.findViewById(R.id.dialog_btn_cancel).setOnClickListener(v -> popupWindow.dismiss());
        view.findViewById(R.id.tv_vippopup_openwx).setOnClickListener(v -> {
            Lazy.copyText(getContext(), wx);
            Lazy.openWx(getContext());
        });
        TextView tvTitle = view.findViewById(R.id.tv_vippopup_title);
        TextView content = view.findViewById(R.id.tv_vippopup_content);
        tvTitle.setText(title);
        content.setText(contentTxt);

        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(getContext(), 1f);
            }
        });

        popupWindow.showAtLocation(tvCourseCollect, Gravity.CENTER, 0, 0);
        backgroundAlpha(getContext(), 0.5f);
    }

    /**
     * Sets the window alpha with FLAG_DIM_BEHIND added. Values below 1 darken the screen behind
     * popups.
     */
    private void backgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Prepares the controller so the mini player can continue after this screen. Playing video
     * hands over miniBean with last type 2, the position in ms as the start and in seconds as the
     * play position, and the duration in seconds. In audio mode, controller status 2 or 5 only
     * records last type 1, and status 6 or 7 also copies the position and duration from
     * miniPlayer.
     */
    private void showMiniAndSetData() {
        ILog.d("showMiniAndSetData");
        if (control == null) {
            ILog.e("showMiniAndSetData(), control is null");
            return;
        }
        if (detailPlayer.getCurrentPlayer().isInPlayingState() && detailPlayer.getCurrentPlayer().getMediaType() == 2) {
            control.setMiniAudioBean(miniBean);
            if (control.getMiniAudioBean() != null) {
                control.getMiniAudioBean().setLastMediaType(2);
                control.setInitPosition(detailPlayer.getCurrentPlayer().getCurrentPositionWhenPlaying());
                control.getMiniAudioBean().setPlayPosition(detailPlayer.getCurrentPlayer().getCurrentPositionWhenPlaying() / 1000);
                control.getMiniAudioBean().setDuration(detailPlayer.getCurrentPlayer().getDuration() / 1000);
            }
            isShowMini = true;
        } else if ((control.getStatus() == 2) || (control.getStatus() == 5)) {
            if (detailPlayer.getCurrentPlayer().getMediaType() == 1) {
                if (control != null && control.getMiniAudioBean() != null) {
                    control.getMiniAudioBean().setLastMediaType(1);
                }

            }
        } else if (((control.getStatus() == 6) || (control.getStatus() == 7)) && detailPlayer.getCurrentPlayer().getMediaType() == 1) {//当前播放格式为音频
            if (control != null && control.getMiniAudioBean() != null) {
                control.getMiniAudioBean().setLastMediaType(1);
                control.getMiniAudioBean().setPlayPosition((int) miniPlayer.getLastPosiontion());
                control.getMiniAudioBean().setDuration(miniPlayer.getLastDuration());

            }

        }
    }

    public void initCollect() {
        // Guests always see the uncollected icon and keep whatever collect_id was set before.
        if (!SPManager.isLogin()) {
            tvCourseCollect.setImageResource(R.mipmap.course_uncollect);
            return;
        }
        CourseDetailSubscribe.getCourseCollect(courseId, packageCourseId, new OnSuccessAndFaultListener<CourseCollectBean>() {
            @Override
            public void onSuccess(CourseCollectBean response) {
                // An empty response resets collect_id to 0; a failed request leaves the earlier
                // value and icon.
                if (response != null && response.getData() != null) {
                    collect_id = response.getData().getCollect_id();
                    if (collect_id > 0) {
                        tvCourseCollect.setImageResource(R.mipmap.course_collect);
                    } else {
                        tvCourseCollect.setImageResource(R.mipmap.course_uncollect);
                    }
                } else {
                    tvCourseCollect.setImageResource(R.mipmap.course_uncollect);
                    collect_id = 0;
                }
            }

            @Override
            public void onFault(int code, String msg) {
                ILog.w(msg + "", "initCollect");
            }
        });
    }

    /** Stops listening for screenshots and screen recordings. */
    private void releaseScreenCapture() {
        if (screenShotUtils != null) {
            screenShotUtils.setScreenShotUnregister();
            // Clearing the field lets initScreenShot register again for a later lesson, since it
            // returns early while the field is set.
            screenShotUtils = null;
        }
        if (screenRecordUtils != null) {
            screenRecordUtils.setScreenRecordUnregister();
            screenRecordUtils = null;
        }
    }

    /**
     * Registers once per lesson with course type 1. Each screenshot sends analytics with the play
     * time in seconds, shows the warning dialog on the UI thread and reports type 1 to the server.
     */
    private void initScreenShot() {
        if (screenShotUtils != null) {
            return;
        }
        screenShotUtils = new ScreenShotUtils();
        screenShotUtils.init();
        screenShotUtils.setScreenShotregister(getContext());
        screenShotUtils.setSetScreenShotListen(new ScreenShotUtils.setScreenShotListen() {
            @Override
            public void setScreenShotListen(String path) {
                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click")
                        .element("course_screenshot")
                        .page("course")
                        .addParameter("course_id", courseId + "")
                        .addParameter("pkgid", packageCourseId + "")
                        .addParameter("play_time", "" + TimeUtils.dateToSec(CommonUtil.stringForTime(getGSYVideoPlayer().getPlayPosition())))
                        .create());
                // The warning dialog is shown through runOnUiThread, so it is safe however the
                // callback thread is chosen.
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
     * Same as initScreenShot for screen recordings, reporting type 2.
     */
    private void initScreenRecord() {
        if (screenRecordUtils != null) {
            return;
        }
        screenRecordUtils = new ScreenRecordUtils();
        screenRecordUtils.init();
        screenRecordUtils.setScreenRecordregister(getContext());
        screenRecordUtils.setSetScreenShotListen(new ScreenRecordUtils.setScreenRecordListen() {
            @Override
            public void setScreenRecordListen() {
                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click")
                        .element("course_screencap")
                        .page("course")
                        .addParameter("course_id", courseId + "")
                        .addParameter("pkgid", packageCourseId + "")
                        .addParameter("play_time", "" + TimeUtils.dateToSec(CommonUtil.stringForTime(getGSYVideoPlayer().getPlayPosition())))
                        .create());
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
     * Uses one warning dialog: returns while it is already showing and shows it only when the
     * activity is not finishing. The analytics event is sent in both cases.
     */
    private void initScreenShotDialog(String content) {
        if (screenShotWarnDialog == null) {
            screenShotWarnDialog = new ScreenShotWarnDialog(getContext());
        }
        if (screenShotWarnDialog.isShowing()) {
            return;
        }
        if (!getContext().isFinishing()) {
            screenShotWarnDialog.show();
            screenShotWarnDialog.setCanceledOnTouchOutside(false);
            screenShotWarnDialog.setContent(content);
            screenShotWarnDialog.getLivescreenshot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    screenShotWarnDialog.cancel();
                }
            });
        }
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click")
                .element("global_screen_warn")
                .page("global")
                .create());
    }

    /**
     * Reports a capture to the server: 1 for a screenshot, 2 for a recording. The result is
     * ignored.
     */
    private void submitScreeenNum(int type) {
        LiveSubscribe.submitScreeenNum(type, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {

            }

            @Override
            public void onFault(int code, String msg) {

            }
        });
    }

    /**
     * Renders the clock-in card through ShareView into a bitmap and shows it. The save button
     * writes it to the cache under the card's day number.
     */
    private void createClockDialog(CourseBean.courseClock bean) {
        ShareView sharView = new ShareView(getContext());
        sharView.setInfo(bean);
        Bitmap postbp = sharView.createImage();

        ClockDialog clockDialog = new ClockDialog(getContext());
        clockDialog.show();
        if (postbp != null) {
            clockDialog.setPostImg(postbp);
        }

        clockDialog.getDownImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImage(postbp, bean.getDays());
            }
        });

    }

    /**
     * Booking dialog that neither back nor an outside touch closes. Its booking button has an
     * empty handler.
     */
    private void createNoticeDialog() {
        CourseApDialog courseApDialog = new CourseApDialog(getContext());
        courseApDialog.show();
        courseApDialog.setCanceledOnTouchOutside(false);
        courseApDialog.setCancelable(false);
        Window apwindow = courseApDialog.getWindow();
        WindowManager.LayoutParams apwlp = apwindow.getAttributes();
        apwlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        apwlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        apwlp.gravity = Gravity.CENTER;
        apwindow.setAttributes(apwlp);

        courseApDialog.getAppoint().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    /**
     * Saves the bitmap as PNG in the app cache, for example day 7 gives "shareImage7.png",
     * replacing any older file. Returns the absolute path, or null when writing fails.
     */
    private String saveImage(Bitmap bitmap, int day) {
        File appDir = getCacheDir();

        String fileName = "shareImage" + day + ".png";
        File file = new File(appDir, fileName);

        if (file.exists()) {
            file.delete();
        }
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        IToast.show("保存成功");
        ILog.d("path--" + file.getAbsolutePath());
        return file.getAbsolutePath();
    }

    /**
     * Follow-up after an invite share. It asks for the next lesson's invite status: 1 offers to
     * notify friends (starting another invite share) and 2 says the lesson is unlocked. Other
     * statuses keep the texts from the previous showing of the reused dialog.
     */
    private void showShareDialog() {
        BBAnalytics.submitEvent(CourseActivity.this, AnalyticsEvent
                .builder()
                .event("show")
                .page("share_dtl_suc")
                .create());
        CourseDetailSubscribe.getCourseDetailShareState(courseBean.getNext_course().getNext_course_id(), getContext(), new OnSuccessAndFaultListener<CourseStateBean>() {
            @Override
            public void onSuccess(CourseStateBean result) {
                invist_state = result.getData().getInviteStatus();
                if (dialog == null) {
                    dialog = new JoinGroupDialog(getContext());
                }
                dialog.show();
                dialog.setTvTitle("分享成功");
                if (invist_state == 1) {
                    dialog.setTvContent("亲爱的，好友还未激活\n马上去通知TA吧～");
                    dialog.setOpenwx("通知好友");
                } else if (invist_state == 2) {
                    dialog.setTvContent("亲爱的，你的课已成功解锁30天");
                    dialog.setOpenwx("继续观看");
                }
                dialog.getOpenwx().setOnClickListener(view -> {
                    if (invist_state == 1) {
                        submitShareSuccess("share_suc_notify_friends");
                        dialog.cancel();
                        DoNewShare();
                    } else if (invist_state == 2) {
                        submitShareSuccess("share_suc_continue_watch");
                        dialog.cancel();
                    }
                });
                // Closing the dialog sends its own analytics element, separate from the button
                // clicks.
                dialog.setOncancelListen(() -> submitShareSuccess("share_suc_close_buttom"));
            }

            @Override
            public void onFault(int code, String msg) {

            }
        });
    }

    /**
     * Claims the welfare membership. On success the local user info is marked as a member before
     * the dialog shows. On failure the welfare flag is cleared, so juedgeMedia stops counting.
     */
    private void getWelfeMember() {
        CourseDetailSubscribe.getwelfemember(new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                BBUserInfoBean userinfobean = SPManager.getUserInfo();
                userinfobean.setIsMember(1);
                SPManager.saveUserInfo(userinfobean);
                showWelfeMemberDialog();
            }

            @Override
            public void onFault(int code, String msg) {
                SPManager.saveIswelfe(0);
            }
        });
    }

    /**
     * Resets the welfare flag and counter so counting does not start again, then offers to go to
     * the main screen on its tab selected by GoMainEvent(2).
     */
    private void showWelfeMemberDialog() {
        SPManager.saveIswelfe(0);
        SPManager.saveWelfeTime(0);
        MembersuccerDialog membersuccerDialog = new MembersuccerDialog(getContext());
        membersuccerDialog.show();
        courseSubMit("msg_sp_welfate_suc", "result");
        membersuccerDialog.setCanceledOnTouchOutside(false);
        membersuccerDialog.getmenberClose().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                membersuccerDialog.cancel();
            }
        });

        membersuccerDialog.getMemberQianw().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                courseSubMit("msg_sp_welfate_suc_go", "click");
                membersuccerDialog.cancel();
                MainActivity.launch("", getContext(), "");
                EventBus.getDefault().post(new GoMainEvent(2));
            }
        });

    }

    /**
     * Click event on the share-success page for this lesson.
     */
    private void submitShareSuccess(String element) {
        BBAnalytics.submitEvent(CourseActivity.this, AnalyticsEvent
                .builder()
                .page("share_dtl_suc")
                .element(element)
                .event("click")
                .addParameter("courseid", "" + courseId)
                .addParameter("pkgid", "" + packageCourseId)
                .create());
    }


    /**
     * 咨询课程播放到指定时间后暂停并展示加客服弹窗
     */
    int TipTime = 1020000;

    /**
     * Consultation video: once a progress callback reports a position past TipTime, the video
     * pauses and the add-service dialog opens. This repeats on each later callback past the mark.
     */
    private void setPsyPlayListen() {
        getGSYVideoPlayer().setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                ILog.d("CourseActivity111" + currentPosition);
                if (currentPosition > TipTime) {
                    getGSYVideoPlayer().onVideoPause();
                    initAddkfDialog();
                }
            }
        });

    }

    /**
     * Consultation audio: polls the controller once a second from time 0. Past TipTime it pauses,
     * stops polling and opens the add-service dialog on the UI thread. Any earlier poller is shut
     * down first.
     */
    private void startAudioPsy() {
        ILog.d("startAudioPsy开始语音计时");
        if (audioPsyService != null) {
            audioPsyService.shutdown();
        }
        ScheduledExecutorService psService = Executors.newScheduledThreadPool(4);
        audioPsyService = psService;
        if (!psService.isShutdown()) {
            psService.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    ILog.d("startAudioPsy" + control.getCurrentPosition() + "---" + TipTime);
                    if (control.getCurrentPosition() > TipTime) {
                        control.pause();
                        psService.shutdown();
                        runOnUiThread(() -> initAddkfDialog());
                    }
                }
            }, 0, 1000, TimeUnit.MILLISECONDS);
        }
    }


    /**
     * Every dismissal, including the close button, finishes the screen and marks the mini player
     * view hidden. The image is loaded from qrcode.
     */
    private void initAddkfDialog() {
        VipPsyAddKfDialog addKfDialog = new VipPsyAddKfDialog(getContext());
        addKfDialog.show();
        addKfDialog.setCanceledOnTouchOutside(false);
        addKfDialog.getClose().setOnClickListener(view -> addKfDialog.cancel());

        addKfDialog.setOnDismissListener(dialogInterface -> {
            finish();
            mMiniPlayerViewState = MINI_PLAYER_VIEW_STATE_HIDE;
        });
        Glide.with(getContext()).load(qrcode).into(addKfDialog.getCode());

    }

    /**
     * 福利时长累计，满5分钟领取福利会员
     *
     * @param type 播放方式
     */
    private void setVideoListen(int type) {
        ILog.d("当前播放时间" + mediaType + "类型");
        if (type == 2) {

            // Adds 1 to the stored welfare time on each progress callback. When the sum reaches 5
            // * 60 the video pauses and the welfare membership is claimed without storing the sum.
            // For example, a stored 299 gives 300, which triggers the claim while 299 stays
            // stored.
            getGSYVideoPlayer().setGSYVideoProgressListener(new GSYVideoProgressListener() {
                @Override
                public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                    ILog.d("当前播放时间" + TimeUtils.dateToSec((CommonUtil.stringForTime(currentPosition))));

                    int alltime = SPManager.getWelfeTime() + 1;
                    ILog.d("当前播放总时间" + alltime);
                    if (alltime == 5 * 60) {
                        detailPlayer.onVideoPause();
                        getWelfeMember();
                    } else {
                        SPManager.saveWelfeTime(alltime);
                    }
                }
            });
        } else {
            if (control != null) {
                // Audio counting needs the controller, so there is no timer without one.
                startAudioTimer();
            }
        }
    }

    /**
     * Once a second: when the stored welfare time equals 5 * 60, it pauses the controller, claims
     * the membership and stops; otherwise it adds 1. Starting from 0 the claim happens on the tick
     * after 300 increments. A running timer is shut down before a new one starts.
     */
    private void startAudioTimer() {
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
        }
        scheduledExecutorService = Executors.newScheduledThreadPool(4);
        if (!scheduledExecutorService.isShutdown()) {
            scheduledExecutorService.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    if (SPManager.getWelfeTime() == 5 * 60) {
                        control.pause();
                        getWelfeMember();
                        if (scheduledExecutorService != null) {
                            scheduledExecutorService.shutdown();
                        }
                    } else {
                        int alltime = SPManager.getWelfeTime() + 1;
                        SPManager.saveWelfeTime(alltime);
                    }
                }
            }, 0, 1000, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * 免费看的时候弹出
     *
     * @param bean 课程信息
     */

    private void ProgressListen(CourseBean bean) {
        // Applies only to share-unlock lessons with a free length and no package. The tip shows
        // the free minutes as whole seconds divided by 60.
        if ((bean.getShare_status() == 1) && (bean.getFree_video_length() != 0) && (bean.getCourse_package_id() == 0)) {
            getGSYVideoPlayer().showTip(bean.getFree_video_length() / 60);
            getGSYVideoPlayer().setGSYVideoProgressListener(new GSYVideoProgressListener() {
                @Override
                public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                    ILog.e("当前播放时间" + TimeUtils.dateToSec((CommonUtil.stringForTime(currentPosition))) + "---" + bean.getFree_video_length());
                    // Whole played seconds are compared with the free length minus 1, so with 180
                    // s free the pause happens when 180 s are reached.
                    if (TimeUtils.dateToSec((CommonUtil.stringForTime(currentPosition))) > (bean.getFree_video_length() - 1)) {
                        getGSYVideoPlayer().onVideoPause();
                        getGSYVideoPlayer().shareFreeEnd(false);
                    }
                }
            });

        }
    }

    /**
     * Switches between audio and video. The no-network toast does not stop the switch, and
     * isToPlay is forced true so the chosen mode starts playing. Video to audio carries the video
     * position unless it is 0; audio to video takes the controller's position when it is playing
     * this lesson.
     */
    private void changeMediaType() {
        if (!MobleInfo.isNetworkConnected()) {
            IToast.show("当前网络情况异常，请检查网络再播放");
        }
        isToPlay = true;
        if (getGSYVideoPlayer().getMediaType() == 2) {
            int videoPosition = detailPlayer.getCurrentPlayer().getCurrentPositionWhenPlaying();
            if (videoPosition != 0) {
                currentPosition = videoPosition;
            }
            BBAnalytics.submitEvent(this, AnalyticsEvent.builder().element("course_audio_play").event("click")
                    .addParameter("courseid", "" + courseId).addParameter("pkgid", "" + packageCourseId).create());
            showAudio();

        } else {

            if (control != null) {
                //播放状态为播放
                if (control.getStatus() != 0 && control.getMiniAudioBean() != null && control.getMiniAudioBean().getCourseId() == courseId) {
                    currentPosition = control.getCurrentPosition();
                    // The video then starts from where the audio was.
                    detailPlayer.getCurrentPlayer().setSeekOnStart(currentPosition);
                }
            }
            BBAnalytics.submitEvent(this, AnalyticsEvent.builder().element("course_video_play").event("click")
                    .addParameter("courseid", "" + courseId).addParameter("pkgid", "" + packageCourseId).create());
            showVideo();
        }
    }

    /**
     * 播放方式的设置
     *
     * @param bean 课程信息
     * @param type 播放方式
     */
    public void juedgeMedia(CourseBean bean, int type) {
        ILog.d("CourseActivity111111");
        getGSYVideoPlayer().freshCourse(bean);
        //是否购买和免费的状态说明
        if (bean.hasAuth()) {
            detailPlayer.getCurrentPlayer().tvTip.setVisibility(View.GONE);
            isToPlay = true;
            getGSYVideoPlayer().setNeedToBuy(false);

        } else {
            isToPlay = false;
            // Unauthorised lessons show the uncollected icon here, whatever initCollect reports.
            tvCourseCollect.setImageResource(R.mipmap.course_uncollect);

            if (!TextUtils.isEmpty(bean.getM3u8()) || !TextUtils.isEmpty(bean.getMp4()) || !TextUtils.isEmpty(bean.getMp3()) || !TextUtils.isEmpty(bean.getMp3_m3u8())) {
                getGSYVideoPlayer().setNeedToBuy(false);
            } else {
                getGSYVideoPlayer().setNeedToBuy(true);
            }
        }
        ILog.d("CourseActivity111222");
        Glider.loadInside(this, detailPlayer.getCurrentPlayer().ivCover, bean.getCover());
        // Applies the option builder, so getGSYVideoOptionBuilder reads courseBean and
        // currentPosition at this point.
        initVideoBuilderMode();

        setImageCover(bean.getCover());
        if (type == 1) {//音频
            if (TextUtils.isEmpty(courseBean.getMp3()) && TextUtils.isEmpty(courseBean.getMp3_m3u8())) {
                showVideo();
            } else {

                showAudio();

            }
        } else if (type == 2) {//视频

            if (TextUtils.isEmpty(courseBean.getM3u8()) && TextUtils.isEmpty(courseBean.getMp4())) {

                showAudio();
            } else {

                showVideo();
            }
            ILog.d("CourseActivity111333");
        }


        // Consultation lessons pause at TipTime: a progress listener for video (type 2) or a
        // polling timer for any other type.
        if (!TextUtils.isEmpty(qrcode)) {//设置播放显示咨询微信个人信息
            ILog.d("CourseActivity111" + qrcode);
            if (courseBean.getType() == 2) {
                setPsyPlayListen();
            } else {
                startAudioPsy();
            }
        }
        isShowChangeButton(bean);   //判断会否显示播放切换
        ILog.d("CourseActivity111444");

        // Welfare counting runs only on the day the welfare was opened and while its flag is 1.
        // With no open time, or on another day, the counter goes back to 0.
        if (SPManager.getWelfeData().welfeOpenTime == null || TextUtils.isEmpty(SPManager.getWelfeData().welfeOpenTime)) {
            SPManager.saveWelfeTime(0);
        } else {
            long welfeOpenTime = TimeUtils.dateToStamp1(SPManager.getWelfeData().welfeOpenTime);
            long curretime = TimeUtils.dateToStamp1(TimeUtils.currentDateTimeNormal1());
            long nowdaynum = TimeUtils.getBetweenNowDays(welfeOpenTime, curretime);

            if ((nowdaynum == 0) && (SPManager.getIswelfe() == 1)) {
                setVideoListen(type);
            } else {
                SPManager.saveWelfeTime(0);
            }

        }
        ILog.d("CourseActivity111555");
    }


    /**
     * Shows the audio/video switch only when the other media exists for the current mode (any mode
     * other than 1 or 2 counts as yes), the lesson is bought (has_buy 1) and the player is not
     * fullscreen. For example, audio mode with an empty mp4 but a video m3u8 address shows it.
     */
    private void isShowChangeButton(CourseBean bean) {
        if (bean == null) {
            return;
        }
        boolean showChange;
        if (this.mediaType == 1) {
            showChange = TextUtils.isEmpty(bean.getMp4()) && TextUtils.isEmpty(bean.getM3u8()) ? false : true;
        } else if (this.mediaType == 2) {
            showChange = TextUtils.isEmpty(bean.getMp3()) && TextUtils.isEmpty(bean.getMp3_m3u8()) ? false : true;
        } else {
            showChange = true;
        }
        showChange = bean.getHas_buy() == 1 ? showChange : false;
        showChange = detailPlayer.isIfCurrentIsFullscreen() ? false : showChange;

        if (showChange) {
            getGSYVideoPlayer().tvChange.setVisibility(View.VISIBLE);
        } else {
            getGSYVideoPlayer().tvChange.setVisibility(View.GONE);
        }

    }

    /**
     * 面板分享事件
     *
     * @param event 分享事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onShareWx(PlayerShareEvent event) {
        // Shares the lesson as a web page to the channel named in the event, with the cover as the
        // fallback image. Without network or a loaded lesson nothing happens.
        if (!MobleInfo.isNetworkConnected()) {
            IToast.show(getString(R.string.error_no_network));
            return;
        }

        if (courseBean == null) {
            return;
        }
        if (wxShareComponent == null) {
            wxShareComponent = WxShareComponent.getInstance(this);
        }
        wxShareComponent.share2WxWebPage(1, courseId, courseBean.getShare_title(), courseBean.getShare_desc(), TextUtils.isEmpty(courseBean.getShare_logo()) ? courseBean.getCover() : courseBean.getShare_logo(), courseBean.getShare_link(), event.getChannel(), "course", courseBean.getSell_type() + "", 2);

    }

    /**
     * 全屏事件监听
     *
     * @param event 全屏事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void changeOrientation(FullScreenEvent event) {
        //判断控制显示图片
        getGSYVideoPlayer().setMiniplayer();
        if (mediaType == 1) {
            getGSYVideoPlayer().showAudioType();
        } else if (mediaType == 2) {
            getGSYVideoPlayer().showVideoType();
        }

        if (event.isFull()) { //全屏隐藏播放切换，显示分享按钮
            getGSYVideoPlayer().tvChange.setVisibility(View.GONE);
            getGSYVideoPlayer().ivShare.setVisibility(View.VISIBLE);
        } else {//取消全屏判断是否显示播放切换
            isShowChangeButton(courseBean);
            getGSYVideoPlayer().ivShare.setVisibility(View.GONE);
        }
    }

}
