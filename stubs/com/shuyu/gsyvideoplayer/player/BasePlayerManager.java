// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the playback engine. Nothing is decoded: it reads the length and frame
// size of the media, then runs a clock at the given speed and reports prepared, seek-complete and the end to the owning manager.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

import java.util.HashMap;
import java.util.Map;

public class BasePlayerManager {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mEnd = this::onEnd;
    private GSYVideoBaseManager mOwner;
    private long mDuration;
    private long mPosition;
    private long mStartedAt;
    private int mVideoWidth;
    private int mVideoHeight;
    private float mSpeed = 1f;
    private boolean mLooping;
    private boolean mPlaying;
    private boolean mReleased;

    /**
     * Reads the media info off the main thread, then starts the clock and reports onPrepared. A
     * length that cannot be read (live streams) leaves the duration at 0: the clock runs without end.
     */
    public void prepare(Context context, String url, Map<String, String> headers, boolean looping, float speed,
                        GSYVideoBaseManager owner) {
        mOwner = owner;
        mLooping = looping;
        mSpeed = speed;
        if (TextUtils.isEmpty(url)) {
            mHandler.post(() -> {
                GSYMediaPlayerListener l = listener();
                if (l != null) l.onError(-1, 0);
            });
            return;
        }
        // The engine never calls onBufferingUpdate or onInfo on the listener, unlike the library's
        // engines, which relay buffering percent and info codes from the decoder; a player's
        // secondary progress therefore stays at 0.
        new Thread(() -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                if (url.startsWith("http")) {
                    retriever.setDataSource(url, headers != null ? headers : new HashMap<>());
                } else if (context != null) {
                    retriever.setDataSource(context, Uri.parse(url));
                } else {
                    retriever.setDataSource(Uri.parse(url).getPath());
                }
                mDuration = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                int w = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                int h = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                boolean turned = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)) % 180 != 0;
                mVideoWidth = turned ? h : w;
                mVideoHeight = turned ? w : h;
            } catch (Exception e) {
                mDuration = 0;
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
            mHandler.post(this::onLoaded);
        }).start();
    }

    private static long parse(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private GSYMediaPlayerListener listener() {
        return mReleased ? null : mOwner.listener();
    }

    private void onLoaded() {
        if (mReleased) return;
        start();
        GSYMediaPlayerListener l = listener();
        if (l == null) return;
        l.onPrepared();
        if (mVideoWidth > 0 && mVideoHeight > 0) l.onVideoSizeChanged();
    }

    private void onEnd() {
        if (mLooping) {
            mPosition = 0;
            mStartedAt = SystemClock.elapsedRealtime();
            scheduleEnd();
            return;
        }
        mPosition = mDuration;
        mPlaying = false;
        GSYMediaPlayerListener l = listener();
        if (l != null) l.onAutoCompletion();
    }

    private void scheduleEnd() {
        mHandler.removeCallbacks(mEnd);
        if (mPlaying && mDuration > 0) {
            mHandler.postDelayed(mEnd, (long) ((mDuration - mPosition) / mSpeed));
        }
    }

    /**
     * The engine is its own media player.
     */
    public BasePlayerManager getMediaPlayer() {
        return this;
    }

    public void start() {
        if (mReleased || mPlaying) return;
        mStartedAt = SystemClock.elapsedRealtime();
        mPlaying = true;
        scheduleEnd();
    }

    public void pause() {
        if (!mPlaying) return;
        mPosition = getCurrentPosition();
        mPlaying = false;
        mHandler.removeCallbacks(mEnd);
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void seekTo(long msec) {
        if (mReleased) return;
        long target = Math.max(0, msec);
        mPosition = mDuration > 0 ? Math.min(target, mDuration) : target;
        mStartedAt = SystemClock.elapsedRealtime();
        scheduleEnd();
        mHandler.post(() -> {
            GSYMediaPlayerListener l = listener();
            if (l != null) l.onSeekComplete();
        });
    }

    public void setSpeed(float speed) {
        mPosition = getCurrentPosition();
        mStartedAt = SystemClock.elapsedRealtime();
        mSpeed = speed;
        scheduleEnd();
    }

    public long getCurrentPosition() {
        if (!mPlaying) return mPosition;
        long position = mPosition + (long) ((SystemClock.elapsedRealtime() - mStartedAt) * mSpeed);
        return mDuration > 0 ? Math.min(position, mDuration) : position;
    }

    public long getDuration() {
        return mDuration;
    }

    public int getVideoWidth() {
        return mVideoWidth;
    }

    public int getVideoHeight() {
        return mVideoHeight;
    }

    public void release() {
        mReleased = true;
        mPlaying = false;
        mHandler.removeCallbacksAndMessages(null);
    }
}
