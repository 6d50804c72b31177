/*
 * Turns the standard GSY player into a course and live-replay view with two modes: video, played
 * through the Exo manager, and audio, played through an Ijk manager together with a mini audio bar
 * driven by the application-wide MiniAudioControl. init finds the views and wires every click
 * handler, and freshCourse supplies the CourseBean that analytics, the paywall buttons and the
 * free-preview limit all read. The mini audio bar gets its progress, completion and loading state
 * back through the PlayerListener callbacks. Actions handled elsewhere, such as switching media,
 * sharing, moving to the next audio or opening a psy course, are posted on the EventBus. Purchase
 * actions call CourseActivity directly when it hosts the view.
 */
package com.dalrivio.bbbang.player.gsyvideo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.app.BBBApplication;
import com.dalrivio.bbbang.app.BC;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.course.CourseBean;
import com.dalrivio.bbbang.db.MiniAudioBean;
import com.dalrivio.bbbang.event.NextAudioEvent;
import com.dalrivio.bbbang.event.PlayerShareEvent;
import com.dalrivio.bbbang.event.PsyCourseEvent;
import com.dalrivio.bbbang.player.miniplayer.MiniAudioControl;
import com.dalrivio.bbbang.ui.adapter.SpeedGridAdapter;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.courselive.activity.LivePlayBackActivity;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.VisibleLinearLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.sobot.chat.utils.ToastUtil;

import java.text.MessageFormat;

import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class CustomGSYVideoPlayer extends StandardGSYVideoPlayer implements MiniAudioControl.PlayerListener {
    public TextView tvTip;
    public TextView tvChange;
    public ImageView ivCover;
    public VisibleLinearLayout llTop;
    public ImageView ivAudioCover;
    public ImageView ivGo;
    public ImageView ivBack;
    public ImageView ivShare;
    public SeekBar seekBar;
    /**
     * 0 until setMediaType, showAudioType or showVideoType runs; afterwards 1 means audio and 2
     * means video. The llTop visibility listener reads it.
     */
    private int mMediaType = 0;
    /**
     * When true, both the main start icon and the mini play button show a purchase toast and do
     * nothing else.
     */
    private boolean isNeedToBuy = false;
    public View viewBlack;
    public TextView tvSpeed;
    public RelativeLayout rlMini, rlShowButton;
    public TextView tvMiniBack, tvMiniGo;
    public ImageView ivMiniNext;
    public ImageView ivMiniPre;
    public RelativeLayout rlSpeed;
    public ImageView ivBlackBack;
    public RelativeLayout rlShare;
    public TextView tvShareCircle, tvShareWx;
    public LinearLayout replay_line;
    private TextView totalTime;

    @BindView(R.id.sharefreendtv)
    TextView sharefreendtv;
    private TextView shuiyin1;
    private TextView shuiyin2;
    private TextView shuiyin3;
    private TextView shuiyin4;
    private TextView shuiyin5;
    private TextView shuiyin6;
    private RelativeLayout shuiyinRealte;
    /**
     * Holds the last watermark text passed to showShuiyinRelate; the same text is written to all
     * six watermark views.
     */
    private String shuiyincontent;

    public TextView tvMiniTime, tvOpenVip;
    public ProgressBar progress;
    public LinearLayout llBottom;
    public ImageView ivMiniPlay;

    public GridView gridView;
    public SpeedGridAdapter speedAdapter;
    /**
     * Taken from the application in setMiniplayer and kept for the view's lifetime; null only if
     * the application had none, in which case the mini controls are never wired.
     */
    private MiniAudioControl miniAudioControl;

    public TextView shareFreeend;

    public TextView tvCenterLeft, tvCenterRight;
    /**
     * Null until freshCourse; submitEvent drops every event while it is null, and showCenterButton
     * hides the paywall buttons.
     */
    private CourseBean bean;
    /**
     * Skip distance in milliseconds for the main player's 15-second buttons, passed straight to
     * seekTo.
     */
    public static final int SEEKONE = 15000;

    /**
     * 0 means course playback; any other value switches seek, play and pause analytics to live
     * events tagged with this id.
     */
    private int liveid;

    public CustomGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public CustomGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomGSYVideoPlayer(Context context) {
        super(context);
    }

    @Override
    protected void init(Context context) {
        // The base init inflates getLayoutId, so every findViewById below must come after this
        // call or it would return null.
        super.init(context);
        Debuger.enable();
        ILog.d("testjj init          " + this.toString());
        // Automatic and system-driven rotation are both turned off; onConfigurationChanged also
        // disables the orientation utility.
        setRotateViewAuto(false);
        mRotateWithSystem = false;

        llBottom = findViewById(R.id.layout_bottom);
        tvTip = findViewById(R.id.tv_video_tip);
        tvChange = findViewById(R.id.changetype);
        ivShare = findViewById(R.id.iv_mini_share);
        ivAudioCover = findViewById(R.id.iv_thumb);
        ivGo = findViewById(R.id.iv_go15s);
        ivBack = findViewById(R.id.iv_back15s);
        ivCover = findViewById(R.id.cover);
        llTop = findViewById(R.id.layout_top);
        tvOpenVip = findViewById(R.id.tv_open_vip);
        rlShowButton = findViewById(R.id.rl_showbutton);
        tvCenterLeft = findViewById(R.id.tv_buycourse);
        tvCenterRight = findViewById(R.id.tv_buyvip);
        viewBlack = findViewById(R.id.mini_black);
        tvSpeed = findViewById(R.id.tv_player_speed);
        rlMini = findViewById(R.id.mini_control);
        tvMiniBack = findViewById(R.id.mini_back);
        tvMiniGo = findViewById(R.id.mini_go);
        ivMiniNext = findViewById(R.id.mini_next);
        ivMiniPre = findViewById(R.id.mini_pre);
        rlSpeed = findViewById(R.id.rl_player_speed);
        ivBlackBack = findViewById(R.id.iv_back);
        rlShare = findViewById(R.id.rl_player_share);
        progress = findViewById(R.id.mini_progress);
        ivMiniPlay = findViewById(R.id.mini_play);
        tvShareCircle = findViewById(R.id.tv_player_wxcircle);
        tvShareWx = findViewById(R.id.tv_player_wxfriend);
        replay_line = findViewById(R.id.new_play_line);
        tvMiniTime = findViewById(R.id.mini_time);
        seekBar = findViewById(R.id.mini_seek);
        gridView = findViewById(R.id.player_grid_speed);
        shareFreeend = findViewById(R.id.sharefreendtv);
        shuiyinRealte = findViewById(R.id.shuiyin_realte);
        shuiyin1 = findViewById(R.id.shuiyin_top1);
        shuiyin2 = findViewById(R.id.shuiyin_top2);
        shuiyin3 = findViewById(R.id.shuiyin_top3);
        shuiyin4 = findViewById(R.id.shuiyin_bottom1);
        shuiyin5 = findViewById(R.id.shuiyin_bottom2);
        shuiyin6 = findViewById(R.id.shuiyin_bottom3);
        totalTime = (TextView) findViewById(R.id.total);

        // Handlers are wired last because initClick dereferences many of the views found above.
        initClick();
    }

    @Override
    protected void onClickUiToggle() {
        super.onClickUiToggle();
        // While the audio cover is showing, the bars and start button the base toggle may have
        // hidden are shown again, so audio mode always keeps its controls.
        if (ivAudioCover.getVisibility() == VISIBLE) {
            mBottomContainer.setVisibility(VISIBLE);
            mTopContainer.setVisibility(VISIBLE);
            mStartButton.setVisibility(VISIBLE);
        }
    }

    public void setDismissTime(int time) {
        // Converts seconds to the milliseconds the base dismiss timer uses; 5 becomes 5000.
        mDismissControlTime = time * 1000;
    }

    private void initClick() {
        // Tapping the speed panel's background closes it; the same panel is opened by tvSpeed.
        rlSpeed.setOnClickListener(view -> closeSelectSpeed());
        ivBlackBack.setOnClickListener(view -> getBackButton().performClick());

        tvChange.setOnClickListener(view -> {
            // ChangeMediaEvent carries no data; the subscriber decides which mode comes next.
            EventBus.getDefault().post(new ChangeMediaEvent());
        });

        tvShareWx.setOnClickListener(view -> {
            // The friend view posts share type 2 and the circle view below posts type 1.
            EventBus.getDefault().post(new PlayerShareEvent(2));
        });

        tvShareCircle.setOnClickListener(view -> {
            EventBus.getDefault().post(new PlayerShareEvent(1));
        });

        ivGo.setOnClickListener(view -> {
            // The analytics element depends on the host activity; in any other host nothing is
            // logged, and with no course bean set submitEvent drops the event anyway.
            if(getContext() instanceof CourseActivity){
                ILog.d("sssssss");
                submitEvent("course_vforwad_15s");
            }else if(getContext() instanceof LivePlayBackActivity){
                ILog.d("ttttttt");
                submitEvent("live_vforwad_15s");
            }
            // The skip only applies while playing; in other states the tap is logged but ignored.
            if (getCurrentPlayer() != null ) {
                if( getCurrentPlayer().isInPlayingState()){
                    int currentPos = getCurrentPlayer().getCurrentPositionWhenPlaying();
                    // A position of 0 leaves the skip out; from 20000 ms the player seeks to 35000
                    // ms.
                    if (currentPos != 0) {
                        currentPos += SEEKONE;
                        seekTo(currentPos);
                    }
                }
            }
        });

        ivBack.setOnClickListener(view -> {
            if(getContext() instanceof CourseActivity){
                ILog.d("sssssss");
                submitEvent("course_vback_15s");
            }else if(getContext() instanceof LivePlayBackActivity){
                ILog.d("ttttttt");
                submitEvent("live_vback_15");
            }
            if (getCurrentPlayer() != null ) {
                if( getCurrentPlayer().isInPlayingState()){
                    // Backing up clamps at the start: 40000 ms goes to 25000 ms, while 10000 ms
                    // goes to 0.
                    if (getCurrentPlayer().getCurrentPositionWhenPlaying() > SEEKONE) {
                        seekTo(getCurrentPlayer().getCurrentPositionWhenPlaying() - SEEKONE);
                    }else {
                        seekTo(0);
                    }
                }

            }
        });

        tvSpeed.setOnClickListener(view -> showSelectSpeed());
        // The label always reflects the speed saved in preferences, not the live player's rate.
        tvSpeed.setText(SPManager.getSpeed() + "倍速");

        speedAdapter = new SpeedGridAdapter(getContext());
        gridView.setAdapter(speedAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The speed is saved before the adapter refresh and label update so both read the
                // new value; the index maps into the shared BC.SPEEDS table.
                SPManager.setSpeed(BC.SPEEDS[position]);
                submitEvent("course_speed");
                speedAdapter.notifyDataSetChanged();
                setSpeed(BC.SPEEDS[position],true);
                tvSpeed.setText(SPManager.getSpeed() + "倍速");
                // The mini audio player is given the same speed so switching between video and
                // audio keeps the chosen rate.
                if (miniAudioControl != null) {
                    miniAudioControl.setSpeed(BC.SPEEDS[position]);
                }
                submitEvent("course_change_speed_succ");
                closeSelectSpeed();
            }
        });
        llTop.setVisibilityChanged(new VisibleLinearLayout.OnVisibilityChanged() {
            @Override
            public void onVisibilityChanged(int visibility) {
                // While the tip is shown the top bar is forced hidden, whatever visibility change
                // triggered the callback.
                if (tvTip.getVisibility() == VISIBLE) llTop.setVisibility(GONE);
                // in audio mode the top bar stays visible unless the tip is shown
                if (getMediaType() == 1 && visibility != VISIBLE && tvTip.getVisibility() != VISIBLE) {
                    llTop.setVisibility(VISIBLE);
                }
            }
        });
        ivShare.setOnClickListener(v -> {
            // In fullscreen the share panel opens inside the player; otherwise the host handles
            // sharing through a PlayerShareEvent built with true.
            if (isIfCurrentIsFullscreen()) {
                showShareView();
            } else {
                EventBus.getDefault().post(new PlayerShareEvent(true));
            }
        });
        getBackButton().setVisibility(View.VISIBLE);
        // Hooks this view to the shared mini audio controller; doing it here means every
        // constructor path gets the audio callbacks.
        setMiniplayer();
    }

    public void hideShuiyinRelate() {
        // Hides the whole watermark layer; showShuiyinRelate makes it visible again.
        shuiyinRealte.setVisibility(GONE);
    }

    /**
     * 添加水印
     *
     * @param text 内容
     */
    public void showShuiyinRelate(String text) {
        ILog.d(" onConfigurationChanged  " + text + "--");
        // The text is kept in shuiyincontent and copied into all six watermark views at once.
        this.shuiyincontent = text;
        shuiyinRealte.setVisibility(VISIBLE);
        shuiyin1.setText(text);
        shuiyin2.setText(text);
        shuiyin3.setText(text);
        shuiyin4.setText(text);
        shuiyin5.setText(text);
        shuiyin6.setText(text);
    }

    public void setTotalTime(String time) {
        // Writes the given text unchanged into the total-time view; no formatting is applied here.
        totalTime.setText(time);
    }

    @Override
    protected void showWifiDialog() {
        // With no network at all the confirmation is skipped and playback starts directly; only a
        // connected non-Wi-Fi network gets the dialog.
        if (!NetworkUtils.isAvailable(mContext)) {
            startPlayLogic();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivityContext());
        builder.setMessage(getResources().getString(R.string.tips_not_wifi));
        builder.setPositiveButton(getResources().getString(R.string.tips_not_wifi_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirming logs the mobile-data event and starts playback; cancelling only logs
                // and closes, leaving the player idle.
                submitEvent("course_4g_play");
                dialog.dismiss();
                startPlayLogic();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.tips_not_wifi_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                submitEvent("course_4g_noplay");
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    public void showTip(int number) {
        // The tip replaces the top bar; the llTop visibility listener also keeps the bar hidden
        // while the tip is visible.
        tvTip.setVisibility(VISIBLE);
        llTop.setVisibility(GONE);
        tvTip.setText(getContext().getString(R.string.video_tip, number));
        // A single 2-second countdown with no ticks; onFinish hides the tip and restores the top
        // bar.
        new CountDownTimer(2000, 2000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                tvTip.setVisibility(GONE);
                llTop.setVisibility(VISIBLE);
            }
        }.start();
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        ILog.d("onAutoCompletion");
        // The bottom bar is hidden after playback finishes; changeUiToCompleteShow additionally
        // hides the start button.
        llBottom.setVisibility(GONE);
    }


    @Override
    public void onSeekComplete() {
        super.onSeekComplete();
        // Course playback logs a progress-bar click; live replay logs a seek event with the seek
        // start and the position reached, both read from the current player.
        if(liveid == 0){
            submitEvent("course_progressbar");
        }else {
            BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("seek").element("seek")
                    .addParameter("liveid", "" + liveid)
                    .addParameter("seekstart_time", "" + getCurrentPlayer().getSeekOnStart())
                    .addParameter("seekend_time", "" + getCurrentPlayer().getPlayPosition())
                    .create());
        }
    }

    @Override
    public View getStartButton() {
        // Only delegates to the base class.
        return super.getStartButton();
    }

    public void showVideoType() {
        mMediaType = 2;
        // PlayerFactory is global, so this choice applies to playback started afterwards by any
        // GSY player, not just this view.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        // The saved speed is applied only in video mode; audio speed is set on the mini controller
        // by the speed grid.
        setSpeed(SPManager.getSpeed(),true);
        rlMini.setVisibility(GONE);
        ivCover.setVisibility(GONE);
        viewBlack.setVisibility(GONE);
        // The switch button is labelled with the mode it leads to, here audio, and styled white.
        tvChange.setText("听音频");
        tvChange.setTextColor(getResources().getColor(R.color.white0));
        tvChange.setBackgroundResource(R.drawable.corner4dp_stroke_white);
    }

    @Override
    public CustomGSYVideoPlayer getCurrentPlayer() {
        // The cast holds because fullscreen and small-window copies are created from this class.
        return  (CustomGSYVideoPlayer) super.getCurrentPlayer();
    }

    public void showAudioType() {
        mMediaType = 1;
        // Audio mode uses the Ijk manager, shows the mini control bar, cover and dark overlay, and
        // forces the top bar visible.
        PlayerFactory.setPlayManager(IjkPlayerManager.class);
        rlMini.setVisibility(VISIBLE);
        ivCover.setVisibility(VISIBLE);
        viewBlack.setVisibility(VISIBLE);
        // The switch button offers video, styled pink.
        tvChange.setText("看视频");
        llTop.setVisibility(VISIBLE);
        tvChange.setTextColor(getResources().getColor(R.color.pink0));
        tvChange.setBackgroundResource(R.drawable.corner4dp_stroke_pink);
    }

    public int getMediaType() {
        // Returns the mode chosen by the last show call, or 0 if none ran yet.
        return mMediaType;
    }

    /**
     * @param mediaType 1 音频 2 视频
     */
    public void setMediaType(int mediaType) {
        // Any value other than 1 or 2 is ignored and leaves the current mode and views unchanged.
        if (mediaType == 1) showAudioType();
        if (mediaType == 2) showVideoType();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Orientation handling is disabled again after each configuration change, so rotation
        // stays under manual control.
        if (mOrientationUtils != null) {
            mOrientationUtils.setEnable(false);
        }

        ILog.d("onconfig   " + mIfCurrentIsFullscreen);

        // The speed label is reread from preferences because the speed may have been changed while
        // the view was in another configuration.
        tvSpeed.setText(SPManager.getSpeed() + "倍速");
    }

    @Override
    public boolean isFullHideActionBar() {
        // Only delegates to the base class.
        return super.isFullHideActionBar();
    }

    protected void showShareView() {
        // Top bar and share panel are swapped; touchSurfaceDown closes the panel again.
        llTop.setVisibility(GONE);
        rlShare.setVisibility(VISIBLE);
    }

    @Override
    protected void touchSurfaceDown(float x, float y) {
        super.touchSurfaceDown(x, y);
        // Any touch on the video surface closes the in-player share panel.
        rlShare.setVisibility(View.GONE);
    }

    @Override
    protected void netWorkErrorLogic() {
        // Only delegates to the base class.
        super.netWorkErrorLogic();
    }

    @Override
    protected void changeUiToError() {
        // Only delegates to the base class.
        super.changeUiToError();
    }

    public void showSelectSpeed() {
        // Shows the speed grid panel; selecting an item or tapping the panel closes it.
        rlSpeed.setVisibility(VISIBLE);
    }

    public void closeSelectSpeed() {
        rlSpeed.setVisibility(GONE);
    }

    public void setMiniplayer() {
        // The controller is fetched from the application only once; later calls reuse it and just
        // re-register the listener.
        if (null == miniAudioControl) {
            BBBApplication application = (BBBApplication) getContext().getApplicationContext();
            miniAudioControl = application.getMiniAudioControl();
            if (miniAudioControl == null) {
                // Returning here leaves the seek bar and all mini buttons without listeners.
                ILog.e("CustomGSYVideoPlayer->setMiniplayer(), miniAudioControl is null!");
                return;
            }
        }
        // Registering this view routes progress, completion and loading callbacks of the shared
        // audio player into onPlayProgressChanged, onAutoNext and onShowLoading.
        miniAudioControl.setPlayerListener(this);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (miniAudioControl != null) {
                    // The bar runs from 0 to 100, so a duration of 200000 at 40 gives 80000 as the
                    // target position.
                    int progress = (int) (miniAudioControl.getDuration() * seekBar.getProgress() / 100f);
                    ILog.d("进度条" + (progress) + "---" + miniAudioControl.getDuration() + "----");
                    // In status 0 or 6 the audio is started fresh from the chosen position; in
                    // other statuses the controller seeks.
                    if (miniAudioControl.getStatus() == 0 || miniAudioControl.getStatus() == 6) {
                        miniAudioControl.setInitPosition(progress)
                                .playAudio(miniAudioControl.getMiniAudioBean(), 0);
                    } else {
                        // Dropping the thumb at the very end of a psy course pauses and posts
                        // PsyCourseEvent with the preceding id; at the end of any other audio
                        // nothing happens.
                        if (progress == miniAudioControl.getDuration()) {
                            if (miniAudioControl.getMiniAudioBean() != null
                                    && miniAudioControl.getMiniAudioBean().getIsPsyCourse() == 1) {
                                miniAudioControl.pause();
                                EventBus.getDefault().post(new PsyCourseEvent(miniAudioControl.getMiniAudioBean().getPreId()));
                            }
                        } else {
                            miniAudioControl.seekTo(progress);
                        }
                    }
                }
            }
        });
        tvMiniBack.setOnClickListener(v -> {
            submitEvent("course_back_15s");
            // The mini bar's skip buttons delegate the distance and clamping to the controller.
            if (miniAudioControl != null) miniAudioControl.seekBack();
        });
        tvMiniGo.setOnClickListener(v -> {
            submitEvent("course_forwad_15s");
            if (miniAudioControl != null) miniAudioControl.seekGo();
        });
        ivMiniNext.setOnClickListener(v -> {
            submitEvent("course_next");
            if (miniAudioControl != null) miniAudioControl.next();
        });
        ivMiniPre.setOnClickListener(v -> {
            submitEvent("course_previous");
            if (miniAudioControl != null) miniAudioControl.pre();
        });
        ivMiniPlay.setOnClickListener(v -> {
            if (null == miniAudioControl) {
                return;
            }
            // The purchase check comes before the status switch, so an unpaid course never starts
            // or resumes from the mini bar.
            if(isNeedToBuy){
                ToastUtil.showToast(getContext(),"亲爱的，购买后才可观看课程哦~");
                return;
            }
            switch (miniAudioControl.getStatus()) {
                case 0:
                case 6:
                    MiniAudioBean miniAudioBean = miniAudioControl.getMiniAudioBean();
                    if(miniAudioBean != null ){
                        // Psy courses pass 1 as the second playAudio argument and all other audio
                        // pass 0.
                        if(miniAudioBean.getIsPsyCourse() == 1){
                            miniAudioControl.playAudio(miniAudioBean ,1);
                        }else {
                            miniAudioControl.playAudio(miniAudioBean ,0);
                        }
                    }
                    break;
                case 2:
                    // Pausing also swaps the icon to the play image before saving the resume
                    // position.
                    miniAudioControl.pause();
                    ivMiniPlay.setImageResource(R.mipmap.mini_intro_play);
                    if (miniAudioControl != null && miniAudioControl.getMiniAudioBean() != null
                            && miniAudioControl.getMiniAudioBean().getCourseId() != 0) {
                        // Stores the position in whole seconds under user id + course id, the key
                        // the resume reads, only for a non-zero course id: 95300 is saved as 95.
                        SPManager.saveAudioCourse(SPManager.getUid() + "" + miniAudioControl.getMiniAudioBean().getCourseId(), (int) (miniAudioControl.getCurrentPosition() / 1000));
                    }
                    break;
                case 5:
                    // Status 5 resumes and shows the stop image; any other status not listed
                    // leaves the button inert.
                    miniAudioControl.resume();
                    ivMiniPlay.setImageResource(R.mipmap.mini_intro_stop);
                    break;
                default:
                    break;
            }
        });
    }

    public void freshCourse(CourseBean bean) {
        // Stores the course for analytics, paywall buttons and the preview limit, and resets the
        // open-VIP button to hidden.
        this.bean = bean;
        tvOpenVip.setVisibility(GONE);
        // Only sell type 6 that is not bought shows the open-VIP button, which calls buyVip when
        // hosted in CourseActivity.
        if (bean.getSell_type() == 6 && bean.getHas_buy() == 0) {
            tvOpenVip.setVisibility(VISIBLE);
            tvOpenVip.setOnClickListener(v -> {
                submitEvent("course_toppayvip");
                if (getContext() instanceof CourseActivity) {
                    ((CourseActivity) getContext()).buyVip();
                }
            });
        }
    }
    public void submitEvent(String eventStr){
        // Events raised before freshCourse are silently dropped because the course id and package
        // id come from the bean.
        if(bean == null )
            return;
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element(eventStr)
                .addParameter("courseid", "" + bean.getCourseId())
                .addParameter("pkgid", "" + bean.getPackageId())
                .create());
    }
    public void shareFreeEnd(boolean fromCourse) {
        // Expects freshCourse to have run, since both the label and the left button read the
        // bean's sell type and price.
        rlShowButton.setVisibility(VISIBLE);
        // True for courses inside a package, as passed by onAutoNext: the invite message shows,
        // and the left button shows the price only for sell type 1.
        if(fromCourse){
            shareFreeend.setText("试看结束,成功邀请1位好友即可解锁下一节课程");
            if(bean.getSell_type()==1){
                tvCenterLeft.setText("购买" +bean.getPrice() + "元");
            }
        }else {
            shareFreeend.setText("试看结束，分享即可解锁本节课程哦");
            tvCenterLeft.setText("开通会员");
        }

        tvCenterRight.setText("立即分享");
        // The left button buys the course for sell type 1 and buys VIP otherwise; the right button
        // starts a share.
        tvCenterLeft.setOnClickListener(v -> {
            if(bean.getSell_type()==1){
                submitEvent("course_overpay");
                if (getContext() instanceof CourseActivity) ((CourseActivity) getContext()).buyCourse();
            }else {
                submitEvent("course_overpayvip");
                if (getContext() instanceof CourseActivity) ((CourseActivity) getContext()).buyVip();
            }
        });
        tvCenterRight.setOnClickListener(v -> {
            submitEvent("course_overshare");
            if (getContext() instanceof CourseActivity) {
                ((CourseActivity) getContext()).DoNewShare();
            }
        });
    }

    public void showCenterButton() {
        // With no course or with access already granted the paywall buttons are hidden and
        // fullscreen is kept.
        if (bean == null || bean.hasAuth())
            rlShowButton.setVisibility(GONE);
        else {
            // Sell type 2 hides the buttons, 1 offers only buying the course, 6 only VIP, 8 both;
            // any other value leaves the visibility as it was.
            switch (bean.getSell_type()) {
                case 2:
                    rlShowButton.setVisibility(GONE);
                    break;
                case 1:
                    rlShowButton.setVisibility(VISIBLE);
                    tvCenterRight.setVisibility(VISIBLE);
                    tvCenterLeft.setVisibility(GONE);
                    tvCenterRight.setText(getResources().getString(R.string.video_buycourse));
                    tvCenterRight.setOnClickListener(v -> {
                        submitEvent("course_overpay");
                        if (getContext() instanceof CourseActivity) ((CourseActivity) getContext()).buyCourse();
                    });
                    break;
                case 6:
                    rlShowButton.setVisibility(VISIBLE);
                    tvCenterRight.setVisibility(VISIBLE);
                    tvCenterLeft.setVisibility(GONE);
                    tvCenterRight.setText(getResources().getString(R.string.video_buyvip));
                    tvCenterRight.setOnClickListener(v -> {
                        submitEvent("course_overpayvip");
                        if (getContext() instanceof CourseActivity) ((CourseActivity) getContext()).buyVip();
                    });
                    ILog.d(getCurrentPlayer().tvTip.getText() + "   bean==test");


                    break;
                case 8:
                    rlShowButton.setVisibility(VISIBLE);
                    tvCenterRight.setVisibility(VISIBLE);
                    tvCenterLeft.setVisibility(VISIBLE);
                    tvCenterRight.setText(getResources().getString(R.string.video_buyvip));
                    tvCenterRight.setOnClickListener(v -> {
                        submitEvent("course_overpayvip");
                        if (getContext() instanceof CourseActivity) ((CourseActivity) getContext()).buyVip();
                    });
                    tvCenterLeft.setVisibility(VISIBLE);
                    tvCenterLeft.setText(getResources().getString(R.string.video_buycourse));
                    tvCenterLeft.setOnClickListener(v -> {
                        submitEvent("course_overpay");
                        if (getContext() instanceof CourseActivity) ((CourseActivity) getContext()).buyCourse();
                    });
                    break;
            }
            // When the buttons apply and the player is fullscreen, it returns to the normal window
            // so the buttons can be reached.
            if (mIfCurrentIsFullscreen) backFromFull(getContext());
        }
    }
    public void setResumeSeek(long resumeSeek ){
        // onVideoResume resumes from mCurrentPosition, so the stored value becomes the resume
        // point.
        mCurrentPosition = resumeSeek;
        onVideoResume();
    }

    @Override
    public void onPlayProgressChanged(long position) {
        // Only reached as the listener registered in setMiniplayer, after miniAudioControl was
        // set. Status 0 or 5 shows the play image; all others show the stop image.
        int status = miniAudioControl.getStatus();
        if (status == 0 || status == 5) {
            ivMiniPlay.setImageResource(R.mipmap.mini_intro_play);
        } else {
            ivMiniPlay.setImageResource(R.mipmap.mini_intro_stop);
        }
        long allTime = miniAudioControl.getDuration();
        tvMiniTime.setText(MessageFormat.format("{0}/{1}", Lazy.generateTime(position), Lazy.generateTime(allTime)));
        // Percentage of the duration: position 30000 of 120000 sets the bar to 25.
        seekBar.setProgress((int) ((float) (100 * position) / allTime));
        // stop the free preview once it passes the allowed length
        if(bean != null)
        if (bean.getHas_buy() == 0
                && (bean.getCourse_package_id() == 0 || bean.getCourse_package_type() == 6)
                && (bean.getSell_type() == 1
                || bean.getSell_type() == 8
                || bean.getSell_type() == 6)
                && bean.getFree_video_length() > 0
                && !(bean.getSell_type() == 6 && SPManager.isMember())
                && position > bean.getFree_video_length()){
            // The preview limit applies only to unbought courses outside a package or in a package
            // of type 6, with sell type 1, 6 or 8 and a positive free length, and not to sell type
            // 6 for members. For example, a free length of 60000 stops playback at position 61000
            // and opens the permission dialog.
            miniAudioControl.pause();
            ivMiniPlay.setImageResource(R.mipmap.mini_intro_play);
            if (getContext() instanceof CourseActivity) {
                ((CourseActivity) getContext()).vipPermisionDialog(bean.getSell_type());
            }
        }

    }


    @Override
    public void onAutoNext(MiniAudioBean bean) {
        // A null bean means the controller has no next item, so the play icon is reset and, for an
        // unbought course, the paywall is shown.
        if (bean == null) {
            ILog.d("fresh2222");
            changeAudioCompleteUI();

            if(this.bean != null && this.bean.getHas_buy() == 0){
                // Help-free state 1 shows the purchase buttons; otherwise the share-to-unlock
                // prompt, marked as from a course when the course belongs to a package.
                if (this.bean.getHelp_free_state() == 1) {
                    showCenterButton();
                } else {
                    shareFreeEnd(this.bean.getCourse_package_id() > 0);
                }
            }
        } else {
            ILog.d("fresh33333");
            ILog.d("onAutoNext    " + bean.getTitle());
            // With a next item the host is told to load it; this view does not change its own UI
            // here.
            EventBus.getDefault().post(new NextAudioEvent(bean));
        }
    }

    private void changeAudioCompleteUI() {
        // Resets the mini play button to the play image once the audio finishes with nothing to
        // follow.
        ivMiniPlay.setImageResource(R.mipmap.mini_intro_play);
    }

    @Override
    public void onShowLoading(int position) {
        ILog.d("onShowLoading(), " + position);
        // 0 shows the play button and hides the spinner, 1 does the reverse; any other value
        // changes nothing.
        switch (position) {
            case 0:
                progress.setVisibility(INVISIBLE);
                ivMiniPlay.setVisibility(VISIBLE);
                break;
            case 1:
                ivMiniPlay.setVisibility(INVISIBLE);
                progress.setVisibility(VISIBLE);
                break;
        }
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        // Hides any pending tip as soon as the media is ready.
        tvTip.setVisibility(GONE);

    }

    @Override
    protected void clickStartIcon() {
        tvTip.setVisibility(GONE);
        // Blocks starting playback for content that must be bought; the tip was hidden first
        // either way.
        if(isNeedToBuy){
            ToastUtil.showToast(getContext(),"亲爱的，购买后才可观看课程哦~");
            return;
        }
        super.clickStartIcon();
        // The event is picked from mCurrentState as it stands after the base call; a non-zero live
        // id gives live pause and play events, otherwise course events.
        if(mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR){
            submitEvent("course_play");
        }else if(mCurrentState == CURRENT_STATE_PLAYING){
            if(liveid != 0)
                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("result").element("live_dtl_pause")
                        .addParameter("liveid", "" + liveid).create());
            else
                submitEvent("course_pause");
        }else if(mCurrentState == CURRENT_STATE_PAUSE ){
            if(liveid != 0)
                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("result").element("live_dtl_play")
                        .addParameter("liveid", "" + liveid).create());
            else
                submitEvent("course_play");
        }
    }

    public void setNeedToBuy(boolean needToBuy) {
        // Gates both the main start icon and the mini play button.
        isNeedToBuy = needToBuy;
    }

    public void setLiveId(int id){
        // Any non-zero id switches analytics to live events; 0 restores course events.
        liveid=id;
    }

    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        // The start button stays hidden on the completion screen, matching the hidden bottom bar
        // from onAutoCompletion.
        getStartButton().setVisibility(GONE);
        ILog.d("changeUiToCompleteShow");
    }

    /**
     * Payload-free event posted by tvChange; its receiver chooses the next media type.
     */
    public class ChangeMediaEvent {
    }

    @Override
    public void onError(int what, int extra) {
        // Only logs after the base error handling.
        super.onError(what, extra);
        ILog.d("videoon onError");
    }

    @Override
    protected int getFullId() {
        return R.id.full_id;
    }

    @Override
    protected boolean backFromFull(Context context) {
        // Leaving fullscreen goes through CustomGSYVideoManager, the same manager
        // getGSYVideoManager returns.
        return CustomGSYVideoManager.backFromWindowFull(context);
    }

    @Override
    protected void releaseVideos() {
        // Releases through the custom manager so the players it created are the ones stopped.
        CustomGSYVideoManager.releaseAllVideos();
    }


    @Override
    protected int getSmallId() {
        // The small-window id is the standard GSY one, unlike getFullId which uses this layout's
        // own id.
        return GSYVideoManager.SMALL_ID;
    }

    @Override
    public int getLayoutId() {
        // The layout that the base init inflates and that every id looked up in init comes from.
        return R.layout.layout_custom_gsyvideo;
    }

    @Override
    public CustomGSYVideoManager getGSYVideoManager(){
        // The custom singleton is given the application context on every call before being
        // returned, so it never holds an activity context.
        CustomGSYVideoManager.instance().initContext(getContext().getApplicationContext());
        return CustomGSYVideoManager.instance();
    }

    @Override
    public void cancelDismissControlViewTimer() {
        // Only delegates to the base class.
        super.cancelDismissControlViewTimer();
    }

    @Override
    protected void updateStartImage() {
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            // Shows the pause image only while playing; error and every other state show the play
            // image.
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.mipmap.home_psy_video_puse);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.mipmap.home_psy_video_play);
            } else {
                imageView.setImageResource(R.mipmap.home_psy_video_play);
            }
        }
    }

    public void setProgressAndTime1(int progress, int secProgress, int currentTime, int totalTime,boolean forceChange){
        // Public entry to the protected progress update so code outside the class can drive the
        // progress bar and time labels.
        setProgressAndTime(progress,secProgress,currentTime,totalTime,forceChange);
    }

    @Override
    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime, boolean forceChange) {
        // Only delegates to the base class.
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime, forceChange);
    }

    @Override
    public void changeUiToPauseShow() {
        // Only delegates to the base class.
        super.changeUiToPauseShow();
    }
}
