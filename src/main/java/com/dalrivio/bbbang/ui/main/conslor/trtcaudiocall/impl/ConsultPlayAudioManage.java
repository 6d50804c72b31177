/*
 * Keeps one shared MediaPlayer for playing an audio URL, plus a play id and a background play flag
 * kept by callers. getInstance returns the single manager; setPlayUrl creates and prepares a
 * player only when none exists, so changing the URL needs releasePlay first or
 * setPlayUrlWhilePlaying. The pause, resume, stop, seek and release calls do nothing when no
 * player exists.
 */
package com.dalrivio.bbbang.ui.main.conslor.trtcaudiocall.impl;

import android.media.MediaPlayer;
import android.os.Handler;

public class ConsultPlayAudioManage {
    private static ConsultPlayAudioManage playAudioManage;
    MediaPlayer mediaPlayer;


    /**
     * Not read here; it only carries a flag between callers.
     */
    public boolean isBackgroundPlay;

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public static ConsultPlayAudioManage getInstance(){
        // Double-checked locking, so only the first callers take the lock.
        if(playAudioManage == null){
            synchronized (ConsultPlayAudioManage.class){
                if(playAudioManage == null){
                    playAudioManage = new ConsultPlayAudioManage();
                }
            }
        }
        return playAudioManage;
    }


    /**
     * Plain value kept for callers, starts at 0 and is not tied to the player's state.
     */
    private int currPlayId;

    public void setPlayUrl(String url) {
        // A call while a player exists is ignored, even with a different URL.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setScreenOnWhilePlaying(true);
            try {
                //设置播放路径
                mediaPlayer.setDataSource(url);
                //准备听视频、音频
                mediaPlayer.prepare();
                mediaPlayer.setOnPreparedListener(mp -> {
                    //开始播放
                    mediaPlayer.start();
                });
            } catch (Exception e) {
                // Failures are only printed, so the player can stay non-null but unprepared, and
                // later setPlayUrl calls do nothing until releasePlay.
                e.printStackTrace();
            }
        }
    }

    public void setPlayUrlWhilePlaying(String url){
        // With no current player nothing is scheduled, so this cannot start the first playback.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            // The new Handler posts to the calling thread's Looper, so this must run on a thread
            // that has one; the new URL starts about 1000 ms later.
            Handler handler = new Handler();
            handler.postDelayed(() -> setPlayUrl(url),1000);
        }
    }


    public void seekTo(int progress) {
        // Seeking happens only while playing; a paused player keeps its position.
        if (null != mediaPlayer && mediaPlayer.isPlaying()) {
            mediaPlayer.seekTo(progress);
        }
    }

    public void PusePlay() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    public void resumePlay() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    public void stopPlay() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    public void releasePlay() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public boolean isPlay(){
        // No player counts as not playing.
        if(mediaPlayer == null){
            return false;
        }else {
            return mediaPlayer.isPlaying();
        }
    }

    public int getCurrPlayId(){
        return currPlayId;
    }

    public void setCurrPlayId(int currPlayId){
        this.currPlayId = currPlayId;
    }
}
