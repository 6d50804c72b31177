// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the player view. It inflates the subclass layout (getLayoutId()) and
// drives the views with these ids when present: start, back, fullscreen, title, layout_top, layout_bottom, thumb, progress,
// current, total, loading. Fullscreen shows a copy made with the (Context, Boolean) constructor on top of the activity content.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.player.BasePlayerManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public abstract class StandardGSYVideoPlayer extends FrameLayout implements GSYMediaPlayerListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;
    private static final int PROGRESS_INTERVAL = 500;

    protected Context mContext;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected long mCurrentPosition;
    protected int mDismissControlTime = 2500;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mRotateWithSystem = true;
    protected OrientationUtils mOrientationUtils;
    protected View mStartButton;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;

    private ImageView mBackButton;
    private ImageView mFullscreenButton;
    private TextView mTitleTextView;
    private TextView mCurrentTimeTextView;
    private TextView mTotalTimeTextView;
    private SeekBar mProgressBar;
    private ViewGroup mThumbImageViewLayout;
    private View mLoadingView;

    private String mUrl = "";
    private String mTitle = "";
    private Map<String, String> mMapHeadData = new HashMap<>();
    private float mSpeed = 1f;
    private long mSeekOnStart = -1;
    private String mPlayTag = "";
    private int mPlayPosition = -22;
    private int mBufferPercent;
    private boolean mRotateViewAuto;
    private boolean mLockLand;
    private boolean mThumbPlay;
    private boolean mAutoFullWithSize;
    private boolean mPauseBeforePrepared;
    private boolean mTouchingProgressBar;
    private boolean mActionBar;
    private boolean mStatusBar;
    private VideoAllCallBack mVideoAllCallBack;
    private GSYVideoProgressListener mProgressListener;
    private StandardGSYVideoPlayer mFullPlayer;
    private StandardGSYVideoPlayer mSmallPlayer;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState != CURRENT_STATE_PLAYING || !isCurrentListener()) return;
            int position = (int) getGSYVideoManager().getCurrentPosition();
            int duration = (int) getGSYVideoManager().getDuration();
            mCurrentPosition = position;
            int progress = duration > 0 ? (int) (position * 100L / duration) : 0;
            setProgressAndTime(progress, mBufferPercent, position, duration, false);
            if (mProgressListener != null) mProgressListener.onProgress(progress, mBufferPercent, position, duration);
            mHandler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };
    private final Runnable mDismissTask = () -> {
        if (mCurrentState == CURRENT_STATE_PLAYING) showControls(false);
    };

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    protected void init(Context context) {
        mContext = context;
        View.inflate(context, getLayoutId(), this);
        mStartButton = find("start");
        mBackButton = find("back");
        mFullscreenButton = find("fullscreen");
        mTitleTextView = find("title");
        mTopContainer = find("layout_top");
        mBottomContainer = find("layout_bottom");
        mThumbImageViewLayout = find("thumb");
        mProgressBar = find("progress");
        mCurrentTimeTextView = find("current");
        mTotalTimeTextView = find("total");
        mLoadingView = find("loading");

        if (mStartButton != null) mStartButton.setOnClickListener(v -> clickStartIcon());
        if (mFullscreenButton != null) mFullscreenButton.setOnClickListener(v -> {
            if (mIfCurrentIsFullscreen) backFromFull(getContext());
            else startWindowFullscreen(getContext(), true, true);
        });
        if (mBackButton != null) mBackButton.setOnClickListener(v -> {
            if (mIfCurrentIsFullscreen) backFromFull(getContext());
        });
        if (mThumbImageViewLayout != null) mThumbImageViewLayout.setOnClickListener(v -> {
            if (mThumbPlay && (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_AUTO_COMPLETE)) {
                clickStartIcon();
            }
        });
        if (mProgressBar != null) mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mTouchingProgressBar = true;
                cancelDismissControlViewTimer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mTouchingProgressBar = false;
                int duration = getDuration();
                if ((mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) && duration > 0) {
                    seekTo((long) seekBar.getProgress() * duration / seekBar.getMax());
                    if (mVideoAllCallBack != null) mVideoAllCallBack.onClickSeekbar(mUrl, mTitle, StandardGSYVideoPlayer.this);
                }
                showControls(true);
            }
        });
        setStateAndUi(mCurrentState);
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V find(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : (V) findViewById(id);
    }

    private static void setShown(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    // ---- hooks the app's players override ----

    public GSYVideoBaseManager getGSYVideoManager() {
        GSYVideoManager.instance().initContext(getContext().getApplicationContext());
        return GSYVideoManager.instance();
    }

    protected boolean backFromFull(Context context) {
        return GSYVideoManager.backFromWindowFull(context);
    }

    protected void releaseVideos() {
        GSYVideoManager.releaseAllVideos();
    }

    protected int getFullId() {
        return GSYVideoManager.FULLSCREEN_ID;
    }

    protected int getSmallId() {
        return GSYVideoManager.SMALL_ID;
    }

    /**
     * Without a prompt of its own the player just plays; the app's players ask first.
     */
    protected void showWifiDialog() {
        startPlayLogic();
    }

    /**
     * Retries after an error from the last known position.
     */
    protected void netWorkErrorLogic() {
        mSeekOnStart = mCurrentPosition;
        startPlayLogic();
    }

    protected void touchSurfaceDown(float x, float y) {
    }

    protected void updateStartImage() {
        if (mStartButton != null) mStartButton.setSelected(mCurrentState == CURRENT_STATE_PLAYING);
    }

    // ---- state and controls ----

    private boolean isCurrentListener() {
        return getGSYVideoManager().listener() == this;
    }

    private void setStateAndUi(int state) {
        mCurrentState = state;
        if (isCurrentListener()) getGSYVideoManager().setLastState(state);
        mHandler.removeCallbacks(mProgressTask);
        switch (state) {
            case CURRENT_STATE_NORMAL:
                showControls(false);
                setShown(mTopContainer, VISIBLE);
                setShown(mStartButton, VISIBLE);
                setShown(mThumbImageViewLayout, VISIBLE);
                setShown(mLoadingView, INVISIBLE);
                break;
            case CURRENT_STATE_PREPAREING:
                setShown(mStartButton, INVISIBLE);
                setShown(mLoadingView, VISIBLE);
                break;
            case CURRENT_STATE_PLAYING:
                setShown(mLoadingView, INVISIBLE);
                setShown(mThumbImageViewLayout, INVISIBLE);
                showControls(true);
                mHandler.post(mProgressTask);
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                changeUiToCompleteShow();
                break;
            case CURRENT_STATE_ERROR:
                changeUiToError();
                break;
        }
        updateStartImage();
    }

    protected void changeUiToPauseShow() {
        setShown(mLoadingView, INVISIBLE);
        showControls(true);
    }

    protected void changeUiToCompleteShow() {
        cancelDismissControlViewTimer();
        setShown(mLoadingView, INVISIBLE);
        setShown(mBottomContainer, INVISIBLE);
        setShown(mStartButton, VISIBLE);
        setShown(mThumbImageViewLayout, VISIBLE);
    }

    protected void changeUiToError() {
        setShown(mLoadingView, INVISIBLE);
        setShown(mStartButton, VISIBLE);
    }

    private void showControls(boolean show) {
        int visibility = show ? VISIBLE : INVISIBLE;
        setShown(mTopContainer, visibility);
        setShown(mBottomContainer, visibility);
        setShown(mStartButton, visibility);
        cancelDismissControlViewTimer();
        if (show && mCurrentState == CURRENT_STATE_PLAYING) mHandler.postDelayed(mDismissTask, mDismissControlTime);
    }

    protected void cancelDismissControlViewTimer() {
        mHandler.removeCallbacks(mDismissTask);
    }

    protected void onClickUiToggle() {
        if (mCurrentState != CURRENT_STATE_PLAYING && mCurrentState != CURRENT_STATE_PAUSE) return;
        showControls(mBottomContainer == null || mBottomContainer.getVisibility() != VISIBLE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchSurfaceDown(event.getX(), event.getY());
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            onClickUiToggle();
        }
        return true;
    }

    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime, boolean forceChange) {
        if (mTouchingProgressBar && !forceChange) return;
        if (mProgressBar != null) {
            mProgressBar.setProgress(progress);
            mProgressBar.setSecondaryProgress(secProgress);
        }
        if (mCurrentTimeTextView != null) mCurrentTimeTextView.setText(CommonUtil.stringForTime(currentTime));
        if (mTotalTimeTextView != null) mTotalTimeTextView.setText(CommonUtil.stringForTime(totalTime));
    }

    protected void clickStartIcon() {
        if (TextUtils.isEmpty(mUrl)) return;
        switch (mCurrentState) {
            case CURRENT_STATE_NORMAL:
            case CURRENT_STATE_AUTO_COMPLETE:
                boolean local = mUrl.startsWith("file") || mUrl.startsWith("/");
                if (!local && !NetworkUtils.isWifiConnected(getContext())) showWifiDialog();
                else startPlayLogic();
                break;
            case CURRENT_STATE_ERROR:
                if (mVideoAllCallBack != null) mVideoAllCallBack.onClickStartError(mUrl, mTitle, this);
                netWorkErrorLogic();
                break;
            case CURRENT_STATE_PLAYING:
                mCurrentPosition = getGSYVideoManager().getCurrentPosition();
                getGSYVideoManager().pause();
                setStateAndUi(CURRENT_STATE_PAUSE);
                if (mVideoAllCallBack != null) mVideoAllCallBack.onClickStop(mUrl, mTitle, this);
                break;
            case CURRENT_STATE_PAUSE:
                if (mVideoAllCallBack != null) mVideoAllCallBack.onClickResume(mUrl, mTitle, this);
                getGSYVideoManager().start();
                setStateAndUi(CURRENT_STATE_PLAYING);
                break;
        }
    }

    // ---- playback ----

    public void setUp(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        // cacheWithPlay and cachePath are ignored here, where the library plays the stream through
        // its proxy cache when cacheWithPlay is true.
        mUrl = url == null ? "" : url;
        mTitle = title == null ? "" : title;
        mMapHeadData = mapHeadData != null ? mapHeadData : new HashMap<>();
        if (mTitleTextView != null) mTitleTextView.setText(mTitle);
        if (!isInPlayingState()) setStateAndUi(CURRENT_STATE_NORMAL);
    }

    /**
     * Same as setUp: nothing heavy happens before playing starts anyway.
     */
    public void setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        setUp(url, cacheWithPlay, cachePath, mapHeadData, title);
    }

    public void startPlayLogic() {
        if (mFullPlayer != null) {
            mFullPlayer.startPlayLogic();
            return;
        }
        if (TextUtils.isEmpty(mUrl)) return;
        GSYVideoBaseManager manager = getGSYVideoManager();
        GSYMediaPlayerListener previous = manager.listener();
        if (previous != null && previous != this) previous.onCompletion();
        manager.setListener(this);
        manager.setPlayTag(mPlayTag);
        manager.setPlayPosition(mPlayPosition);
        mPauseBeforePrepared = false;
        // VideoAllCallBack.onStartPrepared is not called here, unlike the library, which reports
        // the start of preparing to the callback.
        setStateAndUi(CURRENT_STATE_PREPAREING);
        // Looping and caching are always passed as off in this stub, where the library passes the
        // player's own looping and cache settings.
        manager.prepare(mUrl, mMapHeadData, false, mSpeed, false, null);
    }

    @Override
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) return;
        GSYVideoBaseManager manager = getGSYVideoManager();
        manager.start();
        if (mSeekOnStart > 0) {
            manager.seekTo(mSeekOnStart);
            mSeekOnStart = 0;
        }
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        if (mPauseBeforePrepared) {
            mPauseBeforePrepared = false;
            onVideoPause();
        }
    }

    @Override
    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        mCurrentPosition = 0;
        if (mVideoAllCallBack != null) mVideoAllCallBack.onAutoComplete(mUrl, mTitle, this);
    }

    /**
     * The manager was released or handed to another owner.
     */
    @Override
    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL);
        if (isCurrentListener()) getGSYVideoManager().setListener(null);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onComplete(mUrl, mTitle, this);
    }

    @Override
    public void onBufferingUpdate(int percent) {
        mBufferPercent = percent;
    }

    @Override
    public void onSeekComplete() {
    }

    @Override
    public void onError(int what, int extra) {
        // Every error moves to the error state, and VideoAllCallBack.onPlayError is never called,
        // unlike the library, which reports play errors to the callback.
        setStateAndUi(CURRENT_STATE_ERROR);
    }

    /**
     * Empty here, and this stub has no buffering state (3 is unused), where the library's player
     * enters its buffering state on the buffering-start info code and leaves it on buffering-end.
     */
    @Override
    public void onInfo(int what, int extra) {
    }

    /**
     * Empty because nothing is drawn in this stub, where the library's player lays out its render
     * view again to fit the new frame size.
     */
    @Override
    public void onVideoSizeChanged() {
    }

    @Override
    public void onBackFullscreen() {
    }

    @Override
    public void onVideoPause() {
        if (mFullPlayer != null) {
            mFullPlayer.onVideoPause();
            return;
        }
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            mPauseBeforePrepared = true;
            return;
        }
        if (mCurrentState != CURRENT_STATE_PLAYING || !isCurrentListener()) return;
        mCurrentPosition = getGSYVideoManager().getCurrentPosition();
        getGSYVideoManager().pause();
        setStateAndUi(CURRENT_STATE_PAUSE);
    }

    @Override
    public void onVideoResume() {
        onVideoResume(true);
    }

    @Override
    public void onVideoResume(boolean seek) {
        if (mFullPlayer != null) {
            mFullPlayer.onVideoResume(seek);
            return;
        }
        mPauseBeforePrepared = false;
        if (mCurrentState != CURRENT_STATE_PAUSE || !isCurrentListener()) return;
        if (seek && mCurrentPosition >= 0) getGSYVideoManager().seekTo(mCurrentPosition);
        getGSYVideoManager().start();
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    public void release() {
        if (mFullPlayer != null) {
            mFullPlayer.release();
            return;
        }
        if (isCurrentListener()) releaseVideos();
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Seeks while playing or paused; before that the position is kept as the start position.
     */
    public void seekTo(long position) {
        if (mFullPlayer != null) {
            mFullPlayer.seekTo(position);
        } else if ((mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) && isCurrentListener()) {
            getGSYVideoManager().seekTo(position);
        } else {
            mSeekOnStart = position;
        }
    }

    public int getCurrentPositionWhenPlaying() {
        if (mFullPlayer != null) return mFullPlayer.getCurrentPositionWhenPlaying();
        if ((mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) && isCurrentListener()) {
            return (int) getGSYVideoManager().getCurrentPosition();
        }
        return 0;
    }

    public int getDuration() {
        if (mFullPlayer != null) return mFullPlayer.getDuration();
        return isCurrentListener() ? (int) getGSYVideoManager().getDuration() : 0;
    }

    public int getCurrentState() {
        return mFullPlayer != null ? mFullPlayer.getCurrentState() : mCurrentState;
    }

    public boolean isInPlayingState() {
        int state = getCurrentState();
        return state == CURRENT_STATE_PREPAREING || state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PAUSE;
    }

    public void setSpeed(float speed, boolean soundTouch) {
        mSpeed = speed;
        if (mFullPlayer != null) mFullPlayer.setSpeed(speed, soundTouch);
        else if (isCurrentListener()) getGSYVideoManager().setSpeed(speed, soundTouch);
    }

    // ---- fullscreen ----

    public StandardGSYVideoPlayer getCurrentPlayer() {
        return mFullPlayer != null ? mFullPlayer : this;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public boolean isFullHideActionBar() {
        return mActionBar;
    }

    /**
     * Vertical video with auto-full-by-size set: fullscreen then stays in portrait.
     */
    public boolean isVerticalFullByVideoSize() {
        BasePlayerManager player = getGSYVideoManager().getPlayer();
        return mAutoFullWithSize && player != null && player.getVideoHeight() > player.getVideoWidth();
    }

    /**
     * Shows a fullscreen copy of this player over the activity content and hands the playback to it.
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (mIfCurrentIsFullscreen || mFullPlayer != null) return getCurrentPlayer();
        Activity activity = CommonUtil.scanForActivity(context);
        StandardGSYVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(activity, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        full.setId(getFullId());
        full.mSmallPlayer = this;
        full.mActionBar = actionBar;
        full.mStatusBar = statusBar;
        full.mUrl = mUrl;
        full.mTitle = mTitle;
        full.mMapHeadData = mMapHeadData;
        full.mSpeed = mSpeed;
        full.mSeekOnStart = mSeekOnStart;
        full.mCurrentPosition = mCurrentPosition;
        full.mPlayTag = mPlayTag;
        full.mPlayPosition = mPlayPosition;
        full.mThumbPlay = mThumbPlay;
        full.mRotateViewAuto = mRotateViewAuto;
        full.mLockLand = mLockLand;
        full.mAutoFullWithSize = mAutoFullWithSize;
        full.mDismissControlTime = mDismissControlTime;
        full.mVideoAllCallBack = mVideoAllCallBack;
        full.mProgressListener = mProgressListener;
        if (full.mTitleTextView != null) full.mTitleTextView.setText(mTitle);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(full, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        CommonUtil.hideSupportActionBar(activity, actionBar, statusBar);
        mFullPlayer = full;
        mHandler.removeCallbacks(mProgressTask);
        if (isCurrentListener()) getGSYVideoManager().setListener(full);
        full.setStateAndUi(mCurrentState);
        if ((mLockLand || mRotateViewAuto) && !isVerticalFullByVideoSize()) {
            full.mOrientationUtils = new OrientationUtils(activity, full);
            full.mOrientationUtils.resolveByClick();
        }
        if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, full);
        return full;
    }

    /**
     * Removes this fullscreen copy and hands the playback back to the player it was made from.
     */
    public void clearFullscreenLayout() {
        StandardGSYVideoPlayer small = mSmallPlayer;
        if (small == null) return;
        mHandler.removeCallbacksAndMessages(null);
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        CommonUtil.showSupportActionBar(getContext(), mActionBar, mStatusBar);
        // The delay returned here is ignored and the small player is restored at once, where the
        // library waits that long before restoring it.
        if (mOrientationUtils != null) mOrientationUtils.backToProtVideo();
        small.mFullPlayer = null;
        small.mCurrentPosition = mCurrentPosition;
        small.mSeekOnStart = mSeekOnStart;
        small.mSpeed = mSpeed;
        if (isCurrentListener()) getGSYVideoManager().setListener(small);
        small.setStateAndUi(mCurrentState);
        small.onBackFullscreen();
        if (mVideoAllCallBack != null) mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, small);
    }

    /**
     * Follows a rotation of the activity: landscape opens fullscreen, portrait closes it.
     */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        StandardGSYVideoPlayer current = getCurrentPlayer();
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!current.isIfCurrentIsFullscreen()) startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        } else if (current.isIfCurrentIsFullscreen()) {
            current.backFromFull(activity);
        }
    }

    // ---- views and settings ----

    public Context getActivityContext() {
        Activity activity = CommonUtil.scanForActivity(getContext());
        return activity != null ? activity : getContext();
    }

    public View getStartButton() {
        return mStartButton;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public void setThumbImageView(View view) {
        if (mThumbImageViewLayout == null) return;
        mThumbImageViewLayout.removeAllViews();
        mThumbImageViewLayout.addView(view, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public long getSeekOnStart() {
        return mSeekOnStart;
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public String getPlayTag() {
        return mPlayTag;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public boolean isRotateWithSystem() {
        return mRotateWithSystem;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setThumbPlay(boolean thumbPlay) {
        mThumbPlay = thumbPlay;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mProgressListener = listener;
    }

    // Touch gestures, audio focus and fullscreen animation are not simulated: these settings are accepted and ignored.

    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
    }
}
