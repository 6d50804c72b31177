/*
 * Keeps one floating window, tagged "livefloat", that plays a live stream outside the live page,
 * plus the timers tied to it. showLiveFloat stores the players and detail bean, builds the window,
 * and one second later starts playback. It uses TXLivePlayer when liveType is 1 and the TRTC room
 * otherwise. It then starts a 60-second analytics ticker and, for school lives, a 5-second
 * main-thread ticker that adds to audienceTime and reports total seconds. disMissFloat undoes all
 * of this and adds the session's seconds to the value stored in SPManager under liveId + "_" +
 * uid.
 */
package com.dalrivio.bbbang.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import com.app.hubert.guide.util.LogUtil;
import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.app.BBBApplication;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.live.LiveDetailBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.LiveSubscribe;
import com.dalrivio.bbbang.ui.courselive.trtc.TRTCLiveRoom;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.yhao.floatwindow.FloatWindow;
import com.yhao.floatwindow.PermissionListener;
import com.yhao.floatwindow.ViewStateListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class LiveFloatManage {
    private int liveId;

    TXLivePlayer txLivePlayer1;

    TRTCLiveRoom trtcLiveRoom1;
    private LiveDetailBean liveDetailBean1;
    private Handler startHandler;

    private static LiveFloatManage liveFloatManage;

    /**
     * Double-checked locking gives one shared instance; callers must get it through this method so
     * the window, players and timers are tracked in one place.
     */
    public static LiveFloatManage getInstance() {
        if (liveFloatManage == null) {
            synchronized (LiveFloatManage.class) {
                if (liveFloatManage == null) {
                    liveFloatManage = new LiveFloatManage();
                }
            }
        }
        return liveFloatManage;
    }

    /**
     * Created once per instance. After disMissFloat shuts it down, startliveTimer recreates it.
     */
    ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(4);


    public void showLiveFloat(final Context context, TXLivePlayer txLivePlayer, TRTCLiveRoom trtcLiveRoom, final LiveDetailBean liveDetailBean) {
        // An existing window is torn down first, which also stops its players and timers and
        // stores its seconds before the new live's state replaces them.
        if (FloatWindow.get("livefloat") != null) {
            disMissFloat();
        }
        trtcLiveRoom1 = trtcLiveRoom;
        txLivePlayer1 = txLivePlayer;
        liveDetailBean1 = liveDetailBean;
        liveId = liveDetailBean.getData().getLiveId();
        // The view, window and analytics use the application context from BBBApplication. The
        // passed context is only handed to initPlayer.
        final Context con = BBBApplication.getConText();
        View view = LayoutInflater.from(con).inflate(R.layout.live_float_view, null);
        TXCloudVideoView videoView =  view.findViewById(R.id.live_floart_video);
        ImageView liveFloartClose = view.findViewById(R.id.live_floart_close);
        FloatWindow.with(con)
                .setTag("livefloat")
                .setView(view)
                .setWidth(0, 0.5f)                               //设置悬浮框view宽度
                .setHeight(0, 0.3f)                              //设置悬浮框view高度
                .setX(0, 0.5f)
                .setY(1, 0.3f)
                .setMoveType(3)
                .setMoveStyle(500, new AccelerateInterpolator())
                .setDesktopShow(true)                        //桌面显示
                .setViewStateListener(mViewStateListener)    //监听悬浮控件状态改变
                .setPermissionListener(mPermissionListener)  //监听权限申请结果
                .build();

        // The window is shown only if the build produced it and it is not already showing.
        if (FloatWindow.get("livefloat") != null && !FloatWindow.get("livefloat").isShowing()) {
            FloatWindow.get("livefloat").show();
        }
        ScreenSizeChange.changeHeight(videoView);
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, normally the main thread.
        startHandler = new Handler();
        // Playback starts after 1000 ms. disMissFloat clears this handler, so a dismiss within
        // that second prevents playback, the tickers and the analytics timer from starting.
        startHandler.postDelayed(() -> {
            int liveType = liveDetailBean.getData().getLiveType();
            if (liveType == 1) {
                txLivePlayer1.resume();
                initPlayer(txLivePlayer1, context, videoView);
                // Passing livetype 0 makes startPlayer choose the protocol from the URL.
                startPlayer(liveDetailBean.getData().getLiveUrl(), 0, txLivePlayer1);
            } else {
                // The completion callback stops the TXLivePlayer if one was stored, so the two
                // players do not both run.
                trtcLiveRoom1.startPlay(21, liveDetailBean.getData().getFlvPlayUrl(),liveDetailBean.getData().getAnchorUserId() ,videoView, (errCode, errMsg) -> {
                    if(txLivePlayer1!=null){txLivePlayer1.stopPlay(true);}
                    ILog.d("TRTC开始播放了");
                    ILog.d("TRTC"+errMsg+"--"+errCode+"--");
                });
            }

            if (liveDetailBean!=null&&liveDetailBean.getData() != null&&liveDetailBean.getData().getIsSchool()==1) {
                ILog.d("LiveFloatManage--从业班直播--开始计时--");
                // Posting starts the tick at once, so audienceTime is 5 right after the first run.
                timeHandler.post(timeRunnable);

            }
            // The analytics timer starts for both live types, not just school lives.
            startliveTimer(con,liveId);

        }, 1000);

        liveFloartClose.setOnClickListener(v -> {
            // The server is told the user left before the window and players are torn down.
            peopleExit(liveId);
            ILog.d("LiveFloatManageFloatWindow移除");
            disMissFloat();

            if(liveDetailBean.getData().getIsSchool()==1){
              if (timeHandler!=null){timeHandler.removeCallbacks(timeRunnable);SPManager.saveonlineSecond( liveId + "_" + SPManager.getUid(),SPManager.getonlineSecond( liveId + "_" + SPManager.getUid())+audienceTime);}
            }
        });


    }


    /**
     * 离开直播间
     */
    public void peopleExit(int liveId){
        // Both callbacks ignore the result, so a failed exit report is not retried or shown.
        LiveSubscribe.peopleExit(liveId, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) { }

            @Override
            public void onFault(int code, String error) { }
        });
    }



    public void disMissFloat() {
        FloatWindow.destroy("livefloat");
        // Removes the pending delayed start as well as anything else posted to startHandler.
        if (startHandler != null) {startHandler.removeCallbacksAndMessages(null);}
        // Adds this session's audienceTime to the seconds stored under the live-and-user key.
        if (timeHandler != null) {timeHandler.removeCallbacks(timeRunnable);SPManager.saveonlineSecond( liveId + "_" + SPManager.getUid(),SPManager.getonlineSecond( liveId + "_" + SPManager.getUid())+audienceTime);}
        // Reset after saving, so the next session counts from zero.
        audienceTime = 0;
        // shutdown stops further fixed-rate analytics runs. startliveTimer then needs a new
        // executor for the next show.
        if(scheduledExecutorService!=null){ ILog.d("livetimerLiveFloatManage结束上报直播时间");scheduledExecutorService.shutdown();}
        // When a TRTC room is set, it is stopped, and any TXLivePlayer is stopped as well. This
        // needs liveDetailBean1 to be set.
        if (trtcLiveRoom1 != null) {  trtcLiveRoom1.stopPlay(21, liveDetailBean1.getData().getFlvPlayUrl(),liveDetailBean1.getData().getAnchorUserId() ,null);}
        if (txLivePlayer1 != null) {
            txLivePlayer1.stopPlay(true); // true 代表清除最后一帧画面
        }

    }

    private void startliveTimer(Context context, int liveId) {
        // A shut-down executor cannot take new tasks, so a fresh pool replaces it here.
        if (scheduledExecutorService.isShutdown()) {
            scheduledExecutorService = Executors.newScheduledThreadPool(4);
        }
        if (!scheduledExecutorService.isShutdown()) {
            // The first event is submitted immediately, then one per 60000 ms on a pool thread,
            // until disMissFloat shuts the pool down.
            scheduledExecutorService.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    ILog.d("livetimerLiveFloatManage开始上报直播时间");
                    BBAnalytics.submitEvent(context,AnalyticsEvent.builder()
                            .event("play")
                            .element("live_play_time")
                            .page("live_dtl")
                            .source("live_dtl")
                            .addParameter("liveid", liveId +"")
                            .addParameter("start_time","")
                            .create());

                }
            }, 0, 60 * 1000, TimeUnit.MILLISECONDS);
        }

    }

    private void initPlayer(TXLivePlayer txLivePlayer,Context context,TXCloudVideoView videoView) {
        TXLivePlayConfig config = new TXLivePlayConfig();
        config.setAutoAdjustCacheTime(true);
        // The minimum and maximum auto-adjust cache times are both 1, so automatic adjustment has
        // a single value to use.
        config.setMinAutoAdjustCacheTime(1);
        config.setMaxAutoAdjustCacheTime(1);
        txLivePlayer.setConfig(config);
        txLivePlayer.setPlayerView(videoView);
    }

    private void startPlayer(final String playurl, int livetype, TXLivePlayer txLivePlayer) {
        ILog.e("LiveFloatManage--playurl" + playurl);
        int playtype = 0;
        // For livetype 0, a URL starting with "rtmp" gives type 0, one ending in "flv" gives 1,
        // and any other URL keeps the default 0.
        if (livetype == 0) {
            // 根据 URL 判断播放的协议
            if (playurl.startsWith("rtmp")) {
                playtype = 0;
            } else if (playurl.endsWith("flv")) {
                playtype = 1;
            }
        } else {
            playtype = TXLivePlayer.PLAY_TYPE_LIVE_RTMP_ACC;
            ILog.e("LiveFloatManage--当前拉流类型PLAY_TYPE_LIVE_RTMP_ACC");
        }

        txLivePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int i, Bundle bundle) {
                ILog.d("LiveFloatManage----" + i);
                // Event code 2004 triggers a resume; every other event code is only logged.
                switch (i){
                    case 2004:
                        txLivePlayer.resume();
                        break;
                }
            }

            //网络状态
            @Override
            public void onNetStatus(Bundle bundle) {
            }
        });
        txLivePlayer.setRenderMode(1); //设置填充比例
        txLivePlayer.startPlay(playurl, playtype);
    }

    private PermissionListener mPermissionListener = new PermissionListener() {
        @Override
        public void onSuccess() {
            LogUtil.e("onSuccess");
        }

        @Override
        public void onFail() {
            LogUtil.e("onFail");
        }
    };


    private ViewStateListener mViewStateListener = new ViewStateListener() {
        @Override
        public void onPositionUpdate(int x, int y) {
            ILog.d("VoipVoiceMiniManagerx=" + x + " y=" + y);
            LogUtil.e("onPositionUpdate: x=" + x + " y=" + y);
        }

        @Override
        public void onShow() {
            ILog.d("VoipVoiceMiniManagerx= onShow");
            LogUtil.e("onShow");
        }

        @Override
        public void onHide() {
            ILog.d("VoipVoiceMiniManagerx= onHide");
            LogUtil.e("onHide");
        }

        @Override
        public void onDismiss() {
            ILog.d("VoipVoiceMiniManagerx= onDismiss");
            LogUtil.e("onDismiss");
        }

        @Override
        public void onMoveAnimStart() {
            ILog.d("VoipVoiceMiniManagerx= onMoveAnimStart");
            LogUtil.e("onMoveAnimStart");
        }

        @Override
        public void onMoveAnimEnd() {
            ILog.d("VoipVoiceMiniManagerx= onMoveAnimEnd");
            LogUtil.e("onMoveAnimEnd");
        }

        @Override
        public void onBackToDesktop() {
            ILog.d("VoipVoiceMiniManagerx= onBackToDesktop");
            LogUtil.e("onBackToDesktop");
        }
    };

    /**
     * Runs on the main looper, so timeRunnable and audienceTime are only touched on the main
     * thread by the ticker.
     */
    private Handler timeHandler = new Handler(Looper.getMainLooper());

    /**
     * Seconds watched in the current session in 5-second steps; added to the stored total when the
     * window is dismissed.
     */
    int audienceTime = 0;

    Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {

            // Adds 5 and reschedules itself every 5 s until its callbacks are removed. Example:
            // stored 120 and three runs give audienceTime 15, so 135 is reported.
            audienceTime += 5;
            timeHandler.postDelayed(this, 5 * 1000);
            liveReport(liveId, SPManager.getonlineSecond( liveId + "_" + SPManager.getUid()) + audienceTime);


        }
    };
    /**
     * 直播上报时间
     */
    public void liveReport(int id, int time) {
        // The reported time is the running total, not a delta; both callbacks ignore the result.
        LiveSubscribe.liveReport(id, time, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) { }

            @Override
            public void onFault(int code, String error) {}
        });
    }

}
