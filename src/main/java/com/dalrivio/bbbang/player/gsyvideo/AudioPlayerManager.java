/*
 * A process-wide singleton that plays one audio stream through GSYVideoManager's shared IJK player
 * and receives that player's callbacks as its GSYMediaPlayerListener. Callers set an
 * IPlayStateListener, call init with a context, bean and start position, then start. start
 * registers a call-state listener and requests prepare; onPrepared and onSeekComplete later report
 * that loading has finished. mCurrentState is written both by the control methods (pause, resume,
 * seeks, stop) and by the player callbacks, so its value reflects whichever ran last. A ringing or
 * active phone call pauses playback, and stop releases the player and the call listener.
 */
package com.dalrivio.bbbang.player.gsyvideo;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.dalrivio.bbbang.db.MiniAudioBean;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * mPlayerStateListener must be set before start, because startNewInstance, onPrepared and
 * onSeekComplete call it without a null check.
 */
public class AudioPlayerManager implements GSYMediaPlayerListener {
    private static final int MSG_TIMER = 1;
    /**
     * Seek step in milliseconds, the same unit as the media player's getCurrentPosition and
     * getDuration.
     */
    private static final long TIME_SEEK = 15000;
    private static final int TIMER_DELAY = 1000;

    private IPlayStateListener mPlayerStateListener;

    public static final String TAG = "AudioPlayerManager";
    private Context mContext;

    /**
     * States held in mCurrentState; SEEK lasts from a seek call until onSeekComplete moves it back
     * to PLAYING.
     */
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_SEEK = 4;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected float mSpeed = 1f;

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile AudioPlayerManager audioPlayerManager;

    private MiniAudioBean mMiniAudioBean;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected Map<String, String> mMapHeadData = new HashMap<>();
    protected boolean mLooping = false;
    protected String mPlayTag = "";

    /**
     * Start offset passed to setPlayPosition and to seekTo in onPrepared; zero means "resume from
     * the saved course progress instead".
     */
    protected long mInitializePositition = 0;

    private TelephonyManager mTelephonyManager;
    private PhoneStateListener mPhoneStateListener;

    private AudioPlayerManager() {
    }

    /**
     * 单例获取播放实例
     *
     * @return 播放实例
     */
    public static AudioPlayerManager getInstance() {
        // The lock is taken only while no instance exists, and the second null check stops two
        // racing threads from each creating one.
        if (audioPlayerManager == null) {
            synchronized (AudioPlayerManager.class) {
                if (audioPlayerManager == null) {
                    audioPlayerManager = new AudioPlayerManager();
                }
            }
        }
        return audioPlayerManager;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public float getSpeed() {
        return mSpeed;
    }

    public void setSpeed(float speed) {
        // mSpeed is stored first so that the next prepare in startNewInstance and the speed call
        // in onPrepared reuse it.
        this.mSpeed = speed;
        if (isPlaying()) {
            GSYVideoManager.instance().setSpeedPlaying(mSpeed, true);
        } else {
            GSYVideoManager.instance().setSpeed(mSpeed, true);
        }
    }

    /**
     * Resets the state to NORMAL and installs the accurate-seek and soundtouch options, but does
     * not release a player that is already running; call it before start, which dereferences
     * mMiniAudioBean.
     */
    public void init(Context context, MiniAudioBean miniAudioBean, long initializePositition) {
        mContext = context;
        mInitializePositition = initializePositition;
        mCurrentState = CURRENT_STATE_NORMAL;
        mMiniAudioBean = miniAudioBean;

        VideoOptionModel videoOptionModel = new VideoOptionModel(4,
                "enable-accurate-seek", 1);
        VideoOptionModel videoOptionModel1 = new VideoOptionModel(4, "soundtouch",
                1);

        // The backend is chosen on the shared PlayerFactory, so it is not limited to this manager.
        PlayerFactory.setPlayManager(IjkPlayerManager.class);

        List<VideoOptionModel> optionModelList = new ArrayList<>();
        optionModelList.add(videoOptionModel);
        optionModelList.add(videoOptionModel1);

        GSYVideoManager.instance().setOptionModelList(optionModelList);

        ILog.d("audio_test" + "151515");
    }

    /**
     * Registers this object as the player listener, chooses the start position, raises the loading
     * flag and requests prepare of the bean's URL.
     */
    private void startNewInstance() {
        ILog.d("audio_test" + "171717");
        ILog.d("audio_test" + mMiniAudioBean.getPlayUrl());
        GSYVideoManager.instance().setListener(this);
        GSYVideoManager.instance().setPlayTag(mPlayTag);

        // 上一次播放时间
        if ((int) mInitializePositition == 0) {
            if (SPManager.getAudioCourse(SPManager.getUid() + "" + mMiniAudioBean.getCourseId()) != 0) {
                GSYVideoManager.instance().setPlayPosition(SPManager.getAudioCourse(SPManager.getUid() + "" + mMiniAudioBean.getCourseId()));
            }
        } else {
            GSYVideoManager.instance().setPlayPosition((int) mInitializePositition);
        }

        // The loading flag raised here is lowered by onPrepared, or by onSeekComplete after the
        // initial seek.
        mPlayerStateListener.onLoading(true);
        GSYVideoManager.instance().prepare(mMiniAudioBean.getPlayUrl(), mMapHeadData, mLooping, mSpeed, false, null);
        ILog.d("audio_test" + "181818");
    }

    /**
     * The media player is restarted only from PAUSE, yet the state becomes PLAYING
     * unconditionally, even when no player exists.
     */
    public void resume() {
        ILog.d("resume------");
        if (GSYVideoManager.instance().getPlayer() != null
                && GSYVideoManager.instance().getPlayer().getMediaPlayer() != null) {
            if (mCurrentState == CURRENT_STATE_PAUSE) {
                GSYVideoManager.instance().getPlayer().getMediaPlayer().start();
                // Re-registers the call listener, which pause() removed.
                startTelephonyListener(mContext);
            }
        }
        mCurrentState = CURRENT_STATE_PLAYING;
    }

    public void pause() {
        ILog.d("pause------");
        // If no media player exists, neither the state nor the call listener changes.
        if (GSYVideoManager.instance().getPlayer() != null
                && GSYVideoManager.instance().getPlayer().getMediaPlayer() != null) {
            if (isPlaying()) {
                GSYVideoManager.instance().getPlayer().getMediaPlayer().pause();
            }
            mCurrentState = CURRENT_STATE_PAUSE;
            // Pausing also unregisters the call listener. After a call pauses playback, later
            // calls are not observed until resume() or start() registers it again.
            stopTelephonyListener();
        }
    }

    public void start() {
        ILog.d("start------");
        // The call listener is registered before prepare, so a call that rings during loading
        // already triggers pause().
        startTelephonyListener(mContext);
        startNewInstance();
        // Set after startNewInstance returns; a callback that has already run before this line is
        // overwritten.
        mCurrentState = CURRENT_STATE_PREPAREING;

        mDuration = GSYVideoManager.instance().getDuration();
        ILog.d("audio_test" + "161616");
    }

    public void stop() {
        ILog.d("stop------");
        // The call listener is dropped before the player is released, so a late call cannot
        // trigger pause() on a released player.
        stopTelephonyListener();
        releaseAllVideos();
        mCurrentState = CURRENT_STATE_NORMAL;
    }

    /**
     * Returns whole seconds, unlike getCurrentPosition, which returns milliseconds; 125400 ms
     * gives 125, and 0 is returned when there is no player.
     */
    public long getDuration() {
        if (GSYVideoManager.instance().getPlayer() != null
                && GSYVideoManager.instance().getPlayer().getMediaPlayer() != null) {
            return GSYVideoManager.instance().getPlayer().getMediaPlayer().getDuration() / 1000;
        }
        return 0;
    }

    public long getCurrentPosition() {
        if (GSYVideoManager.instance().getPlayer() != null
                && GSYVideoManager.instance().getPlayer().getMediaPlayer() != null) {
            return GSYVideoManager.instance().getPlayer().getMediaPlayer().getCurrentPosition();
        }

        return 0;
    }

    /**
     * Speeds cycled by changeSpeed; mSpeedName holds the matching labels at the same indexes.
     */
    private float[] mSpeedArr = {1f, 1.5f, 2f};
    private String[] mSpeedName = {"正常速度", "1.5倍播放", "2倍播放"};

    private int mIndexSpeedArr = 0;

    /**
     * 定时消息，每秒重新发送一次
     */

    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_TIMER) {
                mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_TIMER), TIMER_DELAY);
            }
            return false;
        }
    });

    /**
     * 修改音频速率
     */
    public void changeSpeed() {
        // Cycles the index 0, 1, 2, 0, giving 1x, 1.5x, 2x, 1x; setSpeed does not move this index,
        // so the next press continues from the index, not from mSpeed.
        if (mIndexSpeedArr == mSpeedArr.length - 1) {
            mIndexSpeedArr = 0;
        } else {
            mIndexSpeedArr++;
        }

        mSpeed = mSpeedArr[mIndexSpeedArr];
        GSYVideoManager.instance().setSpeed(mSpeedArr[mIndexSpeedArr], false);
    }

    /**
     * 快进
     */
    public void seekToRight() {
        // Acts only in PLAYING; a jump that would reach or pass the end is ignored, e.g. at 50000
        // ms of 60000 ms, 65000 is not below 60000, so nothing happens.
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            long current = GSYVideoManager.instance().getPlayer().getMediaPlayer().getCurrentPosition();
            ILog.d(current + "-----" + "current");
            if (current + TIME_SEEK < GSYVideoManager.instance().getPlayer().getMediaPlayer().getDuration()) {
                GSYVideoManager.instance().getPlayer().getMediaPlayer().seekTo(current + TIME_SEEK);
                mCurrentState = CURRENT_STATE_SEEK;
            }
        }
    }

    /**
     * 倒退
     */
    public void seekToLeft() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            long current = GSYVideoManager.instance().getPlayer().getMediaPlayer().getCurrentPosition();
            ILog.d(current + "-----" + "current");
            // Clamps to the start, e.g. at 9000 ms the target is 0 rather than -6000.
            if (current - TIME_SEEK > 0) {
                GSYVideoManager.instance().getPlayer().getMediaPlayer().seekTo(current - TIME_SEEK);
            } else {
                GSYVideoManager.instance().getPlayer().getMediaPlayer().seekTo(0);
            }
            mCurrentState = CURRENT_STATE_SEEK;
        }
    }

    /**
     * Takes 0 to 100 with no state check; 25 percent of a 200000 ms track gives 50000 ms.
     */
    public void seektoPercent(int percent) {
        long seektto = percent * GSYVideoManager.instance().getPlayer().getMediaPlayer().getDuration() / 100;
        ILog.d("seckto" + "  " + seektto);
        GSYVideoManager.instance().getPlayer().getMediaPlayer().seekTo(seektto);
        mCurrentState = CURRENT_STATE_SEEK;
    }

    /**
     * position is in seconds, matching getDuration(); it is clamped to 0..duration, then
     * multiplied by 1000, so 130 on a 125 s track seeks to 125000 ms.
     */
    public void seektoPosition(int position) {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            long seektto = position;
            if (position > getDuration()) {
                seektto = getDuration();
            }
            if (position < 0) {
                seektto = 0;
            }
            ILog.d("seckto" + "  " + seektto);
            GSYVideoManager.instance().getPlayer().getMediaPlayer().seekTo(seektto * 1000);
            mCurrentState = CURRENT_STATE_SEEK;
        }
    }

    /**
     * Releases every GSY player and then the shared media player; playback cannot continue until a
     * new start.
     */
    public void releaseAllVideos() {
        ILog.d("releaseAllVideos");
        GSYVideoManager.releaseAllVideos();
        GSYVideoManager.instance().releaseMediaPlayer();
    }

    @Override
    public void onBackFullscreen() {

    }

    /**
     * 视频准备完毕
     */
    @Override
    public void onPrepared() {
        ILog.d("onPrepared------");
        // A positive start offset is applied by seeking here and keeps the state at PREPAREING
        // until onSeekComplete; when it is zero, progress restored through setPlayPosition takes
        // the else branch and playback starts at once.
        if (mInitializePositition > 0) {
            // 跳转到指定位置
            if (GSYVideoManager.instance().getPlayer().getMediaPlayer() != null) {
                GSYVideoManager.instance().getPlayer().getMediaPlayer().seekTo(mInitializePositition);
                GSYVideoManager.instance().setSpeed(mSpeed, true);
                mCurrentState = CURRENT_STATE_PREPAREING;
            }
        } else {
            mCurrentState = CURRENT_STATE_PLAYING;
            if (GSYVideoManager.instance().getPlayer().getMediaPlayer() != null) {
                // 通过api设置播放速度
                GSYVideoManager.instance().setSpeed(mSpeed, true);
            }
        }
        // Lowers the loading flag in both branches, even if there was no media player to seek.
        mPlayerStateListener.onLoading(false);
    }

    /**
     * 播放完毕
     */
    @Override
    public void onAutoCompletion() {
        ILog.d("onAutoCompletion------");
        // Unlike onPrepared, this callback checks the listener for null before notifying it.
        mCurrentState = CURRENT_STATE_AUTO_COMPLETE;
        if (mPlayerStateListener != null) {
            mPlayerStateListener.onAutoCompletion();
        }
    }

    @Override
    public void onCompletion() {
        ILog.d("onCompletion------");
        mCurrentState = CURRENT_STATE_NORMAL;
    }

    /**
     * 视频快进结束
     */
    @Override
    public void onSeekComplete() {
        ILog.d("onSeekComplete------");
        // Also ends the initial offset seek started in onPrepared, which is why loading is cleared
        // here too.
        mCurrentState = CURRENT_STATE_PLAYING;
        mPlayerStateListener.onLoading(false);
    }

    @Override
    public void onError(int what, int extra) {
        ILog.e("onError------" + "(" + what + "," + extra + ")");
        mCurrentState = CURRENT_STATE_ERROR;
    }

    @Override
    public void onInfo(int what, int extra) {
        ILog.d("onInfo------" + "(" + what + "," + extra + ")");
    }

    @Override
    public void onVideoSizeChanged() {

    }

    @Override
    public void onVideoPause() {
        ILog.d("onVideoPause------");
        mCurrentState = CURRENT_STATE_PAUSE;
    }

    @Override
    public void onVideoResume() {
        ILog.d("onVideoResume------");
        mCurrentState = CURRENT_STATE_PLAYING;
    }

    @Override
    public void onVideoResume(boolean seek) {
        ILog.d("onVideoResume" + "seek------");
        mCurrentState = CURRENT_STATE_PLAYING;
    }

    @Override
    public void onBufferingUpdate(int percent) {
    }

    private static int mPercent;

    // 判断是否正在播放
    public boolean isPlaying() {
        // Returns false when no player or media player exists, so setSpeed treats that case as not
        // playing.
        if (GSYVideoManager.instance().getPlayer() != null
                && GSYVideoManager.instance().getPlayer().getMediaPlayer() != null) {
            return GSYVideoManager.instance().getPlayer().getMediaPlayer().isPlaying();
        } else {
            return false;
        }
    }

    /**
     * Written by start right after prepare is requested; getDuration() does not use it.
     */
    private long mDuration;

    /**
     * Any previous listener is removed first so that only one is registered; the method returns
     * silently when there is no context or no telephony service.
     */
    private void startTelephonyListener(Context context) {
        if (context == null) {
            return;
        }
        stopTelephonyListener();
        mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (mTelephonyManager == null) {
            return;
        }
        mPhoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                super.onCallStateChanged(state, incomingNumber);
                switch (state) {
                    // Ringing and off-hook both call pause(), which also unregisters this
                    // listener.
                    case TelephonyManager.CALL_STATE_RINGING:
                        pause();
                        break;

                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        pause();
                        break;
                    default:
                        break;
                }
            }
        };
        // An exception from listen is only printed, and playback continues without pausing for
        // calls.
        try {
            mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing unless the context, manager and listener are all set; afterwards both fields
     * are null, so a second call is a no-op.
     */
    private void stopTelephonyListener() {
        if (mContext == null) {
            return;
        }
        if (mTelephonyManager == null) {
            return;
        }
        if (mPhoneStateListener == null) {
            return;
        }
        mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
        mTelephonyManager = null;
        mPhoneStateListener = null;
    }

    public void setPlayStateListener(IPlayStateListener listener) {
        this.mPlayerStateListener = listener;
    }

    /**
     * Permanent focus loss releases the player; transient loss pauses the media player directly
     * and leaves mCurrentState unchanged; regaining focus does nothing.
     */
    protected AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    ILog.d("audio_test" + "202020");
                    releaseAllVideos();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    // 失去焦点
                    try {
                        if (GSYVideoManager.instance().getPlayer().getMediaPlayer() != null) {
                            if (GSYVideoManager.instance().getPlayer().getMediaPlayer().isPlaying()) {
                                GSYVideoManager.instance().getPlayer().getMediaPlayer().pause();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * Callbacks to the UI: onLoading brackets prepare and the initial seek, and onAutoCompletion
     * follows natural end of playback.
     */
    public interface IPlayStateListener {
        // loading状态回调
        void onLoading(boolean isLoading);

        // 播放完成
        void onAutoCompletion();
    }
}
