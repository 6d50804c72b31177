package com.dalrivio.bbbang.ui.courselive.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.live.LiveDetailBean;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.courselive.fragment.RongLiveFragement;
import com.dalrivio.bbbang.ui.courselive.presenter.CourseLivePresenter;
import com.dalrivio.bbbang.ui.courselive.trtc.TRTCLiveRoom;
import com.dalrivio.bbbang.ui.courselive.trtc.TRTCLiveRoomDef;
import com.dalrivio.bbbang.ui.courselive.trtc.inter.TRTCLiveRoomCallback;
import com.dalrivio.bbbang.ui.courselive.trtc.inter.TRTCLiveRoomDelegate;
import com.dalrivio.bbbang.ui.courselive.view.CourseLiveView;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.MobleInfo;
import com.dalrivio.bbbang.utils.MyCustomCountDownTimer;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class CourseLiveActivity extends BaseActivity<CourseLiveView, CourseLivePresenter> implements CourseLiveView {

    @BindView(R.id.video_top_relate)
    RelativeLayout rlTopRelate;

    @BindView(R.id.cover_img)
    ImageView coverImg;

    @BindView(R.id.tx_videoview)
    TXCloudVideoView txVideoview;

    @BindView(R.id.munber_tv)
    TextView munberTv;

    @BindView(R.id.full_screen_relate)
    RelativeLayout fullScreenRelate;
    @BindView(R.id.audience_time_small_realte)
    RelativeLayout audienceTimeSmallRealte;

    @BindView(R.id.audience_time_big_realte)
    RelativeLayout audienceTimeBigRealte;

    @BindView(R.id.audience_time_text)
    TextView audienceTimeText;

    private boolean isLianmaiOpen;

    private TRTCLiveRoom mLiveRoom;
    private TXLivePlayer txLivePlayer;

    private long smallAnchorTime;

    private LiveDetailBean liveDetailBean;
    private String ancholId;
    private MyCustomCountDownTimer timer;
    private boolean onResult = false;

    boolean isTimeDownFinish = false;

    private boolean isLiveOpen = false;

    boolean isStop = false;

    private long liveStartTime;

    public static void launch(Context context, String source, int id) {
        // The login check comes before the null-context check, so the toast shows even when
        // context is null.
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

    RongLiveFragement conversationFragment;

    /**
     * Bound to the main looper so timeRunnable can update views directly.
     */
    private Handler timeHandler = new Handler(Looper.getMainLooper());

    int audienceTime = 0;

    ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(4);

    private TRTCLiveRoomDelegate trtcLiveRoomDelegate = new TRTCLiveRoomDelegate() {
        @Override
        public void onError(int errorCode, String errorMsg) {
            // Only these two error codes switch to the plain player on the live URL; every other
            // error is ignored. This assumes liveDetailBean and its data are already loaded.
            if (errorCode == 10010 || errorCode == 10015) {
                ILog.d("TRTC" + "-onError" + "" + errorCode + "--msg--" + errorMsg);
                initPlayer();
                startPlayer(liveDetailBean.getData().getLiveUrl(), 0);
            }

        }

        @Override
        public void onWarning(int warningCode, String warningMsg) {
            ILog.d("TRTC" + "-onWarning" + warningCode + "--msg--" + warningMsg);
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
                    // The check runs after a 3000 ms delay, so the activity may be closing by
                    // then. Skip the fallback in that case rather than create a player.
                    if (isFinishing()) {
                        return;
                    }
                    // isLiveOpen is set only in the startPlay callback and cleared in
                    // onRoomDestroy. A false value here means TRTC playback never reported back.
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
            // Every anchor that enters is paused first. Only the anchor matching ancholId is then
            // played.
            mLiveRoom.pausePlay(userId, true);
            if (userId.equals(ancholId)) {
                ILog.d("CourseLiveActivity" + "大主播");
                VideoenterRoom();
                // Stop the fallback player before TRTC playback starts, so the two streams do not
                // play at once.
                if (txLivePlayer != null && txLivePlayer.isPlaying()) {
                    txLivePlayer.stopPlay(true);
                }
                VideoenterRoom();
                setPlayMeath(userId);
            } else if (liveDetailBean != null && liveDetailBean.getData() != null && liveDetailBean.getData().getIsSchool() == 1) {
                ILog.d("CourseLiveActivity" + "小主播");
                audienceTimeText.setVisibility(View.VISIBLE);
                setLiveBotton(300000L, audienceTimeText);
                smallAnchorTime = TimeUtils.getcurrenttimestamp();
            }
        }

        private void setPlayMeath(String userId) {
            coverImg.setVisibility(View.GONE);
            txVideoview.setVisibility(View.VISIBLE);
            mLiveRoom.startPlay(21, liveDetailBean.getData().getFlvPlayUrl(), userId, txVideoview, new TRTCLiveRoomCallback.ActionCallback() {
                @Override
                public void onCallback(int code, String msg) {
                    ILog.d("TRTC开始播放了");
                    ILog.d("TRTC" + msg + "--" + code + "--");
                    isLiveOpen = true;
                    fullScreenRelate.setVisibility(View.VISIBLE);
                    munberTv.setText(liveDetailBean.getData().getTotalNum() + "人在线");
                    startliveTimer();
                    // The view state above is applied whatever the code is. A non-zero code also
                    // goes through onAnchorExit, which only stops a running countdown.
                    if (code != 0) {
                        onAnchorExit(userId);
                    }

                }
            });
            if (liveDetailBean != null && liveDetailBean.getData() != null && liveDetailBean.getData().getIsSchool() == 1) {
                // A positive smallAnchorTime means a secondary anchor started a countdown. The
                // main anchor playing hides it.
                if (smallAnchorTime > 0) {
                    if (timer != null) {
                        timer.stop();
                    }
                    audienceTimeText.setVisibility(View.GONE);
                }
                // An audienceTime of 0 means the viewing timer has not started yet. This return
                // leaves only this method; startPlay has already been issued.
                if (audienceTime == 0 ) {
                    if (isStop || onResult) {
                        return;
                    }
                    ILog.d("CourseLiveActivity" + "--从业班直播--开始计时--");
                    timeHandler.post(timeRunnable);
                    audienceTimeSmallRealte.setVisibility(View.VISIBLE);
                    // The start time is formatted to a date string and parsed back into a
                    // timestamp. This value is the reference for the viewing timer.
                    liveStartTime = TimeUtils.dateToStamp(TimeUtils.getDateStr(liveDetailBean.getData().getStartTime(), null));
                }
            }
        }


        @Override
        public void onAnchorExit(String userId) {
            // The countdown is stopped only while it has not finished, so a finished countdown's
            // state is left alone.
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
            // Empty or null messages are dropped here, so the string switch below never sees null.
            if (TextUtils.isEmpty(message)) {
                return;
            }
            switch (message) {
                case "连麦开放":
                    // Room messages are matched as exact command strings. The isLianmaiOpen check
                    // stops a repeated message from toasting twice.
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
            switch (message) {
                case "连麦开放":
                    // Unlike the room message, this path does not check isLianmaiOpen. Each "open"
                    // message repeats the image change and the toast.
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
            ILog.d("TRTC直播已结束");
            isLianmaiOpen = false;
            if (conversationFragment != null && conversationFragment.getLianmaiimg() != null) {
                conversationFragment.getLianmaiimg().setImageResource(R.drawable.video_lianmai_close);
            }
            // Return to portrait before the cover is resized below, so its size is computed for
            // the portrait width.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setScreenPortrait();
            }

            IToast.show(CourseLiveActivity.this, getContext(), "直播已结束");
            // Stop with the same stream type, FLV URL and anchor id that startPlay used.
            mLiveRoom.stopPlay(21, liveDetailBean.getData().getFlvPlayUrl(), ancholId, null);
            txVideoview.setVisibility(View.GONE);
            coverImg.setVisibility(View.VISIBLE);
            // The cover height is 9/16 of the screen width, e.g. 1080 px wide gives (int) 607.5 =
            // 607 px.
            RelativeLayout.LayoutParams relLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ((float) MobleInfo.getScreenWidth(rlTopRelate.getContext()) * 9 / 16F));
            coverImg.setLayoutParams(relLp);
            Glider.loadCrop(getContext(), coverImg, liveDetailBean.getData().getCoverUrl());
            fullScreenRelate.setVisibility(View.GONE);
            isLiveOpen = false;

            if (scheduledExecutorService != null) {
                // After shutdown, this executor accepts no new tasks for the rest of the
                // activity's life.
                scheduledExecutorService.shutdown();
                ILog.e("livetimer" + "CourseLiveActivity" + "取消上报");
            }

            if (liveDetailBean != null && liveDetailBean.getData() != null && liveDetailBean.getData().getIsSchool() == 1) {
                if (timeHandler != null) {
                    // Clear the value stored under this live id and reset audienceTime to 0. A
                    // later start then counts from zero again.
                    SPManager.removeSF("" + liveDetailBean.getData().getLiveId());
                    timeHandler.removeCallbacks(timeRunnable);
                    audienceTime = 0;
                    ILog.d("CourseLiveActivity" + "--从业班直播--直播结束观看--" + audienceTime);
                }

            }
            if (audienceTimeSmallRealte.getVisibility() == View.VISIBLE)
                audienceTimeSmallRealte.setVisibility(View.GONE);
            if (audienceTimeBigRealte.getVisibility() == View.VISIBLE)
                audienceTimeBigRealte.setVisibility(View.GONE);
            showEndDialog();
        }

    };

}
