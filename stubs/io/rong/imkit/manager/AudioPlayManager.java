// Stand-in for RongCloud IMKit 2.x-4.x (io.rong.imkit.manager): plays one voice message at a time with MediaPlayer.
package io.rong.imkit.manager;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import io.rong.common.RLog;

public class AudioPlayManager {
    private static final AudioPlayManager INSTANCE = new AudioPlayManager();
    private MediaPlayer player;
    private Uri playingUri;
    private IAudioPlayListener listener;

    public static AudioPlayManager getInstance() {
        return INSTANCE;
    }

    /**
     * Playback goes straight through MediaPlayer. It does not request audio focus or use the
     * proximity sensor to switch to the earpiece, both of which the kit's manager does.
     */
    public void startPlay(Context context, Uri uri, IAudioPlayListener listener) {
        stopPlay();
        this.listener = listener;
        playingUri = uri;
        player = new MediaPlayer();
        player.setOnCompletionListener(mp -> {
            IAudioPlayListener done = this.listener;
            Uri finished = playingUri;
            release();
            if (done != null) {
                done.onComplete(finished);
            }
        });
        try {
            player.setDataSource(context, uri);
            player.prepare();
            player.start();
            if (listener != null) {
                listener.onStart(uri);
            }
        } catch (Exception e) {
            RLog.e("AudioPlayManager", "startPlay " + uri, e);
            release();
        }
    }

    public void stopPlay() {
        if (player == null) {
            return;
        }
        IAudioPlayListener stopped = listener;
        Uri uri = playingUri;
        player.stop();
        release();
        if (stopped != null) {
            stopped.onStop(uri);
        }
    }

    private void release() {
        player.release();
        player = null;
        playingUri = null;
        listener = null;
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public Uri getPlayingUri() {
        return playingUri;
    }

    public boolean isInNormalMode(Context context) {
        return ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getMode() == AudioManager.MODE_NORMAL;
    }

    public boolean isInVOIPMode(Context context) {
        return ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getMode() == AudioManager.MODE_IN_COMMUNICATION;
    }
}
