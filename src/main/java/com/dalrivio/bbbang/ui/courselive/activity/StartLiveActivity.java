/*
 * Runs the host side of a broadcast in one of two modes chosen by the type extra: "live" uses a
 * TRTC room with camera, video co-hosts and screen sharing, while "txlive" pushes audio through
 * TXLivePusher to a push URL and runs voice co-hosts over Tencent IM custom messages. Tapping
 * start runs a four-second countdown, then startPush walks an asynchronous chain of login, room
 * creation and publishing whose final callback shows the end-live button. In video mode the
 * visibility of livePushImg then marks that a broadcast is running. Co-host requests arrive
 * through the TRTC delegate or the IM listener and land in peopleAdapter (pending and linked
 * users), and in audio mode also in adapter (the grid of linked voices), while userIdList mirrors
 * the ids reported to the server. A RongIM chat room fragment runs alongside, and onDestroy tears
 * down the TRTC room, pusher, IM manager and chat room.
 */
package com.dalrivio.bbbang.ui.courselive.activity;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.live.LiveDetailBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.LiveSubscribe;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.courselive.LiveRoomBean;
import com.dalrivio.bbbang.ui.courselive.adapter.LiveAudienceAdapter;
import com.dalrivio.bbbang.ui.courselive.adapter.LivePeopleAdapter;
import com.dalrivio.bbbang.ui.courselive.adapter.LiveRoomAdapter;
import com.dalrivio.bbbang.ui.courselive.adapter.LiveVideoAdapter;
import com.dalrivio.bbbang.ui.courselive.bean.LiveAudienceBean;
import com.dalrivio.bbbang.ui.courselive.fragment.LivePushImFragment;
import com.dalrivio.bbbang.ui.courselive.trtc.RoomManager;
import com.dalrivio.bbbang.ui.courselive.trtc.TRTCLiveRoom;
import com.dalrivio.bbbang.ui.courselive.trtc.TRTCLiveRoomDef;
import com.dalrivio.bbbang.ui.courselive.trtc.bean.WebMsg;
import com.dalrivio.bbbang.ui.courselive.trtc.inter.TRTCLiveRoomCallback;
import com.dalrivio.bbbang.ui.courselive.trtc.inter.TRTCLiveRoomDelegate;
import com.dalrivio.bbbang.ui.courselive.trtc.inter.TXCallback;
import com.dalrivio.bbbang.ui.courselive.widget.IMLVBLiveRoomListener;
import com.dalrivio.bbbang.ui.courselive.widget.bean.AnchorInfo;
import com.dalrivio.bbbang.ui.courselive.widget.bean.AudienceInfo;
import com.dalrivio.bbbang.ui.courselive.widget.bean.CustomRequest;
import com.dalrivio.bbbang.ui.courselive.widget.bean.KillLianmai;
import com.dalrivio.bbbang.ui.courselive.widget.bean.LoginInfo;
import com.dalrivio.bbbang.ui.courselive.widget.bean.PlayUrlBean;
import com.dalrivio.bbbang.ui.courselive.widget.bean.QuiteLianmaiBean;
import com.dalrivio.bbbang.ui.courselive.widget.http.IMMessageMgr;
import com.dalrivio.bbbang.utils.GenerateTestUserSig;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.MobleInfo;
import com.dalrivio.bbbang.utils.MyCustomCountDownTimer;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.utils.dialog.LiveCanelDialog;
import com.dalrivio.bbbang.utils.dialog.LiveVideoPlayDialog;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.dalrivio.bbbang.view.SlideButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.sobot.chat.utils.ToastUtil;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloudDef;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StartLiveActivity extends BaseActivity {
    //权限请求码
    private static final int REQUEST_PERMISSION = 0;
    /**
     * Request code used only by requestAlertPermission, so its result is distinct from the code 0
     * shared by the microphone and camera requests.
     */
    private static final int REQUEST_alert_PERMISSION = 1;

    //TRTC SDKAppID，需替换为实际值
    private static final int TRTC_SDK_APP_ID = 0;

    /**
     * Value of the type extra that selects the TRTC video path; init, startPush, showDialog,
     * openLianmai and many handlers compare type against it, so changing it changes which branch
     * every one of them takes.
     */
    private static final String TYPE_LIVE = "live";
    /**
     * Value of the type extra that selects the TXLivePusher audio path; analytics calls map this
     * type to "1" and any other type to "3".
     */
    private static final String TYPE_AUDIO = "txlive";
    @BindView(R.id.start_live_back)
    ImageView startLiveBack;
    @BindView(R.id.start_live)
    ImageView startLive;
    private String img;
    /**
     * Push address, read only in audioLiveinit, so it holds a value only in audio mode; it is
     * trimmed before use in audioLiveStartPush and createLiveRoom, which therefore need it
     * non-null.
     */
    private String pushurl;
    /**
     * Live id from the extras, 0 when absent; it keys the RoomManager and TRTC rooms, the server
     * co-host reports, every analytics event and the assistant id.
     */
    private int liveid;
    /**
     * Chat room id used to join and quit the RongIM chat room; its first four characters also name
     * the IM live room and travel as roomID in linkmic messages, so on those paths it needs at
     * least four characters or substring throws.
     */
    private String roomid;
    /**
     * Mode string from the type extra; many handlers call equals on it directly, so it must be
     * non-null for those buttons and callbacks to work.
     */
    private String type;
    /**
     * Font size read from the extras in initIM and forwarded to the chat fragment through its
     * arguments bundle.
     */
    private int txtsize;
    @BindView(R.id.tx_live_vodeo_pervie)
    TXCloudVideoView txLiveVodeoPervie;
    @BindView(R.id.tx_live_vodeo_small_pervie)
    TXCloudVideoView txLiveVodeoSmallPervie;
    @BindView(R.id.tx_live_screen_pervie)
    TXCloudVideoView txLiveScreenPervie;

    @BindView(R.id.preview_line)
    LinearLayout previewLine;
    @BindView(R.id.bottom_relate)
    LinearLayout bottomRelate;
    @BindView(R.id.preview_img)
    RoundAngleImageView previewImg;
    @BindView(R.id.timedown_tv)
    TextView timedownTv;
    @BindView(R.id.liveing_line)
    LinearLayout liveingLine;
    @BindView(R.id.live_push_img)
    ImageView livePushImg;
    @BindView(R.id.preview_relat)
    RelativeLayout previewRelat;
    private TXLivePusher mLivePusher;
    @BindView(R.id.open_lianmai)
    ImageView openLianmai;
    @BindView(R.id.switch_camer)
    ImageView switchCamer;
    @BindView(R.id.video_close_camer)
    ImageView videoCloseCamer;
    @BindView(R.id.lianmai_relate_close)
    ImageView lianmaiRelateClose;
    @BindView(R.id.lianmai_tv)
    TextView lianmaiTv;
    @BindView(R.id.lianmai_people_num)
    TextView lianmaiPeopleNum;
    @BindView(R.id.switch_button)
    SlideButton switchButton;
    @BindView(R.id.lianmai_people_recy)
    RecyclerView lianmaiPeopleRecy;
    @BindView(R.id.lianmai_relate)
    RelativeLayout lianmaiRelate;
    /**
     * A value of 1 turns on the five-minute co-host countdown in onAnchorEnter and its
     * cancellation in onAnchorExit; any other value skips both.
     */
    private int isSchool;

    //IM
    private IMMessageMgr imMessageMgr;
    @BindView(R.id.live_more_option)
    ImageView liveMoreOption;
    @BindView(R.id.option_close_img)
    ImageView optionCloseImg;
    @BindView(R.id.option_video_manage)
    TextView optionVideoManage;
    @BindView(R.id.option_audience_manage)
    TextView optionAudienceManage;
    @BindView(R.id.option_relate)
    RelativeLayout optionRelate;
    @BindView(R.id.option_video_recycleview)
    RecyclerView optionVideoRecycleview;
    @BindView(R.id.option_audience_recycleview)
    RecyclerView optionAudienceRecycleview;

    /**
     * Grid of linked voice co-hosts, created lazily by initRoom the first time linking is opened
     * in audio mode; video mode never creates it, which is why most handlers null-check it.
     */
    private LiveRoomAdapter adapter;
    @BindView(R.id.lianmai_room_recy)
    RecyclerView lianmaiRoomRecy;
    List<LiveRoomBean> liveRoomBeans = new ArrayList<>();
    @BindView(R.id.live_video_close)
    ImageView liveVideoClose;
    @BindView(R.id.live_videoview)
    VideoView liveVideoview;

    @BindView(R.id.anchor_time_text)
    TextView anchorTimeText;
    /**
     * Id of the screen-sharing participant, built in init from a fixed prefix and liveid; TRTC
     * callbacks compare user ids against it to keep that participant out of the co-host logic.
     */
    private String assistant;

    @BindView(R.id.refrsh_lianmai_num)
    TextView refrshLianmaiNum;
    @BindView(R.id.refrsh_lianmai_line)
    LinearLayout refrshLianmaiLine;

    @BindView(R.id.jingyin_all_img)
    ImageView jingyinAllImg;
    /**
     * Mute-all state flipped by the mute button; the new value is applied to all remote audio and
     * broadcast as the "true" or "false" cmd.
     */
    private boolean isalljingyin = false;
    /**
     * Stream id passed to startPublish and sent to the screen-sharing participant as a web message
     * when it enters the room.
     */
    private String streamId;
    private TRTCLiveRoom trtcLiveRoom;
    private LivePeopleAdapter peopleAdapter;
    /**
     * Ids reported with lianMaiReport: opening linking in audio mode adds the host's own uid, each
     * accepted voice co-host is added, and exits remove them, with state 1 reported while the list
     * is non-empty and 2 once it is empty.
     */
    private List<Long> userIdList = new ArrayList<>();
    /**
     * Set true when a co-host anchor enters and false when it exits.
     */
    private boolean ishaveanchor = false;
    /**
     * Set by the co-host countdown's onFinish; once true, onAnchorExit no longer stops the timer
     * or hides its text.
     */
    boolean isTimeDownFinish = false;
    private MyCustomCountDownTimer timer;
    /**
     * True between startScreenCapture and stopScreenCapture; onStop and onResume only pause or
     * resume capture and playback while it is set.
     */
    private boolean isScreenCapture = false;
    /**
     * Set in onStop and cleared once onResume has resumed, so the first onResume after creation
     * does not try to resume a capture that was never paused.
     */
    private boolean isActivityStop = false;
    /**
     * End-live confirmation dialog, created on first use and reused; its button listeners are
     * reassigned on every showDialog call.
     */
    private LiveCanelDialog dialog;
    /**
     * Videos parsed from the videolist JSON extra; stays null when the extra is empty, and is
     * handed to the video list adapter in showVideoOption.
     */
    private List<LiveDetailBean.VideoResourcesBean> videoResourcesBeanList;
    private LiveVideoAdapter liveVideoAdapter;
    /**
     * User id of the latest co-host anchor, set in onAnchorEnter and used by setShow to apply that
     * user's fill mode.
     */
    private String smallAnchl;
    /**
     * JSON of a PlayUrlBean for the current small anchor; when non-empty it is attached to
     * video-mode request messages, and the end-link message parses it and then clears it.
     */
    private String smallanchorurl;
    TimeThread timeThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags are applied before the layout is attached; keep-screen-on stops the display
        // from sleeping while the host is broadcasting.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setView(R.layout.activity_start_live);
        // Binding has to follow setView, because the @BindView fields are looked up in the
        // inflated layout and would stay null otherwise.
        ButterKnife.bind(this);

        // init must run before initIM: it reads roomid from the extras, and initIM receives that
        // field as the chat room id.
        init();
        initIM(roomid);//IM相关的
    }


    /**
     * Packs every broadcast parameter into extras; the keys must match those read back in init,
     * audioLiveinit and initIM, and the txlive argument becomes the type extra that selects video
     * or audio mode.
     */
    public static void lunch(Context context, String source, String img, String pushurl, int liveid, String roomid, String txlive, int txtsize, String streamId, int isSchool, String videolist) {
        Intent intent = new Intent(context, StartLiveActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("img", img);
        intent.putExtra("pushurl", pushurl);
        intent.putExtra("liveid", liveid);
        intent.putExtra("roomid", roomid);
        intent.putExtra("type", txlive);
        intent.putExtra("txtsize", txtsize);
        intent.putExtra("streamId", streamId);
        intent.putExtra("isSchool", isSchool);
        intent.putExtra("videolist", videolist);
        context.startActivity(intent);
    }

    /**
     * Copies the extras into fields, parses the optional video list and runs the setup for the
     * mode named by type; a type matching neither constant leaves both trtcLiveRoom and
     * mLivePusher null.
     */
    private void init() {
        type = getIntent().getStringExtra("type");
        roomid = getIntent().getStringExtra("roomid");//IM用的
        streamId = getIntent().getStringExtra("streamId");//TRTC需用
        liveid = getIntent().getIntExtra("liveid", 0);

        isSchool = getIntent().getIntExtra("isSchool", 0);//是否为从业班直播
        String videolist = getIntent().getStringExtra("videolist");
        // The id is the fixed prefix, an underscore-joined liveid appended to it, e.g. liveid 1234
        // gives the prefix followed by _1234.
        assistant = "99999999_" + liveid;

        // An empty or missing videolist skips parsing and leaves videoResourcesBeanList null.
        if (!TextUtils.isEmpty(videolist)) {
            // The TypeToken carries the generic element type, so Gson builds VideoResourcesBean
            // objects instead of plain maps.
            videoResourcesBeanList = new Gson().fromJson(videolist, new TypeToken<List<LiveDetailBean.VideoResourcesBean>>() {
            }.getType());
        }

        if (TYPE_LIVE.equals(type)) {
            videoLiveinit();
        } else if (TYPE_AUDIO.equals(type)) {
            audioLiveinit();
        }
    }

    /**
     * Audio mode setup: creates the pusher, shows the cover image over a camera preview, hides the
     * video co-host button and creates the IM manager that inittencnetIm and the linkmic senders
     * use later.
     */
    private void audioLiveinit() {
        mLivePusher = new TXLivePusher(this);

        pushurl = getIntent().getStringExtra("pushurl");
        previewImg.setVisibility(View.VISIBLE);
        txLiveVodeoPervie.setVisibility(View.VISIBLE);
        // Rotation 270 applies to this pre-broadcast preview only; audioLiveStartPush sets
        // rotation back to 0 once pushing starts.
        mLivePusher.setRenderRotation(270);//防倒流效果
        mLivePusher.startCameraPreview(txLiveVodeoPervie);
        videoCloseCamer.setVisibility(View.INVISIBLE);

        // Only this mode creates imMessageMgr; onDestroy null-checks it before unInitialize.
        imMessageMgr = new IMMessageMgr(getContext());

    }

    /**
     * Video mode setup: asks for the camera permission when missing but continues without waiting
     * for an answer, binds the TRTC shared instance to this activity's delegate, starts the local
     * preview and applies beauty settings. The SDK app id reaches RoomManager here, before
     * createVideoRoom and videoLiveStop call it.
     */
    private void videoLiveinit() {//初始化视频推流
        int videoPermission = getPackageManager().checkPermission(Manifest.permission.CAMERA, getPackageName());
        boolean haveVideoPermission = (videoPermission == PackageManager.PERMISSION_GRANTED);
        // Runtime permission requests exist only from API 23; on older versions the manifest
        // permission is granted at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!haveVideoPermission) {
                requestPermissionCmaera();
            }
        }


        ScreenSizeChange.changeVideo(previewLine);
        trtcLiveRoom = TRTCLiveRoom.sharedInstance(getContext());
        // Registering the delegate lets anchor, audience and message events reach this activity;
        // videoLiveStop sets it back to null.
        trtcLiveRoom.setDelegate(trtcLiveRoomDelegate);
        previewImg.setVisibility(View.GONE);
        txLiveVodeoPervie.setVisibility(View.VISIBLE);
        videoCloseCamer.setVisibility(View.VISIBLE);

        // The preview starts before any login or room exists, so the host sees the camera during
        // the countdown; the result code is only logged.
        trtcLiveRoom.startCameraPreview(true, txLiveVodeoPervie, new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                ILog.d("TRTC开启摄像头预览" + msg + code);
            }
        });
        // Beauty style, levels and sharpening are passed straight to the SDK's beauty manager;
        // their valid ranges are defined by that SDK.
        trtcLiveRoom.getBeautyManager().setBeautyStyle(0);

        trtcLiveRoom.getBeautyManager().setBeautyLevel(7);
        trtcLiveRoom.getBeautyManager().setWhitenessLevel(9);
        trtcLiveRoom.getBeautyManager().setRuddyLevel(7);
        trtcLiveRoom.getBeautyManager().enableSharpnessEnhancement(true);
        RoomManager.getInstance().initSdkAppId(TRTC_SDK_APP_ID);
    }

    /**
     * Four-second countdown started by the start button: each tick shows whole seconds left by
     * integer division, e.g. 2999 ms shows 2, and onFinish hides the counter and the start button
     * and begins pushing in the current mode.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(4000, 1000) {
        @Override
        public void onTick(long l) {
            timedownTv.setText(l / 1000 + "");
        }

        @Override
        public void onFinish() {
            timedownTv.setVisibility(View.GONE);
            // INVISIBLE keeps the button's layout slot; the failure paths of the video chain set
            // it back to VISIBLE so the host can retry.
            startLive.setVisibility(View.INVISIBLE);
            startPush(type);
        }
    };

    /**
     * Dispatches on the mode; liveType comes from the type field and equals is called on it, so it
     * must be non-null here.
     */
    private void startPush(String liveType) {
        if (liveType.equals(TYPE_LIVE)) {
            initLiveRoom();
        } else if (liveType.equals(TYPE_AUDIO)) {
            audioLiveStartPush();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a countdown still running from calling startPush after the activity is
        // gone.
        countDownTimer.cancel();
        if (trtcLiveRoom != null) {
            // videoLiveStop queues room destruction and clears the delegate before the shared
            // instance is destroyed on the next line.
            videoLiveStop();
            trtcLiveRoom.destroySharedInstance();
        }
        if (mLivePusher != null) {
            // Only the camera preview is stopped here; the pusher itself is stopped by
            // audioLiveStop when the host ends the broadcast.
            mLivePusher.stopCameraPreview(true);
        }
        if (imMessageMgr != null) {
            imMessageMgr.unInitialize();
        }

        // Leaves the RongIM chat room joined in initIMFragment; the outcome is only logged.
        RongIM.getInstance().quitChatRoom(roomid, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                ILog.e("RongIM退出融云聊天室成功");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ILog.e("RongIM退出融云聊天室失败");
            }
        });
    }

    /**
     * First step of the video start chain: log in to TRTC with the uid and a signature from
     * GenerateTestUserSig, then set nickname and avatar, then createVideoRoom. Only code 0 moves
     * the chain forward.
     */
    private void initLiveRoom() {
        TRTCLiveRoomDef.TRTCLiveRoomConfig config = new TRTCLiveRoomDef.TRTCLiveRoomConfig(false, "liveflow.example");
        trtcLiveRoom.login(TRTC_SDK_APP_ID, SPManager.getUid() + "", GenerateTestUserSig.genTestUserSig(SPManager.getUid() + ""), config, new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
                    ILog.d("TRTC登录成功" + msg);
                    trtcLiveRoom.setSelfProfile(SPManager.getUserInfo().getNickname(), SPManager.getUserInfo().getAvatar(), new TRTCLiveRoomCallback.ActionCallback() {
                        @Override
                        public void onCallback(int code, String msg) {
                            if (code == 0) {
                                ILog.d("TRTC设置个人信息成功" + msg);
                                createVideoRoom();
                            }
                        }
                    });
                } else {
                    // The countdown hid this button, so showing it again is what lets the host
                    // retry after a failed login.
                    startLive.setVisibility(View.VISIBLE);
                    IToast.show("登录TRTC失败,请重试");
                }
            }
        });
    }

    /**
     * Registers the room with RoomManager under liveid and the fixed type string, and only on
     * success creates the TRTC room with the cover image and then publishes. A TRTC creation
     * failure restores the start button; a RoomManager failure only shows a toast and leaves the
     * button hidden.
     */
    private void createVideoRoom() {
        RoomManager.getInstance().createRoom(liveid, "liveRoom", new RoomManager.ActionCallback() {
            @Override
            public void onSuccess() {
                TRTCLiveRoomDef.TRTCCreateRoomParam param = new TRTCLiveRoomDef.TRTCCreateRoomParam();
                param.roomName = "晨光互动直播";
                param.coverUrl = img;

                trtcLiveRoom.createRoom(liveid, param, new TRTCLiveRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        if (code == 0) {
                            ILog.d("TRTC创建直播间成功");
                            IToast.show("直播间创建成功");
                            videoLiveStartPush();
                        } else {
                            startLive.setVisibility(View.VISIBLE);
                            ILog.d("TRTC" + String.format("创建直播间错误, code=%s,error=%s", code, msg));
                            IToast.show("直播间创建失败,请重试");
                        }
                    }
                });
            }

            @Override
            public void onFailed(int i, String s) {
                IToast.show("直播间创建失败,请退出重试");
                ILog.d("TRTC" + String.format("RoomManager创建直播间错误, code=%s,error=%s", i, s));
            }
        });
    }

    /**
     * Publishes under streamId. On success it hides the back and start buttons and shows
     * livePushImg, the end-live button whose visibility the back button, onBackPressed,
     * openLianmai and the video list all read as the sign that a video broadcast is running.
     */
    private void videoLiveStartPush() {
        trtcLiveRoom.startPublish(streamId, new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
                    ILog.d("TRTC开播成功");
                    IToast.show("开始推流");
                    startLiveBack.setVisibility(View.GONE);
                    startLive.setVisibility(View.GONE);
                    livePushImg.setVisibility(View.VISIBLE);
                    trtcLiveRoom.cleanConfig();
                } else {
                    ILog.d("TRTC开播失败" + msg);
                    IToast.show("推流失败,请重试");
                    startLive.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Starts pushing to the trimmed push URL, then installs the event listener. Event 1002 shows
     * the end-live button and starts IM setup, codes 1101, -1301 and -1302 only show toasts, and
     * the remaining codes are ignored.
     */
    private void audioLiveStartPush() {
        TXLivePushConfig config = new TXLivePushConfig();
        config.setHomeOrientation(0);
        mLivePusher.setConfig(config);
        mLivePusher.setRenderRotation(0);
        // trim strips whitespace around the extra before the URL reaches the pusher; a null
        // pushurl would throw here.
        mLivePusher.startPusher(pushurl.trim());//开始推流

        mLivePusher.setPushListener(new ITXLivePushListener() {
            @Override
            public void onPushEvent(int i, Bundle bundle) {
                if (i == 1001) {
                    ILog.e("mLivePusher--已经成功连接到腾讯云推流服务器");
                } else if (i == 1002) {
                    ILog.e("mLivePusher--与服务器握手完毕,一切正常，准备开始推流");
                    // livelogin is 0 only for the first 1002 event; a later one, e.g. after a
                    // reconnect, finds 1 or more and only increments, so IM setup runs once per
                    // screen.
                    if (livelogin == 0) {
                        startLive.setVisibility(View.GONE);
                        livePushImg.setVisibility(View.VISIBLE);
                        startLiveBack.setVisibility(View.INVISIBLE);
                        // inittencnetIm initializes the IM manager and installs the listener for
                        // linkmic traffic; loginTencent then logs mlvbLiveRoom in and creates its
                        // room.
                        inittencnetIm();
                        loginTencent();
                    }
                    livelogin++;
                } else if (i == 1101) {
                    ToastUtil.showToast(getContext(), "当前网络状况不佳~");
                } else if (i == -1302) {
                    ILog.e("mLivePusher--打开麦克风失败");
                    ToastUtil.showToast(getContext(), "打开麦克风失败~");
                } else if (i == -1301) {
                    ILog.e("mLivePusher--打开摄像头失败");
                    ToastUtil.showToast(getContext(), "打开摄像头失败~");
                }

            }

            @Override
            public void onNetStatus(Bundle bundle) {
            }
        });
    }

    /**
     * Submits one analytics event; callers pass type "1" in audio mode and "3" otherwise, and
     * source comes from getPage, which returns null here.
     */
    private void liveSubmit(String event, String element, String liveid, String type, String page) {
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                .event(event)
                .element(element)
                .page(page)
                .source(getPage())
                .addParameter("liveid", liveid)
                .addParameter("type", type)
                .create());
    }

    /**
     * Same event as the five-argument form plus an apply_id parameter, which callers fill with the
     * co-host user id being acted on.
     */
    private void liveSubmit(String event, String element, String liveid, String type, String applyid, String page) {
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                .event(event)
                .element(element)
                .page(page)
                .source(getPage())
                .addParameter("liveid", liveid)
                .addParameter("type", type)
                .addParameter("apply_id", applyid)
                .create());
    }

    /**
     * Counts 1002 push events; only the first one, while the value is still 0, triggers IM setup.
     */
    private int livelogin = 0;

    /**
     * Whether the host has opened co-host linking; incoming request, pull-address and exit
     * messages are dropped while it is false, and entering audience members are told its value.
     */
    private boolean isswitchopen = false;//连麦开放状态

    //注册腾讯云IM并且登录
    private void loginTencent() {
        // Builds login info from the stored user and logs mlvbLiveRoom in; on success it creates
        // the live room named by the first four characters of roomid, so a shorter roomid throws
        // there.
        LoginInfo mLoginInfo = new LoginInfo();
        mLoginInfo.sdkAppID = TRTC_SDK_APP_ID;
        mLoginInfo.userID = SPManager.getUid() + "";
        mLoginInfo.userSig = GenerateTestUserSig.genTestUserSig(SPManager.getUid() + "");
        mLoginInfo.userName = SPManager.getUserInfo().getNickname();
        mLoginInfo.userAvatar = SPManager.getUserInfo().getAvatar();

        mlvbLiveRoom.login(mLoginInfo, new IMLVBLiveRoomListener.LoginCallback() {
            @Override
            public void onError(int errCode, String errMsg) {
                ILog.e("mLivePusher--登录失败---" + errMsg);
            }

            @Override
            public void onSuccess() {
                ILog.e("mLivePusher--登录成功---开始创建直播间");
                createLiveRoom(roomid.substring(0, 4) + "");
            }
        });
    }

    /**
     * Creates the mlvbLiveRoom room with the trimmed push URL and an empty third argument; both
     * outcomes are only logged or shown as a toast.
     */
    private void createLiveRoom(String roomId) {
        mlvbLiveRoom.testCreateRoom(roomId, pushurl.trim(), "", new IMLVBLiveRoomListener.CreateRoomCallback() {
            @Override
            public void onError(int errCode, String errMsg) {
                ILog.e("mLivePusher--创建直播间失败---" + errMsg);
            }

            @Override
            public void onSuccess(String roomId) {
                ILog.e("mLivePusher--创建直播间成功---直播间Id" + roomId);
                ToastUtil.showToast(getContext(), "直播间创建成功");
            }
        });
    }

    /**
     * Fetches the current audience list and only logs each name; mHandler calls it on the main
     * thread each time TimeThread posts what 0.
     */
    private void getAudienceList() {//获取连接观众列表
        ILog.e("mLivePusher--开始获取观众列表");
        mlvbLiveRoom.getAudienceList(new IMLVBLiveRoomListener.GetAudienceListCallback() {
            @Override
            public void onError(int errCode, String errMsg) {
                ILog.e("mLivePusher--获取观众列表失败" + errCode + errMsg);
            }

            @Override
            public void onSuccess(ArrayList<AudienceInfo> list) {
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        ILog.e("mLivePusher--当前观众" + list.get(i).userName);
                    }
                } else {
                    ILog.e("mLivePusher--当前暂无观众");
                }
            }
        });
    }

    /**
     * Reads the font size first so initIMFragment can pass it on; if RongIM is already connected
     * it goes straight to the fragment and user info, otherwise connectIM does both after
     * connecting.
     */
    private void initIM(String roomId) {
        txtsize = getIntent().getIntExtra("txtsize", 0);
        ILog.d("TRTC当前字体" + txtsize);
        if (RongIM.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            initIMFragment(roomId);
            uploadIMUserInfo();
        } else {
            connectIM(roomId);
        }
    }

    /**
     * Connects with the stored IM token; only success continues, setting user info and then the
     * fragment, while an error is only logged and the chat fragment gets no URI.
     */
    private void connectIM(String roomId) {
        //连接融云IM
        RongIM.connect(SPManager.getIMToken(), new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String s) {
                ILog.d("RongIMonSuccess");
                uploadIMUserInfo();

                initIMFragment(roomId);
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode e) {
                ILog.d("RongIMonError:" + e);
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
            }
        });
    }

    /**
     * The fragment is looked up in the layout by id rather than created, so the layout must hold a
     * LivePushImFragment at chat_framlayout for setArguments and setUri to have a target.
     */
    private void initIMFragment(String roomId) {
        //初始化融云IM页面
        LivePushImFragment liveIMFragment = (LivePushImFragment) getSupportFragmentManager().findFragmentById(R.id.chat_framlayout);

        Bundle bundle = new Bundle();
        bundle.putInt("txtsize", txtsize);
        // The font size reaches the fragment through its arguments bundle.
        liveIMFragment.setArguments(bundle);
        ILog.d("TRTC当前字体1--" + txtsize);

        //聊天室信息
        String chatroomName;
        // Falls back to "chatroom" when the conversation type's name is empty; the chosen name is
        // lower-cased for the URI path.
        if (Conversation.ConversationType.CHATROOM != null && Conversation.ConversationType.CHATROOM.getName() != null && !TextUtils.isEmpty(Conversation.ConversationType.CHATROOM.getName())) {
            chatroomName = Conversation.ConversationType.CHATROOM.getName();
            ILog.d("TRTC--chatroomName--" + Conversation.ConversationType.CHATROOM.getName());
        } else {
            chatroomName = "chatroom";
        }
        Uri chatroomUri = Uri.parse("rong://" + getApplicationInfo().packageName)
                .buildUpon()
                .appendPath("conversation")
                .appendPath(chatroomName.toLowerCase())
                .appendQueryParameter("targetId", roomId)
                .build();

        liveIMFragment.setUri(chatroomUri);  //加入聊天室
        // 10 is the message-count argument of joinChatRoom; the join outcome is only logged, and
        // onDestroy quits the same roomid.
        RongIM.getInstance().joinChatRoom(roomId, 10, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                ILog.d("RongIM加入融云聊天室成功");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ILog.d("RongIM加入融云聊天室失败");
            }
        });
    }

    /**
     * Attaches the host's info to outgoing chat messages and installs a provider that returns this
     * one UserInfo for whatever id is asked, holding the nickname, the avatar when present and the
     * IM user type serialized as JSON in extra.
     */
    private void uploadIMUserInfo() {
        RongIM.getInstance().setMessageAttachedUserInfo(true);
        UserInfo userInfo = new UserInfo(SPManager.getUid() + "", SPManager.getUserInfo().getNickname(), null);

        // The avatar is set only when non-empty, so a missing avatar leaves the portrait null
        // instead of an empty URI.
        if (null != SPManager.getUserInfo() && !TextUtils.isEmpty(SPManager.getUserInfo().getAvatar())) {
            userInfo.setPortraitUri(Uri.parse(SPManager.getUserInfo().getAvatar()));
        }
        CourseLiveActivity.UserType userType = new CourseLiveActivity.UserType(SPManager.getIMUsertype());

        userInfo.setExtra(new Gson().toJson(userType));
        userInfo.setName(SPManager.getUserInfo().getNickname());
        // The false argument turns off RongIM's caching of the info this provider returns.
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String s) {
                return userInfo;
            }
        }, false);
    }

    /**
     * Returns null, so every analytics event from this screen carries a null source.
     */
    @Override
    public String getPage() {
        return null;
    }

    /**
     * Ends the broadcast after confirmation but refuses while peopleAdapter reports linked users.
     * The "result" event is submitted as soon as the dialog shows, before any button is pressed;
     * confirming stops the video room or the audio pusher by mode, and both stop paths finish the
     * activity.
     */
    private void showDialog() {
        if (peopleAdapter != null && peopleAdapter.getLianMaiSize() > 0) {
            IToast.show(this, getContext(), "当前有用户正在连麦，结束后才可以结束直播哦~");
        } else {
            if (dialog == null) {
                dialog = new LiveCanelDialog(getContext());
            }
            dialog.show();
            liveSubmit("result", "live_dtl_end_live_ok", liveid + "", type.equals("txlive") ? "1" : "3", "live_dtl");
            // Listeners are set after show on each call and replace those from earlier calls on
            // the reused dialog.
            dialog.getCancel().setOnClickListener(v -> {
                dialog.cancel();
                liveSubmit("click", "live_dtl_end_live_cancel", liveid + "", type.equals("txlive") ? "1" : "3", "live_dtl");
            });
            dialog.getSure().setOnClickListener(v -> {
                ILog.e("mLivePusher--直播推流已结束---");
                IToast.show("直播已结束");
                dialog.cancel();
                liveSubmit("click", "live_dtl_stop_tips_ok", liveid + "", type.equals("txlive") ? "1" : "3", "live_dtl");
                if (TYPE_LIVE.equals(type)) {
                    videoLiveStop();
                } else {
                    audioLiveStop();
                }
            });
        }
    }

    /**
     * Destroys the RoomManager room first and, on success, destroys the TRTC room (finishing only
     * on code 0) while logging out alongside. The delegate is cleared right after the request is
     * queued, not in a callback, so TRTC events stop reaching this activity even if destruction
     * fails.
     */
    private void videoLiveStop() {
        RoomManager.getInstance().destroyRoom(liveid, "liveRoom", new RoomManager.ActionCallback() {
            @Override
            public void onSuccess() {
                trtcLiveRoom.destroyRoom(new TRTCLiveRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        if (code == 0) {
                            ILog.d("TRTCIM销毁房间成功");
                            IToast.show("直播结束");
                            finish();
                        } else {
                            ILog.d("TRTCIM销毁房间失败:" + msg);
                        }
                    }
                });
                trtcLiveRoom.logout(new TRTCLiveRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int i, String s) {

                    }
                });
            }

            @Override
            public void onFailed(int i, String s) {

            }
        });
        trtcLiveRoom.setDelegate(null);
    }

    /**
     * Stops pushing and detaches the push listener before finishing, so no further push events
     * reach the closing activity.
     */
    private void audioLiveStop() {

        mLivePusher.stopPusher();
        mLivePusher.setPushListener(null);
        finish();
    }

    /**
     * Sends a text message to the mlvbLiveRoom room; the end-link branch uses it to broadcast the
     * updated PlayUrlBean JSON.
     */
    private void senRoomTextMessage(String msg) {
        mlvbLiveRoom.sendRoomTextMsg(msg, new IMLVBLiveRoomListener.SendRoomTextMsgCallback() {
            @Override
            public void onError(int errCode, String errMsg) {
                ILog.d("mLivePusher--发送失败" + errMsg);
            }

            @Override
            public void onSuccess() {
                ILog.d("mLivePusher--发送成功");
            }
        });
    }

    /**
     * 申请录音权限
     **/
    private void requestPermission() {
        // Called from the start button while the countdown starts anyway, so pushing may begin
        // before the user answers; it shares code 0 with the camera request.
        ActivityCompat.requestPermissions(
                this, new String[]{
                        Manifest.permission.RECORD_AUDIO}, REQUEST_PERMISSION);
    }

    /**
     * 申请摄像头权限
     **/
    private void requestPermissionCmaera() {
        // Called from videoLiveinit, which carries on with TRTC setup without waiting for the
        // answer.
        ActivityCompat.requestPermissions(
                this, new String[]{
                        Manifest.permission.CAMERA}, REQUEST_PERMISSION);
    }

    /**
     * 申请悬浮窗权限
     **/
    private void requestAlertPermission() {
        // Uses REQUEST_alert_PERMISSION so its result code differs from the code 0 of the other
        // two requests.
        ActivityCompat.requestPermissions(
                this, new String[]{
                        Manifest.permission.SYSTEM_ALERT_WINDOW}, REQUEST_alert_PERMISSION);
    }

    //从右侧滑入设置页面
    private void showSetingPage(RelativeLayout layout) {
        // The panel is made visible first, then slides from 600 dp right of its place back to 0
        // over 600 ms; playSequentially with a single animator just plays it.
        layout.setVisibility(View.VISIBLE);
        ObjectAnimator translationX = ObjectAnimator.ofFloat(layout, "translationX", DensityUtil.dp2px(600), 0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(600);
        animatorSet.playSequentially(translationX);
        animatorSet.start();
    }

    //向右侧滑出设置页面，动画结束后隐藏
    private void dismissSetingPage(RelativeLayout layout) {
        // Slides the panel 600 dp to the right over 600 ms, the reverse of showSetingPage.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(layout, "translationX", 0f, DensityUtil.dp2px(600));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(600);
        animatorSet.playSequentially(translationX);
        animatorSet.start();
        // The hide is posted after the same 600 ms as the animation, so the panel disappears just
        // as it leaves the screen; changing one duration without the other cuts the slide short or
        // hides it late.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                layout.setVisibility(View.GONE);
            }
        }, 600);
    }

    /**
     * One handler for all bound buttons, switching on view id; most cases also submit an analytics
     * click with the mode's type code.
     */
    @OnClick({R.id.start_live_back, R.id.start_live, R.id.live_push_img, R.id.switch_camer, R.id.open_lianmai, R.id.video_close_camer,
            R.id.lianmai_relate_close, R.id.live_more_option, R.id.option_close_img, R.id.option_video_manage, R.id.option_audience_manage,
            R.id.refrsh_lianmai_line, R.id.jingyin_all_img, R.id.live_video_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start_live_back:
                // The end dialog appears when the audio pusher is pushing or the video end button
                // is showing; otherwise nothing is live and the screen just closes.
                if (mLivePusher != null && mLivePusher.isPushing()) {
                    showDialog();
                } else if (trtcLiveRoom != null && livePushImg.getVisibility() == View.VISIBLE) {
                    showDialog();
                } else {
                    finish();
                }
                // The return event is still submitted after finish, because finish only schedules
                // the activity's destruction.
                liveSubmit("click", "live_dtl_set_return", liveid + "", type.equals("txlive") ? "1" : "3", "live_dtl");
                break;
            case R.id.start_live:
                // A missing microphone permission is requested, but the countdown starts
                // regardless on the next lines.
                boolean permission = (getPackageManager().checkPermission(Manifest.permission.RECORD_AUDIO, getPackageName()) == PackageManager.PERMISSION_GRANTED);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!permission) {
                        requestPermission();
                    }
                }
                timedownTv.setVisibility(View.VISIBLE);
                startLive.setVisibility(View.GONE);
                countDownTimer.start();
                liveSubmit("click", "live_dtl_set_openlive", liveid + "", type.equals("txlive") ? "1" : "3", "live_dtl");
                break;
            case R.id.live_push_img:
                liveSubmit("click", "live_dtl_end_live", liveid + "", type.equals("txlive") ? "1" : "3", "live_dtl");
                showDialog(); //关闭直播
                break;
            case R.id.switch_camer:
                if (trtcLiveRoom != null) {
                    trtcLiveRoom.switchCamera();
                }
                // This case reports the camera switch with the fixed type "3" rather than the
                // mode-based code.
                liveSubmit("click", "live_dtl_set_camera", liveid + "", "3", "live_dtl");
                break;
            case R.id.open_lianmai://开启连麦 关闭连麦
                // In video mode this button switches cameras (mLivePusher is only created in audio
                // mode, so here only TRTC switches); in audio mode it opens the co-host settings
                // panel.
                if (type.equals(TYPE_LIVE)) {
                    trtcLiveRoom.switchCamera();
                    if (mLivePusher != null) {
                        mLivePusher.switchCamera();
                    }
                    liveSubmit("click", "live_dtl_set_camera", liveid + "", type.equals("txlive") ? "1" : "3", "live_dtl");
                } else {
                    openLianmai();
                    liveSubmit("click", "live_dtl_lm_ypset", liveid + "", type.equals("txlive") ? "1" : "3", "live_dtl");
                }
                break;

            // In video mode this button opens co-host settings, and its icon also shows whether a
            // request is pending.
            case R.id.video_close_camer://连麦设置
                liveSubmit("click", "live_dtl_lm_spset", liveid + "", type.equals("txlive") ? "1" : "3", "live_dtl");
                openLianmai();
                break;
            case R.id.lianmai_relate_close://关闭连麦设置
                dismissSetingPage(lianmaiRelate);
                break;
            case R.id.live_more_option://打开直播间管理界面
                showSetingPage(optionRelate);
                showVideoOption();
                break;
            case R.id.option_close_img:
                dismissSetingPage(optionRelate);
                break;
            case R.id.option_video_manage:
                showVideoOption();
                break;
            case R.id.option_audience_manage:
                showAudienceOption();
                break;
            case R.id.jingyin_all_img:
                isalljingyin = !isalljingyin;
                // The mute state flips and is applied to remote audio before the co-host check, so
                // it changes even when the toast says no one is linked.
                mlvbLiveRoom.muteAllRemoteAudio(isalljingyin);//开启静音

                // The state is broadcast as a group custom message only while the grid has linked
                // voices; peopleAdapter's mute icons change only after the send succeeds.
                if (adapter != null && adapter.getList().size() > 0) {
                    QuiteLianmaiBean quiteLianmaiBean = new QuiteLianmaiBean();
                    quiteLianmaiBean.cmd = isalljingyin ? "true" : "false";

                    String jsoncmd = new Gson().toJson(quiteLianmaiBean, new TypeToken<QuiteLianmaiBean>() {
                    }.getType());
                    imMessageMgr.sendGroupCustomMessage(jsoncmd, new IMMessageMgr.Callback() {
                        @Override
                        public void onError(int i, String s) {
                            ILog.e("mLivePusher--全部静音消息发送失败--" + s);
                        }

                        @Override
                        public void onSuccess(Object... objects) {
                            ILog.e("mLivePusher--全部静音消息发送成功");
                            peopleAdapter.setMute(isalljingyin);
                        }
                    });
                } else {
                    IToast.show("当前暂无用户连麦");
                }
                break;
            case R.id.live_video_close://停止视频播放
                stopScreenCapture();
                break;
        }
    }


    /**
     * Slides in the co-host panel and wires the switch. Turning it on needs a running broadcast,
     * then announces openness (a TRTC room message in video, the room grid plus a server report in
     * audio) and recreates peopleAdapter. Turning it off is refused while anyone is linked;
     * otherwise pending requests are rejected or cleared, linked entries kicked out and closure
     * reported. The listener is replaced every time the panel opens.
     */
    private void openLianmai() {
        showSetingPage(lianmaiRelate);
        refrshLianmaiNum.setVisibility(View.GONE);

        liveSubmit("show", "", liveid + "", type.equals("txlive") ? "1" : "3", "lm_set");

        switchButton.setSmallCircleModel(R.color.grey2, R.color.pink0, R.color.white0, R.color.white0);
        // Restores the switch to on when linking is already open; a closed state leaves the switch
        // untouched.
        if (isswitchopen) {//如果是正在连麦，就显示开户正在连麦状态
            switchButton.setChecked(isswitchopen);
        }
        switchButton.setOnCheckedListener(new SlideButton.OnCheckedListener() {
            @Override
            public void onChecked(boolean isChecked) {
                if (isChecked) {
                    if (TYPE_LIVE.equals(type)) {
                        // livePushImg being visible is the video-mode marker set by
                        // videoLiveStartPush; without it the switch snaps back off.
                        if (livePushImg.getVisibility() != View.VISIBLE) {
                            IToast.show("请先开始直播");
                            switchButton.setChecked(false);
                            return;
                        }

                        videoCloseCamer.setImageResource(R.mipmap.live_video_open_camer);
                        trtcLiveRoom.sendRoomTextMsg("连麦开放", null);
                        liveSubmit("click", "live_dtl_set_lm", liveid + "", type.equals("txlive") ? "1" : "3", "lm_set");
                    } else {
                        // The check passes when mLivePusher is null, so only an existing pusher
                        // that is not pushing blocks opening.
                        if (mLivePusher != null && !mLivePusher.isPushing()) {
                            IToast.show("请先开始直播");
                            switchButton.setChecked(false);
                            return;
                        }

                        openLianmai.setImageResource(R.mipmap.audio_lianmai_open_none);
                        lianmaiRoomRecy.setVisibility(View.VISIBLE);
                        if (adapter == null) {
                            initRoom();
                        }
                        mlvbLiveRoom.setIsOpenLianmai(true);
                        // The host's own uid joins the reported list, so the report sent next
                        // lists at least the host; ids are parsed with Long.parseLong and must be
                        // numeric.
                        userIdList.add(Long.parseLong(SPManager.getUid() + ""));
                        lianMaiReport(liveid, 1, userIdList);
                    }
                    // initPeople builds a fresh adapter each time linking opens, so rows gathered
                    // by an earlier adapter are no longer shown.
                    initPeople();

                    isswitchopen = true;
                    IToast.show("连麦开放");
                    BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                            .event("click")
                            .element("live_dtl_lm_set_button")
                            .page("lm_set")
                            .source(getPage())
                            .addParameter("liveid", liveid + "")
                            .addParameter("type", type.equals("txlive") ? "1" : "3")
                            .addParameter("isopen", "1")
                            .create());
                } else {//判断当前有没有人连麦 如果有 就不能关闭 有人在连麦就不能关闭
                    if (TYPE_LIVE.equals(type)) {//视频直播
                        // Video mode: a linked co-host blocks closing and the switch is forced
                        // back on.
                        if (peopleAdapter != null && peopleAdapter.getLianMaiSize() > 0) {
                            IToast.show("当前有用户正在连麦，结束后才可关闭权限哦~");
                            switchButton.setChecked(true);
                            return;
                        }
                        if (peopleAdapter != null) {//拒绝所有等待中的连麦请求并清空
                            if (peopleAdapter.getLiveRoomBeans() != null && peopleAdapter.getLiveRoomBeans().size() > 0) {
                                // Each pending requester is sent a rejection before the list is
                                // cleared, so none is left waiting for an answer.
                                for (int i = 0; i < peopleAdapter.getLiveRoomBeans().size(); i++) {
                                    trtcLiveRoom.responseJoinAnchor(peopleAdapter.getLiveRoomBeans().get(i).userId, false, "主播拒绝了连麦");
                                }
                                peopleAdapter.cleanAll();
                                lianmaiPeopleNum.setText("连线请求(" + peopleAdapter.getListSize() + ")");
                            }
                        }

                        videoCloseCamer.setImageResource(R.mipmap.live_video_close_camer);
                        trtcLiveRoom.sendRoomTextMsg("连麦关闭", null);
                        isswitchopen = false;
                    } else {
                        // In audio mode, closing while nothing is pushing returns without changing
                        // any state.
                        if (!mLivePusher.isPushing()) {
                            return;
                        }
                        if (adapter != null && adapter.getList().size() > 0) {
                            IToast.show("当前有用户正在连麦，结束后才可关闭权限哦~");
                            switchButton.setChecked(true);
                            return;
                        }

                        openLianmai.setImageResource(R.mipmap.audiolive_lianmai);
                        mlvbLiveRoom.setIsOpenLianmai(false);
                        isswitchopen = false;
                        if (adapter != null && adapter.getList() != null && adapter.getList().size() > 0) {
                            for (int i = 0; i < adapter.getList().size(); i++) {
                                adapter.deleteItam(adapter.getList().get(i).userId);
                            }
                        }
                        // State 2 with a null list reports linking as closed.
                        lianMaiReport(liveid, 2, null);
                    }

                    lianmaiRoomRecy.setVisibility(View.GONE);
                    IToast.show("连麦关闭");
                    if (peopleAdapter != null) {//如果在连麦，就全部清除
                        // Entries still flagged as linked are kicked through mlvbLiveRoom and
                        // unflagged, then the list is cleared.
                        if (peopleAdapter.getLiveRoomBeans() != null && peopleAdapter.getLiveRoomBeans().size() > 0) {
                            for (int i = 0; i < peopleAdapter.getLiveRoomBeans().size(); i++) {
                                if (peopleAdapter.getLiveRoomBeans().get(i).islianmai) {
                                    mlvbLiveRoom.kickoutJoinAnchor(peopleAdapter.getLiveRoomBeans().get(i).userId);
                                    peopleAdapter.getLiveRoomBeans().get(i).islianmai = false;
                                }
                            }
                            peopleAdapter.cleanAll();
                        }
                    }
                    BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                            .event("click")
                            .element("live_dtl_lm_set_button")
                            .page("lm_set")
                            .source(getPage())
                            .addParameter("liveid", liveid + "")
                            .addParameter("type", type.equals("txlive") ? "1" : "3")
                            .addParameter("isopen", "0")
                            .create());
                }
            }
        });
        // After wiring, the icons are aligned with the state: video shows the open icon only when
        // linking is already open, while audio sets its icon on every call.
        if (TYPE_LIVE.equals(type)) {
            if (isswitchopen) {
                videoCloseCamer.setImageResource(R.mipmap.live_video_open_camer);
            }
        } else {
            openLianmai.setImageResource(R.mipmap.audio_lianmai_open_none);
        }
    }

    /**
     * Reports co-host state to the server; callers pass 1 with the current linked ids and 2 when
     * linking closes or the list becomes empty. Success and failure are both ignored.
     */
    private void lianMaiReport(int liveid, int isConduct, List<Long> userlist) {
        LiveSubscribe.lianMaiReport(liveid, isConduct, userlist, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
            }

            @Override
            public void onFault(int code, String msg) {
            }
        });
    }

    /**
     * Creates a new vertical list adapter for pending and linked requesters and attaches the three
     * item actions: mute, end or reject, and accept. Assigning peopleAdapter here replaces any
     * earlier adapter and its rows.
     */
    private void initPeople() {//初始化人员
        lianmaiPeopleRecy.setVisibility(View.VISIBLE);

        peopleAdapter = new LivePeopleAdapter(getContext());
        LinearLayoutManager linearLayout = new LinearLayoutManager(getContext());
        linearLayout.setOrientation(RecyclerView.VERTICAL);
        lianmaiPeopleRecy.setLayoutManager(linearLayout);
        lianmaiPeopleRecy.setAdapter(peopleAdapter);

        peopleAdapter.setItemClickListen(new LivePeopleAdapter.ItemClickListen() {
            @Override
            public void onCloseVoiceClick(boolean isOpen, String userId) {
                // isOpen is the item's current voice state, so the remote audio mute and the row's
                // icon are set to its inverse.
                mlvbLiveRoom.muteRemoteAudio(userId, !isOpen);//根据个人的视频流情况设置
                peopleAdapter.setMute(userId, !isOpen);
                liveSubmit("click", "lm_set_mute", liveid + "", type.equals("txlive") ? "1" : "3", userId, "lm_set");
            }

            @Override
            public void canClelianmaiClick(boolean isLianmai, String userID, String name, String headurl) {
                if (isLianmai) {
                    ILog.e("mLivePusher--当前是连麦状态");
                    liveSubmit("click", "live_dtl_lm_set_cancel", liveid + "", type.equals("txlive") ? "1" : "3", userID, "lm_set");
                    // Audio co-host removal: kick, stop its player, drop the id from userIdList,
                    // report again, broadcast a removal PlayUrlBean for listeners of that stream,
                    // then delete the grid entry.
                    if (type.equals(TYPE_AUDIO)) {
                        AnchorInfo anchorInfo = new AnchorInfo();
                        anchorInfo.userID = userID;
                        mlvbLiveRoom.kickoutJoinAnchor(userID);
                        mlvbLiveRoom.stopRemoteView(anchorInfo);//关闭连麦

                        // The stream address is read from adapter here, before deleteItam further
                        // down removes the entry holding it.
                        anchorInfo.accelerateURL = adapter.getAccurl(userID);
                        for (int i = 0; i < userIdList.size(); i++) {
                            if (userIdList.get(i) == Long.parseLong(userID)) {
                                userIdList.remove(i);
                            }
                        }

                        // Example: with ids [host, 42] and 42 removed, [host] remains and state 1
                        // is reported; only an empty list reports state 2.
                        if (userIdList.size() > 0) {
                            lianMaiReport(liveid, 1, userIdList);
                        } else {
                            lianMaiReport(liveid, 2, userIdList);
                        }

                        PlayUrlBean playUrlBean = new PlayUrlBean();
                        playUrlBean.resaon = "删除连麦";
                        playUrlBean.userId = userID;
                        playUrlBean.name = name;
                        playUrlBean.headurl = headurl;
                        playUrlBean.accelerateURL = adapter.getAccurl(userID);
                        mlvbLiveRoom.sendRoomTextMsg(new Gson().toJson(playUrlBean), new IMLVBLiveRoomListener.SendRoomTextMsgCallback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError(int i, String s) {

                            }
                        });

                        if (TYPE_AUDIO.equals(type) && adapter != null) {
                            adapter.deleteItam(userID);
                        }

                    } else {
                        // Video mode ends the link through TRTC; the callback result is not used.
                        trtcLiveRoom.kickoutJoinAnchor(userID, new TRTCLiveRoomCallback.ActionCallback() {
                            @Override
                            public void onCallback(int code, String msg) {
                            }
                        });
                    }
                } else {//请求状态，拒绝连麦
                    // Rejecting a pending request puts the settings icon back to its normal image
                    // before answering.
                    videoCloseCamer.setImageResource(R.mipmap.live_video_open_camer);
                    ILog.e("mLivePusher--当前是请求状态");

                    if (TYPE_LIVE.equals(type)) {
                        liveSubmit("click", "live_dtl_lm_set_refuse", liveid + "", "3", userID, "lm_set");
                        trtcLiveRoom.responseJoinAnchor(userID, false, "主播拒绝了连麦");
                    } else {
                        mlvbLiveRoom.responseJoinAnchor(userID, false, "主播拒绝了您的连麦请求");
                        liveSubmit("click", "live_dtl_lm_set_refuse", liveid + "", type.equals("txlive") ? "1" : "3", userID, "lm_set");
                    }
                }

                // The row is removed and the counter text refreshed; an empty list shows the hint
                // text again.
                if (peopleAdapter != null && peopleAdapter.getListSize() > 0) {
                    peopleAdapter.deletePeople(userID);
                    lianmaiPeopleNum.setText("连线请求" + "(" + peopleAdapter.getListSize() + ")");
                    if (peopleAdapter.getListSize() == 0) {
                        lianmaiTv.setVisibility(View.VISIBLE);
                    }
                }

                lianmaiPeopleNum.setText("连线请求" + "(" + peopleAdapter.getListSize() + ")");
            }

            @Override
            public void onGetlianmaiClick(String userId, String name, String headurl) {//接受请求
                liveSubmit("click", "live_dtl_lm_set_pass", liveid + "", type.equals("txlive") ? "1" : "3", userId, "lm_set");

                videoCloseCamer.setImageResource(R.mipmap.live_video_open_camer);//连接成功，把摄像头恢复成开启状态

                // Video mode allows one co-host at a time: when getLianmaiState reports an
                // existing link, the accept is refused with a toast and nothing is answered.
                if (TYPE_LIVE.equals(type)) {
                    ILog.e("mLivePusher--当前是同意视频连麦");
                    if (peopleAdapter != null) {
                        if (peopleAdapter.getLianmaiState()) {//如果有人在连麦，就显示不能连接
                            IToast.show("当前已有用户正在连线~不可接通");
                        } else {
                            trtcLiveRoom.responseJoinAnchor(userId, true, "");
                            peopleAdapter.getLianmai(userId);
                            dismissSetingPage(lianmaiRelate);
                        }
                    }
                } else {
                    // Audio accept: answer the requester, add it to the grid, flag it linked, add
                    // its id to userIdList, report, then broadcast an added PlayUrlBean so others
                    // can pull the new voice.
                    mlvbLiveRoom.responseJoinAnchor(userId, true, "主播接受了您的连麦请求");

                    LiveRoomBean liveRoomBean = new LiveRoomBean();
                    liveRoomBean.userId = userId;
                    liveRoomBean.name = name;
                    liveRoomBean.headurl = headurl;
                    // adapter must exist here; initRoom creates it when linking is opened in audio
                    // mode.
                    adapter.addMenber(liveRoomBean);

                    liveRoomBean.islianmai = true;//连麦后把这个人的状态改变
                    peopleAdapter.getLianmai(userId);

                    // userId is parsed with Long.parseLong, so a non-numeric id throws before the
                    // report is sent.
                    userIdList.add(Long.parseLong(userId));
                    lianMaiReport(liveid, 1, userIdList);
                    PlayUrlBean playUrlBean = new PlayUrlBean();
                    playUrlBean.resaon = "新增连麦";
                    playUrlBean.userId = userId;
                    playUrlBean.name = name;
                    playUrlBean.headurl = headurl;

                    mlvbLiveRoom.sendRoomTextMsg(new Gson().toJson(playUrlBean), new IMLVBLiveRoomListener.SendRoomTextMsgCallback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(int i, String s) {

                        }
                    });
                }
            }
        });


    }

    /**
     * Sends one user a request-type linkmic message whose reason carries the current link state;
     * in audio mode with linking open it includes the grid's member list, and in video mode the
     * small anchor JSON when set. roomID is the first four characters of roomid, the same name
     * loginTencent used for the room.
     */
    private void sendRequestMessage(String userID, String userName, String userAvatar, String quiteLianmai) {
        CommonJson<KillLianmai> CommonJsonBeanCommonJsonBean = new CommonJson<>();
        CommonJsonBeanCommonJsonBean.cmd = "linkmic";
        CommonJsonBeanCommonJsonBean.data = new KillLianmai();
        CommonJsonBeanCommonJsonBean.data.type = "request";
        CommonJsonBeanCommonJsonBean.data.userID = userID;
        CommonJsonBeanCommonJsonBean.data.userName = userName;
        CommonJsonBeanCommonJsonBean.data.userAvatar = userAvatar;
        CommonJsonBeanCommonJsonBean.data.reason = quiteLianmai;
        CommonJsonBeanCommonJsonBean.data.roomID = roomid.substring(0, 4);
        CommonJsonBeanCommonJsonBean.data.timestamp = TimeUtils.getcurrenttimestamp();

        if (type.equals(TYPE_AUDIO)) {//如果是语音连麦，就把其他人的地址发过去
            if (isswitchopen && adapter != null && adapter.getList() != null && adapter.getList().size() > 0) {
                CommonJsonBeanCommonJsonBean.data.list = adapter.getList();
            }
        } else if (type.equals(TYPE_LIVE) && !TextUtils.isEmpty(smallanchorurl)) {
            CommonJsonBeanCommonJsonBean.data.smallanchorurl = smallanchorurl;
        }


        String jsoncmd = new Gson().toJson(CommonJsonBeanCommonJsonBean, new TypeToken<CommonJson<CustomRequest>>() {
        }.getType());
        imMessageMgr.sendC2CCustomMessage(userID, jsoncmd, new IMMessageMgr.Callback() {
            @Override
            public void onSuccess(Object... objs) {
                ILog.e("mLivePusher--交互消息发送成功");
            }

            @Override
            public void onError(int errCode, String errInfo) {
                ILog.e("mLivePusher--" + errInfo);
            }
        });
    }

    /**
     * Tells an existing co-host the stream address of a newly linked one, with a fixed reason
     * naming a new anchor address.
     */
    private void sendRequestMessage(String userID, String userAvatar, String playurl) {//此方法通知房间其他人拉流地址
        CommonJson<KillLianmai> CommonJsonBeanCommonJsonBean = new CommonJson<>();
        CommonJsonBeanCommonJsonBean.cmd = "linkmic";
        CommonJsonBeanCommonJsonBean.data = new KillLianmai();
        CommonJsonBeanCommonJsonBean.data.userID = userID;
        CommonJsonBeanCommonJsonBean.data.userAvatar = userAvatar;
        CommonJsonBeanCommonJsonBean.data.reason = "新加主播地址";
        CommonJsonBeanCommonJsonBean.data.accelerateURL = playurl;
        CommonJsonBeanCommonJsonBean.data.roomID = roomid.substring(0, 4);
        CommonJsonBeanCommonJsonBean.data.timestamp = TimeUtils.getcurrenttimestamp();

        String jsoncmd = new Gson().toJson(CommonJsonBeanCommonJsonBean, new TypeToken<CommonJson<CustomRequest>>() {
        }.getType());
        imMessageMgr.sendC2CCustomMessage(userID, jsoncmd, new IMMessageMgr.Callback() {
            @Override
            public void onSuccess(Object... objs) {
                ILog.e("mLivePusher--通知房间内小主播新加入小主播的拉流地址");
            }

            @Override
            public void onError(int errCode, String errInfo) {
                ILog.e("mLivePusher--" + errInfo);
            }
        });
    }

    /**
     * Sends TargetId the address of another co-host (userID and accelerateURL); the pull-address
     * branch uses it so a newly linked co-host learns each existing one.
     */
    private void sendRequestMessage(String TargetId, String userID, String userAvatar, String accelerateURL, String quiteLianmai) {
        CommonJson<KillLianmai> CommonJsonBeanCommonJsonBean = new CommonJson<>();
        CommonJsonBeanCommonJsonBean.cmd = "linkmic";
        CommonJsonBeanCommonJsonBean.data = new KillLianmai();
        CommonJsonBeanCommonJsonBean.data.userID = userID;
        CommonJsonBeanCommonJsonBean.data.userAvatar = userAvatar;
        CommonJsonBeanCommonJsonBean.data.reason = quiteLianmai;
        CommonJsonBeanCommonJsonBean.data.accelerateURL = accelerateURL;
        CommonJsonBeanCommonJsonBean.data.roomID = roomid.substring(0, 4);
        CommonJsonBeanCommonJsonBean.data.timestamp = TimeUtils.getcurrenttimestamp();

        String jsoncmd = new Gson().toJson(CommonJsonBeanCommonJsonBean, new TypeToken<CommonJson<CustomRequest>>() {
        }.getType());
        imMessageMgr.sendC2CCustomMessage(TargetId, jsoncmd, new IMMessageMgr.Callback() {
            @Override
            public void onSuccess(Object... objs) {
                ILog.e("mLivePusher--新加小主播接收到房间内其他小主播的声音");
            }

            @Override
            public void onError(int errCode, String errInfo) {
                ILog.e("mLivePusher--" + errInfo);
            }
        });
    }

    /**
     * Envelope for C2C IM messages: cmd is the command name, "linkmic" in every sender here, and
     * data holds the typed payload.
     */
    protected class CommonJson<T> {
        public String cmd;
        public T data;

        public CommonJson() {
        }
    }

    /**
     * Builds the three-column grid of linked voice co-hosts. Tapping an item flips its mute flag
     * and sends a linkmic message whose data type is "true" when muting and "false" when unmuting;
     * the toast shows only after the send succeeds.
     */
    private void initRoom() {
        adapter = new LiveRoomAdapter(getContext());
        lianmaiRoomRecy.setVisibility(View.VISIBLE);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        lianmaiRoomRecy.setLayoutManager(gridLayoutManager);
        lianmaiRoomRecy.setAdapter(adapter);

        adapter.setItemClickListen(new LiveRoomAdapter.ItemClickListen() {
            @Override
            public void onItemClick(String accurl, boolean isClose) {
                adapter.setMute(accurl, !isClose);
                CommonJson<KillLianmai> muteJson = new CommonJson<>();
                muteJson.cmd = "linkmic";
                muteJson.data = new KillLianmai();
                muteJson.data.type = !isClose ? "true" : "false";
                String jsoncmd = new Gson().toJson(muteJson, new TypeToken<CommonJson<CustomRequest>>() {
                }.getType());
                // The recipient id passed to sendC2CCustomMessage is the accurl value handed to
                // the click callback.
                imMessageMgr.sendC2CCustomMessage(accurl, jsoncmd, new IMMessageMgr.Callback() {
                    @Override
                    public void onSuccess(Object... objs) {
                        if (!isClose) {
                            IToast.show("已静音该用户\n再次点击即可解除静音");
                        } else {
                            IToast.show("已解除该用户静音");
                        }
                    }

                    @Override
                    public void onError(int errCode, String errInfo) {

                    }
                });
            }
        });

    }

    /**
     * Initializes the IM manager with the uid and its signature, sets nickname and avatar once
     * that succeeds, and installs the listener that runs the audio co-host protocol: group text
     * for joins and requests, group custom messages for exits, and C2C custom messages dispatched
     * on their reason text.
     */
    private void inittencnetIm() {
        imMessageMgr.initialize(SPManager.getUid() + "", GenerateTestUserSig.genTestUserSig(SPManager.getUid() + ""), TRTC_SDK_APP_ID, new IMMessageMgr.Callback() {
            @Override
            public void onSuccess(Object... objs) {
                if (imMessageMgr != null) {
                    imMessageMgr.setSelfProfile(SPManager.getUserInfo().getNickname(), SPManager.getUserInfo().getAvatar());
                }
            }

            @Override
            public void onError(int errCode, String errInfo) {

            }
        });
        imMessageMgr.setIMMessageListener(new IMMessageMgr.IMMessageListener() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onDisconnected() {
            }

            @Override
            public void onForceOffline() {

            }

            // 收到文本消息
            @Override
            public void onGroupTextMessage(String groupId, String userId, String userName, String userAvatar, String msg) {
                // A member joining is answered with a message telling whether linking is open,
                // through the four-argument sendRequestMessage.
                if (msg.equals("加入群组")) {
                    ILog.e("mLivePusher--" + userName + "加入了直播间");
                    IToast.show(userName + "加入了直播间");
                    if (mlvbLiveRoom.getIsOpenLianmai()) {
                        sendRequestMessage(userId, userName, userAvatar, "开放连麦");
                    } else {
                        sendRequestMessage(userId, userName, userAvatar, "关闭连麦");
                    }
                } else if (msg.equals("请求连麦")) {//连麦
                    LiveRoomBean liveRoomBean = new LiveRoomBean();
                    liveRoomBean.headurl = userAvatar;
                    liveRoomBean.name = userName;
                    liveRoomBean.userId = userId;

                    // A request can arrive before linking was opened, so the list is created on
                    // demand; unlike the C2C request branch this one does not check isswitchopen.
                    if (peopleAdapter == null) {
                        initPeople();
                    }
                    peopleAdapter.addLiveRoomBeans(liveRoomBean);
                    ILog.e("mLivePusher--" + userName + "请求连麦");
                    IToast.show(userName + "请求连麦");
                } else if (msg.equals("取消连麦")) {
                    if (peopleAdapter != null && peopleAdapter.checkExit(userId)) {
                        peopleAdapter.deletePeople(userId);
                    }
                }
            }

            @Override
            public void onGroupCustomMessage(String groupId, String senderId, String customStr) {
                if (!TextUtils.isEmpty(customStr)) {
                    ILog.d("mLivePusher--接收到自定义消息" + customStr);

                    // Any non-empty payload is parsed as QuiteLianmaiBean, and only the
                    // notifyPusherChange type leads to any action.
                    QuiteLianmaiBean quiteLianmaiBean = new Gson().fromJson(customStr, QuiteLianmaiBean.class);

                    if (quiteLianmaiBean != null) {
                        if (quiteLianmaiBean.type != null && "notifyPusherChange".equals(quiteLianmaiBean.type)) {
                            // Voice co-host left: stop its player, drop it from userIdList and
                            // report again; the block after it broadcasts the removal and clears
                            // the entry from both lists.
                            if (adapter != null) {
                                ILog.e("mLivePusher--" + quiteLianmaiBean.userName + "退出连麦");
                                IToast.show(quiteLianmaiBean.userName + "退出连麦");

                                AnchorInfo anchorInfo = new AnchorInfo();
                                anchorInfo.userID = senderId;
                                anchorInfo.accelerateURL = adapter.getAccurl(senderId);
                                mlvbLiveRoom.stopRemoteView(anchorInfo);
                                for (int i = 0; i < userIdList.size(); i++) {
                                    if (userIdList.get(i) == Long.parseLong(senderId)) {
                                        userIdList.remove(i);
                                    }
                                }

                                if (userIdList.size() > 0) {
                                    lianMaiReport(liveid, 1, userIdList);
                                } else {
                                    lianMaiReport(liveid, 2, userIdList);
                                }
                            }


                            if (adapter != null) {
                                PlayUrlBean playUrlBean = new PlayUrlBean();
                                playUrlBean.resaon = "删除连麦";
                                playUrlBean.userId = senderId;
                                playUrlBean.name = quiteLianmaiBean.userName;
                                playUrlBean.headurl = quiteLianmaiBean.headurl;
                                // The address is read from adapter before deleteItam below removes
                                // that entry.
                                playUrlBean.accelerateURL = adapter.getAccurl(senderId);
                                mlvbLiveRoom.sendRoomTextMsg(new Gson().toJson(playUrlBean), new IMLVBLiveRoomListener.SendRoomTextMsgCallback() {
                                    @Override
                                    public void onSuccess() {

                                    }

                                    @Override
                                    public void onError(int i, String s) {

                                    }
                                });
                                if (peopleAdapter != null && peopleAdapter.checkExit(quiteLianmaiBean.userId)) {
                                    peopleAdapter.deletePeople(quiteLianmaiBean.userId);
                                }

                                if (adapter != null && adapter.checkExit(quiteLianmaiBean.userId)) {
                                    adapter.deleteItam(quiteLianmaiBean.userId);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onGroupMemberEnter(String groupId, ArrayList<TIMUserProfile> userProfiles) {
            }

            @Override
            public void onGroupMemberExit(String groupId, ArrayList<TIMUserProfile> userProfiles) {

            }

            @Override
            public void onGroupDestroyed(String groupId) {

            }

            @Override
            public void onPusherChanged() {

            }

            //收到自定义消息
            @Override
            public void onC2CCustomMessage(String senderId, String cmd, String message) {
                ILog.e("mLivePusher--接收到消息--" + "cmd" + cmd + "message" + "--" + new Gson().toJson(message));
                // Every C2C payload is parsed as KillLianmai and dispatched on reason; the
                // request, pull-address and exit branches return early while linking is closed.
                KillLianmai killLianmai = new Gson().fromJson(message, KillLianmai.class);
                if (killLianmai != null && killLianmai.reason.equals("请求连麦")) {//收到请求连麦消息--发送连麦请求
                    if (!isswitchopen) {//判断如果不再连麦中直接return
                        return;
                    }

                    LiveRoomBean liveRoomBean = new LiveRoomBean();
                    liveRoomBean.headurl = killLianmai.userAvatar;
                    liveRoomBean.name = killLianmai.userName;
                    liveRoomBean.userId = killLianmai.userID;
                    // The mode decides both the icon that lights up for a pending request and the
                    // type tag stored on the row.
                    if (TYPE_AUDIO.equals(type)) {
                        openLianmai.setImageResource(R.mipmap.audiolive_lianmai_open);
                        liveRoomBean.type = "audio";
                    } else {
                        videoCloseCamer.setImageResource(R.mipmap.video_close_camer_red);
                        liveRoomBean.type = "video";
                    }

                    if (peopleAdapter == null) {
                        initPeople();
                    }
                    peopleAdapter.addLiveRoomBeans(liveRoomBean);


                } else if (killLianmai != null && killLianmai.reason.equals("连麦失败")) {//连麦失败
                    if (peopleAdapter != null && peopleAdapter.checkExit(killLianmai.userID)) {
                        peopleAdapter.deletePeople(killLianmai.userID);
                    }
                } else if (killLianmai != null && killLianmai.reason.equals("拉流地址")) {//拉流地址
                    if (!isswitchopen) {//判断如果不再连麦中直接return
                        return;
                    }

                    // Pull address received: the grid entry gets the new play URL, the sender is
                    // marked linked, its stream starts in the small preview, then addresses are
                    // swapped with every other grid member.
                    if (adapter != null && TYPE_AUDIO.equals(type)) {
                        adapter.updataItem(killLianmai.userID, killLianmai.playurl);
                    }
                    if (peopleAdapter != null) {
                        peopleAdapter.getLianmai(senderId);
                    }
                    AnchorInfo anchorInfo = new AnchorInfo();
                    anchorInfo.userID = killLianmai.userID;
                    anchorInfo.userName = killLianmai.userName;
                    anchorInfo.userAvatar = killLianmai.userAvatar;
                    anchorInfo.accelerateURL = killLianmai.playurl;
                    ILog.e("mLivePusher--获取到小主播的加速流" + killLianmai.playurl);
                    //开启连麦
                    mlvbLiveRoom.startRemoteView(type, anchorInfo, txLiveVodeoSmallPervie, new IMLVBLiveRoomListener.PlayCallback() {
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

                    // Two messages per other member: e.g. with members A and B and new co-host C,
                    // A and B each receive C's address and C receives A's and B's; the id check
                    // skips C's own entry.
                    if (adapter != null && adapter.getList().size() > 0) {
                        for (int i2 = 0; i2 < adapter.getList().size(); i2++) {
                            if (!adapter.getList().get(i2).userId.equals(killLianmai.userID)) {//不通知自己
                                //告诉房间内等待中的小主播拉流地址
                                sendRequestMessage(adapter.getList().get(i2).userId, adapter.getList().get(i2).headurl, killLianmai.playurl);
                                sendRequestMessage(killLianmai.userID, adapter.getList().get(i2).userId, adapter.getList().get(i2).headurl, adapter.getList().get(i2).accelerateURL, "新加主播地址");
                            }
                        }
                    }

                } else if (killLianmai != null && killLianmai.reason.equals("退出连麦")) {
                    if (!isswitchopen) {//判断如果不再连麦中直接return
                        return;
                    }
                    ILog.e("mLivePusher--" + killLianmai.userName + "退出连麦");
                    IToast.show(killLianmai.userName + "退出连麦");
                    if (adapter != null) {
                        AnchorInfo anchorInfo = new AnchorInfo();
                        anchorInfo.userID = senderId;
                        anchorInfo.accelerateURL = adapter.getAccurl(senderId);
                        mlvbLiveRoom.stopRemoteView(anchorInfo);
                    }

                    // The sender's id is removed from userIdList before the report so the server
                    // sees the remaining co-hosts.
                    for (int i = 0; i < userIdList.size(); i++) {
                        if (userIdList.get(i) == Long.parseLong(senderId)) {
                            userIdList.remove(i);
                        }
                    }

                    if (userIdList.size() > 0) {
                        lianMaiReport(liveid, 1, userIdList);
                    } else {
                        lianMaiReport(liveid, 2, userIdList);
                    }

                    if (adapter != null) {
                        PlayUrlBean playUrlBean = new PlayUrlBean();
                        playUrlBean.resaon = "删除连麦";
                        playUrlBean.userId = senderId;
                        playUrlBean.name = killLianmai.userName;
                        playUrlBean.headurl = killLianmai.userAvatar;
                        playUrlBean.accelerateURL = adapter.getAccurl(senderId);
                        mlvbLiveRoom.sendRoomTextMsg(new Gson().toJson(playUrlBean), new IMLVBLiveRoomListener.SendRoomTextMsgCallback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError(int i, String s) {

                            }
                        });
                        if (peopleAdapter != null && peopleAdapter.checkExit(killLianmai.userID)) {
                            peopleAdapter.deletePeople(killLianmai.userID);
                        }
                        if (adapter != null && adapter.checkExit(killLianmai.userID)) {
                            adapter.deleteItam(killLianmai.userID);
                        }
                    }

                } else if (killLianmai != null && killLianmai.reason.equals("取消连麦")) {
                    if (peopleAdapter != null && peopleAdapter.checkExit(killLianmai.userID)) {
                        peopleAdapter.deletePeople(killLianmai.userID);
                    }
                } else if (killLianmai != null && killLianmai.reason.equals("结束连麦")) {
                    // Ending a link relies on the stored small anchor JSON; with none stored the
                    // message is ignored.
                    if (TextUtils.isEmpty(smallanchorurl)) {
                        return;
                    }
                    PlayUrlBean playUrlBean = new Gson().fromJson(smallanchorurl, PlayUrlBean.class);
                    // The stored bean is re-sent with its reason set to end-link, the small
                    // preview is hidden and the remote player stopped with the stored address, and
                    // the stored JSON is then cleared so a repeat message is ignored.
                    if (playUrlBean != null && !TextUtils.isEmpty(playUrlBean.resaon)) {
                        playUrlBean.resaon = "结束连麦";
                        senRoomTextMessage(new Gson().toJson(playUrlBean));
                        txLiveVodeoSmallPervie.setVisibility(View.GONE);
                        if (peopleAdapter != null && peopleAdapter.checkExit(killLianmai.userID)) {
                            peopleAdapter.deletePeople(senderId);
                        }

                        PlayUrlBean smallAnchorUrlBean = new Gson().fromJson(smallanchorurl, PlayUrlBean.class);
                        AnchorInfo anchorInfo = new AnchorInfo();
                        anchorInfo.userID = senderId;
                        anchorInfo.accelerateURL = smallAnchorUrlBean.accelerateURL;
                        mlvbLiveRoom.stopRemoteView(anchorInfo);
                        smallanchorurl = "";
                    }

                }
            }

            @Override
            public void onDebugLog(String line) {}
        });
    }


    /**
     * @param msgType TRTC两种消息分为web消息和Room消息
     * @param txmsg   消息内容
     */
    private void sendRoomMsg(String msgType, String txmsg) {
        WebMsg webMsg = new WebMsg();
        // msgType "1" fills webmsg and any other value fills roommsg, leaving the other field
        // unset; e.g. sendRoomMsg("1", streamId) sends a WebMsg carrying only webmsg.
        if ("1".equals(msgType)) {
            webMsg.webmsg = txmsg;
        } else {
            webMsg.roommsg = txmsg;
        }
        trtcLiveRoom.sendRoomTextMsg(new Gson().toJson(webMsg), new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                ILog.d("TRTC--发送Room消息--" + code + "---msg" + msg + "消息体--" + txmsg);
            }
        });
    }


    /**
     * Receives TRTC room events in video mode. Anchor enter and exit drive the co-host layout and
     * countdown, screen-share availability and the notifyPullFlow room message drive the
     * screen-share view, and join requests and cancellations fill and trim peopleAdapter.
     */
    private TRTCLiveRoomDelegate trtcLiveRoomDelegate = new TRTCLiveRoomDelegate() {
        //大主播操作
        @Override
        public void onRoomInfoChange(TRTCLiveRoomDef.TRTCLiveRoomInfo roomInfo) {
        }

        @Override
        public void onError(int errCode, String errMsg) {

        }

        @Override
        public void onRoomDestroy(String roomId) {

        }

        @Override
        public void onWarning(int warningCode, String warningMsg) {

        }

        @Override
        public void onDebugLog(String msg) {

        }


        @Override
        public void onAnchorEnter(String userId) {//主播加入了
            ILog.d("TRTC有主播加入了" + userId);
            // The screen-sharing participant also enters as an anchor; excluding its id keeps it
            // from being laid out as a co-host.
            if (!assistant.equals(userId)) {//如果当前用户不是大主播，就会进行相应的操作
                smallAnchl = userId;
                txLiveVodeoSmallPervie.setVisibility(View.VISIBLE);//显示小主播的视频画面
                // With a screen share showing, layout 1 splits the width three ways with
                // resolution mode 1; otherwise layout 2 splits it in halves with mode 0.
                if (txLiveScreenPervie.getVisibility() == View.VISIBLE) {//如果桌面录制在播放，就设置竖屏播放
                    setShow(1);
                    setVideoParams(112, 1200, 1);
                    trtcLiveRoom.setRomeViewFillModel(userId, 1);
                } else {//横屏播放
                    setShow(2);
                    setVideoParams(7, 350, 0);
                    trtcLiveRoom.setRomeViewFillModel(userId, 0);
                }

                //连麦大主播，那么就把小主播的视频拉下来
                trtcLiveRoom.startPlay(20, null, userId, txLiveVodeoSmallPervie, new TRTCLiveRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        // The fill mode is applied again once playback starts, since the screen
                        // share may have appeared or gone in the meantime.
                        if (code == 0) {
                            ILog.d("TRTC开始连麦");
                            if (txLiveScreenPervie.getVisibility() == View.VISIBLE) {
                                trtcLiveRoom.setRomeViewFillModel(userId, 1);//如果大主播在播放屏幕分享，那么小主播就使用填充模式
                            } else {
                                trtcLiveRoom.setRomeViewFillModel(userId, 0);//否则，小主播使用适应屏幕
                            }
                        }
                    }
                });

                ishaveanchor = true;
                // 300000 ms is five minutes; setLiveBotton formats each tick into the text view.
                if (isSchool == 1) {//从业班直播显示连麦倒计时
                    anchorTimeText.setVisibility(View.VISIBLE);
                    setLiveBotton(300000, anchorTimeText);//5分钟倒计时
                }
            }
        }

        @Override
        public void onAnchorExit(String userId) {
            ILog.d("TRTC有主播退出了" + userId);
            // Co-host left: stop its stream, pick layout 4 when the screen share is still up or
            // layout 3 for the host alone, and drop its row from the request list.
            if (!assistant.equals(userId)) {//大主播操作
                trtcLiveRoom.stopPlay(20, null, userId, null);
                txLiveVodeoSmallPervie.setVisibility(View.GONE);
                if (txLiveScreenPervie.getVisibility() == View.VISIBLE) {
                    setShow(4);
                    setVideoParams(7, 350, 0);
                } else {
                    setShow(3);
                    setVideoParams(112, 1200, 0);
                }

                if (peopleAdapter != null && peopleAdapter.getListSize() > 0) {
                    if (peopleAdapter.checkExit(userId)) {
                        peopleAdapter.deletePeople(userId);
                        lianmaiPeopleNum.setText("连线请求" + "(" + peopleAdapter.getListSize() + ")");
                        if (peopleAdapter.getListSize() == 0) {
                            lianmaiTv.setVisibility(View.VISIBLE);
                        }
                    }
                }

                ishaveanchor = false;
                trtcLiveRoom.cancelSubConfig(userId);
                // A co-host leaving before the countdown ends stops the timer and hides its text;
                // after onFinish there is nothing left to stop.
                if (!isTimeDownFinish) {//倒计时未结束时小主播下麦，停止倒计时
                    if (timer != null && isSchool == 1) {
                        timer.stop();
                        anchorTimeText.setVisibility(View.GONE);
                    }
                }
            }
        }

        @Override
        public void onTRTCStreamAvailable(String userId) {
            ILog.d("TRTC接收到来自" + userId + "的屏幕分享加入");
        }

        @Override
        public void onTRTCStreamUnavailable(String userId) {
            ILog.d("TRTC接收到来自" + userId + "的屏幕分享消失");
            // The layout falls back to halves with the co-host or to the host alone, then playback
            // and sub-stream config for the share are released.
            txLiveScreenPervie.setVisibility(View.GONE);
            if (txLiveVodeoSmallPervie.getVisibility() == View.VISIBLE) {
                setShow(2);
                setVideoParams(7, 350, 0);
            } else {
                setShow(3);
                setVideoParams(112, 1200, 0);
            }
            trtcLiveRoom.stopPlayRomeView(userId);
            trtcLiveRoom.cancelSubConfig(userId);
        }

        @Override
        public void onAudienceEnter(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {//新成员进入房间回调
            ILog.d("TRTC: 新成员进房信息onAudienceEnter" + new Gson().toJson(userInfo));

            // Every entering member is told by C2C message when linking is open; a closed state
            // sends nothing.
            if (isswitchopen) {//如果当前连麦是开放的，就把状态告诉新成员加入
                ILog.d("TRTC新成员进房开始发送消息");
                settrtcC2CMessage(userInfo.userId, "连麦开放", "2");
            } else {
                ILog.d("TRTC新成员进房连麦状态是关闭的");
            }

            // When the entrant is the screen-sharing participant, it gets the stream id as a web
            // message and, 300 ms later, a room message saying no small anchor exists.
            if (assistant.equals(userInfo.userId)) {//如果是屏幕分享
                ILog.d("TRTC新成员进房开始发送当前streamId");
                sendRoomMsg("1", streamId);//放入需要在网页播放的streamId
                // && binds tighter than ||: the notice goes when linking is closed, or when it is
                // open and peopleAdapter exists with no linked users; open with a null adapter
                // sends nothing.
                if (!isswitchopen || peopleAdapter != null && peopleAdapter.getLianMaiSize() == 0) {//连麦关闭或连麦中无人时才发送
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sendRoomMsg("2", "SmallAnchorUnExists");//告知当前没有小主播
                        }
                    }, 300);
                }
            } else {
                ILog.d("TRTC新成员进房不是屏幕分享");
            }
        }

        @Override
        public void onAudienceExit(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
            ILog.d("TRTC: 成员退房信息onAudienceExit" + new Gson().toJson(userInfo));
        }


        @Override
        public void onRequestJoinAnchor(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, String reason, int timeOut) {
            ILog.d("TRTC", "userInfo" + new Gson().toJson(userInfo) + "--");

            // Requests are recorded only once peopleAdapter exists, that is after linking was
            // opened; earlier ones are dropped without a reply.
            if (peopleAdapter != null) {
                LiveRoomBean liveRoomBean = new LiveRoomBean();
                liveRoomBean.userId = userInfo.userId;
                liveRoomBean.headurl = userInfo.userAvatar;
                liveRoomBean.name = userInfo.userName;
                liveRoomBean.type = "video";
                peopleAdapter.addLiveRoomBeans(liveRoomBean);

                videoCloseCamer.setImageResource(R.mipmap.video_close_camer_red);
                lianmaiPeopleNum.setText("连线请求" + "(" + peopleAdapter.getListSize() + ")");
                lianmaiTv.setVisibility(View.GONE);//隐藏提示语
            }
        }

        @Override
        public void onKickoutJoinAnchor() {
        }

        @Override
        public void onRequestRoomPK(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, int timeOut) {

        }

        @Override
        public void onQuitRoomPK() {

        }


        //小主播操作
        @Override
        public void onRecvRoomTextMsg(String message, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
            ILog.d("TRTC接收到来自" + userInfo.userName + "的房间消息消息--" + message);
            if (TextUtils.isEmpty(message)) {
                return;
            }
            // Only notifyPullFlow is handled: the screen-share view is laid out three ways with a
            // co-host or in halves without, remote sharing plays into it, and on success the
            // sub-stream config starts.
            switch (message) {
                case "notifyPullFlow"://收到拉流指令
                    if (txLiveVodeoSmallPervie.getVisibility() == View.VISIBLE) {//如果小主播画面在播放，就设置竖屏，否则就设置横屏
                        setShow(1);
                        setVideoParams(112, 1200, 1);
                    } else {//横屏播放
                        setShow(4);
                        setVideoParams(7, 350, 0);
                    }

                    trtcLiveRoom.startPlayRomeView(userInfo.userId, txLiveScreenPervie, new TRTCLiveRoomCallback.ActionCallback() {//开始播放远端屏幕分享画面
                        @Override
                        public void onCallback(int code, String msg) {
                            ILog.d("TRTC播放远端屏幕分享画面--" + msg + code);
                            if (code == 0) {
                                ILog.d("TRTC远端屏幕分享画面播放成功");
                                trtcLiveRoom.startSubConfig(userInfo.userId);
                            }
                        }
                    });
                    break;
            }
        }

        @Override
        public void onRecvRoomCustomMsg(String roomId, String userId, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
            ILog.d("TRTC接收到来自" + userInfo.userName + "的自定义消息--" + userId);
        }

        @Override
        public void onRecvRoomC2CMsg(String message, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
            ILog.d("TRTC接收到来自" + userInfo.userName + "的C2C消息--" + message);
            if (TextUtils.isEmpty(message)) {
                return;
            }
            switch (message) {
                case "取消连麦":
                    if (peopleAdapter != null && peopleAdapter.checkExit(userInfo.userId)) {
                        // A cancel from a user who is already linked is ignored, so only pending
                        // requests are removed.
                        if (peopleAdapter.checkState(userInfo.userId)) {//如果当前正在连麦，就不删除
                            return;
                        }
                        // TRTC's link status is reset before the row is removed and the settings
                        // icon restored.
                        trtcLiveRoom.resetRoomStatus();//初始化当前连麦状态
                        peopleAdapter.deletePeople(userInfo.userId);
                        lianmaiPeopleNum.setText("连线请求" + "(" + peopleAdapter.getListSize() + ")");
                        if (peopleAdapter.getListSize() == 0) {
                            lianmaiTv.setVisibility(View.VISIBLE);
                        }

                        videoCloseCamer.setImageResource(R.mipmap.live_video_open_camer);//如果撤销连麦，就把图标变回初始值
                    }
                    break;
            }
        }
    };

    /**
     * Sends a TRTC C2C message with a type tag; onAudienceEnter passes "2" with the link-open
     * text. The type parameter hides the mode field inside this method.
     */
    private void settrtcC2CMessage(String userId, String message, String type) {
        trtcLiveRoom.sendRoomC2CMsg(userId, message, type, new TXCallback() {
            @Override
            public void onCallback(int i, String s) {

                ILog.d("TRTC--发送消息--" + i + "---msg" + s + "消息体--" + message);
            }
        });
    }

    /**
     * Keeps every element except each k-th in order, then puts the k-th ones back at their indexes
     * in reversed order. With [1,2,3,4,5,6] and k 2, result starts as [1,3,5]; values 2,4,6 from
     * indexes 1,3,5 reverse to 6,4,2 and are inserted, giving [1,6,3,4,5,2] when the map yields
     * keys in index order. k must not be 0, or the modulo throws.
     */
    private List changeList(List<Integer> list, int k) {
        List result = new ArrayList();
        Map map = new HashMap();
        List indexes = new ArrayList();
        List values = new ArrayList();
        //每第k个元素的索引和值放到map中，其余元素按顺序放入result
        for (int i = 0; i < list.size(); i++) {
            if ((i + 1) % k == 0) {
                map.put(i, list.get(i));
            } else {
                result.add(list.get(i));
            }
        }

        //将map中的key和value分别放到另外两个list中
        for (Object o : map.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            indexes.add(entry.getKey());
            values.add(entry.getValue());
        }
        //将放值的values做一次倒序
        Collections.reverse(values);
        //将盛放键值的两个list的键和值插入到原始list的对应位置
        for (int i = 0; i < indexes.size(); i++) {
            // Insertion at a stored index is in range only when every smaller index is already
            // filled, which holds when the indexes are visited in ascending order.
            result.add((Integer) indexes.get(i), values.get(i));
        }
        return result;
    }

    /**
     * Loops forever, posting what 0 to mHandler every 20 seconds so getAudienceList runs on the
     * main thread; an interrupt is printed and the loop continues, so the thread does not end by
     * itself.
     */
    public class TimeThread extends Thread {
        @Override
        public void run() {
            while (true) {
                try {
                    Thread.sleep(20 * 1000);
                    Message message = new Message();
                    message.what = 0;
                    mHandler.sendMessage(message);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so it uses the main looper and
     * getAudienceList runs there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@androidx.annotation.NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                getAudienceList();
            }
        }
    };

    /**
     * Replaces timer with a new countdown and starts it. Each tick shows minutes and seconds:
     * 125000 ms gives fen 2 and miao (125000 - 120000) / 1000 = 5, shown as 00:02:05 because
     * seconds under 10 get a leading zero. onFinish sets isTimeDownFinish so onAnchorExit leaves
     * the finished timer alone.
     */
    public void setLiveBotton(long time, TextView countBotton) {
        timer = new MyCustomCountDownTimer(time, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long l) {
                ILog.d("CountDownTimer--" + l);

                long fen = l / (60 * 1000);
                long miao = (l - (fen * 60 * 1000)) / 1000;
                if (miao < 10) {
                    countBotton.setText("倒计时:  00:" + 0 + fen + ":0" + miao);
                } else {
                    countBotton.setText("倒计时:  00:" + 0 + fen + ":" + miao);
                }
            }

            @Override
            public void onFinish() {
                isTimeDownFinish = true;
                anchorTimeText.setVisibility(View.GONE);
            }
        };
        timer.start();

        ILog.d("StartLiveActivity--从业班直播--倒计时开始");
    }

    /**
     * Resizes the previews for four layouts: 1 host, screen share and co-host; 2 host and co-host;
     * 3 host alone; 4 host and screen share. Layouts 1, 2 and 4 widen previewLine to 16:9 of the
     * screen height, e.g. height 1080 gives width 1920.
     */
    private void setShow(int type) {
        switch (type) {
            case 1://大小主播和桌面分享都存在
                ViewGroup.LayoutParams lp = previewLine.getLayoutParams();
                lp.width = MobleInfo.getScreenHeight(getContext()) * 16 / 9;
                int width1 = MobleInfo.getScreenHeight(getContext()) * 16 / 9;
                lp.height = MobleInfo.getScreenHeight(getContext());
                previewLine.setLayoutParams(lp);


                ViewGroup.LayoutParams lp0 = txLiveVodeoPervie.getLayoutParams();
                // Layout 1 gives the views 5.3, 5.4 and 5.3 sixteenths: with width 1920 that is
                // 636, 648 and 636, which add up to 1920.
                lp0.width = (int) (width1 * 5.3 / 16);

                lp0.height = MobleInfo.getScreenHeight(getContext());
                txLiveVodeoPervie.setLayoutParams(lp0);
                txLiveScreenPervie.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams lp1 = txLiveScreenPervie.getLayoutParams();
                lp1.width = (int) (width1 * 5.4 / 16);
                lp1.height = MobleInfo.getScreenHeight(getContext());
                txLiveScreenPervie.setLayoutParams(lp1);
                txLiveVodeoSmallPervie.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams lp2 = txLiveVodeoSmallPervie.getLayoutParams();
                lp2.width = lp0.width;
                lp2.height = MobleInfo.getScreenHeight(getContext());
                txLiveVodeoSmallPervie.setLayoutParams(lp2);

                // In the three-way layout the screen share uses fill mode 0 and the co-host mode
                // 1.
                trtcLiveRoom.setRemoteSubStreamFillMode(assistant, 0);
                trtcLiveRoom.setRomeViewFillModel(smallAnchl, 1);
                break;
            case 2://大小主播都存在
                ViewGroup.LayoutParams lp3 = previewLine.getLayoutParams();
                lp3.width = MobleInfo.getScreenHeight(getContext()) * 16 / 9;
                int width3 = MobleInfo.getScreenHeight(getContext()) * 16 / 9;
                lp3.height = MobleInfo.getScreenHeight(getContext());
                previewLine.setLayoutParams(lp3);


                ViewGroup.LayoutParams lp10 = txLiveVodeoPervie.getLayoutParams();
                // Two equal halves, e.g. 960 each for width 1920.
                lp10.width = width3 / 2;
                lp10.height = MobleInfo.getScreenHeight(getContext());
                txLiveVodeoPervie.setLayoutParams(lp10);
                txLiveVodeoSmallPervie.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams lp21 = txLiveVodeoSmallPervie.getLayoutParams();
                lp21.width = width3 / 2;
                lp21.height = MobleInfo.getScreenHeight(getContext());
                txLiveVodeoSmallPervie.setLayoutParams(lp21);

                trtcLiveRoom.setRomeViewFillModel(smallAnchl, 0);
                break;
            case 3://只存在大主播
                ViewGroup.LayoutParams lp4 = txLiveVodeoPervie.getLayoutParams();
                // Layout 3 only resizes the host view to the full screen size; previewLine keeps
                // the width a split layout last gave it.
                lp4.width = MobleInfo.getScreenWidth(getContext());
                lp4.height = MobleInfo.getScreenHeight(getContext());
                txLiveVodeoPervie.setLayoutParams(lp4);
                break;
            case 4://存在桌面分享
                ViewGroup.LayoutParams lp5 = previewLine.getLayoutParams();
                lp5.width = MobleInfo.getScreenHeight(getContext()) * 16 / 9;
                int width5 = MobleInfo.getScreenHeight(getContext()) * 16 / 9;
                lp5.height = MobleInfo.getScreenHeight(getContext());
                previewLine.setLayoutParams(lp5);

                ViewGroup.LayoutParams lp51 = txLiveVodeoPervie.getLayoutParams();
                lp51.width = width5 / 2;
                lp51.height = MobleInfo.getScreenHeight(getContext());
                txLiveVodeoPervie.setLayoutParams(lp51);
                txLiveScreenPervie.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams lp52 = txLiveScreenPervie.getLayoutParams();
                lp52.width = width5 / 2;
                lp52.height = MobleInfo.getScreenHeight(getContext());
                txLiveScreenPervie.setLayoutParams(lp52);

                // With only the host beside it, the screen share switches to fill mode 1.
                trtcLiveRoom.setRemoteSubStreamFillMode(assistant, 1);
                break;
        }
    }

    /**
     * Applies an encoder setting at a fixed 15 fps; callers pass 112, 1200, 1 with layout 1, 7,
     * 350, 0 with layouts 2 and 4, and 112, 1200, 0 with layout 3 and after screen capture ends.
     */
    private void setVideoParams(int resolution, int videoBitrate, int resMode) {
        TRTCCloudDef.TRTCVideoEncParam encParam = new TRTCCloudDef.TRTCVideoEncParam();
        encParam.videoResolution = resolution;
        encParam.videoBitrate = videoBitrate;//设置码率
        encParam.videoFps = 15;
        encParam.videoResolutionMode = resMode;
        trtcLiveRoom.setVideoParams(encParam);
    }

    @Override
    public void onBackPressed() {
        // Same rule as the back button: a running broadcast asks for confirmation, otherwise the
        // default back handling closes the screen.
        if (mLivePusher != null && mLivePusher.isPushing()) {
            showDialog();
        } else if (trtcLiveRoom != null && livePushImg.getVisibility() == View.VISIBLE) {
            showDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * When a shared video finishes playing, screen capture stops and the camera preview returns.
     */
    class MyPlayerOnCompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mp) {
            stopScreenCapture();
        }
    }


    /**
     * Starts screen capture with its own encoder values (10 fps, bitrate 1600, resolution
     * adjustment off), then 1500 ms later starts the chosen video in the VideoView so playback
     * begins after capture has started. The flag set last turns on the pause and resume handling
     * in onStop and onResume.
     */
    private void startScreenCapture(String playurl) {
        TRTCCloudDef.TRTCVideoEncParam encParams = new TRTCCloudDef.TRTCVideoEncParam();
        encParams.videoResolution = 112;
        encParams.videoResolutionMode = 0;
        encParams.videoFps = 10;
        encParams.videoBitrate = 1600;
        encParams.enableAdjustRes = false;
        trtcLiveRoom.startScreenCapture(encParams, null);
        ILog.d("StartLiveActivity开始屏幕录制");


        new Handler().postDelayed(() -> {
            startVideoPlay(playurl);
        }, 1500);

        isScreenCapture = true;
    }

    //停止桌面录制
    private void stopScreenCapture() {
        // Stops capture, hides and pauses the video, restarts the camera preview in the host view
        // and restores the 112, 1200, 0 encoder setting used for the host-alone layout.
        trtcLiveRoom.stopScreenCapture();
        isScreenCapture = false;

        liveVideoview.setVisibility(View.GONE);
        pauseVideoPlay();

        //原直播开启预览
        trtcLiveRoom.startCameraPreview(true, txLiveVodeoPervie, new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                ILog.d("TRTC开启摄像头预览" + msg + code);
            }
        });
        setVideoParams(112, 1200, 0);

        ILog.d("StartLiveActivity结束屏幕录制");
    }

    //开始视频播放
    private void startVideoPlay(String playurl) {
        // The view is shown before the URI is set; a MediaController provides playback controls
        // and the completion listener ends the capture.
        liveVideoview.setVisibility(View.VISIBLE);
        Uri uri = Uri.parse(playurl);
        //使用MediaController控制器
        liveVideoview.setMediaController(new MediaController(this));
        //播放完成的监听
        liveVideoview.setOnCompletionListener(new MyPlayerOnCompletionListener());
        //准备视频的路径
        liveVideoview.setVideoURI(uri);
        //开始播放
        liveVideoview.start();

        // Tapping the video reveals the close button for 2 seconds; the delayed hide only acts if
        // it is still visible then.
        liveVideoview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                liveVideoClose.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (liveVideoClose.getVisibility() == View.VISIBLE) {
                            liveVideoClose.setVisibility(View.GONE);
                        }
                    }
                }, 2000);
                ILog.d("StartLiveActivity点击视频播放器");
            }
        });
    }

    private void pauseVideoPlay() {
        liveVideoview.pause();
    }

    private void resumeVideoPlay() {
        liveVideoview.resume();
    }

    @Override
    protected void onStop() {
        // Capture and playback pause only while capturing; isActivityStop records the stop so
        // onResume knows to resume.
        super.onStop();
        isActivityStop = true;
        if (isScreenCapture) {
            ILog.d("StartLiveActivity暂停屏幕录制");
            trtcLiveRoom.pauseScreenCapture();
            pauseVideoPlay();
        }
    }

    @Override
    protected void onResume() {
        // Resumes only when both a capture is running and an onStop came first, then clears the
        // stop flag.
        super.onResume();
        if (isScreenCapture) {
            if (isActivityStop) {
                ILog.d("StartLiveActivity恢复屏幕录制");
                trtcLiveRoom.resumeScreenCapture();
                resumeVideoPlay();
                isActivityStop = false;
            }
        }
    }


    /**
     * Shows and highlights the video tab; the adapter is built once with the parsed list. Choosing
     * a video needs a running video broadcast (livePushImg visible), and confirming the dialog
     * closes the panel and starts screen capture with that URL.
     */
    private void showVideoOption() {
        optionVideoRecycleview.setVisibility(View.VISIBLE);
        optionAudienceRecycleview.setVisibility(View.GONE);
        optionVideoManage.setTextColor(ContextCompat.getColor(getContext(), R.color.pink0));
        optionAudienceManage.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

        if (liveVideoAdapter == null) {
            liveVideoAdapter = new LiveVideoAdapter();
            LinearLayoutManager linearLayout = new LinearLayoutManager(getContext());
            linearLayout.setOrientation(RecyclerView.VERTICAL);
            optionVideoRecycleview.setLayoutManager(linearLayout);
            optionVideoRecycleview.setAdapter(liveVideoAdapter);

            liveVideoAdapter.setVideoResourcesBeanList(videoResourcesBeanList);
            liveVideoAdapter.setOnVideoPlayCLick(new LiveVideoAdapter.OnVideoPlayCLick() {
                @Override
                public void onVideoPlayCLick(String playurl) {
                    if (livePushImg.getVisibility() != View.VISIBLE) {
                        IToast.show("请先开启直播,直播开始后,才可播放视频");
                        return;
                    }
                    LiveVideoPlayDialog liveCanelDialog = new LiveVideoPlayDialog(getContext());
                    liveCanelDialog.show();
                    liveCanelDialog.getSure().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            liveCanelDialog.cancel();
                            dismissSetingPage(optionRelate);
                            startScreenCapture(playurl);
                        }
                    });
                    liveCanelDialog.getCancel().setOnClickListener(view -> {
                        liveCanelDialog.cancel();
                    });
                }
            });
        }
    }

    /**
     * Switches to the audience tab and fetches online users again every time it is shown.
     */
    private void showAudienceOption() {
        optionVideoRecycleview.setVisibility(View.GONE);
        optionAudienceRecycleview.setVisibility(View.VISIBLE);
        optionVideoManage.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        optionAudienceManage.setTextColor(ContextCompat.getColor(getContext(), R.color.pink0));

        getOnLineAudienceList(liveid);
    }

    /**
     * 获取在线观众列表
     */
    public void getOnLineAudienceList(int liveId) {
        // A non-empty result installs a new adapter with the user list; a null or empty result
        // keeps the previous list and shows a toast, and a failure shows the server's message.
        LiveSubscribe.getOnLineAudienceList(liveId, new OnSuccessAndFaultListener<LiveAudienceBean>() {
            @Override
            public void onSuccess(LiveAudienceBean result) {
                if (result != null && result.getData() != null && result.getData().getUserInfo() != null && result.getData().getUserInfo().size() > 0) {
                    LiveAudienceAdapter audienceAdapter = new LiveAudienceAdapter();
                    LinearLayoutManager linearLayout = new LinearLayoutManager(getContext());
                    linearLayout.setOrientation(RecyclerView.VERTICAL);
                    optionAudienceRecycleview.setLayoutManager(linearLayout);
                    optionAudienceRecycleview.setAdapter(audienceAdapter);
                    audienceAdapter.setList(result.getData().getUserInfo());
                } else {
                    IToast.show(StartLiveActivity.this, getContext(), "暂无在线观众");
                }
            }

            @Override
            public void onFault(int code, String msg) {
                ToastUtil.showToast(getContext(), msg);
            }
        });
    }
}
