/*
 * Shows one course from a course package and plays it as an image (type 3), a video (type 2) or an
 * audio (type 1). The launch extras are read in initPage. Unless a resume position was passed,
 * initPage can rebuild the page from a finished download task's stored course bean. It then asks
 * the presenter for the course detail, whose callback getMyPsyCourseDtail runs switchCourseType,
 * the tab setup and the screenshot listener, then loads the package catalog to find the next
 * course. Video is played by CustomGSYVideoPlayer, and audio by the shared mini audio control from
 * the application. Progress is reported every 5 seconds and again at lifecycle steps, and the page
 * keeps positions, completion percentages and study minutes in SPManager, keyed by psyCourseId.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.app.BBBApplication;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.MiniAudiosBean;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.course.CourseVideoSizeBean;
import com.dalrivio.bbbang.db.MiniAudioBean;
import com.dalrivio.bbbang.down.DownloadService;
import com.dalrivio.bbbang.down.OkDownloadUtils;
import com.dalrivio.bbbang.event.PsyCourseEvent;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.LiveSubscribe;
import com.dalrivio.bbbang.net.subscribe.PsySubscribe;
import com.dalrivio.bbbang.player.gsyvideo.CustomGSYVideoPlayer;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.coursedown.DownLoadActivity;
import com.dalrivio.bbbang.ui.courselive.fragment.LiveBackChatFragment;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyCourseDetailBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyCourseDetailCourseBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyCreditsListBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsySecondCatalogBean;
import com.dalrivio.bbbang.ui.main.Acclass.fragment.CourseContentFragment;
import com.dalrivio.bbbang.ui.main.Acclass.fragment.CourseWorkFragment;
import com.dalrivio.bbbang.ui.main.Acclass.presenter.MyPsyCoursePresenter;
import com.dalrivio.bbbang.ui.main.Acclass.view.MyPsyCourseView;
import com.dalrivio.bbbang.utils.AndroidPermissions;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.ImageUtils;
import com.dalrivio.bbbang.utils.ImgDonwloads;
import com.dalrivio.bbbang.utils.LiveShareUtil;
import com.dalrivio.bbbang.utils.MagicIndicatorUtils;
import com.dalrivio.bbbang.utils.MobleInfo;
import com.dalrivio.bbbang.utils.ScreenListener;
import com.dalrivio.bbbang.utils.ScreenRecordUtils;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.utils.dialog.PsyCourseShareDialog;
import com.dalrivio.bbbang.utils.dialog.PsyDownLoadCourseDialog;
import com.dalrivio.bbbang.utils.dialog.PsyPosterShareDialog;
import com.dalrivio.bbbang.utils.dialog.ScreenShotWarnDialog;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.SeekParameters;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

/**
 * The presenter answers through the MyPsyCourseView methods below: getMyPsyCourseDtail,
 * getMiniData, getCourseFileSize and the collect callbacks. Each of them updates this activity's
 * fields and views on the caller's thread.
 */
public class MyPsyCourseDetailActivity extends BaseActivity<MyPsyCourseView, MyPsyCoursePresenter> implements MyPsyCourseView {
    public static final String TAG = "mypsycoursedetailactivity";

    /**
     * Set from the loaded bean in switchCourseType and 0 until then. It is the SPManager key for
     * the play position (psyCourseId + "", in milliseconds) and for the completion percentage
     * (psyCourseId + "&").
     */
    public int psyCourseId = 0;

    private List<String> titlelist;
    private MyPsyCourseDetailBean myPsyCourseDetailBean;
    /**
     * Position in milliseconds carried between the video player and the audio control when the
     * user switches media. showAudio replaces it only when it is 0 or less.
     */
    private long currentPosition;
    /**
     * Package id from the launch intent. Every detail request uses it, including the ones for the
     * next course and for PsyCourseEvent.
     */
    private int coursePackageId;
    /**
     * Greater than 0 while the course is collected; doCollect uses it to choose between adding and
     * cancelling. It is filled from isCollect or from the id returned by addCourseCollect.
     */
    private int collectId;
    /**
     * Resume point in seconds from the intent. When it is above 0, the download-cache path in
     * initPage is skipped and the video seeks to lastPosition * 1000 ms.
     */
    private long lastPosition;
    /**
     * Id of the course after this one in the package catalog, or 0 when there is none.
     * onAutoComplete loads it automatically when it is above 0.
     */
    private int nextCourseId;

    private OrientationUtils orientationUtils;
    private ScreenListener screenListener;
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Course id under which the download listeners were registered. unRegisterDownloadListener
     * builds its tags from this value rather than from psyCourseId, so it still matches after
     * psyCourseId moves to another course.
     */
    private int downloadListenerCourseId;
    private ScreenRecordUtils screenRecordUtils;

    ArrayList<Fragment> fragments;
    GSYVideoOptionBuilder gsyVideoOptionBuilder;
    ImageView imageView;

    /**
     * isPlay turns true in onPrepared and gates the position saving in onDestroy, the mini-player
     * hand-off in onBackPressed and the handling in onConfigurationChanged. isPause follows
     * onPause, onResume and onStop.
     */
    private boolean isPause, isPlay;
    /**
     * Set when the player reaches the end. submitPlayTime then reports the full length, and
     * saveCoursePlayTime skips adding to today's minutes because onAutoComplete has already added
     * them.
     */
    private boolean isAutoComplete;

    @BindView(R.id.mypsy_course_player)
    CustomGSYVideoPlayer psyCoursePlayer;
    @BindView(R.id.mypsy_course_viewpager)
    ViewPager mypsyCourseViewpager;
    @BindView(R.id.mypsy_course_magic)
    MagicIndicator mypsyCourseMagic;

    @BindView(R.id.psy_course_empty_line)
    LinearLayout psyCourseEmptyLine;
    @BindView(R.id.psy_course_helpguide_relate)
    RelativeLayout psyCourseHelpguideRelate;
    @BindView(R.id.detail_guide_konw)
    TextView detailGuideKonw;

    @BindView(R.id.mypsy_course_img)
    ImageView psyCourseImg;
    @BindView(R.id.mypsy_course_collect)
    ImageView mypsyCourseCollect;
    @BindView(R.id.mypsy_course_down)
    ImageView mypsyCourseDown;
    @BindView(R.id.mypsy_course_bottom_relate)
    RelativeLayout psyCourseRelate;
    private AndroidPermissions mPermissions;
    private PsyDownLoadCourseDialog downLoadCourseDialog;
    private DownloadTask videoTask, audioTask;
    @BindView(R.id.mypsy_course_toast_content)
    TextView mypsyCourseToastContent;
    @BindView(R.id.mypsy_course_toast)
    LinearLayout mypsyCourseToast;
    @BindView(R.id.psy_course_share)
    ImageView psyCourseShare;
    private ScreenShotWarnDialog screenShotWarnDialog;

    private static final int PERMISSIONS_REQUEST_CODE = 1;

    private int psyCoursePackageId;

    /**
     * Runs timeRunnable on the main thread.
     */
    private Handler timeHandler = new Handler(Looper.getMainLooper());

    /**
     * Count of timeRunnable ticks; it is used only in the log line.
     */
    private int Num = 0;

    private ScheduledExecutorService scheduledExecutorService;
    /**
     * Path of a finished download, set only by initPage's cache branch. While it is non-empty,
     * getMyPsyCourseDtail does not rebuild the page and an audio course plays without fetching
     * mini data from the network.
     */
    private String localPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is already in place while the base class's
        // onCreate runs.
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_my_psy_course_detail);
        ButterKnife.bind(this);
        ScreenSizeChange.changeVideo(psyCoursePlayer);
        // The base mini player starts hidden on this page; onBackPressed sets it to normal when
        // audio is handed over.
        mMiniPlayerViewState = MINI_PLAYER_VIEW_STATE_HIDE;
        initPage();
    }

    /**
     * Extras left out here default to 0 in initPage, so this form always takes the network path.
     */
    public static void lunch(Context context, String source, int coursePackageId, int courseId) {
        Intent intent = new Intent(context, MyPsyCourseDetailActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("coursePackageId", coursePackageId);
        intent.putExtra("courseId", courseId);
        context.startActivity(intent);
    }

    /**
     * A non-zero mediaType lets initPage look for a finished download of that media type for the
     * course and build the page from it.
     */
    public static void lunch(Context context, String source, int coursePackageId, int courseId, int mediaType) {
        Intent intent = new Intent(context, MyPsyCourseDetailActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("coursePackageId", coursePackageId);
        intent.putExtra("courseId", courseId);
        intent.putExtra("mediaType", mediaType);
        context.startActivity(intent);
    }


    /**
     * A lastPosition above 0 bypasses the download lookup, and the video starts at lastPosition
     * seconds, for example 90 gives a 90000 ms start.
     */
    public static void lunch(Context context, String source, int coursePackageId, int courseId, int mediaType, long lastPosition) {
        Intent intent = new Intent(context, MyPsyCourseDetailActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("coursePackageId", coursePackageId);
        intent.putExtra("courseId", courseId);
        intent.putExtra("mediaType", mediaType);
        intent.putExtra("lastPosition", lastPosition);
        context.startActivity(intent);
    }


    @Override
    public String getPage() {
        return "course";
    }

    private void initPage() {
        // If the shared audio control is still playing when the page is built, it is paused and
        // closed before any course loads.
        if (control != null && control.isPlaying()) {
            control.pause();
            control.close();
        }
        mPresenter = new MyPsyCoursePresenter(this, getContext());
        coursePackageId = getIntent().getIntExtra("coursePackageId", 0);
        int courseId = getIntent().getIntExtra("courseId", 0);

        //下载跳转过来
        int mediaType = getIntent().getIntExtra("mediaType", 0);
        lastPosition = getIntent().getLongExtra("lastPosition", 0);
        // The cache is used only when both conditions hold. For example, mediaType 2 with
        // lastPosition 0 looks up the tag for this user, course and media type 2, while mediaType
        // 2 with lastPosition 30 goes to the else branch.
        if (mediaType != 0 && lastPosition == 0) {
            String mTag = OkDownloadUtils.generateDownloadTag(SPManager.getUid(), courseId, mediaType);
            DownloadTask task = OkDownload.getInstance().getTask(mTag);
            //任务存在且带有课程信息，判断为有下载缓存
            if (task != null) {
                // The course bean stored with the download task lets the page be built right away,
                // without waiting for the network.
                MyPsyCourseDetailBean cur_extra = (MyPsyCourseDetailBean) task.progress.extra1;
                if (cur_extra != null) {
                    this.myPsyCourseDetailBean = cur_extra;
                    ILog.d(TAG + "下载过--" + mediaType + "--本地地址" + task.progress.filePath + task.progress.fileName);
                    psyCourseEmptyLine.setVisibility(View.GONE);
                    // The local file path is the task's directory followed by its file name.
                    localPath = task.progress.filePath + task.progress.fileName;
                    // Only an audio course checks whether the mini control is playing another
                    // course.
                    if (cur_extra.getType() == 1) {
                        initMiniControl(courseId);
                    }
                    switchCourseType(cur_extra);
                    initMagicIndicator(cur_extra);
                    initFragment(cur_extra);
                    initScreenRecord();
                    // The audio/video switch button is hidden for a course opened from a download.
                    psyCoursePlayer.tvChange.setVisibility(View.GONE);
                }
            }
        } else {
            // Reached when no mediaType was given or a resume position was passed. In both cases
            // the page waits for the network detail.
            initMiniControl(courseId);
        }
        // The detail is requested even after the cache branch built the page. Its callback then
        // skips the rebuild but still shows the guide and loads the catalog.
        mPresenter.getMyPsyCourseDetail(coursePackageId, courseId, SPManager.getClassId());
    }

    /**
     * Gets the control from the application if the base class has not set one, and closes it when
     * it holds a different course. A control already on this course keeps playing, so showAudio
     * can resume it.
     */
    private void initMiniControl(int courseId) {
        if (control == null) {
            control = ((BBBApplication) getApplicationContext()).getMiniAudioControl();
        }
        if (control != null && control.getMiniAudioBean() != null) {
            if (courseId != control.getMiniAudioBean().getCourseId()) {
                control.close();
            }
        }
    }

    /**
     * Called once per course load. It drops the previous OrientationUtils listener and replaces
     * both the orientation helper and the option builder, then builds them onto the same player
     * view.
     */
    private void initVideo(String url, String title) {
        psyCoursePlayer.setVisibility(View.VISIBLE);
        psyCourseRelate.setVisibility(View.VISIBLE);
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        isAutoComplete = false;
        orientationUtils = new OrientationUtils(this, psyCoursePlayer);
        gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        // Rotation stays off until onPrepared turns it on, so the user cannot rotate before
        // playback has started.
        orientationUtils.setEnable(false);
        Map<String, String> header = new HashMap<>();
        header.put("ee", "33");
        header.put("allowCrossProtocolRedirects", "true");
        ILog.d(TAG + "--videoUrl--" + url + "--videotitle--" + title);
        gsyVideoOptionBuilder.setThumbPlay(false)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(url)
                .setMapHeadData(header)
                .setCacheWithPlay(false)
                //视频标题
                .setVideoTitle(title)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    // Runs when the media is ready. It enables rotation, marks the page as playing
                    // and sets sync-frame seeking when the Exo2 player is in use. It then jumps to
                    // the millisecond position saved under psyCourseId by onPause or onDestroy, if
                    // one above 0 exists.
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        Debuger.printfError("***** onPrepared **** " + objects[0]);//title
                        Debuger.printfError("***** onPrepared **** " + objects[1]);//当前非全屏player
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(psyCoursePlayer.isRotateWithSystem());
                        isPlay = true;
                        if (psyCoursePlayer.getGSYVideoManager().getPlayer() instanceof Exo2PlayerManager) {
                            ((Exo2PlayerManager) psyCoursePlayer.getGSYVideoManager().getPlayer()).setSeekParameter(SeekParameters.NEXT_SYNC);//拖动不黑屏
                            Debuger.printfError("***** setSeekParameter **** " );
                        }
                        // The saved value is in milliseconds, taken from
                        // getCurrentPositionWhenPlaying, so it goes to seekTo unchanged.
                        if (SPManager.getPlayPosition(psyCourseId + "") > 0) {
                            psyCoursePlayer.seekTo(SPManager.getPlayPosition(psyCourseId + ""));
                        }
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[0]);//title
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[1]);//当前全屏player
                        ((CustomGSYVideoPlayer) objects[1]).setMediaType(psyCoursePlayer.getMediaType());
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        isAutoComplete = true;
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                        if (myPsyCourseDetailBean != null) {
                            mPresenter.learningProgress(myPsyCourseDetailBean.getCourseId(), myPsyCourseDetailBean.getLength(), myPsyCourseDetailBean.getLength());
                            SPManager.saveClassPosition(psyCourseId + "&", 100);
                            float stime = myPsyCourseDetailBean.getLength() / 60f;
                            if (TimeUtils.getBetweenNowDays(SPManager.getPlayTime(), TimeUtils.getcurrenttimestamp()) > 0) {
                                SPManager.saveStudyTimeToday(0);
                            }
                            SPManager.saveStudyTimeToday(SPManager.getStudyTimeToday() + stime);
                            SPManager.saveClassPosition(psyCourseId + "&", 100);
                            SPManager.saveStudyTime(SPManager.getStudyTime() + stime);
                        }

                        // With a successor known from the catalog, the next course's detail is
                        // requested, and its callback reloads the player. Otherwise a replay
                        // button is shown.
                        if (nextCourseId > 0) {
                            mPresenter.getMyPsyCourseDetail(coursePackageId, nextCourseId, SPManager.getClassId());
                        } else {
                            //初始化一个重播按钮，显示隐藏
                            psyCoursePlayer.replay_line.setVisibility(View.VISIBLE);
                            psyCoursePlayer.replay_line.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    psyCoursePlayer.replay_line.setVisibility(View.GONE);
                                    // The replay button hides itself and restarts playback from
                                    // the start logic of the same player.
                                    psyCoursePlayer.startPlayLogic();
                                }
                            });
                        }
                    }

                    @Override
                    public void onClickStartError(String url, Object... objects) {
                        super.onClickStartError(url, objects);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);//title
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);//当前非全屏player
                        psyCoursePlayer.getFullscreenButton().setImageResource(R.mipmap.full_screen);
                        psyCoursePlayer.setMiniplayer();
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }

                    @Override
                    public void onClickResume(String url, Object... objects) {
                        super.onClickResume(url, objects);
                        timeHandler.post(timeRunnable);
                    }

                    @Override
                    public void onClickStop(String url, Object... objects) {
                        super.onClickStop(url, objects);
                        if (myPsyCourseDetailBean != null) {
                            SPManager.saveClassPosition(psyCourseId + "&", (int) psyCoursePlayer.getCurrentPositionWhenPlaying() / 1000 * 100 / myPsyCourseDetailBean.getLength());
                        }
                        timeHandler.removeCallbacks(timeRunnable);
                    }
                })
                .setLockClickListener(new LockClickListener() {
                    @Override
                    public void onClick(View view, boolean lock) {
                        if (orientationUtils != null) {
                            //配合下方的onConfigurationChanged
                            orientationUtils.setEnable(!lock);
                        }
                    }
                })
                .setGSYVideoProgressListener(new GSYVideoProgressListener() {
                    @Override
                    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                        ILog.d("MyPsyCourseDetailActivity" + "progress " + progress + " secProgress " + secProgress + " currentPosition " + currentPosition + " duration " + duration);
                    }
                }).build(psyCoursePlayer);
    }

    /**
     * Sets up the cover and buttons, then starts the media. An audio course either plays its
     * downloaded file at once or asks the presenter for mini data, whose callback getMiniData
     * calls showAudio. A video hides the cover, applies the resume point, starts playing, begins
     * the 5-second reports and sends a play event.
     */
    private void resolveNormalVideoUI(int type, String cover, int coursePckgId, int courseId) {
        psyCoursePlayer.getBackButton().setVisibility(View.VISIBLE);
        //设置封面以及播放器样式
        setPlayerSetting(cover);
        if (type == 1) {
            if (!TextUtils.isEmpty(localPath)) {
                ILog.d(TAG + "本地地址存在，不请求网络");
                showAudio(coursePckgId, courseId);
                psyCoursePlayer.ivCover.setVisibility(View.VISIBLE);
            } else {
                mPresenter.getMiniData(coursePckgId, courseId);
            }
        } else {
            psyCoursePlayer.ivCover.setVisibility(View.GONE);
            if (lastPosition > 0) {
                ILog.d(TAG + "--lastPosition--" + lastPosition);
                // lastPosition is in seconds and the player expects milliseconds, so 45 becomes
                // 45000.
                psyCoursePlayer.setSeekOnStart(lastPosition * 1000);
            }
            psyCoursePlayer.startPlayLogic();
            timeHandler.post(timeRunnable);
            submit(true);
        }
    }

    /**
     * Re-posts itself before submitting, so a report goes out every 5000 ms until onStop or
     * onClickStop removes the callback. Posting it again while it is already queued adds a second
     * chain of ticks.
     */
    Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            Num++;
            timeHandler.postDelayed(this, 5000);
            ILog.d(TAG + "-----第" + Num + "次执行");
            submitLearningProgress();
        }
    };


    /**
     * Runs on the main thread for a PsyCourseEvent and requests the detail of the event's course
     * within the current package. The response then rebuilds the page through getMyPsyCourseDtail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startDownloadCourse(PsyCourseEvent event) {
        mPresenter.getMyPsyCourseDetail(coursePackageId, event.getId(), SPManager.getClassId());
    }

    /**
     * Loads the cover into both the player's cover view and a new thumbnail view, hides the
     * player's own back and go buttons, and makes the back button call onBackPressed. The
     * full-screen button rotates through orientationUtils, so initVideo must already have run;
     * switchCourseType keeps that order.
     */
    private void setPlayerSetting(String cover) {
        Glider.loadInside(getContext(), psyCoursePlayer.ivCover, cover);
        ImageView thumbImageView = new ImageView(this);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glider.loadInside(this, thumbImageView, cover);
        psyCoursePlayer.setThumbImageView(thumbImageView);
        psyCoursePlayer.ivGo.setVisibility(View.GONE);//设置返回键和全屏键
        psyCoursePlayer.ivBack.setVisibility(View.GONE);//设置返回键和全屏键
        psyCoursePlayer.getBackButton().setOnClickListener(view -> onBackPressed());
        psyCoursePlayer.getFullscreenButton().setImageResource(R.mipmap.full_screen);
        //设置全屏按键功能,这是使用的是选择屏幕，而不是全屏
        psyCoursePlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit("course_screen");
                orientationUtils.resolveByClick();
                //第一个参数是否需要隐藏actionbar，第二个参数是否需要隐藏statusbar
                psyCoursePlayer.startWindowFullscreen(MyPsyCourseDetailActivity.this, false, true);
            }
        });
    }

    /**
     * Sends the course id, the length and the current position in whole seconds. Positions under
     * one second are not sent; for example, 999 ms gives 0 and is skipped, and 4999 ms gives 4.
     */
    private void submitLearningProgress() {
        if (myPsyCourseDetailBean != null) {
            if (psyCoursePlayer.getCurrentPositionWhenPlaying() / 1000 > 0) {
                mPresenter.learningProgress(myPsyCourseDetailBean.getCourseId(), myPsyCourseDetailBean.getLength(), psyCoursePlayer.getCurrentPositionWhenPlaying() / 1000);
            }
        }
    }


    /**
     * The caller passes coursePackageId as coursrId, so the whole package catalog is fetched. Each
     * entry equal to courseId sets nextCourseId from the following entry; for example, the list
     * 11, 12, 13 with courseId 12 gives 13. If courseId is not in the list, nextCourseId keeps its
     * earlier value.
     */
    private void getSecondClassCatalog(Context mContext, int coursrId, int courseId) {
        PsySubscribe.getSecondClassCatalog(coursrId, mContext, new OnSuccessAndFaultListener<MyPsySecondCatalogBean>() {
            @Override
            public void onSuccess(MyPsySecondCatalogBean myPsySecondCatalogBean) {
                if (myPsySecondCatalogBean != null && myPsySecondCatalogBean.getData() != null && myPsySecondCatalogBean.getData().size() > 0) {
                    List<MyPsySecondCatalogBean.DataBean> listData = myPsySecondCatalogBean.getData();
                    for (int i = 0; i < listData.size(); i++) {
                        if (listData.get(i).getCourseId() == courseId) {
                            // The last entry has no successor, so nextCourseId is cleared. Catalog
                            // failures are ignored.
                            if (i < listData.size() - 1) {
                                nextCourseId = listData.get(i + 1).getCourseId();
                            } else {
                                nextCourseId = 0;
                            }
                        }
                    }
                }
            }

            @Override
            public void onFault(int errorCode, String msg) {
            }
        });
    }


    /**
     * 展示音频模块
     */
    public void showAudio(int coursePckgId, int courseId) {
        ILog.d(TAG + "audio_test音频课程");
        // Gets the control from the application if none is set yet, and stops here if there is
        // still none.
        if (control == null) {
            control = ((BBBApplication) getApplicationContext()).getMiniAudioControl();
            if (control == null) {
                ILog.e(TAG + "showAudio(), control is null");
                return;
            }
        }

        // A finished flag left on the control's bean is cleared, so that the branches below can
        // start playback again.
        if (control != null && control.getMiniAudioBean() != null && control.getMiniAudioBean().isPlayComplete()) {
            ILog.d(TAG + "audio_test111111");
            control.getMiniAudioBean().setPlayComplete(false);
            ILog.d(TAG + "audio_test555");
        }

        // If the control holds another course, it starts this course from currentPosition, or from
        // the control's own position when currentPosition is 0 or less. The middle branch does the
        // same for this course when the control's status is neither 5 nor 2. Any other state
        // resumes the audio in place.
        if (control.getMiniAudioBean() != null && control.getMiniAudioBean().getCourseId() != courseId) {
            if (currentPosition <= 0) {
                currentPosition = control.getCurrentPosition();
            }
            control.setInitPosition((int) currentPosition);
            control.playWithId(courseId, coursePckgId, 1);
            ILog.d("audio_test666");
        } else if (control.getStatus() != 5 && control.getStatus() != 2) {
            ILog.d("audio_test777");
            if (currentPosition <= 0) {
                currentPosition = control.getCurrentPosition();
            }
            control.setInitPosition((int) currentPosition);
            control.playWithId(courseId, coursePckgId, 1);
            ILog.d("audio_test101010");
        } else {
            control.resume();
            ILog.d("audio_test66666666");
            if (psyCoursePlayer.getCurrentPlayer().isInPlayingState()) {
                if (currentPosition <= 0) {
                    currentPosition = control.getCurrentPosition();
                }
                // currentPosition is in milliseconds and is cast before dividing, so 125000 ms
                // seeks the control to 125.
                control.seekTo((int) currentPosition / 1000);
            }
        }
        ILog.d(TAG + "audio_test888");
        // Applies the playback speed kept in SPManager.
        control.setSpeed(SPManager.getSpeed());//初始化视频播放速度
        psyCoursePlayer.showAudioType();
        // Makes the cover fill the whole player area while audio plays.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        psyCoursePlayer.ivCover.setLayoutParams(layoutParams);
        psyCoursePlayer.ivMiniNext.setVisibility(View.GONE);//不显示上下首按钮
        psyCoursePlayer.ivMiniPre.setVisibility(View.GONE);
        ILog.d(TAG + "audio_test999");
    }

    /**
     * 展示视频模块
     */
    public void showVideo() {
        // Pauses the audio control when its status is not 0 and it holds a bean, so audio and
        // video do not play together.
        if (control != null) {
            if (control.getStatus() != 0 && control.getMiniAudioBean() != null) {
                control.pause();
            }
        }
        // A player in state 5 is resumed at currentPosition. Any other state starts playback from
        // the beginning logic and sends a play event.
        if (psyCoursePlayer.getCurrentState() == 5) {
            psyCoursePlayer.setResumeSeek(currentPosition);
        } else {
            psyCoursePlayer.startPlayLogic();
            submit(true);
        }
        psyCoursePlayer.showVideoType();
    }


    /**
     * The first call builds the content tab, the homework tab and, when the course has a live id,
     * a live chat tab. Later calls update the first two in place. A live tab is added only when a
     * later course has a live id and the list holds two tabs. If a live tab exists but the new
     * course has no live id, that tab stays and keeps its data.
     */
    private void initFragment(MyPsyCourseDetailBean bean) {
        if (fragments == null) {
            fragments = new ArrayList<>();
            CourseContentFragment courseContentFragment = new CourseContentFragment(bean);
            fragments.add(courseContentFragment);
            CourseWorkFragment courseWorkFragment = new CourseWorkFragment(bean.getCoursePackageId(), bean.getCourseId());
            fragments.add(courseWorkFragment);
            if (bean.getLiveId() != 0) {
                LiveBackChatFragment liveBackChatFragment = new LiveBackChatFragment(bean.getLiveId());
                fragments.add(liveBackChatFragment);
            }
            mypsyCourseViewpager.setAdapter(new PsyViewPagerAdapter(getSupportFragmentManager(), fragments));
            // The offscreen limit equals the tab count, so the pager keeps every tab alive and the
            // in-place updates reach existing fragments.
            mypsyCourseViewpager.setOffscreenPageLimit(fragments.size());
            mypsyCourseViewpager.setCurrentItem(0);
        } else {
            ((CourseContentFragment) fragments.get(0)).setCousrseContent(bean);
            ((CourseWorkFragment) fragments.get(1)).getNetDate(bean.getCourseId());
            if (bean.getLiveId() != 0) {
                if (fragments.size() == 2) {
                    LiveBackChatFragment liveBackChatFragment = new LiveBackChatFragment(bean.getLiveId());
                    fragments.add(liveBackChatFragment);
                    // A new adapter is set because the pager's page count changed from 2 to 3.
                    mypsyCourseViewpager.setAdapter(new PsyViewPagerAdapter(getSupportFragmentManager(), fragments));
                    mypsyCourseViewpager.setOffscreenPageLimit(fragments.size());
                    mypsyCourseViewpager.setCurrentItem(0);
                } else {
                    ((LiveBackChatFragment) fragments.get(2)).getLiveData(bean.getLiveId());
                }
            }
        }
    }

    /**
     * Rebuilds the tab titles for each course and swaps out the previous page listener, so
     * analytics fire once per page change instead of once for each course loaded. Only page 0 and
     * page 1 send an event.
     */
    private void initMagicIndicator(MyPsyCourseDetailBean bean) {
        titlelist = new ArrayList<>();
        titlelist.add("课程内容");
        titlelist.add("课后作业");
        if (bean.getLiveId() != 0) {
            titlelist.add("直播互动");
        }
        MagicIndicatorUtils.setMagicIndicator(getContext(), titlelist, mypsyCourseMagic, mypsyCourseViewpager, 23, 18, null);
        if (pageChangeListener != null) {
            mypsyCourseViewpager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    submit("course_content");
                } else if (position == 1) {
                    submit("course_khwork");
                }
                ILog.d("CourseContentFragment" + "onPageSelected----" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        mypsyCourseViewpager.addOnPageChangeListener(pageChangeListener);
    }


    /**
     * Presenter callback with the course detail. A page built from a download (localPath
     * non-empty) is not rebuilt, so a detail for another course that arrives then does not change
     * the player. The guide is shown while its stored flag is still 0.
     */
    @Override
    public void getMyPsyCourseDtail(MyPsyCourseDetailCourseBean bean) {
        //不是下载过，加载控件
        if (TextUtils.isEmpty(localPath)) {
            ILog.d(TAG + "没下载过开始初始化页面");
            psyCourseEmptyLine.setVisibility(View.GONE);
            switchCourseType(bean.getData());
            initMagicIndicator(bean.getData());
            initFragment(bean.getData());
            initScreenRecord();
        } else {
            ILog.d(TAG + "下载过了不做页面初始化");
        }
        //显示操作引导图
        if (SPManager.getPsyGuide() == 0) {
            psyCourseHelpguideRelate.setVisibility(View.VISIBLE);
        }
        //获取该课程所在课包的所有课的信息
        getSecondClassCatalog(getContext(), coursePackageId, psyCourseId);
    }

    /**
     * Shows the study poster only when the victory scale times 100 is above 10; for example,
     * "0.35" gives 35. For today's minutes, the number of days and the total hours, it shows the
     * larger of the local SPManager figure and the server figure.
     */
    @Override
    public void getCreditDetail(MyPsyCreditsListBean bean) {
        if (bean != null && bean.getData() != null) {
            if (bean.getData().getStudent() != null && bean.getData().getStudent().getVictoryScale() != null && !TextUtils.isEmpty(bean.getData().getStudent().getVictoryScale())) {
                ILog.d(TAG + Float.valueOf(bean.getData().getStudent().getVictoryScale()) * 100);
                if (Float.valueOf(bean.getData().getStudent().getVictoryScale()) * 100 > 10) {
                    PsyCourseShareDialog psyCourseShareDialog = new PsyCourseShareDialog(getContext());
                    psyCourseShareDialog.show();
                    submit("show", "course_study_poster_pageview");
                    Glide.with(getContext()).load(bean.getData().getStudent().getStudentAvatar()).into(psyCourseShareDialog.getAvator());
                    psyCourseShareDialog.getName().setText(SPManager.getUserInfo().getNickname());
                    // The "#.0" pattern with US symbols always uses a dot as the separator, so
                    // Float.valueOf can parse the result. For example, 12.34 minutes formats to
                    // "12.3", and 0.5 formats to ".5", which shows as 0.5.
                    DecimalFormat df = new DecimalFormat("#.0", DecimalFormatSymbols.getInstance(Locale.US));
                    if (SPManager.getStudyTimeToday() > bean.getData().getStudent().getTotalTimeD()) {
                        psyCourseShareDialog.getTodayNum().setText(Float.valueOf(df.format(SPManager.getStudyTimeToday())) + "分钟");
                    } else {
                        psyCourseShareDialog.getTodayNum().setText(Float.valueOf(df.format(bean.getData().getStudent().getTotalTimeD())) + "分钟");
                    }
                    if (SPManager.getStudyTimeNum() > bean.getData().getStudent().getTotalDateC()) {
                        psyCourseShareDialog.getDayNum().setText(SPManager.getStudyTimeNum() + "天");
                    } else {
                        psyCourseShareDialog.getDayNum().setText(bean.getData().getStudent().getTotalDateC() + "天");
                    }
                    // Total study time is stored in minutes, so dividing by 60 gives hours; for
                    // example, 90 minutes shows as 1.5.
                    if (SPManager.getStudyTime() / 60f > bean.getData().getStudent().getTotalTimeS() / 60.0) {
                        psyCourseShareDialog.getTotalNum().setText(Float.valueOf(df.format(SPManager.getStudyTime() / 60f)) + "小时");
                    } else {
                        psyCourseShareDialog.getTotalNum().setText(Float.valueOf(df.format(bean.getData().getStudent().getTotalTimeS() / 60.0)) + "小时");
                    }
                    psyCourseShareDialog.getTimeNum().setText(Float.valueOf(bean.getData().getStudent().getVictoryScale()) * 100 + "%");
                    psyCourseShareDialog.getDesc().setText(bean.getData().getStudent().getMsg());
                    psyCourseShareDialog.getShare().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submit("click", "course_study_poster_share");
                            // Draws the poster layout into a bitmap before the dialog is
                            // cancelled, and that bitmap goes to the share dialog.
                            Bitmap viewBitmap = ImageUtils.getViewBitmap(psyCourseShareDialog.getPsyShareline());
                            showWxShareDialog(viewBitmap);
                            psyCourseShareDialog.cancel();
                        }
                    });
                }
            }
        }
    }

    /**
     * The first two buttons save the bitmap to a file and pass both the bitmap and the saved path
     * to the share helper, with false for one target and true for the other. The third button only
     * saves the image.
     */
    private void showWxShareDialog(Bitmap viewBitmap) {
        PsyPosterShareDialog psyPosterShareDialog = new PsyPosterShareDialog(getContext());
        psyPosterShareDialog.show();
        psyPosterShareDialog.getWxCirle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String saveBitmap = ImgDonwloads.saveBitmap(getContext(), viewBitmap);
                LiveShareUtil.shareImageToWx(getContext(), viewBitmap, false, saveBitmap);
            }
        });
        psyPosterShareDialog.getWxFriend().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String saveBitmap = ImgDonwloads.saveBitmap(getContext(), viewBitmap);
                LiveShareUtil.shareImageToWx(getContext(), viewBitmap, true, saveBitmap);
            }
        });
        psyPosterShareDialog.getWxDown().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImgDonwloads.saveBitmap(getContext(), viewBitmap);
            }
        });
    }


    /**
     * Keeps the collection id from the server, because cancelCollectCourse needs it.
     */
    @Override
    public void addCourseCollect(int collectionId) {
        showToast("收藏成功");
        mypsyCourseCollect.setImageResource(R.mipmap.psy_work_collectioned);
        this.collectId = collectionId;
    }

    @Override
    public void cancelCourseCollect() {
        showToast("取消收藏");
        mypsyCourseCollect.setImageResource(R.mipmap.psy_collection_white);
        // Clearing the id makes the next tap on the collect button add the course again.
        this.collectId = 0;
    }

    /**
     * Marks the audio as a course item and puts it into the control before showAudio runs, so
     * showAudio's first branch compares against this course. The control must already be set, for
     * example by initMiniControl.
     */
    @Override
    public void getMiniData(MiniAudiosBean bean, int coursePckgId, int courseId) {
        final MiniAudioBean miniData = bean.getData();
        miniData.setIsPsyCourse(1);
        control.setMiniAudioBean(miniData);
        showAudio(coursePckgId, courseId);
        psyCoursePlayer.ivCover.setVisibility(View.VISIBLE);
    }

    /**
     * Missing response data and missing size data both show the same retry toast. Otherwise the
     * download dialog opens with the MP4 and MP3 size strings.
     */
    @Override
    public void getCourseFileSize(CourseVideoSizeBean bean) {
        if (bean != null) {
            if (bean.getData() != null) {
                showDownLoadDialog(bean.getData().getMp4_size(), bean.getData().getMp3_size());
            } else {
                IToast.show(MyPsyCourseDetailActivity.this, getContext(), "获取下载文件信息失败，请重试");
            }
        } else {
            IToast.show(MyPsyCourseDetailActivity.this, getContext(), "获取下载文件信息失败，请重试");
        }
    }

    @Override
    public void getCourseFileSizeFiled() {
        IToast.show(MyPsyCourseDetailActivity.this, getContext(), "获取下载文件信息失败，请重试");
    }


    /**
     * Returns the local file path and shows the downloaded icon only when a task for this user,
     * course and type exists, carries a course bean, and has status FINISH. With no task, it shows
     * the not-downloaded icon and returns an empty string. A task that exists but is unfinished,
     * or has no bean, returns an empty string and leaves the icon unchanged.
     */
    private String setCourseDown(int courseId, int type) {
        String tag = OkDownloadUtils.generateDownloadTag(SPManager.getUid(), courseId, type);
        DownloadTask task = OkDownload.getInstance().getTask(tag);
        if (task != null) {
            MyPsyCourseDetailBean cur_extra = (MyPsyCourseDetailBean) task.progress.extra1;
            if (cur_extra != null) {
                if (task.progress.status == Progress.FINISH) {
                    ILog.d(TAG + "下载过--" + type + "--" + task.progress.filePath + task.progress.fileName);
                    mypsyCourseDown.setImageResource(R.mipmap.psy_course_downed);
                    return task.progress.filePath + task.progress.fileName;
                } else {
                    return "";
                }
            }
        } else {
            mypsyCourseDown.setImageResource(R.mipmap.psy_course_undown);
            ILog.d(TAG + "没有下载过--" + type);
            return "";
        }
        return "";
    }

    /**
     * Can only make the switch button visible; an empty audio URL leaves it in whatever state it
     * already has.
     */
    private void setChangIsShow(String url) {
        if (!TextUtils.isEmpty(url)) {
            psyCoursePlayer.tvChange.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Delivered in order on the main thread whenever the player asks to switch media.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void nextAudio(CustomGSYVideoPlayer.ChangeMediaEvent event) {
        changeMediaType();
    }

    private void changeMediaType() {
        // A missing network only shows a warning; the switch continues.
        if (!MobleInfo.isNetworkConnected()) {
            IToast.show("当前网络情况异常，请检查网络再播放");
        }
        // When the player reports media type 2, the video pauses and its position is kept, unless
        // it is 0, and audio takes over. Otherwise audio of this same course is paused, its
        // position becomes the video's start point, and showVideo resumes the video.
        if (psyCoursePlayer.getMediaType() == 2) {
            int position = psyCoursePlayer.getCurrentPositionWhenPlaying();
            if (position != 0) {
                currentPosition = position;
            }
            psyCoursePlayer.onVideoPause();
            //设置音频
            showAudio(psyCoursePackageId, psyCourseId);
        } else {
            if (control != null) {
                if (control.getStatus() != 0 && control.getMiniAudioBean() != null) {
                    if (control.getMiniAudioBean().getCourseId() == psyCourseId) {
                        control.pause();
                        long position = control.getCurrentPosition();
                        currentPosition = position;
                        psyCoursePlayer.setSeekOnStart(position);
                    }
                }
            }
            showVideo();
        }
    }


    /**
     * Registers a fresh screen listener and removes any older one first. Only the unlock event
     * acts: a video course whose audio control is not playing gets a hint after 200 ms.
     */
    private void initScreenListener() {
        if (screenListener != null) {
            screenListener.unregisterListener();
        }
        screenListener = new ScreenListener(getContext());
        screenListener.begin(new ScreenListener.ScreenStateListener() {
            @Override
            public void onScreenOn() {
                ILog.d("ScreenListener屏幕打开了");
            }

            @Override
            public void onScreenOff() {
                ILog.d("ScreenListener屏幕关闭了");
            }

            @Override
            public void onUserPresent() {
                ILog.d("ScreenListener解锁了");
                //解锁后若音频未播放且为视频课，提示切换音频
                if (control == null || !control.isPlaying()) {
                    if (myPsyCourseDetailBean != null && myPsyCourseDetailBean.getType() == 2) {
                        new Handler().postDelayed(() -> {
                            IToast.show("如需锁屏听课，点击右上角听音频");
                        }, 200);
                    }
                }
            }
        });
    }

    /**
     * Sets up the views for the course type and then stores the bean and its ids. Types other than
     * 1, 2 and 3 change only the collect icon and the stored fields.
     */
    private void switchCourseType(MyPsyCourseDetailBean bean) {
        switch (bean.getType()) {
            //3文件课
            case 3:
                psyCoursePlayer.setVisibility(View.GONE);
                psyCourseImg.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = psyCourseImg.getLayoutParams();
                layoutParams.width = MobleInfo.getScreenWidth(psyCourseImg.getContext());
                // The image keeps a 16:9 frame at full screen width; for example, a width of 1080
                // gives 1080 * 9 / 16f = 607.5, which is cut to 607.
                layoutParams.height = (int) ((MobleInfo.getScreenWidth(psyCourseImg.getContext()) * 9 / 16f));
                psyCourseImg.setLayoutParams(layoutParams);
                Glider.loadHead(getContext(), psyCourseImg, bean.getCover());
                psyCourseRelate.setVisibility(View.GONE);
                break;
            //2视频课
            case 2:
                //是否存在本地缓存，存在用缓存，并初始化音视频切换按钮
                String localPath = setCourseDown(bean.getCourseId(), 2);
                String url = "";
                // The M3U8 stream is preferred, and the plain file is used only when there is no
                // M3U8.
                if (TextUtils.isEmpty(bean.getM3u8())) {
                    url = bean.getFile();
                } else {
                    url = bean.getM3u8();
                }
                // A finished download replaces the network URL with the path that OkDownloadUtils
                // reports for this user, course and type 2.
                url = !TextUtils.isEmpty(localPath) ? OkDownloadUtils.getinstance().isAlreadyDownloaded(SPManager.getUid(), bean.getCourseId(), 2) : url;
                initVideo(url, bean.getTitle());
                psyCoursePlayer.showVideoType();
                resolveNormalVideoUI(2, bean.getCover(), bean.getCoursePackageId(), bean.getCourseId());
                setChangIsShow(bean.getAudioM3u8());
                initScreenListener();
                break;
            //音频课
            case 1:
                // The return value is not used; the call only updates the download icon. For
                // audio, the plain file is preferred over the audio M3U8.
                setCourseDown(bean.getCourseId(), 1);
                initVideo(TextUtils.isEmpty(bean.getFile()) ? bean.getAudioM3u8() : bean.getFile(), bean.getTitle());
                resolveNormalVideoUI(1, bean.getCover(), bean.getCoursePackageId(), bean.getCourseId());
                break;
        }
        if (bean.getIsCollect() > 0) {
            mypsyCourseCollect.setImageResource(R.mipmap.psy_work_collectioned);
        } else {
            mypsyCourseCollect.setImageResource(R.mipmap.psy_collection_white);
        }
        // These fields change only after the player setup above. Any call made during that setup
        // reads the values of the course shown before, or the defaults on the first load.
        psyCourseId = bean.getCourseId();
        psyCoursePackageId = bean.getCoursePackageId();
        this.myPsyCourseDetailBean = bean;
        // The isCollect value is kept as the id later passed to cancelCollectCourse. A value of 0
        // leaves collectId as it was.
        if (bean.getIsCollect() > 0) {
            collectId = bean.getIsCollect();
        }
    }

    /**
     * Leaving full screen takes priority, and only the first back press does it. After that, the
     * screenshot listener is removed. A video course that has played and has an audio stream is
     * handed to the mini player, which continues the audio at the video's current position in
     * milliseconds.
     */
    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        //注销截屏监听
        if (screenRecordUtils != null) {
            screenRecordUtils.setScreenRecordUnregister();
        }
        //退出时转为迷你播放器继续播放音频
        if (myPsyCourseDetailBean != null && isPlay) {
            if (myPsyCourseDetailBean.getType() == 2 && !TextUtils.isEmpty(myPsyCourseDetailBean.getAudioM3u8()) && control != null) {
                isShowMini = true;
                animShow = 2;
                mMiniPlayerViewState = MINI_PLAYER_VIEW_STATE_NORMAL;
                miniPlayer.isShow(true);
                miniPlayer.setPlayIcon();
                MiniAudioBean bean = new MiniAudioBean();
                bean.setIsPsyCourse(1);
                bean.setCourseId(myPsyCourseDetailBean.getCourseId());
                bean.setMp3M3u8(myPsyCourseDetailBean.getAudioM3u8());
                bean.setTitle(myPsyCourseDetailBean.getTitle());
                bean.setPackageId(myPsyCourseDetailBean.getCoursePackageId());
                bean.setImgUrl(myPsyCourseDetailBean.getCover());
                //控制器
                control.setMiniAudioBean(bean);
                control.setInitPosition(psyCoursePlayer.getCurrentPositionWhenPlaying());
                control.playWithId(myPsyCourseDetailBean.getCourseId(), myPsyCourseDetailBean.getCoursePackageId(), 1);
            }
        }
        super.onBackPressed();
    }

    /**
     * Saves the position in milliseconds under psyCourseId for video and audio courses; onPrepared
     * reads it back the next time.
     */
    @Override
    protected void onPause() {
        super.onPause();
        psyCoursePlayer.onVideoPause();
        submit("course_pause");
        if (myPsyCourseDetailBean != null) {
            if (myPsyCourseDetailBean.getType() != 3) {
                SPManager.savePlayPosition(psyCourseId + "", psyCoursePlayer.getCurrentPositionWhenPlaying());
            }
        }
        isPause = true;
    }

    /**
     * A mini audio that is still playing keeps the video paused, so the two never sound at once
     * after returning to the page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        submit("course_play");
        if (control != null && control.isPlaying()) {
            if (psyCoursePlayer != null) {
                psyCoursePlayer.onVideoPause();
            }
        } else {
            if (psyCoursePlayer != null) {
                psyCoursePlayer.onVideoResume(false);
            }
        }
        isPause = false;
    }

    /**
     * Stops the 5-second reports and sends one final progress report for the stop point.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (psyCoursePlayer != null) {
            psyCoursePlayer.onVideoPause();
        }

        isPause = true;
        timeHandler.removeCallbacks(timeRunnable);
        submitLearningProgress();
    }

    /**
     * Download listeners are removed first. If anything was played, the position and study minutes
     * are saved and the completion percentage is updated. Then the playtime analytics are sent and
     * the player is released. A file course is always recorded as 100 percent and reported as 1 of
     * 1.
     */
    @Override
    protected void onDestroy() {
        unRegisterDownloadListener();
        if (isPlay) {
            if (myPsyCourseDetailBean != null) {
                if (myPsyCourseDetailBean.getType() != 3) {
                    SPManager.savePlayPosition(psyCourseId + "", psyCoursePlayer.getCurrentPositionWhenPlaying());
                }
            }
            saveCoursePlayTime();
            //截屏
            if (screenRecordUtils != null) {
                screenRecordUtils.setScreenRecordUnregister();
            }
            if (myPsyCourseDetailBean != null) {
                if (myPsyCourseDetailBean.getType() == 2) {
                    // Dividing milliseconds by 10 and then by the length in seconds gives a
                    // percentage; for example, 300000 ms over 600 s gives 30000 / 600 = 50.
                    int PositionWhenPlaying = (int) psyCoursePlayer.getCurrentPositionWhenPlaying() / 10;
                    int courseLenth = myPsyCourseDetailBean.getLength();
                    int learnPro = PositionWhenPlaying / courseLenth;
                    int learnProFin = Math.round(learnPro);
                    ILog.d("myPsyCourseDetailBean" + psyCourseId + "&learnProFin--" + learnProFin + "CurrentPositionWhenPlaying--" + PositionWhenPlaying + "courseLenth--" + courseLenth + "learnPro--" + learnPro);
                    //更新视频播放进度
                    if (SPManager.getClassPosition(psyCourseId + "&") < learnProFin) {
                        SPManager.saveClassPosition(psyCourseId + "&", learnProFin);
                    }
                    submitLearningProgress();
                } else if (myPsyCourseDetailBean.getType() == 1) {
                    // Audio progress comes from the control. For example, 120000 ms over 600 s
                    // gives 120 * 100 / 600 = 20.
                    SPManager.saveClassPosition(myPsyCourseDetailBean.getCourseId() + "&", (int) (control.getCurrentPosition() / 1000) * 100 / myPsyCourseDetailBean.getLength());
                }
            }
            submitPlayTime();
            psyCoursePlayer.release();
        }
        if (myPsyCourseDetailBean != null && myPsyCourseDetailBean.getType() == 3) {
            SPManager.saveClassPosition(psyCourseId + "&", 100);
            mPresenter.learningProgress(myPsyCourseDetailBean.getCourseId(), 1, 1);
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        if (screenListener != null) {
            screenListener.unregisterListener();
        }
        super.onDestroy();
    }

    /**
     * Reports the seconds played: the full length after completion, otherwise the player's current
     * position in whole seconds. The start time is always sent as 0.
     */
    private void submitPlayTime() {
        if (myPsyCourseDetailBean != null) {
            int time = 0;
            if (isAutoComplete) {
                time = myPsyCourseDetailBean.getLength();
            } else {
                time = psyCoursePlayer.getCurrentPositionWhenPlaying() / 1000;
            }
            BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                    .event("playtime")
                    .element("playtime")
                    .addParameter("courseid", psyCourseId + "")
                    .addParameter("pkgid", psyCoursePackageId + "")
                    .addParameter("total_time", time + "")
                    .addParameter("stype", myPsyCourseDetailBean.getType() + "")
                    .addParameter("start_time", "0")
                    .addParameter("end_time", time + "")
                    .create());
        }
    }

    /**
     * Adds the minutes played to the total. The first play ever sets today's minutes and a day
     * count of 1. A play on a later day than the stored play time resets today's minutes and adds
     * one day. Both cases then store the current time as the last play time.
     */
    private void saveCoursePlayTime() {
        int positionWhenPlaying = psyCoursePlayer.getCurrentPositionWhenPlaying();
        ILog.d("saveCoursePlayTime" + "positionWhenPlaying" + positionWhenPlaying);
        // Whole seconds kept as a fraction of minutes. For example, 150000 ms gives 150 / 60f
        // = 2.5, and 59999 ms gives 59 / 60f, about 0.98.
        float stime = Float.valueOf(String.valueOf(positionWhenPlaying / 1000 / 60f));
        ILog.d("saveCoursePlayTime"   + (SPManager.getStudyTime() + stime));
        SPManager.saveStudyTime(SPManager.getStudyTime() + stime);
        if (SPManager.getPlayTime() == 0) {
            if (!isAutoComplete) {
                SPManager.saveStudyTimeToday(stime);
            }
            SPManager.saveStudyTimeNum(1);
            SPManager.savePlayTime(TimeUtils.getcurrenttimestamp());
        } else {
            if (TimeUtils.getBetweenNowDays(SPManager.getPlayTime(), TimeUtils.getcurrenttimestamp()) > 0) {
                SPManager.saveStudyTimeToday(0);
                SPManager.saveStudyTimeNum(SPManager.getStudyTimeNum() + 1);
                if (!isAutoComplete) {
                    SPManager.saveStudyTimeToday(stime);
                }
            } else {
                if (!isAutoComplete) {
                    SPManager.saveStudyTimeToday(SPManager.getStudyTimeToday() + stime);
                }
                ILog.d("saveCoursePlayTime1" + (SPManager.getStudyTimeToday() + stime) );
            }
            SPManager.savePlayTime(TimeUtils.getcurrenttimestamp());
        }
    }

    /**
     * The player handles rotation only while media is playing and the page is not paused.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (isPlay && !isPause) {
            psyCoursePlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    /**
     * Holds the same list object as the activity's fragments field, so both see the tabs added in
     * initFragment. getCount follows the list size.
     */
    class PsyViewPagerAdapter extends FragmentPagerAdapter {

        List<Fragment> fragments;

        public PsyViewPagerAdapter(@NonNull FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.fragments = list;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * Puts the fragment the pager really shows (after a rotation, the one the system restored)
         * back into the list, so initFragment updates the shown tabs.
         */
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }

    /**
     * Removes the old listeners, then looks up the video and audio tasks for the current course. A
     * type with no task yet gets no listener. On finish the icon changes to downloaded, and on
     * error a retry toast is shown.
     */
    private void setDownloadListener() {
        unRegisterDownloadListener();
        downloadListenerCourseId = psyCourseId;
        videoTask = OkDownload.getInstance().getTask(OkDownloadUtils.generateDownloadTag(SPManager.getUid(), psyCourseId, 2));
        audioTask = OkDownload.getInstance().getTask(OkDownloadUtils.generateDownloadTag(SPManager.getUid(), psyCourseId, 1));

        if (videoTask != null) {
            videoTask.register(new DownloadListener(TAG + psyCourseId + "Video") {
                @Override
                public void onStart(Progress progress) {
                    ILog.d(TAG + "download onStart.");
                }

                @Override
                public void onProgress(Progress progress) {
                    ILog.d(TAG + "download onProgress." + progress.fraction * 100);
                }

                @Override
                public void onError(Progress progress) {
                    IToast.show(MyPsyCourseDetailActivity.this, getContext(), "下载出错请重试");
                    ILog.d(TAG + "download filed!");
                }

                @Override
                public void onFinish(File file, Progress progress) {
                    mypsyCourseDown.setImageResource(R.mipmap.psy_course_downed);
                }

                @Override
                public void onRemove(Progress progress) {
                }
            });
        }

        if (audioTask != null) {
            audioTask.register(new DownloadListener(TAG + psyCourseId + "Audio") {
                @Override
                public void onStart(Progress progress) {
                    ILog.d(TAG + "download onStart.");
                }

                @Override
                public void onProgress(Progress progress) {
                    ILog.d(TAG + "download progress: " + progress.fraction * 100);
                }

                @Override
                public void onError(Progress progress) {
                    ILog.d(TAG + "download filed!");
                    IToast.show(MyPsyCourseDetailActivity.this, getContext(), "下载出错请重试");
                }

                @Override
                public void onFinish(File file, Progress progress) {
                    ILog.d(TAG + "onfinish  audio");
                    mypsyCourseDown.setImageResource(R.mipmap.psy_course_downed);
                }

                @Override
                public void onRemove(Progress progress) {
                }
            });
        }
    }

    /**
     * Runs only once per activity, since a second call returns early. The screenshot callback
     * sends an analytics event with the play position converted to seconds. It shows the warning
     * dialog through runOnUiThread, so it works even if the callback comes on another thread.
     */
    private void initScreenRecord() {
        if (screenRecordUtils != null) {
            return;
        }
        screenRecordUtils = new ScreenRecordUtils();
        screenRecordUtils.init();
        screenRecordUtils.setScreenRecordregister(getContext());
        screenRecordUtils.setSetScreenShotListen(new ScreenRecordUtils.setScreenRecordListen() {
            @Override
            public void setScreenRecordListen() {
                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                        .event("click")
                        .element("course_screencap")
                        .page(getPage())
                        .addParameter("course_id", "" + myPsyCourseDetailBean.getCourseId())
                        .addParameter("pkgid", "" + myPsyCourseDetailBean.getCoursePackageId())
                        .addParameter("play_time", "" + TimeUtils.dateToSec(CommonUtil.stringForTime(psyCoursePlayer.getPlayPosition())))
                        .create());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initScreenShotDialog("该视频版权归“知行学堂”所有，严禁任意在第三方平台传播，违者将追究其法律责任，希望大家自觉尊重老师的劳动成果，不要外传哦～");
                    }
                });
            }
        });
    }

    /**
     * A single dialog is created and reused. It is not shown again while it is already open or
     * while the activity is finishing, but the analytics event is sent on every call.
     */
    private void initScreenShotDialog(String msg) {
        if (screenShotWarnDialog == null) {
            screenShotWarnDialog = new ScreenShotWarnDialog(getContext());
        }
        if (screenShotWarnDialog.isShowing()) {
            return;
        } else {
            if (!getContext().isFinishing()) {
                screenShotWarnDialog.show();
                screenShotWarnDialog.setCanceledOnTouchOutside(false);
                screenShotWarnDialog.setContent(msg);
                screenShotWarnDialog.getTitle().setText("提示");
                screenShotWarnDialog.getLivescreenshot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        screenShotWarnDialog.cancel();
                    }
                });
            }
        }
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                .event("click")
                .element("global_screen_warn")
                .page("global")
                .create());
    }

    //提交截屏数量
    private void submitScreeenNum(int liveId) {
        // Sends the screenshot count for the live id; both success and failure are ignored.
        LiveSubscribe.submitScreeenNum(liveId, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onFault(int errorCode, String msg) {
            }

            @Override
            public void onSuccess(BaseResponse result) {
            }
        });
    }

    private void unRegisterDownloadListener() {
        // The tags are built from downloadListenerCourseId, so they match the names used at
        // registration even after the course has changed.
        if (audioTask != null) {
            audioTask.unRegister(TAG + downloadListenerCourseId + "Audio");
        }
        if (videoTask != null) {
            videoTask.unRegister(TAG + downloadListenerCourseId + "Video");
        }
    }


    /**
     * Without a network it does nothing but show a toast. With no task, or a task without
     * progress, it starts DownloadService with the header type and the current course bean.
     * Otherwise it toggles the existing task: paused, idle, failed or waiting tasks start, a
     * loading task pauses, and a finished one is left alone.
     */
    public void downCourse(DownloadTask task, String fileHeadType) {
        if (!MobleInfo.isNetworkConnected()) {
            IToast.show("操作失败,请检查网络设置后重试");
            return;
        }
        if (task == null || task.progress == null) {
            showToast("已添加至下载列表");
            ILog.d(TAG + "添加下载");
            Intent intent = new Intent(this, DownloadService.class);
            intent.putExtra(DownloadService.HEAD_TYPE, fileHeadType);
            intent.putExtra(DownloadService.COURSETAG, myPsyCourseDetailBean);
            startService(intent);
        } else {

            switch (task.progress.status) {
                case Progress.PAUSE:
                case Progress.NONE:
                case Progress.ERROR:
                case Progress.WAITING:
                    task.start();
                    break;
                case Progress.FINISH:
                    break;
                case Progress.LOADING:
                    task.pause();
                    break;
            }
        }
    }

    /**
     * Asks for read and write access to external storage before any download step.
     */
    private void getPermission() {
        mPermissions = new AndroidPermissions(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        doChecking();
    }

    /**
     * With permission, the download listeners are registered first, then the file sizes are
     * requested; getCourseFileSize opens the dialog. Without permission, only the request is made,
     * under code 1.
     */
    private void doChecking() {
        if (mPermissions.checkPermissions()) {
            setDownloadListener();
            mPresenter.getCourseFileSize(psyCourseId);
        } else {
            mPermissions.requestPermissions(PERMISSIONS_REQUEST_CODE);
        }
    }

    /**
     * Shows only the audio option for type 1 and only the video option for type 2. A state of 2
     * (already queued) opens the download list. Other states start the download, but only when the
     * course has a file URL. Because a state of 1 disables the view, taps on it do not reach the
     * listener.
     */
    private void showDownLoadDialog(String videoSize, String audioSize) {
        if (downLoadCourseDialog == null) {
            downLoadCourseDialog = new PsyDownLoadCourseDialog(getContext());
        }
        downLoadCourseDialog.show();
        if (myPsyCourseDetailBean.getType() == 1) {
            downLoadCourseDialog.getPsyClassDownMv().setVisibility(View.GONE);
            int downState = setAudioDownState(downLoadCourseDialog.getPsyClassDownAudio(), audioSize);
            downLoadCourseDialog.getPsyClassDownAudio().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (downState == 2) {
                        downLoadCourseDialog.cancel();
                        DownLoadActivity.launch(getContext(), getPage());
                    } else {
                        downLoadCourseDialog.cancel();
                        if (myPsyCourseDetailBean.getFile() != null && !TextUtils.isEmpty(myPsyCourseDetailBean.getFile())) {
                            submit();
                            submit(0);
                            downCourse(audioTask, DownloadService.PSY_AUDIO);
                        } else {
                            IToast.show(MyPsyCourseDetailActivity.this, getContext(), "下载地址为空，请重试");
                        }
                    }
                }
            });
        } else if (myPsyCourseDetailBean.getType() == 2) {
            downLoadCourseDialog.getPsyClassDownAudio().setVisibility(View.GONE);
            int downState = setVideoDownState(downLoadCourseDialog.getPsyClassDownMv(), videoSize);
            downLoadCourseDialog.getPsyClassDownMv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (downState == 2) {
                        downLoadCourseDialog.cancel();
                        DownLoadActivity.launch(getContext(), getPage());
                    } else {
                        downLoadCourseDialog.cancel();
                        if (myPsyCourseDetailBean.getFile() != null && !TextUtils.isEmpty(myPsyCourseDetailBean.getFile())) {
                            submit();
                            submit(1);
                            downCourse(videoTask, DownloadService.PSY_VIDEO);
                        } else {
                            IToast.show(MyPsyCourseDetailActivity.this, getContext(), "下载地址为空，请重试");
                        }
                    }
                }
            });
        }
    }

    /**
     * Returns 1 when OkDownloadUtils reports the audio as finished, 2 when any task exists for the
     * tag (for example paused, waiting or failed) and 3 when there is none. Each result sets its
     * own label.
     */
    private int setAudioDownState(TextView textView, String audioSize) {
        String tag = OkDownloadUtils.generateDownloadTag(SPManager.getUid(), psyCourseId, 1);
        if (OkDownloadUtils.getinstance().isAlreadyDownloaded(tag) != null) {
            textView.setText("音频" + audioSize + "已下载");
            textView.setEnabled(false);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.grey2));
            ILog.d(TAG + "OkDownload.getInstance()---BC.AUDIO下载完了");
            return 1;
        } else {
            if (OkDownload.getInstance().getTask(tag) != null) {
                textView.setText("音频" + audioSize + "下载中");
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.grey2));
                ILog.d(TAG + "OkDownload.getInstance()---BC.AUDIO下载中");
                return 2;
            } else {
                textView.setText("音频" + audioSize);
                ILog.d(TAG + "OkDownload.getInstance()---BC.AUDIO未下载");
                return 3;
            }
        }
    }

    /**
     * The video counterpart of setAudioDownState, using type 2 in the tag and the same return
     * codes 1, 2 and 3.
     */
    private int setVideoDownState(TextView textView, String videoSize) {
        String tag = OkDownloadUtils.generateDownloadTag(SPManager.getUid(), psyCourseId, 2);
        if (OkDownloadUtils.getinstance().isAlreadyDownloaded(tag) != null) {
            textView.setText("视频" + videoSize + "已下载");
            textView.setEnabled(false);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.grey2));
            ILog.d(TAG + "OkDownload.getInstance()---BC.VIDEO下载完了");
            return 1;
        } else {
            if (OkDownload.getInstance().getTask(tag) != null) {
                textView.setText("视频" + videoSize + "下载中");
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.grey2));
                ILog.d(TAG + "OkDownload.getInstance()---BC.VIDEO下载中");
                return 2;
            } else {
                textView.setText("视频" + videoSize);
                ILog.d(TAG + "OkDownload.getInstance()---BC.VIDEO未下载");
                return 3;
            }
        }
    }

    /**
     * Closing the guide stores 1, and getMyPsyCourseDtail shows the guide only while the stored
     * value is 0. The download button checks permissions before anything else.
     */
    @OnClick({R.id.detail_guide_konw, R.id.mypsy_course_collect, R.id.mypsy_course_down, R.id.psy_course_share, R.id.psy_course_helpguide_relate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.psy_course_helpguide_relate:
            case R.id.detail_guide_konw:
                psyCourseHelpguideRelate.setVisibility(View.GONE);
                SPManager.savePsyGuide(1);
                break;
            case R.id.mypsy_course_collect:
                doCollect();
                break;
            case R.id.mypsy_course_down:
                submit("course_download");
                getPermission();
                break;
            default:
                break;
        }
    }

    /**
     * The server's answer comes back through addCourseCollect or cancelCourseCollect, which update
     * collectId and the icon. Adding a collection needs myPsyCourseDetailBean to be loaded.
     */
    private void doCollect() {
        ILog.d(TAG + collectId);
        if (collectId > 0) {
            submit("course_collect_cancel");
            mPresenter.cancelCollectCourse(collectId);
        } else {
            submit("course_collect");
            mPresenter.doCollectCourse(myPsyCourseDetailBean.getCoursePackageId(), myPsyCourseDetailBean.getCourseId());
        }
    }

    /**
     * Shows the in-page toast bar and hides it again after 1500 ms.
     */
    private void showToast(String msg) {
        mypsyCourseToast.setVisibility(View.VISIBLE);
        mypsyCourseToastContent.setText(msg);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mypsyCourseToast.setVisibility(View.GONE);
            }
        }, 1500);
    }

    /**
     * This overload and the ones below send an event only when a bean is loaded with both ids
     * above 0, except submit(), which always sends. Events therefore do not go out before the
     * first course detail arrives.
     */
    private void submit(String element) {
        if (myPsyCourseDetailBean != null && myPsyCourseDetailBean.getCourseId() > 0 && myPsyCourseDetailBean.getCoursePackageId() > 0) {
            BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                    .event("click")
                    .element(element)
                    .page(getPage())
                    .addParameter("course_id", myPsyCourseDetailBean.getCourseId() + "")
                    .addParameter("pkgid", myPsyCourseDetailBean.getCoursePackageId() + "")
                    .create());
        }
    }

    private void submit(String event, String element) {
        if (myPsyCourseDetailBean != null && myPsyCourseDetailBean.getCourseId() > 0 && myPsyCourseDetailBean.getCoursePackageId() > 0) {
            BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                    .event(event)
                    .element(element)
                    .page(getPage())
                    .addParameter("course_id", myPsyCourseDetailBean.getCourseId() + "")
                    .addParameter("pkgid", myPsyCourseDetailBean.getCoursePackageId() + "")
                    .create());
        }
    }

    /**
     * The callers pass 0 for an audio download and 1 for a video download.
     */
    private void submit(int type) {
        if (myPsyCourseDetailBean != null && myPsyCourseDetailBean.getCourseId() > 0 && myPsyCourseDetailBean.getCoursePackageId() > 0) {
            BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                    .event("click")
                    .element("psy_download_type")
                    .page(getPage())
                    .addParameter("course_id", myPsyCourseDetailBean.getCourseId() + "")
                    .addParameter("pkgid", myPsyCourseDetailBean.getCoursePackageId() + "")
                    .addParameter("type", type + "")
                    .create());
        }
    }

    private void submit() {
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                .event("result")
                .element("psy_download_add_list")
                .page(getPage())
                .create());
    }

    /**
     * The boolean is not read; the event always has type "video". The start time is the player's
     * seek-on-start in whole seconds, for example 90000 ms gives 90.
     */
    private void submit(boolean type) {
        if (myPsyCourseDetailBean != null && myPsyCourseDetailBean.getCourseId() > 0 && myPsyCourseDetailBean.getCoursePackageId() > 0) {
            BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                    .event("play")
                    .element("play")
                    .addParameter("courseid", myPsyCourseDetailBean.getCourseId() + "")
                    .addParameter("pkgid", myPsyCourseDetailBean.getCoursePackageId() + "")
                    .addParameter("type", "video")
                    .addParameter("start_time", (psyCoursePlayer.getSeekOnStart() / 1000) + "")
                    .page(getPage())
                    .create());
        }
    }

}
