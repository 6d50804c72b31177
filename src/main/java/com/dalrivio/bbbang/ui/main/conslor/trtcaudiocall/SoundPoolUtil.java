/*
 * Plays the call ring and vibration for audio calls through one lazily created instance built on
 * the application context. The constructor loads phonering.mp3 from assets into a SoundPool and
 * fetches the vibrator. startAlarm loops that sample, and playVideo first tries a looping
 * MediaPlayer and falls back to startAlarm when no player can be created; startVideoAndVibrator
 * adds vibration to that. release stops the looping stream, the player and the vibration.
 * ringerModeListening registers a ringer-mode receiver, and unringerModeListening calls release
 * before unregistering it.
 */
package com.dalrivio.bbbang.ui.main.conslor.trtcaudiocall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.SparseIntArray;

import com.dalrivio.bbbang.app.BBBApplication;

import java.io.IOException;

/**
 *  播放声音
 *
 */


/**
 * 线程安全的懒汉式
 * SoundPoolUtils 工具类
 *
 */


public class SoundPoolUtil {

    private static final int DEFAULT_QUALITY = 0;// 声音的质量
    private static final int LOOP = 0;// 循环次数，0不循环；-1永远循环；
    private static final float RATE = 1.0f;// 播放速率，范围0.5~2.0（0.5时一半音速播放，2时加倍音速播放）(1正常播放)
    private static final int DEFAULT_PRIORITY = 1;// 播放优先级
    private static final int MAX_STREAMS = 10;// 同时播放的流的最大数量
    private static final int LEFT_VOLUME = 1;// 左声道音量
    private static final int RIGHT_VOLUME = 1;// 右声道音量
    /**
     * Key under which the loaded ring's sample id is kept in soundMap.
     */
    private static final int CALL_WAITING = 11;//拨号,等待
    /**
     * Static, so it outlives any one SoundPool; a missing key reads as 0, which startAlarm treats
     * as not loaded.
     */
    private static SparseIntArray soundMap = new SparseIntArray();

    //正在播放的呼叫声的streamID,用于后面的stop
    private int CALL_PLAYING_ID = -1;

    private SoundPool mSoundPool;
    private Context mContext;
    private static SoundPoolUtil sSoundPoolUtils;

    /**
     * Set by whichever load-complete listener is installed; only one sample is loaded, so true
     * means the ring can be played.
     */
    boolean isComplete = false;

    /**
     * Static and reassigned on every playVideo call; release frees it only while it is playing.
     */
    private static MediaPlayer mMediaPlayer;

    private Vibrator mVibrator;


    /**
     * Private, so getInstance is the only way to build it; the application context from
     * BBBApplication must already exist, since assets and the vibrator service are read from it.
     */
    private SoundPoolUtil() {
        mContext = BBBApplication.getConText(); // 上下文
        intSoundPool();
        initVibrator();
    }

    private void intSoundPool() {
        // API 21 and up build the pool with SoundPool.Builder; older versions use the constructor
        // on the music stream.
        if (Build.VERSION.SDK_INT >= 21) {
            SoundPool.Builder builder = new SoundPool.Builder();
            // 传入最多播放音频数量,
            builder.setMaxStreams(MAX_STREAMS);
            mSoundPool = builder.build();

        } else {
            /**
             * 第一个参数：int maxStreams：SoundPool对象的最大并发流数
             * 第二个参数：int streamType：AudioManager中描述的音频流类型
             *         第三个参数：int srcQuality：采样率转换器的质量。 目前没有效果。 使用0作为默认值。
             */
            mSoundPool = new SoundPool(MAX_STREAMS, AudioManager.STREAM_MUSIC, DEFAULT_QUALITY);
        }
        // Registered before load so that finishing the ring sample sets isComplete.
        mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                isComplete = true;
            }
        });
        try {
            //加载assets中的音频文件
            AssetFileDescriptor callWaitingFD = mContext.getAssets().openFd("phonering.mp3");
            // load returns the sample id; append with an existing key replaces the value, so
            // rebuilding the pool keeps one entry. On IOException the key stays unset and
            // startAlarm plays nothing.
            soundMap.append(CALL_WAITING, mSoundPool.load(callWaitingFD, 1));
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    private void initVibrator() {
        //获取系统震动服务
        mVibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
    }


    /**
     * The outer check skips the lock once the instance exists; the inner check stops two threads
     * that both passed the outer one from building two instances.
     */
    public static SoundPoolUtil getInstance() {
        //双重检查加锁的单例
        if (null == sSoundPoolUtils) {
            synchronized (SoundPoolUtil.class) {
                if (null == sSoundPoolUtils) {
                    sSoundPoolUtils = new SoundPoolUtil();
                }
            }
        }
        return sSoundPoolUtils;
    }

    /**
     * 循环播放呼叫等待声,未加载完成时在加载完成后播放
     */
    public void startAlarm() {
        if (mSoundPool == null) {
            intSoundPool();
        }

        // Positive only after load() returned an id for the ring.
        if (soundMap.get(CALL_WAITING) > 0) {
            if (isComplete) {
                // Priority 0 and loop -1, so the ring repeats until stopped; the stream id is kept
                // so release can stop it.
                CALL_PLAYING_ID = mSoundPool.play(soundMap.get(CALL_WAITING), LEFT_VOLUME, RIGHT_VOLUME, 0, -1, RATE);
            } else {
                // While the sample is still loading, this replaces the constructor's listener so
                // playback starts as soon as loading finishes.
                mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                    @Override
                    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                        isComplete = true;
                        CALL_PLAYING_ID = soundPool.play(soundMap.get(CALL_WAITING), LEFT_VOLUME, RIGHT_VOLUME, 0, -1, RATE);
                    }
                });
            }
        }
    }

    /**
     *循环播放来电铃声,无法创建播放器时改用SoundPool播放
     */

    public void  playVideo(){
        //参数就是音频文件的地址
        mMediaPlayer = MediaPlayer.create(mContext, getSystemDefultRingtoneUri());
        // MediaPlayer.create returns null when it cannot open the uri, and the SoundPool ring is
        // then used instead.
        if (mMediaPlayer == null){
            startAlarm();
        } else {
            //是否进行循环播放
            mMediaPlayer.setLooping(true);
            try{
                //播放准备
                mMediaPlayer.prepare();
            }catch (Exception e){
                e.printStackTrace();
            }
            mMediaPlayer.start();
        }
    }

    /*
获得来电铃声的uri(音频文件地址)
 */
    private  static Uri getSystemDefultRingtoneUri() {
        return Uri.parse("file:///android_assets/phonering.mp3");
    }

    /**
     * 开启震动
     */
    public void startVibrator() {
        // release nulls the vibrator, so the service is fetched again here.
        if (mVibrator == null) {
            initVibrator();
        }
        // From API 26 a waveform is used: wait 1000 ms, vibrate 1400 ms, then repeat from index 1
        // until cancel(); older versions vibrate once for one second.
        if (Build.VERSION.SDK_INT >= 26) {
            //震动轮询（第一个参数：震动间隔时长、第二个参数：震动执行时长…）
            VibrationEffect effect = VibrationEffect.createWaveform(new long[]{1000, 1400}, 1);
            mVibrator.vibrate(effect);
        } else {
            mVibrator.vibrate(1000);
        }
    }

    //播放铃声和震动
    public void startVideoAndVibrator(){
        playVideo();
        startVibrator();
    }

    /**
     * 释放资源的方法
     */
    public void release() {
        //停止呼叫声
        if (mSoundPool != null){
            // Resetting to -1 keeps a later release from targeting the old stream id.
            mSoundPool.stop(CALL_PLAYING_ID);
            CALL_PLAYING_ID = -1;
        }

        //如果铃声正在播放,停止播放
        if (null != mMediaPlayer && mMediaPlayer.isPlaying()){
            // Only a playing player is stopped and freed; one that is not playing keeps its
            // reference.
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }

        //停止震动
        if (mVibrator != null){
            // cancel ends a repeating waveform; nulling the field makes the next startVibrator
            // look the service up again.
            mVibrator.cancel();
            //关闭震动并释放引用
            mVibrator = null;
        }

    }

    /**
     * Counts registrations, not specific receivers: unregistering only happens while the count is
     * above zero.
     */
    private int  receiveCount = 0;
    /**
     * 添加手机铃声模式广播接收
     * @param broadcastReceiver
     */
    public void ringerModeListening(BroadcastReceiver broadcastReceiver){
        IntentFilter intentFilter = new IntentFilter();                 //手机模式改变广播接收过滤器
        intentFilter.addAction(AudioManager. RINGER_MODE_CHANGED_ACTION);
        mContext.registerReceiver(broadcastReceiver, intentFilter);
        receiveCount++;
    }

    /**
     * 移除手机铃声模式广播接收
     * @param broadcastReceiver
     */
    public void unringerModeListening(BroadcastReceiver broadcastReceiver){
        //手机接收广播为0时，接收器已注销
        if (receiveCount > 0){
            // Unregistering also stops ring, player and vibration, so one call ends both listening
            // and alerting.
            release();
            mContext.unregisterReceiver(broadcastReceiver);
            receiveCount--;
        }
    }
}
