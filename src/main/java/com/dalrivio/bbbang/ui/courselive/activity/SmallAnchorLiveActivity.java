/*
 * Lets a viewer join a live course as a co-host whose camera is streamed next to the anchor's.
 * onCreate binds the views, reads the launch extras in init, shows a waiting dialog whose
 * TimeThread ticks mHandler once a second, and after 300 ms asks the shared TRTCLiveRoom to join
 * the anchor. When the request succeeds, joinPusher starts the camera and publishes; with isschool
 * equal to 1 it also starts a five-minute countdown and a report every five seconds.
 * trtcLiveRoomDelegate lays out the anchor, screen-share and local views as streams and room
 * messages arrive. exitRoom tears down the link and returns the accumulated seconds, and a RongIM
 * chat room is joined for the chat fragment.
 */
package com.dalrivio.bbbang.ui.courselive.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDailog;
import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.LiveSubscribe;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.courselive.fragment.LivePushImFragment;
import com.dalrivio.bbbang.ui.courselive.trtc.TRTCLiveRoom;
import com.dalrivio.bbbang.ui.courselive.trtc.TRTCLiveRoomDef;
import com.dalrivio.bbbang.ui.courselive.trtc.bean.WebMsg;
import com.dalrivio.bbbang.ui.courselive.trtc.inter.TRTCLiveRoomCallback;
import com.dalrivio.bbbang.ui.courselive.trtc.inter.TRTCLiveRoomDelegate;
import com.dalrivio.bbbang.ui.courselive.trtc.inter.TXCallback;
import com.dalrivio.bbbang.ui.courselive.widget.IMLVBLiveRoomListener;
import com.dalrivio.bbbang.ui.courselive.widget.bean.AudienceInfo;
import com.dalrivio.bbbang.ui.courselive.widget.bean.CustomRequest;
import com.dalrivio.bbbang.ui.courselive.widget.bean.KillLianmai;
import com.dalrivio.bbbang.ui.courselive.widget.bean.LoginInfo;
import com.dalrivio.bbbang.ui.courselive.widget.bean.QuiteLianmaiBean;
import com.dalrivio.bbbang.ui.courselive.widget.http.IMMessageMgr;
import com.dalrivio.bbbang.utils.GenerateTestUserSig;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.MobleInfo;
import com.dalrivio.bbbang.utils.MyCustomCountDownTimer;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.utils.dialog.LiveCanelDialog;
import com.dalrivio.bbbang.utils.dialog.VideoLiveRequestDialog;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sobot.chat.utils.ToastUtil;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloudDef;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;

/**
 * 小主播连麦页面：通过 TRTC 向主播申请连麦并推流
 */

public class SmallAnchorLiveActivity extends BaseActivity {
    @BindView(R.id.small_change_camer)
    ImageView smallChangeCamer;
    @BindView(R.id.close_small_live)
    ImageView closeSmallLive;
    @BindView(R.id.small_anchor_time_text)
    TextView smallAnchorTimeText;

    /**
     * Target of startCameraPreview in joinPusher and of the mlvbLiveRoom local preview, so it
     * shows this user's own camera.
     */
    @BindView(R.id.tx_live_vodeo_pervie)
    TXCloudVideoView txLiveVodeoPervie;
    /**
     * Holds the screen-share stream. Its visibility is the flag onAnchorEnter reads to choose
     * between the three-column and two-column layouts.
     */
    @BindView(R.id.tx_live_screen_pervie)
    TXCloudVideoView txLiveScreenPervie;
    /**
     * Shows the anchor: TRTC playback in onAnchorEnter, and the TXLivePlayer or mlvbLiveRoom
     * playback in startPlayLive and enterRoom.
     */
    @BindView(R.id.tx_live_vodeo_anchol_pervie)
    TXCloudVideoView txLiveVodeoAncholPervie;

    /**
     * Request code passed to ActivityCompat.requestPermissions when only the camera permission is
     * asked for.
     */
    private static final int REQUEST_PERMISSION = 0;
    /**
     * 腾讯云 SDKAppID
     */
    private static final int TRTC_SDK_APP_ID = 0;
    @BindView(R.id.bottom_relate)
    LinearLayout bottomRelate;
    @BindView(R.id.close_voice)
    ImageView closeVoice;


    /**
     * 腾讯
     */
    private IMMessageMgr imMessageMgr;
    /**
     * Created fresh on each startPlayLive call. It plays playurl into the anchor view.
     */
    private TXLivePlayer txLivePlayer;
    /**
     * 远端主播id
     */
    private String ancholId;
    /**
     * 辅流小主播id
     */
    private String assistant;
    private String playurl;
    private String roomid;
    @BindView(R.id.videoview_line)
    LinearLayout videoviewLine;
    /**
     * Starts false, so the microphone is open and the open-voice icon is set in init. Each tap of
     * close_voice flips it and mutes or unmutes the local audio to match.
     */
    private boolean isColoseVoice;
    /**
     * Passed on to the chat fragment under the argument key "txtsize".
     */
    private int txsize;
    @BindView(R.id.start_live_back)
    ImageView startLiveBack;
    @BindView(R.id.preview_relat)
    RelativeLayout previewRelat;
    private String pushurl;
    /**
     * Also used as the TRTC room number (mRoomId), in the screen-share assistant id, in analytics
     * events and in progress reports.
     */
    private int liveid;
    private LoadingDailog loadingDailog;
    /**
     * Created only by setLiveBotton, which runs only for isSchool == 1 after publishing starts, so
     * every stop call guards against null.
     */
    private MyCustomCountDownTimer timer;
    /**
     * 倒计时是否结束
     */
    boolean isTimeDownFinish = false;
    /**
     * 请求连麦的时间戳
     */
    private long currenttime;
    private int livelogin = 0;
    /**
     * Counts TimeThread ticks while waiting. Ticks 0 through 60 update the dialog clock, so the
     * 62nd tick, about a minute in, triggers the timeout branch.
     */
    private int timenum = 0;
    private VideoLiveRequestDialog requestDialog;
    private LiveCanelDialog dialog;
    /**
     * Process-wide instance from TRTCLiveRoom.sharedInstance. Its delegate is replaced with this
     * activity's trtcLiveRoomDelegate in init.
     */
    private TRTCLiveRoom mLiveRoom;
    /**
     * Read from the "isschool" extra. The value 1 turns on the countdown label and the periodic
     * liveReport loop; any other value skips both.
     */
    private int isSchool;
    /**
     * Seeded from the "audienceTime" extra, so a second link session keeps adding to the earlier
     * total. It is returned as "linetotaltime" by exitRoom.
     */
    private int audienceTime; // 连麦总时间
    /**
     * Bound to the main looper, so timeRunnable and its liveReport calls run on the UI thread.
     * Stopped with removeCallbacks on hang-up, kick-out and destroy.
     */
    private Handler timeHandler = new Handler(Looper.getMainLooper());
    // 每5秒累计连麦时间并上报
    Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            ILog.d("SmallAnchorLiveActivity--从业班直播--连麦启始--" + audienceTime);
            // Adds the 5 seconds before reporting. Because the first post has no delay, a session
            // starting from 0 reports 5 at once, then 10 after five seconds, and so on.
            audienceTime = audienceTime + 5;
            // Reschedules itself before the network call, so the loop keeps running whatever the
            // report returns. Only removeCallbacks(timeRunnable) ends it.
            timeHandler.postDelayed(this, 5000);
            liveReport(audienceTime);
        }
    };
    /**
     * Room number for enterLiveRoom, copied from liveid in init.
     */
    private int mRoomId = 0;

    /**
     * Must run after ButterKnife.bind, because it touches closeVoice and bottomRelate. It reads
     * every launch extra before showRequestDialog and the delayed join request use them.
     */
    private void init() {
        pushurl = getIntent().getStringExtra("pushurl");
        liveid = getIntent().getIntExtra("liveid", 0);
        txsize = getIntent().getIntExtra("txsize", 0);
        roomid = getIntent().getStringExtra("roomid");
        ancholId = getIntent().getStringExtra("ancholId");
        playurl = getIntent().getStringExtra("playurl");
        isSchool = getIntent().getIntExtra("isschool",0);
        audienceTime = getIntent().getIntExtra("audienceTime",0);
        // String concatenation, not addition: with liveid 42 the result is "99999999_42".
        // onAudienceEnter compares arriving user ids with it to spot the screen-sharing assistant.
        assistant = 99999999 + "_" + liveid;
        ILog.d("SmallAnchorLiveActivity--从业班直播--接收到的连麦启始--"+audienceTime);
        closeVoice.setImageResource(R.mipmap.small_anchor_open_voice);
        // Hidden until startPublish succeeds, so mute and camera-switch controls appear only while
        // actually publishing.
        bottomRelate.setVisibility(View.GONE);
        mRoomId = liveid;
        mLiveRoom = TRTCLiveRoom.sharedInstance(this);
        mLiveRoom.setDelegate(trtcLiveRoomDelegate);
        // Besides showing the dialog, this records currenttime and starts the TimeThread that
        // drives the waiting clock and the timeout.
        showRequestDialog();
        // Clears the shared room's status before the join request is sent.
        mLiveRoom.resetRoomStatus();
        // Created on the main thread during onCreate, so the delayed requestJoinAnchor runs on the
        // UI thread 300 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestJoinAnchor();
            }
        }, 300);

    }


    /**
     * Three chained async steps: login, then setSelfProfile with the stored nickname and avatar,
     * then enterLiveRoom. A failed login toasts, cancels the request dialog and finishes. A failed
     * profile update stops the chain silently, leaving the user in the dialog.
     */
    private void initLiveRoom(){
        mLiveRoom = TRTCLiveRoom.sharedInstance(this);
        mLiveRoom.setDelegate(trtcLiveRoomDelegate);
        TRTCLiveRoomDef.TRTCLiveRoomConfig config = new TRTCLiveRoomDef.TRTCLiveRoomConfig(
                false,
                "liveflow.example"
        );
        // The user id is the stored uid as text, and its signature is produced on the device by
        // GenerateTestUserSig for that same id.
        mLiveRoom.login(TRTC_SDK_APP_ID, SPManager.getUid() + "", GenerateTestUserSig.genTestUserSig(SPManager.getUid() + ""), config, new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
                    ILog.d("TRTC登录成功" + msg);
                    mLiveRoom.setSelfProfile(SPManager.getUserInfo().getNickname(), SPManager.getUserInfo().getAvatar(), new TRTCLiveRoomCallback.ActionCallback() {
                        @Override
                        public void onCallback(int code, String msg) {
                            if (code == 0) {
                                ILog.d("TRTC设置个人信息成功-开始加入直播间" + msg);
                                //登录成功 进入房间
                                 enterLiveRoom(); //进入直播间
                            }
                        }
                    });
                } else {
                    IToast.show("进入直播间失败");
                    if (requestDialog != null) {
                        requestDialog.cancel();
                    }
                    finish();
                }
            }
        });
    }
    /**
     * Keeps enterLiveRoom from entering twice. It becomes true only in the enterRoom success
     * callback and is cleared again by exitRoom.
     */
    private boolean isEnterRoom = false;

    /**
     * On success it marks the room entered and schedules requestJoinAnchor 300 ms later. On
     * failure it logs both message and code and leaves through exitRoom.
     */
    private void enterLiveRoom() {

        if (isEnterRoom){
            return;
        }
        ILog.d("TRTC开始加入直播间");
        mLiveRoom.enterRoom(mRoomId, new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
                    ILog.d("TRTC加入房间成功-开始请求连麦" + msg);
                    isEnterRoom = true;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                           requestJoinAnchor();
                        }
                    }, 300);//延时0.3s执行
                } else {
                    ILog.d("TRTC加入直播间失败" + msg);
                    ILog.d("errorinfo" + msg + "--" + code + "--");
                    exitRoom();
                }
            }
        });
    }

     /**
      * Wraps the text in a WebMsg, serializes it with Gson and sends it as a room text message.
      * The result is only logged, and a failed send is not retried.
      */
     final void sendRoomMsg(String roommsg){
        WebMsg msg =new WebMsg();
        msg.roommsg=roommsg;
        mLiveRoom.sendRoomTextMsg( new Gson().toJson(msg), new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                ILog.d("TRTC--发送Room消息--"+code+"---msg"+msg+"消息体--"+msg);
            }
        });
    }

    /**
     * Outcomes by code: 0 means linked; -1 before linking means refused and exits; -2 before
     * linking is ignored, so the dialog and its timeout keep running. A -1 or -2 arriving while
     * mIsBeingLinkMic is already true falls to the last branch and exits with an error toast.
     */
    private void requestJoinAnchor(){
        mLiveRoom.requestJoinAnchor("请求连麦", new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                ILog.d("TRTC--请求连麦--" + code + "---msg" + msg);
                if (code == 0) {
                    // Set before anything else, so a timeout tick already queued on mHandler sees
                    // it and returns instead of cancelling.
                    mIsBeingLinkMic = true;
                    // Calls the delegate's handler directly, which lays out the anchor view and
                    // starts playing the anchor's stream.
                    trtcLiveRoomDelegate.onAnchorEnter(ancholId);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                           // Tells the other room members that this co-host has entered, 300 ms
                           // after acceptance.
                           sendRoomMsg("smallAnchorEnter");
                        }
                    }, 300);//延时0.3s执行

                    // Stops the waiting clock. The thread's loop also checks this field, so
                    // nulling it ends the loop even if the interrupt arrives outside sleep.
                    if (thread!=null){
                        thread.interrupt();
                        thread=null;
                    }
                    joinPusher();
                } else if (code == -1 && !mIsBeingLinkMic) {
                    ToastUtils.showShort("请求连麦被拒绝");
                    exitRoom();
                } else if (code == -2 && !mIsBeingLinkMic) {
                    // -2 时不做处理
                } else {
                    if (requestDialog == null) {
                        requestDialog.cancel();
                    }
                    ToastUtils.showShort("连麦请求发生错误");
                    ILog.d("TRTC--连麦请求发生错误--" + msg + "--" + code + "--");
                    exitRoom();
                }
            }
        });
    }

    /**
     * Starts the front-camera preview into the local view. Only if that succeeds does it tune
     * beauty settings and publish, so a failed preview leaves the request dialog open with nothing
     * else done.
     */
    private void joinPusher() {
        mLiveRoom.startCameraPreview(true,txLiveVodeoPervie, new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
                    // Beauty style 0, smoothing 7, whitening 9, ruddiness 7 and sharpness
                    // enhancement are applied before publishing begins.
                    mLiveRoom.getBeautyManager().setBeautyStyle(0);
                    mLiveRoom.getBeautyManager().setBeautyLevel(7);
                    mLiveRoom.getBeautyManager().setWhitenessLevel(9);
                    mLiveRoom.getBeautyManager().setRuddyLevel(7);
                    mLiveRoom.getBeautyManager().enableSharpnessEnhancement(true);
                    // Stream id is the uid plus "_stream"; uid 123 publishes "123_stream".
                    mLiveRoom.startPublish(SPManager.getUid()+"_stream", new TRTCLiveRoomCallback.ActionCallback() {
                        @Override
                        public void onCallback(int code, String msg) {
                            if (code == 0) {
                                // Only a successful publish reveals the controls, closes the
                                // request dialog and marks the link active.
                                bottomRelate.setVisibility(View.VISIBLE);
                                if (requestDialog!=null){
                                    requestDialog.cancel();
                                }
                                IToast.show("开始连麦");
                                mIsBeingLinkMic = true;
                                if (isSchool==1){
                                    ILog.d("SmallAnchorLiveActivity--从业班直播--");
                                    smallAnchorTimeText.setVisibility(View.VISIBLE);
                                    // 5 * 60 * 1000 = 300000 ms, a five-minute countdown shown in
                                    // the time label.
                                    setLiveBotton(5*60*1000, smallAnchorTimeText);
                                    ILog.d("SmallAnchorLiveActivity--从业班直播--进度上报计时器开始");
                                    // post() without delay, so the first progress report goes out
                                    // right away and later ones every five seconds.
                                    timeHandler.post(timeRunnable);//上报
                                }

                            } else {
                                ToastUtils.showShort("连麦失败");
                                exitRoom();
                            }
                        }
                    });

                    // Runs as soon as startPublish has been called, without waiting for its
                    // callback, and sets the two-column encoding (7, 350, 0) that onAnchorEnter
                    // may already have chosen.
                    setVideoParams(7, 350, 0);

                }
            }
        });
    }

    /**
     * Sends the live id and the running total of link seconds. Success and failure are both
     * ignored, so a failed report is simply followed by the next one five seconds later.
     */
    private void liveReport(int audienceTime) {

        LiveSubscribe.liveReport(
                liveid, audienceTime, new OnSuccessAndFaultListener<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse trtcUserSig) {

                    }
                    @Override
                    public void onFault(int errorCode, String errorMsg) {
                    }
                });

    }


    /**
     * Frame rate is fixed at 15. Callers pass (7, 350, 0) for the two-column layout and (112,
     * 1200, 1) when the screen-share stream is shown.
     */
    private void setVideoParams(int videoResolution, int videoBitrate, int videoResolutionMode) {
        TRTCCloudDef.TRTCVideoEncParam encParam = new TRTCCloudDef.TRTCVideoEncParam();
        encParam.videoResolution = videoResolution;
        encParam.videoBitrate = videoBitrate;
        encParam.videoFps = 15;
        encParam.videoResolutionMode = videoResolutionMode;
        mLiveRoom.setVideoParams(encParam);
    }

    /**
     * 结束连麦，停止预览和推流
     */
    private void stopLinkMic(){
        mIsBeingLinkMic = false;
        mLiveRoom.stopCameraPreview();
        // Passes no callback, so the outcome of stopping the publish is not observed.
        mLiveRoom.stopPublish(null);
    }
    /**
     * Does nothing at all when mLiveRoom is null. Otherwise the order is: stop link, close dialog,
     * stop clock thread, drop queued ticks, set the result, finish.
     */
    private void exitRoom() {
        if (mLiveRoom != null) {

            if (mIsBeingLinkMic) {
                stopLinkMic();
            }

            if (requestDialog!=null){
                requestDialog.cancel();
            }
            if (thread!=null){
                thread.interrupt();
                thread=null;
            }
            // Drops ticks already queued by TimeThread, so none can update the dialog clock or hit
            // the timeout branch after the exit begins.
            mHandler.removeMessages(0);
            Intent intent = new Intent();
            ILog.d("SmallAnchorLiveActivity--从业班直播--连麦总时间--"+audienceTime);
            intent.putExtra("linetotaltime", audienceTime);
            // The caller gets the accumulated link time in seconds under "linetotaltime".
            setResult(RESULT_OK, intent);
            finish();
            // finish() does not return early, so the flag is still cleared and a later
            // enterLiveRoom call is allowed again.
            isEnterRoom = false;
        }
    }

    /**
     * Puts no "isschool" or "audienceTime" extra, so an activity opened this way reads 0 for both
     * and skips the countdown and the progress reports.
     */
    public static void lunch(Context context, String eventPage, String pushurl, int liveid, String roomId, String ancholid, String playUrl, int txSize) {
        Intent intent = new Intent(context, SmallAnchorLiveActivity.class);
        intent.putExtra("source", eventPage);
        intent.putExtra("pushurl", pushurl);
        intent.putExtra("liveid", liveid);
        intent.putExtra("roomid", roomId);
        intent.putExtra("ancholId", ancholid);
        intent.putExtra("playurl", playUrl);
        intent.putExtra("txsize", txSize);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen with the screen kept on, so the display does not sleep during a long link
        // session.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setView(R.layout.activity_small_anchor_live);
        // Binding has to come before init, which dereferences the bound views.
        ButterKnife.bind(this);
        init();
        // Runs after init, so the roomid and liveid read from the intent are available to the chat
        // setup.
        initIM(roomid, liveid);
    }

    /**
     * Created during field initialization on the UI thread, so it handles TimeThread's messages
     * there. For ticks 0 to 60 it shows elapsed time since currenttime: a request made 75000 ms
     * ago passes 75 seconds to TimeUtils.times1.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (timenum <= 60) {
                    String time = TimeUtils.times1((TimeUtils.getcurrenttimestamp() - currenttime) / 1000);
                    requestDialog.getTime().setText(time);
                    timenum++;
                    ILog.e("TRTC--当前计时"+timenum);
                } else {
                    // Once linked the timeout is ignored, so an accepted request is never
                    // cancelled by the clock.
                    if (mIsBeingLinkMic){
                        return;
                    }
                    ILog.e("TRTC--当前计时---"+timenum);
                    // Tells the anchor through a C2C message that the request is withdrawn, then
                    // finishes directly instead of through exitRoom, so no "linetotaltime" result
                    // is set.
                    mLiveRoom.sendRoomC2CMsg(ancholId, "取消连麦", "2", new TXCallback() {
                        @Override
                        public void onCallback(int code, String msg) {

                        }
                    });
                    IToast.show(SmallAnchorLiveActivity.this, getContext(), "请求连麦超时");
                    if (thread!=null){
                        thread.interrupt();
                        thread=null;
                    }
                    if (SmallAnchorLiveActivity.this != null && !SmallAnchorLiveActivity.this.isFinishing()) {
                        requestDialog.cancel();
                    }
                    finish();
                }

            }
        }
    };
    /**
     * Also serves as the loop's stop flag: TimeThread.run returns when it finds this field null.
     */
    private TimeThread thread;


    /**
     * Loops forever, sleeping one second and then posting a what == 0 message to mHandler. It
     * stops when the outer thread field is null or when an interrupt lands during sleep.
     */
    public class TimeThread extends Thread {
        @Override
        public void run() {
            do {
                try {
                    if (thread==null){
                        return;
                    }
                    Thread.sleep(1000);
                    Message msg = new Message();
                    msg.what = 0;
                    mHandler.sendMessage(msg);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
            } while (true);
        }

    }

    /**
     * Builds the hang-up confirmation once and re-attaches its listeners on each show. Confirming
     * logs the analytics event, stops the countdown and report loop, announces "smallAnchorExit"
     * 300 ms later, stops the anchor playback and calls exitRoom.
     */
    private void showDialog() {

        if (dialog == null) {
            dialog = new LiveCanelDialog(getContext());
        }
        dialog.show();
        dialog.getContent().setText("观众正在观看你的视频连线哦\n确认挂断吗");
        dialog.getCancel().setOnClickListener(view -> {
            dialog.cancel();
        });
        dialog.getSure().setOnClickListener(view -> {
            dialog.cancel();
            liveSubmit("click", "live_dtl_lm_suc_cancel",""+liveid,"3");
            // The timer is stopped only while it is still counting; once onFinish has set the
            // flag, this stop is skipped.
            if (!isTimeDownFinish){
                if (timer!=null){
                    timer.stop();
                }
            }
            if (isSchool==1){
                if (timeHandler!=null){
                    timeHandler.removeCallbacks(timeRunnable);
                }
            }

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    sendRoomMsg("smallAnchorExit");
                }
            }, 300);//延时0.3s执行
            mLiveRoom.stopPlay(20, null, ancholId, null);
            exitRoom();
        });

    }

    /**
     * Builds the loading dialog on the first show and reuses it afterwards. It is cancelable with
     * back but not by touching outside.
     */
    private void showLoadingDialog(boolean isShow) {

        if (isShow) {
            if (loadingDailog == null) {
                loadingDailog = new LoadingDailog.Builder(getContext())
                        .setMessage(getContext().getResources().getString(R.string.app_net_request_loading_tips))
                        .setCancelable(true)
                        .setCancelOutside(false).create();
                loadingDailog.show();
            } else {
                loadingDailog.show();
            }
        } else {
            loadingDailog.cancel();
        }

    }

    /**
     * Mode 1 splits a 16:9 row into three columns, mode 2 into two; any other value changes
     * nothing. For a screen height of 1080 the row is 1920 wide; mode 1 gives the anchor 636, the
     * screen share 648 and the preview 636, while mode 2 gives 960 each.
     */
    private void setShow(int isbig) {

        if (isbig == 1) {
            ViewGroup.LayoutParams layoutParams = videoviewLine.getLayoutParams();
            layoutParams.width = 16 * MobleInfo.getScreenHeight(getContext()) / 9;
            layoutParams.height = MobleInfo.getScreenHeight(getContext());
            videoviewLine.setLayoutParams(layoutParams);


            ViewGroup.LayoutParams layoutParams1 = txLiveVodeoAncholPervie.getLayoutParams();
            // (int)(5.3 * 1920 / 16) = 636; the double arithmetic is truncated toward zero.
            layoutParams1.width = (int) (5.3 * layoutParams.width / 16);
            layoutParams1.height = MobleInfo.getScreenHeight(getContext());

            txLiveVodeoAncholPervie.setLayoutParams(layoutParams1);

            txLiveScreenPervie.setVisibility(View.VISIBLE); //接收到的远端辅流画面

            ViewGroup.LayoutParams layoutParams2 = txLiveScreenPervie.getLayoutParams();
            layoutParams2.width = (int) (5.4 * layoutParams.width / 16);
            layoutParams2.height = MobleInfo.getScreenHeight(getContext());

            txLiveScreenPervie.setLayoutParams(layoutParams2);


            txLiveVodeoPervie.setVisibility(View.VISIBLE); //连麦预览画面
            ViewGroup.LayoutParams layoutParams3 = txLiveVodeoPervie.getLayoutParams();
            layoutParams3.width = layoutParams1.width;
            layoutParams3.height = MobleInfo.getScreenHeight(getContext());
            txLiveVodeoPervie.setLayoutParams(layoutParams3);
        }

        // Mode 2 leaves the screen-share view's visibility unchanged, so onTRTCStreamUnavailable
        // hides it first before calling this.
        if (isbig == 2) {
            ViewGroup.LayoutParams layoutParams = videoviewLine.getLayoutParams();
            layoutParams.width = 16 * MobleInfo.getScreenHeight(getContext()) / 9;
            layoutParams.height = MobleInfo.getScreenHeight(getContext());
            videoviewLine.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams layoutParams1 = txLiveVodeoAncholPervie.getLayoutParams();
            layoutParams1.width = layoutParams.width / 2;
            layoutParams1.height = MobleInfo.getScreenHeight(getContext());
            txLiveVodeoAncholPervie.setLayoutParams(layoutParams1);


            //连麦预览画面
            txLiveVodeoPervie.setVisibility(View.VISIBLE);

            ViewGroup.LayoutParams layoutParams5 = txLiveVodeoPervie.getLayoutParams();
            layoutParams5.width = layoutParams.width / 2;
            layoutParams5.height = MobleInfo.getScreenHeight(getContext());
            txLiveVodeoPervie.setLayoutParams(layoutParams5);

            // Mode 2 resets the anchor view's fill model to 0. The room-message handlers set it to
            // 1 once a screen share starts playing.
            mLiveRoom.setRomeViewFillModel(ancholId, 0);
        }

    }

    /**
     * 初始化腾讯IM
     */
    private void inittencnetIm() {

        // Logs into the IM channel with the same uid and generated signature as TRTC. On success
        // it sets the profile and sends the "请求连麦" request to the anchor; on error it toasts and
        // finishes.
        imMessageMgr = new IMMessageMgr(getContext());
        imMessageMgr.initialize(SPManager.getUid() + "",
                GenerateTestUserSig.genTestUserSig(SPManager.getUid() + ""),
                TRTC_SDK_APP_ID, new IMMessageMgr.Callback() {
                    @Override
                    public void onError(int code, String msg) {

                        ILog.d("errInfo--" + msg);
                        ILog.e("mLivePusher--进入直播间失败");
                        ToastUtil.showToast(getContext(), "进入直播间失败");
                        finish();
                    }

                    @Override
                    public void onSuccess(Object... args) {
                        if (imMessageMgr != null)
                            imMessageMgr.setSelfProfile(SPManager.getUserInfo().getNickname(), SPManager.getUserInfo().getAvatar());
                        sendRequestMessage("请求连麦");
                    }
                });
        // Of all these callbacks, only group text, C2C custom and group custom messages are
        // handled; the rest are empty.
        imMessageMgr.setIMMessageListener(new IMMessageMgr.IMMessageListener() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onDisconnected() {

            }

            @Override
            public void onGroupTextMessage(String groupId, String userId, String nickname, String userAvatar, String content) {
                if (content.equals("加入群组")) {
                    ILog.e("mLivePusher--" + nickname + "加入了直播间");

                }
            }

            //收到C2C
            @Override
            public void onC2CCustomMessage(String sendId, String cmd, String message) {
                ILog.e("mLivePusher--接收到消息--cmd" + cmd + "message--" + new Gson().toJson(message));
                // The reply is parsed as KillLianmai and dispatched on its reason text: accepted,
                // refused, or hung up. Any other reason is ignored.
                KillLianmai tcMessage = new Gson().fromJson(message, KillLianmai.class);
                if (tcMessage != null && tcMessage.reason.equals("同意连麦请求")) {
                    if (thread!=null){
                        thread.interrupt();
                        thread=null;
                    }
                    if (SmallAnchorLiveActivity.this != null && !SmallAnchorLiveActivity.this.isFinishing()) {
                        requestDialog.cancel();
                    }
                    IToast.show("主播同意了连麦请求");
                    //同意连麦请求
                    mlvbLiveRoom.startLocalPreview(true, txLiveVodeoPervie);
                    mlvbLiveRoom.setCameraMuteImage(BitmapFactory.decodeResource(SmallAnchorLiveActivity.this.getResources(), R.drawable.pause_publish));
                    mlvbLiveRoom.setBeautyStyle(1, 3, 3, 3);
                    mlvbLiveRoom.joinAnchor("video", new IMLVBLiveRoomListener.JoinAnchorCallback() {
                        @Override
                        public void onError(int errorCode, final String errorInfo) {

                            // On a failed join the anchor is told "连麦失败", the join is withdrawn
                            // without checking the result, and the activity finishes.
                            sendRequestMessage("连麦失败");
                            mlvbLiveRoom.quitJoinAnchor(new IMLVBLiveRoomListener.QuitAnchorCallback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError(int errorCode, String errorMessage) {
                                }
                            });
                            IToast.show("连麦失败,请重试");
                            finish();
                        }

                        @Override
                        public void onSuccess() {
                            ILog.d("mLivePusher--加入连麦成功");
                            IToast.show(SmallAnchorLiveActivity.this, getContext(), "加入连麦成功");
                        }
                    });
                    //拒绝连麦请求
                } else if (tcMessage != null && tcMessage.reason.equals("拒绝连麦请求")) {
                    if (thread!=null){
                        thread.interrupt();
                        thread=null;
                        requestDialog.cancel();
                    }
                    IToast.show("主播拒绝了连麦请求");
                    finish();

                    //挂断连麦
                } else if (tcMessage != null && tcMessage.reason.equals("挂断了连麦")) {

                    ILog.d("mLivePusher--主播挂断了连麦");
                    // The activity finishes only when quitting succeeds; if quitting fails, the
                    // callback does nothing and the screen stays open.
                    mlvbLiveRoom.quitJoinAnchor(new IMLVBLiveRoomListener.QuitAnchorCallback() {
                        @Override
                        public void onSuccess() {
                            IToast.show(SmallAnchorLiveActivity.this, getContext(), "主播挂断了连麦");
                            finish();
                        }

                        @Override
                        public void onError(int errorCode, String errorMessage) {

                        }
                    });
                }
            }
            @Override
            public void onPusherChanged() {

            }

            @Override
            public void onForceOffline() {

            }

            @Override
            public void onGroupMemberExit(String groupId, ArrayList<TIMUserProfile> members) {
            }

            @Override
            public void onGroupMemberEnter(String groupId, ArrayList<TIMUserProfile> members) {

            }

            @Override
            public void onGroupDestroyed(String groupId) {
            }

            @Override
            public void onGroupCustomMessage(String groupId, String userId, String message) {
                if (!TextUtils.isEmpty(message)) {
                    ILog.d("mLivePusher--接收到自定义消息" + message);
                    // Only logs when the type is "notifyPusherChange"; an empty message is skipped
                    // before parsing.
                    QuiteLianmaiBean quiteLianmaiBean = new Gson().fromJson(message, QuiteLianmaiBean.class);
                    if (quiteLianmaiBean != null) {
                        if (quiteLianmaiBean.type != null) {
                            if ("notifyPusherChange".equals(quiteLianmaiBean.type)) {
                                ILog.e("mLivePusher--" + quiteLianmaiBean.userName + "退出连麦");
                            }
                        }
                    }
                }
            }

            @Override
            public void onDebugLog(String log) {
            }
        });
    }

    /**
     * Ticks each second. 245300 ms left gives minute 4 and second (245300 - 240000) / 1000 = 5,
     * shown as "倒计时:  00:04:05". The only caller passes five minutes, so the minute stays one
     * digit. onFinish leaves the label untouched.
     */
    public void setLiveBotton(long millisInFuture, final TextView avatarImgage) {
        timer = new MyCustomCountDownTimer(millisInFuture, 1 * 1000) {


            @Override
            public void onTick(long millisUntilFinished) {
                ILog.d("CountDownTimer--" + millisUntilFinished);

                long minute = millisUntilFinished / 60000;
                long second = (millisUntilFinished - 60000 * minute) / 1000;
                String shour;
                String sminute;
                String ssecond;
                shour = "00";
                sminute = "0" + minute;
                if (second < 10) {
                    ssecond = "0" + second;
                } else {
                    ssecond = second + "";
                }

                avatarImgage.setText("倒计时:  " + shour + ":" + sminute + ":" + ssecond);
            }

            @Override
            public void onFinish() {
                //倒计时完成
                isTimeDownFinish=true;
            }
        };
        timer.start();
        ILog.d("SmallAnchorLiveActivity--从业班直播--倒计时开始");
    }

    /**
     * Asks only for the camera permission, tagged with REQUEST_PERMISSION.
     */
    private void requestPermission() {
        String[] perms = {Manifest.permission.CAMERA};
        ActivityCompat.requestPermissions(this, perms, REQUEST_PERMISSION);
    }


    /**
     * JSON envelope with a command name and a typed payload; sendRequestMessage fills it with cmd
     * "linkmic" and a KillLianmai payload.
     */
    protected class CommonJson<T> {
        public String cmd;
        public T data;
    }

    /**
     * Plays playurl into the anchor view with the standalone player. A toast about the anchor
     * still preparing appears for four specific event codes.
     */
    private void startPlayLive() {
        txLiveVodeoAncholPervie.setVisibility(View.VISIBLE);

        txLivePlayer = new TXLivePlayer(this);
        TXLivePlayConfig config = new TXLivePlayConfig();
        txLivePlayer.setConfig(config);
        txLivePlayer.setPlayerView(txLiveVodeoAncholPervie);
        txLivePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int i, Bundle bundle) {
                ILog.e("mLivePusher--live-state" + i);
                if (i != 2004 && (i == 2102 || i == 2101 || i == 2006 || i == -2301)) {
                    ToastUtil.showToast(getContext(), "主播正在准备中，马上就来哦~");
                }

            }

            @Override
            public void onNetStatus(Bundle bundle) {

            }
        });


        // FLV is chosen only when the URL does not start with "rtmp" and ends with "flv". An rtmp
        // address ending in flv, or any other address, plays as RTMP.
        boolean isMatchPlayType = !this.playurl.startsWith("rtmp") && this.playurl.endsWith("flv");
        int type = TXLivePlayer.PLAY_TYPE_LIVE_RTMP;
        if (isMatchPlayType) type = TXLivePlayer.PLAY_TYPE_LIVE_FLV;
        txLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
        // Rotates the rendered picture by 270 degrees and lets the video set the aspect used for
        // rendering.
        txLivePlayer.setRenderRotation(270);
        txLivePlayer.startPlay(playurl, type);
    }


    /**
     * Logs into mlvbLiveRoom with the uid, generated signature, nickname and avatar. On success it
     * enters the room named by the first four characters of roomid, so "12345678" gives "1234"; a
     * roomid shorter than four characters makes substring throw.
     */
    private void loginTencent() {
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.sdkAppID = TRTC_SDK_APP_ID;
        loginInfo.userID = SPManager.getUid() + "";
        loginInfo.userSig = GenerateTestUserSig.genTestUserSig(SPManager.getUid() + "");
        loginInfo.userName = SPManager.getUserInfo().getNickname();
        loginInfo.userAvatar = SPManager.getUserInfo().getAvatar();


        AudienceInfo myInfo = new AudienceInfo();
        myInfo.userName = SPManager.getUserInfo().getNickname();
        myInfo.userAvatar = SPManager.getUserInfo().getAvatar();
        myInfo.userID = SPManager.getUid() + "";
        mlvbLiveRoom.login(loginInfo, new IMLVBLiveRoomListener.LoginCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                ILog.e("mLivePusher--登录失败---" + errInfo);
                ILog.e("mLivePusher--进入直播间失败");
                ToastUtil.showToast(getContext(), "进入直播间失败");
                finish();
            }

            @Override
            public void onSuccess() {
                ILog.e("mLivePusher--登录成功---");
                enterRoom(roomid.substring(0, 4));
            }
        });
    }

    private void enterRoom(String timeid) {


        // Plays playurl into the anchor view under the given room name. Failure toasts and
        // finishes; success only toasts.
        mlvbLiveRoom.enterRoom(this.playurl, txLiveVodeoAncholPervie, timeid, new IMLVBLiveRoomListener.EnterRoomCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                ILog.e("mLivePusher--进入直播间失败");
                ToastUtil.showToast(getContext(), "进入直播间失败");
                finish();
            }

            @Override
            public void onSuccess() {
                ILog.e("mLivePusher--进入直播间成功");
                ToastUtil.showToast(getContext(), "进入直播间成功");
            }
        });
    }

    /**
     * 初始化融云聊天室
     */
    private void initIM(String roomid, int liveid) {
        // An existing RongIM connection is reused; otherwise connectIM connects first and runs the
        // same two steps after connecting.
        if (RongIM.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {//已连接
            initIMFragment(roomid, liveid);
            uploadIMUserInfo();
        } else {
            connectIM(roomid, liveid);
        }
    }

    /**
     * 连接融云
     */
    private void connectIM(String roomid, int liveid) {
        // Uses the stored IM token. A connection error is only logged, so the chat fragment is
        // never set up in that case.
        RongIM.connect(SPManager.getIMToken(), new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                ILog.d("RongIMonSuccess");

                uploadIMUserInfo();
                initIMFragment(roomid, liveid);
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode e) {
                ILog.d("RongIMonError:" + e);
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {
            }
        });
    }


    private void initIMFragment(String roomid, int liveid) {
        // The fragment must already exist in the layout under chat_framlayout. It receives the
        // text size and a conversation URI built from the package name, the lowercased chat-room
        // type name and roomid as targetId.
        LivePushImFragment livepushim = (LivePushImFragment) getSupportFragmentManager().findFragmentById(R.id.chat_framlayout);
        Bundle mBundle = new Bundle();
        mBundle.putInt("txtsize", txsize);
        livepushim.setArguments(mBundle);
        String chatroomName = "chatroom";
        // Falls back to "chatroom" when the enum's name is empty or null.
        if (Conversation.ConversationType.CHATROOM != null
                && Conversation.ConversationType.CHATROOM.getName() != null
                && !TextUtils.isEmpty(Conversation.ConversationType.CHATROOM.getName())) {
            chatroomName = Conversation.ConversationType.CHATROOM.getName();
            ILog.d("TRTC--chatroomName--"+Conversation.ConversationType.CHATROOM.getName());
        }
        livepushim.setUri(Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(chatroomName.toLowerCase())
                .appendQueryParameter("targetId", roomid).build());
        // The join result is only logged; a failed join leaves the fragment without a joined room.
        RongIM.getInstance().joinChatRoom(roomid, -1, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                ILog.d("RongIM加入融云聊天室成功");

                //加入成功
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ILog.d("RongIM加入融云聊天室失败"+"--errorCode"+errorCode);
            }
        });
    }

    /**
     * 上传融云IM用户信息
     */
    private void uploadIMUserInfo() {
        // Asks RongIM to attach sender info to outgoing messages. The UserInfo carries uid,
        // nickname, the avatar only when non-empty, and a JSON extra from
        // CourseLiveActivity.UserType.
        RongIM.getInstance().setMessageAttachedUserInfo(true);
        UserInfo userInfo = new UserInfo(SPManager.getUid() + "", SPManager.getUserInfo().getNickname(), null);
        if (SPManager.getUserInfo() != null) {
            if (!TextUtils.isEmpty(SPManager.getUserInfo().getAvatar())) {
                userInfo.setPortraitUri(Uri.parse(SPManager.getUserInfo().getAvatar()));
            }
        }
        CourseLiveActivity.UserType userType=new CourseLiveActivity.UserType(SPManager.getIMUsertype());
        userInfo.setExtra(new Gson().toJson(userType));
        userInfo.setName(SPManager.getUserInfo().getNickname());
        // The provider returns this same UserInfo for every requested id.
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String s) {
                return userInfo;
            }
        }, false);
    }
    /**
     * Creates the dialog once, shows it and logs the apply event unless the activity is finishing.
     * It always records currenttime and starts a new TimeThread, whether or not the dialog was
     * shown.
     */
    private void showRequestDialog() {
        if (requestDialog == null) {
            requestDialog = new VideoLiveRequestDialog(getContext());
        }

        if (!SmallAnchorLiveActivity.this.isFinishing()) {

            requestDialog.show();
            requestDialog.setCanceledOnTouchOutside(false);
            liveSubmit("result", "live_dtl_lm_apply",""+liveid,"3");
        }
        currenttime = TimeUtils.getcurrenttimestamp();
        thread = new TimeThread();
        thread.start();

        // Cancel withdraws the request from the anchor, stops the clock thread and leaves through
        // exitRoom, so the caller receives the time accumulated so far.
        requestDialog.getCancel().setOnClickListener(v -> {
            liveSubmit("click", "live_dtl_lm_apply_cancel",""+liveid,"3");
            mLiveRoom.sendRoomC2CMsg(ancholId, "取消连麦", "2", new TXCallback() {
                @Override
                public void onCallback(int code, String msg) {
                     ILog.d("TRTC取消连麦--code"+code+"msg"+msg);
                }
            });
            if (thread!=null){
                thread.interrupt();
                thread=null;
            }
            exitRoom();

        });
        // Back is consumed while the dialog has focus, so the request can only be withdrawn with
        // the cancel button or the timeout.
        requestDialog.setOnKeyListener((dlg, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
            return false;
        });
    }

    /**
     * Every event is logged under page "live_dtl" with getPage() as its source, and all callers
     * pass "3" as the type.
     */
    private void liveSubmit(String event, String element, String liveId,String type) {
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                .event(event)
                .element(element)
                .page("live_dtl")
                .source(getPage())
                .addParameter("liveid", liveId)
                .addParameter("type", type)
                .create());
    }


    /**
     * Builds a "linkmic" envelope whose payload has type "request", this user's id, name and
     * avatar, and the given text as reason. It serializes it and sends it C2C to the anchor.
     * Nothing is sent when imMessageMgr is null.
     */
    private void sendRequestMessage(String content) {

        CommonJson commonJson = new CommonJson();
        commonJson.cmd = "linkmic";
        commonJson.data = new KillLianmai();
        ((KillLianmai) commonJson.data).type = "request";
        ((KillLianmai) commonJson.data).userID = SPManager.getUid() + "";
        ((KillLianmai) commonJson.data).userName = SPManager.getUserInfo().getNickname();
        ((KillLianmai) commonJson.data).userAvatar = SPManager.getUserInfo().getAvatar();
        ((KillLianmai) commonJson.data).reason = content;
        String messageC2C = new Gson().toJson(commonJson, new TypeToken<CommonJson<CustomRequest>>() {
        }.getType());
        if (imMessageMgr != null) {
            imMessageMgr.sendC2CCustomMessage(ancholId, messageC2C, new IMMessageMgr.Callback() {
                @Override
                public void onError(int code, String msg) {
                    ILog.d("errInfo--"+msg);
                    // On send failure the result is RESULT_OK with no "linetotaltime" extra.
                    IToast.show("请求连麦失败,请重试");
                    // The empty intent carries no "linetotaltime" extra.
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }

                @Override
                public void onSuccess(Object... args) {
                    ILog.d("mLivePusher--"+content+"发送成功");
                }
            });
        }
    }

    /**
     * Stops every timer source: the report loop, the countdown if still running, the wait thread
     * and queued ticks. It also cancels the request dialog.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timeHandler.removeCallbacks(timeRunnable);
        if (!isTimeDownFinish && timer!=null){
            timer.stop();
        }
        if (thread!=null){
            thread.interrupt();
            thread=null;
        }
        mHandler.removeMessages(0);
        if (requestDialog!=null){
            requestDialog.cancel();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // dispatchKeyEvent sees both the down and up events of a back press, so showDialog can run
        // twice; it reuses the single dialog, so the same confirmation is shown again.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (requestDialog == null || !requestDialog.isShowing()) {
                showDialog();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @OnClick({R.id.close_small_live, R.id.small_change_camer, R.id.close_voice})
    public void onViewClicked(View view) {
        // Close asks for confirmation first; the voice button toggles the mute flag, icon and
        // analytics event together; the camera button switches cameras.
        switch (view.getId()) {
            case R.id.close_small_live:

                showDialog();

                break;
            case R.id.close_voice:
                isColoseVoice = !isColoseVoice;
                if (isColoseVoice) {
                    closeVoice.setImageResource(R.mipmap.small_anchor_close_voice);
                    mLiveRoom.muteLocalAudio(true);
                        liveSubmit("click", "live_dtl_lm_set_silence",""+liveid,"3");
                } else {
                    closeVoice.setImageResource(R.mipmap.small_anchor_open_voice);
                    mLiveRoom.muteLocalAudio(false);

                        liveSubmit("click", "live_dtl_lm_suc_cancel_mute",""+liveid,"3");
                }
                break;
            case R.id.small_change_camer:

                mLiveRoom.switchCamera();

                break;

        }
    }


    /**
     * True from an accepted join until stopLinkMic runs. It decides how request results are
     * handled, whether the timeout applies, and whether exitRoom stops preview and publishing.
     */
    private boolean mIsBeingLinkMic;
    /**
     * Receives TRTCLiveRoom events on behalf of this screen. It lays out and plays the anchor and
     * screen-share streams, announces the co-host to the assistant, and handles being removed by
     * the anchor.
     */
    private TRTCLiveRoomDelegate trtcLiveRoomDelegate = new TRTCLiveRoomDelegate() {

        @Override
        public void onError(int errorCode, String errorMsg) {

        }

        @Override
        public void onWarning(int warningCode, String warningMsg) {

        }

        @Override
        public void onDebugLog(String log) {

        }
        /**
         * 1、大画面显示
         * 2、连麦通信布局 小画面显示
         */
        @Override
        public void onAnchorEnter(String userId) {
            // Applies to any entering user id; only the remote anchor id also gets the layout,
            // encoding and playback below.
            mLiveRoom.pausePlay(userId,false);
            if (userId.equals(ancholId)) {
                txLiveVodeoAncholPervie.setVisibility(View.VISIBLE);
                if (txLiveScreenPervie.getVisibility() == View.VISIBLE) {
                    // 此时有辅流
                    setShow(1);//设置大画面
                    setVideoParams(112, 1200, 1);

                } else {
                    // 此时无辅流
                    setShow(2);//设置小画面
                    setVideoParams(7, 350, 0);
                }
                // The fill model is set after every attempt, including a failed one. A failure
                // calls onAnchorExit, which does nothing here.
                mLiveRoom.startPlay(20,null,userId, txLiveVodeoAncholPervie, new TRTCLiveRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        ILog.d("TRTC"+msg+"--"+code+"--");
                        if (code != 0) {
                            /*直播播放失败*/
                            onAnchorExit(userId);

                        }
                        mLiveRoom.setRomeViewFillModel(userId, 0);
                    }
                });
            }
        }

        @Override
        public void onAnchorExit(String userId) {
        }
        // 辅流
        @Override
        public void onTRTCStreamAvailable(String ownerId) {
            // Only logs; the screen-share view is started by the "notifyPullFlow" and
            // "smallNotifyPullFlow" room messages instead.
            ILog.d("TRTC接收到来自" + ownerId + "的屏幕分享加入");
        }
        @Override
        public void onTRTCStreamUnavailable(String ownerId) {
            ILog.d("TRTC接收到来自" + ownerId + "的屏幕分享消失");

            // Hides the screen-share view before the two-column layout, then stops that remote
            // view.
            txLiveScreenPervie.setVisibility(View.GONE);
            setShow(2);//设置小画面
            setVideoParams(7, 350, 0);
            mLiveRoom.stopPlayRomeView(ownerId);

        }
        @Override
        public void onRoomInfoChange(TRTCLiveRoomDef.TRTCLiveRoomInfo roomInfo) {
            //房间信息变更通知，包括房间名称、封面地址和观众数

        }

        // 屏幕分享小主播进入时，通知其当前小主播存在
        @Override
        public void onAudienceEnter(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
            // Only the assistant whose id is "99999999_" plus the live id triggers the room
            // message; any other entering viewer is just logged.
            if (assistant.equals(userInfo.userId)) {
                ILog.d("TRTC通知屏幕分享小主播存在");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sendRoomMsg("SmallAnchorExists");
                    }
                }, 300);//延时0.3s执行


            } else {
                ILog.d("TRTC加入的不是屏幕分享");
            }
        }

        @Override
        public void onAudienceExit(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {

        }

        @Override
        public void onRequestJoinAnchor(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, String reason, int timeout) {
        }

        // Performs the same cleanup as a confirmed hang-up: stop the countdown and reports,
        // announce "smallAnchorExit" 300 ms later, then exitRoom returns the total.
        @Override
        public void onKickoutJoinAnchor() {

            if (!isTimeDownFinish){
                if (timer!=null){
                    timer.stop();
                }
            }
            if (isSchool==1){
                if (timeHandler!=null){
                    timeHandler.removeCallbacks(timeRunnable);
                }
            }

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    sendRoomMsg("smallAnchorExit");
                }
            }, 300);//延时0.3s执行

            ToastUtils.showLong("主播踢出了您的连麦");
            exitRoom();
        }

        @Override
        public void onRecvRoomTextMsg(String message, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
            if (TextUtils.isEmpty(message)) {
                return;
            }
            ILog.d("TRTC收到来自" + userInfo.userName + "的room消息" + message);

            // Compares the raw text with two command strings; any other text is ignored. Both
            // commands switch to three columns, raise the encoding and play the sender's view into
            // the screen-share view.
            switch (message) {
                case "notifyPullFlow":
                    // 开启大画面
                    setShow(1);//设置大画面
                    setVideoParams(112, 1200, 1);
                    mLiveRoom.startPlayRomeView(userInfo.userId, txLiveScreenPervie,new TRTCLiveRoomCallback.ActionCallback() {
                        @Override
                        public void onCallback(int code, String msg) {
                            ILog.d("TRTC播放远端屏幕分享画面--"+msg+code);
                            if (code==0){
                                ILog.d("TRTC远端屏幕分享画面播放成功");
                                // The anchor view's fill model changes to 1 only after the screen
                                // share has started playing.
                                mLiveRoom.setRomeViewFillModel(ancholId,1 );
                            }
                        }
                    });
                    break;
                case "smallNotifyPullFlow":
                    setShow(1);//设置大画面
                    setVideoParams(112, 1200, 1);
                    mLiveRoom.startPlayRomeView(userInfo.userId, txLiveScreenPervie,new TRTCLiveRoomCallback.ActionCallback() {
                        @Override
                        public void onCallback(int code, String msg) {
                            ILog.d("TRTC播放远端屏幕分享画面--"+msg+code);
                            if (code==0){
                                ILog.d("TRTC远端屏幕分享画面播放成功");
                                mLiveRoom.setRomeViewFillModel(ancholId,1);
                            }
                        }
                    });
                    break;
            }
        }

        @Override
        public void onRecvRoomCustomMsg(String cmd, String message, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {

        }

        /**
         * 收到 C2C 消息
         * @param message
         * @param userInfo
         */
        @Override
        public void onRecvRoomC2CMsg( String message,
                                      TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
            if (TextUtils.isEmpty(message)) {
                return;
            }
            ILog.d("TRTC收到来自" + userInfo.userName + "的C2C消息" + message);
            // C2C text is only logged; the switch handles no command.
            switch (message) {
                case "":
                    break;
            }

        }
        @Override
        public void onRoomDestroy(String roomId) {
        }
        @Override
        public void onQuitRoomPK() {

        }
    };


    @Override
    public String getPage() {
        // Returns null, which liveSubmit sends as the analytics source.
        return null;
    }
}
