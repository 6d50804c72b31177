/*
 * Abstract base activity for MVP screens that wraps each page in a shared shell layout and
 * centralizes cross-cutting behavior: page-flow analytics, the mini audio player backed by
 * AudioService, push and clipboard-password handling, privacy consent, screenshot prompts on
 * selected screens, and incoming consult audio calls. Subclasses supply getPage() and normally
 * call setView or setContentWithTitle, after which the cached shell views can be used. onCreate
 * registers with EventBus, asks for consent and sets up calling; onResume binds the audio service,
 * refreshes the mini player and checks the clipboard; onPause submits the close event and shifts
 * the source chain. Call events arrive through the ICallBackView methods, which share state with
 * the CallAudioManger singleton and drive a ConsultAudioCallDialog shown on the top activity.
 */
package com.dalrivio.bbbang.ui.base;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.api.JPushInterface;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.app.BBBApplication;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.JPushCustomBean;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.course.CourseDetailBean;
import com.dalrivio.bbbang.bean.live.LiveDetailBean;
import com.dalrivio.bbbang.bean.main.PasswordBean;
import com.dalrivio.bbbang.db.MiniAudioBean;
import com.dalrivio.bbbang.db.MiniAudioDao;
import com.dalrivio.bbbang.event.FloatMWEvent;
import com.dalrivio.bbbang.event.FloatViewEvent;
import com.dalrivio.bbbang.event.JPushCustomEvent;
import com.dalrivio.bbbang.event.LoginEvent;
import com.dalrivio.bbbang.event.NeedLoginEvent;
import com.dalrivio.bbbang.net.api.URLConstant;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.ConsultSubscribe;
import com.dalrivio.bbbang.net.subscribe.CourseDetailSubscribe;
import com.dalrivio.bbbang.net.subscribe.LiveSubscribe;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.player.miniplayer.AudioService;
import com.dalrivio.bbbang.player.miniplayer.MiniAudioControl;
import com.dalrivio.bbbang.player.miniplayer.MiniPlayView;
import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.coursedown.DownLoadActivity;
import com.dalrivio.bbbang.ui.courselive.activity.CourseLiveActivity;
import com.dalrivio.bbbang.ui.courselive.activity.LiveDetailActivity;
import com.dalrivio.bbbang.ui.courselive.activity.LivePlayBackActivity;
import com.dalrivio.bbbang.ui.courselive.activity.SmallAnchorLiveActivity;
import com.dalrivio.bbbang.ui.courselive.activity.StartLiveActivity;
import com.dalrivio.bbbang.ui.courselive.widget.MLVBLiveRoom;
import com.dalrivio.bbbang.ui.courselive.widget.MLVBLiveRoomImpl;
import com.dalrivio.bbbang.ui.login.LoginTypeActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.MyPsyActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.MyPsyClassActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.MyPsyClassRankActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.MyPsyCourseDetailActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.MyPsyCreditsActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.MyPsyCreenshotActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.MyPsyDetailActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.MyPsyDoWorkActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.MyPsySearchActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.MyPsySeniorActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.MyPsySeniorWorkListActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.MyPsyWorkActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.MyPsyWorkDetailActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.MyPsyWorkSeniorActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.MyPsyWorkSeniorSearchActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.MyWorkLookActivity;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultDetailsBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultMemberlBean;
import com.dalrivio.bbbang.ui.main.conslor.trtcaudiocall.ICallBackView;
import com.dalrivio.bbbang.ui.main.conslor.trtcaudiocall.SoundPoolUtil;
import com.dalrivio.bbbang.ui.main.conslor.trtcaudiocall.TRTCCalling;
import com.dalrivio.bbbang.ui.main.conslor.trtcaudiocall.TestCallBack;
import com.dalrivio.bbbang.ui.main.conslor.trtcaudiocall.floatwindow.CallAudioManger;
import com.dalrivio.bbbang.ui.main.conslor.trtcaudiocall.impl.TRTCCallingImpl;
import com.dalrivio.bbbang.ui.main.miwenmida.activity.InvitationDetailsActivity;
import com.dalrivio.bbbang.ui.user.activity.CollectListActivity;
import com.dalrivio.bbbang.utils.AndroidPermissions;
import com.dalrivio.bbbang.utils.GenerateTestUserSig;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.MobleInfo;
import com.dalrivio.bbbang.utils.ScreenShotUtils;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.utils.dialog.ConsultAudioCallDialog;
import com.dalrivio.bbbang.utils.dialog.CopyPasswordDialog;
import com.dalrivio.bbbang.utils.dialog.CousresCreenshotsDialog;
import com.dalrivio.bbbang.utils.dialog.DialogFactory;
import com.dalrivio.bbbang.utils.push.JiguangReceiver;
import com.dalrivio.bbbang.utils.push.JpushIntent;
import com.dalrivio.bbbang.utils.push.PushHelper;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.utils.sputils.SpHelper;
import com.dalrivio.bbbang.view.CircleImageView;
import com.dalrivio.bbbang.view.MarqueeText;
import com.dalrivio.bbbang.view.SharePopWindow;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.squareup.leakcanary.RefWatcher;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * V ties the presenter to the view interface this activity implements. mPresenter is never
 * assigned in this class and is only detached in onDestroy, so subclasses create and attach it.
 * The class also receives call events as ICallBackView and float-window taps as
 * CallAudioManger.OnShowAudioListener.
 */
public abstract class BaseActivity<V extends BaseMvpView, P extends BasePresenter<V>> extends AppCompatActivity implements BaseMvpView, ICallBackView, CallAudioManger.OnShowAudioListener {
    /**
     * One-shot guards for the call callbacks below. A handler runs its body only while its own
     * flag is false and then sets it. The flag is cleared by the handler's own 1500 ms reset or by
     * the 1000 ms cleanCallState that every invocation posts, whichever runs first, so repeats of
     * the same event within about a second are ignored.
     */
    boolean onUserEnter, onUserLeave, onInvited, onCallEnd, onReject, onNoResp, onLineBusy, onCallingCancel, onCallingTimeout;
    public ImageView ivNetBack;
    public RelativeLayout rlGuide;
    public RelativeLayout rlNoNet;
    public RelativeLayout rlNull;
    public RelativeLayout baseLayout;
    public TextView tvNonet;
    public MarqueeText tvTitle;
    public TextView tvShareBar;
    /**
     * Gates the FloatMWEvent banner: while false, showFLoat ignores the event entirely.
     */
    public boolean isShowFloat;
    private SharePopWindow sharePopWindow;
    LinearLayout discuss_line;
    CircleImageView discuss_head;
    TextView discuss_mark, discuss_name, discuss_num;

    /**
     * Builds the shell through setView first, because tvTitle and the title bar exist only after
     * that. The back arrow finishes the activity. Appending "" makes a null title display as the
     * text "null" instead of throwing.
     */
    protected void setContentWithTitle(String title, @LayoutRes int layoutId) {
        setView(layoutId);
        findViewById(R.id.iv_tltle_back).setOnClickListener(v -> finish());
        findViewById(R.id.rl_base_title).setVisibility(View.VISIBLE);
        tvTitle.setText(title + "");
    }


    /**
     * Reads the int extra channelSource from the launching intent; 0 when the extra is absent.
     */
    public int getChannelResource() {
        return getIntent().getIntExtra("channelSource", 0);
    }

    /**
     * Installs the shared a_base shell as the content view, caches its views into the public
     * fields, and inflates the subclass layout inside it. Every other helper that touches these
     * fields (showNoNet, setShowFloat, the banner and mini player code) needs this to have run. A
     * subclass that calls setContentView itself leaves them null.
     */
    protected void setView(@LayoutRes int layoutId) {
        setContentView(R.layout.a_base);
        tvShareBar = findViewById(R.id.tv_tltle_share);
        tvTitle = findViewById(R.id.tv_title_content);
        rlGuide = findViewById(R.id.rl_base_guide);
        rlNoNet = findViewById(R.id.frame_base_nonet);
        tvNonet = findViewById(R.id.tv_base_nonet);
        rlNull = findViewById(R.id.frame_base_null);
        ivNetBack = findViewById(R.id.iv_base_nonet_back);
        discuss_line = findViewById(R.id.discuss_line);
        discuss_head = findViewById(R.id.discuss_head);
        discuss_mark = findViewById(R.id.discuss_mark);
        discuss_name = findViewById(R.id.discuss_name);
        discuss_num = findViewById(R.id.discuss_num);
        floatView = findViewById(R.id.float_view);
        ivNetBack.setOnClickListener(v -> finish());
        // Tapping the guide overlay hides it and stores isshowminiguid = false, so later checks of
        // that preference can keep it hidden.
        rlGuide.setOnClickListener(v -> {
            rlGuide.setVisibility(View.GONE);
            SpHelper.putBoolean("isshowminiguid", false);
        });
        baseLayout = findViewById(R.id.frame_base_content);
        miniPlayer = findViewById(R.id.layout_mini_player);
        // attachToRoot is true, so the child layout's views are added directly under
        // frame_base_content and subclasses can look them up with findViewById on the activity.
        LayoutInflater.from(this).inflate(layoutId, baseLayout, true);

    }

    /**
     * Shows or hides the no-network overlay. Each call replaces the retry listener on tvNonet,
     * even when hiding.
     */
    public void showNoNet(boolean isShow, View.OnClickListener listener) {
        rlNoNet.setVisibility(isShow ? View.VISIBLE : View.GONE);
        tvNonet.setOnClickListener(listener);
    }

    protected BaseActivity() {
    }

    public P mPresenter;     // 用于子类使用

    private static final String TAG = "BaseActivity";

    /**
     * Static, so one value is shared by all activities. It holds the page name reported as the
     * analytics source; onCreate, onPause and onResume keep rewriting it as screens change.
     */
    public static String source;

    /// mini player
    public MiniAudioControl control;
    public MLVBLiveRoom mlvbLiveRoom;
    /**
     * Read by onDestroy to decide whether to unbind. It is set by the service connection
     * callbacks, and also set true by bindServiceConnection when the application already holds a
     * control.
     */
    private boolean mIsAudioServiceBinded = false;
    /**
     * In seconds: 30 * 60 = 1800 s, compared in onStart after multiplying by 1000 (1,800,000 ms).
     */
    private static final long SESSION_TIMEOUT_SEC = 30 * 60; // 30分钟无交互认为session过期
    /**
     * Static timestamp in milliseconds of the latest onStop of any BaseActivity; 0 means an
     * onStart has consumed it.
     */
    private static long sLastBackgroundTime;
    protected boolean isShowUp = true;
    protected boolean isShowPrivacy = true;
    protected boolean isShowPassDialog = true;
    protected boolean isfirstenter = false;
    /**
     * The three view states decide how the mini player reacts. HIDE makes judgeMiniPlayer return
     * at once. CLOSED makes it call control.close(). Any state but NORMAL makes the scroll
     * bindings ignore movement.
     */
    protected static final int MINI_PLAYER_VIEW_STATE_NORMAL = 0;   // 默认状态
    protected static final int MINI_PLAYER_VIEW_STATE_HIDE = 1;     // 暂时隐藏
    protected static final int MINI_PLAYER_VIEW_STATE_CLOSED = 2;   // 彻底关闭
    protected int mMiniPlayerViewState = MINI_PLAYER_VIEW_STATE_NORMAL;     // 默认为正常状态
    protected MiniPlayView miniPlayer;
    /**
     * Posts the delayed hide of the discussion banner in showFLoat.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ILog.w(TAG + ", onCreate()");
        // Taken from the launch intent before any analytics runs. When the extra is missing this
        // overwrites the shared source with null.
        source = getIntent().getStringExtra("source");
        // The application holds the one MiniAudioControl. It may still be null here and is filled
        // in later by the service connection.
        control = ((BBBApplication) getApplicationContext()).getMiniAudioControl();
        // Registration lets the @Subscribe methods receive events. onDestroy unregisters, so every
        // live BaseActivity instance receives each posted event, which is why getJpushShowDialog
        // checks for the current activity.
        EventBus.getDefault().register(this);
        PushAgent.getInstance(this).onAppStart();
        mlvbLiveRoom = MLVBLiveRoomImpl.sharedInstance(getApplicationContext());
        // isShowPrivacy defaults to true. A subclass can set it false before super.onCreate to
        // skip the consent check on its screen.
        if (isShowPrivacy) {
            showPricacyAgreements();
        }
        // Calling is wired up only if the user is logged in when the activity is created. Logging
        // in later does not wire up an already created activity.
        if (SPManager.isLogin()) {
            initAudioCallSeting();
        }
    }

    /**
     * Registers this activity as TestCallBack's delegate and as CallAudioManger's show listener,
     * then logs into the calling service. initAudioCall adds TestCallBack as the calling service's
     * delegate, so call events flow from trtcCalling through TestCallBack to the ICallBackView
     * methods here.
     */
    public void initAudioCallSeting() {
        TestCallBack.getInstance().setDelegate(this);
        initAudioCall();
        CallAudioManger.getInstance().setShowAudioListener(this);
    }

    public String getSource() {
        return source;
    }


    /**
     * Static flag set by initMiniPlayerRestore when a saved audio record exists. It forces the
     * mini player to show even when the control's status is neither 2 nor 5.
     */
    public static boolean isShowMini;

    public static String lastSource;

    /**
     * 判断播放器是否存在于App
     */
    protected void judgeMiniPlayer() {
        // Decides whether the mini player bar should appear. It needs a control whose
        // MiniAudioBean has a non-zero course id. If the field is null it retries from the
        // application and bails out when that has no usable bean.
        if (mMiniPlayerViewState == MINI_PLAYER_VIEW_STATE_HIDE) return;
        if (control == null) {
            control = ((BBBApplication) getApplicationContext()).getMiniAudioControl();
            if (control == null || control.getMiniAudioBean() == null || control.getMiniAudioBean().getCourseId() == 0)
                return;
        }

        // CLOSED does not return: the control is closed, and the visibility logic below still
        // runs.
        if (mMiniPlayerViewState == MINI_PLAYER_VIEW_STATE_CLOSED) control.close();
        // 开始请求当前的播放状态，默认播放器视图是不显示
        if (miniPlayer != null && control != null && control.getMiniAudioBean() != null && control.getMiniAudioBean().getCourseId() != 0) {
            ILog.d(control.getStatus() + "  controlstate");
            // The bar is shown for control status 2 or 5, or when isShowMini was set by a restore.
            // In every other case it is hidden.
            if (control.getStatus() == 2 || control.getStatus() == 5 || isShowMini) {
                if (control.getMiniAudioBean() != null) {
                    // animShow is 2 only before the bar has first been shown. Switching it to 1
                    // makes the first show happen once; later visibility is left to the scroll
                    // animations. Example: on first resume with status 2 and animShow 2, it
                    // becomes 1 and the bar appears; on the next resume nothing changes.
                    if (animShow == 2) {
                        animShow = 1;
                        miniPlayer.isShow(true);
                    }
                } else {
                    miniPlayer.isShow(false);
                }
            } else {
                miniPlayer.isShow(false);
            }
        }
    }

    protected void setTitleText(String title) {
        if (tvTitle != null) tvTitle.setText(title);
    }

    /**
     * Mini player animation state shared with the scroll bindings: 2 = not shown yet, 1 = shown
     * (animShowMiniPlay), 0 = hidden by scrolling (animHideMiniPlay).
     */
    public int animShow = 2;


    /**
     * Whatever the argument, this sets isShowFloat to false and hides discuss_line, so showFLoat
     * ignores events afterwards. discuss_line must already exist, which needs setView.
     */
    public void setShowFloat(boolean showFloat) {
        isShowFloat = false;
        if (0 != 0) {
            discuss_line.setVisibility(View.VISIBLE);
        } else {
            discuss_line.setVisibility(View.GONE);
        }
    }

    private ImageView floatView;

    /**
     * 显示浮窗
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void showFLoatView(FloatViewEvent event) {
        // Only a true flag acts: it shows floatView and attaches a toast click. A false flag
        // leaves the current visibility unchanged. floatView comes from setView, so it must have
        // run.
        if (event.isIshowFloatView()) {
            floatView.setVisibility(View.VISIBLE);
            floatView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IToast.show("我是悬浮view");

                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void showFLoat(FloatMWEvent event) {
        // Shows the discussion banner for three seconds, but only when isShowFloat is true and
        // setView created discuss_line. Clicking it submits a click event and opens the invitation
        // details for the bean's id.
        if (isShowFloat) {
            if (discuss_line != null) {
                discuss_line.setVisibility(View.VISIBLE);
                String popup_content = event.getBean().getPopup_content();
                String color_content = event.getBean().getColor_content();

                // Splits popup_content around the first occurrence of color_content so the three
                // parts go into separate views. Example: popup "Ann replied 3 times" and color "3"
                // give "Ann replied ", "3" and " times". color_content must occur in
                // popup_content, because indexOf returning -1 would make substring throw.
                String before_color = popup_content.substring(0, popup_content.indexOf(color_content));
                String after_color = popup_content.substring(popup_content.indexOf(color_content) + color_content.length(), popup_content.length());
                discuss_name.setText(before_color);
                discuss_num.setText(color_content);
                discuss_mark.setText(after_color);
                discuss_name.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                discuss_name.getPaint().setAntiAlias(true);//抗锯齿
                discuss_num.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                discuss_num.getPaint().setAntiAlias(true);//抗锯齿
                discuss_mark.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                discuss_mark.getPaint().setAntiAlias(true);//抗锯齿

                Glider.loadHead(getContext(), discuss_head, event.getBean().getAvatar());

                discuss_line.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element("mwmd_inform").addParameter("type", event.getBean().getType() + "").addParameter("postid", event.getBean().getId() + "").create());
                        InvitationDetailsActivity.launch(getContext(), event.getBean().getId(), getPage());

                    }
                });
                // Each event posts its own 3000 ms hide, so a second event within that window can
                // be hidden early by the first event's timer.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (discuss_line != null) {
                            discuss_line.setVisibility(View.GONE);
                        }
                    }
                }, 3000);
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        ILog.w(TAG + ", onResume()");
        MobclickAgent.onResume(this);
        // Runs on every resume. It binds only when the application has no control yet, otherwise
        // it just marks the binding as present.
        bindServiceConnection();
        isShowUp = true;
        // isShowUp is set before this so the flag is true while the mini player is being
        // evaluated.
        judgeMiniPlayer();
        try {
            // When source equals this page, onPause of this same activity was the last to write
            // it, so no other screen came in between, for example after returning from the
            // background. The previous source is restored so the show event does not name the page
            // as its own source. Example: page a with source home pauses, so lastSource = home and
            // source = a; when it resumes, source is reset to home.
            if (source != null) {
                if (source.equals(getPage()))
                    source = lastSource;
            }
            BBAnalytics.submitEvent(this, AnalyticsEvent.builder().event("show").source(getSource()).page(getPage()).create());
        } catch (Exception e) {
            ILog.e(e.getMessage());
            e.printStackTrace();
        }
        // The clipboard password check runs only after privacy consent. MainActivity always
        // checks; other screens check while isShowPassDialog is true, which is the default.
        if (SPManager.isAgreePricacy()) {
            if (getContext() instanceof MainActivity) {
                getPasswordDialog();
            } else {
                if (isShowPassDialog) {
                    getPasswordDialog();
                }
            }

        }
        //截屏逻辑
        if (getContext() instanceof MyPsyActivity || getContext() instanceof MyPsyClassActivity ||
                getContext() instanceof MyPsySearchActivity ||
                getContext() instanceof MyPsyCourseDetailActivity ||
                getContext() instanceof MyPsyWorkDetailActivity ||
                getContext() instanceof MyPsyWorkSeniorActivity ||
                getContext() instanceof MyPsyWorkSeniorSearchActivity ||
                getContext() instanceof MyPsyDoWorkActivity ||
                getContext() instanceof MyWorkLookActivity ||
                getContext() instanceof MyPsyCreditsActivity ||
                getContext() instanceof CollectListActivity ||
                getContext() instanceof DownLoadActivity ||
                getContext() instanceof MyPsyDetailActivity ||
                getContext() instanceof MyPsySeniorActivity ||
                getContext() instanceof MyPsyClassRankActivity ||
                getContext() instanceof MyPsySeniorWorkListActivity ||
                getContext() instanceof MyPsyWorkActivity) {
            // The listed screens get a fresh screenshot listener on every resume, paired with the
            // unregister in onPause. Any other screen unregisters a listener left from earlier.
            initScreenShot();
        } else {
            if (screenShotUtils != null) {
                screenShotUtils.setScreenShotUnregister();
            }

        }


    }

    /**
     * Creates, initializes and registers ScreenShotUtils for this activity. Each detected
     * screenshot path is passed on to inisShowDialog.
     */
    private void initScreenShot() {
        screenShotUtils = new ScreenShotUtils();
        screenShotUtils.init();
        screenShotUtils.setScreenShotregister(getContext());
        screenShotUtils.setSetScreenShotListen(new ScreenShotUtils.setScreenShotListen() {
            @Override
            public void setScreenShotListen(String screenshotPath) {
                // The listener may be invoked off the main thread, so the dialog work is moved
                // onto the UI thread.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        inisShowDialog(screenshotPath);

                    }
                });
            }
        });

    }

    /**
     * Shows the screenshot feedback prompt with a preview of the captured image. The dialog is
     * created once per activity and reused. Tapping feedback opens MyPsyCreenshotActivity with
     * this page and the path. The prompt closes itself after 5 seconds if still open.
     */
    private void inisShowDialog(final String path) {
        if (cousresCreenshotsDialog == null) {
            cousresCreenshotsDialog = new CousresCreenshotsDialog(getContext());
        }
        // Returns without showing when the activity is finishing, because showing a dialog on a
        // finishing activity can fail.
        if (getContext().isFinishing()) return;
        cousresCreenshotsDialog.show();
        cousresCreenshotsDialog.setCanceledOnTouchOutside(false);
        if (path != null) {
            Glide.with(getContext()).load(path).into(cousresCreenshotsDialog.getDialog_img());
        }
        cousresCreenshotsDialog.getLeave_fankui().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cousresCreenshotsDialog.dismiss();
                MyPsyCreenshotActivity.lunch(getContext(), getPage(), path);
            }
        });
        // Each call posts its own 5000 ms cancel, so a prompt reopened shortly after another can
        // be closed early by the older timer.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (cousresCreenshotsDialog.isShowing()) {
                    cousresCreenshotsDialog.cancel();
                }
            }
        }, 5000);//5秒后执行Runnable中的run方法
    }

    private CousresCreenshotsDialog cousresCreenshotsDialog;


    private ScreenShotUtils screenShotUtils;

    @Override
    protected void onPause() {
        super.onPause();
        ILog.w(TAG + ", onPause()");
        MobclickAgent.onPause(this);
        isShowUp = false;
        try {
            BBAnalytics.submitEvent(this, AnalyticsEvent.builder().event("close").source(getSource()).page(getPage()).create());
            // Shifts the chain: the page's own source becomes lastSource, and the page name
            // becomes the source the next screen reports. onResume relies on this pairing.
            lastSource = source;
            source = getPage();
        } catch (Exception e) {
            ILog.e(e.getMessage());
            e.printStackTrace();
        }
        if (getContext() instanceof MyPsyActivity || getContext() instanceof MyPsyClassActivity ||
                getContext() instanceof MyPsySearchActivity ||
                getContext() instanceof MyPsyCourseDetailActivity ||
                getContext() instanceof MyPsyWorkDetailActivity ||
                getContext() instanceof MyPsyWorkSeniorActivity ||
                getContext() instanceof MyPsyWorkSeniorSearchActivity ||
                getContext() instanceof MyPsyDoWorkActivity ||
                getContext() instanceof MyWorkLookActivity ||
                getContext() instanceof MyPsyCreditsActivity ||
                getContext() instanceof CollectListActivity ||
                getContext() instanceof DownLoadActivity ||
                getContext() instanceof MyPsyDetailActivity ||
                getContext() instanceof MyPsySeniorActivity ||
                getContext() instanceof MyPsyClassRankActivity ||
                getContext() instanceof MyPsySeniorWorkListActivity ||
                getContext() instanceof MyPsyWorkActivity) {
            // Only the listed screens registered a screenshot listener in onResume, so only they
            // unregister here.
            if (screenShotUtils != null) {
                screenShotUtils.setScreenShotUnregister();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        ILog.test("false----build");
        long now = System.currentTimeMillis();
        // A new analytics session starts only when a recorded stop is at least 1,800,000 ms old. A
        // leaving activity's onStop usually runs after the next activity's onStart, so in-app
        // navigation leaves a timestamp behind. Example: stop at t, start at t + 31 min gives
        // 1,860,000 ms, which is enough; t + 5 min is not.
        if (sLastBackgroundTime > 0 && now - sLastBackgroundTime >= SESSION_TIMEOUT_SEC * 1000) {
            BBAnalytics.startSession();
        }
        // Clearing the timestamp keeps a later onStart from counting the same stop twice.
        sLastBackgroundTime = 0;

    }

    @Override
    protected void onStop() {
        // Static, so the most recent stop of any BaseActivity is what the next onStart compares
        // against.
        super.onStop();
        //后台时间
        sLastBackgroundTime = System.currentTimeMillis();

    }

    /**
     * 分享
     */
    public void share(View v, int type, int resource, String name, String img, String summary, String url, String shareSource, String sellType, int from, String packageId, String extraPic) {
        // Forwards with tip = null and keeps packageId and extraPic.
        share(v, type, resource, name, img, summary, url, shareSource, sellType, from, null, packageId, extraPic);
    }

    /**
     * 分享
     */
    public void share(View v, int type, int resource, String name, String img, String summary, String url, String shareSource, String sellType, int from) {
        // Forwards with packageId = null; that overload then adds extraPic = null.
        share(v, type, resource, name, img, summary, url, shareSource, sellType, from, null);
    }

    /**
     * 分享
     */
    public void share(View v, int type, int resource, String name, String img, String summary, String url, String shareSource, String sellType, int from, String packageId) {
        // Forwards with extraPic = null and tip = null to the full overload.
        share(v, type, resource, name, img, summary, url, shareSource, sellType, from, packageId, null);
    }

    /**
     * 分享
     */
    public void share(View v, int type, int resource, String name, String img, String summary, String url, String shareSource, String sellType, int from, String tip, String packageId, String extraPic) {
        ILog.d("shareType:" + type + "  id:" + resource + "   title:" + name + "   imgCover:" + img + "   desc:" + summary + "   url:" + url + "   source:" + shareSource + "  sellType:" + sellType + "  from:" + from);

        // The share panel is not created at all without a network connection; the user only sees
        // the no-network toast.
        if (!MobleInfo.isNetworkConnected()) {
            IToast.show(getResources().getString(R.string.error_no_network));
            return;
        }
        // A new SharePopWindow is built for each share and replaces the field. The dismiss
        // listener reads the field, so it refers to the latest window.
        sharePopWindow = new SharePopWindow(this, type, resource, name, img, summary, url, shareSource, sellType, from, tip, packageId, extraPic);
        sharePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BBAnalytics.submitEvent(BaseActivity.this, AnalyticsEvent.builder().event("close").page("share_dtl").source(getSource()).create());
                // The popup dims the window while open; resetting alpha to 1f on dismiss restores
                // the normal brightness.
                sharePopWindow.backgroundAlpha(BaseActivity.this, 1f);
            }
        });
        BBAnalytics.submitEvent(this, AnalyticsEvent.builder().event("show").page("share_dtl").source(getSource()).create());
        // The show event for share_dtl is submitted before the popup appears, and its close event
        // on dismiss, so the two bracket the panel's lifetime.
        sharePopWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getJpushShowDialog(JPushCustomEvent event) {
        try {
            ILog.d("[jpush] test4444");
            // All registered activities receive the event, so only the one the activity manager
            // reports as current handles it. Without this check one push would be handled once per
            // open activity.
            if (BBBApplication.mActivityManager.getCurrentActivity() == this) {
                ILog.d(BBBApplication.mActivityManager.getCurrentActivity().getClass().getName() + "-----" + getClass().getName());
                ILog.d("event:" + event.getExtra());
                ILog.d("action:" + event.getAction());
                // A received notification is parsed from its JSON extra and handed to
                // JpushIntent.jPushGo, with tvTitle as the anchor view. The "open" action
                // navigates straight to the target with the bean's fields.
                if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(event.getAction())) {
                    ILog.d("[jpush] test6666");
                    JPushCustomBean bean = new Gson().fromJson(event.getExtra(), JPushCustomBean.class);
                    // The two live screens ignore received pushes and do nothing.
                    if (this instanceof StartLiveActivity) {
                        // 直播页不处理推送
                    } else if (this instanceof SmallAnchorLiveActivity) {
                        // 直播页不处理推送
                    } else {
                        JpushIntent.jPushGo(tvTitle, bean, this);
                    }
                } else if ("open".equals(event.getAction())) {
                    JPushCustomBean bean = new Gson().fromJson(event.getExtra(), JPushCustomBean.class);
                    JpushIntent.goIntent(BaseActivity.this, bean.getType(), bean.getId(), bean.getPostId(), bean.getParam(), bean.getUrl(), bean.getText(), bean.getShare_title(), bean.getShare_desc(), bean.getShare_img());
                }
            }
        } catch (Throwable e) {
            // Throwable is caught, so bad JSON or a missing view only logs and never crashes the
            // event dispatch.
            ILog.e(e.getMessage());
        }
    }

    private PendingIntent getPendingIntent(JPushCustomBean bean) {
        Intent pushIntent = new Intent();
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(pushIntent.getAction())) {
            JpushIntent.goIntent(getContext(), bean.getType(), bean.getId(), bean.getPostId(), bean.getParam(), bean.getUrl(), bean.getText(), bean.getShare_title(), bean.getShare_desc(), bean.getShare_img());
            return null;
        }
        return null;
    }

    private void initChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                NotificationChannelGroup group = new NotificationChannelGroup("MyGroupId", "自定义通知组");
                notificationManager.createNotificationChannelGroup(group);
                NotificationChannel channel = new NotificationChannel("11", "自定义通知", NotificationManager.IMPORTANCE_HIGH);
                channel.setGroup("MyGroupId");
                channel.enableLights(true);
                channel.enableVibration(true);
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * Static helper that posts a notification under the given id; a null context is ignored.
     * Posting again with the same id replaces the earlier notification.
     */
    public static void notify(Context c, int id, Notification noti) {
        if (c == null) return;
        NotificationManager mgr = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
        mgr.notify(id, noti);
    }

    /**
     * Builds a notification whose tap broadcasts to JiguangReceiver with the bean serialized as
     * JSON and the type set to the notification-opened action. The title is fixed, and the ticker
     * and content come from the arguments; the title argument is not used.
     */
    static Notification build(Context c, String ticker, String title, String content, JPushCustomBean bean) {
        Intent it = new Intent(c, JiguangReceiver.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", JPushInterface.ACTION_NOTIFICATION_OPENED);
        bundle.putString(JPushInterface.EXTRA_EXTRA, new Gson().toJson(bean));
        it.putExtras(bundle);
        // Intents compare equal regardless of extras, so with request code 0 every notification
        // built here shares one PendingIntent. FLAG_UPDATE_CURRENT replaces its extras with the
        // latest bean.
        PendingIntent pi = PendingIntent.getBroadcast(c, 0, it, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(c)
                .setAutoCancel(true)
                .setTicker(ticker)
                .setContentTitle("彬彬帮")
                .setContentText(content)
                .setSmallIcon(R.drawable.jpush_notification_icon)
                .setContentIntent(pi);

        // From Android 8.0 a channel is required; channel 11 is created or updated on every build
        // before being attached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel("11", "dddd", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
            builder.setChannelId("11");
        }
        return builder.build();
    }


    /**
     * 基础管理显示登录页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showLoginAcitivity(NeedLoginEvent event) {
        // Any NeedLoginEvent opens the login screen with the reason token. Every registered
        // activity receives the event, so each live instance launches it.
        ILog.e("NeedLoginEvent start");
        LoginTypeActivity.launch(this, "token");
    }


    protected void animShowMiniPlay() {
        // animShow is switched before the animation runs, so scroll callbacks that arrive during
        // it do not start a second show.
        animShow = 1;
        final Animation showAnimation = AnimationUtils.loadAnimation(this, R.anim.mini_bottom_in);
        showAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The view is made visible when the slide-in starts, so the animation is drawn; it
                // stays visible afterwards.
                miniPlayer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        miniPlayer.startAnimation(showAnimation);
    }

    protected void animHideMiniPlay() {
        // animShow becomes 0 at once, so repeated scroll callbacks during the slide-out do not
        // start it again.
        animShow = 0;
        final Animation hideAnimation = AnimationUtils.loadAnimation(this, R.anim.mini_bottom_out);
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // GONE is applied only after the slide-out finishes, otherwise the bar would
                // vanish before animating.
                miniPlayer.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        miniPlayer.startAnimation(hideAnimation);
    }

    /**
     * 迷你播放栏显示滚动绑定
     *
     * @param webView
     */
    public void miniPlayBindScroll(WebView webView) {
        // View scroll listeners exist only on Android 6.0+, so older devices get no binding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            webView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                ILog.d(scrollY + "   -   " + oldScrollY);
                // The toggle compares one callback's movement, not the total. move = oldScrollY -
                // scrollY, so a drop of more than 30 px hides a shown bar and a rise of more than
                // 30 px shows a hidden one. Example: 500 to 460 gives 40 and hides; steps of 30 px
                // or less change nothing.
                int move = oldScrollY - scrollY;
                if (mMiniPlayerViewState != MINI_PLAYER_VIEW_STATE_NORMAL) {
                    return;
                }
                if (move > 30) {
                    if (animShow == 1) {
                        animHideMiniPlay();
                    }
                } else if (move < -30) {
                    if (animShow == 0) {
                        animShowMiniPlay();

                    }
                }
            });
        }
    }

    /**
     * 迷你播放栏显示滚动绑定
     *
     * @param scrollView
     */
    public void miniPlayBindScroll(ScrollView scrollView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Same rule as the WebView binding: move = oldScrollY - scrollY, and only a step
            // beyond ±30 px while the state is NORMAL toggles the bar.
            scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                int move = oldScrollY - scrollY;
                if (mMiniPlayerViewState != MINI_PLAYER_VIEW_STATE_NORMAL) {
                    return;
                }
                if (move > 30) {
                    if (animShow == 1) {
                        animHideMiniPlay();
                    }
                } else if (move < -30) {
                    if (animShow == 0) {
                        animShowMiniPlay();

                    }
                }
            });
        }
    }

    /**
     * 迷你播放栏显示滚动绑定
     *
     * @param listView
     */
    public void miniPlayBindScroll(ListView listView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Same rule as the WebView binding; it relies on the ListView reporting scrollY
            // changes through OnScrollChangeListener.
            listView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                int move = oldScrollY - scrollY;
                if (mMiniPlayerViewState != MINI_PLAYER_VIEW_STATE_NORMAL) {
                    return;
                }
                if (move > 30) {
                    if (animShow == 1) {
                        animHideMiniPlay();
                    }
                } else if (move < -30) {
                    if (animShow == 0) {
                        animShowMiniPlay();

                    }
                }
            });
        }
    }

    /**
     * 迷你播放栏显示滚动绑定RecyclerView使用
     *
     * @param recyclerView
     */
    public void miniPlayBindScroll(RecyclerView recyclerView) {
        // RecyclerView reports deltas itself, so this works on every API level. dy is positive
        // when the list moves toward later items, so a step above 30 hides the bar and one below
        // -30 shows it. Example: dy = 45 with animShow 1 hides.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int move = dy;
                if (mMiniPlayerViewState != MINI_PLAYER_VIEW_STATE_NORMAL) {
                    return;
                }
                if (move > 30) {
                    if (animShow == 1) {
                        animHideMiniPlay();
                    }
                } else if (move < -30) {
                    if (animShow == 0) {
                        animShowMiniPlay();
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ILog.w(TAG + ", onDestroy()");

        // Unregistering pairs with onCreate; leaving it out would keep the destroyed activity
        // subscribed.
        EventBus.getDefault().unregister(this);
        // The audio service binding is released here, but only when this activity recorded one.
        if (((BBBApplication) getApplicationContext()).getMiniAudioControl() != null &&
                mIsAudioServiceBinded) {
            // unbindService throws for a connection this context never bound, which the catch
            // absorbs. The flag can be true without a binding by this activity, because
            // bindServiceConnection also sets it when the application already holds a control.
            try {
                unbindService(audioServiceConnection);
            } catch (Exception e) {
                ILog.e("unbindService, " + e.getMessage());
                e.printStackTrace();
            }
        }
        // The leak watcher checks that this destroyed activity is collected.
        RefWatcher refWatcher = BBBApplication.sRefWatcher;
        if (refWatcher != null)
            refWatcher.watch(this);
        // Detaching lets the presenter drop its view reference when the screen is destroyed.
        if (mPresenter != null)
            mPresenter.detachView();
    }

    /**
     * 绑定service
     */
    private void bindServiceConnection() {
        // Starts and binds AudioService only when the application has no control yet. Starting the
        // service as well as binding keeps it running after this activity unbinds. If the call
        // throws, the flag is cleared and the activity runs without a control until a later resume
        // retries.
        MiniAudioControl audioControl = ((BBBApplication) getApplicationContext()).getMiniAudioControl();
        if (audioControl == null) {
            Intent service = new Intent(this, AudioService.class);
            try {
                startService(service);
                this.bindService(service, audioServiceConnection,
                        Context.BIND_AUTO_CREATE);
            } catch (Exception e) {
                ILog.e("startService() failed! ex: " + e.getMessage());
                e.printStackTrace();
                mIsAudioServiceBinded = false;
            }
        } else {
            // 已经绑定过了
            mIsAudioServiceBinded = true;
        }
    }

    /**
     * 创建audioServiceConnection
     */
    protected ServiceConnection audioServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing the application's control makes the next onResume of any BaseActivity start
            // and bind the service again.
            ILog.e("onServiceDisconnected, name = " + name);
            mIsAudioServiceBinded = false;
            ((BBBApplication) getApplicationContext()).setMiniAudioControl(null);
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The control is taken from the binder only if this activity has none. It is then
            // stored in the application so other activities skip binding, and the saved playback
            // is restored.
            mIsAudioServiceBinded = true;
            if (control == null) {
                ILog.d("onServiceConnected, name = " + name);
                control = ((AudioService.AudioServiceBinder) binder).getService();
                ((BBBApplication) getApplicationContext()).setMiniAudioControl(control);

                // Restore runs before judgeMiniPlayer so the restored bean and isShowMini are in
                // place when visibility is decided.
                initMiniPlayerRestore();
                judgeMiniPlayer();
            }
        }
    };

    private void initMiniPlayerRestore() {
        // Saved playback is stored under id 1. When it exists, isShowMini is set so the bar shows,
        // the bean is loaded into the control, and a positive saved position becomes the start
        // position.
        MiniAudioBean miniAudioBean = MiniAudioDao.get(1L);
        if (miniAudioBean != null) {
            isShowMini = true;
            control = ((BBBApplication) getApplicationContext()).getMiniAudioControl();
            if (control != null) {
                control.setMiniAudioBean(miniAudioBean);
                if (control.getMiniAudioBean().getPlayPosition() > 0)
                    control.setInitPosition(control.getMiniAudioBean().getPlayPosition());
                judgeMiniPlayer();
            }
        }
    }

    // 创建timeHandler
    private Handler timeHandler = new Handler(Looper.getMainLooper());


    /**
     * After a 500 ms delay, reads the clipboard. Non-empty text is sent to
     * MainSubscribe.decryptPassword; a live or course result leads to a detail request and then
     * showCopyDialog. With empty text or a result without a name, it signs in the analytics
     * profile and, on MainActivity, shows the home dialog once per instance.
     */
    public void getPasswordDialog() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (!TextUtils.isEmpty(getClipContent())) {
                    MainSubscribe.decryptPassword(getContext(), getClipContent(), new OnSuccessAndFaultListener<PasswordBean>() {
                        @Override
                        public void onSuccess(PasswordBean result) {
                            // A missing result, data or name means the clipboard held no usable
                            // password, so the flow falls back to the home dialog guarded by
                            // isfirstenter.
                            if (result == null || result.getData() == null || TextUtils.isEmpty(result.getData().getName())) {
                                MobclickAgent.onProfileSignIn(SPManager.getUid() + "");
                                if (getContext() instanceof MainActivity && !isfirstenter) {
                                    ((MainActivity) getContext()).showHomePageDialog();
                                    isfirstenter = true;
                                }
                            } else {
                                // Only the names live and course lead anywhere; any other name
                                // just logs the result.
                                if ("live".equals(result.getData().getName())) {
                                    getLiveDetailData(result.getData().getId());
                                } else if ("course".equals(result.getData().getName())) {
                                    getCourseDetail(result.getData().getId(), result.getData().getCoursePackageId());
                                }
                                ILog.d("MainActivity---" + new Gson().toJson(result));
                            }
                        }

                        @Override
                        public void onFault(int code, String errorMsg) {
                            // On failure only the analytics profile sign-in runs; no dialog is
                            // shown.
                            MobclickAgent.onProfileSignIn(SPManager.getUid() + "");
                            ILog.d("MainActivity---" + "code" + code + "---errorMsg" + errorMsg);
                        }
                    });
                } else {
                    // This branch repeats the empty-result fallback for an empty clipboard, so
                    // MainActivity still gets its home dialog once.
                    MobclickAgent.onProfileSignIn(SPManager.getUid() + "");
                    if (getContext() instanceof MainActivity && !isfirstenter) {
                        ((MainActivity) getContext()).showHomePageDialog();
                        isfirstenter = true;
                    }
                    ILog.d("MainActivity---" + "粘贴板为空");
                }
            }
        }, 500);//0.5秒后执行Runnable中的run方法
    }


    /**
     * Returns the first clipboard item's text, or "" when there is no clipboard service, no clip,
     * no items, null text or any exception. The application context is used, so the method is
     * static.
     */
    public static String getClipContent() {
        String content = "";
        try {
            ClipboardManager cbm = (ClipboardManager) BBBApplication.getConText().getSystemService(Context.CLIPBOARD_SERVICE);

            if (cbm != null && cbm != null) {
                if (cbm.getPrimaryClip() == null) return content;
                if (!cbm.hasPrimaryClip()) return content;
                if (cbm.getPrimaryClip().getItemCount() <= 0) return content;
                CharSequence addedText = cbm.getPrimaryClip().getItemAt(0).getText();
                String addedTextString = addedText == null ? content : addedText.toString();
                if (!TextUtils.isEmpty(addedTextString)) {
                    return addedTextString;
                } else return content;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * Fetches live details for the decoded id and opens the copy dialog as type 1. liveStatus,
     * liveId and viewPermission come from the response. A null response or data, and any fault,
     * show nothing.
     */
    public void getLiveDetailData(int lssueId) {
        LiveSubscribe.liveDetail(lssueId, new OnSuccessAndFaultListener<LiveDetailBean>() {
            @Override
            public void onSuccess(LiveDetailBean result) {
                if (result == null || result.getData() == null) {
                    return;
                }
                showCopyDialog(1, result.getData().getTitle(), result.getData().getLiveStatus(), result.getData().getLiveId(), result.getData().getViewPermission(), 0);
            }

            @Override
            public void onFault(int code, String errorMsg) {

            }
        });
    }

    /**
     * Fetches course details only to confirm the course exists and to get its title. The dialog is
     * opened as type 2 with the ids passed in, not ones from the response.
     */
    public void getCourseDetail(int courseId, int coursePackageId) {
        CourseDetailSubscribe.getCourseDetail(courseId, coursePackageId, new OnSuccessAndFaultListener<CourseDetailBean>() {
            @Override
            public void onSuccess(CourseDetailBean result) {
                if (result == null || result.getData() == null) return;
                showCopyDialog(2, result.getData().getTitle(), 0, courseId, 0, coursePackageId);
            }

            @Override
            public void onFault(int code, String errorMsg) {

            }
        }, getContext());
    }

    /**
     * Type 1 is a live, type 2 is a course; coursePackageId is used only for the course launch.
     */
    public void showCopyDialog(int type, String title, int liveStatus, int id, int viewpermission, int coursePackageId) {


        // A new dialog is created for each call, so two quick results can show two dialogs.
        CopyPasswordDialog copyPasswordDialog = new CopyPasswordDialog(getContext());
        if (copyPasswordDialog.isShowing()) return;
        copyPasswordDialog.show();
        copyPasswordDialog.setCanceledOnTouchOutside(false);
        copyPasswordDialog.setContent((type == 1 ? "【直播】" : "【课程】") + title);
        copyPasswordDialog.getCopytv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyPasswordDialog.cancel();
                // Both buttons pass an empty string to Lazy.copyText before anything else.
                Lazy.copyText(getContext(), "");
                MobclickAgent.onProfileSignIn(SPManager.getUid() + "");
                // Navigation happens only when SPManager.isLoginAndGoLogin returns true; otherwise
                // the dialog is closed and nothing opens.
                if (SPManager.isLoginAndGoLogin(getContext())) {
                    if (type == 1) {
                        // A viewpermission of 0 stops here with a toast, before the status is
                        // checked.
                        if (viewpermission == 0) {
                            IToast.show("没有观看权限");
                            return;
                        }
                        // liveStatus 1 or 3 opens live details, 2 opens the live room, 4 opens the
                        // playback. Any other value opens nothing.
                        switch (liveStatus) {
                            case 3:
                            case 1:
                                LiveDetailActivity.lunch(getContext(), getPage(), id);
                                break;
                            case 2:
                                CourseLiveActivity.launch(getContext(), getPage(), id);
                                break;
                            case 4:
                                LivePlayBackActivity.lunch(getContext(), getPage(), id);
                                break;

                        }
                    } else if (type == 2) {
                        CourseActivity.launch(getContext(), id, coursePackageId, getSource());
                    }

                }
            }
        });
        // Cancel clears the clipboard the same way, so the same password is not offered again, and
        // on MainActivity shows the home dialog.
        copyPasswordDialog.getDialogcancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyPasswordDialog.cancel();
                Lazy.copyText(getContext(), "");
                MobclickAgent.onProfileSignIn(SPManager.getUid() + "");
                if (getContext() instanceof MainActivity) {
                    ((MainActivity) getContext()).showHomePageDialog();
                }
            }
        });

    }


    /**
     * Runs only after privacy consent. It initializes crash reporting and switches MobclickAgent
     * to automatic page collection.
     */
    private void initPrivate() {
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }


    private void initPushSDK() {
        if (PushHelper.isMainProcess(BBBApplication.getConText())) {
            new Thread(() -> PushHelper.init(BBBApplication.getConText())).start();
        }
    }

    /**
     * Without stored consent, shows a non-cancelable consent dialog with clickable agreement
     * links. Agreeing saves consent, logs a click, runs the MainActivity version check and
     * initPrivate. Refusing logs a click and finishes all activities. With consent already stored,
     * initPrivate and the version check run at once.
     */
    public void showPricacyAgreements() {
        if (!SPManager.isAgreePricacy()) {
            final Dialog dialog = new Dialog(getContext());
            View view1 = View.inflate(getContext(), R.layout.dialog_agree_privacy, null);
            view1.findViewById(R.id.tv_dialog_ok).setOnClickListener(v -> {
                SPManager.saveisAgreen(true);
                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().element("agreement_agree").event("click").page("agreement_pop").create());
                dialog.dismiss();
                if (getContext() instanceof MainActivity) {
                    ((MainActivity) getContext()).checkAppVersion();
                }
                initPrivate();
            });
            view1.findViewById(R.id.tv_dialog_cancle).setOnClickListener(v -> {
                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().element("agreement_refuse").event("click").page("agreement_pop").create());
                BBBApplication.mActivityManager.finishAll(true);
            });
            TextView tvContent = view1.findViewById(R.id.tv_dialog_content);
            initXieYi(tvContent);
            dialog.setContentView(view1);
            // Not cancelable, so the dialog can only be left through one of its two buttons.
            dialog.setCancelable(false);
            dialog.show();
        } else {
            initPrivate();
            if (getContext() instanceof MainActivity) {
                ((MainActivity) getContext()).checkAppVersion();
            }
        }
    }

    /**
     * Turns the two bracketed agreement titles in the consent text into pink links that open the
     * service or privacy agreement in WebViewActivity. The span offsets are tied to this exact
     * text: the first title starts after 32 characters, counting the newline, and spans 8; the
     * second starts at 41 and spans 6. Editing the text means recomputing them.
     */
    private void initXieYi(TextView textView) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String text = "感谢您信任并使用彬彬帮！\n为了更好地保障您的个人权益，请认真阅读《服务使用协议》和《隐私协议》的全部条款，同意并接受全部条款后再开始使用我们的产品和服务。";

        String text1 = "《服务使用协议》";
        String text2 = "《隐私协议》";

        builder.append(text);

        ClickableSpan click1 = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                WebViewActivity.launch(getContext(), URLConstant.SERVICE_PROTOCOL_URL, getPage(), "服务使用协议");
            }
        };

        ClickableSpan click2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.launch(getContext(), URLConstant.PRIVACY_PROTOCOL_URL, getPage(), "隐私协议");
            }
        };

        builder.setSpan(click1, 32, 32 + text1.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(click2, 41, 41 + text2.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.pink0)), 32, 32 + text1.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.pink0)), 41, 41 + text2.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // LinkMovementMethod is needed for ClickableSpan to receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(builder);
        //如果有字体超出区域无法点击的问题
        textView.setFocusable(false);
        // A transparent highlight stops the whole link from flashing a colored background when
        // tapped.
        textView.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    private Dialog mLoadingDialog;

    @Override
    public void showLoading() {
        // One loading dialog per activity is created lazily and reused for each showLoading call.
        if (mLoadingDialog == null) {
            mLoadingDialog = DialogFactory.createLoadingDialog(this);
        }
        mLoadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        // Dismissal is skipped when nothing is showing, so calling it before showLoading or twice
        // does nothing.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }

    }

    /**
     * 固定字体缩放为1.0，不随系统字体大小变化
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (null != res) {
            Configuration cfg = res.getConfiguration();
            // Only a scale other than 1.0 triggers updateConfiguration, so the update is not
            // repeated on every getResources call. The configuration object returned by the
            // resources is changed in place.
            if (cfg != null && cfg.fontScale != 1.0f) {
                cfg.fontScale = 1.0f;
                res.updateConfiguration(cfg, res.getDisplayMetrics());
            }
        }
        return res;
    }


    // TRTC 控制台中的 SDKAppID
    private static final int TRTC_SDK_APP_ID = 0;

    /**
     * Takes the shared calling instance, adds TestCallBack as its delegate, and logs in with the
     * user id as both identity and input to GenerateTestUserSig. Success and failure are only
     * logged.
     */
    private void initAudioCall() {
        trtcCalling = TRTCCallingImpl.sharedInstance(getContext());
        // 获取通知对象并设置监听
        trtcCalling.addDelegate(TestCallBack.getInstance());
        ILog.d("BaseActivity设置监听");
        trtcCalling.login(TRTC_SDK_APP_ID, SPManager.getUid() + "", GenerateTestUserSig.genTestUserSig(SPManager.getUid() + ""),
                new TRTCCalling.ActionCallBack() {
                    @Override
                    public void onError(int code, String msg) {
                        ILog.d("BaseActivity---登录语音通话失败--code--" + code + "msg--" + msg);
                    }

                    @Override
                    public void onSuccess() {

                        ILog.d("BaseActivity---登录语音通话成功--" + "onSuccess");
                    }
                });
    }

    /**
     * Shared calling instance, used by the dialog buttons for accept, reject, hang-up, mute and
     * speaker.
     */
    public TRTCCalling trtcCalling;

    private AndroidPermissions mPermissions;
    private static final int PERMISSIONS_REQUEST_CODE1 = 2;

    /**
     * Called when an invitation arrives, so record-audio permission is requested before the user
     * accepts. doChecking1 requests it only if it is missing.
     */
    private void getPermission1() {
        mPermissions = new AndroidPermissions(this, Manifest.permission.RECORD_AUDIO);
        doChecking1();
    }

    private void doChecking1() {
        if (!mPermissions.checkPermissions()) {
            mPermissions.requestPermissions(PERMISSIONS_REQUEST_CODE1);
        }
    }

    public ConsultAudioCallDialog audioCallDialog;
    /**
     * Sender id of the current invitation; used as the key for member lookups.
     */
    private String homeownersUser;
    private List<MyConsultMemberlBean.DataBean> consultGroupMemberList;
    private int currAudioCallRoomId;
    private String currAudioCallImId;
    private String currAudioCallStreamId;

    /**
     * Linear search of the consult member list for a user id equal to id as text. type selects
     * userId, userName or userAvatar. An unknown type, an empty list or no match gives "". Because
     * of the + "", a null name or avatar comes back as the text "null".
     */
    public String getBaseUserInfo(String id, String type) {
        if (consultGroupMemberList != null && consultGroupMemberList.size() > 0) {
            for (int i = 0; i < consultGroupMemberList.size(); i++) {
                if ((consultGroupMemberList.get(i).getUserId() + "").equals(id)) {
                    if (type.equals("userId")) {
                        return consultGroupMemberList.get(i).getUserId() + "";
                    } else if (type.equals("userName")) {
                        return consultGroupMemberList.get(i).getUserName() + "";
                    } else if (type.equals("userAvatar")) {
                        return consultGroupMemberList.get(i).getAvatar() + "";
                    }
                }
            }
        }

        return "";
    }

    //获取咨询团成员列表
    public void getRoomMember(int roomId, Context context) {

        // Loads the consult group members for the room, resolves the inviter's name, avatar and id
        // into CallAudioManger, then shows the incoming-call dialog. If loading fails, the raw
        // sender id is used as both name and id with no avatar, so the dialog still appears.
        ConsultSubscribe.getMyConslorMember(roomId, context, new OnSuccessAndFaultListener<MyConsultMemberlBean>() {
            @Override
            public void onSuccess(MyConsultMemberlBean result) {
                consultGroupMemberList = result.getData();
                CallAudioManger.getInstance().setAudioCallUserinfo(getBaseUserInfo(homeownersUser, "userName"), getBaseUserInfo(homeownersUser, "userAvatar"), getBaseUserInfo(homeownersUser, "userId"));

                showAudioCallDialog("receiveCalling", CallAudioManger.getInstance().getAudioCallUserinfo().name, CallAudioManger.getInstance().getAudioCallUserinfo().avatar);
            }

            @Override
            public void onFault(int code, String errorMsg) {
                CallAudioManger.getInstance().setAudioCallUserinfo(homeownersUser, "", homeownersUser);
                showAudioCallDialog("receiveCalling", homeownersUser, "");
            }
        });

    }

    //群聊详情
    public void getConsultDetails(int roomId, Context context) {

        // Second step after an invitation: stores the room id, the group chat id and the stream id
        // (the room id as text) used by accept, then loads the members. Only a fault stops the
        // chain, with a toast and no dialog. Null data still continues to getRoomMember.
        ConsultSubscribe.getConsultDetails(roomId, context, new OnSuccessAndFaultListener<MyConsultDetailsBean>() {
            @Override
            public void onSuccess(MyConsultDetailsBean result) {
                //还有其它信息参考成员列表获取
                if (result != null && result.getData() != null) {
                    currAudioCallRoomId = result.getData().getRoomId();
                    currAudioCallImId = result.getData().getImId();
                    currAudioCallStreamId = result.getData().getRoomId() + "";
                }
                getRoomMember(roomId, getContext());

            }

            @Override
            public void onFault(int code, String errorMsg) {
                IToast.show(errorMsg);
            }
        });

    }


    /**
     * 清空接口回调状态
     */

    private void cleanCallState() {
        // Resets every call guard at once, including flags of events other than the one that
        // scheduled it.
        onInvited = false;
        onUserEnter = false;
        onUserLeave = false;
        onCallEnd = false;
        onReject = false;
        onNoResp = false;
        onLineBusy = false;
        onCallingCancel = false;
        onCallingTimeout = false;
    }

    /**
     * 语音通话监听
     */


    @Override
    public void onError(int code, String msg) {
        // Call errors are only shown as a toast and logged; no call state is reset here.
        IToast.show(BaseActivity.this, BaseActivity.this.getContext(), msg);
        ILog.d("BaseActivity---呼叫失败--code--" + code + "msg--" + msg);

    }

    @Override
    public void onInvited(String sender, List<String> userIdList, boolean isFromGroup, int callType) {
        // Guarded against repeats. It records the sender as the inviter, starts the details and
        // members chain that ends in the incoming dialog, and requests microphone permission.
        // Ringing and vibration start after 150 ms.
        if (!onInvited) {
            onInvited = true;
            ILog.d("BaseActivity---收到一个语音通话请求--邀请者为--" + sender + "trtcCalling.getRoomId()" + trtcCalling.getRoomId());

            homeownersUser = sender;
            CallAudioManger.getInstance().setUserId(sender);
            getConsultDetails(trtcCalling.getRoomId(), getContext());
            getPermission1();

            new Handler().postDelayed(() -> {
                SoundPoolUtil.getInstance().startVideoAndVibrator();
            }, 150);
            new Handler().postDelayed(() -> {
                onInvited = false;
            }, 1500);
        }

        // Posted on every invocation, including ignored repeats, so each repeat pushes back when
        // all guards clear.
        new Handler().postDelayed(() -> {
            cleanCallState();
        }, 1000);
    }

    @Override
    public void onUserEnter(String userId) {
        // Runs when someone joins: enables mute and speaker, shows the minimize icon, and marks
        // speaker on. It also records the call start time in CallAudioManger's duration and starts
        // the once-per-second timer.
        if (!onUserEnter) {
            onUserEnter = true;
//            隐藏震动
//            加入群聊信息

            if (audioCallDialog != null) {
                audioCallDialog.getGiveMute().setEnabled(true);
                audioCallDialog.getGiveLoad().setEnabled(true);
                audioCallDialog.getSmallImg().setVisibility(View.VISIBLE);
                audioCallDialog.getGiveMuteImg().setImageResource(R.mipmap.consult_audiocall_mute_false);
                audioCallDialog.getGiveLoadImg().setImageResource(R.mipmap.consult_audiocall_load_true);
            }
            // Speaker defaults to on once connected, matching the load-true icon set just above.
            CallAudioManger.getInstance().isAudioCallLoad = true;
            //判断房主是否是自己，如果是自己,触发发送群消息动作，记录群聊信息
            if (CallAudioManger.getInstance().isHomeowners()) {
                // The inviter announces the call in the group chat. A callee instead copies the
                // inviter's details from the member list.
                sendGroupMessage("发起语音通话");
            } else {
                CallAudioManger.getInstance().setHomeownersUserinfo(getBaseUserInfo(homeownersUser, "userId"), getBaseUserInfo(homeownersUser, "userName")
                        , getBaseUserInfo(homeownersUser, "userAvatar"));
            }

            //设置融云返回的ImId
            if (!TextUtils.isEmpty(currAudioCallImId)) {
                // The chat id and room id are copied only when getConsultDetails filled them; an
                // empty id or room 0 leaves the manager's previous values.
                CallAudioManger.getInstance().setImId(currAudioCallImId);

            }
            if (currAudioCallRoomId != 0) {
                CallAudioManger.getInstance().setRoomId(currAudioCallRoomId);

            }
            //记录开始通话的时间
            CallAudioManger.getInstance().setDuration(TimeUtils.getcurrenttimestamp());

            ILog.d("BaseActivity---有用户加入语音通话--" + userId);
            SoundPoolUtil.getInstance().release();
            // Ringing stops and the manager is marked connected before the timer starts.
            CallAudioManger.getInstance().setAudioCallConnectting(true);
            //触发开始记时
            timeHandler.post(timeRunnable);

            new Handler().postDelayed(() -> {
                onUserEnter = false;
            }, 1500);
        }
        new Handler().postDelayed(() -> {
            cleanCallState();
        }, 1000);

    }

    // 创建timeRunnable
    Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            // Reposting first keeps the tick at one second; removeCallbacks in the end handlers is
            // the only way it stops.
            timeHandler.postDelayed(this, 1000);
            ILog.d("BaseActivity---CallAudioManger.getInstance().getDuration()" + CallAudioManger.getInstance().getDuration());
            // CallAudioManger's duration holds the start timestamp, and formatTime treats the
            // difference as milliseconds. Example: 65,000 gives 00:01:05.
            long time = TimeUtils.getcurrenttimestamp() - CallAudioManger.getInstance().getDuration();
            if (audioCallDialog != null) {
                audioCallDialog.getTimeTv().setText(formatTime(time));
            }
        }
    };


    @Override
    public void onUserLeave(String userId) {
        // Closes the call UI when a user leaves: the dialog is cancelled, the timer stops, the
        // connected flag is cleared, and the floating window is removed if shown.
        if (!onUserLeave) {
            onUserLeave = true;
            //调用结束方法
            if (audioCallDialog != null && audioCallDialog.isShowing()) audioCallDialog.cancel();
            timeHandler.removeCallbacks(timeRunnable);
            CallAudioManger.getInstance().setAudioCallConnectting(false);
            if (CallAudioManger.getInstance().isConfFloatWinShow()) {
                CallAudioManger.getInstance().unInitWinAndNofity();
            }

            ILog.d("BaseActivity---有用户离开语音通话--" + "语音通话结束" + userId);
            new Handler().postDelayed(() -> {
                onUserLeave = false;
            }, 1500);
        }
        new Handler().postDelayed(() -> {
            cleanCallState();
        }, 1000);

    }

    @Override
    public void onReject(String userId) {
        // On rejection the dialog closes and ringing stops. The rejection is posted to the group,
        // which happens only for the inviter. Inviter, start time and connected state are then
        // reset.
        if (!onReject) {
            onReject = true;
            IToast.show(BaseActivity.this, BaseActivity.this.getContext(), "对方拒绝语音通话");
            if (audioCallDialog != null) {
                audioCallDialog.cancel();
            }
            // Sent before setHomeowners(false), because sendGroupMessage only sends while this
            // user is the inviter.
            sendGroupMessage("对方已拒绝语音通话");
            ILog.d("BaseActivity---有用户拒绝语音通话--" + userId);
            SoundPoolUtil.getInstance().release();
            CallAudioManger.getInstance().setHomeowners(false);
            CallAudioManger.getInstance().setDuration(0);
            CallAudioManger.getInstance().setAudioCallConnectting(false);
            new Handler().postDelayed(() -> {
                onReject = false;
            }, 1500);
        }
        new Handler().postDelayed(() -> {
            cleanCallState();
        }, 1000);

    }

    @Override
    public void onNoResp(String userId) {
        // Same handling as onReject but with a no-answer message: the group notice, then inviter
        // and start time are reset and the call is marked disconnected.
        if (!onNoResp) {
            onNoResp = true;
            IToast.show(BaseActivity.this, BaseActivity.this.getContext(), "对方无应答");
            if (audioCallDialog != null) {
                audioCallDialog.cancel();
            }

            sendGroupMessage("对方无响应");
            SoundPoolUtil.getInstance().release();
            CallAudioManger.getInstance().setHomeowners(false);
            CallAudioManger.getInstance().setDuration(0);
            ILog.d("BaseActivity---无人应答--" + userId);
            CallAudioManger.getInstance().setAudioCallConnectting(false);
            new Handler().postDelayed(() -> {
                onNoResp = false;
            }, 1500);
        }
        new Handler().postDelayed(() -> {
            cleanCallState();
        }, 1000);

    }

    @Override
    public void onLineBusy(String userId) {
        // Busy only closes the dialog, stops ringing and marks the call disconnected; inviter and
        // start time are left as they are.
        if (!onLineBusy) {
            onLineBusy = true;
            ILog.d("BaseActivity---对方忙线中--" + userId);
            IToast.show(BaseActivity.this, BaseActivity.this.getContext(), "对方忙线中,请稍后再试");
            if (audioCallDialog != null) {
                audioCallDialog.cancel();
            }
            SoundPoolUtil.getInstance().release();
            CallAudioManger.getInstance().setAudioCallConnectting(false);
            new Handler().postDelayed(() -> {
                onLineBusy = false;
            }, 1500);
        }
        new Handler().postDelayed(() -> {
            cleanCallState();
        }, 1000);

    }

    @Override
    public void onCallingCancel() {
        // The other side's cancel closes the dialog and stops ringing. Inviter, start time and
        // connected state are not reset here.
        if (!onCallingCancel) {
            onCallingCancel = true;
            ILog.d("BaseActivity---对方取消了通话--");
            IToast.show(BaseActivity.this, BaseActivity.this.getContext(), "对方取消了通话");
            if (audioCallDialog != null) {
                audioCallDialog.cancel();
            }
            SoundPoolUtil.getInstance().release();
            new Handler().postDelayed(() -> {
                onCallingCancel = false;
            }, 1500);
        }
        new Handler().postDelayed(() -> {
            cleanCallState();
        }, 1000);
    }

    @Override
    public void onCallingTimeout() {
        // Timeout closes the dialog, stops ringing, and resets inviter and start time. The
        // connected flag is not changed.
        if (!onCallingTimeout) {
            onCallingTimeout = true;
            ILog.d("BaseActivity---超时无人应答--");
            IToast.show(BaseActivity.this, BaseActivity.this.getContext(), "超时无人应答");
            if (audioCallDialog != null) {
                audioCallDialog.cancel();
            }

            SoundPoolUtil.getInstance().release();
            CallAudioManger.getInstance().setHomeowners(false);
            CallAudioManger.getInstance().setDuration(0);
            new Handler().postDelayed(() -> {
                onCallingTimeout = false;
            }, 1500);
        }
        new Handler().postDelayed(() -> {
            cleanCallState();
        }, 1000);
    }

    @Override
    public void onCallEnd() {
        // Stops the timer and ringing, marks the call disconnected, removes the floating window
        // and clears the inviter flag. If someone had joined, the call length is sent to the
        // consult room first, and then the start time is reset.
        if (!onCallEnd) {
            onCallEnd = true;
            timeHandler.removeCallbacks(timeRunnable);
            SoundPoolUtil.getInstance().release();
            CallAudioManger.getInstance().setAudioCallConnectting(false);
            if (CallAudioManger.getInstance().isConfFloatWinShow()) {
                CallAudioManger.getInstance().unInitWinAndNofity();
            }
            CallAudioManger.getInstance().setHomeowners(false);
            ILog.d("BaseActivity---onCallEndgetDuration()" + CallAudioManger.getInstance().getDuration());
            // A start time above 0 means onUserEnter ran. The length is computed before
            // setDuration(0) below; swapping the two would always skip the message.
            if (CallAudioManger.getInstance().getDuration() > 0) {
                //有用户加入过，发送一条时长记录
                consultSendMsg(CallAudioManger.getInstance().getRoomId(), CallAudioManger.getInstance().getHomeownersUserinfo().getUserId(), "语音通话时长" + formatTime(TimeUtils.getcurrenttimestamp() - CallAudioManger.getInstance().getDuration()));
            }
            CallAudioManger.getInstance().setDuration(0);
            ILog.d("BaseActivity---本次语音通话结束了--");
            IToast.show(BaseActivity.this.getContext(), BaseActivity.this.getContext(), "本次语音通话结束了");

            new Handler().postDelayed(() -> {
                onCallEnd = false;
            }, 1500);
        }
        new Handler().postDelayed(() -> {
            cleanCallState();
        }, 1000);
    }

    /**
     * Posts a text message to the consult room for the given user. Success is ignored and failure
     * shows the error as a toast.
     */
    public void consultSendMsg(int roomId, String userId, String msg) {

        ConsultSubscribe.consultSendMsg(roomId, userId, msg, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {

            }

            @Override
            public void onFault(int code, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }

    /**
     * 初始化窗口
     */
    private void initFloatWindow() {
        // On Android 6.0+, without overlay permission the user gets a toast and, 500 ms later, the
        // system overlay-permission screen for this package (request code 10). With permission,
        // the dialog closes, the timer stops and the floating window is shown. Below 6.0
        // permission is assumed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(getApplicationContext())) {
                IToast.show(BaseActivity.this, BaseActivity.this.getContext(), "请手动赋予彬彬帮悬浮窗权限");
                //若没有权限，跳转到设置页获取
                new Handler().postDelayed(() -> {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, 10);
                }, 500);
            } else {
                //有悬浮窗权限，关闭弹窗并显示悬浮窗
                if (audioCallDialog != null) {
                    audioCallDialog.cancel();
                }
                timeHandler.removeCallbacks(timeRunnable);
                initView();
            }
        } else {
            if (audioCallDialog != null) {
                audioCallDialog.cancel();
            }
            timeHandler.removeCallbacks(timeRunnable);
            //默认有悬浮窗权限
            initView();
        }
    }

    /**
     * Formats milliseconds as HH:MM:SS with zero-padding below 10. Example: 3,725,000 ms gives
     * hour 1, minute 2, second 5, so 01:02:05. Hours are not capped, so 100 hours prints as 100.
     */
    private String formatTime(long ms) {
        Long ss = 1000L;
        Long mi = ss * 60;
        Long hh = mi * 60;

        Long hour = ms / hh;
        Long minute = (ms - hour * hh) / mi;
        Long second = (ms - hour * hh - minute * mi) / ss;


        String strHour = hour >= 10 ? hour + "" : "0" + hour;
        String strMinute = minute >= 10 ? minute + "" : "0" + minute;
        String strSecond = second >= 10 ? second + "" : "0" + second;

        return strHour + ":" + strMinute + ":" + strSecond;
    }


    /**
     * 发送消息
     *
     * @param msg
     */
    protected void sendGroupMessage(String msg) {
        // Sends only when this user started the call. The message is built with the inviter's user
        // info, sent to the group chat id held by CallAudioManger, and sent without a callback.
        if (CallAudioManger.getInstance().isHomeowners()) {
            TextMessage myTextMessage = TextMessage.obtain(msg);
            myTextMessage.setUserInfo(CallAudioManger.getInstance().getHomeownersUserinfo());
            myTextMessage.setMentionedInfo(null);
            Message rongMsg = Message.obtain(CallAudioManger.getInstance().getImId(), Conversation.ConversationType.GROUP, myTextMessage);
            RongIM.getInstance().sendMessage(rongMsg, msg, null, (IRongCallback.ISendMessageCallback) null);
        }

    }


    /**
     * 展示窗口
     */
    private void initView() {
        // Showing the floating window is delegated to CallAudioManger.getWin().
        CallAudioManger.getInstance().getWin();

    }


    @Override
    public void onUserVoiceVolume(Map<String, Integer> map) {

    }

    @Override
    public void onUserVideoAvailable(String userId, boolean isVideoAvailable) {

    }

    @Override
    public void onUserAudioAvailable(String userId, boolean isVideoAvailable) {

    }

    @Override
    public void onGroupCallInviteeListUpdate(List<String> userIdList) {

    }


    /**
     * Builds the call dialog on the activity manager's top activity, not necessarily this one, and
     * stores it in audioCallDialog, replacing any earlier one. The type selects the layout:
     * calling shows the outgoing buttons and turns the speaker on, receiveCalling shows accept and
     * reject, and connection restores the mute and speaker icons and starts the timer. Unknown
     * types keep the default layout.
     */
    protected void showAudioCallDialog(String type, String name, String avatar) {
        Activity activity = BBBApplication.mActivityManager.getTopActivity();
        ILog.d("showAudioCallDialog----" + type + "----" + name + "---" + avatar);
        audioCallDialog = new ConsultAudioCallDialog(activity);

        audioCallDialog.show();
        ILog.d("showAudioCallDialog----11111");
        if (!TextUtils.isEmpty(avatar)) {
            Glide.with(activity).load(avatar).into(audioCallDialog.getAvatarImg());
            ILog.d("showAudioCallDialog----2222");
        }
        if (!TextUtils.isEmpty(name)) {
            audioCallDialog.getNameTv().setText(name);
            ILog.d("showAudioCallDialog----3333");
        }
        switch (type) {
            case "calling"://正在呼叫
                audioCallDialog.getReceiveLine().setVisibility(View.GONE);
                audioCallDialog.getGiveLine().setVisibility(View.VISIBLE);

                // An outgoing call starts with the speaker on, matching the load-true icon set
                // below.
                trtcCalling.setHandsFree(true);

                audioCallDialog.getTimeTv().setText("正在呼叫中...");
                audioCallDialog.getGiveLoadImg().setImageResource(R.mipmap.consult_audiocall_load_true);
                audioCallDialog.getSmallImg().setVisibility(View.GONE);
                break;
            case "receiveCalling"://接收电话
                audioCallDialog.getReceiveLine().setVisibility(View.VISIBLE);
                audioCallDialog.getGiveLine().setVisibility(View.GONE);
                audioCallDialog.getTimeTv().setText("邀请您进行语音通话...");
                audioCallDialog.getSmallImg().setVisibility(View.GONE);
                ILog.d("showAudioCallDialog----444");
                break;
            case "connection"://接通中的电话
                audioCallDialog.getReceiveLine().setVisibility(View.GONE);
                audioCallDialog.getGiveLine().setVisibility(View.VISIBLE);
                audioCallDialog.getSmallImg().setVisibility(View.VISIBLE);
                if (CallAudioManger.getInstance().isAudioCallMute) {
                    audioCallDialog.getGiveMuteImg().setImageResource(R.mipmap.consult_audiocall_mute_true);

                } else {
                    audioCallDialog.getGiveMuteImg().setImageResource(R.mipmap.consult_audiocall_mute_false);
                }
                if (CallAudioManger.getInstance().isAudioCallLoad) {
                    audioCallDialog.getGiveLoadImg().setImageResource(R.mipmap.consult_audiocall_load_true);

                } else {
                    audioCallDialog.getGiveLoadImg().setImageResource(R.mipmap.consult_audiocall_load_false);
                }
                //如果当前正在呼叫中，则显示记时状态
                timeHandler.post(timeRunnable);

                // Connection is used when returning from the floating window, so the timer is
                // started again, after initFloatWindow had removed it.
                break;
        }

        // Mute state lives in CallAudioManger, so it survives dialogs being rebuilt. Each tap
        // flips it and applies it to the microphone.
        audioCallDialog.getGiveMuteImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallAudioManger.getInstance().isAudioCallMute = !CallAudioManger.getInstance().isAudioCallMute;
                if (CallAudioManger.getInstance().isAudioCallMute) {
                    trtcCalling.setMicMute(true);
                    audioCallDialog.getGiveMuteImg().setImageResource(R.mipmap.consult_audiocall_mute_true);
                } else {
                    trtcCalling.setMicMute(false);
                    audioCallDialog.getGiveMuteImg().setImageResource(R.mipmap.consult_audiocall_mute_false);
                }
            }
        });
        // Speaker state is kept in CallAudioManger the same way; each tap flips it and switches
        // hands-free.
        audioCallDialog.getGiveLoadImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallAudioManger.getInstance().isAudioCallLoad = !CallAudioManger.getInstance().isAudioCallLoad;
                if (CallAudioManger.getInstance().isAudioCallLoad) {
                    trtcCalling.setHandsFree(true);
                    audioCallDialog.getGiveLoadImg().setImageResource(R.mipmap.consult_audiocall_load_true);

                } else {
                    trtcCalling.setHandsFree(false);
                    audioCallDialog.getGiveLoadImg().setImageResource(R.mipmap.consult_audiocall_load_false);
                }
            }
        });

        audioCallDialog.getGiveHugu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


//                邀请者在尚未接通时挂断，发送取消消息
                if (CallAudioManger.getInstance().isHomeowners()) {
                    // A start time of 0 or less means nobody has joined yet, so the inviter
                    // hanging up posts a cancel notice. After a connected call, onCallEnd sends
                    // the length instead.
                    if (CallAudioManger.getInstance().getDuration() <= 0) {
                        sendGroupMessage("已取消语音通话");
                    }
                }

//                语音通话中的挂断
                CallAudioManger.getInstance().setHomeowners(false);
                // Start time is reset before hangup, so a following onCallEnd sees 0 and sends no
                // length message.
                CallAudioManger.getInstance().setDuration(0);
                BaseActivity.this.audioCallDialog.cancel();
                trtcCalling.hangup();
                timeHandler.removeCallbacks(timeRunnable);
                SoundPoolUtil.getInstance().release();
                CallAudioManger.getInstance().setAudioCallConnectting(false);
            }
        });

        audioCallDialog.getReceiveHugu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//               拒绝语音邀请
                BaseActivity.this.trtcCalling.reject();
                BaseActivity.this.audioCallDialog.cancel();
                SoundPoolUtil.getInstance().release();
                CallAudioManger.getInstance().setAudioCallConnectting(false);
            }
        });
        audioCallDialog.getReceiveAccept().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//               接受语音邀请
//               修改当前状态值为接听状态
                BaseActivity.this.trtcCalling.accept("COUNSELOR_ROOM_ID_" + currAudioCallStreamId);
                // Accept joins the room named from currAudioCallStreamId, which getConsultDetails
                // must have filled; ringing stops and the dialog switches to the in-call buttons.
                SoundPoolUtil.getInstance().release();
//        修改弹框状态
                audioCallDialog.getReceiveLine().setVisibility(View.GONE);
                audioCallDialog.getGiveLine().setVisibility(View.VISIBLE);

            }
        });
        audioCallDialog.getSmallImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initFloatWindow();
            }
        });
        audioCallDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Key code 4 is the back key; consuming it keeps the call dialog from being closed
                // by back, so only its buttons end it.
                if (keyCode == 4) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }


    /**
     * Returns this activity typed as BaseActivity; used for the instanceof page checks and
     * isFinishing.
     */
    public BaseActivity getContext() {
        return this;
    }


    @Override
    public void onShow() {
        // Called when the floating window is tapped: the dialog is rebuilt in connection mode with
        // the stored caller info, and the floating window is removed.
        ILog.d("BaseActivity---隐藏悬浮球 展示弹窗--CallAudioManger.getInstance().getUserId()" + CallAudioManger.getInstance().getUserId());
        showAudioCallDialog("connection", CallAudioManger.getInstance().getAudioCallUserinfo().name, CallAudioManger.getInstance().getAudioCallUserinfo().avatar);

        if (CallAudioManger.getInstance().isConfFloatWinShow()) {
            CallAudioManger.getInstance().unInitWinAndNofity();
        }
    }

    /**
     * 页面标识，用于统计页面流程数据
     */
    public abstract String getPage();

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onLoginSuccess(LoginEvent event) {
    }

}
